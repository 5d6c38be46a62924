/*
 * Maps action strings to enum entries, and each entry's action string equals its name.
 */
package de.teldetix.detouro.api.dto

enum class Action(val action: String) {
    KTA_ASSIGNED("KTA_ASSIGNED"),
    KTA_ASSIGNED_TO_SOMEONE_ELSE("KTA_ASSIGNED_TO_SOMEONE_ELSE"),
    KTA_FINISHED_EARLIER("KTA_FINISHED_EARLIER"),
    KTA_CANCELED("KTA_CANCELED"),
    PUBLIC_INVITATION("PUBLIC_INVITATION"),
    CONTRACT_INVITATION("CONTRACT_INVITATION"),
    DIRECT_INVITATION("DIRECT_INVITATION"),
    NEARBY_INVITATION("NEARBY_INVITATION"),
    ADDITIONAL_PAYMENT_STATUS_CHANGE("ADDITIONAL_PAYMENT_STATUS_CHANGE");

    companion object {
        /**
         * Scans all entries and returns the one whose action matches exactly, or null. For
         * example, "KTA_CANCELED" gives KTA_CANCELED, while "kta_canceled" or an unknown string
         * gives null.
         */
        fun find(action: String): Action? {
            for (entry in values()) {
                if (entry.action == action) {
                    return entry
                }
            }
            return null
        }
    }
}
