/*
 * Gson result that holds only a nullable count under the key RemainingSignatures.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class PerformanceProofDocumentResults(
		@SerializedName("RemainingSignatures")
		val remainingSignatures: Int?)
