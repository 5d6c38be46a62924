/*
 * Wraps the error strings that Gson reads from the Errors key when setting a marking fails.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class SetMarkingErrorResult(
        @SerializedName("Errors")
        val errors: List<String>?
)
