/*
 * Predicate that rejects empty strings and strings made only of whitespace.
 */
package de.teldetix.detouro.kta

internal object DestinationAddressFilter2 : (String) -> Boolean {

    override fun invoke(it: String): Boolean = it.isNotBlank()
}
