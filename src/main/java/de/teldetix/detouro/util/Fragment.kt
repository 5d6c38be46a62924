/*
 * Fragment shortcuts: the application lookup yields null while the fragment has no context, and
 * the start helpers build an Intent for activity type T, let the caller configure it, then launch
 * it.
 */
package de.teldetix.detouro.util

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import de.teldetix.detouro.app.DeTouroApplication

val Fragment.deTouroApplication: DeTouroApplication?
    get() = context?.getDeTouroApplication()

inline fun <reified T : Activity> Fragment.startActivity(block: Intent.() -> Unit) {
    val intent = Intent(activity, T::class.java)
    intent.block()
    startActivity(intent)
}

inline fun <reified T : Activity> Fragment.startActivityForResult(requestCode: Int, block: Intent.() -> Unit) {
    val intent = Intent(activity, T::class.java)
    intent.block()
    startActivityForResult(intent, requestCode)
}
