/*
 * Request body that pairs a new password with a token under capitalized JSON keys.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class RecoverPassword(
        @SerializedName("NewPassword")
        val newPassword: String?,
        @SerializedName("Token")
        val token: String?
)
