/*
 * Gson-mapped response that carries a single nullable x3 string.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class X3Result (
        @SerializedName("x3")
        val x3: String?
)
