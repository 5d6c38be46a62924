/*
 * Carries the single error code returned when a ride confirmation fails, which Gson reads from the
 * Error key.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class RideConfirmationErrorResult(
        @SerializedName("Error")
        val error: Error?
) {

    /**
     * Gson maps an unlisted error string to null, so a null error can arrive.
     */
    enum class Error {
        @SerializedName("InvalidCostbearerIk")
        INVALID_COSTBEARER_IK,

        @SerializedName("InvalidKtaUid")
        INVALID_KTA_UID,

        @SerializedName("KtaNotAssigned")
        KTA_NOT_ASSIGNED,
    }

}
