/*
 * Shows one KTA, identified by its server id, by serving Room LiveData from the local database and
 * never returning network data directly. On creation it fetches the KTA from the API and writes
 * it, along with its additional payment status history, into the database, so the LiveData fields
 * update the UI. The user actions first call the API and, only if the call succeeds, change the
 * local row through its local id. Calls that need a company go through checkCompany, which turns
 * the locally stored company id into the server company id. The loading and error fields tell the
 * UI about progress and about the failures this class maps to messages.
 */
package de.teldetix.detouro.kta

import android.app.Application
import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.switchMap
import de.teldetix.detouro.R
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.CancelOfferErrorResult
import de.teldetix.detouro.api.dto.AdditionalPaymentStatusChange as ApiAdditionalPaymentStatusChange
import de.teldetix.detouro.api.dto.Kta as ApiKta
import de.teldetix.detouro.app.DeTouroApplication
import de.teldetix.detouro.db.DeTouroDatabase
import de.teldetix.detouro.db.dto.AdditionalPaymentStatus
import de.teldetix.detouro.db.dto.AdditionalPaymentStatusChange
import de.teldetix.detouro.db.dto.BillingInterval
import de.teldetix.detouro.db.dto.Kta
import de.teldetix.detouro.db.dto.MedicalEquipment
import de.teldetix.detouro.db.dto.TransportIntervalUnit
import de.teldetix.detouro.db.dto.TransportVehicle
import de.teldetix.detouro.db.dto.WaitingPeriod
import de.teldetix.detouro.util.getCompanyId
import de.teldetix.detouro.util.jsonErrorBody
import de.teldetix.detouro.util.map
import de.teldetix.detouro.util.now
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * serverKtaId is the id the API uses; the database row has its own local id, which ktaId exposes
 * once the row has been loaded.
 */
class KtaDetailViewModel(application: Application, private val serverKtaId: Long) : AndroidViewModel(application) {

    companion object {
        private val TAG = KtaDetailViewModel::class.java.simpleName

        /**
         * Error code looked for in the error body of a failed cancelOffer call; it is the only
         * failure that withdrawPriceOffer turns into an error for the UI.
         */
        private const val EXPIRATION_DATE_TO_CLOSE_ERROR = "ExpirationDateTooClose"
    }

    /**
     * Holds every subscription made here so onCleared can dispose them together; a response that
     * arrives after that is dropped and writes nothing.
     */
    private val disposable = CompositeDisposable()

    /**
     * Set by the inject call in init; it is lateinit, so using it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var api: DeTouroApi

    @Inject
    lateinit var database: DeTouroDatabase

    /**
     * Row from the database for serverKtaId; null until the first API refresh has inserted it.
     */
    val kta: LiveData<Kta?>
    /**
     * Local primary key of the row, used by every DAO call that changes it; null while the row is
     * missing.
     */
    val ktaId: LiveData<Long?>
    /**
     * History rows for the current local id; they are queried again whenever ktaId changes.
     */
    val additionalPaymentStatusChanges: LiveData<List<AdditionalPaymentStatusChange>>

    /**
     * True while an accept, decline or withdraw call is running; every branch of those calls sets
     * it back to false.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Posted when no company is stored locally, or when a withdrawal fails because the expiration
     * date is too close.
     */
    val error = MutableLiveData<Error>()

    /**
     * Pair of string resources, title and message, that the UI shows for an error.
     */
    data class Error(@StringRes val titleResId: Int, @StringRes val messageResId: Int)

    init {
        // Injection must come first, because the next lines read database.
        getApplication<DeTouroApplication>().authRequiredApiComponent.inject(this)

        kta = database.ktaDao().getKtaByServerIdAsLiveData(serverKtaId) as LiveData<Kta?>
        ktaId = kta.map { it?.id }
        // With a null id the lambda returns null, and switchMap then emits nothing rather than
        // querying with a missing key.
        additionalPaymentStatusChanges = switchMap(ktaId) { it?.let { database.additionalPaymentStatusChangeDao().getByKtaIdAsLiveData(it) } }

        // Refresh runs only once a server company id is known; without a local company,
        // checkCompany posts an error and nothing is fetched.
        checkCompany { apiCompanyId ->
            disposable.add(api.getKta(apiCompanyId.toInt(), serverKtaId.toInt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe({ response ->
                        if (response.isSuccessful) {
                            // A failed response or an empty body leaves the database as it was, so
                            // the screen keeps showing the last stored data.
                            response.body()?.let { apiKta ->
                                database.runInTransaction {
                                    val ktaDao = database.ktaDao()
                                    // Lookup by server id decides whether to insert or update, so
                                    // repeated refreshes do not create duplicate rows.
                                    val existingKta = ktaDao.findKtaByServerId(serverKtaId)

                                    // insert a new kta or update the existing one, keeping its local id
                                    val ktaId = when (existingKta) {
                                        // Insert returns the new local row id, which the history
                                        // rows below are linked to.
                                        null -> ktaDao.insert(toDbKta(apiKta))
                                        else -> {
                                            ktaDao.update(update(existingKta, apiKta))
                                            // A row read from the database always has its id, so
                                            // the assertion holds here.
                                            existingKta.id!!
                                        }
                                    }

                                    val additionalPaymentStatusChangeDao = database.additionalPaymentStatusChangeDao()

                                    // The stored history is replaced as a whole: old rows are
                                    // deleted and the server's list is inserted. If the server
                                    // sends no history, the KTA ends up with none.
                                    additionalPaymentStatusChangeDao.deleteByKtaIds(listOf(ktaId))

                                    // Each change is tied to the local ktaId, not to the server
                                    // id.
                                    apiKta.additionalPaymentStatusHistory?.map { toDbAdditionalPaymentStatusChange(it, ktaId) }?.let {
                                        additionalPaymentStatusChangeDao.insert(it)
                                    }
                                }
                            }
                        }
                    }, {
                        // Network and database errors are only logged; loading and error stay
                        // unchanged.
                        Log.e(TAG, "failed to load kta", it)
                    }))
        }
    }

    override fun onCleared() {
        disposable.dispose()
    }

    /**
     * Marks the KTA on the server, then sets the local flag only if the call succeeded. No company
     * check is needed for this call.
     */
    fun bookmark() {
        disposable.add(api.setMarkKta(serverKtaId.toInt(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        // Needs ktaId to already hold the local id; a null value throws here on
                        // the computation thread.
                        database.ktaDao().bookmarkKta(ktaId.value!!)
                        Log.i(TAG, "bookmarked kta")
                    } else {
                        Log.e(TAG, "failed to bookmark kta")
                    }
                }, {
                    Log.e(TAG, "failed to bookmark kta", it)
                }))
    }

    /**
     * Mirror of bookmark: clears the mark on the server, then locally on success.
     */
    fun unbookmark() {
        disposable.add(api.setMarkKta(serverKtaId.toInt(), false)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        database.ktaDao().unbookmarkKta(ktaId.value!!)
                        Log.i(TAG, "unbookmarked kta")
                    } else {
                        Log.e(TAG, "failed to unbookmark kta")
                    }
                }, {
                    Log.e(TAG, "failed to unbookmark kta", it)
                }))
    }

    /**
     * Accepts the contract invitation on behalf of the current company and stores the acceptance
     * time from now() in the local row.
     */
    fun acceptContractInvitation() {
        checkCompany { apiCompanyId ->
            loading.postValue(true)
            disposable.add(api.acceptContractInvitation(serverKtaId.toInt(), apiCompanyId.toInt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe({ response ->
                        if (response.isSuccessful) {
                            database.ktaDao().acceptContractInvitation(ktaId.value!!, now())

                        } else {
                            Log.e(TAG, "failed to accept contract invitation")
                        }
                        // Cleared after both the success and the failure branch, so the UI does
                        // not stay in its loading state.
                        loading.postValue(false)
                    }, {
                        loading.postValue(false)
                        Log.e(TAG, "failed to accept contract invitation", it)
                    }))
        }
    }

    /**
     * Declines the invitation for the current company; the local row is changed only if the server
     * accepts the call.
     */
    fun declineInvitation() {
        checkCompany { apiCompanyId ->
            loading.postValue(true)
            disposable.add(api.declineInvitation(serverKtaId.toInt(), apiCompanyId.toInt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe({ response ->
                        if (response.isSuccessful) {
                            database.ktaDao().declineInvitation(ktaId.value!!)
                        } else {
                            Log.e(TAG, "failed to decline invitation")
                        }
                        loading.postValue(false)
                    }, {
                        loading.postValue(false)
                        Log.e(TAG, "failed to decline invitation", it)
                    }))
        }
    }

    /**
     * Withdraws the company's price offer. On failure, the error body is read to find out why.
     */
    fun withdrawPriceOffer() {
        checkCompany { apiCompanyId ->
            loading.postValue(true)
            disposable.add(api.cancelOffer(serverKtaId.toInt(), apiCompanyId.toInt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe({ response ->
                        if (response.isSuccessful) {
                            database.ktaDao().withdrawPriceOffer(ktaId.value!!)
                        } else {
                            // Parses the JSON error body into CancelOfferErrorResult; this can
                            // yield null, which the check below allows for.
                            val errorResult = response.jsonErrorBody<CancelOfferErrorResult>()

                            when {
                                // Comparing with true treats a null result or a null error list as
                                // no match. Any other error code only clears loading.
                                errorResult?.errors?.contains(EXPIRATION_DATE_TO_CLOSE_ERROR) == true -> {
                                    error.postValue(Error(R.string.kta_details_expiration_date_to_close_title, R.string.kta_details_expiration_date_to_close_message))
                                }
                            }
                        }
                        loading.postValue(false)
                    }, {
                        loading.postValue(false)
                        Log.e(TAG, "failed to cancel priceoffer", it)
                    }))
        }
    }

    /**
     * Reads the local company id from the application. If there is none, it posts the no-company
     * error and never calls onCompanyExists. Otherwise it looks up the server company id on the
     * computation scheduler and calls back on the main thread.
     */
    private fun checkCompany(onCompanyExists: (Long) -> Unit) {
        getApplication<DeTouroApplication>().getCompanyId()?.let { companyId ->
            disposable.add(database.companyDao().getServerCompanyId(companyId)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { serverCompanyId -> onCompanyExists(serverCompanyId) })
        } ?: run {
            error.postValue(Error(R.string.kta_details_no_company_title, R.string.kta_details_no_company_message))
        }
    }


    /**
     * Builds a new row from the API object. The arguments are positional and must follow the Kta
     * constructor's order. The first argument, the local id, is null, so insert assigns it. Each
     * price goes through toString before BigDecimal, so the BigDecimal takes the printed decimal:
     * a Double 0.1 becomes 0.1, while BigDecimal(0.1) would carry the full binary expansion.
     */
    private fun toDbKta(apiKta: ApiKta) = Kta(
            null,
            apiKta.uid?.toLong(),
            null,
            apiKta.number,
            apiKta.status?.toDbStatus(),
            apiKta.insuredName,
            apiKta.insuredFirstname,
            apiKta.insuredPhone,
            apiKta.costbearerName,
            apiKta.publishedDateTime,
            apiKta.expirationDate,
            apiKta.assignedAt,
            apiKta.startDate,
            apiKta.endDate,
            apiKta.startPlaceName,
            apiKta.startplaceStreet,
            apiKta.startplacePostalcode,
            apiKta.startplacePlace,
            apiKta.startLat,
            apiKta.startLng,
            apiKta.destinationPlaceName,
            apiKta.destinationplaceStreet,
            apiKta.destinationplacePostalcode,
            apiKta.destinationplacePlace,
            apiKta.destinationLat,
            apiKta.destinationLng,
            apiKta.estimatedDistance?.roundToInt(),
            apiKta.numberOfRides,
            apiKta.rideType?.toDbRideType(),
            apiKta.isDirectInvite,
            apiKta.isContractInvite,
            apiKta.transportVehicle?.toDbTransportVehicle(),
            apiKta.transportFrequencyValue,
            apiKta.transportFrequency?.toDbTransportIntervalUnit(),
            apiKta.transportFixedWeekDays,
            apiKta.transportComment,
            apiKta.medicalEquipment?.toDbMedicalEquipment(),
            apiKta.medicalEquipmentOther,
            apiKta.waitingSituation?.toDbWaitingPeriod(),
            apiKta.waitingTimeHours?.toInt(),
            apiKta.waitingTimeMinutes?.toInt(),
            apiKta.waitingTimeComment,
            apiKta.viewed,
            apiKta.marked,

            apiKta.invite?.contractPrice?.let { BigDecimal(it.toString()) },
            apiKta.invite?.timestamp,
            apiKta.invite?.contractVat?.toDbInvitationVat(),
            apiKta.invite?.declined,

            apiKta.priceOffer?.price?.let { BigDecimal(it.toString()) },
            apiKta.priceOffer?.priceOfferTimestamp,
            apiKta.priceOffer?.valueAddedTaxType?.toDbPriceOfferVat(),
            apiKta.priceOffer?.priceWithdrawn,

            apiKta.gKZ,
            apiKta.minimumBillingInterval?.toDbBillingInterval(),
            apiKta.completedSignaturesNumber,
            apiKta.additionalPaymentStatus?.toDbAdditionalPaymentStatus(),
            apiKta.additionalPaymentPrice?.let { BigDecimal(it.toString()) }
    )

    /**
     * Overwrites the API-backed fields of the existing row in place and returns that same object,
     * so its local id and any fields not assigned here are kept. A field missing from the API
     * response becomes null here.
     */
    private fun update(dbKta: Kta, apiKta: ApiKta) = dbKta.also {
        dbKta.ktaNumber = apiKta.number

        dbKta.status = apiKta.status?.toDbStatus()

        dbKta.insurantFamilyName = apiKta.insuredName
        dbKta.insurantGivenName = apiKta.insuredFirstname
        dbKta.insurantPhone = apiKta.insuredPhone
        dbKta.costBearer = apiKta.costbearerName

        dbKta.publishDate = apiKta.publishedDateTime
        dbKta.expirationDate = apiKta.expirationDate
        dbKta.assignDate = apiKta.assignedAt
        dbKta.startDate = apiKta.startDate
        dbKta.endDate = apiKta.endDate

        dbKta.originName = apiKta.startPlaceName
        dbKta.originStreet = apiKta.startplaceStreet
        dbKta.originZip = apiKta.startplacePostalcode
        dbKta.originCity = apiKta.startplacePlace
        dbKta.originLatitude = apiKta.startLat
        dbKta.originLongitude = apiKta.startLng

        dbKta.destinationName = apiKta.destinationPlaceName
        dbKta.destinationStreet = apiKta.destinationplaceStreet
        dbKta.destinationZip = apiKta.destinationplacePostalcode
        dbKta.destinationCity = apiKta.destinationplacePlace
        dbKta.destinationLatitude = apiKta.destinationLat
        dbKta.destinationLongitude = apiKta.destinationLng

        // roundToInt rounds ties towards positive infinity, so 12.5 is stored as 13; a NaN
        // distance would throw.
        dbKta.estimatedDistance = apiKta.estimatedDistance?.roundToInt()
        dbKta.numberOfRides = apiKta.numberOfRides
        dbKta.rideType = apiKta.rideType?.toDbRideType()

        dbKta.isDirectInvitation = apiKta.isDirectInvite
        dbKta.isContractInvitation = apiKta.isContractInvite
        dbKta.transportVehicle = apiKta.transportVehicle?.toDbTransportVehicle()
        dbKta.transportInterval = apiKta.transportFrequencyValue
        dbKta.transportIntervalUnit = apiKta.transportFrequency?.toDbTransportIntervalUnit()
        dbKta.transportFixDays = apiKta.transportFixedWeekDays
        dbKta.transportComment = apiKta.transportComment
        dbKta.medicalEquipment = apiKta.medicalEquipment?.toDbMedicalEquipment()
        dbKta.medicalEquipmentOther = apiKta.medicalEquipmentOther
        dbKta.waitingPeriod = apiKta.waitingSituation?.toDbWaitingPeriod()
        dbKta.waitingPeriodHours = apiKta.waitingTimeHours?.toInt()
        dbKta.waitingPeriodMinutes = apiKta.waitingTimeMinutes?.toInt()
        dbKta.waitingPeriodComment = apiKta.waitingTimeComment

        dbKta.viewed = apiKta.viewed
        dbKta.marked = apiKta.marked

        // If the response has no invite, all four invitation fields are cleared.
        dbKta.invitationPrice = apiKta.invite?.contractPrice?.let { BigDecimal(it.toString()) }
        dbKta.invitationDate = apiKta.invite?.timestamp
        dbKta.invitationVat = apiKta.invite?.contractVat?.toDbInvitationVat()
        dbKta.invitationDeclined = apiKta.invite?.declined

        // Likewise, a missing price offer clears all four offer fields.
        dbKta.priceOffer = apiKta.priceOffer?.price?.let { BigDecimal(it.toString()) }
        dbKta.priceOfferDate = apiKta.priceOffer?.priceOfferTimestamp
        dbKta.priceOfferVat = apiKta.priceOffer?.valueAddedTaxType?.toDbPriceOfferVat()
        dbKta.priceOfferWithdrawn = apiKta.priceOffer?.priceWithdrawn

        dbKta.gkz = apiKta.gKZ
        dbKta.minimumBillingInterval = apiKta.minimumBillingInterval?.toDbBillingInterval()
        dbKta.completedSignaturesNumber = apiKta.completedSignaturesNumber
        dbKta.additionalPaymentStatus = apiKta.additionalPaymentStatus?.toDbAdditionalPaymentStatus()
        dbKta.additionalPaymentPrice = apiKta.additionalPaymentPrice?.let { BigDecimal(it.toString()) }
    }

    /**
     * These mappers use an exhaustive when expression, so if an API enum gains a constant,
     * compilation fails until the new constant is mapped.
     */
    private fun ApiKta.Status.toDbStatus() = when (this) {
        ApiKta.Status.ASSIGNED -> Kta.Status.ASSIGNED
        ApiKta.Status.DUE -> Kta.Status.DUE
        ApiKta.Status.RUNNING -> Kta.Status.RUNNING
        ApiKta.Status.COMPLETED -> Kta.Status.COMPLETED
        ApiKta.Status.CANCELED -> Kta.Status.CANCELED
    }

    private fun ApiKta.RideType.toDbRideType() = when (this) {
        // The API and database names differ: ROUND_TRIP is stored as TO_AND_BACK, TO_DESTINATION
        // as TO and FROM_DESTINATION as BACK.
        ApiKta.RideType.ROUND_TRIP -> Kta.RideType.TO_AND_BACK
        ApiKta.RideType.TO_DESTINATION -> Kta.RideType.TO
        ApiKta.RideType.FROM_DESTINATION -> Kta.RideType.BACK
    }

    private fun ApiKta.TransportVehicle.toDbTransportVehicle() = when (this) {
        ApiKta.TransportVehicle.NOTARZTWAGEN -> TransportVehicle.NOTARZT_WAGEN
        ApiKta.TransportVehicle.NOTARZTEINSATZFAHRZEUG -> TransportVehicle.NOTARZT_EINSATZFAHRZEUG
        ApiKta.TransportVehicle.RETTUNGSWAGEN -> TransportVehicle.RETTUNGS_WAGEN
        ApiKta.TransportVehicle.KRANKENTRANSPORTWAGEN -> TransportVehicle.KRANKEN_TRANSPORT_WAGEN
        ApiKta.TransportVehicle.TAXI -> TransportVehicle.TAXI
        ApiKta.TransportVehicle.MIETWAGEN -> TransportVehicle.MIET_WAGEN
        ApiKta.TransportVehicle.BEHINDERUNGSGERECHTES_FAHRZEUG -> TransportVehicle.BEHINDERUNGS_GERECHTES_FAHRZEUG
        ApiKta.TransportVehicle.PRIMRTRANSPORT_LUFT -> TransportVehicle.PRIMAER_TRANSPORT_LUFT
        ApiKta.TransportVehicle.SEKUNDRTRANSPORT_LUFT -> TransportVehicle.SEKUNDAER_TRANSPORT_LUFT
        ApiKta.TransportVehicle.SONSTIGES_TRANSPORTMITTEL -> TransportVehicle.SONSTIGES_TRANSPORTMITTEL
        ApiKta.TransportVehicle.TAXI_MIETWAGEN -> TransportVehicle.TAXI_MIETWAGEN
    }

    private fun ApiKta.TransportFrequency.toDbTransportIntervalUnit() = when (this) {
        ApiKta.TransportFrequency.NONE -> TransportIntervalUnit.NONE
        ApiKta.TransportFrequency.WEEKLY -> TransportIntervalUnit.WEEKLY
        ApiKta.TransportFrequency.MONTHLY -> TransportIntervalUnit.MONTHLY
    }

    private fun ApiKta.MedicalEquipment.toDbMedicalEquipment() = when (this) {
        ApiKta.MedicalEquipment.EINZELPERSONENTRANSPORT_SITZEND -> MedicalEquipment.EINZEL_PERSONEN_TRANSPORT_SITZEND
        ApiKta.MedicalEquipment.TRAGESTUHL -> MedicalEquipment.TRAGESTUHL
        ApiKta.MedicalEquipment.ROLLSTUHL_NICHT_UMSETZBAR -> MedicalEquipment.ROLLSTUHL_NICHT_UMSETZBAR
        ApiKta.MedicalEquipment.SONSTIGE -> MedicalEquipment.SONSTIGE
    }

    private fun ApiKta.WaitingSituation.toDbWaitingPeriod() = when (this) {
        ApiKta.WaitingSituation.NO -> WaitingPeriod.NO
        ApiKta.WaitingSituation.YES -> WaitingPeriod.YES
        ApiKta.WaitingSituation.UNKNOWN -> WaitingPeriod.UNKNOWN
    }

    /**
     * Invitation VAT arrives as a Double and is matched by equality: 19.0 gives NINETEEN. Any
     * other rate, such as 16.0, gives null, so no VAT is stored.
     */
    private fun Double.toDbInvitationVat() = when (this) {
        19.toDouble() -> Kta.Vat.NINETEEN
        7.toDouble() -> Kta.Vat.SEVEN
        0.toDouble() -> Kta.Vat.ZERO
        else -> null
    }

    /**
     * Price offer VAT arrives as an Int and uses the same three rates; any other rate also maps to
     * null.
     */
    private fun Int.toDbPriceOfferVat() = when (this) {
        19 -> Kta.Vat.NINETEEN
        7 -> Kta.Vat.SEVEN
        0 -> Kta.Vat.ZERO
        else -> null
    }

    private fun ApiKta.MinimumBillingInterval.toDbBillingInterval() = when (this) {
        ApiKta.MinimumBillingInterval.EVERY_DAY -> BillingInterval.EVERY_DAY
        ApiKta.MinimumBillingInterval.EVERY_WEEK -> BillingInterval.EVERY_WEEK
        ApiKta.MinimumBillingInterval.FIRST_OF_MONTH -> BillingInterval.FIRST_OF_MONTH
        ApiKta.MinimumBillingInterval.MIDDLE_OF_MONTH -> BillingInterval.MIDDLE_OF_MONTH
        ApiKta.MinimumBillingInterval.FIRST_OF_QUARTER -> BillingInterval.FIRST_OF_QUARTER
    }

    private fun ApiKta.AdditionalPaymentStatus.toDbAdditionalPaymentStatus() = when (this) {
        ApiKta.AdditionalPaymentStatus.FREE -> AdditionalPaymentStatus.FREE
        ApiKta.AdditionalPaymentStatus.FIRST_AND_LAST -> AdditionalPaymentStatus.FIRST_AND_LAST
        ApiKta.AdditionalPaymentStatus.ALL -> AdditionalPaymentStatus.ALL
    }

    /**
     * Builds one history row with a null local id, which the insert assigns, linked to the KTA's
     * local id.
     */
    private fun toDbAdditionalPaymentStatusChange(apiChange: ApiAdditionalPaymentStatusChange, ktaId: Long) = AdditionalPaymentStatusChange(
            null,
            ktaId,
            apiChange.timestamp,
            apiChange.oldStatus?.toDbAdditionalPaymentStatus(),
            apiChange.newStatus?.toDbAdditionalPaymentStatus()
    )

    /**
     * The API has separate enums for the old and the new status, so each needs its own mapper to
     * the same database enum.
     */
    private fun ApiAdditionalPaymentStatusChange.OldStatus.toDbAdditionalPaymentStatus() = when (this) {
        ApiAdditionalPaymentStatusChange.OldStatus.FREE -> AdditionalPaymentStatus.FREE
        ApiAdditionalPaymentStatusChange.OldStatus.FIRST_AND_LAST -> AdditionalPaymentStatus.FIRST_AND_LAST
        ApiAdditionalPaymentStatusChange.OldStatus.ALL -> AdditionalPaymentStatus.ALL
    }

    private fun ApiAdditionalPaymentStatusChange.NewStatus.toDbAdditionalPaymentStatus() = when (this) {
        ApiAdditionalPaymentStatusChange.NewStatus.FREE -> AdditionalPaymentStatus.FREE
        ApiAdditionalPaymentStatusChange.NewStatus.FIRST_AND_LAST -> AdditionalPaymentStatus.FIRST_AND_LAST
        ApiAdditionalPaymentStatusChange.NewStatus.ALL -> AdditionalPaymentStatus.ALL
    }
}
