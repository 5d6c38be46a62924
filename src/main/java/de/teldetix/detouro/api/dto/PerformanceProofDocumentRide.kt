/*
 * Gson model of one ride in a document, keyed by an integer uid.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PerformanceProofDocumentRide(@SerializedName("Uid")
										val uid: Int?,
										@SerializedName("RideDirection")
										val rideDirection: RideDirection?,
										@SerializedName("RideDate")
										val rideDate: Date?) {

	/**
	 * Unlike the two-value direction in PerformanceProof, this one adds RoundTrip, and each
	 * constant is sent as its annotated string.
	 */
	enum class RideDirection {
		@SerializedName("ToDestination") TO_DESTINATION,
		@SerializedName("FromDestination") FROM_DESTINATION,
		@SerializedName("RoundTrip") ROUND_TRIP
	}
}
