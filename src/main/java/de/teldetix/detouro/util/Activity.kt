/*
 * Reified helpers that start an Activity of type T from another Activity without building the
 * Intent by hand.
 */
package de.teldetix.detouro.util

import android.app.Activity
import android.content.Intent

inline fun <reified T: Activity> Activity.startActivity() {
    startActivity(Intent(this, T::class.java))
}

/**
 * block configures the Intent, for example by adding extras, before it is started.
 */
inline fun <reified T: Activity> Activity.startActivity(block: Intent.() -> Unit) = startActivity(
    Intent(this, T::class.java).apply(block)
)

inline fun <reified T: Activity> Activity.startActivityForResult(requestCode: Int) {
    startActivityForResult(Intent(this, T::class.java), requestCode)
}
