/*
 * Calls body only when both pair values are non-null, otherwise returns null.
 */
package de.teldetix.detouro.util

inline fun <T, U, R> Pair<T?, U?>.letValues(body: (T, U) -> R): R? = first?.let { firstValue ->
    second?.let { secondValue ->
        body(firstValue, secondValue)
    }
}
