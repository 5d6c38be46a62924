/*
 * Shows a long Snackbar with a string resource text; the optional block configures it before show
 * is called.
 */
package de.teldetix.detouro.util

import android.view.View
import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

fun View.longSnack(@StringRes textResId: Int, action: (Snackbar.() -> Unit)? = null) {
	val snackbar = Snackbar.make(this, textResId, Snackbar.LENGTH_LONG)
	action?.invoke(snackbar)
	snackbar.show()
}
