/*
 * One page of listings plus paging totals; each field is null when its key is missing.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class PublicKtaResult(
        @SerializedName("Ktas")
        val ktas: List<PublicKta>?,
        @SerializedName("TotalPages")
        val totalPages: Int?,
        @SerializedName("TotalRecords")
        val totalRecords: Int?
)
