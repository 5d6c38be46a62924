/*
 * Keeps "ValidationErrors" apart from "Errors", and each list is null when its key is absent.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class CompanyErrorResult(
    @SerializedName("ValidationErrors")
    val validationErrors: List<String>?,

    @SerializedName("Errors")
    val errors: List<String>?
)
