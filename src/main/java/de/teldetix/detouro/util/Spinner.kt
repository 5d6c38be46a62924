/*
 * Selects the position of the first item in adapter.items equal to the given item.
 */
package de.teldetix.detouro.util

import android.widget.Spinner

fun <T> Spinner.setSelection(item: T) {
    setSelection(adapter.items.indexOf(item))
}
