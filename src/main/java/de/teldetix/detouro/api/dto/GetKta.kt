/*
 * Builds a list request for Gson. It carries the paging numbers Page, Rows and Offset, a sort
 * column in Sidx with a direction in Sord, a list of FilterRule conditions and a CompanyUid. Every
 * property is nullable, so a caller can fill only the keys it needs.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson omits null properties when writing JSON unless serializeNulls is enabled, so an unset
 * property sends no key at all rather than a JSON null.
 */
data class GetKta(
	@SerializedName("Page")
	val page: Int?,

	@SerializedName("Rows")
	val rows: Int?,

	@SerializedName("Sidx")
	val sidx: Sidx?,

	@SerializedName("Sord")
	val sord: Sord?,

	@SerializedName("FilterRules")
	val filterRules: List<FilterRule>?,

	@SerializedName("Offset")
	val offset: Int?,

	@SerializedName("CompanyUid")
	val companyUid: Int?
) {

	/**
	 * Uses the same 36 constants and wire strings, in the same order, as FilterRule.Field. The two
	 * enums are separate types, so adding or editing a value in one list does not carry over to
	 * the other.
	 */
	enum class Sidx {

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
	 * Writes the lowercase strings desc and asc, not the constant names.
	 */
	enum class Sord {

		@SerializedName("desc") DESC,

		@SerializedName("asc") ASC
	}
}
