/*
 * Wraps setAction so a no-argument lambda handles the action click.
 */
package de.teldetix.detouro.util

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

fun Snackbar.action(@StringRes actionResId: Int, listener: () -> Unit) {
    setAction(actionResId) { listener() }
}
