/*
 * Gson carries paging values under the JSON keys Page and Rows, both nullable.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class GetPublicKta (
    @SerializedName("Page") val page : Int?,
    @SerializedName("Rows") val rows : Int?
)
