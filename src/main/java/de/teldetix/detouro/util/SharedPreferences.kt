/*
 * Reads a string preference, giving null instead of a default when absent.
 */
package de.teldetix.detouro.util

import android.content.SharedPreferences

fun SharedPreferences.getStringOrNull(key: String): String? = getString(key, null)
