/*
 * Holds the validation messages and the general errors from a rejected password change as two
 * separate lists.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class ChangePasswordErrorResult(
    @SerializedName("ValidationErrors") val validationErrors: List<String>?,
    @SerializedName("Errors") val errors: List<String>?
)
