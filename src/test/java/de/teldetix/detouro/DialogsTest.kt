/*
 * Checks that the logout confirmation opened from the order detail menu survives recreation of its
 * activity and, once confirmed, still finishes that activity with RESULT_LOGOUT.
 */
package de.teldetix.detouro

import android.content.Intent
import android.widget.Button

import de.teldetix.detouro.dialogs.MessageOptionDialogFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The message dialogs keep what they were given when their screen is recreated (e.g. on rotation). */
class DialogsTest : AppTest() {

    @Test
    fun logoutDialogStillLogsOutAfterRotation() {
        loggedIn()
        val intent = Intent(app, KtaDetailActivity::class.java).putExtra(KtaDetailActivity.SERVER_KTA_ID_EXTRA, 1001L)
        val controller = Robolectric.buildActivity(KtaDetailActivity::class.java, intent).setup()
        // A lambda rather than a value, because recreate replaces the activity and its fragment
        // manager; singleOrNull gives null when there are none or several.
        val logoutDialog = { controller.get().supportFragmentManager.fragments.filterIsInstance<MessageOptionDialogFragment>().singleOrNull() }
        shadowOf(controller.get()).clickMenuItem(R.id.logoutMenuItem)
        waitFor { logoutDialog() != null }

        controller.recreate()
        // Waits for the restored dialog's view, not just the fragment, since the positive button
        // is looked up in that view.
        waitFor { logoutDialog()?.view != null }
        logoutDialog()!!.requireView().findViewById<Button>(R.id.positiveButton).performClick()
        assertEquals(MainActivity.RESULT_LOGOUT, shadowOf(controller.get()).resultCode)
        assertTrue(controller.get().isFinishing)
    }
}
