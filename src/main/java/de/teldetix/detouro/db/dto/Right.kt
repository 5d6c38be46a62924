/*
 * Models a company-scoped right as an id, a company id and an action, and maps the Action enum to
 * and from its stored string form.
 */
package de.teldetix.detouro.db.dto

data class Right(
    var id: Long? = null,

    var companyId: Long? = null,

    var action: Action? = null
) {
    enum class Action(val value: String) {
        EDIT_EMPLOYEE("EDIT_EMPLOYEE"),
        VIEW_BILLS("VIEW_BILLS"),
        EDIT_COMPANY("EDIT_COMPANY"),
        PLACE_PRICE_OFFER("PLACE_PRICE_OFFER"),
        WITHDRAW_PRICE_OFFER("WITHDRAW_PRICE_OFFER"),
        ASSIGN_RIDES("ASSIGN_RIDES"),
        MAKE_OWN_RIDE("MAKE_OWN_RIDE"),
        MAKE_ALL_RIDE("MAKE_ALL_RIDE"),
        DISPLAY_ALL_KTAS("DISPLAY_ALL_KTAS"),
        DISPLAY_ASSIGNED_KTAS("DISPLAY_ASSIGNED_KTAS");

        companion object {
            /**
             * Linear scan that compares the exact, case-sensitive value: "VIEW_BILLS" yields
             * VIEW_BILLS, while "view_bills" yields null.
             */
            fun find(value: String): Action? {
                for (item in Action.values()) {
                    if (item.value == value) return item
                }
                return null
            }
        }
    }

    class TypeConverters {
        fun stringToAction(value: String?): Action? {
            // A null input returns null before find runs, and an unknown string also comes back
            // null.
            return Action.find(value ?: return null)
        }

        fun actionToString(value: Action?): String? {
            return value?.value
        }
    }
}
