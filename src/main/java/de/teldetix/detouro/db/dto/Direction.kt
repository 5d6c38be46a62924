/*
 * Trip direction; find("ToDestination") gives TO, while find("TO") gives null.
 */
package de.teldetix.detouro.db.dto

enum class Direction(val value: String) {
	TO("ToDestination"),
	BACK("FromDestination");

	companion object {
		fun find(value: String): Direction? = values().find { it.value == value }
	}
}
