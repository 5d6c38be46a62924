/*
 * Builds new Uris from an existing one: one appends path segments in order, the other keeps only
 * scheme and authority.
 */
package de.teldetix.detouro.util

import android.net.Uri

fun Uri.withAppendedPaths(vararg paths: String): Uri {
	val builder = buildUpon()
	for (path in paths) {
		builder.appendPath(path)
	}
	return builder.build()
}

fun Uri.withRemovedPath(): Uri = Uri.Builder().scheme(this.scheme).encodedAuthority(this.encodedAuthority).build()
