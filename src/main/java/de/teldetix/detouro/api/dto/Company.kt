/*
 * Holds a company record read from or written to JSON with Gson, each property tied by
 * @SerializedName to a PascalCase key such as "AccountNumber", so Kotlin names can change without
 * altering the JSON. Three nested enums map fixed strings to constants for the gender, cost-bearer
 * filter and billing interval fields.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a JSON object that omits a key or sends null for it still yields
 * an instance, and callers must check each value before use.
 */
data class Company(

    @SerializedName("Uid")
    val uid: Int?,

    @SerializedName("AccountNumber")
    val accountNumber: Int?,

    @SerializedName("Email")
    val email: String?,

    @SerializedName("EmailConfirmed")
    val emailConfirmed: Boolean?,

    @SerializedName("UstId")
    val ustId: String?,

    @SerializedName("TaxNumber")
    val taxNumber: String?,

    @SerializedName("Ik")
    val ik: String?,

    @SerializedName("Fax")
    val fax: String?,

    @SerializedName("BankAccountOwner")
    val bankAccountOwner: String?,

    @SerializedName("BIC")
    val bIC: String?,

    @SerializedName("IBAN")
    val iBAN: String?,

    @SerializedName("BankFinancialInstitution")
    val bankFinancialInstitution: String?,

    @SerializedName("AddressStreet")
    val addressStreet: String?,

    @SerializedName("AddressStreetNumber")
    val addressStreetNumber: String?,

    @SerializedName("AddressPostalcode")
    val addressPostalcode: String?,

    @SerializedName("AddressPlace")
    val addressPlace: String?,

    @SerializedName("Gender")
    val gender: Gender?,

    @SerializedName("FirstName")
    val firstName: String?,

    @SerializedName("LastName")
    val lastName: String?,

    @SerializedName("CompanyName")
    val companyName: String?,

    @SerializedName("TradeRegister")
    val tradeRegister: String?,

    @SerializedName("TargetPostalCode")
    val targetPostalCode: String?,

    @SerializedName("PostalCodeRadius")
    val postalCodeRadius: Int?,

    @SerializedName("Telephone")
    val telephone: String?,

    @SerializedName("IsAccountInfoCompleted")
    val isAccountInfoCompleted: Boolean?,

    @SerializedName("CostbearerFilter")
    val costbearerFilter: CostbearerFilter?,

    @SerializedName("BillingIntervall")
    val billingIntervall: BillingIntervall?,

    @SerializedName("TransVehicleTypeUid")
    val transVehicleTypeUid: Int?,

    @SerializedName("MobilePhone")
    val mobilePhone: String?
) {
    // Gson matches enum values by the @SerializedName string, not the constant name, so "Male"
    // reads as MALE, and a string that matches no annotation is read as null.
    enum class Gender {
        @SerializedName("Male")
        MALE,
        @SerializedName("Female")
        FEMALE
    }

    enum class CostbearerFilter {
        /**
         * These JSON values are lowercase with underscores, unlike the other enums, so "all" must
         * arrive in exactly that case to map to ALL.
         */
        @SerializedName("all")
        ALL,
        @SerializedName("barmer_only")
        BARMER_ONLY,
        @SerializedName("no_barmer")
        NO_BARMER
    }

    // Only the annotated strings such as "FirstOfQuarter" are read and written, so the constants
    // can be renamed without changing the JSON.
    enum class BillingIntervall {
        @SerializedName("EveryDay")
        EVERY_DAY,
        @SerializedName("EveryWeek")
        EVERY_WEEK,
        @SerializedName("FirstOfMonth")
        FIRST_OF_MONTH,
        @SerializedName("MiddleOfMonth")
        MIDDLE_OF_MONTH,
        @SerializedName("FirstOfQuarter")
        FIRST_OF_QUARTER
    }
}
