/*
 * Holds the messages under the "Errors" key, which is null when that key is absent.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class CompanyDeleteErrorResult(
    @SerializedName("Errors")
    val errors: List<String>?
)
