package de.teldetix.detouro.util

import com.google.gson.GsonBuilder

import retrofit2.Response

/**
 * Uses only the raw class of U, so generic type arguments are lost.
 */
inline fun <reified U> Response<*>.jsonErrorBody(): U =
    GsonBuilder().create().fromJson(errorBody()?.charStream(), U::class.java)
