/*
 * Handles the Android account framework's requests for this app's account type and auth tokens.
 * addAccount either returns an error bundle or returns an intent that opens
 * AuthenticationActivity. getAuthToken first returns a cached token. If there is none but a
 * password is stored, it logs in against the API in the background and reports the result through
 * the response. If neither exists, it falls back to the login intent. The remaining operations
 * return null, except hasFeatures, which always reports true.
 */
package de.teldetix.detouro.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf

import de.teldetix.detouro.AuthenticationActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.baseUrl
import de.teldetix.detouro.email
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.AuthRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class AccountAuthenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

    companion object {

        /**
         * These codes and messages go into bundles under "errorCode" and "errorMessage", the same
         * strings as AccountManager.KEY_ERROR_CODE and KEY_ERROR_MESSAGE, so the framework reads
         * them as a failure.
         */
        private const val UNSUPPORTED_ACCOUNT_TYPE_ERROR_CODE = 1
        private const val UNSUPPORTED_ACCOUNT_TYPE_ERROR_MESSAGE = "Unsupported Account type"

        private const val UNSUPPORTED_AUTH_TOKEN_TYPE_ERROR_CODE = 2
        private const val UNSUPPORTED_AUTH_TOKEN_TYPE_ERROR_MESSAGE = "Unsupported AuthToken type"

        private const val INVALID_CREDENTIALS_ERROR_CODE = 3
        private const val INVALID_CREDENTIALS_ERROR_MESSAGE = "Invalid credentials"
    }

    /**
     * Looked up on first use rather than when the authenticator is constructed.
     */
    private val accountManager: AccountManager by lazy {
        AccountManager.get(context)
    }

    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        options: Bundle?
    ) = when {
        // The type must equal the account_type string resource. A mismatch is answered with an
        // error bundle, not an exception.
        !isSupportedAccountType(accountType) -> bundleOf(
            "errorCode" to UNSUPPORTED_ACCOUNT_TYPE_ERROR_CODE,
            "errorMessage" to UNSUPPORTED_ACCOUNT_TYPE_ERROR_MESSAGE
        )
        else -> authenticationIntentBundle(response)
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle?
    ): Bundle? = null

    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle?
    ): Bundle? = when {
        // Any token type other than the auth_token_type resource is rejected before the account is
        // touched.
        !isSupportedAuthTokenType(authTokenType) -> unsupportedAuthTokenBundle()
        else -> {
            // Both lookups are lazy, so the password is read only when no usable token is cached.
            val authTokenStored = lazy { accountManager.peekAuthToken(account, authTokenType) }
            val password = lazy { accountManager.getPassword(account) }
            when {
                // A blank cached token counts as missing, so the code moves on to the password.
                !authTokenStored.value.isNullOrBlank() -> authTokenBundle(
                    account.name,
                    account.type,
                    authTokenStored.value
                )
                // A new Retrofit client is built on every call. The request runs on the IO
                // scheduler, and its callbacks run on the main thread.
                !password.value.isNullOrBlank() -> {
                    // The result is delivered asynchronously through the response
                    retrofit2.Retrofit.Builder()
                        .baseUrl(context.baseUrl)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(OkHttpClient.Builder().build())
                        .build()
                        .create(DeTouroApi::class.java)
                        .auth(AuthRequest(account.email, password.value))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            val token = result.body()?.token
                            // Success needs an HTTP 2xx and a non-blank token. Storing the token
                            // means the next call takes the cached branch without any network
                            // traffic.
                            if (result.isSuccessful && !token.isNullOrBlank()) {
                                accountManager.setAuthToken(account, authTokenType, token)
                                response.onResult(authTokenBundle(account.name, account.type, token))
                            } else response.onError(
                                INVALID_CREDENTIALS_ERROR_CODE,
                                INVALID_CREDENTIALS_ERROR_MESSAGE
                            )
                        }, {
                            // Network and parsing failures are reported with the same
                            // invalid-credentials code as a rejected login.
                            response.onError(
                                INVALID_CREDENTIALS_ERROR_CODE,
                                INVALID_CREDENTIALS_ERROR_MESSAGE
                            )
                        })
                    // Returning null tells the framework that the answer will arrive later through
                    // response.onResult or response.onError.
                    null
                }
                else -> authenticationIntentBundle(response)
            }
        }
    }

    override fun getAuthTokenLabel(authTokenType: String): String? = null

    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? = null

    override fun editProperties(
        response: AccountAuthenticatorResponse,
        accountType: String
    ): Bundle? = null

    /**
     * Claims support for any requested features, including an empty list.
     */
    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account,
        features: Array<String>
    ) = bundleOf("booleanResult" to true)

    private fun isSupportedAccountType(accountType: String) =
        accountType == context.getString(R.string.account_type)

    private fun isSupportedAuthTokenType(authTokenType: String) =
        authTokenType == context.getString(R.string.auth_token_type)

    private fun unsupportedAuthTokenBundle() = bundleOf(
        "errorCode" to UNSUPPORTED_AUTH_TOKEN_TYPE_ERROR_CODE,
        "errorMessage" to UNSUPPORTED_AUTH_TOKEN_TYPE_ERROR_MESSAGE
    )

    /**
     * The response travels inside the intent so AuthenticationActivity can later deliver the
     * outcome to the framework's caller.
     */
    private fun authenticationIntentBundle(response: AccountAuthenticatorResponse) = bundleOf(
        AccountManager.KEY_INTENT to Intent(context, AuthenticationActivity::class.java)
            .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
    )

    private fun authTokenBundle(accountName: String, accountType: String, authToken: String) =
        bundleOf(
            AccountManager.KEY_ACCOUNT_NAME to accountName,
            AccountManager.KEY_ACCOUNT_TYPE to accountType,
            AccountManager.KEY_AUTHTOKEN to authToken
        )
}
