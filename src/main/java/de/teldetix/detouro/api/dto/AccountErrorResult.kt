/*
 * Error body read from lowercase "errors". JSON keys are case-sensitive, so a key "Errors" would
 * leave it null.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class AccountErrorResult(
        @SerializedName("errors") val errors: List<String>?
)
