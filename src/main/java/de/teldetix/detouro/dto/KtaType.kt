/*
 * Parcels each value as its ordinal alone. CREATOR turns that int back into the value through
 * values().
 */
package de.teldetix.detouro.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * The KTA lists of the navigation drawer, mapped 1:1 to the db Kta.Type by KtaListFragment.
 */
enum class KtaType : Parcelable {
    ALL,
    INTERESTING,
    BID_PLACED,
    ASSIGNED,
    COMPLETED,
    NOT_WON;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores the ordinal, so reordering the constants changes what a stored parcel reads back
        // as.
        parcel.writeInt(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KtaType> {
            override fun createFromParcel(parcel: Parcel): KtaType {
                // Example: an int 3 reads back as ASSIGNED. A value outside 0..5 throws
                // ArrayIndexOutOfBoundsException.
                return values()[parcel.readInt()]
            }

            override fun newArray(size: Int): Array<KtaType?> {
                return arrayOfNulls(size)
            }
        }
    }

}
