/*
 * Describes one vehicle as it is exchanged with the API, with Gson matching each field to its
 * capitalized JSON key.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the JSON gives null, and callers must check the
 * prices and the Uid before using them.
 */
data class Car(
    @SerializedName("Uid") val uid: Int?,
    @SerializedName("VehicleType") val vehicleType: String?,
    @SerializedName("VehicleBuildYear") val vehicleBuildYear: Int?,
    @SerializedName("VehicleSpecialEquipment") val vehicleSpecialEquipment: String?,
    @SerializedName("InnercityKmPrice") val innercityKmPrice: Double?,
    @SerializedName("OutercityKmPrice") val outercityKmPrice: Double?,
    @SerializedName("MoreThan100KmPrice") val moreThan100KmPrice: Double?,
    @SerializedName("BaseRate") val baseRate: Double?,
    @SerializedName("WaitingRate") val waitingRate: Double?,
    @SerializedName("OtherSpecialEquipment") val otherSpecialEquipment: String?,
    @SerializedName("NumberPlate") val numberPlate: String?
)
