/*
 * Carries the Errors string list from an offer cancellation error reply.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class CancelOfferErrorResult(
    @SerializedName("Errors") val errors: List<String>?
)
