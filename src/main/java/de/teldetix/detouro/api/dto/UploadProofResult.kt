/*
 * Holds the file name that Gson reads from the FileName key after a proof upload.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class UploadProofResult(
        @SerializedName("FileName")
        val fileName: String?
)
