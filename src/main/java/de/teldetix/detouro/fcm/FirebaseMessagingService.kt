/*
 * Handles Firebase Cloud Messaging events. A refreshed token goes to a one-time WorkManager job
 * for upload, but only while an account exists. A data message is parsed into a KTA id, number and
 * action, and becomes a notification that opens KtaDetailActivity when tapped. The KTA number is
 * the title, and the action picks the body text.
 */
package de.teldetix.detouro.fcm

import android.app.PendingIntent
import android.content.Intent
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.RemoteMessage
import de.teldetix.detouro.KtaDetailActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.api.dto.Action
import de.teldetix.detouro.util.existsCurrentAccount
import de.teldetix.detouro.util.getDeTouroApplication

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    companion object {
        /**
         * Every notification from this service uses this id, so each new message replaces the one
         * already shown instead of adding another.
         */
        const val NOTIFICATION_ID = 1

        private const val ACTION_KEY = "action"
        private const val KTA_UID_KEY = "ktaUid"
        private const val KTA_NUMBER_KEY = "ktaNumber"
    }

    override fun onNewToken(token: String) {
        // A token that arrives before any account exists is not submitted here, and the worker
        // checks the account again when it runs.
        getDeTouroApplication()?.takeIf { it.existsCurrentAccount() }?.let {
            WorkManager.getInstance().enqueue(
                OneTimeWorkRequestBuilder<SubmitNotificationTokenWorker>()
                    .setInputData(
                        workDataOf(
                            SubmitNotificationTokenWorker.TOKEN_KEY to token
                        )
                    )
                    .build()
            )
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Values come from the data payload as strings, so a ktaUid such as "abc" fails
        // toLongOrNull and becomes null.
        val ktaId = message?.data?.get(KTA_UID_KEY)?.toLongOrNull()
        val ktaNumber = message?.data?.get(KTA_NUMBER_KEY)
        val action = message?.data?.get(ACTION_KEY)?.let { Action.find(it) }

        // All three must resolve. A missing ktaNumber, or an action that Action.find does not
        // resolve, drops the message without a notification.
        if(ktaId == null || ktaNumber == null || action == null) return

        showNotification(ktaId, ktaNumber, getString(action.toMessageResId()))
    }

    /**
     * Auto-cancel removes the notification once the user taps it.
     */
    private fun showNotification(serverKtaId: Long, title: String, message: String) {
        NotificationManagerCompat.from(this).run {
            notify(
                NOTIFICATION_ID,
                NotificationCompat.Builder(this@FirebaseMessagingService, "De-Touro")
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.notification)
                    .setContentTitle(title)
                    .setTicker(getString(R.string.app_name))
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    .setContentText(message)
                    .setContentIntent(
                        PendingIntent.getActivity(
                            this@FirebaseMessagingService,
                            0,
                            Intent(this@FirebaseMessagingService, KtaDetailActivity::class.java).run {
                                // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending
                                // intent and overwrites its extra with the latest id, and
                                // FLAG_ONE_SHOT lets it fire only once.
                                putExtra("de.teldetix.detouro.extra.SERVER_KTA_ID", serverKtaId)
                            },
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                    .build()
            )
        }
    }

    @StringRes
    private fun Action.toMessageResId(): Int = when (this) {
        Action.KTA_ASSIGNED -> R.string.notification_kta_assigned
        Action.KTA_ASSIGNED_TO_SOMEONE_ELSE -> R.string.notification_kta_assigned_to_someone_else
        Action.KTA_FINISHED_EARLIER -> R.string.notification_kta_finished_earlier
        Action.KTA_CANCELED -> R.string.notification_kta_canceled
        Action.PUBLIC_INVITATION -> R.string.notification_public_invitation
        Action.CONTRACT_INVITATION -> R.string.notification_contract_invitation
        Action.DIRECT_INVITATION -> R.string.notification_direct_invitation
        Action.NEARBY_INVITATION -> R.string.notification_nearby_invitation
        Action.ADDITIONAL_PAYMENT_STATUS_CHANGE -> R.string.notification_additional_payment_status_change
    }
}
