/*
 * Gson response that echoes a target postal code and radius, plus the postal code area as a list
 * of strings.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class PostalcodeResponse(@SerializedName("TargetPostalcode")
							  val targetPostalcode: String?,
							  @SerializedName("PostalCodeRadius")
							  val postalCodeRadius: Int?,
							  @SerializedName("PostalcodeArea")
							  val postalcodeArea: List<String?>?)
