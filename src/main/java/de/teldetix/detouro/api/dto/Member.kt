/*
 * Gson maps a JSON member record with PascalCase keys onto camelCase properties. Every field is
 * nullable, so a key missing from the payload leaves that field null.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class Member(
    @SerializedName("Uid") val uid: Long?,
    @SerializedName("Email") val email: String?,
    @SerializedName("Gender") val gender: Gender?,
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("IsSuperAdmin") val isSuperAdmin: Boolean?,
    @SerializedName("Role") val role: Role?
) {
    enum class Gender {
        @SerializedName("Male")
        MALE,
        @SerializedName("Female")
        FEMALE,
    }

    /**
     * Gson matches each JSON string to a SerializedName value, so "FreeDriver" becomes
     * FREE_DRIVER, and a string with no match leaves role null.
     */
    enum class Role {
        @SerializedName("Admin")
        ADMIN,
        @SerializedName("Accounting")
        ACCOUNTING,
        @SerializedName("Driver")
        DRIVER,
        @SerializedName("FreeDriver")
        FREE_DRIVER,
        @SerializedName("Disposition")
        DISPOSITION,
    }
}
