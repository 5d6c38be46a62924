/*
 * Uploads a notification token as a WorkManager job. The token comes from the input data under
 * TOKEN_KEY, the API is injected only after an account is confirmed, and the outcome becomes
 * success, retry or failure.
 */
package de.teldetix.detouro.fcm

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.NotificationToken
import de.teldetix.detouro.util.existsCurrentAccount
import de.teldetix.detouro.util.deTouroApplication
import javax.inject.Inject

class SubmitNotificationTokenWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    companion object {
        const val TOKEN_KEY = "de.teldetix.detouro.key.TOKEN"

        private val TAG = SubmitNotificationTokenWorker::class.java.simpleName
    }

    @Inject
    lateinit var deTouroApi: DeTouroApi

    override fun doWork(): Result =
        if(deTouroApplication.existsCurrentAccount()) {
            // Injection must come before the API call, because deTouroApi is lateinit and stays
            // unset until this line runs.
            deTouroApplication.authRequiredApiComponent.inject(this)

            try {
                // An unsuccessful response and any thrown exception both return retry, so
                // WorkManager reschedules the job.
                deTouroApi.setNotificationToken(NotificationToken(inputData.getString(TOKEN_KEY), NotificationToken.Platform.ANDROID))
                    .blockingGet()
                    .run { if (isSuccessful) Result.success() else Result.retry() }
            } catch (e: Exception) {
                Log.w(TAG, "failed to submit notification token. retrying later")
                Result.retry()
            }
        } else {
            // Without an account the job fails outright and is not retried.
            Result.failure()
        }

}
