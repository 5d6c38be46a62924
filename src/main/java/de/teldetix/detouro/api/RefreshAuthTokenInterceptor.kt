/*
 * Adds a Bearer token from the Android AccountManager to each request and retries once with a
 * fresh token when the server answers 401.
 */
package de.teldetix.detouro.api

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

import de.teldetix.detouro.R

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RefreshAuthTokenInterceptor(
        private val context: Context,
        private val account: Account
) : Interceptor {
    private val accountManager by lazy { AccountManager.get(context) }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request.toRequestWithAuthorizationHeader())

        // The cached token is removed before the retry, so blockingGetAuthToken must ask the
        // authenticator for a new one; a second 401 goes back to the caller unchanged.
        if (response.code() == 401) {
            // Closed so that its connection is released before the second proceed.
            response.close()
            invalidateAuthToken(accountManager)
            response = chain.proceed(request.toRequestWithAuthorizationHeader())
        }

        return response
    }

    private fun Request.toRequestWithAuthorizationHeader(): Request {
        return newBuilder()
                .header("Authorization", "Bearer ${getAuthToken(accountManager)}")
                .build()
    }

    /**
     * Blocks until a token is available, so requests must not run on the main thread; with
     * notifyAuthFailure false, no notification is shown when the user must sign in again.
     */
    private fun getAuthToken(accountManager: AccountManager) =
            accountManager.blockingGetAuthToken(account, context.getString(R.string.auth_token_type), false)

    private fun invalidateAuthToken(accountManager: AccountManager) =
            accountManager.invalidateAuthToken(
                    account.type,
                    accountManager.peekAuthToken(account, context.getString(R.string.auth_token_type))
            )
}
