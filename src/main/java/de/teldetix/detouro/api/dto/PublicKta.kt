/*
 * Holds one published transport listing as Gson reads it from JSON: postal code, place and country
 * for start and destination, distance, ride count, dates, the mandant IK, the cost bearer name and
 * two enums. Each field is nullable and bound by @SerializedName to a capitalized key, so renaming
 * a Kotlin property leaves the JSON mapping unchanged.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PublicKta(
        @SerializedName("Uid")
        val uid: Int?,
        @SerializedName("Number")
        val number: String?,
        @SerializedName("StartplacePostalcode")
        val startplacePostalcode: String?,
        @SerializedName("StartplacePlace")
        val startplacePlace: String?,
        @SerializedName("DestinationplacePostalcode")
        val destinationplacePostalcode: String?,
        @SerializedName("DestinationplacePlace")
        val destinationplacePlace: String?,
        @SerializedName("EstimatedDistance")
        val estimatedDistance: Double?,
        @SerializedName("NumberOfRides")
        val numberOfRides: Int?,
        @SerializedName("RideType")
        val rideType: RideType?,
        @SerializedName("WaitingSituation")
        val waitingSituation: WaitingSituation?,
        @SerializedName("PublishedDateTime")
        val publishedDateTime: Date?,
        @SerializedName("StartDate")
        val startDate: Date?,
        @SerializedName("EndDate")
        val endDate: Date?,
        @SerializedName("ExpirationDate")
        val expirationDate: Date?,
        @SerializedName("MandantIk")
        val mandantIk: String?,
        @SerializedName("StartplaceCountry")
        val startplaceCountry: String?,
        @SerializedName("DestinationplaceCountry")
        val destinationplaceCountry: String?,
        @SerializedName("CostbearerName")
        val costbearerName: String?
) {

    /**
     * Gson matches the JSON strings given in the annotations, not the constant names, so
     * "RoundTrip" becomes ROUND_TRIP and any other string deserializes to null.
     */
    enum class RideType {
        @SerializedName("ToDestination")
        TO_DESTINATION,
        @SerializedName("FromDestination")
        FROM_DESTINATION,
        @SerializedName("RoundTrip")
        ROUND_TRIP
    }

    /**
     * The string "Unknown" maps to UNKNOWN, which is distinct from a missing or unrecognized
     * value; Gson leaves those as null.
     */
    enum class WaitingSituation {
        @SerializedName("No")
        NO,
        @SerializedName("Yes")
        YES,
        @SerializedName("Unknown")
        UNKNOWN
    }
}
