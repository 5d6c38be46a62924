/*
 * Pairs a push notification token with the platform it belongs to, for Gson to serialize.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class NotificationToken(
    @SerializedName("Token") val token: String?,
    @SerializedName("Platform") val platform: Platform?
) {
    enum class Platform {
        /**
         * Written to JSON as "iOS", not as the constant name I_OS.
         */
        @SerializedName("iOS")
        I_OS,
        @SerializedName("Android")
        ANDROID,
    }
}
