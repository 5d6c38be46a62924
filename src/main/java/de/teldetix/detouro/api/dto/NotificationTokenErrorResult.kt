/*
 * Gson reads an error response into two nullable lists of error strings.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class NotificationTokenErrorResult(
    @SerializedName("Errors") val errors: List<String>?,
    @SerializedName("ValidationErrors") val validationErrors: List<String>?
)
