/*
 * Smoothly scrolls so a view's center lands at the ScrollView's center.
 */
package de.teldetix.detouro.util

import android.view.View
import android.widget.ScrollView

fun ScrollView.smoothScrollToView(view: View) {
    smoothScrollTo((view.left + view.right - width) / 2, (view.top + view.bottom - height) / 2)
}
