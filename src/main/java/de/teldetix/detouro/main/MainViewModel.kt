/*
 * Keeps the current account's companies, and the rights of the selected company, in the local
 * database matched to the server, and exposes both as LiveData. fetchCompanies downloads the
 * companies, diffs them against the stored rows and applies deletes, inserts and updates in one
 * transaction, then repairs the stored selection. The selected id and the companies list combine
 * into selectedCompany. A permanent observer on selectedCompany starts fetchRights for every
 * non-null company it emits, and rights follows that company's stored rows. onCleared disposes the
 * pending network work and removes the observer.
 */
package de.teldetix.detouro.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.app.DeTouroApplication
import de.teldetix.detouro.db.DeTouroDatabase
import de.teldetix.detouro.db.dto.BillingInterval
import de.teldetix.detouro.db.dto.Company
import de.teldetix.detouro.db.dto.Right
import de.teldetix.detouro.util.combineLatest
import de.teldetix.detouro.util.diff
import de.teldetix.detouro.util.getCompanyId
import de.teldetix.detouro.util.getCurrentAccount
import de.teldetix.detouro.util.setCompanyId
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MainViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var deTouroApi: DeTouroApi

    @Inject
    lateinit var deTouroDatabase: DeTouroDatabase

    private val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * This block must come before the second init block, which reads deTouroDatabase. Kotlin runs
     * init blocks and property initializers in declaration order, so injection happens first.
     */
    init {
        getApplication<DeTouroApplication>()
            .authRequiredApiComponent
            .inject(this)
    }

    /**
     * Stored companies of the current account name only, queried once at construction.
     */
    val companies: LiveData<List<Company>>

    /**
     * In-memory copy of the persisted selection. It is written through setSelectedCompanyId, which
     * uses postValue because it is also called from the background transaction.
     */
    private val selectedCompanyId: MutableLiveData<Long>

    /**
     * Null when the id matches no company in the current list, for example before the first fetch
     * has stored any rows.
     */
    private val selectedCompany: LiveData<Company?>

    val rights: LiveData<List<Right>>

    /**
     * Gets Unit after a successful fetch leaves the account with no companies.
     */
    val noCompaniesSnack = MutableLiveData<Unit>()

    /**
     * Gets Unit when the companies request fails with an error.
     */
    val retryFetchCompaniesSnack = MutableLiveData<Unit>()

    /**
     * Needs both id and serverId on the stored row; !! throws if either is null.
     */
    private val selectedCompanyObserver = Observer<Company?> { company ->
        company?.let { fetchRights(it.id!!, it.serverId!!) }
    }

    init {
        companies = deTouroDatabase.companyDao().getCompaniesAsLiveData(getApplication<DeTouroApplication>().getCurrentAccount().name)
        selectedCompanyId = MutableLiveData<Long>()
        // With no persisted id, selectedCompanyId is left without a value.
        getApplication<DeTouroApplication>().getCompanyId()?.let {
            selectedCompanyId.value = it
        }
        // The lambda returns the first company whose local id equals the selected id, or null.
        selectedCompany = combineLatest(companies, selectedCompanyId) { companies, id ->
            companies.find { it.id == id }
        }
        // A null company or id makes the lambda return null. switchMap then drops its previous
        // source and does not emit.
        rights = Transformations.switchMap(selectedCompany) { company ->
            company?.id?.let { deTouroDatabase.rightsDao().getRightsAsLiveData(it) }
        }
        // observeForever has no lifecycle owner, so rights are fetched even when no screen
        // observes. The observer stays registered until onCleared.
        selectedCompany.observeForever(selectedCompanyObserver)
    }

    /**
     * Disposing cancels pending requests. Removing the observer stops the ViewModel from reacting
     * to later selection changes.
     */
    override fun onCleared() {
        disposable.dispose()
        selectedCompany.removeObserver(selectedCompanyObserver)
    }

    /**
     * The request runs on the IO scheduler and the result is handled on the computation scheduler,
     * so the transaction is off the main thread and every LiveData write here uses postValue. A
     * non-successful response changes nothing and posts no snack.
     */
    fun fetchCompanies() {
        disposable.add(deTouroApi.getCompanies()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe({ response ->
                if (response.isSuccessful) {
                    deTouroDatabase.runInTransaction {
                        val companyDao = deTouroDatabase.companyDao()
                        val companiesFromDatabase = companyDao.getCompanies(getApplication<DeTouroApplication>().getCurrentAccount().name)
                        // A null body counts as empty, so every stored company of the account then
                        // ends up in the delete set.
                        val companies = response.body().orEmpty()
                        // Stored rows are keyed by serverId and server companies by uid converted
                        // to Long. The last lambda compares the fields of a matched pair.
                        val changeSet = companiesFromDatabase.diff(companies,
                            { it.serverId },
                            { it.uid?.toLong() },
                            { companyFromDatabase, companyFromServer -> companyFromDatabase.equivalent(companyFromServer) }
                        )
                        companyDao.delete(changeSet.delete)
                        companyDao.insert(changeSet.insert.map { it.toDbCompany() })
                        // Passing the local id keeps the row's primary key, so the selection and
                        // rights stored under companyId still point to it.
                        companyDao.update(changeSet.update.map { (companyFromDatabase, companyFromServer) -> companyFromServer.toDbCompany(id = companyFromDatabase.id) })
                        // If the previously selected company isn't a company of this account, switch to first company.
                        val newCompaniesFromDatabase = companyDao.getCompanies(getApplication<DeTouroApplication>().getCurrentAccount().name)
                        // Example: stored id 7, company 7 deleted, remaining ids [3, 5]; none
                        // matches 7, so 3 is selected. A null stored id also matches nothing and
                        // leads to the same fallback.
                        val companyId = getApplication<DeTouroApplication>().getCompanyId()
                        if (newCompaniesFromDatabase.none { it.id == companyId }) {
                            setSelectedCompanyId(newCompaniesFromDatabase.firstOrNull()?.id)
                        }
                        // An empty list has already selected null in the step above.
                        if (newCompaniesFromDatabase.isEmpty()) {
                            noCompaniesSnack.postValue(Unit)
                        }
                    }
                }
            }, {
                retryFetchCompaniesSnack.postValue(Unit)
            }))
    }

    /**
     * Updates the LiveData and the persisted value together, so a new ViewModel starts from the
     * same selection.
     */
    fun setSelectedCompanyId(companyId: Long?) {
        selectedCompanyId.postValue(companyId)
        getApplication<DeTouroApplication>().setCompanyId(companyId)
    }

    /**
     * Compares every field that toDbCompany writes, using the same enum mappings. Unknown server
     * enum values become null on both sides. A field written by toDbCompany but missing here would
     * not be refreshed when only that field changes on the server.
     */
    private fun Company.equivalent(other: de.teldetix.detouro.api.dto.Company): Boolean {
        return this.serverId == other.uid?.toLong()
                && this.email == other.email
                && this.gender == when (other.gender) {
            de.teldetix.detouro.api.dto.Company.Gender.MALE -> Company.Gender.MALE
            de.teldetix.detouro.api.dto.Company.Gender.FEMALE -> Company.Gender.FEMALE
            else -> null
        }
                && this.givenName == other.firstName
                && this.familyName == other.lastName
                && this.companyName == other.companyName
                && this.ik == other.ik
                && this.street == other.addressStreet
                && this.houseNumber == other.addressStreetNumber
                && this.zip == other.addressPostalcode
                && this.city == other.addressPlace
                && this.tradeRegister == other.tradeRegister
                && this.ustId == other.ustId
                && this.taxNumber == other.taxNumber
                && this.telephone == other.telephone
                && this.mobilephone == other.mobilePhone
                && this.fax == other.fax
                && this.bankAccountHolder == other.bankAccountOwner
                && this.iban == other.iBAN
                && this.bic == other.bIC
                && this.creditInstitution == other.bankFinancialInstitution
                && this.targetZip == other.targetPostalCode
                && this.targetRadius == other.postalCodeRadius
                && this.costBearerFilter == when (other.costbearerFilter) {
            de.teldetix.detouro.api.dto.Company.CostbearerFilter.ALL -> Company.CostBearerFilter.ALL
            de.teldetix.detouro.api.dto.Company.CostbearerFilter.BARMER_ONLY -> Company.CostBearerFilter.BARMER_ONLY
            de.teldetix.detouro.api.dto.Company.CostbearerFilter.NO_BARMER -> Company.CostBearerFilter.NO_BARMER
            else -> null
        }
                && this.billingInterval == when (other.billingIntervall) {
            de.teldetix.detouro.api.dto.Company.BillingIntervall.EVERY_DAY -> BillingInterval.EVERY_DAY
            de.teldetix.detouro.api.dto.Company.BillingIntervall.EVERY_WEEK -> BillingInterval.EVERY_WEEK
            de.teldetix.detouro.api.dto.Company.BillingIntervall.FIRST_OF_MONTH -> BillingInterval.FIRST_OF_MONTH
            de.teldetix.detouro.api.dto.Company.BillingIntervall.MIDDLE_OF_MONTH -> BillingInterval.MIDDLE_OF_MONTH
            de.teldetix.detouro.api.dto.Company.BillingIntervall.FIRST_OF_QUARTER -> BillingInterval.FIRST_OF_QUARTER
            else -> null
        }
    }

    /**
     * id is null for new rows and the existing local id for updates. user ties the row to the
     * current account name, the same key that companies and fetchCompanies query by.
     */
    private fun de.teldetix.detouro.api.dto.Company.toDbCompany(id: Long? = null): Company {
        return Company(
            id = id,
            user = getApplication<DeTouroApplication>().getCurrentAccount().name,
            serverId = this.uid?.toLong(),
            email = this.email,
            gender = when (this.gender) {
                de.teldetix.detouro.api.dto.Company.Gender.MALE -> Company.Gender.MALE
                de.teldetix.detouro.api.dto.Company.Gender.FEMALE -> Company.Gender.FEMALE
                else -> null
            },
            givenName = this.firstName,
            familyName = this.lastName,
            companyName = this.companyName,
            ik = this.ik,
            street = this.addressStreet,
            houseNumber = this.addressStreetNumber,
            zip = this.addressPostalcode,
            city = this.addressPlace,
            tradeRegister = this.tradeRegister,
            ustId = this.ustId,
            taxNumber = this.taxNumber,
            telephone = this.telephone,
            mobilephone = this.mobilePhone,
            fax = this.fax,
            bankAccountHolder = this.bankAccountOwner,
            iban = this.iBAN,
            bic = this.bIC,
            creditInstitution = this.bankFinancialInstitution,
            targetZip = this.targetPostalCode,
            targetRadius = this.postalCodeRadius,
            costBearerFilter = when (this.costbearerFilter) {
                de.teldetix.detouro.api.dto.Company.CostbearerFilter.ALL -> Company.CostBearerFilter.ALL
                de.teldetix.detouro.api.dto.Company.CostbearerFilter.BARMER_ONLY -> Company.CostBearerFilter.BARMER_ONLY
                de.teldetix.detouro.api.dto.Company.CostbearerFilter.NO_BARMER -> Company.CostBearerFilter.NO_BARMER
                else -> null
            },
            billingInterval = when (this.billingIntervall) {
                de.teldetix.detouro.api.dto.Company.BillingIntervall.EVERY_DAY -> BillingInterval.EVERY_DAY
                de.teldetix.detouro.api.dto.Company.BillingIntervall.EVERY_WEEK -> BillingInterval.EVERY_WEEK
                de.teldetix.detouro.api.dto.Company.BillingIntervall.FIRST_OF_MONTH -> BillingInterval.FIRST_OF_MONTH
                de.teldetix.detouro.api.dto.Company.BillingIntervall.MIDDLE_OF_MONTH -> BillingInterval.MIDDLE_OF_MONTH
                de.teldetix.detouro.api.dto.Company.BillingIntervall.FIRST_OF_QUARTER -> BillingInterval.FIRST_OF_QUARTER
                else -> null
            }
        )
    }

    /**
     * Works like fetchCompanies, but for the rights of one company, keyed by the local companyId.
     * The server is addressed with serverId as Int.
     */
    private fun fetchRights(companyId: Long, companyServerId: Long) {
        // Maps server action names to Right.Action. Any unlisted name becomes null.
        fun String.toDbAction(): Right.Action? {
            return when (this) {
                "StornoBids" -> Right.Action.WITHDRAW_PRICE_OFFER
                "AssignRides" -> Right.Action.ASSIGN_RIDES
                "PlaceBids" -> Right.Action.PLACE_PRICE_OFFER
                "DisplayAllKtas" -> Right.Action.DISPLAY_ALL_KTAS
                "DisplayAssignedKtas" -> Right.Action.DISPLAY_ASSIGNED_KTAS
                "EditCompany" -> Right.Action.EDIT_COMPANY
                "ViewBills" -> Right.Action.VIEW_BILLS
                "MakeOwnRide" -> Right.Action.MAKE_OWN_RIDE
                "EditEmploye" -> Right.Action.EDIT_EMPLOYEE
                "MakeAllRide" -> Right.Action.MAKE_ALL_RIDE
                else -> null
            }
        }

        // Local function so that it captures the companyId parameter of fetchRights.
        fun String.toDbRight(id: Long? = null): Right {
            return Right(
                id = id,
                companyId = companyId,
                action = this.toDbAction()
            )
        }

        disposable.add(deTouroApi.getMyCompanyRights(companyServerId.toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe({ response ->
                if (response.isSuccessful) {
                    deTouroDatabase.runInTransaction {
                        val rightsDao = deTouroDatabase.rightsDao()
                        val rightsFromDatabase = rightsDao.getRights(companyId)
                        // A null body or a null rights list counts as empty, so all stored rights
                        // of the company are deleted.
                        val rights = response.body()?.rights.orEmpty()
                        // Both sides are keyed by the action enum: stored rows by their action,
                        // server strings by their mapped action.
                        val changeSet = rightsFromDatabase.diff(rights,
                            { it.action },
                            { it.toDbAction() },
                            { rightFromDatabase, action -> rightFromDatabase.action == action.toDbAction() }
                        )
                        rightsDao.delete(changeSet.delete)
                        rightsDao.insert(changeSet.insert.map { it.toDbRight() })
                        // Keeps the stored row id, with the action recomputed from the server
                        // string.
                        rightsDao.update(changeSet.update.map { (right, action) -> action.toDbRight(id = right.id) })
                    }
                }
            }, {
                // Failures are ignored.
            }))
    }

}
