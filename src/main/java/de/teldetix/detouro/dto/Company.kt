/*
 * Carries company account fields across Intents and Bundles as a Parcelable. Nullable numbers and
 * booleans use writeValue and readValue, which keep null. Strings use writeString and readString,
 * which also carry null. The Parcel constructor reads the values back in exactly the order
 * writeToParcel wrote them, and CREATOR is what Android calls to rebuild an instance.
 */
package de.teldetix.detouro.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * The company passed between the company preference screens, filled from the API DTO by
 * CompanyFragment.toCompany. The enums travel as their wire strings.
 */
data class Company(
    val uid: Int?,
    val accountNumber: Int?,
    val email: String?,
    val emailConfirmed: Boolean?,
    val ustId: String?,
    val taxNumber: String?,
    val ik: String?,
    val fax: String?,
    val bankAccountOwner: String?,
    val BIC: String?,
    val IBAN: String?,
    val bankFinancialInstitution: String?,
    val addressStreet: String?,
    val addressStreetNumber: String?,
    val addressPostalcode: String?,
    val addressPlace: String?,
    val firstName: String?,
    val lastName: String?,
    val companyName: String?,
    val tradeRegister: String?,
    val targetPostalCode: String?,
    val postalCodeRadius: Int?,
    val telephone: String?,
    val isAccountInfoCompleted: Boolean?,
    val costbearerFilter: String?,
    val billingIntervall: String?,
    val transVehicleTypeUid: Int?
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    /**
     * The write order is the parcel format. Adding, removing or moving a field needs the same
     * change in the Parcel constructor, or every later field is read into the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag before the value, so a null Int comes back as null and not
        // as 0.
        parcel.writeValue(uid)
        parcel.writeValue(accountNumber)
        // writeString keeps null, so readString returns null for a missing email.
        parcel.writeString(email)
        // Through writeValue, a Boolean keeps all three states: true, false and null.
        parcel.writeValue(emailConfirmed)
        parcel.writeString(ustId)
        parcel.writeString(taxNumber)
        parcel.writeString(ik)
        parcel.writeString(fax)
        parcel.writeString(bankAccountOwner)
        parcel.writeString(BIC)
        parcel.writeString(IBAN)
        parcel.writeString(bankFinancialInstitution)
        parcel.writeString(addressStreet)
        parcel.writeString(addressStreetNumber)
        parcel.writeString(addressPostalcode)
        parcel.writeString(addressPlace)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(companyName)
        parcel.writeString(tradeRegister)
        parcel.writeString(targetPostalCode)
        // The only Int between two runs of strings. Reading it with readString would shift every
        // field after it.
        parcel.writeValue(postalCodeRadius)
        parcel.writeString(telephone)
        // Nullable Boolean again, written as a tagged value.
        parcel.writeValue(isAccountInfoCompleted)
        parcel.writeString(costbearerFilter)
        parcel.writeString(billingIntervall)
        // Last value written, so it must also be the last one read.
        parcel.writeValue(transVehicleTypeUid)
    }

    override fun describeContents(): Int {
        // 0: none of the fields is a file descriptor.
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it unparcels a Company.
     */
    companion object CREATOR : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            return Company(parcel)
        }

        override fun newArray(size: Int): Array<Company?> {
            // Returns slots that all start as null; the caller fills them.
            return arrayOfNulls(size)
        }
    }

}
