/*
 * Sends ride uids as integers under the RideUids JSON key.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class DeleteScheduledRides(
        @SerializedName("RideUids")
        val rideUids: List<Int>?
)
