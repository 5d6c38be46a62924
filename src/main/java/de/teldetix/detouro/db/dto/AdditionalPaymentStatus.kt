/*
 * Maps each additional-payment option to its string form and to a string resource id for its short
 * label; find turns a stored string back into an option.
 */
package de.teldetix.detouro.db.dto

import de.teldetix.detouro.R

enum class AdditionalPaymentStatus(val value:String, val text:Int) {

    FREE("Free", R.string.kta_details_additional_payment_free_short),
    FIRST_AND_LAST("FirstAndLast", R.string.kta_details_additional_payment_for_first_and_last_ride_short),
    ALL("All", R.string.kta_details_additional_payment_for_all_rides_short);

    companion object {
        /**
         * Case-sensitive linear search where unknown strings give null; for example, "free" does
         * not match FREE.
         */
        fun find(value:String):AdditionalPaymentStatus? {

            AdditionalPaymentStatus.values().forEach {

                if(it.value == value) {
                    return it
                }
            }

            return null
        }

    }

}
