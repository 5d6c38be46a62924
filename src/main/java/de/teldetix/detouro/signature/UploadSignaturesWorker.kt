/*
 * Uploads signatures that have not been synced yet to the server as performance proofs, one
 * request per signature, and tells WorkManager whether anything is still left. doWork first
 * injects its dependencies. It then walks each KTA that has unsynced signatures and reads each
 * signature's image file. It Base64-encodes the image and waits for the API response. The response
 * decides whether the signature is marked synced, deleted or kept. The database is then queried
 * again to choose between success and retry.
 */
package de.teldetix.detouro.signature

import android.content.Context
import android.util.Base64
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.PerformanceProof
import de.teldetix.detouro.db.DeTouroDatabase
import de.teldetix.detouro.db.dto.Direction
import de.teldetix.detouro.util.deTouroApplication

import java.io.File
import java.io.IOException

import javax.inject.Inject

class UploadSignaturesWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    @Inject lateinit var deTouroDatabase: DeTouroDatabase

    @Inject lateinit var deTouroApi: DeTouroApi

    override fun doWork(): Result {
        // Must run before the lateinit database and API fields are read, since they stay unset
        // until injection.
        deTouroApplication.authRequiredApiComponent.inject(this)

        // Signature image paths stored in the database are resolved relative to this app-private
        // directory.
        val signaturesDir = applicationContext.getDir("signatures", Context.MODE_PRIVATE)

        // Each database change is committed on its own, so an upload the server accepted stays
        // synced when a later one fails, and no lock is held during the network calls.
        deTouroDatabase.ktaDao().getKtasWithNotSyncedSignatures().forEach { kta ->
            deTouroDatabase.signatureDao().getNotSyncedSignaturesByKtaId(kta.id!!).forEach { signature ->
                try {
                    // The call blocks the worker thread until the response arrives, so signatures
                    // are sent strictly one after another.
                    val response = deTouroApi.setPerformanceProof(
                        kta.serverId!!.toInt(),
                        PerformanceProof(
                            when (signature.direction) {
                                // Any direction other than TO or BACK is sent as null.
                                Direction.TO -> PerformanceProof.Direction.TO_DESTINATION
                                Direction.BACK -> PerformanceProof.Direction.FROM_DESTINATION
                                else -> null
                            },
                            signature.rideDate,
                            signature.signDate,
                            File(signaturesDir, signature.imagePath).inputStream().use {
                                // NO_WRAP keeps the encoded image free of line breaks.
                                Base64.encodeToString(
                                    it.readBytes(),
                                    Base64.NO_WRAP
                                )
                            },
                            null
                        )
                    ).blockingGet()

                    Log.d(TAG, "uploaded signature: ${response.isSuccessful}")

                    if (response.isSuccessful) {
                        deTouroDatabase.signatureDao().setSignatureSynced(signature.id!!)
                    } else if (response.code() < 500 && response.code() != 401) {
                        // A rejected upload deletes the signature locally, so it is never sent
                        // again. Server errors, expired authorization and IOExceptions leave it unsynced.
                        deTouroDatabase.signatureDao().delete(signature)
                    }

                } catch (e: Exception) {
                    // blockingGet() hands a failed request's IOException on wrapped in a RuntimeException
                    if (e !is IOException && e.cause !is IOException) throw e
                    // Only network failures get here: the signature stays unsynced and is tried
                    // again on a later run.
                    Log.e(TAG, "failed to upload signature", e)
                }
            }
        }

        // Example: a signature answered with 500 stays unsynced, so its KTA is still listed and
        // the worker retries. A signature answered with 400 was deleted, so if nothing else
        // remains the work succeeds.
        return when(deTouroDatabase.ktaDao().getKtasWithNotSyncedSignatures().isEmpty()) {
            true -> Result.success()
            false -> Result.retry()
        }
    }

    companion object {
        private val TAG: String = UploadSignaturesWorker::class.java.simpleName
    }
}
