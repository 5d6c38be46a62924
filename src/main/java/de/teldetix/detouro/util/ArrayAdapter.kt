/*
 * Replaces all items of an ArrayAdapter with the given list.
 */
package de.teldetix.detouro.util

import android.widget.ArrayAdapter

fun <T> ArrayAdapter<T>.set(items: List<T>) {
    clear()
    addAll(items)
}
