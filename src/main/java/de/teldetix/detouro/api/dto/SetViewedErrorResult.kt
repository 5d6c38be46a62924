/*
 * Wraps the error strings that Gson reads from the Errors key when setting viewed fails.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class SetViewedErrorResult(
        @SerializedName("Errors")
        val errors: List<String>?
)
