/*
 * Shows scheduled rides as a paged list read from the local database and keeps that database in
 * step with the web API. The constructor injects the API and database, builds the paged list with
 * a boundary callback, derives the empty-message flag from the list and the refreshing flag, and
 * then starts a refresh. The refresh looks up the server company id, fetches the rides, and in one
 * transaction deletes, inserts and updates local rows. The boundary callback only inserts, and
 * only when the list loads empty and no request is already marked as running. Both share the
 * refreshing flag and the disposable container.
 */
package de.teldetix.detouro.scheduledride

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.app.DeTouroApplication
import de.teldetix.detouro.db.DeTouroDatabase
import de.teldetix.detouro.db.dto.Direction
import de.teldetix.detouro.db.dto.MedicalEquipment
import de.teldetix.detouro.db.dto.ScheduledRide
import de.teldetix.detouro.db.dto.TransportIntervalUnit
import de.teldetix.detouro.db.dto.TransportVehicle
import de.teldetix.detouro.db.dto.WaitingPeriod
import de.teldetix.detouro.util.combineLatest
import de.teldetix.detouro.util.getCompanyId
import de.teldetix.detouro.util.subtractBy
import de.teldetix.detouro.util.zipBy

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ScheduledRidesViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Tag for the error logs written when a server request fails.
         */
        private val TAG = ScheduledRidesViewModel::class.java.simpleName
        /**
         * Number of rows per page loaded from the database data source.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Load items in pages and wire load request callback to load more items from web api
     */
    val scheduledRides: LiveData<PagedList<ScheduledRide>>

    /**
     * live data to indicate if a load for the next list of scheduled rides is in progress
     */
    val refreshing: MutableLiveData<Boolean>

    /**
     * live data to indicate if a message saying that no scheduled rides are available can be displayed
     */
    val showEmptyMessage: LiveData<Boolean>

    /**
     * Filled by the inject call in init. Reading it before that throws because it is lateinit.
     */
    @Inject
    lateinit var deTouroApi: DeTouroApi

    /**
     * Used from background threads in refresh and in the boundary callback, as well as in init.
     */
    @Inject
    lateinit var deTouroDatabase: DeTouroDatabase

    /**
     * for concurrent operations on background threads
     */
    private val disposable = CompositeDisposable()

    /**
     * Injection must come first, because the next line already reads deTouroDatabase.
     */
    init {
        (application as DeTouroApplication).authRequiredApiComponent.inject(this)


        // The list reads only from the database. Server data reaches it only through the writes
        // done by refresh and the boundary callback.
        val dataSource = deTouroDatabase.scheduledRidesDao().getScheduledRidesAsDataSourceFactory()

        // The paging library calls this when the database source returns no items.
        val callBack = BoundaryCallback()

        scheduledRides = LivePagedListBuilder<Int, ScheduledRide>(dataSource, PAGE_SIZE)
                .setBoundaryCallback(callBack)
                .build()

        // Starts with a null value. The boundary callback's check treats null as "not refreshing".
        refreshing = MutableLiveData()

        // True only for an empty list while no load runs. For example, an empty list with
        // refreshing false shows the message, while an empty list with refreshing true does not.
        showEmptyMessage = combineLatest(scheduledRides, refreshing) { rides, isRefreshing ->
            rides.isEmpty() && !isRefreshing
        }

        // Because refresh sets refreshing to true synchronously, a boundary callback that fires
        // for an empty database afterwards sees true and skips a second request.
        refresh()
    }

    override fun onCleared() {
        // Cancels pending requests from refresh and the boundary callback, so their results are
        // not handled after the view model is gone.
        disposable.dispose()
    }

    /**
     * Loads initial scheduled rides from the server and updates the local database. The scheduled rides
     * might be already loaded but this ensures that the local data is actually correct.
     */
    fun refresh() {
        // This uses setValue, so refresh must be called on the main thread. Later updates use
        // postValue because they run on a computation thread.
        refreshing.setValue(true)

        // The company id is looked up on a computation thread, the API call runs on io, and the
        // response is handled on computation. requireNotNull throws right away if the app has no
        // company id.
        disposable.add(deTouroDatabase.companyDao()
                .getServerCompanyId(requireNotNull(getApplication<DeTouroApplication>().getCompanyId()))
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .flatMap { serverCompanyId -> deTouroApi.getMyScheduledRides(serverCompanyId.toInt()) }
                .observeOn(Schedulers.computation())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        // The read and the three writes run as one transaction, so observers of
                        // the table never see a partly synced set of rows.
                        deTouroDatabase.runInTransaction {
                            // Snapshot of the local rows that the server list is compared against.
                            val outdatedRides = deTouroDatabase.scheduledRidesDao().getScheduledRides()
                            // A missing body counts as an empty server list, which makes every
                            // local ride a deletion candidate.
                            val freshRides = response.body() ?: listOf<de.teldetix.detouro.api.dto.ScheduledRide>()

                            // Local rides are keyed by serverId and server rides by uid converted
                            // to Long. For example, local {1,2,3} and server {2,3,4} delete 1,
                            // insert 4 and update 2 and 3.
                            deTouroDatabase.scheduledRidesDao()
                                    .delete(outdatedRides.subtractBy(freshRides,
                                            { it.serverId }, { it.uid?.toLong() }))

                            // New rows get a null id, so the database assigns one.
                            deTouroDatabase.scheduledRidesDao()
                                    .insert(freshRides.subtractBy(outdatedRides,
                                            { it.uid?.toLong() }, { it.serverId }).map { toDbDto(it) })

                            // Each matched pair is rebuilt from the server data but keeps the
                            // existing local id, so the update targets that row.
                            deTouroDatabase.scheduledRidesDao()
                                    .update(freshRides.zipBy(outdatedRides,
                                            { it.uid?.toLong() }, { it.serverId },
                                            { freshRide, outdatedRide -> toDbDto(freshRide, outdatedRide.id) }))
                        }

                        refreshing.postValue(false)
                    } else {
                        // A non-successful response leaves the database untouched and logs
                        // nothing.
                        refreshing.postValue(false)
                    }

                }, { e ->
                    refreshing.postValue(false)
                    // On a network or lookup error the local rows stay as they were.
                    Log.e(TAG, "failed to get scheduled rides", e)
                }))
    }

    /**
     * Copies an API ride into a database entity field by field. The id is null for inserts and the
     * existing local id for updates. uid and ktaUid become Long and waiting times become Int. Enum
     * fields go through the helpers below, and a null source field stays null. A null scheduledCar
     * gives a null numberPlate.
     */
    protected fun toDbDto(ride: de.teldetix.detouro.api.dto.ScheduledRide, id: Long? = null): ScheduledRide = ScheduledRide(
            id = id,
            serverId = ride.uid?.toLong(),
            ktaServerId = ride.ktaUid?.toLong(),
            ktaNumber = ride.ktaNumber,
            insurantFamilyName = ride.insurantLastName,
            insurantGivenName = ride.insurantFirstName,
            insurantPhone = ride.insurantPhone,
            costBearer = ride.costbearerName,
            originName = ride.startplaceName,
            originStreet = ride.startplaceStreet,
            originZip = ride.startplacePostalcode,
            originCity = ride.startplacePlace,
            destinationName = ride.destinationplaceName,
            destinationStreet = ride.destinationplaceStreet,
            destinationZip = ride.destinationplacePostalcode,
            destinationCity = ride.destinationplacePlace,
            distance = ride.distance,
            direction = ride.direction?.let { toDbDirection(it) },
            rideDate = ride.rideDate,
            numberPlate = ride.scheduledCar?.numberPlate,
            transportVehicle = ride.transportVehicle?.let { toDbTransportVehicle(it) },
            transportInterval = ride.transportFrequencyValue,
            transportIntervalUnit = ride.transportFrequency?.let { toDbTransportIntervalUnit(it) },
            transportFixDays = ride.transportFixedWeekDays,
            transportComment = ride.transportComment,
            medicalEquipment = ride.medicalEquipment?.let { toDbMedicalEquipment(it) },
            waitingPeriod = ride.waitingSituation?.let { toDbWaitingPeriod(it) },
            waitingPeriodHours = ride.waitingTimeHours?.toInt(),
            waitingPeriodMinutes = ride.waitingTimeMinutes?.toInt(),
            waitingPeriodComment = ride.waitingTimeComment)

    /**
     * The when covers every API constant without an else branch, so a new API constant stops
     * compilation until it is mapped here.
     */
    private fun toDbDirection(direction: de.teldetix.detouro.api.dto.ScheduledRide.Direction) = when (direction) {
        de.teldetix.detouro.api.dto.ScheduledRide.Direction.TO_DESTINATION -> Direction.TO
        de.teldetix.detouro.api.dto.ScheduledRide.Direction.FROM_DESTINATION -> Direction.BACK
    }

    /**
     * Each of the eleven API vehicle types maps to exactly one database vehicle type.
     */
    private fun toDbTransportVehicle(vehicle: de.teldetix.detouro.api.dto.ScheduledRide.TransportVehicle) = when (vehicle) {
        de.teldetix.detouro.api.dto.ScheduledRide.TransportVehicle.NOTARZTWAGEN -> TransportVehicle.NOTARZT_WAGEN
        de.teldetix.detouro.api.dto.ScheduledRide.TransportVehicle.NOTARZTEINSATZFAHRZEUG -> TransportVehicle.NOTARZT_EINSATZFAHRZEUG
        de.teldetix.detouro.api.dto.ScheduledRide.TransportVehicle.RETTUNGSWAGEN -> TransportVehicle.RETTUNGS_WAGEN
        de.teldetix.detouro.api.dto.ScheduledRide.TransportVehicle.KRANKENTRANSPORTWAGEN -> TransportVehicle.KRANKEN_TRANSPORT_WAGEN
        de.teldetix.detouro.api.dto.ScheduledRide.TransportVehicle.TAXI -> TransportVehicle.TAXI
        de.teldetix.detouro.api.dto.ScheduledRide.TransportVehicle.MIETWAGEN -> TransportVehicle.MIET_WAGEN
        de.teldetix.detouro.api.dto.ScheduledRide.TransportVehicle.BEHINDERUNGSGERECHTES_FAHRZEUG -> TransportVehicle.BEHINDERUNGS_GERECHTES_FAHRZEUG
        de.teldetix.detouro.api.dto.ScheduledRide.TransportVehicle.PRIMRTRANSPORT_LUFT -> TransportVehicle.PRIMAER_TRANSPORT_LUFT
        de.teldetix.detouro.api.dto.ScheduledRide.TransportVehicle.SEKUNDRTRANSPORT_LUFT -> TransportVehicle.SEKUNDAER_TRANSPORT_LUFT
        de.teldetix.detouro.api.dto.ScheduledRide.TransportVehicle.SONSTIGES_TRANSPORTMITTEL -> TransportVehicle.SONSTIGES_TRANSPORTMITTEL
        de.teldetix.detouro.api.dto.ScheduledRide.TransportVehicle.TAXI_MIETWAGEN -> TransportVehicle.TAXI_MIETWAGEN
    }

    /**
     * The three frequencies map by name onto interval units.
     */
    private fun toDbTransportIntervalUnit(frequency: de.teldetix.detouro.api.dto.ScheduledRide.TransportFrequency) = when (frequency) {
        de.teldetix.detouro.api.dto.ScheduledRide.TransportFrequency.NONE -> TransportIntervalUnit.NONE
        de.teldetix.detouro.api.dto.ScheduledRide.TransportFrequency.WEEKLY -> TransportIntervalUnit.WEEKLY
        de.teldetix.detouro.api.dto.ScheduledRide.TransportFrequency.MONTHLY -> TransportIntervalUnit.MONTHLY
    }

    /**
     * The four equipment kinds map one to one.
     */
    private fun toDbMedicalEquipment(equipment: de.teldetix.detouro.api.dto.ScheduledRide.MedicalEquipment) = when (equipment) {
        de.teldetix.detouro.api.dto.ScheduledRide.MedicalEquipment.EINZELPERSONENTRANSPORT_SITZEND -> MedicalEquipment.EINZEL_PERSONEN_TRANSPORT_SITZEND
        de.teldetix.detouro.api.dto.ScheduledRide.MedicalEquipment.TRAGESTUHL -> MedicalEquipment.TRAGESTUHL
        de.teldetix.detouro.api.dto.ScheduledRide.MedicalEquipment.ROLLSTUHL_NICHT_UMSETZBAR -> MedicalEquipment.ROLLSTUHL_NICHT_UMSETZBAR
        de.teldetix.detouro.api.dto.ScheduledRide.MedicalEquipment.SONSTIGE -> MedicalEquipment.SONSTIGE
    }

    /**
     * NO, YES and UNKNOWN keep their meaning in the database enum.
     */
    private fun toDbWaitingPeriod(situation: de.teldetix.detouro.api.dto.ScheduledRide.WaitingSituation) = when (situation) {
        de.teldetix.detouro.api.dto.ScheduledRide.WaitingSituation.NO -> WaitingPeriod.NO
        de.teldetix.detouro.api.dto.ScheduledRide.WaitingSituation.YES -> WaitingPeriod.YES
        de.teldetix.detouro.api.dto.ScheduledRide.WaitingSituation.UNKNOWN -> WaitingPeriod.UNKNOWN
    }

    /**
     * An inner class, so it can reach refreshing, disposable and the injected fields of the view
     * model.
     */
    inner class BoundaryCallback : PagedList.BoundaryCallback<ScheduledRide>() {
        override fun onZeroItemsLoaded() {
            // Skips the load while a refresh or an earlier callback load is marked as running. A
            // null value counts as not running.
            if (refreshing.value != true) {
                refreshing.value = true

                disposable.add(deTouroDatabase.companyDao()
                        .getServerCompanyId(requireNotNull(getApplication<DeTouroApplication>().getCompanyId()))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(Schedulers.io())
                        .flatMap { serverCompanyId -> deTouroApi.getMyScheduledRides(serverCompanyId.toInt()) }
                        .observeOn(Schedulers.computation())
                        .subscribe({ response ->
                            refreshing.postValue(false)

                            // Unlike refresh, this path only inserts, with no delete, update or
                            // transaction. refreshing is cleared before the insert runs.
                            if (response.isSuccessful) {
                                // A null body inserts nothing. A non-successful response is
                                // ignored without logging.
                                response.body()?.apply {
                                    deTouroDatabase.scheduledRidesDao().insert(map { toDbDto(it) })
                                }
                            }

                        }, { e ->
                            refreshing.postValue(false)
                            // Errors only clear the flag and log. No retry is made here.
                            Log.e(TAG, "failed to load scheduled rides", e)
                        }))
            }
        }
    }

}
