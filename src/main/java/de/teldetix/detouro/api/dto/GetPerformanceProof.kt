/*
 * Maps one proof record from JSON with Gson. It holds an id, a Direction, two Date values and two
 * Boolean flags, all nullable.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * How RideDate and SignedByInsuredAtDate text turns into a Date depends on the date format set on
 * the Gson instance in use.
 */
data class GetPerformanceProof(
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

	enum class Direction {

		@SerializedName("ToDestination") TO_DESTINATION,

		@SerializedName("FromDestination") FROM_DESTINATION
	}
}
