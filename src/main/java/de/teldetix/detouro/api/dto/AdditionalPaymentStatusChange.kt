/*
 * Gson model of a payment status change with a timestamp and the old and new status. Both enums
 * map the JSON values Free, FirstAndLast and All, and Gson yields null for any other value or a
 * missing key.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

import java.util.Date

data class AdditionalPaymentStatusChange(
    @SerializedName("Timestamp") val timestamp: Date?,
    @SerializedName("OldStatus") val oldStatus: OldStatus?,
    @SerializedName("NewStatus") val newStatus: NewStatus?
) {
    enum class OldStatus {
        @SerializedName("Free")
        FREE,
        @SerializedName("FirstAndLast")
        FIRST_AND_LAST,
        @SerializedName("All")
        ALL
    }

    enum class NewStatus {
        @SerializedName("Free")
        FREE,
        @SerializedName("FirstAndLast")
        FIRST_AND_LAST,
        @SerializedName("All")
        ALL
    }
}
