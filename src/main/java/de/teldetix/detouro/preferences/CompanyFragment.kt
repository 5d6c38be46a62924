/*
 * Shows company settings at three levels chosen by rootKey. At the top level it builds a list of
 * companies from the API, checking the user's rights for each one. On a company's own screen it
 * copies that company's values into shared preferences. On its sub-screens, each edit is sent back
 * to the server. A Company parcelable carries the company between levels: it goes into the
 * preference extras here, and the next instance reads it back from its arguments. Every request,
 * including those started inside callbacks, goes into one CompositeDisposable that is cleared in
 * onDestroy.
 */
package de.teldetix.detouro.preferences

import android.os.Bundle
import android.util.Log
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import de.teldetix.detouro.R
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.Company.BillingIntervall
import de.teldetix.detouro.api.dto.Company.CostbearerFilter
import de.teldetix.detouro.dialogs.MessageDialogFragment
import de.teldetix.detouro.dto.Company
import de.teldetix.detouro.util.deTouroApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import de.teldetix.detouro.api.dto.Company as ApiCompany

class CompanyFragment : PreferenceFragmentCompat() {

    /**
     * Set by the inject call at the start of onCreatePreferences; if the application or its
     * component is null, injection is skipped and the first API access throws because the lateinit
     * property is uninitialized.
     */
    @Inject
    lateinit var deTouroApi: DeTouroApi

    /**
     * Shared by all nested subscriptions; once disposed, RxJava disposes anything added afterwards
     * immediately, so late callbacks cannot start new requests.
     */
    val disposable = CompositeDisposable()

    override fun onDestroy() {
        // Disposing cancels pending requests so no callback touches preferences of a destroyed
        // fragment.
        super.onDestroy()
        disposable.dispose()
    }
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

        // Must run before any deTouroApi use below, including inside listeners.
        deTouroApplication?.authRequiredApiComponent?.inject(this)

        // Company list level: the screen starts empty and is filled asynchronously.
        if (rootKey == getString(R.string.preference_companies_key)) {
            // Entries are added as each rights response arrives, so their order follows completion
            // order and may differ from the order of the companies list.
            preferenceScreen = preferenceManager.createPreferenceScreen(context)
            disposable.add(
                deTouroApi
                    .getCompanies()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            if (response.isSuccessful) {
                                // A null body or an unsuccessful response adds nothing and logs
                                // nothing.
                                response.body()?.let { apiCompanies ->
                                    for (apiCompany in apiCompanies) {
                                        // One rights request per company, run concurrently; each
                                        // company needs a non-null uid.
                                        disposable.add(
                                            deTouroApi
                                                .getMyCompanyRights(apiCompany.uid!!)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(
                                                    { rights ->
                                                        if (rights.isSuccessful) {
                                                            // Only companies whose rights request succeeds get
                                                            // an entry; a failed or unsuccessful rights call
                                                            // leaves that company out of the list.
                                                            preferenceScreen.addPreference(
                                                                Preference(context).apply {
                                                                    title = apiCompany.companyName
                                                                    // Only companies the user may edit open the editor; others show a notice
                                                                    if (rights.body()?.rights?.contains("EditCompany") == true) {
                                                                        // Tapping opens another CompanyFragment, and the
                                                                        // rootKey == null branch below reads the company
                                                                        // from its arguments.
                                                                        fragment =
                                                                            CompanyFragment::class.java.canonicalName
                                                                        // toCompany converts the API DTO into the parcelable
                                                                        // Company that can travel in a Bundle.
                                                                        extras.putParcelable(
                                                                            COMPANY_KEY,
                                                                            toCompany(apiCompany)
                                                                        )
                                                                    } else {
                                                                        setOnPreferenceClickListener {
                                                                            MessageDialogFragment().apply {
                                                                                titleResId = R.string.preference_company_no_rights_title
                                                                                messageResId = R.string.preference_company_no_rights_message
                                                                                // requireFragmentManager throws if the fragment is
                                                                                // no longer attached when the entry is tapped.
                                                                                show(
                                                                                    this@CompanyFragment.requireFragmentManager(),
                                                                                    null
                                                                                )
                                                                            }
                                                                            // Returning true marks the click as handled.
                                                                            true
                                                                        }
                                                                    }
                                                                }
                                                            )
                                                        }
                                                    },
                                                    {
                                                        // The rights error is logged without its throwable.
                                                        Log.e("Company", "failed to load rights")
                                                    }
                                                )
                                        )
                                    }
                                }
                            }
                        },
                        {
                            Log.e("Company", "failed to load companies", it)
                        }
                    )
            )
        } else if (rootKey == null) {
            // Per-company level: loads the whole XML hierarchy.
            setPreferencesFromResource(R.xml.preferences_company, rootKey)

            // Arguments must exist, or the !! throws; the Company itself may be null, in which
            // case every value written below is null.
            val company: Company? = arguments!!.getParcelable(COMPANY_KEY)

            // Forwards the company to nested screens, whose branches take the uid from it; without
            // this, requireNotNull in those branches fails.
            companyDataPreference?.extras?.putParcelable(COMPANY_KEY, company)
            bankDetailsPreference?.extras?.putParcelable(COMPANY_KEY, company)
            myZipAreasPreference?.extras?.putParcelable(COMPANY_KEY, company)

            // Values are stored under the edit-text preference keys so the sub-screens show them
            // as summaries and initial editor text; putString with null removes the key.
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // apply updates the in-memory map at once and writes to disk in the background, so the
            // sub-screens opened afterwards see the new values.
            sharedPreferences.edit().apply {
                putString(getString(R.string.preference_company_name_key), company?.companyName)
                putString(getString(R.string.preference_street_key), company?.addressStreet)
                putString(getString(R.string.preference_house_nr_key), company?.addressStreetNumber)
                putString(getString(R.string.preference_zip_key), company?.addressPostalcode)
                putString(getString(R.string.preference_city_key), company?.addressPlace)
                putString(getString(R.string.preference_trade_register_key), company?.tradeRegister)
                putString(getString(R.string.preference_ust_id_no_sup_key), company?.ustId)
                putString(getString(R.string.preference_tax_number_no_sup_key), company?.taxNumber)
                putString(getString(R.string.preference_bank_account_holder_key), company?.bankAccountOwner)
                putString(getString(R.string.preference_iban_key), company?.IBAN)
                putString(getString(R.string.preference_bic_key), company?.BIC)
                putString(getString(R.string.preference_credit_institution_key), company?.bankFinancialInstitution)
            }.apply()

        } else
            when (rootKey) {
                // Company data sub-screen: setPreferencesFromResource with rootKey shows only that
                // subtree of the XML.
                getString(R.string.preference_company_data_key) -> {
                    setPreferencesFromResource(R.xml.preferences_company, rootKey)

                    // Throws IllegalArgumentException if no company or uid arrived in the
                    // arguments.
                    val companyId = requireNotNull(arguments?.getParcelable<Company>(COMPANY_KEY)?.uid)

                    // Each lambda replaces one field of the fetched API company; for example,
                    // editing the street to "Main 5" sends the server's current record with
                    // addressStreet = "Main 5".
                    companyNamePreference?.bindSummaryToValue(companyId) { copy(companyName = it) }
                    streetPreference?.bindSummaryToValue(companyId) { copy(addressStreet = it) }
                    houseNrPreference?.bindSummaryToValue(companyId) { copy(addressStreetNumber = it) }
                    zipPreference?.bindSummaryToValue(companyId) { copy(addressPostalcode = it) }
                    cityPreference?.bindSummaryToValue(companyId) { copy(addressPlace = it) }
                    tradeRegisterPreference?.bindSummaryToValue(companyId) { copy(tradeRegister = it) }
                    ustIdPreference?.bindSummaryToValue(companyId) { copy(ustId = it) }
                    taxNumberPreference?.bindSummaryToValue(companyId) { copy(taxNumber = it) }
                }
                // Bank details sub-screen, wired the same way as the company data screen.
                getString(R.string.preference_bank_details_key) -> {
                    setPreferencesFromResource(R.xml.preferences_company, rootKey)

                    val companyId =
                        requireNotNull(arguments?.getParcelable<Company>(COMPANY_KEY)?.uid)

                    bankAccountHolderPreference?.bindSummaryToValue(companyId) { copy(bankAccountOwner = it) }
                    ibanPreference?.bindSummaryToValue(companyId) { copy(iBAN = it) }
                    bicPreference?.bindSummaryToValue(companyId) { copy(bIC = it) }
                    creditInstitutionPreference?.bindSummaryToValue(companyId) { copy(bankFinancialInstitution = it) }
                }
            }
    }

    /**
     * Lookups run on every access and return null when the current screen lacks the key, which is
     * why every use goes through ?.
     */
    private val companyDataPreference: Preference?
        get() = findPreference(getString(R.string.preference_company_data_key))

    private val bankDetailsPreference: Preference?
        get() = findPreference(getString(R.string.preference_bank_details_key))

    private val myZipAreasPreference: Preference?
        get() = findPreference(getString(R.string.preference_my_zip_areas_key))

    /**
     * The cast throws ClassCastException if the XML declares a different preference type under
     * this key.
     */
    private val companyNamePreference: EditTextPreference?
        get() = findPreference(getString(R.string.preference_company_name_key)) as EditTextPreference?

    private val streetPreference: EditTextPreference?
        get() = findPreference(getString(R.string.preference_street_key)) as EditTextPreference?

    private val houseNrPreference: EditTextPreference?
        get() = findPreference(getString(R.string.preference_house_nr_key)) as EditTextPreference?

    private val zipPreference: EditTextPreference?
        get() = findPreference(getString(R.string.preference_zip_key)) as EditTextPreference?

    private val cityPreference: EditTextPreference?
        get() = findPreference(getString(R.string.preference_city_key)) as EditTextPreference?

    private val tradeRegisterPreference: EditTextPreference?
        get() = findPreference(getString(R.string.preference_trade_register_key)) as EditTextPreference?

    private val ustIdPreference: EditTextPreference?
        get() = findPreference(getString(R.string.preference_ust_id_no_sup_key)) as EditTextPreference?

    private val taxNumberPreference: EditTextPreference?
        get() = findPreference(getString(R.string.preference_tax_number_no_sup_key)) as EditTextPreference?

    private val bankAccountHolderPreference: EditTextPreference?
        get() = findPreference(getString(R.string.preference_bank_account_holder_key)) as EditTextPreference?

    private val ibanPreference: EditTextPreference?
        get() = findPreference(getString(R.string.preference_iban_key)) as EditTextPreference?

    private val bicPreference: EditTextPreference?
        get() = findPreference(getString(R.string.preference_bic_key)) as EditTextPreference?

    private val creditInstitutionPreference: EditTextPreference?
        get() = findPreference(getString(R.string.preference_credit_institution_key)) as EditTextPreference?

    private fun Preference.bindSummaryToValue(
        companyId: Int,
        updateCompany: ApiCompany.(String) -> ApiCompany
    ) {

        // Inside this extension, sharedPreferences and key belong to the receiver preference; the
        // summary shows the value stored by the per-company level, or nothing if it is absent.
        summary =
            sharedPreferences.getString(key, null)

        // The summary changes before the server answers and is not reverted if a later request
        // fails.
        setOnPreferenceChangeListener { preference, newValue ->
            preference.summary = newValue.toString()

            // Fetches the current server record first, so the update sends a full, fresh company
            // rather than the possibly stale copy from the arguments.
            disposable.add(deTouroApi.getCompany(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // An unsuccessful or empty response skips the update silently.
                        if (it.isSuccessful){
                            it.body()?.let { apiCompany ->
                                disposable.add(deTouroApi.updateCompany(
                                    companyId,
                                    apiCompany.updateCompany(newValue.toString())
                                ).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({}, {
                                        // On success nothing happens; only failures are logged.
                                        Log.e("Company", "failed to update company", it)
                                    })
                                )
                            }
                        }
                    },
                    {
                        Log.e("Company", "failed to get company", it)
                    }
                ))
            // Returning true lets the preference store the new value locally regardless of the
            // server outcome.
            true
        }
    }

    /**
     * Arguments are positional, so their order must match the Company constructor parameter order.
     */
    internal fun toCompany(apiCompany: ApiCompany) = Company(
        apiCompany.uid,
        apiCompany.accountNumber,
        apiCompany.email,
        apiCompany.emailConfirmed,
        apiCompany.ustId,
        apiCompany.taxNumber,
        apiCompany.ik,
        apiCompany.fax,
        apiCompany.bankAccountOwner,
        apiCompany.bIC,
        apiCompany.iBAN,
        apiCompany.bankFinancialInstitution,
        apiCompany.addressStreet,
        apiCompany.addressStreetNumber,
        apiCompany.addressPostalcode,
        apiCompany.addressPlace,
        apiCompany.firstName,
        apiCompany.lastName,
        apiCompany.companyName,
        apiCompany.tradeRegister,
        apiCompany.targetPostalCode,
        apiCompany.postalCodeRadius,
        apiCompany.telephone,
        apiCompany.isAccountInfoCompleted,
        when (apiCompany.costbearerFilter) {
            // Enum constants become the strings the Company expects; a null filter stays null.
            CostbearerFilter.ALL -> "all"
            CostbearerFilter.BARMER_ONLY -> "barmer_only"
            CostbearerFilter.NO_BARMER -> "no_barmer"
            null -> null
        },
        when (apiCompany.billingIntervall){
            // Same mapping for the billing interval, with null passed through.
            BillingIntervall.EVERY_DAY -> "EveryDay"
            BillingIntervall.EVERY_WEEK -> "EveryWeek"
            BillingIntervall.FIRST_OF_MONTH ->"FirstOfMonth"
            BillingIntervall.MIDDLE_OF_MONTH -> "MiddleOfMonth"
            BillingIntervall.FIRST_OF_QUARTER -> "FirstOfQuarter"
            null -> null
        },
        apiCompany.transVehicleTypeUid
    )

    companion object {

        // Bundle key shared by preference extras and fragment arguments; writer and reader must
        // use this same constant.
        private const val COMPANY_KEY = "de.teldetix.detouro.key.COMPANY"
    }
}
