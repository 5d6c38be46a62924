/*
 * Shows a paged list of public KTAs read from the local database and keeps that database in step
 * with the remote API. On construction the database and API are injected, a LivePagedList is built
 * from the DAO's data source factory with a boundary callback, and a refresh starts. refresh
 * reconciles every stored public KTA with the server's first page, while the boundary callback
 * fetches the first page into an empty store and later pages at the list's end. The refreshing
 * flag is set or read by all three network paths and, combined with the list, drives the empty
 * message. Every subscription is held in one CompositeDisposable.
 */
package de.teldetix.detouro.kta

import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.GetPublicKta
import de.teldetix.detouro.api.dto.PublicKta
import de.teldetix.detouro.app.DeTouroApplication
import de.teldetix.detouro.db.DeTouroDatabase
import de.teldetix.detouro.db.dto.Kta
import de.teldetix.detouro.db.dto.WaitingPeriod
import de.teldetix.detouro.util.combineLatest
import de.teldetix.detouro.util.diff
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.math.roundToInt

class PublicKtaViewModel(application: DeTouroApplication) : AndroidViewModel(application) {

    companion object {
        private val TAG = PublicKtaViewModel::class.java.simpleName
        /**
         * Used both as the database paging size and as the server page size, so the stored count
         * maps directly onto server page numbers.
         */
        private const val PAGE_SIZE = 20
    }

    private val disposable = CompositeDisposable()

    @Inject
    lateinit var deTouroDatabase: DeTouroDatabase
    @Inject
    lateinit var deTouroApi: DeTouroApi

    private val ktas: LiveData<PagedList<Kta>>
    private val refreshing = MutableLiveData<Boolean>()
    private val showEmptyMessage: LiveData<Boolean>

    init {
        // Must run before the lateinit fields are read below, or their access would throw.
        application.publicApiComponent.inject(this)
        val dataSourceFactory = deTouroDatabase.ktaDao().getPublicKtasAsDataSourceFactory()
        ktas = LivePagedListBuilder(dataSourceFactory, PAGE_SIZE)
                .setBoundaryCallback(KtaBoundaryCallback())
                .build()
        // The lambda yields true only for an empty list while no refresh is running, so an empty
        // list shown during a refresh hides the message.
        showEmptyMessage = combineLatest(ktas, refreshing) { ktas, refresh ->
            ktas.isEmpty() && !refresh
        }
        refresh()
    }

    fun getKtas() = ktas

    fun getRefreshing() = refreshing

    fun getShowEmptyMessage() = showEmptyMessage

    override fun onCleared() {
        // Cancels any running request so no callback posts into this view model after it is
        // cleared.
        disposable.dispose()
    }

    fun refresh() {
        getApplication<DeTouroApplication>().publicApiComponent.inject(this)
        // Set before the request starts so the boundary callback sees a refresh in progress and
        // skips its own fetch.
        refreshing.postValue(true)
        disposable.add(deTouroApi.getPublicKtas(GetPublicKta(1, PAGE_SIZE))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe(Consumer {
                if (it.isSuccessful) {
                    // sync the stored public ktas with the first page from the server
                    deTouroDatabase.runInTransaction {
                        val ktaDao = deTouroDatabase.ktaDao()
                        val existingKtas = ktaDao.getPublicKtas()
                        val body = it.body()
                        // A response without a body counts as an empty page, so the diff then
                        // deletes all stored public KTAs.
                        val loadedKtas = body?.ktas ?: emptyList<PublicKta>()
                        // Stored rows are keyed by serverId and server items by uid, so each item
                        // lands in exactly one of delete, insert or update.
                        val diff = existingKtas.diff(loadedKtas, { it.serverId }, { it.uid?.toLong() })
                        ktaDao.delete(diff.delete)
                        ktaDao.insert(diff.insert.map { it.toDbDto() })
                        // Each update pair holds the stored row first, and its local id is passed
                        // so the update hits that existing row.
                        ktaDao.update(diff.update.map { it.second.toDbDto(it.first.id) })
                    }
                    refreshing.postValue(false)
                } else {
                    refreshing.postValue(false)
                }
            }, Consumer {
                refreshing.postValue(false)
                Log.e(TAG, "failed to get kta list", it)
            })
        )
    }

    /**
     * Inner so it can use the view model's flag, API, database and disposable.
     */
    inner class KtaBoundaryCallback: PagedList.BoundaryCallback<Kta>() {
        override fun onZeroItemsLoaded() {
            // Skips the fetch while a refresh is running, since that refresh already loads the
            // first page.
            if (refreshing.value != true) {
                refreshing.postValue(true)
                disposable.add(deTouroApi.getPublicKtas(GetPublicKta(1, PAGE_SIZE))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe(Consumer {
                            // The flag is cleared before the insert, so the list may briefly look
                            // empty without refreshing.
                            refreshing.postValue(false)
                            if (it.isSuccessful) {
                                val body = it.body()
                                body?.ktas?.let {
                                    deTouroDatabase.ktaDao().insert(it.map { it.toDbDto() })
                                }
                            }
                        }, Consumer {
                            refreshing.postValue(false)
                            Log.e(TAG, "failed to load ktas", it)
                        })
                )
            }
        }

        override fun onItemAtEndLoaded(itemAtEnd: Kta) {
            // Example: 40 stored rows pass the filter and request page 40 / 20 + 1 = 3; 45 rows
            // fail it, the Maybe completes empty and nothing is requested.
            if(refreshing.value != true) {

                // only load the next page when the stored count fills whole pages
                disposable.add(deTouroDatabase.ktaDao().getPublicKtaCountAsSingle()
                    .filter{ count ->
                        count % PAGE_SIZE == 0
                    }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.io())
                    .flatMap { count ->
                        deTouroApi.getPublicKtas(GetPublicKta(count / PAGE_SIZE + 1, PAGE_SIZE)).toMaybe()
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(Consumer {
                        if (it.isSuccessful) {
                            val body = it.body()
                            body?.ktas?.let {
                                deTouroDatabase.ktaDao().insert(it.map { it.toDbDto() })
                            }
                        }
                    }, Consumer {
                        Log.e(TAG, "failed to load ktas", it)
                    })
                )
            }
        }
    }

    /**
     * A null id lets the database assign one on insert; the server uid becomes serverId, which the
     * refresh diff matches on.
     */
    fun PublicKta.toDbDto(id: Long? = null): Kta {
        return Kta(
            id = id,
            type = Kta.Type.PUBLIC,
            serverId = this.uid?.toLong(),
            ktaNumber = this.number,
            costBearer = this.costbearerName,
            publishDate = this.publishedDateTime,
            expirationDate = this.expirationDate,
            startDate = this.startDate,
            endDate = this.endDate,
            originZip = this.startplacePostalcode,
            originCity = this.startplacePlace,
            destinationZip = this.destinationplacePostalcode,
            destinationCity = this.destinationplacePlace,
            estimatedDistance = this.estimatedDistance?.roundToInt(),
            numberOfRides = this.numberOfRides,
            rideType = this.rideType?.toDbRideType(),
            waitingPeriod = this.waitingSituation?.toDbWaitingPeriod()
        )
    }

    /**
     * The exhaustive when expression means a new server ride type fails to compile until it is
     * mapped.
     */
    private fun PublicKta.RideType.toDbRideType(): Kta.RideType = when(this) {
        PublicKta.RideType.TO_DESTINATION -> Kta.RideType.TO
        PublicKta.RideType.FROM_DESTINATION -> Kta.RideType.BACK
        PublicKta.RideType.ROUND_TRIP -> Kta.RideType.TO_AND_BACK
    }

    /**
     * Maps each server waiting state to the database value of the same meaning.
     */
    private fun PublicKta.WaitingSituation.toDbWaitingPeriod(): WaitingPeriod = when(this) {
        PublicKta.WaitingSituation.NO -> WaitingPeriod.NO
        PublicKta.WaitingSituation.YES -> WaitingPeriod.YES
        PublicKta.WaitingSituation.UNKNOWN -> WaitingPeriod.UNKNOWN
    }
}
