package de.teldetix.detouro.api

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Dieser Converter behandelt alle Ergebnisse als leere Antworten,
 * wenn für den Rückgabewert die Klasse Unit gewählt ist.
 */
class EmptyBodyConverterFactory private constructor() : Converter.Factory() {
    /**
     * Unit results get a converter that closes the body without reading it. Returning null lets
     * Retrofit try the next factory, so this factory must come before any parser that would fail
     * on an empty body.
     */
    override fun responseBodyConverter(type: Type?, annotations: Array<Annotation?>?, retrofit: Retrofit?): Converter<ResponseBody, *>? {
        if (type == Unit::class.java) {
            return Converter<ResponseBody, Unit> { body -> body.close() }
        }
        return null
    }

    companion object {
        fun create(): EmptyBodyConverterFactory {
            return EmptyBodyConverterFactory()
        }
    }
}
