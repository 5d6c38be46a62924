/*
 * Typed tag lookup: null when absent, ClassCastException when the fragment's type differs.
 */
package de.teldetix.detouro.util

import androidx.fragment.app.FragmentManager

inline fun <reified T> FragmentManager.findFragmentByTag(tag: String): T? {
    return findFragmentByTag(tag) as T?
}
