/*
 * Gson model of one proof record that maps capitalised JSON keys onto nullable properties.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PerformanceProof(@SerializedName("Direction")
							val direction: Direction?,
							@SerializedName("RideDate")
							val rideDate: Date?,
							@SerializedName("SignedByInsuredAtDate")
							val signedByInsuredAtDate: Date?,
							@SerializedName("Signature")
							val signature: String?,
							@SerializedName("FileName")
							val fileName: String?) {


	/**
	 * Gson reads and writes these constants by their annotated strings, and an unrecognised string
	 * becomes a null direction.
	 */
	enum class Direction {
		@SerializedName("ToDestination") TO_DESTINATION,
		@SerializedName("FromDestination") FROM_DESTINATION
	}
}
