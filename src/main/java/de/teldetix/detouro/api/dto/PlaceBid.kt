/*
 * Gson request body for a bid that carries the company uid, the price as a Double and a tax
 * choice.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

/* Payload to place a bid */

data class PlaceBid(@SerializedName("CompanyUid")
					val companyUid: Int?,
					@SerializedName("Price")
					val price: Double?,
					@SerializedName("Tax")
					val tax: Tax?) {
	/**
	 * Serialised as lowercase words, not the enum names.
	 */
	enum class Tax {
		@SerializedName("nineteen") NINETEEN,
		@SerializedName("seven") SEVEN,
		@SerializedName("zero") ZERO
	}
}
