/*
 * Tests the terms step that follows a login. Pressing agree walks the terms WebView through the
 * privacy policy and two EULA pages, and the last agree finishes the terms screen with RESULT_OK.
 * The login screen keeps the account only once that result is handed back to it. Disagreeing
 * cancels instead: the account and its push token are removed and the launcher flow starts over.
 * Both tests also check the account's flags on the backend.
 */
package de.teldetix.detouro.login

import android.accounts.AccountManager
import android.app.Activity
import android.webkit.WebView

import de.teldetix.detouro.PUSH_TOKEN
import de.teldetix.detouro.PublicKtaActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.SplashActivity
import de.teldetix.detouro.util.existsCurrentAccount

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Privacy policy and new EULAs after login. */
class TermsTest : LoginScreens() {

    @Test
    fun agreeingToPrivacyPolicyAndBothEulasFinishesTheLogin() {
        startProcess()
        val auth = loginScreen()
        val terms = termsAfterLogin(auth)
        assertEquals("http://localhost:8484/Datenschutz_Disclaimer_De-Touro.htm", terms.page())

        terms.click(R.id.agreeButton)
        // The next page loads after the click, so the test waits for the WebView's last loaded URL
        // to change before it presses agree again.
        waitFor { terms.page() == "http://localhost:8484/Conditions/conditions_general.html" }
        terms.click(R.id.agreeButton)
        waitFor { terms.page() == "http://localhost:8484/Conditions/conditions_costbearer.html" }
        terms.click(R.id.agreeButton)
        waitFor { terms.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(terms).resultCode)

        val account = backend.account("new@example.com")
        assertFalse(account["MustAcceptPrivacyPolicy"].asBoolean)
        // Both EULAs are recorded on the account as ids 1 and 2, in that order.
        assertEquals("[1,2]", account["AcceptedEulas"].toString())
        // The terms result only counts once it is passed to the login screen, which then finishes
        // with RESULT_OK and leaves a current account.
        returnResult(auth, terms)
        assertTrue(auth.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertTrue(app.existsCurrentAccount())
    }

    @Test
    fun disagreeingLogsOutAndRestartsFromTheLauncher() {
        startProcess()
        val auth = loginScreen()
        val terms = termsAfterLogin(auth)
        terms.click(R.id.disagreeButton)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(terms).resultCode)
        returnResult(auth, terms)

        assertFalse(app.existsCurrentAccount())
        // No account of the app's type may be left in AccountManager at all, not only no current
        // one.
        assertEquals(0, AccountManager.get(app).getAccountsByType(app.getString(R.string.account_type)).size)
        // The token deletion reaches the backend later than the UI change, so it is waited for,
        // and it must happen exactly once.
        waitFor { backend.requestCount("DELETE /api/v2.0/account/notificationtoken/$PUSH_TOKEN") == 1 }
        // Disagreeing leaves the backend's privacy flag set.
        assertTrue(backend.account("new@example.com")["MustAcceptPrivacyPolicy"].asBoolean)
        val splash = next(auth)!!
        assertTrue(splash is SplashActivity)
        assertTrue(next(splash) is PublicKtaActivity)
    }

    /**
     * Pages are told apart by the URL that the terms WebView last loaded, read through its
     * Robolectric shadow.
     */
    private fun Activity.page() = shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl
}
