/*
 * Provides the signatures of one ktaId as a LiveData of paged lists read from the local database.
 * When that query loads zero items, the boundary callback fetches performance proofs from the API
 * for the kta's server id, maps them to Signature rows and inserts them. The refreshing LiveData
 * is true while such a fetch is running. All subscriptions go into one CompositeDisposable, which
 * is disposed in onCleared.
 */
package de.teldetix.detouro.signature.list

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.GetPerformanceProof
import de.teldetix.detouro.app.DeTouroApplication
import de.teldetix.detouro.db.DeTouroDatabase
import de.teldetix.detouro.db.dto.Direction
import de.teldetix.detouro.db.dto.Signature

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SignatureListViewModel(application: Application, private val ktaId: Long) :
    AndroidViewModel(application) {

    @Inject
    lateinit var deTouroApi: DeTouroApi

    @Inject
    lateinit var deTouroDatabase: DeTouroDatabase

    private val disposable = CompositeDisposable()

    val signatures: LiveData<PagedList<Signature>>
    val refreshing = MutableLiveData<Boolean>()

    /**
     * The injection must run before deTouroDatabase is read below, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    init {
        getApplication<DeTouroApplication>()
            .authRequiredApiComponent
            .inject(this)

        val signatureDataSourceFactory =
            deTouroDatabase.signatureDao().getSignaturesByKtaIdAsDataSourceFactory(ktaId)
        signatures = LivePagedListBuilder(
            signatureDataSourceFactory, PAGE_SIZE
        ).setBoundaryCallback(SignatureBoundaryCallback()).build()
    }

    override fun onCleared() {
        disposable.dispose()
    }

    inner class SignatureBoundaryCallback : PagedList.BoundaryCallback<Signature>() {
        override fun onZeroItemsLoaded() {
            // Skips a new fetch while one is already marked as running, so repeated zero-item
            // callbacks do not start parallel requests.
            if (refreshing.value == true) {
                return
            }
            refreshing.postValue(true)
            // The local kta id is first resolved to its server id, which is converted to Int for
            // the API call.
            disposable.add(deTouroDatabase.ktaDao()
                .getKtaServerIdByIdAsSingle(ktaId)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .flatMap { deTouroApi.getPerformanceProof(it.toInt()) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe({ response ->
                    refreshing.postValue(false)
                    // An unsuccessful response is dropped without logging. A null body or null
                    // proofs list skips the insert, while an empty list is passed on as an empty
                    // insert.
                    if (response.isSuccessful) {
                        response.body()?.proofs?.let {
                            it.map { item -> toDbDto(item) }
                        }?.let {
                            deTouroDatabase.signatureDao().insert(it)
                        }
                    }
                }, { error ->
                    refreshing.postValue(false)
                    // Failures are only logged. Because refreshing is reset to false, a later
                    // zero-items callback can try again.
                    Log.e(
                        TAG,
                        "failed to load performance proofs",
                        error
                    )
                }))

        }

        /**
         * Any isMobileSignature value other than true, including null, maps to BS_SCAN. Rows built
         * here come from the server, so they are marked synced.
         */
        private fun toDbDto(getPerformanceProof: GetPerformanceProof) = Signature(
            ktaId = ktaId,
            type = if (getPerformanceProof.isMobileSignature == true) {
                Signature.Type.MOBILE
            } else {
                Signature.Type.BS_SCAN
            },
            direction = getPerformanceProof.direction?.toDbDirection(),
            rideDate = getPerformanceProof.rideDate,
            signDate = getPerformanceProof.signedByInsuredAtDate,
            billed = getPerformanceProof.isBilled,
            synced = true
        )

        /**
         * Maps TO_DESTINATION to TO and FROM_DESTINATION to BACK. A null direction never gets
         * here, because the caller uses a safe call and keeps null.
         */
        private fun GetPerformanceProof.Direction.toDbDirection() = when (this) {
            GetPerformanceProof.Direction.TO_DESTINATION -> Direction.TO
            GetPerformanceProof.Direction.FROM_DESTINATION -> Direction.BACK
        }
    }

    companion object {
        /**
         * This is the page size passed to LivePagedListBuilder, so the database query is loaded 20
         * signatures at a time.
         */
        private const val PAGE_SIZE = 20

        private val TAG = SignatureListViewModel::class.java.simpleName
    }

}
