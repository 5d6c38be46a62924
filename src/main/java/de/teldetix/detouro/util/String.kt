/*
 * String helpers: HTML to Spanned across API levels, and random lowercase hex strings of a chosen
 * length.
 */
package de.teldetix.detouro.util

import android.os.Build
import android.text.Html
import android.text.Spanned

import java.util.Random

import kotlin.math.ceil
import kotlin.math.roundToInt

fun String.toHtml(): Spanned =
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
        Html.fromHtml(this)
    } else {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    }

fun randomHexString(length: Int = 16): String {
    val random = Random()
    // One 16-digit chunk per started 16 characters, then cut: length 20 gives two chunks, 32
    // digits, trimmed to 20.
    return (0 until ceil(length / 16f).roundToInt())
        .joinToString(separator = "") { String.format("%016x", random.nextLong()) }
        .substring(0 until length)
}
