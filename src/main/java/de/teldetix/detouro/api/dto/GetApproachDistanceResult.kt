/*
 * Holds one number read from the JSON key Distance, null when absent.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class GetApproachDistanceResult(
	@SerializedName("Distance")
	val distance: Double?
)
