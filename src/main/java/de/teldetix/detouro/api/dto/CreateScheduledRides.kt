/*
 * Wraps a list of ScheduledRide objects under the ScheduledRides JSON key.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class CreateScheduledRides(
        @SerializedName("ScheduledRides")
        val scheduledRides: List<ScheduledRide>?
)
