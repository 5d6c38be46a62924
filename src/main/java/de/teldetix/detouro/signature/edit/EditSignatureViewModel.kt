/*
 * Backs a screen that saves and uploads one scheduled ride's signature as a performance proof. The
 * ride is read from the local database as LiveData and mapped to the date, KTA number and
 * direction that a view observes. uploadSignature writes the bitmap to a PNG on a computation
 * thread, stores its relative path and sign date, then sends the Base64 image to the API. A
 * successful response marks the signature synced, an error response posts an Error, and a failed
 * call also queues a background worker that waits for a network connection. Injection in init has
 * to finish before the database and API fields are used.
 */
package de.teldetix.detouro.signature.edit

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager


import de.teldetix.detouro.R
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.PerformanceProof
import de.teldetix.detouro.api.dto.ProofErrorResult
import de.teldetix.detouro.app.DeTouroApplication
import de.teldetix.detouro.db.DeTouroDatabase
import de.teldetix.detouro.db.dto.Direction
import de.teldetix.detouro.db.dto.ScheduledRide
import de.teldetix.detouro.signature.UploadSignaturesWorker
import de.teldetix.detouro.util.jsonErrorBody
import de.teldetix.detouro.util.now
import de.teldetix.detouro.util.randomHexString

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Date

import javax.inject.Inject

/**
 * scheduledRideServerId is the key for both the ride lookup and every later database update.
 */
class EditSignatureViewModel(
    application: Application,
    private val scheduledRideServerId: Long
) : AndroidViewModel(application) {

    companion object {
        private val TAG = EditSignatureViewModel::class.java.simpleName
    }

    @Inject
    lateinit var deTouroApi: DeTouroApi

    @Inject
    lateinit var deTouroDatabase: DeTouroDatabase

    /**
     * Error holds a pair of string resource IDs, for a title and a message.
     */
    data class Error(val titleResId: Int, val messageResId: Int)

    /**
     * Holds both the file save and the nested upload subscription, so onCleared cancels whichever
     * is still running.
     */
    private val disposable = CompositeDisposable()

    /**
     * uploadSignature reads its current value with !!, so the ride must already be loaded and must
     * have a KTA server ID before an upload starts.
     */
    private val scheduledRide: LiveData<ScheduledRide>

    val date: LiveData<Date?>
    val ktaNumber: LiveData<String?>
    val direction: LiveData<Direction?>

    /**
     * The view supplies this bitmap. If it is null when uploading, the PNG file is still created,
     * just empty.
     */
    val signatureBitmap = MutableLiveData<Bitmap>()

    /**
     * postValue lets reloadSignature be called from any thread.
     */
    val reload = MutableLiveData<Boolean>()

    val showConfirmSignature = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val uploaded = MutableLiveData<Boolean>()
    val error = MutableLiveData<Error>()

    init {
        /**
         * Must run first: the lateinit database field used on the next line would otherwise throw
         * on access.
         */
        getApplication<DeTouroApplication>().authRequiredApiComponent.inject(this)

        scheduledRide = deTouroDatabase.scheduledRidesDao().getScheduledRideByServerIdAsLiveData(scheduledRideServerId)
        /**
         * Each map uses a safe call, so a missing ride yields null rather than throwing. The
         * mappings only update while something observes them.
         */
        date = Transformations.map(scheduledRide) { it?.rideDate }
        ktaNumber = Transformations.map(scheduledRide) { it?.ktaNumber }
        direction = Transformations.map(scheduledRide) { it?.direction }
    }

    override fun onCleared() {
        disposable.dispose()
    }

    fun reloadSignature() {
        reload.postValue(true)
    }

    fun uploadSignature() {
        // setValue requires the main thread. The later resets use postValue because they run on
        // background threads.
        loading.value = true

        // getDir creates the private directory if it is absent.
        val signaturesDir = getApplication<DeTouroApplication>().getDir("signatures", Context.MODE_PRIVATE)

        disposable.add(
            Single.fromCallable {
                // A random hex name keeps a new signature from overwriting an earlier file.
                val file = File(signaturesDir, "${randomHexString()}.png")
                file.outputStream().use {
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    signatureBitmap.value?.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                // The stored path is relative to signaturesDir, for example "3f9a.png", so it
                // resolves against that directory.
                file
            }.subscribeOn(Schedulers.computation()).subscribe(
                { file ->
                    deTouroDatabase.scheduledRidesDao().let { dao ->
                        dao.updateSignature(
                            serverId = scheduledRideServerId,
                            signDate = now(),
                            signatureImagePath = file.relativeTo(signaturesDir).path
                        )
                    }
                    // The upload starts only after the path is saved in the database, and its
                    // subscription joins the same disposable.
                    disposable.add(
                        deTouroApi.setPerformanceProof(
                            ktauid = scheduledRide.value!!.ktaServerId!!.toInt(),
                            proof = PerformanceProof(
                                direction = when (direction.value) {
                                    // Any other value, including a null direction, sends a null
                                    // direction.
                                    Direction.TO -> PerformanceProof.Direction.TO_DESTINATION
                                    Direction.BACK -> PerformanceProof.Direction.FROM_DESTINATION
                                    else -> null
                                },
                                rideDate = date.value,
                                signedByInsuredAtDate = now(),
                                signature = file.inputStream()
                                    .use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) },
                                fileName = null
                            )
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.computation())
                            .subscribe(
                                { response ->
                                    if (response.isSuccessful) {
                                        // Only a successful response marks the signature synced.
                                        // On any other outcome the stored record stays unsynced.
                                        deTouroDatabase.scheduledRidesDao()
                                            .setSignatureSynced(scheduledRideServerId)
                                        uploaded.postValue(true)
                                    } else {
                                        val errorResult =
                                            response.jsonErrorBody<ProofErrorResult>()

                                        // This matches the server's exact error string. The ==
                                        // true check covers a missing or unparsable error body.
                                        if (errorResult?.errors?.contains("SignatureAllreadyExist") == true) {
                                            error.postValue(
                                                Error(
                                                    R.string.confirm_signature_signature_exists_error_title,
                                                    R.string.confirm_signature_signature_exists_error_message
                                                )
                                            )
                                        } else {
                                            error.postValue(
                                                Error(
                                                    R.string.confirm_signature_upload_failed_error_title,
                                                    R.string.confirm_signature_upload_failed_error_message
                                                )
                                            )
                                        }
                                    }
                                    // loading is cleared on both the success branch and the
                                    // error-response branch.
                                    loading.postValue(false)
                                },
                                { throwable ->
                                    // Retry the upload in the background once a connection is available
                                    WorkManager.getInstance().enqueue(
                                        OneTimeWorkRequest.Builder(
                                            UploadSignaturesWorker::class.java
                                        )
                                            .setConstraints(
                                                Constraints.Builder()
                                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                                    .build()
                                            )
                                            .build()
                                    )
                                    // This no-connection message is shown for any throwable the
                                    // API call emits, not only for network errors.
                                    error.postValue(
                                        Error(
                                            R.string.confirm_signature_no_connection_error_title,
                                            R.string.confirm_signature_no_connection_error_message
                                        )
                                    )
                                    loading.postValue(false)
                                    Log.e(TAG, "failed to upload signature", throwable)
                                }
                            )
                    )
                },
                { throwable ->
                    error.postValue(
                        Error(
                            R.string.confirm_signature_upload_failed_error_title,
                            R.string.confirm_signature_upload_failed_error_message
                        )
                    )
                    loading.postValue(false)
                    // A failed save posts the generic failure error and ends loading.
                    Log.e(TAG, "failed to save signature", throwable)
                }
            )
        )
    }
}
