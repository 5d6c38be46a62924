/*
 * Gson error body; errors is null when "Errors" is missing.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class ProofErrorResult(
        @SerializedName("Errors")
        val errors: List<String>?
)
