/*
 * Gson maps the JSON keys CompanyUid and Rights onto a company uid and its right strings.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class CompanyRights(
        @SerializedName("CompanyUid")
        val companyUid: Int?,
        @SerializedName("Rights")
        val rights: List<String>?
)
