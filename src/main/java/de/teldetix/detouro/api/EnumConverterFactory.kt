/*
 * Lets Retrofit write enum values into path and other string-converted parameters as their
 * @SerializedName text, matching the JSON names; other types use the default.
 */
package de.teldetix.detouro.api

import com.google.gson.annotations.SerializedName

import java.lang.reflect.Type

import retrofit2.Converter
import retrofit2.Retrofit

class EnumConverterFactory private constructor() : Converter.Factory() {

    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? {
        return if (type is Class<*> && type.isEnum) {
            // For a constant without @SerializedName this lambda yields null.
            Converter<Enum<*>, String> { value ->
                value.javaClass.getField(value.name)
                        .getAnnotation(SerializedName::class.java)?.value
            }
        } else super.stringConverter(type, annotations, retrofit)
    }

    companion object {
        fun create(): EnumConverterFactory {
            return EnumConverterFactory()
        }
    }
}
