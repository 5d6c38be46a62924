/*
 * Has the same account fields as CreateAccount plus a Token string, and declares its own Gender
 * enum.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class CreateAccountWitInvite(
        @SerializedName("Password")
        val password: String?,
        @SerializedName("Email")
        val email: String?,
        @SerializedName("Gender")
        val gender: Gender?,
        @SerializedName("FirstName")
        val firstName: String?,
        @SerializedName("LastName")
        val lastName: String?,
        @SerializedName("Token")
        val token: String?
) {
    /**
     * A separate type from CreateAccount.Gender, so values can't be passed between the two
     * classes.
     */
    enum class Gender {
        @SerializedName("Male")
        MALE,
        @SerializedName("Female")
        FEMALE
    }
}
