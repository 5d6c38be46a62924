/*
 * Gson fills a TotalRecords count and a Rides list, both nullable.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

data class GetRidesResult (

	@SerializedName("TotalRecords") val totalRecords : Int?,
	@SerializedName("Rides") val rides : List<Ride>?
)
