/*
 * Gson reads the response's Errors array of strings into this list.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class DeclineInvitationErrorResult(
        @SerializedName("Errors")
        val errors: List<String>?
)
