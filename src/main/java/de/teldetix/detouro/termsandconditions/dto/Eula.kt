/*
 * Carries a Eula's uid and url between Android components through a Parcel, writing and reading
 * the two fields in the same fixed order.
 */
package de.teldetix.detouro.termsandconditions.dto

import android.os.Parcel
import android.os.Parcelable

data class Eula (
    val uid: Long,
    val url: String
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them, and the !! throws if the url slot holds
     * null.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Eula> {
        override fun createFromParcel(parcel: Parcel): Eula {
            return Eula(parcel)
        }

        override fun newArray(size: Int): Array<Eula?> {
            return arrayOfNulls(size)
        }
    }

}
