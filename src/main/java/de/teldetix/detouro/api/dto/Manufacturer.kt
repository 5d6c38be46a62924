/*
 * Gson maps the Uid and Name keys into a nullable id and name.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class Manufacturer (
    @SerializedName("Uid") val uid : Int?,
    @SerializedName("Name") val name : String?
)
