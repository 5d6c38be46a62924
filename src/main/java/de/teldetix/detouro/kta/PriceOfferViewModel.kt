/*
 * Backs a screen where a company places a price offer on one Kta row, identified by ktaId. On
 * creation it injects the API and database, exposes the stored row as LiveData, and derives per-km
 * and per-day prices from the user's price input. It also resolves local ids to server ids to
 * fetch the approach distance. submitPriceOffer first resolves the server company id through
 * checkCompany, then posts the bid and, on success, writes the offer back into the local row. All
 * subscriptions share one CompositeDisposable released in onCleared, and failures reach the UI
 * through error as string resource ids.
 */
package de.teldetix.detouro.kta

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.teldetix.detouro.R
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.BidErrorResult
import de.teldetix.detouro.api.dto.PlaceBid
import de.teldetix.detouro.api.dto.PlaceBid.Tax.NINETEEN
import de.teldetix.detouro.api.dto.PlaceBid.Tax.SEVEN
import de.teldetix.detouro.api.dto.PlaceBid.Tax.ZERO
import de.teldetix.detouro.app.DeTouroApplication
import de.teldetix.detouro.db.DeTouroDatabase
import de.teldetix.detouro.db.dto.Kta
import de.teldetix.detouro.db.dto.Kta.RideType
import de.teldetix.detouro.db.dto.Kta.Vat
import de.teldetix.detouro.util.combineLatest
import de.teldetix.detouro.util.getCompanyId
import de.teldetix.detouro.util.jsonErrorBody
import de.teldetix.detouro.util.now
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers.computation
import io.reactivex.schedulers.Schedulers.io
import java.math.BigDecimal
import java.math.RoundingMode.HALF_UP
import javax.inject.Inject

class PriceOfferViewModel(application: Application, private val ktaId: Long) :
        AndroidViewModel(application) {

    @Inject
    lateinit var api: DeTouroApi

    @Inject
    lateinit var database: DeTouroDatabase

    private val disposable = CompositeDisposable()

    val kta: LiveData<Kta>

    val price = MutableLiveData<BigDecimal>()
    val pricePerKm: LiveData<BigDecimal>
    val pricePerDay: LiveData<BigDecimal>
    val vat = MutableLiveData<Kta.Vat>()
    val approachDistance = MutableLiveData<Double>()

    val priceOfferSubmitted = MutableLiveData<Unit>()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Error>()

    init {
        @Suppress("LeakingThis") getApplication<DeTouroApplication>().authRequiredApiComponent.inject(
            this
        )

        kta = database.ktaDao().getKtaByIdAsLiveData(ktaId)

        // Emits only once both price and kta have values. Example: price 50.00 with
        // estimatedDistance 12 gives 4.17 (4.1666… rounded HALF_UP to two places). A null or zero
        // distance falls back to 1, which yields the price itself and avoids division by zero.
        pricePerKm = combineLatest(price, kta) { price, kta ->
            val estimatedDistance = kta.estimatedDistance?.takeIf { it != 0 } ?: 1
            price.divide(BigDecimal.valueOf(estimatedDistance.toLong()), 2, HALF_UP)
        }
        // TO_AND_BACK doubles the price, so 40 becomes 80. Any other or null ride type keeps the
        // price unchanged.
        pricePerDay = combineLatest(price, kta) { price, kta ->
            kta.rideType?.let { rideType ->
                when (rideType) {
                    RideType.TO_AND_BACK -> price * BigDecimal.valueOf(2)
                    else -> price
                }
            } ?: price
        }

        val companyId = getApplication<Application>().getCompanyId()

        if (companyId == null) {
            error.value = Error(R.string.price_offer_no_company)
        } else {
            // zip waits for both server ids before the API call. The Long ids are narrowed to Int
            // for the request. Results are observed on the main thread, so setValue is allowed in
            // the callbacks.
            disposable += Singles.zip(
                    database.ktaDao().getKtaServerIdByIdAsSingle(ktaId).subscribeOn(io()),
                    database.companyDao().getServerCompanyId(companyId)
                            .subscribeOn(computation())
            )
                    .flatMap { (ktaId, companyId) ->
                        api.getApproachDistance(ktaId.toInt(), companyId.toInt())
                    }
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe({ response ->
                        if (response.isSuccessful) {
                            // A successful response with a null body leaves approachDistance null.
                            approachDistance.value = response.body()?.distance
                        } else {
                            error.value = Error(R.string.price_offer_unknown_error)
                        }
                    }, {
                        error.value = Error(R.string.price_offer_network_error)
                    })
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any pending lookup or submission so callbacks no longer touch this model after
        // it is cleared.
        disposable.dispose()
    }

    fun submitPriceOffer() {
        // If no company id is stored, checkCompany sets error and this block never runs, so
        // loading stays unchanged.
        checkCompany { serverCompanyId ->
            loading.postValue(true)

            // Throws IllegalArgumentException if the user has not yet set a price or VAT, so the
            // UI must set both before calling.
            val price = requireNotNull(price.value)
            val vat = requireNotNull(vat.value)

            disposable.add(
                    database.ktaDao().getKtaServerIdByIdAsSingle(ktaId)
                            .subscribeOn(computation())
                            .observeOn(computation())
                            .flatMap { ktaId ->
                                api.setPrice(
                                    ktaId.toInt(), PlaceBid(
                                        companyUid = serverCompanyId.toInt(),
                                        price = price.toDouble(),
                                        tax = when (vat) {
                                            // The when over Vat is exhaustive, so adding a Vat
                                            // constant fails compilation here until it is mapped
                                            // to a PlaceBid tax.
                                            Vat.NINETEEN -> NINETEEN
                                            Vat.SEVEN -> SEVEN
                                            Vat.ZERO -> ZERO
                                        })
                                )
                            }
                            .subscribeOn(io())
                            .observeOn(computation())
                            .subscribe({ response ->
                                if (response.isSuccessful) {
                                    // Runs on the computation scheduler, which is why the DAO
                                    // write happens inline and every LiveData update in this chain
                                    // uses postValue.
                                    database.ktaDao().updatePriceOffer(ktaId, price, now(), vat)
                                } else {
                                    val errors = response.jsonErrorBody<BidErrorResult>()?.errors
                                    // The first matching server error code wins. An unparsable or
                                    // empty error body gives null errors, and then no error is
                                    // posted.
                                    when {
                                        errors?.contains(UNCONFIRMED_EMAIL_ERROR) == true ->
                                            error.postValue(Error(R.string.price_offer_unconfirmed_email_message))
                                        errors?.contains(PRICE_OFFER_ALREADY_PLACED_ERROR) == true ->
                                            error.postValue(Error(R.string.price_offer_price_offer_already_placed_message))
                                        errors?.contains(KTA_EXPIRED_ERROR) == true ->
                                            error.postValue(Error(R.string.price_offer_expired_message))
                                        errors != null ->
                                            error.postValue(Error(R.string.json_error_message))
                                    }
                                }
                                loading.postValue(false)
                                // Fires after every HTTP response, accepted or rejected, but not
                                // after a network failure.
                                priceOfferSubmitted.postValue(Unit)
                            }, {
                                loading.postValue(false)
                                error.postValue(Error(R.string.price_offer_network_error))
                            })
            )
        }
    }

    /**
     * Resolves the stored local company id to the server id on a background thread, then calls
     * onCompanyExists on the main thread.
     */
    private fun checkCompany(onCompanyExists: (Long) -> Unit) {
        val companyId = getApplication<Application>().getCompanyId()

        if (companyId == null) {
            error.value = Error(R.string.price_offer_no_company)
        } else {
            disposable += database.companyDao().getServerCompanyId(companyId)
                    .subscribeOn(computation())
                    .observeOn(mainThread())
                    .subscribe { serverCompanyId ->
                        onCompanyExists(serverCompanyId)
                    }
        }
    }

    /**
     * Wraps a string resource id that the observing screen displays.
     */
    data class Error(val errorResId: Int)

    companion object {
        /**
         * These strings are matched against the errors list parsed from the server's error body.
         */
        private const val KTA_EXPIRED_ERROR = "Expired"
        private const val PRICE_OFFER_ALREADY_PLACED_ERROR = "BidAlreadyPlaced"
        private const val UNCONFIRMED_EMAIL_ERROR = "EmailNotConfirmed"
    }
}
