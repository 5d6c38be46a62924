/*
 * Wraps the error strings that Gson reads from the Errors key when a company update fails.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class UpdateCompanyErrorResult(
        @SerializedName("Errors")
        val errors: List<String>?
)
