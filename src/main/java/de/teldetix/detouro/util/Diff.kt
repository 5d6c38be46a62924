/*
 * Holds what a comparison found: old items to delete, new items to insert, and old/new pairs to
 * update.
 */
package de.teldetix.detouro.util

data class Diff<T, U>(val delete: List<T>, val insert: List<U>, val update: List<Pair<T, U>>)
