/*
 * Checks the three ways to log out: the drawer's logout item, and the logout menu item of the KTA
 * detail and scheduled-ride screens, which return their result to MainActivity. Every test first
 * reaches MainActivity through the PIN screen. It then confirms a dialog and checks the same
 * outcome with assertLoggedOut: one DELETE of the push token, no current account, MainActivity
 * finishing, and the splash screen leading on to the public KTA screen. The drawer test also posts
 * a notification first, to check that logging out clears it.
 */
package de.teldetix.detouro.main

import android.app.Activity
import android.app.NotificationManager
import android.widget.Button
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView

import de.teldetix.detouro.AppTest
import de.teldetix.detouro.KtaDetailActivity
import de.teldetix.detouro.MainActivity
import de.teldetix.detouro.PUSH_TOKEN
import de.teldetix.detouro.PublicKtaActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.ScheduledRideActivity
import de.teldetix.detouro.SplashActivity
import de.teldetix.detouro.app.DeTouroApplication
import de.teldetix.detouro.util.existsCurrentAccount

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Log out from the drawer, and through the logout result of the KTA and ride screens. */
class LogoutTest : AppTest() {

    /**
     * Sets up a logged-in account and starts the process. It then launches the app and enters 1234
     * on the PIN screen. The cast fails the test if that screen does not lead to MainActivity.
     */
    private fun openMain(): MainActivity {
        loggedIn()
        startProcess()
        val pin = next(launch())!!
        pin.type(R.id.pinEditText, "1234")
        pin.click(R.id.doneButton)
        return next(pin) as MainActivity
    }

    private fun Activity.confirm() {
        // The positive button only exists once the dialog fragment has created its Dialog, so that
        // is waited for first.
        waitFor { dialog()?.dialog != null }
        dialog()!!.dialog!!.findViewById<Button>(R.id.positiveButton).performClick()
    }

    /** Account gone, token deleted at the stand-in, the launcher started. */
    private fun assertLoggedOut(main: Activity) {
        // The token deletion is waited for before the other checks, since it reaches the backend
        // after the dialog is confirmed.
        waitFor { backend.requestCount("DELETE /api/v2.0/account/notificationtoken/$PUSH_TOKEN") == 1 }
        assertFalse(app.existsCurrentAccount())
        assertTrue(main.isFinishing)
        val splash = next(main)!!
        assertTrue(splash is SplashActivity)
        assertTrue(next(splash) is PublicKtaActivity)
    }

    private fun Activity.clickFirstRow() {
        // The list fills after the screen opens. A missing list view counts as 0 children, so the
        // wait keeps polling until the list is there.
        waitFor { findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0 > 0 }
        view<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
    }

    @Test
    fun drawerLogoutAsksThenLogsOut() {
        val main = openMain()
        val notifications = app.getSystemService(NotificationManager::class.java)
        // The notification is posted on the app's own channel, so the test can check that logging
        // out removes it.
        notifications.notify(1, NotificationCompat.Builder(app, DeTouroApplication.NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.notification).setContentTitle("KTA").build())
        main.view<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.logoutMenuItem, 0)
        waitFor { main.dialog() != null }
        // Opening the dialog alone does not log out: the account stays until the positive button
        // is pressed.
        assertTrue(app.existsCurrentAccount())
        main.confirm()
        assertEquals(0, shadowOf(notifications).allNotifications.size)
        assertLoggedOut(main)
    }

    @Test
    fun logoutFromKtaDetails() {
        val main = openMain()
        main.clickFirstRow()
        val details = next(main) as KtaDetailActivity
        shadowOf(details).clickMenuItem(R.id.logoutMenuItem)
        details.confirm()
        // A logout from a child screen is a result, and MainActivity only acts on it once the
        // result is delivered.
        returnResult(main, details)
        assertLoggedOut(main)
    }

    @Test
    fun logoutFromScheduledRide() {
        val main = openMain()
        // The drawer is switched only after the first list's title shows, and the scheduled-rides
        // title is awaited before a row is tapped.
        waitFor { main.title == main.getString(R.string.main_all_ktas) }
        main.view<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.scheduledRidesMenuItem, 0)
        waitFor { main.title == main.getString(R.string.main_scheduled_rides) }
        main.clickFirstRow()
        val ride = next(main) as ScheduledRideActivity
        shadowOf(ride).clickMenuItem(R.id.logoutMenuItem)
        ride.confirm()
        returnResult(main, ride)
        assertLoggedOut(main)
    }
}
