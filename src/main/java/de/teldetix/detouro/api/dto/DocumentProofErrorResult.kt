/*
 * Error payload that pairs one Error code with the ride uid it concerns; Gson parses both from
 * PascalCase keys.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class DocumentProofErrorResult(
        @SerializedName("Error")
        val error: Error?,
        @SerializedName("InvalidRideUid")
        val invalidRideUid: Int?
) {
    /**
     * Gson matches incoming strings to constants by their SerializedName, so an unlisted code
     * reads as a null error instead of failing.
     */
    enum class Error {
        @SerializedName("InvalidKtaUid")
        INVALID_KTA_UID,
        @SerializedName("NotAssigned")
        NOT_ASSIGNED,
        @SerializedName("SignatureAlreadyExist")
        SIGNATURE_ALREADY_EXIST,
        @SerializedName("InvalidDirection")
        INVALID_DIRECTION,
        @SerializedName("NumberOfSignaturesExceeded")
        NUMBER_OF_SIGNATURES_EXCEEDED,
        @SerializedName("RideDateTooEarly")
        RIDE_DATE_TOO_EARLY,
        @SerializedName("InvalidKtaStatus")
        INVALID_KTA_STATUS,
        @SerializedName("InsufficientRights")
        INSUFFICIENT_RIGHTS,
        @SerializedName("NotYourRide")
        NOT_YOUR_RIDE,
        @SerializedName("RideDateInFuture")
        RIDE_DATE_IN_FUTURE,
        @SerializedName("EmptyRides")
        EMPTY_RIDES
    }
}
