/*
 * Maps an account record from JSON with Gson, all properties nullable. Gender accepts only the
 * exact strings Male and Female and is null otherwise.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class GetAccount(
	@SerializedName("Uid")
	val uid: Long?,

	@SerializedName("Email")
	val email: String?,

	@SerializedName("Gender")
	val gender: Gender?,

	@SerializedName("FirstName")
	val firstName: String?,

	@SerializedName("LastName")
	val lastName: String?
) {

	enum class Gender {

		@SerializedName("Male") MALE,

		@SerializedName("Female") FEMALE
	}
}
