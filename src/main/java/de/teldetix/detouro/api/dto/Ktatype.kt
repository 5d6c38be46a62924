/*
 * Gson uses each constant's SerializedName string, so BID_PLACED travels as BidPlaced.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

enum class Ktatype(){
    @SerializedName("All") ALL,
    @SerializedName("Interesting") INTERESTING,
    @SerializedName("BidPlaced") BID_PLACED,
    @SerializedName("Assigned") ASSIGNED,
    @SerializedName("NotWon") NOT_WON,
    /**
     * The JSON spelling is Completeds; editing it changes the wire value.
     */
    @SerializedName("Completeds") COMPLETEDS
}
