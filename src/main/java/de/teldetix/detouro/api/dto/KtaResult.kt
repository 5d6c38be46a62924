/*
 * Gson fills the Ktas list plus TotalPages and TotalRecords counts, each nullable.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class KtaResult (
    @SerializedName("Ktas") val ktas : List<Kta>?,
    @SerializedName("TotalPages") val totalPages : Int?,
    @SerializedName("TotalRecords") val totalRecords : Int?
)
