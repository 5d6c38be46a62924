/*
 * Carries KTA list filter settings between screens as a Parcelable. The ride type and both date
 * ranges go through Java serialization. The zips are written as strings, and the numbers as tagged
 * values so null survives. The Parcel constructor reads the fields back in write order.
 */
package de.teldetix.detouro.dto

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Date

/**
 * The KTA list filter picked in FilterActivity. A null field is not filtered on.
 */
data class Filter(
    val rideType: RideType?,
    val originZip: String?,
    val destinationZip: String?,
    val radius: Int?,
    val startDateRange: DateRange?,
    val endDateRange: DateRange?,
    val minDistance: Int?,
    val maxDistance: Int?
) : Parcelable {

    enum class RideType {
        ALL_RIDES,
        TO_AND_BACK_RIDES,
        SINGLE_RIDES
    }

    /**
     * Serializable so writeToParcel can store a range whole; either bound may be null.
     */
    data class DateRange(val from: Date?, val to: Date?) : Serializable

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as RideType?,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readSerializable() as DateRange?,
        parcel.readSerializable() as DateRange?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null rideType is written as a null marker, and readSerializable returns null, so the
        // cast to RideType? holds.
        parcel.writeSerializable(rideType)
        parcel.writeString(originZip)
        parcel.writeString(destinationZip)
        parcel.writeValue(radius)
        // Both ranges have the same type, so swapping their order on only one side would silently
        // exchange start and end instead of failing.
        parcel.writeSerializable(startDateRange)
        parcel.writeSerializable(endDateRange)
        // minDistance is written before maxDistance, and the constructor must read them in that
        // order.
        parcel.writeValue(minDistance)
        parcel.writeValue(maxDistance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(parcel)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

}
