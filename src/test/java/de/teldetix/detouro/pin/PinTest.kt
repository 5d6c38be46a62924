/*
 * Tests the PIN screens: creating a PIN after the first login, checking it on later starts and
 * after a return from the background, and the logout that follows five wrong PINs or the
 * forgot-PIN button. PINs are entered on the on-screen keypad. The number of failed attempts is
 * stored, so it carries over to a new launch. Both logout paths end in a dialog whose OK button
 * leads to the token deletion and the splash screen.
 */
package de.teldetix.detouro.pin

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

import de.teldetix.detouro.AppTest
import de.teldetix.detouro.MainActivity
import de.teldetix.detouro.PinActivity
import de.teldetix.detouro.PublicKtaActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.SplashActivity
import de.teldetix.detouro.PUSH_TOKEN
import de.teldetix.detouro.util.existsCurrentAccount
import de.teldetix.detouro.util.getPin
import de.teldetix.detouro.util.getPinAttempts
import de.teldetix.detouro.util.setPin
import de.teldetix.detouro.util.setPinAttempts

import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Set PIN, verify PIN. */
class PinTest : AppTest() {
    /**
     * Indexed by digit, from keys[0] for zero up to keys[9] for nine, so each character maps to
     * its key by subtracting '0'.
     */
    private val keys = intArrayOf(R.id.keyZeroButton, R.id.keyOneButton, R.id.keyTwoButton, R.id.keyThreeButton,
        R.id.keyFourButton, R.id.keyFiveButton, R.id.keySixButton, R.id.keySevenButton, R.id.keyEightButton, R.id.keyNineButton)

    private fun Activity.enterPin(pin: String) {
        // For "1234" this clicks keys[1], keys[2], keys[3] and keys[4], then done.
        pin.forEach { click(keys[it - '0']) }
        click(R.id.doneButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the shake, which then clears the field
    }

    /**
     * Returns null while the label is hidden, so null means no remaining-attempts count is shown.
     */
    private fun Activity.attemptsLeft() = view<TextView>(R.id.attemptsLeftTextView).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    private fun Activity.confirmDialog(): Activity {
        // Pressing OK in the dialog is what deletes the push token on the backend; the screen it
        // starts is returned.
        dialog()!!.dialog!!.findViewById<Button>(R.id.okButton).performClick()
        waitFor { backend.requestCount("DELETE /api/v2.0/account/notificationtoken/$PUSH_TOKEN") == 1 }
        return next(this)!!
    }

    @Test
    fun firstStartAfterLoginCreatesPinThenOpensMain() {
        loggedIn()
        app.setPin(null)
        val pin = next(launch())!!
        assertTrue(pin is PinActivity)
        pin.type(R.id.pinEditText, "4711")
        pin.type(R.id.repeatPinEditText, "4712")
        pin.click(R.id.createPinButton)
        // Mismatched entries show an error on the repeat field and store no PIN.
        assertEquals(pin.getString(R.string.create_pin_repeated_pin_dont_match), pin.view<TextInputLayout>(R.id.repeatPinTextInputLayout).error)
        assertNull(app.getPin())

        pin.type(R.id.repeatPinEditText, "4711")
        pin.click(R.id.createPinButton)
        assertEquals("4711", app.getPin())
        assertTrue(next(pin) is MainActivity)
    }

    @Test
    fun laterStartVerifiesPinThenOpensMain() {
        loggedIn()
        app.setPinAttempts(2)
        val pin = next(launch())!!
        // With 2 failed attempts stored, the screen shows 3 left, since the limit is five: 5 - 2 =
        // 3.
        assertEquals("Noch 3 Versuche", pin.attemptsLeft())
        pin.enterPin("1234")
        // A correct PIN clears the stored count to null rather than setting it to zero.
        assertNull(app.getPinAttempts())
        assertTrue(next(pin) is MainActivity)
    }

    @Test
    fun returnFromBackgroundAsksForPin() {
        loggedIn()
        // Builds and sets up the activity named in an intent, so the test drives the real
        // lifecycle of splash, PIN and main one by one.
        fun go(intent: Intent) = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        val splash = go(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val pin = go(shadowOf(splash.get()).nextStartedActivity)
        // Earlier screens are destroyed, so only MainActivity is alive when it is stopped and
        // restarted.
        splash.pause().stop().destroy()
        pin.get().enterPin("1234")
        val main = go(shadowOf(pin.get()).nextStartedActivity)
        pin.pause().stop().destroy()
        // Resuming MainActivity straight after the PIN screen must not ask for the PIN again.
        assertNull(shadowOf(main.get()).nextStartedActivity)

        main.pause().stop()
        main.restart()
        val again = shadowOf(main.get()).nextStartedActivity
        assertEquals(PinActivity::class.java.name, again.component!!.className)
        // The PIN screen is started as a new, cleared task, so no earlier screen stays below it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, again.flags)

        // the device turned while the app was in the background: asked all the same
        main.pause().stop()
        // A configuration change while stopped must not stop the PIN request on restart.
        app.onConfigurationChanged(Configuration(app.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        main.restart()
        assertEquals(PinActivity::class.java.name, shadowOf(main.get()).nextStartedActivity?.component?.className)
    }

    @Test
    fun fiveWrongPinsCountDownThenLogOut() {
        loggedIn()
        startProcess()
        var pin = next(launch())!!
        // Before any wrong entry, no attempt count is shown.
        assertNull(pin.attemptsLeft())
        pin.enterPin("0000")
        assertEquals("Noch 4 Versuche", pin.attemptsLeft())
        pin.enterPin("1111")
        pin.enterPin("2222")
        // After three wrong PINs, a new launch shows 2 left, so the count outlasts the screen.
        pin = next(launch())!!
        assertEquals("Noch 2 Versuche", pin.attemptsLeft())
        pin.enterPin("3333")
        // The singular text is used for the last attempt.
        assertEquals("Noch 1 Versuch", pin.attemptsLeft())
        assertTrue(app.existsCurrentAccount())

        // The fifth wrong PIN removes the stored PIN at once, but the account is only removed
        // after the dialog is confirmed.
        pin.enterPin("5555")
        assertNull(app.getPin())
        assertEquals(pin.getString(R.string.verify_pin_max_attempts_failed_message),
            pin.dialog()!!.dialog!!.findViewById<TextView>(R.id.messageTextView).text.toString())
        val splash = pin.confirmDialog()
        assertFalse(app.existsCurrentAccount())
        assertTrue(splash is SplashActivity)
        assertTrue(next(splash) is PublicKtaActivity)
    }

    @Test
    fun forgotPinLogsOut() {
        loggedIn()
        startProcess()
        val pin = next(launch())!!
        pin.click(R.id.forgotPinButton)
        // Forgot PIN removes the PIN immediately, before its dialog is confirmed.
        assertNull(app.getPin())
        assertTrue(pin.confirmDialog() is SplashActivity)
        assertFalse(app.existsCurrentAccount())
    }
}
