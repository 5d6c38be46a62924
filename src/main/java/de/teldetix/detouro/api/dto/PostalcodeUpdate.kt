package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

/* Payload to update postal codes */

data class PostalcodeUpdate(@SerializedName("TargetPostalcode")
							val targetPostalcode: String?,
							@SerializedName("PostalCodeRadius")
							val postalCodeRadius: Int?)
