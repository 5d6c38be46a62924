/*
 * Helpers for platform accounts of the app's account type, where the email serves as the account
 * name, plus the stored server base URL, which falls back to the production address.
 */
package de.teldetix.detouro

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager

import de.teldetix.detouro.util.sharedPreferences

private const val BASE_URL_KEY = "de.teldetix.detouro.key.BASE_URL"

fun Context.existsAccount(email: String): Boolean {
    val accountManager = AccountManager.get(this)
    val accounts = accountManager.getAccountsByType(getString(R.string.account_type))
    return accounts.any { it.email == email }
}

fun Context.updateAccount(email: String, password: String, token: String?, accountInfo: String?) {
    val accountManager = AccountManager.get(this)
    val accounts = accountManager.getAccountsByType(getString(R.string.account_type))
    // first throws NoSuchElementException when no account has this email, so callers must know it
    // exists, for example by checking existsAccount.
    val account = accounts.first { it.email == email }
    accountManager.setPassword(account, password)
    accountManager.setUserData(
            account, "de.teldetix.detouro.key.USER_INFO", accountInfo)
    accountManager.setAuthToken(account, getString(R.string.auth_token_type), token)
}

fun Context.addAccount(email: String, password: String, token: String?, accountInfo: String?) {
    // The email becomes the account name, which is what the email property reads back.
    val account = Account(email, getString(R.string.account_type))
    val accountManager = AccountManager.get(this)
    val bundle = Bundle()
    bundle.putString("de.teldetix.detouro.key.USER_INFO", accountInfo)
    accountManager.addAccountExplicitly(account, password, bundle)
    accountManager.setAuthToken(account, getString(R.string.auth_token_type), token)
}

val Account.email: String
    get() = name

var Context.baseUrl: String
    get() = sharedPreferences.getString(BASE_URL_KEY, getString(R.string.production_base_url))!!
    set(value) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(BASE_URL_KEY, value)
                .apply()
    }

fun Context.getAccountName(email: String): String {
    return email
}
