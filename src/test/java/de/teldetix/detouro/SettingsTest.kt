/*
 * Tests the settings screens: account and personal data loaded from the backend, edits sent field
 * by field, and old values restored after a failed update. It also covers password and PIN changes
 * and the feedback mail from both the public and the logged-in settings. Navigation comes from
 * SettingsScreens. Backend checks read the stored record of the test account.
 */
package de.teldetix.detouro

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent

import com.google.android.material.textfield.TextInputLayout

import de.teldetix.detouro.dialogs.MessageDialogFragment
import de.teldetix.detouro.util.getCurrentAccount
import de.teldetix.detouro.util.setShowTutorial

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The settings screens. */
class SettingsTest : SettingsScreens() {

    @Test
    fun settingsFromDrawerAndDetailMenuShowAccountFromBackend() {
        val settings = openSettings()
        assertEquals("user@example.com", settings.open(R.string.preference_account_key).pref(R.string.preference_email_key).summary)
        settings.onBackPressed()
        val personal = settings.open(R.string.preference_personal_data_key)
        // Summaries come in screen order: gender, surname, forename; the stored gender "Male"
        // shows as "Herr".
        assertEquals(listOf("Herr", "Muster", "Max"), personal.summaries())

        // Each detail screen is opened by intent with its server id, and its settings menu item
        // must lead to SettingsActivity.
        for (detail in listOf(start(Intent(app, KtaDetailActivity::class.java).putExtra(KtaDetailActivity.SERVER_KTA_ID_EXTRA, 1001L)),
                start(Intent(app, ScheduledRideActivity::class.java).putExtra(ScheduledRideActivity.SCHEDULED_RIDE_SERVER_ID_EXTRA, 501L)))) {
            detail.onOptionsItemSelected(RoboMenuItem(R.id.settingsMenuItem))
            assertTrue(next(detail) is SettingsActivity)
        }
    }

    @Test
    fun personalDataChangesAreSentToBackend() {
        val personal = openSettings().open(R.string.preference_personal_data_key)
        // Index 1 of the gender list is stored as "Female" and shown as "Frau".
        personal.choose(R.string.preference_gender_key, 1)
        waitFor { backend.account("user@example.com")["Gender"].asString == "Female" }
        personal.edit(R.string.preference_surname_key, "Neumann")
        waitFor { backend.account("user@example.com")["LastName"].asString == "Neumann" }
        personal.edit(R.string.preference_forename_key, "Erika")
        waitFor { backend.account("user@example.com")["FirstName"].asString == "Erika" }
        // Gender is still "Female" after the two name edits, so they did not overwrite it.
        assertEquals("Female", backend.account("user@example.com")["Gender"].asString)
        assertEquals(listOf("Frau", "Neumann", "Erika"), personal.summaries())
    }

    @Test
    fun failedUpdateBringsBackTheOldValue() {
        val settings = openSettings()
        val personal = settings.open(R.string.preference_personal_data_key)
        // With the backend unreachable both edits fail, and the stored preferences go back to
        // "Male" and "Muster".
        backend.setReachable(false)
        personal.edit(R.string.preference_surname_key, "Neumann")
        personal.choose(R.string.preference_gender_key, 1)
        waitFor { prefs().getString(app.getString(R.string.preference_gender_key), null) == "Male" && prefs().getString(app.getString(R.string.preference_surname_key), null) == "Muster" }
        backend.setReachable(true)
        settings.onBackPressed()
        // Reopening the screen shows the old values, and the backend never stored the new surname.
        assertEquals(listOf("Herr", "Muster", "Max"), settings.open(R.string.preference_personal_data_key).summaries())
        assertEquals("Muster", backend.account("user@example.com")["LastName"].asString)
    }

    @Test
    fun changedPasswordIsSentAndStored() {
        val settings = openSettings()
        settings.open(R.string.preference_account_key).pref(R.string.preference_change_password_key).performClick()
        val dialog = settings.alert()
        // The old password matches the one the account starts with, as the rejection test below
        // shows.
        dialog.fill("secret1", "secret9", "secret9")
        waitFor { !dialog.isShowing }
        assertEquals("secret9", backend.account("user@example.com")["Password"].asString)
        // The new password is stored both on the backend and in AccountManager.
        assertEquals("secret9", AccountManager.get(app).getPassword(app.getCurrentAccount()))
    }

    @Test
    fun wrongOldPasswordIsRejectedBeforeAnyRequest() {
        val settings = openSettings()
        settings.open(R.string.preference_account_key).pref(R.string.preference_change_password_key).performClick()
        val dialog = settings.alert()
        // A wrong old password keeps the dialog open, puts the error on the old field, sends no
        // PUT and leaves the stored password as it was.
        dialog.fill("wrong", "secret9", "secret9")
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.change_password_wrong_password_error),
                dialog.findViewById<TextInputLayout>(R.id.oldPasswordTextInputLayout)!!.error)
        assertEquals(0, backend.requestCount("PUT /api/v2.0/account/password"))
        assertEquals("secret1", AccountManager.get(app).getPassword(app.getCurrentAccount()))
    }

    @Test
    fun changedPinUnlocksTheApp() {
        val settings = openSettings()
        settings.open(R.string.preference_account_key).pref(R.string.preference_change_pin_key).performClick()
        val dialog = settings.alert()
        // The PIN dialog uses the same three fields; "1234" is the PIN that unlock uses by
        // default.
        dialog.fill("1234", "5678", "5678")
        waitFor { !dialog.isShowing }
        // Unlocking with the new PIN must reach MainActivity.
        assertTrue(unlock("5678") is MainActivity)
    }

    @Test
    fun feedbackGoesByMailFromBothSettingsScreens() {
        // With the tutorial turned off, launch leads straight to the public list, whose menu has
        // its own settings entry.
        app.setShowTutorial(false)
        val public = next(launch())!!
        public.onOptionsItemSelected(RoboMenuItem(R.id.activity_public_kta_action_settings))
        val publicSettings = next(public)!!
        publicSettings.top().pref(R.string.preference_send_feedback_key).performClick()
        assertFeedbackMail(publicSettings)

        val settings = openSettings()
        settings.top().pref(R.string.preference_send_feedback_key).performClick()
        assertFeedbackMail(settings)
    }

    private fun assertFeedbackMail(settings: Activity) {
        // The feedback mail is started for a result, wrapped in a chooser, and its inner intent is
        // an ACTION_SEND of type message/rfc822 to the feedback address resource.
        val chooser = shadowOf(settings).peekNextStartedActivityForResult().intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("message/rfc822", mail.type)
        assertArrayEquals(arrayOf(app.getString(R.string.preference_send_feedback_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // Returning RESULT_OK from the chooser must lead to a MessageDialogFragment on that
        // settings screen.
        shadowOf(settings).receiveResult(chooser, Activity.RESULT_OK, null)
        waitFor { settings.dialog() is MessageDialogFragment }
    }
}
