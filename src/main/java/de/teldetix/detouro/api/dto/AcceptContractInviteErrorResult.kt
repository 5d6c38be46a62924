/*
 * Gson error body read from the capitalized key "Errors", and null when that key is absent.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class AcceptContractInviteErrorResult(
        @SerializedName("Errors") val errors: List<String>?
)
