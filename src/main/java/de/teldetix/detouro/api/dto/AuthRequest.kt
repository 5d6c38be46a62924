/*
 * Login request body, and Gson writes the keys "Email" and "Password", omitting null fields.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class AuthRequest(
        @SerializedName("Email") val email: String?,
        @SerializedName("Password") val password: String?
)
