package de.teldetix.detouro.login

import android.app.Activity

import de.teldetix.detouro.AppTest
import de.teldetix.detouro.AuthenticationActivity
import de.teldetix.detouro.PublicKtaActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.TermsAndConditionsActivity
import de.teldetix.detouro.util.setShowTutorial

import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Drives the screens before and at login. */
abstract class LoginScreens : AppTest() {

    /** The public order list, reached from the launcher after the tutorial. */
    fun publicList(): PublicKtaActivity {
        app.setShowTutorial(false)
        return next(launch()) as PublicKtaActivity
    }

    /** The login screen, opened from the public list's menu. */
    fun loginScreen(): AuthenticationActivity {
        val public = publicList()
        public.onOptionsItemSelected(RoboMenuItem(R.id.activity_public_kta_action_login))
        return next(public) as AuthenticationActivity
    }

    fun Activity.logIn(email: String, password: String) {
        type(R.id.emailEditText, email)
        type(R.id.passwordEditText, password)
        click(R.id.authenticationButton)
    }

    /** The terms screen after logging in with the seed account that must accept the privacy policy and 2 EULAs. */
    fun termsAfterLogin(auth: Activity): TermsAndConditionsActivity {
        auth.logIn("new@example.com", "secret2")
        waitFor { shadowOf(auth).peekNextStartedActivity() != null }
        return next(auth) as TermsAndConditionsActivity
    }
}
