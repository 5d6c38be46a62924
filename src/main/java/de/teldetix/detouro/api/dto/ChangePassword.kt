/*
 * Request body that sends the new and the old password under their JSON keys.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class ChangePassword(
    @SerializedName("NewPassword") val newPassword: String?,
    @SerializedName("OldPassword") val oldPassword: String?
)
