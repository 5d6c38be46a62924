/*
 * Gson maps the JSON authentication reply onto these fields by their SerializedName keys, and any
 * key missing from the JSON stays null.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("Token") val token: String?,
    @SerializedName("Account") val account: GetAccount?,
    @SerializedName("NewEulas") val newEulas: List<Eula>?,
    @SerializedName("MustAcceptPrivacyPolicy") val mustAcceptPrivacyPolicy: Boolean?
)
