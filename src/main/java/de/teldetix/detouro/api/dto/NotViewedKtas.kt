/*
 * Holds per-category Int counters that Gson reads from keys such as All or NotWon. A missing key
 * gives null, not zero.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class NotViewedKtas(
    @SerializedName("All") val all: Int?,
    @SerializedName("Interesting") val interesting: Int?,
    @SerializedName("BidPlaced") val bidPlaced: Int?,
    @SerializedName("Assigned") val assigned: Int?,
    @SerializedName("Completed") val completed: Int?,
    @SerializedName("NotWon") val notWon: Int?
)
