/*
 * Gson maps lowercase JSON keys to a bill summary, with stackPrice as a Double and stackRides as
 * an Int, both null when absent.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class OutBill(
    @SerializedName("uid") val uid: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("period") val period: String?,
    @SerializedName("stackPrice") val stackPrice: Double?,
    @SerializedName("stackRides") val stackRides: Int?
)
