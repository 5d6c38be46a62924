/*
 * Carries a single email string under the Email JSON key.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class EmailAddress(
        @SerializedName("Email")
        val email: String?
)
