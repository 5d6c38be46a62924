/*
 * Holds one ride as Gson maps it from JSON, with each PascalCase key bound to its camelCase
 * property by SerializedName. Every property is nullable, so a key missing from the payload leaves
 * that property null instead of failing the parse.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Ride(
        @SerializedName("Driver")
        val driver: Member?,
        @SerializedName("ScheduledDriver")
        val scheduledDriver: Member?,
        @SerializedName("ScheduledLogin")
        val scheduledLogin: Member?,
        @SerializedName("ScheduledCar")
        val scheduledCar: Car?,
        @SerializedName("ScheduledAt")
        val scheduledAt: Date?,
        @SerializedName("Uid")
        val uid: Int?,
        @SerializedName("Direction")
        val direction: Direction?,
        @SerializedName("RideDate")
        val rideDate: Date?,
        @SerializedName("SignedByInsuredAtDate")
        val signedByInsuredAtDate: Date?,
        @SerializedName("IsMobileSignature")
        val isMobileSignature: Boolean?,
        @SerializedName("IsBilled")
        val isBilled: Boolean?
) {

    /**
     * Gson reads the string ToDestination as TO_DESTINATION and FromDestination as
     * FROM_DESTINATION through each constant's SerializedName. A string matching neither constant
     * yields a null direction.
     */
    enum class Direction {
        @SerializedName("ToDestination")
        TO_DESTINATION,

        @SerializedName("FromDestination")
        FROM_DESTINATION
    }

}
