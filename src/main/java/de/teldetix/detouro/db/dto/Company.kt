/*
 * Holds a company's contact, address, tax, bank and target-area details; every field is mutable,
 * nullable and defaults to null, so an instance can start empty and be filled step by step. The
 * nested enums each store a string value, and TypeConverters turns those strings into enum
 * constants and back, passing null through.
 */
package de.teldetix.detouro.db.dto

data class Company(

	var id: Long? = null,
	var user: String? = null,
	var serverId: Long? = null,

	var email: String? = null,
	var gender: Gender? = null,
	var givenName: String? = null,
	var familyName: String? = null,
	var companyName: String? = null,
	var ik: String? = null,

	var street: String? = null,
	var houseNumber: String? = null,
	var zip: String? = null,
	var city: String? = null,
	var tradeRegister: String? = null,
	var ustId: String? = null,
	var taxNumber: String? = null,

	var telephone: String? = null,
	var mobilephone: String? = null,
	var fax: String? = null,

	var bankAccountHolder: String? = null,
	var iban: String? = null,
	var bic: String? = null,
	var creditInstitution: String? = null,

	var targetZip: String? = null,
	var targetRadius: Int? = null,

	var costBearerFilter: CostBearerFilter? = null,
	var billingInterval: BillingInterval? = null
) {

	enum class Gender(val value: String) {
		MALE("MALE"),
		FEMALE("FEMALE");

		companion object {
			/**
			 * Matches on value, not on the constant name; an unknown string gives null instead of
			 * throwing.
			 */
			fun find(value: String): Gender? = values().find { it.value == value }
		}
	}

	enum class CostBearerFilter(val value: String) {
		ALL("ALL"),
		BARMER_ONLY("BARMER_ONLY"),
		NO_BARMER("NO_BARMER");

		companion object {
			fun find(value: String): CostBearerFilter? = values().find { it.value == value }
		}
	}

	class TypeConverters {
		/**
		 * Both a null input and an unrecognised string yield null.
		 */
		fun stringToGender(value: String?) = value?.let { Gender.find(it) }

		fun genderToString(value: Company.Gender?) = value?.value

		fun stringToCostBearerFilter(value: String?) = value?.let { CostBearerFilter.find(it) }

		fun costBearerFilterToString(value: CostBearerFilter?) = value?.value
	}
}
