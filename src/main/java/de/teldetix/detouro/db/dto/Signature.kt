/*
 * Holds one signature record tied to a ktaId, with ride and sign dates, billing and sync flags and
 * an image path, plus string conversion for its Type.
 */
package de.teldetix.detouro.db.dto

import java.util.Date

data class Signature(
    var id: Long? = null,

    var ktaId: Long? = null,

    var type: Type? = null,

    var direction: Direction? = null,

    var rideDate: Date? = null,

    var signDate: Date? = null,

    var billed: Boolean? = null,

    var synced: Boolean? = null,

    var imagePath: String? = null,
) {
    enum class Type(val value: String) {
        MOBILE("mobile"),
        BS_SCAN("bs-scan");

        companion object {
            /**
             * Matches on value, not on the enum name: "bs-scan" gives BS_SCAN, while "BS_SCAN"
             * gives null.
             */
            fun find(value: String): Type? {
                for (item in Type.values()) {
                    if (item.value == value) return item
                }
                return null
            }
        }
    }

    class TypeConverters {
        fun stringToType(value: String?): Type? {
            return Type.find(value ?: return null)
        }

        fun typeToString(value: Type?): String? {
            return value?.value
        }
    }
}
