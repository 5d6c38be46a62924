/*
 * Holds the error code of a failed vehicle deletion.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class CarDeleteErrorResult(
    @SerializedName("Error") val error: Error?
) {
    /**
     * Gson picks the constant whose SerializedName matches the JSON string, and any other string
     * becomes null.
     */
    enum class Error {
        @SerializedName("InvalidVehicleUId")
        INVALID_VEHICLE_UID,
        @SerializedName("HasAssignedRides")
        HAS_ASSIGNED_RIDES
    }
}
