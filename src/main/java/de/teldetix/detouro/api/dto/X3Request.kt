/*
 * Gson-mapped request body that pairs a KTA number with a workflow step and an optional LeUid.
 * Every field is nullable, so a JSON key that is absent simply leaves its field null rather than
 * failing to parse.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class X3Request (
        @SerializedName("KtaNumber")
        val ktaNumber: String?,
        @SerializedName("Step")
        val step: Step?,
        @SerializedName("LeUid")
        val leUid: Int?
) {
        /**
         * Each constant is written and read as its SerializedName string rather than its Kotlin
         * name, for example CANCEL_KTA travels as "cancelKTA". An unrecognised string comes back
         * as a null step.
         */
        enum class Step {
                @SerializedName("new")
                NEW,

                @SerializedName("assignDrivingOrder")
                ASSIGN_DRIVING_ORDER,

                @SerializedName("cancelDrivingOrder")
                CANCEL_DRIVING_ORDER,

                @SerializedName("parkDrivingOrder")
                PARK_DRIVING_ORDER,

                @SerializedName("cancelKTA")
                CANCEL_KTA,

                @SerializedName("bidInvite")
                BID_INVITE,

                @SerializedName("sendPriceOffer")
                SEND_PRICE_OFFER,

                @SerializedName("parkKTA")
                PARK_KTA,

                @SerializedName("withdrawPriceOffer")
                WITHDRAW_PRICE_OFFER,

                @SerializedName("payment")
                PAYMENT,

                @SerializedName("declineDirectInvite")
                DECLINE_DIRECT_INVITE
        }
}
