/*
 * Pairs an email with a role, both nullable, serialized by Gson under the keys Email and Role.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class InviteMember (
    @SerializedName("Email") val email : String?,
    @SerializedName("Role") val role : Role?
){
    /**
     * Each constant travels as its SerializedName string, so FREE_DRIVER is FreeDriver; unknown
     * strings read as null.
     */
    enum class Role{
        @SerializedName("Admin") ADMIN,
        @SerializedName("Accounting") ACCOUNTING,
        @SerializedName("Driver") DRIVER,
        @SerializedName("FreeDriver") FREE_DRIVER,
        @SerializedName("Disposition") DISPOSITION
    }
}
