/*
 * Requests a role change for one member, who is identified by MemberUid. Gson serializes both
 * properties under their PascalCase keys.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class UpdateMember(
        @SerializedName("MemberUid")
        val memberUid: Int?,
        @SerializedName("Role")
        val role: Role?
) {

    /**
     * Each role is written as its SerializedName string, so FREE_DRIVER goes out as FreeDriver.
     */
    enum class Role {
        @SerializedName("Admin")
        ADMIN,

        @SerializedName("Accounting")
        ACCOUNTING,

        @SerializedName("Driver")
        DRIVER,

        @SerializedName("FreeDriver")
        FREE_DRIVER,

        @SerializedName("Disposition")
        DISPOSITION
    }

}
