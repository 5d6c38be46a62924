/*
 * Gson result with the same single RemainingSignatures field as PerformanceProofDocumentResults.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class PerformanceProofResult(
		@SerializedName("RemainingSignatures")
		val remainingSignatures: Int?)
