/*
 * Gson reads the Rights array into nullable strings; a missing key leaves null.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class GetRightsResponse (
    @SerializedName("Rights") val rights : List<String>?
)
