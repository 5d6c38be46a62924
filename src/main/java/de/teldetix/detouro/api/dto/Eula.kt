/*
 * Gson maps the JSON keys Uid, Name and UrlName onto these three nullable fields.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class Eula(
        @SerializedName("Uid")
        val uid: Int?,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("UrlName")
        val urlName: String?
)
