/*
 * Gives the system the authenticator's binder, creating the authenticator only when the service is
 * first bound.
 */
package de.teldetix.detouro.account

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AuthenticationService : Service() {

    private val accountAuthenticator: AccountAuthenticator by lazy {
        AccountAuthenticator(this)
    }

    override fun onBind(intent: Intent): IBinder = accountAuthenticator.iBinder
}
