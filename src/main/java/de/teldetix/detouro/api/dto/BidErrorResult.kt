/*
 * Carries the Errors string list from a bid error reply.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class BidErrorResult(
    @SerializedName("Errors") val errors: List<String>?
)
