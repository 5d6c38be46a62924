/*
 * Holds one record as Gson parses it from JSON. Each property is bound to a PascalCase key by
 * @SerializedName, and the nested enums map fixed string values to constants in the same way. The
 * record carries start and destination addresses with coordinates, prescriber and insured-person
 * data, ride scheduling, status and payment fields, and references to other DTO types. There is no
 * logic here: Gson fills an instance, and callers read its properties, null-checking each one
 * because every property is nullable.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson creates this class without calling this constructor, because it has no no-arg form. A key
 * missing from the JSON therefore leaves its property null, and no default or Kotlin null check
 * applies. Date fields are read by whatever Date adapter or format the Gson instance is configured
 * with. An enum string that matches no constant becomes null. As a data class, equals, hashCode
 * and copy work on every constructor property, including the list and the nested objects.
 */
data class Kta(@SerializedName("CompletedSignaturesNumber") val completedSignaturesNumber: Int?,
               @SerializedName("StartplaceStreet") val startplaceStreet: String?,
               @SerializedName("StartLat") val startLat: Double?,
               @SerializedName("StartLng") val startLng: Double?,
               @SerializedName("DestinationplaceStreet") val destinationplaceStreet: String?,
               @SerializedName("DestinationLat") val destinationLat: Double?,
               @SerializedName("DestinationLng") val destinationLng: Double?,
               @SerializedName("SpecialEquipment") val specialEquipment: String?,
               @SerializedName("RideAppointments") val rideAppointments: String?,
               @SerializedName("MultipleBiddingAllowed") val multipleBiddingAllowed: Boolean?,
               @SerializedName("IsUrgent") val isUrgent: Boolean?,
               @SerializedName("Comment") val comment: String?,
               @SerializedName("Status") val status: Status?,
               @SerializedName("IsDirectInvite") val isDirectInvite: Boolean?,
               @SerializedName("IsContractInvite") val isContractInvite: Boolean?,
               @SerializedName("DestinationPlaceName") val destinationPlaceName: String?,
               @SerializedName("TransportVehicle") val transportVehicle: TransportVehicle?,
               @SerializedName("TransportFrequencyValue") val transportFrequencyValue: Int?,
               @SerializedName("TransportFrequency") val transportFrequency: TransportFrequency?,
               @SerializedName("TransportComment") val transportComment: String?,
               @SerializedName("TransportFixedWeekDays") val transportFixedWeekDays: String?,
               @SerializedName("MedicalEquipment") val medicalEquipment: MedicalEquipment?,
               @SerializedName("MedicalEquipmentOther") val medicalEquipmentOther: String?,
               @SerializedName("WaitingTimeComment") val waitingTimeComment: String?,
               @SerializedName("WaitingTimeHours") val waitingTimeHours: String?,
               @SerializedName("WaitingTimeMinutes") val waitingTimeMinutes: String?,
               @SerializedName("StartPlaceName") val startPlaceName: String?,
               @SerializedName("PrescriberFirstname") val prescriberFirstname: String?,
               @SerializedName("PrescriberSurname") val prescriberSurname: String?,
               @SerializedName("PrescriberTitel") val prescriberTitel: String?,
               @SerializedName("PrescriberANR") val prescriberANR: String?,
               @SerializedName("PrescriberBSNR") val prescriberBSNR: String?,
               @SerializedName("PrescriptionDate") val prescriptionDate: Date?,
               @SerializedName("Purpose") val purpose: String?,
               @SerializedName("Legs") val legs: String?,
               @SerializedName("PosNo") val posNo: String?,
               @SerializedName("MinimumBillingInterval") val minimumBillingInterval: MinimumBillingInterval?,
               @SerializedName("Viewed") val viewed: Boolean?,
               @SerializedName("Marked") val marked: Boolean?,
               @SerializedName("PriceOffer") val priceOffer: PriceOffer?,
               @SerializedName("CostbearerLogo") val costbearerLogo: String?,
               @SerializedName("InsuredFirstname") val insuredFirstname: String?,
               @SerializedName("InsuredName") val insuredName: String?,
               @SerializedName("GKZ") val gKZ: String?,
               @SerializedName("InsuredPhone") val insuredPhone: String?,
               @SerializedName("AdditionalPaymentStatus") val additionalPaymentStatus: AdditionalPaymentStatus?,
               @SerializedName("AdditionalPaymentPrice") val additionalPaymentPrice: Double?,
               @SerializedName("AssignedAt") val assignedAt: Date?,
               @SerializedName("Invite") val invite: Invite?,
               @SerializedName("AdditionalPaymentStatusHistory") val additionalPaymentStatusHistory: List<AdditionalPaymentStatusChange>?,
               @SerializedName("AllowLaterSignaturesUpload") val allowLaterSignaturesUpload: Boolean?,
               @SerializedName("Uid") val uid: Int?,
               @SerializedName("Number") val number: String?,
               @SerializedName("StartplacePostalcode") val startplacePostalcode: String?,
               @SerializedName("StartplacePlace") val startplacePlace: String?,
               @SerializedName("DestinationplacePostalcode") val destinationplacePostalcode: String?,
               @SerializedName("DestinationplacePlace") val destinationplacePlace: String?,
               @SerializedName("EstimatedDistance") val estimatedDistance: Double?,
               @SerializedName("NumberOfRides") val numberOfRides: Int?,
               @SerializedName("RideType") val rideType: RideType?,
               @SerializedName("WaitingSituation") val waitingSituation: WaitingSituation?,
               @SerializedName("PublishedDateTime") val publishedDateTime: Date?,
               @SerializedName("StartDate") val startDate: Date?,
               @SerializedName("EndDate") val endDate: Date?,
               @SerializedName("ExpirationDate") val expirationDate: Date?,
               @SerializedName("MandantIk") val mandantIk: String?,
               @SerializedName("StartplaceCountry") val startplaceCountry: String?,
               @SerializedName("DestinationplaceCountry") val destinationplaceCountry: String?,
               @SerializedName("CostbearerName") val costbearerName: String?) {
    // Gson matches the JSON text against the annotation string and writes that string back when
    // serializing. For example, "Running" reads as RUNNING. Matching is case-sensitive, so
    // "running" leaves status null. Changing an annotation value changes which JSON text is
    // accepted.
    enum class Status {
        @SerializedName("Running")
        RUNNING,
        @SerializedName("Due")
        DUE,
        @SerializedName("Assigned")
        ASSIGNED,
        @SerializedName("Completed")
        COMPLETED,
        @SerializedName("Canceled")
        CANCELED
    }

    // Most constants are the annotation value in upper case. The two air-transport entries differ
    // from their values, but parsing depends only on the annotation string, so the constant name
    // does not have to match.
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
        @SerializedName("Prim\u00e4rtransport_Luft")
        PRIMRTRANSPORT_LUFT,
        @SerializedName("Sekund\u00e4rtransport_Luft")
        SEKUNDRTRANSPORT_LUFT,
        @SerializedName("Sonstiges_Transportmittel")
        SONSTIGES_TRANSPORTMITTEL,
        @SerializedName("Taxi_Mietwagen")
        TAXI_MIETWAGEN
    }

    // NONE comes from the explicit JSON value "None" and is separate from a missing or unmatched
    // value, which leaves transportFrequency null. Callers that mean "no repetition" may have to
    // treat both cases.
    enum class TransportFrequency {
        @SerializedName("None")
        NONE,
        @SerializedName("Weekly")
        WEEKLY,
        @SerializedName("Monthly")
        MONTHLY
    }

    // The class also holds a free-text medicalEquipmentOther property next to this value. Only the
    // four annotation strings listed here map to constants, and any other text yields null.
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

    // The wire form is the annotation string, not the constant name. For example, FIRST_OF_QUARTER
    // is read and written as "FirstOfQuarter", so name() does not produce the JSON value.
    enum class MinimumBillingInterval {
        @SerializedName("EveryDay")
        EVERY_DAY,
        @SerializedName("EveryWeek")
        EVERY_WEEK,
        @SerializedName("FirstOfMonth")
        FIRST_OF_MONTH,
        @SerializedName("MiddleOfMonth")
        MIDDLE_OF_MONTH,
        @SerializedName("FirstOfQuarter")
        FIRST_OF_QUARTER
    }

    // This is the type of additionalPaymentStatus, which sits beside the numeric
    // additionalPaymentPrice. The three values come from "Free", "FirstAndLast" and "All". An
    // unknown string leaves the property null rather than failing the parse.
    enum class AdditionalPaymentStatus {
        @SerializedName("Free")
        FREE,
        @SerializedName("FirstAndLast")
        FIRST_AND_LAST,
        @SerializedName("All")
        ALL
    }

    // The JSON value "RoundTrip" reads as ROUND_TRIP, and the other two constants follow the same
    // annotation-based mapping.
    enum class RideType {
        @SerializedName("ToDestination")
        TO_DESTINATION,
        @SerializedName("FromDestination")
        FROM_DESTINATION,
        @SerializedName("RoundTrip")
        ROUND_TRIP
    }

    // There are four possible states. UNKNOWN comes only from the JSON text "Unknown", while a
    // missing or unrecognised value leaves waitingSituation null. Code that branches on this field
    // has to handle null separately from UNKNOWN.
    enum class WaitingSituation {
        @SerializedName("No")
        NO,
        @SerializedName("Yes")
        YES,
        @SerializedName("Unknown")
        UNKNOWN
    }
}
