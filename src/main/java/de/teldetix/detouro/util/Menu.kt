/*
 * Runs a block and returns true, as handled menu callbacks report.
 */
package de.teldetix.detouro.util

inline fun consume(block: () -> Unit): Boolean {
    block()
    return true
}
