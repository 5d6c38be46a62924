/*
 * Gson error body holding a nullable list of message strings, each of which may be null.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class PostalcodeErrorResult(
		@SerializedName("Errors")
		val errors: List<String?>?)
