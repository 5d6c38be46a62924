package de.teldetix.detouro.util

import com.google.gson.GsonBuilder

import retrofit2.Response

/**
 * Uses only the raw class of U, so generic type arguments are lost. A body that does not parse as
 * U, such as a proxy's HTML page, gives null.
 */
inline fun <reified U> Response<*>.jsonErrorBody(): U? =
    try {
        GsonBuilder().create().fromJson(errorBody()?.charStream(), U::class.java)
    } catch (e: Exception) {
        null
    }
