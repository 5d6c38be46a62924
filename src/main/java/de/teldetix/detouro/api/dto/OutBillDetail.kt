/*
 * Gson maps a single bill line from lowercase JSON keys to nullable fields. The ktaPayed and
 * ktaCompleted flags stay null, not false, when their keys are missing.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class OutBillDetail(
    @SerializedName("uid") val uid: Int?,
    @SerializedName("mandant") val mandant: String?,
    @SerializedName("ktaNumber") val ktaNumber: String?,
    @SerializedName("numberOfRides") val numberOfRides: Int?,
    @SerializedName("price") val price: Double?,
    @SerializedName("ktaPayed") val ktaPayed: Boolean?,
    @SerializedName("ktaCompleted") val ktaCompleted: Boolean?
)
