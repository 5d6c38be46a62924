package de.teldetix.detouro.login

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import de.teldetix.detouro.R

import java.util.concurrent.LinkedBlockingQueue

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccountManager
import org.xmlpull.v1.XmlPullParser

/**
 * AccountManager as the system runs it. Robolectric's shadow answers blockingGetAuthToken from its own token map
 * and never asks an authenticator; the system asks the authenticator registered for the account type (the
 * manifest's AuthenticationService, bound with the system's ACCOUNT_MANAGER permission) when no token is
 * cached, waits for an answer given later through the response, caches a token in it, and throws on an error.
 */
@Implements(AccountManager::class)
class SystemAccountManager : ShadowAccountManager() {
    companion object {
        lateinit var authenticator: IBinder
    }

    @Implementation
    override fun blockingGetAuthToken(account: Account, authTokenType: String, notifyAuthFailure: Boolean): String? {
        super.blockingGetAuthToken(account, authTokenType, notifyAuthFailure)?.let { return it }
        val answer = LinkedBlockingQueue<Bundle>()
        IAccountAuthenticator.Stub.asInterface(authenticator).getAuthToken(object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(result: Bundle) { answer.add(result) }
            override fun onRequestContinued() {}
            override fun onError(code: Int, message: String?) { answer.add(Bundle().apply { putString("errorMessage", message) }) }
        }, account, authTokenType, Bundle())
        val result = answer.take()
        result.getString("errorMessage")?.let { throw AuthenticatorException(it) }
        return result.getString(AccountManager.KEY_AUTHTOKEN)?.also { setAuthToken(account, authTokenType, it) }
    }
}

/** The account authenticator and the token refresh of authenticated calls. */
@Config(shadows = [SystemAccountManager::class])
class TokenRefreshTest : LoginScreens() {

    /** Logged in as the account that must accept the terms; its first agree is an authenticated call. */
    private fun terms(): FragmentActivity {
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        // as the system finds it: the service for the authenticator action whose meta-data names the account type
        val intent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.packageName)
        val service = app.packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA).map { it.serviceInfo }.single {
            val xml = it.loadXmlMetaData(app.packageManager, AccountManager.AUTHENTICATOR_META_DATA_NAME)
            while (xml.next() != XmlPullParser.START_TAG) continue
            app.obtainStyledAttributes(xml, intArrayOf(android.R.attr.accountType)).getString(0) == app.getString(R.string.account_type)
        }
        @Suppress("UNCHECKED_CAST")
        SystemAccountManager.authenticator = Robolectric.buildService(Class.forName(service.name) as Class<Service>).create().get().onBind(intent)
        startProcess(runsWork = false) // the push token worker would log in again too
        return termsAfterLogin(loginScreen())
    }

    @Test
    fun anExpiredTokenIsRenewedByOneSilentLogin() {
        val terms = terms()
        backend.expireTokens()
        terms.click(R.id.agreeButton)
        waitFor { shadowOf(terms.view<WebView>(R.id.webView)).lastLoadedUrl.endsWith("conditions_general.html") }
        assertFalse(backend.account("new@example.com")["MustAcceptPrivacyPolicy"].asBoolean)
        assertEquals(2, backend.requestCount("PUT /api/v2.0/account/acceptprivacypolicy"))
        assertEquals(2, backend.requestCount("POST /api/v2.0/account/auth"))
    }

    @Test
    fun aRejectedSilentLoginFailsTheCallWithoutRetrying() {
        val terms = terms()
        backend.expireTokens()
        backend.account("new@example.com").addProperty("Password", "changed1")
        terms.click(R.id.agreeButton)
        waitFor { backend.requestCount("POST /api/v2.0/account/auth") == 2 &&
            terms.supportFragmentManager.findFragmentByTag("de.teldetix.detouro.tag.LOADING_DIALOG") == null }
        assertTrue(backend.account("new@example.com")["MustAcceptPrivacyPolicy"].asBoolean)
        assertEquals(1, backend.requestCount("PUT /api/v2.0/account/acceptprivacypolicy"))
        assertTrue(shadowOf(terms.view<WebView>(R.id.webView)).lastLoadedUrl.endsWith("Datenschutz_Disclaimer_De-Touro.htm"))
    }
}
