/*
 * Gson model that pairs a file name with a list whose entries may themselves be null.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class PerformanceProofDocument(@SerializedName("FileName")
									val fileName: String?,
									@SerializedName("Rides")
									val rides: List<PerformanceProofDocumentRide?>?)
