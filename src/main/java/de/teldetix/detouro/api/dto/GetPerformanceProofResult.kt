/*
 * Gson reads a response's TotalRecords count and Proofs list into nullable fields.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class GetPerformanceProofResult (

	@SerializedName("TotalRecords") val totalRecords : Int?,
	@SerializedName("Proofs") val proofs : List<GetPerformanceProof>?
)
