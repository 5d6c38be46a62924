/*
 * Gson collects the Errors array into a nullable list of strings.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class InviteUserErrorResult (
    @SerializedName("Errors") val errors : List<String>?
)
