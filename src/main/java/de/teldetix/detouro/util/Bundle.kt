/*
 * Bundle helpers that accept null: a null value removes the key, and the getters return null for
 * an absent key instead of 0.
 */
package de.teldetix.detouro.util

import android.os.Bundle
import java.math.BigDecimal

fun Bundle.putInt(key: String, value: Int?) {
    if (value == null) remove(key) else putInt(key, value)
}

fun Bundle.getIntOrNull(key: String): Int? = if (containsKey(key)) getInt(key) else null

fun Bundle.getLongOrNull(key: String): Long? = if (containsKey(key)) getLong(key) else null

fun Bundle.putBigDecimal(key: String, value: BigDecimal?) {
    // Stores the value as a String in engineering notation, not as a number.
    if (value == null) remove(key) else putString(key, value.toEngineeringString())
}

fun bundle(block: Bundle.() -> Unit): Bundle = Bundle().apply(block)
