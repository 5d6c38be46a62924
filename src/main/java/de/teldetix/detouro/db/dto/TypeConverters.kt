/*
 * Converts several enums to their stored strings and back, with one pair of methods per enum. Each
 * string-to-enum method returns null on null input through the elvis return and otherwise defers
 * to that enum's companion find. Each reverse method reads the enum's value property, so a null
 * enum gives a null string.
 */
package de.teldetix.detouro.db.dto

class TypeConverters {
    /**
     * For WaitingPeriod, "Yes" gives YES while "yes" gives null, since find compares exactly.
     */
    fun stringToWaitingPeriod(value: String?): WaitingPeriod? {
        return WaitingPeriod.find(value ?: return null)
    }

    fun waitingPeriodToString(value: WaitingPeriod?): String? {
        return value?.value
    }

    fun stringToTransportVehicle(value: String?): TransportVehicle? {
        return TransportVehicle.find(value ?: return null)
    }

    fun transportVehicleToString(value: TransportVehicle?): String? {
        return value?.value
    }

    fun stringToTransportIntervalUnit(value: String?): TransportIntervalUnit? {
        return TransportIntervalUnit.find(value ?: return null)
    }

    /**
     * The round trip holds for every constant: WEEKLY becomes "Weekly", which find maps back to
     * WEEKLY.
     */
    fun transportIntervalUnitToString(value: TransportIntervalUnit?): String? {
        return value?.value
    }


    fun stringToMedicalEquipment(value: String?): MedicalEquipment? {
        return MedicalEquipment.find(value ?: return null)
    }

    fun medicalEquipmentToString(value: MedicalEquipment?): String? {
        return value?.value
    }

    fun stringToBillingInterval(value: String?): BillingInterval? {
        return BillingInterval.find(value ?: return null)
    }

    fun billingIntervalToString(value: BillingInterval?): String? {
        return value?.value
    }

    fun stringToAdditionalPaymentStatus(value: String?): AdditionalPaymentStatus? {
        return AdditionalPaymentStatus.find(value ?: return null)
    }

    fun additionalPaymentStatusToString(value: AdditionalPaymentStatus?): String? {
        return value?.value
    }

    fun stringToDirection(value: String?): Direction? {
        return Direction.find(value ?: return null)
    }

    fun directionToString(value: Direction?): String? {
        return value?.value
    }
}
