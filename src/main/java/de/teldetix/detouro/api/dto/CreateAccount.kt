/*
 * Account-creation body that Gson writes with PascalCase keys; every field is nullable, so Gson
 * can leave any of them null.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class CreateAccount(
        @SerializedName("Password")
        val password: String?,
        @SerializedName("Email")
        val email: String?,
        @SerializedName("Gender")
        val gender: Gender?,
        @SerializedName("FirstName")
        val firstName: String?,
        @SerializedName("LastName")
        val lastName: String?
) {
    /**
     * Gson writes MALE as "Male" and FEMALE as "Female".
     */
    enum class Gender {
        @SerializedName("Male")
        MALE,
        @SerializedName("Female")
        FEMALE
    }
}
