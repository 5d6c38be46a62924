/*
 * Request body listing EULA uids under "EulaUids", and default Gson omits a null list.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class AcceptEula(
        @SerializedName("EulaUids") val eulaUids: List<Int>?
)
