/*
 * Splits a vehicle save error reply into validation messages and other errors.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class CarErrorResult(
    @SerializedName("ValidationErrors") val validationErrors: List<String>?,
    @SerializedName("Errors") val errors: List<String>?
)
