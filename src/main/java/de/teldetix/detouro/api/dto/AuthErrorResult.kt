/*
 * Gson error body with separate nullable lists for validation errors and for general errors.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class AuthErrorResult(
        @SerializedName("ValidationErrors") val validationErrors: List<String>?,
        @SerializedName("Errors") val errors: List<String>?
)
