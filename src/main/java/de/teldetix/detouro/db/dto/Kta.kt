/*
 * Holds one Kta record as a bag of nullable, mutable fields, with nested enums that pair each
 * constant with the string it is stored or sent as. Each enum's `find` turns such a string back
 * into a constant, and `TypeConverters` uses those lookups plus Date and BigDecimal conversions to
 * move values between this class and their plain Long or String forms. Every conversion in both
 * directions passes null through unchanged.
 */
package de.teldetix.detouro.db.dto

import java.math.BigDecimal
import java.util.Date

/**
 * Every property defaults to null, so `Kta()` builds an empty record that is filled in later.
 * Generated `equals` compares BigDecimal fields with `BigDecimal.equals`, which also compares
 * scale: `1.0` and `1.00` make two records unequal.
 */
data class Kta(
        var id: Long? = null,
        var serverId: Long? = null,
        var type: Type? = null,
        var ktaNumber: String? = null,
        var status: Status? = null,
        var insurantFamilyName: String? = null,
        var insurantGivenName: String? = null,
        var insurantPhone: String? = null,
        var costBearer: String? = null,
        var publishDate: Date? = null,
        var expirationDate: Date? = null,
        var assignDate: Date? = null,
        var startDate: Date? = null,
        var endDate: Date? = null,
        var originName: String? = null,
        var originStreet: String? = null,
        var originZip: String? = null,
        var originCity: String? = null,
        var originLatitude: Double? = null,
        var originLongitude: Double? = null,
        var destinationName: String? = null,
        var destinationStreet: String? = null,
        var destinationZip: String? = null,
        var destinationCity: String? = null,
        var destinationLatitude: Double? = null,
        var destinationLongitude: Double? = null,
        var estimatedDistance: Int? = null,
        var numberOfRides: Int? = null,
        var rideType: RideType? = null,
        var isDirectInvitation: Boolean? = null,
        var isContractInvitation: Boolean? = null,
        var transportVehicle: TransportVehicle? = null,
        var transportInterval: Int? = null,
        var transportIntervalUnit: TransportIntervalUnit? = null,
        var transportFixDays: String? = null,
        var transportComment: String? = null,
        var medicalEquipment: MedicalEquipment? = null,
        var medicalEquipmentOther: String? = null,
        var waitingPeriod: WaitingPeriod? = null,
        var waitingPeriodHours: Int? = null,
        var waitingPeriodMinutes: Int? = null,
        var waitingPeriodComment: String? = null,
        var viewed: Boolean? = null,
        var marked: Boolean? = null,
        var invitationPrice: BigDecimal? = null,
        var invitationDate: Date? = null,
        var invitationVat: Vat? = null,
        var invitationDeclined: Boolean? = null,
        var priceOffer: BigDecimal? = null,
        var priceOfferDate: Date? = null,
        var priceOfferVat: Vat? = null,
        var priceOfferWithdrawn: Boolean? = null,
        var gkz: String? = null,
        var minimumBillingInterval: BillingInterval? = null,
        var completedSignaturesNumber: Int? = null,
        var additionalPaymentStatus: AdditionalPaymentStatus? = null,
        var additionalPaymentPrice: BigDecimal? = null
) {

    enum class Type(val value: String) {
        PUBLIC("Public"),
        ALL("All"),
        INTERESTING("Interesting"),
        BID_PLACED("BidPlaced"),
        ASSIGNED("Assigned"),
        COMPLETED("Completeds"),
        NOT_WON("NotWon");

        companion object {
            /**
             * Scans the constants in turn and compares the strings exactly, including case.
             * `find("Public")` returns PUBLIC, but `find("public")` returns null.
             */
            fun find(value: String): Type? {
                for (type in Type.values()) {
                    if (type.value == value) {
                        return type
                    }
                }
                return null
            }
        }
    }

    // The stored strings, not the constant names, are what round-trip. Renaming a constant is
    // harmless, but changing a string leaves rows that already hold the old text unreadable.
    enum class Status(val value: String) {
        RUNNING("Running"),
        DUE("Due"),
        ASSIGNED("Assigned"),
        COMPLETED("Completed"),
        CANCELED("Canceled");

        companion object {
            fun find(value: String): Status? {
                for (status in Status.values()) {
                    if (status.value == value) {
                        return status
                    }
                }
                return null
            }
        }
    }

    // The constant names differ from their strings. For example, TO_AND_BACK is stored as
    // "RoundTrip", so a search by name would not find it.
    enum class RideType(val value: String) {
        TO("ToDestination"),
        BACK("FromDestination"),
        TO_AND_BACK("RoundTrip");

        companion object {
            fun find(value: String): RideType? {
                for (rideType in RideType.values()) {
                    if (rideType.value == value) {
                        return rideType
                    }
                }
                return null
            }
        }
    }

    // Only a word label is kept here; no numeric rate is attached to these constants.
    enum class Vat(val value: String) {
        NINETEEN("nineteen"),
        SEVEN("seven"),
        ZERO("zero");

        companion object {
            fun find(value: String): Vat? {
                for (vat in Vat.values()) {
                    if (vat.value == value) {
                        return vat
                    }
                }
                return null
            }
        }
    }

    // The methods come in matching pairs, one for each direction.
    class TypeConverters {
        /**
         * The Long is taken as milliseconds since the epoch, so
         * `dateToTimestamp(timestampToDate(t))` gives back `t`.
         */
        fun timestampToDate(value: Long?): Date? = if (value == null) null else Date(value)

        fun dateToTimestamp(value: Date?): Long? = value?.time

        /**
         * Text that is not a valid number makes the `BigDecimal` constructor throw
         * `NumberFormatException`. It does not return null.
         */
        fun stringToBigDecimal(value: String?): BigDecimal? = value?.let { BigDecimal(it) }

        /**
         * For ordinary amounts this gives the same text as `toString`, and the scale is kept:
         * `12.50` becomes "12.50".
         */
        fun bigDecimalToString(value: BigDecimal?): String? = value?.toEngineeringString()

        /**
         * An unrecognised string maps to null without any error, so an unknown stored value reads
         * back as if the field were unset.
         */
        fun stringToType(value: String?): Type? = value?.let { Type.find(it) }

        fun typeToString(value: Type?): String? = value?.value

        fun stringToStatus(value: String?): Status? = value?.let { Status.find(it) }

        fun statusToString(value: Status?): String? = value?.value

        fun stringToRideType(value: String?): RideType? = value?.let { RideType.find(it) }

        fun rideTypeToString(value: RideType?): String? = value?.value

        fun stringToVat(value: String?): Vat? = value?.let { Vat.find(it) }

        fun vatToString(value: Vat?): String? = value?.value
    }
}
