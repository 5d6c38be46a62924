/*
 * Gson maps the lowercase JSON keys period, hasExcel and uid into nullable fields.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class InBill (
    @SerializedName("period") val period : String?,
    @SerializedName("hasExcel") val hasExcel : Boolean?,
    @SerializedName("uid") val uid : Int?
)
