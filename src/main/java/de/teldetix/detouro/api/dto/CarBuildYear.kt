/*
 * Pairs a build year with its Uid, read from the Uid and Year keys.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class CarBuildYear(
    @SerializedName("Uid") val uid: Int?,
    @SerializedName("Year") val year: Int?
)
