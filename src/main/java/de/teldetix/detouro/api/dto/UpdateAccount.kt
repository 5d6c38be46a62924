/*
 * Describes an account update with gender, first name and last name, each written by Gson under
 * its PascalCase key.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class UpdateAccount(
        @SerializedName("Gender")
        val gender: Gender?,
        @SerializedName("FirstName")
        val firstName: String?,
        @SerializedName("LastName")
        val lastName: String?
) {

    /**
     * Gender is written as Male or Female, not as the constant name.
     */
    enum class Gender {
        @SerializedName("Male")
        MALE,

        @SerializedName("Female")
        FEMALE
    }

}
