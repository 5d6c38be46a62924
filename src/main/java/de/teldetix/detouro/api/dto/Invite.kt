/*
 * Gson maps ContractPrice, ContractVat, Declined and Timestamp into nullable fields, turning
 * Timestamp into a java.util.Date through the Gson instance's date handling.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Invite (
    @SerializedName("ContractPrice") val contractPrice : Double?,
    @SerializedName("ContractVat") val contractVat : Double?,
    @SerializedName("Declined") val declined : Boolean?,
    @SerializedName("Timestamp") val timestamp : Date?
)
