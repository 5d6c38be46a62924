/*
 * Gson maps each field to the capitalized JSON key in its annotation; all are nullable, so a
 * missing key leaves that field null.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PriceOffer(
        @SerializedName("ValueAddedTaxType")
        val valueAddedTaxType: Int?,
        @SerializedName("PriceWithdrawn")
        val priceWithdrawn: Boolean?,
        @SerializedName("Price")
        val price: Double?,
        @SerializedName("Invited")
        val invited: Boolean?,
        @SerializedName("PriceOfferTimestamp")
        val priceOfferTimestamp: Date?
)
