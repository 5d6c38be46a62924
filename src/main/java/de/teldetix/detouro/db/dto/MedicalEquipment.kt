/*
 * Kinds of medical equipment, each pairing a stored string with a string resource id for display;
 * find maps the stored string back to its constant and returns null for unknown input.
 */
package de.teldetix.detouro.db.dto

import de.teldetix.detouro.R

enum class MedicalEquipment(val value: String, val textResId: Int) {
	EINZEL_PERSONEN_TRANSPORT_SITZEND("Einzelpersonentransport_sitzend", R.string.kat_details_sitting),
	TRAGESTUHL("Tragestuhl", R.string.kat_details_bear_chair),
	ROLLSTUHL_NICHT_UMSETZBAR("Rollstuhl_nicht_umsetzbar", R.string.kat_details_wheelchair),
	SONSTIGE("Sonstige", R.string.kat_details_other_medical_equipment);

	companion object {
		fun find(value: String): MedicalEquipment? = values().find { it.value == value }
	}
}
