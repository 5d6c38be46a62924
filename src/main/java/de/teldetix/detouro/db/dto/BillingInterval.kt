/*
 * Billing interval options whose string value equals the constant name; find maps a string back to
 * a constant.
 */
package de.teldetix.detouro.db.dto

enum class BillingInterval(val value:String) {
    EVERY_DAY("EVERY_DAY"),
    EVERY_WEEK("EVERY_WEEK"),
    FIRST_OF_MONTH("FIRST_OF_MONTH"),
    MIDDLE_OF_MONTH("MIDDLE_OF_MONTH"),
    FIRST_OF_QUARTER("FIRST_OF_QUARTER");

    companion object {
        /**
         * Exact, case-sensitive match; any other string yields null.
         */
        fun find(value:String):BillingInterval? {

            BillingInterval.values().forEach {

                if(it.value == value) {
                    return it;
                }
            }

            return null;
        }

    }

}
