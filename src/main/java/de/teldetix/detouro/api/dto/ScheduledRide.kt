/*
 * Models one scheduled ride as exchanged in JSON, with Gson mapping each capitalized key onto a
 * property through @SerializedName. Every property is nullable, so a missing key or a JSON null
 * becomes null on that field. Nested enums hold the fixed value sets, and Gson matches these by
 * the serialized string rather than by the constant name.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Equality, hashCode and copy cover all constructor properties, including the nested Member and
 * Car objects. Each id is paired with an object, as driverUid with scheduledDriver and carUid with
 * scheduledCar, and nothing here keeps the two consistent. Duration and the waiting-time hours and
 * minutes are kept as raw strings, and any numeric parsing happens elsewhere. RideDate and
 * ScheduledAt are read by whatever Date handling the Gson instance is configured with.
 */
data class ScheduledRide(

    @SerializedName("Uid")
    val uid: Int?,

    @SerializedName("KtaUid")
    val ktaUid: Int?,

    @SerializedName("KtaNumber")
    val ktaNumber: String?,

    @SerializedName("InsurantFirstName")
    val insurantFirstName: String?,

    @SerializedName("InsurantLastName")
    val insurantLastName: String?,

    @SerializedName("InsurantPhone")
    val insurantPhone: String?,

    @SerializedName("RideDate")
    val rideDate: Date?,

    @SerializedName("Direction")
    val direction: Direction?,

    @SerializedName("DriverUid")
    val driverUid: Int?,

    @SerializedName("ScheduledDriver")
    val scheduledDriver: Member?,

    @SerializedName("CarUid")
    val carUid: Int?,

    @SerializedName("ScheduledCar")
    val scheduledCar: Car?,

    @SerializedName("ScheduledAt")
    val scheduledAt: Date?,

    @SerializedName("StartplaceName")
    val startplaceName: String?,

    @SerializedName("StartplaceStreet")
    val startplaceStreet: String?,

    @SerializedName("StartplacePostalcode")
    val startplacePostalcode: String?,

    @SerializedName("StartplacePlace")
    val startplacePlace: String?,

    @SerializedName("DestinationplaceName")
    val destinationplaceName: String?,

    @SerializedName("DestinationplaceStreet")
    val destinationplaceStreet: String?,

    @SerializedName("DestinationplacePostalcode")
    val destinationplacePostalcode: String?,

    @SerializedName("DestinationplacePlace")
    val destinationplacePlace: String?,

    @SerializedName("Duration")
    val duration: String?,

    @SerializedName("ApproachDistance")
    val approachDistance: Int?,

    @SerializedName("Distance")
    val distance: Double?,

    @SerializedName("CostbearerName")
    val costbearerName: String?,

    @SerializedName("WaitingSituation")
    val waitingSituation: WaitingSituation?,

    @SerializedName("WaitingTimeComment")
    val waitingTimeComment: String?,

    @SerializedName("WaitingTimeHours")
    val waitingTimeHours: String?,

    @SerializedName("WaitingTimeMinutes")
    val waitingTimeMinutes: String?,

    @SerializedName("TransportVehicle")
    val transportVehicle: TransportVehicle?,

    @SerializedName("MedicalEquipment")
    val medicalEquipment: MedicalEquipment?,

    @SerializedName("TransportFrequencyValue")
    val transportFrequencyValue: Int?,

    @SerializedName("TransportFrequency")
    val transportFrequency: TransportFrequency?,

    @SerializedName("TransportFixedWeekDays")
    val transportFixedWeekDays: String?,

    @SerializedName("TransportComment")
    val transportComment: String?,

    @SerializedName("AdditionalPaymentStatus")
    val additionalPaymentStatus: AdditionalPaymentStatus?,

    @SerializedName("AdditionalPaymentPrice")
    val additionalPaymentPrice: Double?
) {
    // Gson's default enum handling turns a string that matches no serialized name into null
    // instead of an error, and this holds for every enum below.
    enum class Direction {
        @SerializedName("ToDestination")
        TO_DESTINATION,

        @SerializedName("FromDestination")
        FROM_DESTINATION
    }

    // UNKNOWN is a value sent by the server, so it is distinct from a null field, which means the
    // key was absent or unmatched.
    enum class WaitingSituation {
        @SerializedName("No")
        NO,

        @SerializedName("Yes")
        YES,

        @SerializedName("Unknown")
        UNKNOWN
    }

    // Callers branching on this enum must handle all eleven constants, including the combined
    // TAXI_MIETWAGEN.
    enum class TransportVehicle {
        @SerializedName("Notarztwagen")
        NOTARZTWAGEN,

        @SerializedName("Notarzteinsatzfahrzeug")
        NOTARZTEINSATZFAHRZEUG,

        @SerializedName("Rettungswagen")
        RETTUNGSWAGEN,

        @SerializedName("Krankentransportwagen")
        KRANKENTRANSPORTWAGEN,

        @SerializedName("Taxi")
        TAXI,

        @SerializedName("Mietwagen")
        MIETWAGEN,

        @SerializedName("Behinderungsgerechtes_Fahrzeug")
        BEHINDERUNGSGERECHTES_FAHRZEUG,

        /**
         * The serialized string contains a non-ASCII letter that the constant name leaves out, so
         * the JSON text must arrive with that exact character to match.
         */
        @SerializedName("Primärtransport_Luft")
        PRIMRTRANSPORT_LUFT,

        @SerializedName("Sekundärtransport_Luft")
        SEKUNDRTRANSPORT_LUFT,

        @SerializedName("Sonstiges_Transportmittel")
        SONSTIGES_TRANSPORTMITTEL,

        /**
         * This is a single value of its own, not a pairing of TAXI and MIETWAGEN, so checks for
         * either of those will not catch it.
         */
        @SerializedName("Taxi_Mietwagen")
        TAXI_MIETWAGEN
    }

    enum class MedicalEquipment {
        @SerializedName("Einzelpersonentransport_sitzend")
        EINZELPERSONENTRANSPORT_SITZEND,

        @SerializedName("Tragestuhl")
        TRAGESTUHL,

        @SerializedName("Rollstuhl_nicht_umsetzbar")
        ROLLSTUHL_NICHT_UMSETZBAR,

        @SerializedName("Sonstige")
        SONSTIGE
    }

    // transportFrequencyValue and transportFixedWeekDays sit beside this field on the ride, and
    // nothing in this class ties them to NONE, WEEKLY or MONTHLY.
    enum class TransportFrequency {
        @SerializedName("None")
        NONE,

        @SerializedName("Weekly")
        WEEKLY,

        @SerializedName("Monthly")
        MONTHLY
    }

    // This status is a separate field from additionalPaymentPrice, and no rule here links the two,
    // so FREE can appear together with a non-null price.
    enum class AdditionalPaymentStatus {
        @SerializedName("Free")
        FREE,

        @SerializedName("FirstAndLast")
        FIRST_AND_LAST,

        @SerializedName("All")
        ALL
    }
}
