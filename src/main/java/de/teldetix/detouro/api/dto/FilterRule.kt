/*
 * Describes one filter condition as a Gson-mapped object: a field to test, an operation code and a
 * list of string operands, each bound to a capitalised JSON key. The two nested enums fix which
 * field names and operation codes the typed properties can hold.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

/**
 * All three properties are nullable. With Gson, a missing key or an enum string that matches no
 * constant leaves the property null, and null properties are left out when writing JSON unless
 * serializeNulls is set.
 */
data class FilterRule(
	@SerializedName("Field")
	val field: Field?,

	@SerializedName("Op")
	val op: Op?,

	@SerializedName("Data")
	val data: List<String>?
) {

	/**
	 * Wire names are matched case-sensitively and keep their own casing, so DestinationPlaceName
	 * is cased differently from DestinationplacePlace. Renaming a Kotlin constant changes nothing
	 * on the wire, but editing an annotation string does.
	 */
	enum class Field {

		@SerializedName("Area") AREA,

		@SerializedName("StartplacePostalcode") STARTPLACE_POSTALCODE,

		@SerializedName("DestinationplacePostalcode") DESTINATIONPLACE_POSTALCODE,

		@SerializedName("BothPostalcodes") BOTH_POSTALCODES,

		@SerializedName("StartplacePlace") STARTPLACE_PLACE,

		@SerializedName("CostbearerName") COSTBEARER_NAME,

		@SerializedName("Number") NUMBER,

		@SerializedName("StartplaceStreet") STARTPLACE_STREET,

		@SerializedName("StartplaceName") STARTPLACE_NAME,

		@SerializedName("DestinationplacePlace") DESTINATIONPLACE_PLACE,

		@SerializedName("DestinationplaceStreet") DESTINATIONPLACE_STREET,

		@SerializedName("DestinationPlaceName") DESTINATION_PLACE_NAME,

		@SerializedName("WaitingTimeComment") WAITING_TIME_COMMENT,

		@SerializedName("Status") STATUS,

		@SerializedName("NumberOfRides") NUMBER_OF_RIDES,

		@SerializedName("RideTypeUid") RIDE_TYPE_UID,

		@SerializedName("TransportType") TRANSPORT_TYPE,

		@SerializedName("CompletedSignaturesNumber") COMPLETED_SIGNATURES_NUMBER,

		@SerializedName("WaitingSituation") WAITING_SITUATION,

		@SerializedName("MedEquipmentUid") MED_EQUIPMENT_UID,

		@SerializedName("AssignedTimePeriod") ASSIGNED_TIME_PERIOD,

		@SerializedName("EstimatedDistance") ESTIMATED_DISTANCE,

		@SerializedName("TotalKm") TOTAL_KM,

		@SerializedName("PerDayKm") PER_DAY_KM,

		@SerializedName("Priceoffer") PRICEOFFER,

		@SerializedName("Timestamp") TIMESTAMP,

		@SerializedName("StartDate") START_DATE,

		@SerializedName("EndDate") END_DATE,

		@SerializedName("ExpirationDate") EXPIRATION_DATE,

		@SerializedName("DrivingOrderTimestamp") DRIVING_ORDER_TIMESTAMP,

		@SerializedName("PriceOfferTimestamp") PRICE_OFFER_TIMESTAMP,

		@SerializedName("IsUrgent") IS_URGENT,

		@SerializedName("Marked") MARKED,

		@SerializedName("Viewed") VIEWED,

		@SerializedName("Price") PRICE,

		@SerializedName("Distance") DISTANCE
	}

	/**
	 * Each constant is written and read as the two-letter lowercase code in its annotation, not as
	 * its Kotlin name.
	 */
	enum class Op {

		@SerializedName("eq") EQ,

		@SerializedName("ne") NE,

		@SerializedName("lt") LT,

		@SerializedName("le") LE,

		@SerializedName("gt") GT,

		@SerializedName("ge") GE,

		@SerializedName("bw") BW,

		@SerializedName("bn") BN,

		@SerializedName("ew") EW,

		@SerializedName("en") EN,

		@SerializedName("cn") CN,

		@SerializedName("nc") NC,

		@SerializedName("nu") NU,

		@SerializedName("nn") NN
	}
}
