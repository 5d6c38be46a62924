/*
 * Reads the Errors string list from a JSON response, null when the key is absent.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class GetKtaErrorResult(
	@SerializedName("Errors")
	val errors: List<String>?
)
