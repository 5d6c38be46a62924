/*
 * Predicate that accepts a string only if it contains a non-whitespace character.
 */
package de.teldetix.detouro.kta

internal object FillMapFilter1 : (String) -> Boolean {

    override fun invoke(it: String): Boolean = it.isNotBlank()
}
