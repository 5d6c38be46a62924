/*
 * Holds the data of one scheduled ride as a mutable record: patient and cost bearer, origin and
 * destination addresses, ride, transport, equipment, waiting-period and signing details, plus a
 * sync flag.
 */
package de.teldetix.detouro.db.dto

import java.util.Date

/**
 * Every property is a nullable var that defaults to null, so ScheduledRide() builds an empty ride
 * that can be filled in step by step. Because this is a data class, equals and hashCode cover
 * every property, including id and synced, so two rides that differ only in sync state are not
 * equal. copy() is shallow: the mutable Date values are shared with the original.
 */
data class ScheduledRide(
    var id: Long? = null,
    var serverId: Long? = null,
    var ktaServerId: Long? = null,

    var ktaNumber: String? = null,

    // insurant info
    var insurantFamilyName: String? = null,
    var insurantGivenName: String? = null,
    var insurantPhone: String? = null,

    // cost bearer
    var costBearer: String? = null,

    // origin info
    var originName: String? = null,
    var originStreet: String? = null,
    var originZip: String? = null,
    var originCity: String? = null,

    // destination info
    var destinationName: String? = null,
    var destinationStreet: String? = null,
    var destinationZip: String? = null,
    var destinationCity: String? = null,

    // ride info
    var distance: Double? = null,
    var direction: Direction? = null,
    var rideDate: Date? = null,

    // transport info
    var numberPlate: String? = null,
    var transportVehicle: TransportVehicle? = null,
    var transportInterval: Int? = null,
    var transportIntervalUnit: TransportIntervalUnit? = null,
    var transportFixDays: String? = null,
    var transportComment: String? = null,

    // medical equipment
    var medicalEquipment: MedicalEquipment? = null,

    // waiting period
    var waitingPeriod: WaitingPeriod? = null,
    var waitingPeriodHours: Int? = null,
    var waitingPeriodMinutes: Int? = null,
    var waitingPeriodComment: String? = null,

    // sign info
    var signDate: Date? = null,
    var signatureImagePath: String? = null,

    var synced: Boolean? = null
)
