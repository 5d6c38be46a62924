/*
 * Covers the login form: a successful login from the public list that stores the account and ends
 * on PIN creation, the form's own field checks, the server's refusals shown on the fields, and the
 * forgot-password dialog, which records a recovery request in the fake backend.
 */
package de.teldetix.detouro.login

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.work.WorkManager

import com.google.android.material.textfield.TextInputLayout

import de.teldetix.detouro.AuthenticationActivity
import de.teldetix.detouro.PinActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.SplashActivity
import de.teldetix.detouro.dialogs.ForgotPasswordDialogFragment
import de.teldetix.detouro.dialogs.MessageDialogFragment
import de.teldetix.detouro.fcm.SubmitNotificationTokenWorker
import de.teldetix.detouro.pin.CreatePinFragment
import de.teldetix.detouro.util.existsCurrentAccount
import de.teldetix.detouro.util.getCurrentAccount

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Log in, forgot password. */
class LoginTest : LoginScreens() {

    /**
     * The email field also carries the credential and unverified-email errors, so the tests read
     * those from here too.
     */
    private fun Activity.emailError() = view<TextInputLayout>(R.id.emailTextInputLayout).error?.toString()

    @Test
    fun logInFromThePublicListLeadsToPinCreation() {
        startProcess()
        val public = publicList()
        public.onOptionsItemSelected(RoboMenuItem(R.id.activity_public_kta_action_login))
        val auth = next(public)!!
        auth.logIn("user@example.com", "secret1")
        // The login screen finishes itself with RESULT_OK once the account is stored.
        waitFor { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)

        // The account manager holds the account under its email, along with its password, an auth
        // token of the app's type and user info that contains the email.
        val account = app.getCurrentAccount()
        val accounts = AccountManager.get(app)
        assertEquals("user@example.com", account.name)
        assertEquals("secret1", accounts.getPassword(account))
        assertNotNull(accounts.peekAuthToken(account, app.getString(R.string.auth_token_type)))
        assertTrue(accounts.getUserData(account, "de.teldetix.detouro.key.USER_INFO").contains("user@example.com"))
        // Exactly one notification token job is queued after the login.
        waitFor { WorkManager.getInstance(app).getWorkInfosByTag(SubmitNotificationTokenWorker::class.java.name).get().size == 1 }

        // Handing the login result back makes the public list finish and start the splash screen,
        // which opens the PIN screen with only the create-PIN fragment.
        returnResult(public, auth)
        assertTrue(public.isFinishing)
        val splash = next(public)!!
        assertTrue(splash is SplashActivity)
        val pin = next(splash) as PinActivity
        assertTrue(pin.supportFragmentManager.fragments.single() is CreatePinFragment)
    }

    @Test
    fun emptyFieldsWrongPasswordAndUnconfirmedEmailAreShownOnTheForm() {
        val auth = start(Intent(app, AuthenticationActivity::class.java))
        // With both fields empty, each field gets its error and no auth request is sent.
        auth.click(R.id.authenticationButton)
        assertEquals(app.getString(R.string.authentication_empty_email_error), auth.emailError())
        assertEquals(app.getString(R.string.authentication_empty_password_error),
            auth.view<TextInputLayout>(R.id.passwordTextInputLayout).error)
        assertEquals(0, backend.requestCount("POST /api/v2.0/account/auth"))

        auth.logIn("user@example.com", "wrong1")
        // A wrong password is reported on the email field, and the button is enabled again for
        // another try.
        waitFor { auth.emailError() == app.getString(R.string.authentication_invalid_credentials_error) }
        assertTrue(auth.view<Button>(R.id.authenticationButton).isEnabled)

        auth.logIn("pending@example.com", "secret3")
        waitFor { auth.emailError() == app.getString(R.string.authentication_unverified_email_error) }
        // There are two auth requests in all, one for each attempt that passed the field checks;
        // neither left an account, and the form stays open.
        assertEquals(2, backend.requestCount("POST /api/v2.0/account/auth"))
        assertFalse(app.existsCurrentAccount())
        assertFalse(auth.isFinishing)
    }

    @Test
    fun forgotPasswordRequestsTheMailAndSaysSo() {
        val auth = loginScreen()
        auth.click(R.id.forgotPasswordButton)
        val dialog = auth.dialog() as ForgotPasswordDialogFragment
        dialog.requireView().findViewById<EditText>(R.id.emailEditText).setText("user@example.com")
        dialog.requireView().findViewById<Button>(R.id.okButton).performClick()

        waitFor { auth.dialog() is MessageDialogFragment }
        assertEquals(app.getString(R.string.authentication_send_forgot_password_message),
            auth.dialog()!!.requireView().findViewById<TextView>(R.id.messageTextView).text.toString())
        // The backend marks the account with the time the recovery was requested.
        assertNotNull(backend.account("user@example.com")["PasswordRecoveryRequestedAt"])
    }
}
