/*
 * Inflates a layout using this group's layout params without attaching it, then casts the root to
 * T.
 */
package de.teldetix.detouro.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

inline fun <reified T : View> ViewGroup.inflate(@LayoutRes layoutRes: Int) =
		LayoutInflater.from(context).inflate(layoutRes, this, false) as T
