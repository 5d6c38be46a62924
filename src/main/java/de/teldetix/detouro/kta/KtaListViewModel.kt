/*
 * Keeps the stored list of Kta rows for one list type in step with the server and shows it to the
 * UI as a paged list. The paged list reads from the database, so server data reaches the screen by
 * being written there. refresh() fetches server page 1 with the current filter and reconciles it
 * with the stored rows, while the boundary callback fetches page 1 when nothing is stored and
 * later pages when the user reaches the end. A shared refreshing flag drives the empty message and
 * keeps page loads from starting during a refresh. Private mapping extensions at the bottom turn
 * server objects into database rows, and markAsRead tells the server about a viewed row before
 * flagging it locally.
 */
package de.teldetix.detouro.kta

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.FilterRule
import de.teldetix.detouro.api.dto.GetKta
import de.teldetix.detouro.api.dto.Ktatype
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
import de.teldetix.detouro.dto.Filter
import de.teldetix.detouro.util.combineLatest
import de.teldetix.detouro.util.diff
import de.teldetix.detouro.util.formatFilterDate
import de.teldetix.detouro.util.getCompanyId
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * type is fixed for the view model's life. It picks both the stored rows that are shown and the
 * server list that is requested, and every row written here is stamped with it.
 */
class KtaListViewModel(application: Application, val type: Kta.Type) : AndroidViewModel(application) {
    companion object {
        /**
         * Serves as both the local paged list's page size and the server's page size. The page
         * number arithmetic in onItemAtEndLoaded holds only while the two are equal.
         */
        private const val PAGE_SIZE = 20
        internal val TAG = KtaListViewModel::class.java.simpleName
    }

    /**
     * Filled by the inject call in init. Reading either injected field before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var deTouroApi: DeTouroApi

    @Inject
    lateinit var deTouroDatabase: DeTouroDatabase

    /**
     * Holds every subscription the view model starts. onCleared disposes it, which cancels pending
     * requests and the database writes chained after them.
     */
    private val disposable = CompositeDisposable()

    /**
     * SerialDisposable.set disposes the previous subscription, so a new refresh cancels one still
     * in flight. Adding it to the composite lets onCleared cancel it as well.
     */
    private val refreshDisposable = SerialDisposable().also { disposable.add(it) }

    /**
     * Backed by a database data source for this type. Rows inserted, updated or deleted by the
     * network code reach observers through this list.
     */
    val ktas: LiveData<PagedList<Kta>>

    /**
     * Set with postValue from background threads, and the value is delivered on the main thread.
     * Reading value right after a post can therefore still return the old state.
     */
    val refreshing = MutableLiveData<Boolean>()

    /**
     * Rows the last refresh kept for their unsynced signatures although page 1 did not list them.
     * They are not part of the server's pages, so the next page number leaves them out.
     */
    private var keptKtaCount = 0

    /**
     * Assigning a value that equals the current one does nothing. Any change, including null,
     * starts a refresh, and null sends an empty rule list.
     */
    var filter: Filter? = null
        set(value) {
            if (value != field) {
                field = value
                refresh()
            }
        }

    /**
     * True when the loaded list is empty and no refresh is marked as running.
     */
    val showEmptyMessage: LiveData<Boolean>

    init {
        // Must run before the database is first touched on the next statement, because both
        // injected fields are lateinit.
        getApplication<DeTouroApplication>().authRequiredApiComponent.inject(this)

        val dataSourceFactory = deTouroDatabase
                .ktaDao()
                .getKtasByTypeAsDataSourceFactory(type)

        // The boundary callback is the only place that loads further server pages. The builder
        // itself reads nothing from the network.
        ktas = LivePagedListBuilder<Int, Kta>(dataSourceFactory, PAGE_SIZE)
                .setBoundaryCallback(BoundaryCallback())
                .build()

        showEmptyMessage = combineLatest(ktas, refreshing) { pagedList, loading ->
            pagedList.isEmpty() && !loading
        }

        // Runs once at construction. The filter is still null at this point, so page 1 is
        // requested without rules.
        refresh()
    }

    /**
     * Disposing the composite also disposes refreshDisposable, because that disposable was added
     * to it.
     */
    override fun onCleared() {
        disposable.dispose()
    }

    /**
     * Marks refreshing, maps the app's company id to the server company id, then asks for server
     * page 1 with the current filter rules. A successful response is reconciled into the database.
     * requireNotNull runs while the chain is being built, so a missing company id throws out of
     * this call rather than reaching the error handler.
     */
    fun refresh() {
        refreshing.postValue(true)
        refreshDisposable.set(deTouroDatabase
                .companyDao()
                .getServerCompanyId(requireNotNull(getApplication<DeTouroApplication>().getCompanyId()))
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .flatMap { serverId ->
                    deTouroApi.getAllKtas(type.toApiKtaType(), GetKta(1, PAGE_SIZE, null, null, filter?.toFilterRules()
                            ?: emptyList(), null, serverId.toInt()))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        // Deletes, inserts, updates and history replacement all run in one
                        // transaction, so either every change applies or none does.
                        deTouroDatabase.runInTransaction {
                            val ktaDao = deTouroDatabase.ktaDao()

                            val existingKtas = ktaDao.getKtasByType(type)
                            // A null body is treated as an empty server list. The diff then marks
                            // every stored row of this type for deletion, except rows that are
                            // kept for their signatures.
                            val serverKtas = response.body()?.ktas ?: emptyList()

                            // Pairs stored rows with server rows by comparing the stored serverId
                            // with the server uid as a Long. The result is split into delete
                            // (stored rows), insert (server rows) and update (pairs of stored row
                            // and server row).
                            val diff = existingKtas.diff(serverKtas, {
                                it.serverId
                            }, {
                                it.uid?.toLong()
                            })

                            with(diff) {
                                // delete gone ktas
                                val newIds = with(ktaDao) {
                                    val ktasWithNotSyncedSignatures = getKtasWithNotSyncedSignaturesByType(type) // ktas with signatures not yet synced are kept
                                    // Example: if 5 stored rows are gone from page 1 and 2 of them
                                    // have unsynced signatures, keptKtaCount becomes 2 and 3 rows
                                    // are deleted. The count changes only on a successful
                                    // response.
                                    keptKtaCount = delete.intersect(ktasWithNotSyncedSignatures).size
                                    delete(delete.subtract(ktasWithNotSyncedSignatures).toList())
                                    // The returned ids are looked up by the server row's position
                                    // in insert when its payment history is linked below.
                                    val ids = insert(insert.map { it.toDbDto() })
                                    // Passing the stored id makes the new row replace the existing
                                    // one rather than add a second copy.
                                    update(update.map { it.second.toDbDto(it.first.id) })
                                    ids
                                }
                                with(deTouroDatabase.additionalPaymentStatusChangeDao()) {
                                    // Each newly inserted row's history entries are tied to the id
                                    // generated for it. Rows with a null history add nothing.
                                    insert(insert.mapNotNull { kta -> kta.additionalPaymentStatusHistory?.map { it.toDbDto(newIds[insert.indexOf(kta)]) } }.flatten())
                                    // The history of updated rows is replaced rather than merged:
                                    // every old entry is deleted, then the server's entries are
                                    // inserted. Pairs whose stored id is null are skipped here.
                                    deleteByKtaIds(update.mapNotNull { it.first.id })
                                    insert(update.mapNotNull { kta -> kta.second.additionalPaymentStatusHistory?.map { it.toDbDto(kta.first.id!!) } }.flatten())
                                }
                            }
                        }
                        // Cleared only after the transaction returns, so the empty message cannot
                        // show while the rows are being rewritten.
                        refreshing.postValue(false)
                    } else {
                        // An unsuccessful HTTP response leaves the database untouched and logs
                        // nothing.
                        refreshing.postValue(false)
                    }
                }, {
                    // Covers failures in the company id lookup, the request or the database
                    // transaction. None of the transaction's changes are kept when it throws.
                    refreshing.postValue(false)
                    Log.e(TAG, "failed to get kta list", it)
                })
        )
    }

    /**
     * Reports the row as viewed to the server first. The local row is marked read only after a
     * successful response, so a failed request leaves it unread. Both subscriptions live until
     * they finish or the view model is cleared.
     */
    fun markAsRead(ktaServerId: Long, ktaId: Long) {
        disposable.add(deTouroApi.setKtaViewed(ktaServerId.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        // A database failure here is only logged, so server and local state can
                        // then differ until the next refresh rewrites the row.
                        Completable.fromAction {
                            deTouroDatabase.ktaDao().markAsRead(ktaId)
                        }
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        {},
                                        {
                                            // The server has already recorded the view at this
                                            // point, so only the local flag is missing.
                                            Log.e(TAG, "failed to save viewed in database", it)
                                        }
                                )
                    }
                }, {
                    // A network or HTTP-layer error leaves both the server and the local row as
                    // they were.
                    Log.e(TAG, "failed to mark kta as read", it)
                })
        )
    }

    /**
     * Turns each set filter field into one server rule, so a filter with every field null gives an
     * empty list. Range bounds are inclusive, using GE for from and LE for to. Example:
     * minDistance 10 and maxDistance 50 give two ESTIMATED_DISTANCE rules, GE "10" and LE "50".
     */
    internal fun Filter.toFilterRules(): List<FilterRule> =
            mutableListOf<FilterRule>().apply {
                // Ride types other than the two handled here add no ride type rule.
                if (rideType == Filter.RideType.TO_AND_BACK_RIDES) {
                    add(FilterRule(
                            field = FilterRule.Field.RIDE_TYPE_UID,
                            op = FilterRule.Op.EQ,
                            data = listOf("3")
                    ))
                } else if (rideType == Filter.RideType.SINGLE_RIDES) {
                    // CN with two values, unlike the single-value EQ used for to-and-back rides.
                    add(FilterRule(
                            field = FilterRule.Field.RIDE_TYPE_UID,
                            op = FilterRule.Op.CN,
                            data = listOf("1", "2")
                    ))
                }
                if (originZip != null) {
                    add(FilterRule(
                            field = FilterRule.Field.STARTPLACE_POSTALCODE,
                            op = FilterRule.Op.EQ,
                            data = listOf(originZip)
                    ))
                }
                if (destinationZip != null) {
                    add(FilterRule(
                            field = FilterRule.Field.DESTINATIONPLACE_POSTALCODE,
                            op = FilterRule.Op.EQ,
                            data = listOf(destinationZip)
                    ))
                }
                // The radius is converted with toInt and then sent as text.
                if (radius != null) {
                    add(FilterRule(
                            field = FilterRule.Field.AREA,
                            op = FilterRule.Op.EQ,
                            data = listOf(radius.toInt().toString())
                    ))
                }
                // Each end of the start date range is added on its own, so a range with only one
                // end set still filters on that end.
                if (startDateRange?.from != null) {
                    add(FilterRule(
                            field = FilterRule.Field.START_DATE,
                            op = FilterRule.Op.GE,
                            data = listOf(startDateRange.from.formatFilterDate())
                    ))
                }
                if (startDateRange?.to != null) {
                    add(FilterRule(
                            field = FilterRule.Field.START_DATE,
                            op = FilterRule.Op.LE,
                            data = listOf(startDateRange.to.formatFilterDate())
                    ))
                }
                // Handled the same way as the start range, but on END_DATE.
                if (endDateRange?.from != null) {
                    add(FilterRule(
                            field = FilterRule.Field.END_DATE,
                            op = FilterRule.Op.GE,
                            data = listOf(endDateRange.from.formatFilterDate())
                    ))
                }
                if (endDateRange?.to != null) {
                    add(FilterRule(
                            field = FilterRule.Field.END_DATE,
                            op = FilterRule.Op.LE,
                            data = listOf(endDateRange.to.formatFilterDate())
                    ))
                }
                if (minDistance != null) {
                    add(FilterRule(
                            field = FilterRule.Field.ESTIMATED_DISTANCE,
                            op = FilterRule.Op.GE,
                            data = listOf(minDistance.toInt().toString())
                    ))
                }
                if (maxDistance != null) {
                    add(FilterRule(
                            field = FilterRule.Field.ESTIMATED_DISTANCE,
                            op = FilterRule.Op.LE,
                            data = listOf(maxDistance.toInt().toString())
                    ))
                }
            }

    /**
     * COMPLETED maps to the API constant COMPLETEDS. Any Kta.Type not listed throws
     * IllegalArgumentException, which surfaces when refresh() or either boundary callback builds
     * its request.
     */
    internal fun Kta.Type.toApiKtaType(): Ktatype =
            when (this) {
                Kta.Type.ALL -> Ktatype.ALL
                Kta.Type.INTERESTING -> Ktatype.INTERESTING
                Kta.Type.BID_PLACED -> Ktatype.BID_PLACED
                Kta.Type.ASSIGNED -> Ktatype.ASSIGNED
                Kta.Type.COMPLETED -> Ktatype.COMPLETEDS
                Kta.Type.NOT_WON -> Ktatype.NOT_WON
                else -> throw IllegalArgumentException()
            }

    /**
     * Called by the paged list when the stored list for this type runs out at either end. Its
     * subscriptions go into the shared composite, so a later refresh does not cancel them.
     */
    internal inner class BoundaryCallback : PagedList.BoundaryCallback<Kta>() {
        /**
         * Fires when the data source holds no rows of this type. It fetches page 1 and inserts the
         * rows directly, without a diff, because there is nothing stored to reconcile against. It
         * is skipped while refreshing is true.
         */
        override fun onZeroItemsLoaded() {
            if (refreshing.value != true) {
                refreshing.postValue(true)
                disposable.add(deTouroDatabase
                        .companyDao()
                        .getServerCompanyId(requireNotNull(getApplication<DeTouroApplication>().getCompanyId()))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(Schedulers.io())
                        .flatMap { serverId ->
                            deTouroApi.getAllKtas(type.toApiKtaType(), GetKta(1, PAGE_SIZE, null, null, filter?.toFilterRules()
                                    ?: emptyList(), null, serverId.toInt()))
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe({
                            // Cleared before the response is examined, so the flag resets for HTTP
                            // errors and null bodies too.
                            refreshing.postValue(false)
                            if (it.isSuccessful) {
                                // A null body or a null list writes nothing.
                                it.body()?.ktas?.let { ktas ->
                                    with(deTouroDatabase.ktaDao()) {
                                        // These inserts and the history inserts below are not
                                        // wrapped in a transaction, unlike the ones in refresh().
                                        val ids = insert(ktas.map { it.toDbDto() })
                                        with(deTouroDatabase.additionalPaymentStatusChangeDao()) {
                                            // History entries are tied to the generated id at the
                                            // same position as their server row, as in refresh().
                                            insert(ktas.mapNotNull { kta -> kta.additionalPaymentStatusHistory?.map { it.toDbDto(ids[ktas.indexOf(kta)]) } }.flatten())
                                        }
                                    }
                                }
                            }
                        }, {
                            // Logs the error and clears the flag. Nothing is retried here; a later
                            // boundary call or refresh loads the page again.
                            refreshing.postValue(false)
                            Log.e(TAG, "failed to load ktas", it)
                        })
                )
            }
        }

        /**
         * Asks for the next server page only while the local row count, less the rows kept by the
         * last refresh, is a whole multiple of PAGE_SIZE. A shorter last page is taken to mean the
         * server has no more. With 40 rows page 3 is requested; with 45 rows nothing is fetched.
         */
        override fun onItemAtEndLoaded(itemAtEnd: Kta) {
            // Skipped while a refresh is marked as running, so no page is appended while page 1 is
            // being reconciled.
            if (refreshing.value != true) {
                // When the count is not a multiple of PAGE_SIZE, filter yields an empty Maybe. In
                // that case the company lookup and the request never run and the subscriber
                // receives nothing.
                disposable.add(deTouroDatabase
                        .ktaDao()
                        .getKtaCountByTypeAsSingle(type)
                        .map { it - keptKtaCount }
                        .filter { it % PAGE_SIZE == 0 }
                        .subscribeOn(Schedulers.computation())
                        .flatMap { count ->
                            deTouroDatabase
                                    .companyDao()
                                    .getServerCompanyId(requireNotNull(getApplication<DeTouroApplication>().getCompanyId()))
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(Schedulers.io())
                                    .flatMap { serverId ->
                                        deTouroApi.getAllKtas(type.toApiKtaType(), GetKta(count / PAGE_SIZE + 1, PAGE_SIZE, null, null, filter?.toFilterRules()
                                                ?: emptyList(), null, serverId.toInt()))
                                    }
                                    .toMaybe()
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe({
                            // Appends the returned page as new rows. Unsuccessful responses and
                            // null bodies write nothing.
                            if (it.isSuccessful) {
                                it.body()?.ktas?.let { ktas ->
                                    with(deTouroDatabase.ktaDao()) {
                                        val ids = insert(ktas.map { it.toDbDto() })
                                        with(deTouroDatabase.additionalPaymentStatusChangeDao()) {
                                            // Links each row's history to its new id by list
                                            // position, as on first load.
                                            insert(ktas.mapNotNull { kta -> kta.additionalPaymentStatusHistory?.map { it.toDbDto(ids[ktas.indexOf(kta)]) } }.flatten())
                                        }
                                    }
                                }
                            }
                        }, {
                            // Network and database errors are only logged. The refreshing flag is
                            // not touched on this path.
                            Log.e(TAG, "failed to load ktas", it)
                        })
                )
            }
        }
    }

    /**
     * Builds a database row from a server object. id is null for new rows and is the stored id
     * when an existing row is rewritten. serverId comes from uid, which is the same key the diff
     * in refresh() matches on.
     */
    private fun de.teldetix.detouro.api.dto.Kta.toDbDto(id: Long? = null): Kta =
            Kta(
                    id = id,
                    serverId = uid?.toLong(),
                    type = this@KtaListViewModel.type,
                    ktaNumber = number,
                    status = status?.toDbStatus(),
                    insurantFamilyName = insuredName,
                    insurantGivenName = insuredFirstname,
                    insurantPhone = insuredPhone,
                    costBearer = costbearerName,
                    publishDate = publishedDateTime,
                    expirationDate = expirationDate,
                    assignDate = assignedAt,
                    startDate = startDate,
                    endDate = endDate,
                    originName = startPlaceName,
                    originStreet = startplaceStreet,
                    originZip = startplacePostalcode,
                    originCity = startplacePlace,
                    originLatitude = startLat,
                    originLongitude = startLng,
                    destinationName = destinationPlaceName,
                    destinationStreet = destinationplaceStreet,
                    destinationZip = destinationplacePostalcode,
                    destinationCity = destinationplacePlace,
                    destinationLatitude = destinationLat,
                    destinationLongitude = destinationLng,
                    estimatedDistance = estimatedDistance?.roundToInt(),
                    numberOfRides = numberOfRides,
                    rideType = rideType?.toDbRideType(),
                    isDirectInvitation = isDirectInvite,
                    isContractInvitation = isContractInvite,
                    transportVehicle = transportVehicle?.toDbTransportVehicle(),
                    transportInterval = transportFrequencyValue,
                    transportIntervalUnit = transportFrequency?.toDbTransportIntervalUnit(),
                    transportFixDays = transportFixedWeekDays,
                    transportComment = transportComment,
                    medicalEquipment = medicalEquipment?.toDbMedicalEquipment(),
                    medicalEquipmentOther = medicalEquipmentOther,
                    waitingPeriod = waitingSituation?.toDbWaitingPeriod(),
                    waitingPeriodHours = waitingTimeHours?.toInt(),
                    waitingPeriodMinutes = waitingTimeMinutes?.toInt(),
                    waitingPeriodComment = waitingTimeComment,
                    viewed = viewed,
                    marked = marked,
                    invitationPrice = invite?.contractPrice?.toBigDecimal(),
                    invitationDate = invite?.timestamp,
                    invitationVat = invite?.contractVat?.toDbInvitationVat(),
                    invitationDeclined = invite?.declined,
                    priceOffer = priceOffer?.price?.toBigDecimal(),
                    priceOfferDate = priceOffer?.priceOfferTimestamp,
                    priceOfferVat = priceOffer?.valueAddedTaxType?.toDbPriceOfferVat(),
                    priceOfferWithdrawn = priceOffer?.priceWithdrawn,
                    gkz = gKZ,
                    minimumBillingInterval = minimumBillingInterval?.toDbBillingInterval(),
                    completedSignaturesNumber = completedSignaturesNumber,
                    additionalPaymentStatus = additionalPaymentStatus?.toDbAdditionalPaymentStatus(),
                    additionalPaymentPrice = additionalPaymentPrice?.toBigDecimal()
            )

    /**
     * Every server enum maps one-to-one. Because the when is an expression with no else branch,
     * adding a constant to the API enum fails compilation until it is mapped here.
     */
    private fun de.teldetix.detouro.api.dto.Kta.Status.toDbStatus(): Kta.Status =
            when (this) {
                de.teldetix.detouro.api.dto.Kta.Status.RUNNING -> Kta.Status.RUNNING
                de.teldetix.detouro.api.dto.Kta.Status.DUE -> Kta.Status.DUE
                de.teldetix.detouro.api.dto.Kta.Status.ASSIGNED -> Kta.Status.ASSIGNED
                de.teldetix.detouro.api.dto.Kta.Status.COMPLETED -> Kta.Status.COMPLETED
                de.teldetix.detouro.api.dto.Kta.Status.CANCELED -> Kta.Status.CANCELED
            }

    /**
     * TO_DESTINATION, FROM_DESTINATION and ROUND_TRIP become TO, BACK and TO_AND_BACK.
     */
    private fun de.teldetix.detouro.api.dto.Kta.RideType.toDbRideType(): Kta.RideType =
            when (this) {
                de.teldetix.detouro.api.dto.Kta.RideType.TO_DESTINATION -> Kta.RideType.TO
                de.teldetix.detouro.api.dto.Kta.RideType.FROM_DESTINATION -> Kta.RideType.BACK
                de.teldetix.detouro.api.dto.Kta.RideType.ROUND_TRIP -> Kta.RideType.TO_AND_BACK
            }

    /**
     * The names differ only in spelling and underscores. Each constant maps to exactly one
     * database value, and the when must cover every constant.
     */
    private fun de.teldetix.detouro.api.dto.Kta.TransportVehicle.toDbTransportVehicle(): TransportVehicle =
            when (this) {
                de.teldetix.detouro.api.dto.Kta.TransportVehicle.NOTARZTWAGEN -> TransportVehicle.NOTARZT_WAGEN
                de.teldetix.detouro.api.dto.Kta.TransportVehicle.NOTARZTEINSATZFAHRZEUG -> TransportVehicle.NOTARZT_EINSATZFAHRZEUG
                de.teldetix.detouro.api.dto.Kta.TransportVehicle.RETTUNGSWAGEN -> TransportVehicle.RETTUNGS_WAGEN
                de.teldetix.detouro.api.dto.Kta.TransportVehicle.KRANKENTRANSPORTWAGEN -> TransportVehicle.KRANKEN_TRANSPORT_WAGEN
                de.teldetix.detouro.api.dto.Kta.TransportVehicle.TAXI -> TransportVehicle.TAXI
                de.teldetix.detouro.api.dto.Kta.TransportVehicle.MIETWAGEN -> TransportVehicle.MIET_WAGEN
                de.teldetix.detouro.api.dto.Kta.TransportVehicle.BEHINDERUNGSGERECHTES_FAHRZEUG -> TransportVehicle.BEHINDERUNGS_GERECHTES_FAHRZEUG
                de.teldetix.detouro.api.dto.Kta.TransportVehicle.PRIMRTRANSPORT_LUFT -> TransportVehicle.PRIMAER_TRANSPORT_LUFT
                de.teldetix.detouro.api.dto.Kta.TransportVehicle.SEKUNDRTRANSPORT_LUFT -> TransportVehicle.SEKUNDAER_TRANSPORT_LUFT
                de.teldetix.detouro.api.dto.Kta.TransportVehicle.SONSTIGES_TRANSPORTMITTEL -> TransportVehicle.SONSTIGES_TRANSPORTMITTEL
                de.teldetix.detouro.api.dto.Kta.TransportVehicle.TAXI_MIETWAGEN -> TransportVehicle.TAXI_MIETWAGEN
            }

    private fun de.teldetix.detouro.api.dto.Kta.TransportFrequency.toDbTransportIntervalUnit(): TransportIntervalUnit =
            when (this) {
                de.teldetix.detouro.api.dto.Kta.TransportFrequency.NONE -> TransportIntervalUnit.NONE
                de.teldetix.detouro.api.dto.Kta.TransportFrequency.WEEKLY -> TransportIntervalUnit.WEEKLY
                de.teldetix.detouro.api.dto.Kta.TransportFrequency.MONTHLY -> TransportIntervalUnit.MONTHLY
            }

    private fun de.teldetix.detouro.api.dto.Kta.MedicalEquipment.toDbMedicalEquipment(): MedicalEquipment =
            when (this) {
                de.teldetix.detouro.api.dto.Kta.MedicalEquipment.EINZELPERSONENTRANSPORT_SITZEND -> MedicalEquipment.EINZEL_PERSONEN_TRANSPORT_SITZEND
                de.teldetix.detouro.api.dto.Kta.MedicalEquipment.TRAGESTUHL -> MedicalEquipment.TRAGESTUHL
                de.teldetix.detouro.api.dto.Kta.MedicalEquipment.ROLLSTUHL_NICHT_UMSETZBAR -> MedicalEquipment.ROLLSTUHL_NICHT_UMSETZBAR
                de.teldetix.detouro.api.dto.Kta.MedicalEquipment.SONSTIGE -> MedicalEquipment.SONSTIGE
            }

    private fun de.teldetix.detouro.api.dto.Kta.WaitingSituation.toDbWaitingPeriod(): WaitingPeriod =
            when (this) {
                de.teldetix.detouro.api.dto.Kta.WaitingSituation.NO -> WaitingPeriod.NO
                de.teldetix.detouro.api.dto.Kta.WaitingSituation.YES -> WaitingPeriod.YES
                de.teldetix.detouro.api.dto.Kta.WaitingSituation.UNKNOWN -> WaitingPeriod.UNKNOWN
            }

    /**
     * Matches only the exact values 19.0, 7.0 and 0.0. Any other rate, for example 16.0, gives a
     * null invitationVat.
     */
    private fun Double.toDbInvitationVat() =
            when (this) {
                19.0 -> Kta.Vat.NINETEEN
                7.0 -> Kta.Vat.SEVEN
                0.0 -> Kta.Vat.ZERO
                else -> null
            }

    /**
     * Same mapping as the invitation VAT, but the server sends the rate as an Int. Any other
     * value, for example 16, gives null.
     */
    private fun Int.toDbPriceOfferVat() =
            when (this) {
                19 -> Kta.Vat.NINETEEN
                7 -> Kta.Vat.SEVEN
                0 -> Kta.Vat.ZERO
                else -> null
            }

    /**
     * Exhaustive one-to-one mapping; a new server interval fails compilation until it is added
     * here.
     */
    private fun de.teldetix.detouro.api.dto.Kta.MinimumBillingInterval.toDbBillingInterval(): BillingInterval =
            when (this) {
                de.teldetix.detouro.api.dto.Kta.MinimumBillingInterval.EVERY_DAY -> BillingInterval.EVERY_DAY
                de.teldetix.detouro.api.dto.Kta.MinimumBillingInterval.EVERY_WEEK -> BillingInterval.EVERY_WEEK
                de.teldetix.detouro.api.dto.Kta.MinimumBillingInterval.FIRST_OF_MONTH -> BillingInterval.FIRST_OF_MONTH
                de.teldetix.detouro.api.dto.Kta.MinimumBillingInterval.MIDDLE_OF_MONTH -> BillingInterval.MIDDLE_OF_MONTH
                de.teldetix.detouro.api.dto.Kta.MinimumBillingInterval.FIRST_OF_QUARTER -> BillingInterval.FIRST_OF_QUARTER
            }

    private fun de.teldetix.detouro.api.dto.Kta.AdditionalPaymentStatus.toDbAdditionalPaymentStatus(): AdditionalPaymentStatus =
            when (this) {
                de.teldetix.detouro.api.dto.Kta.AdditionalPaymentStatus.FREE -> AdditionalPaymentStatus.FREE
                de.teldetix.detouro.api.dto.Kta.AdditionalPaymentStatus.FIRST_AND_LAST -> AdditionalPaymentStatus.FIRST_AND_LAST
                de.teldetix.detouro.api.dto.Kta.AdditionalPaymentStatus.ALL -> AdditionalPaymentStatus.ALL
            }

    /**
     * The entry id is left null and the row is tied to the given ktaId. A null old or new status
     * is stored as null.
     */
    private fun de.teldetix.detouro.api.dto.AdditionalPaymentStatusChange.toDbDto(ktaId: Long) =
            AdditionalPaymentStatusChange(
                    null,
                    ktaId,
                    timestamp,
                    oldStatus?.toDbAdditionalPaymentStatus(),
                    newStatus?.toDbAdditionalPaymentStatus()
            )

    /**
     * Old and new statuses are separate server enums with the same constants, so each needs its
     * own mapper to the shared database enum.
     */
    private fun de.teldetix.detouro.api.dto.AdditionalPaymentStatusChange.OldStatus.toDbAdditionalPaymentStatus(): AdditionalPaymentStatus =
            when (this) {
                de.teldetix.detouro.api.dto.AdditionalPaymentStatusChange.OldStatus.FREE -> AdditionalPaymentStatus.FREE
                de.teldetix.detouro.api.dto.AdditionalPaymentStatusChange.OldStatus.FIRST_AND_LAST -> AdditionalPaymentStatus.FIRST_AND_LAST
                de.teldetix.detouro.api.dto.AdditionalPaymentStatusChange.OldStatus.ALL -> AdditionalPaymentStatus.ALL
            }

    private fun de.teldetix.detouro.api.dto.AdditionalPaymentStatusChange.NewStatus.toDbAdditionalPaymentStatus(): AdditionalPaymentStatus =
            when (this) {
                de.teldetix.detouro.api.dto.AdditionalPaymentStatusChange.NewStatus.FREE -> AdditionalPaymentStatus.FREE
                de.teldetix.detouro.api.dto.AdditionalPaymentStatusChange.NewStatus.FIRST_AND_LAST -> AdditionalPaymentStatus.FIRST_AND_LAST
                de.teldetix.detouro.api.dto.AdditionalPaymentStatusChange.NewStatus.ALL -> AdditionalPaymentStatus.ALL
            }
}
