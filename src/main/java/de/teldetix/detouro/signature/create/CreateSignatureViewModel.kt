/*
 * Drives the screen that captures and sends a signature for one Kta record, using the Kta and its
 * Signature rows from the local database. Display values and a date/direction check are derived
 * from those rows. Each non-null Kta emission fetches the server's proofs and replaces the local
 * synced rows with them. uploadSignature writes the bitmap to a PNG, stores an unsynced Signature
 * row, then posts the image Base64-encoded to the API. The outcome reaches the UI only through the
 * loading, uploaded and error LiveData, which are written with postValue from background threads.
 */
package de.teldetix.detouro.signature.create

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import android.util.Log

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations.map
import androidx.lifecycle.Transformations.switchMap
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager


import de.teldetix.detouro.R
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.GetPerformanceProof
import de.teldetix.detouro.api.dto.PerformanceProof
import de.teldetix.detouro.api.dto.ProofErrorResult
import de.teldetix.detouro.app.DeTouroApplication
import de.teldetix.detouro.db.DeTouroDatabase
import de.teldetix.detouro.db.dto.Direction
import de.teldetix.detouro.db.dto.Kta
import de.teldetix.detouro.db.dto.Signature
import de.teldetix.detouro.signature.UploadSignaturesWorker
import de.teldetix.detouro.util.combineLatest
import de.teldetix.detouro.util.jsonErrorBody
import de.teldetix.detouro.util.now
import de.teldetix.detouro.util.randomHexString
import de.teldetix.detouro.util.removeTime
import de.teldetix.detouro.util.today

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.util.Date

import javax.inject.Inject

/**
 * ktaId is the local row id, used directly by the DAO calls in uploadSignature; the server id is
 * looked up separately.
 */
class CreateSignatureViewModel(app: Application, private val ktaId: Long) : AndroidViewModel(app) {

    companion object {
        private val TAG = CreateSignatureViewModel::class.java.simpleName
    }

    @Inject
    lateinit var deTouroApi: DeTouroApi
    @Inject
    lateinit var deTouroDatabase: DeTouroDatabase

    private val disposable = CompositeDisposable()

    // the injected database is needed by the property initializers below
    init {
        getApplication<DeTouroApplication>().authRequiredApiComponent.inject(this)
    }

    private val kta: LiveData<Kta> = deTouroDatabase.ktaDao().getKtaByIdAsLiveData(ktaId)
    /**
     * The picker range runs from the Kta's assignDate to today, and today is the default; the !!
     * throws for a loaded Kta whose assignDate is null.
     */
    val dateSelection: LiveData<DateSelection?> = map(kta) { kta ->
        if (kta != null) DateSelection(
            defaultDate = today(),
            minDate = kta.assignDate!!,
            maxDate = today()
        ) else null
    }
    val rideType: LiveData<Kta.RideType?> = map(kta) { kta -> kta?.rideType }
    val ktaNumber: LiveData<String?> = map(kta) { kta -> kta?.ktaNumber }
    /**
     * The number shown for the signature being captured is the completed count plus one, so 2
     * completed signatures display 3; it is null when the Kta or its count is null.
     */
    val signatureNumber: LiveData<Int?> = map(kta) { kta -> kta?.completedSignaturesNumber?.inc() }

    /**
     * When the Kta or its id is null the lambda returns null, so no signature list is supplied for
     * it.
     */
    private val signatures: LiveData<List<Signature>> = switchMap(kta) { kta ->
        kta?.id?.let { deTouroDatabase.signatureDao().getSignaturesByKtaIdAsLiveData(it) }
    }

    /**
     * This starts at today() so that it matches DateSelection.defaultDate before the user picks
     * anything.
     */
    val date: MutableLiveData<Date?> = MutableLiveData<Date?>().apply { value = today() }
    val direction: MutableLiveData<Direction?> = MutableLiveData()
    val signatureBitmap: MutableLiveData<Bitmap?> = MutableLiveData()

    val reload: MutableLiveData<Boolean?> = MutableLiveData()
    val showConfirmSignature: MutableLiveData<Boolean?> = MutableLiveData()
    val loading: MutableLiveData<Boolean?> = MutableLiveData()
    val uploaded: MutableLiveData<Boolean?> = MutableLiveData()
    val error: MutableLiveData<Error?> = MutableLiveData()

    /**
     * This is false while signatures is null. Otherwise it is true when no stored signature has
     * the same ride day and direction. Example: a stored row with rideDate today 14:30 and
     * direction TO, checked against today and TO, gives false. The time is stripped only from the
     * stored date, so date must already carry no time part for the match to work.
     */
    val dateValid: LiveData<Boolean> = combineLatest(signatures, date, direction) { signatures, date, direction ->
        signatures != null && signatures.none { sig ->
            sig.rideDate?.removeTime() == date && sig.direction == direction
        }
    }

    /**
     * This is read on demand rather than observed, so callers see the direction at the moment they
     * ask.
     */
    val directionValid: Boolean get() = direction.value != null

    data class DateSelection(
        val defaultDate: Date,
        val minDate: Date,
        val maxDate: Date
    )

    data class Error(
        @StringRes val titleResId: Int,
        @StringRes val messageResId: Int
    )

    /**
     * serverId and id are force-unwrapped, so a Kta emitted without either one throws here.
     */
    private val ktaObserver = Observer<Kta?> { kta ->
        if (kta != null) {
            downloadSignatures(kta.serverId!!, kta.id!!)
        }
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays active until onCleared
        // removes it.
        kta.observeForever(ktaObserver)
    }

    override fun onCleared() {
        // Disposing cancels a download or upload still in flight, so their callbacks stop posting
        // to the LiveData.
        disposable.dispose()

        kta.removeObserver(ktaObserver)
    }

    fun reloadSignature() {
        // postValue lets this be called from any thread.
        reload.postValue(true)
    }

    fun uploadSignature() {
        // Setting value directly requires the main thread, so uploadSignature must be called from
        // it.
        loading.value = true

        val signaturesDir = getApplication<DeTouroApplication>().getDir("signatures", Context.MODE_PRIVATE)

        disposable.add(Single.fromCallable {
            // The file gets a random hex name inside the app-private signatures directory.
            File(signaturesDir, randomHexString() + ".png").also { file ->
                FileOutputStream(file).use {
                    // The bitmap is read when the callable runs on the computation thread, not
                    // when the button was pressed.
                    signatureBitmap.value?.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
        }.subscribeOn(Schedulers.computation())
            .subscribe({ file ->
                deTouroDatabase.ktaDao()
                    .incrementCompletedSignatures(ktaId)

                val signatureDao = deTouroDatabase.signatureDao()
                // insert returns the new row id, which is kept so that only this row is marked
                // synced once the server accepts it.
                val signatureId = signatureDao.insert(
                    Signature(
                        ktaId = kta.value?.id,
                        type = Signature.Type.MOBILE,
                        direction = direction.value,
                        rideDate = date.value,
                        signDate = now(),
                        billed = false,
                        synced = false,
                        imagePath = file.relativeTo(signaturesDir).path
                    )
                )

                // Direction and date are read from the LiveData again when this chain runs, so
                // they reflect their values at send time.
                disposable.add(
                    deTouroDatabase.ktaDao()
                        .getKtaServerIdByIdAsSingle(ktaId)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(Schedulers.computation())
                        .flatMap { serverId ->
                            deTouroApi.setPerformanceProof(
                                serverId.toInt(),
                                PerformanceProof(
                                    when (direction.value) {
                                        Direction.TO -> PerformanceProof.Direction.TO_DESTINATION
                                        Direction.BACK -> PerformanceProof.Direction.FROM_DESTINATION
                                        else -> null
                                    },
                                    date.value,
                                    now(),
                                    file.inputStream().use {
                                        // NO_WRAP keeps the Base64 text on one line, with no line
                                        // breaks inside the request field.
                                        Base64.encodeToString(it.readBytes(), Base64.NO_WRAP)
                                    },
                                    null
                                )
                            )
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe({ response ->
                            if (response.isSuccessful) {
                                deTouroDatabase.signatureDao()
                                    .setSignatureSynced(signatureId)
                                uploaded.postValue(true)
                            } else {
                                val errorResult: ProofErrorResult? = response.jsonErrorBody()

                                // Only this exact error string selects the already-exists message.
                                // Any other error, or a body that fails to parse to a result,
                                // shows the generic upload failure.
                                if (errorResult?.errors?.contains("SignatureAllreadyExist") == true)
                                    error.postValue(
                                        Error(
                                            R.string.confirm_signature_signature_exists_error_title,
                                            R.string.confirm_signature_signature_exists_error_message
                                        )
                                    )
                                else
                                    error.postValue(
                                        Error(
                                            R.string.confirm_signature_upload_failed_error_title,
                                            R.string.confirm_signature_upload_failed_error_message
                                        )
                                    )

                                Log.e(TAG, "failed to upload signature")
                            }

                            loading.postValue(false)
                        }, { e ->
                            WorkManager.getInstance().enqueue(
                                OneTimeWorkRequest.Builder(UploadSignaturesWorker::class.java)
                                    .setConstraints(
                                        Constraints.Builder()
                                            .setRequiredNetworkType(NetworkType.CONNECTED)
                                            .build()
                                    )
                                    .build()
                            )

                            error.postValue(
                                Error(
                                    R.string.confirm_signature_no_connection_error_title,
                                    R.string.confirm_signature_no_connection_error_message
                                )
                            )
                            loading.postValue(false)
                            Log.e(TAG, "failed to upload signature", e)
                        })
                )

            }, { e ->
                error.postValue(
                    Error(
                        R.string.confirm_signature_upload_failed_error_title,
                        R.string.confirm_signature_upload_failed_error_message
                    )
                )
                loading.postValue(false)

                Log.e(TAG, "failed to save signature", e)
            })
        )
    }

    /**
     * This fetches the server's proofs for the Kta and mirrors them locally; a failed request is
     * only logged and leaves local rows untouched.
     */
    private fun downloadSignatures(ktaServerId: Long, ktaId: Long) {
        disposable.add(
            deTouroApi
                .getPerformanceProof(ktaServerId.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        // Running the delete and insert in one transaction means observers never
                        // see the synced rows deleted but not yet replaced. Unsynced local rows
                        // are not touched by the delete.
                        deTouroDatabase.runInTransaction(Runnable {
                            deTouroDatabase.signatureDao()
                                .deleteSyncedSignaturesByKtaId(ktaId)

                            // If the body or proofs list is null, the delete still happens and
                            // nothing is inserted, which leaves the Kta with no synced rows.
                            response.body()?.proofs?.map { it.toDbDto() }?.let { sigs ->
                                deTouroDatabase.signatureDao()
                                    .insert(sigs)
                            }
                        })
                    }
                }, {
                    Log.e(TAG, "failed to load performance proofs", it)
                })
        )
    }

    /**
     * ktaId comes from the current kta value rather than a parameter. A null isMobileSignature
     * counts as BS_SCAN. No imagePath is set, so downloaded rows carry no local image.
     */
    private fun GetPerformanceProof.toDbDto(): Signature = Signature(
        ktaId = kta.value?.id,
        type = if (isMobileSignature == true) Signature.Type.MOBILE else Signature.Type.BS_SCAN,
        direction = direction?.let { it.toDbDirection() },
        rideDate = rideDate,
        signDate = signedByInsuredAtDate,
        billed = isBilled,
        synced = true
    )

    /**
     * The when has no else branch, so a new server direction constant stops compilation until it
     * is mapped here.
     */
    private fun GetPerformanceProof.Direction.toDbDirection(): Direction = when (this) {
        GetPerformanceProof.Direction.TO_DESTINATION -> Direction.TO
        GetPerformanceProof.Direction.FROM_DESTINATION -> Direction.BACK
    }
}
