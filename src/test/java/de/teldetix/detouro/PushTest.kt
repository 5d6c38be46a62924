/*
 * Tests FirebaseMessagingService: each known action yields a notification under one fixed id, and
 * incomplete or unknown messages yield none. New tokens are sent to the account on the backend,
 * and the WorkManager job retries when the backend is unreachable. The service is built lazily
 * with Robolectric and kept for the test instance, while notifications are read through the shadow
 * of the NotificationManager. message wraps a Bundle into a RemoteMessage as a delivered data
 * message.
 */
package de.teldetix.detouro

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle

import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.google.firebase.messaging.RemoteMessage

import de.teldetix.detouro.fcm.FirebaseMessagingService
import de.teldetix.detouro.fcm.SubmitNotificationTokenWorker

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Push notifications, push token registration. */
class PushTest : SettingsScreens() {

    /**
     * Created on first use, so a test's loggedIn call runs before the service exists.
     */
    private val service by lazy { Robolectric.buildService(FirebaseMessagingService::class.java).create().get() }

    /**
     * A getter, so each access takes the shadow of the current NotificationManager.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** A data message as Firebase delivers it. */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        putString("from", "123456789")
        // The id includes the hash code of this call's data array, so separate calls don't share a
        // fixed id.
        putString("google.message_id", "0:1%${data.hashCode()}")
        data.forEach { (key, value) -> putString(key, value) }
    })

    @Test
    fun notificationOfEachActionOpensTheOrder() {
        loggedIn()
        unlock()
        val actions = listOf("KTA_ASSIGNED", "KTA_ASSIGNED_TO_SOMEONE_ELSE", "KTA_FINISHED_EARLIER", "KTA_CANCELED", "PUBLIC_INVITATION",
                "CONTRACT_INVITATION", "DIRECT_INVITATION", "NEARBY_INVITATION", "ADDITIONAL_PAYMENT_STATUS_CHANGE")
        // All nine actions post under NOTIFICATION_ID; each text resource is found by name, e.g.
        // KTA_CANCELED gives notification_kta_canceled.
        for (action in actions) {
            service.onMessageReceived(message("action" to action, "ktaUid" to "2003", "ktaNumber" to "KTA-2003"))
            val notification = notifications.getNotification(FirebaseMessagingService.NOTIFICATION_ID)
            assertEquals("De-Touro", notification.channelId)
            assertEquals("KTA-2003", notification.extras.getString(Notification.EXTRA_TITLE))
            val text = app.resources.getIdentifier("notification_" + action.lowercase(), "string", app.packageName)
            assertEquals(app.getString(text), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        }

        // A second order's message replaces the unopened notification: tapping it opens that order.
        service.onMessageReceived(message("action" to "DIRECT_INVITATION", "ktaUid" to "1001", "ktaNumber" to "KTA-1001"))
        // Sending the content intent starts an activity; the next started one is run, and only
        // order 1001 is fetched, never 2003.
        notifications.getNotification(FirebaseMessagingService.NOTIFICATION_ID).contentIntent.send()
        val detail = start(shadowOf(app).nextStartedActivity)
        assertTrue(detail is KtaDetailActivity)
        waitFor { backend.requestCount("GET /api/v2.0/kta/1001/company/1") > 0 }
        assertEquals(0, backend.requestCount("GET /api/v2.0/kta/2003/company/1"))
    }

    /**
     * Dropped cases: no ktaNumber, a ktaUid that is not a number, an unknown action, and no action
     * at all.
     */
    @Test
    fun incompleteMessagesAreDropped() {
        loggedIn()
        service.onMessageReceived(message("action" to "KTA_ASSIGNED", "ktaUid" to "2003"))
        service.onMessageReceived(message("action" to "KTA_ASSIGNED", "ktaUid" to "x", "ktaNumber" to "KTA-2003"))
        service.onMessageReceived(message("action" to "KTA_UNKNOWN", "ktaUid" to "2003", "ktaNumber" to "KTA-2003"))
        service.onMessageReceived(message("ktaUid" to "2003", "ktaNumber" to "KTA-2003"))
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun newTokenIsRegisteredAtTheBackend() {
        loggedIn()
        startProcess()
        service.onNewToken("token-1")
        // The token list is compared as JSON text, so the token must appear as a quoted string.
        waitFor { backend.account("user@example.com")["NotificationTokens"].toString().contains("\"token-1\"") }
        assertTrue(backend.account("user@example.com")["NotificationTokens"].toString().contains("\"Android\""))
    }

    @Test
    fun tokenRegistrationIsRetriedAfterAnError() {
        loggedIn()
        startProcess()
        backend.setReachable(false)
        service.onNewToken("token-2")
        // The job is found by its tag, the worker's class name; single() fails unless exactly one
        // job exists.
        val work = { WorkManager.getInstance(app).getWorkInfosByTag(SubmitNotificationTokenWorker::class.java.name).get().single() }
        // One run attempt and ENQUEUED again means the first attempt failed and a retry is
        // scheduled.
        waitFor { work().run { runAttemptCount == 1 && state == WorkInfo.State.ENQUEUED } }
        assertEquals(1, backend.requestCount("PUT /api/v2.0/account/notificationtoken"))
        // One PUT reached the request count, but the account's token list stayed empty.
        assertEquals("[]", backend.account("user@example.com")["NotificationTokens"].toString())
    }
}
