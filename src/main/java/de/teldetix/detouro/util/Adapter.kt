/*
 * Lists an Adapter's items by calling getItem for each position.
 */
package de.teldetix.detouro.util

import android.widget.Adapter

val Adapter.items get() = (0 until count).map { position -> getItem(position) }
