/*
 * Fills in and submits the sign-up form reached from the login screen. It checks what the fake
 * backend stores, the return to the login form, and which errors are caught on the device before
 * any request and which are reported by the server.
 */
package de.teldetix.detouro.login

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner

import androidx.fragment.app.FragmentActivity

import com.google.android.material.textfield.TextInputLayout

import de.teldetix.detouro.AuthenticationActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.dialogs.MessageDialogFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sign up. */
class SignUpTest : LoginScreens() {

    /**
     * Counts sign-up POSTs in the backend's request log, which tells local checks apart from
     * server ones.
     */
    private fun signUps() = backend.requests().count { it == "POST /api/v2.0/account" }

    private fun signUpForm(): Activity = loginScreen().apply { click(R.id.signUpFormButton) }

    private fun Activity.fill(forename: String, surname: String, email: String, password: String) {
        type(R.id.forenameEditText, forename)
        type(R.id.surnameEditText, surname)
        type(R.id.emailEditText, email)
        type(R.id.passwordEditText, password)
    }

    private fun Activity.error(id: Int) = view<TextInputLayout>(id).error?.toString()

    @Test
    fun signingUpCreatesTheAccountAndReturnsToTheLoginForm() {
        val auth = signUpForm() as FragmentActivity
        // Spinner position 1 is stored as the gender Female, as the assertion below shows.
        auth.view<Spinner>(R.id.genderSpinner).setSelection(1)
        auth.fill("Eva", "Neu", "eva@example.com", "abc123!")
        auth.view<CheckBox>(R.id.privacyPolicyCheckBox).isChecked = true
        auth.click(R.id.signUpButton)

        waitFor { auth.dialog() is MessageDialogFragment }
        val account = backend.account("eva@example.com")
        assertEquals(listOf("abc123!", "Female", "Eva", "Neu"), listOf("Password", "Gender", "FirstName", "LastName").map { account[it].asString })
        auth.dialog()!!.requireView().findViewById<Button>(R.id.okButton).performClick()
        // After OK the sign-up fragment is detached and the login fragment is attached again, with
        // its login button visible.
        waitFor { auth.supportFragmentManager.findFragmentByTag(AuthenticationActivity.SIGN_UP_FRAGMENT_TAG)!!.isDetached }
        assertFalse(auth.supportFragmentManager.findFragmentByTag(AuthenticationActivity.AUTHENTICATION_FRAGMENT_TAG)!!.isDetached)
        assertTrue(auth.view<View>(R.id.authenticationButton).isShown)
    }

    @Test
    fun fieldChecksAndAnExistingEmailAreShownOnTheFields() {
        val auth = signUpForm()
        // An empty form marks all four fields and shows the privacy-policy error.
        auth.click(R.id.signUpButton)
        assertEquals(app.getString(R.string.sign_up_blank_forename_error), auth.error(R.id.forenameTextInputLayout))
        assertEquals(app.getString(R.string.sign_up_blank_surname_error), auth.error(R.id.surnameTextInputLayout))
        assertEquals(app.getString(R.string.sign_up_blank_email_error), auth.error(R.id.emailTextInputLayout))
        assertEquals(app.getString(R.string.sign_up_blank_password_error), auth.error(R.id.passwordTextInputLayout))
        assertEquals(View.VISIBLE, auth.view<View>(R.id.privacyPolicyErrorTextView).visibility)

        auth.fill("Max", "Muster", "user@example.com", "abcdefg")
        auth.view<CheckBox>(R.id.privacyPolicyCheckBox).isChecked = true
        auth.click(R.id.signUpButton)
        // A password of letters only is refused on the device, so the request count stays 0.
        assertEquals(app.getString(R.string.sign_up_invalid_password_error), auth.error(R.id.passwordTextInputLayout))
        assertEquals(0, signUps())

        auth.type(R.id.passwordEditText, "abc123!")
        auth.click(R.id.signUpButton)
        // With a valid password the one request goes out, and the server's answer that the email
        // already exists lands on the email field, with the button enabled again.
        waitFor { auth.error(R.id.emailTextInputLayout) == app.getString(R.string.sign_up_email_already_exists_error) }
        assertEquals(1, signUps())
        assertTrue(auth.view<Button>(R.id.signUpButton).isEnabled)
    }
}
