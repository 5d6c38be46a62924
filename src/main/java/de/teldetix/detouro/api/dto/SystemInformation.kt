/*
 * Wraps the server version, which Gson reads from the Version key into a Version object.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class SystemInformation(
        @SerializedName("Version")
        val version: Version?
)
