/*
 * Keeps app settings and the signed-in account's data behind Context extensions. The current
 * account's name is kept in the default shared preferences. Each account accessor finds that name
 * among the AccountManager accounts of the app's account type, then reads or writes a password or
 * user data on that account: PIN, PIN attempts, company id, or user info as JSON. So
 * setCurrentAccountName must run, with a matching account present, before any of these accessors
 * are used.
 */
package de.teldetix.detouro.util

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.core.content.edit

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import de.teldetix.detouro.R
import de.teldetix.detouro.api.dto.GetAccount
import de.teldetix.detouro.app.DeTouroApplication

private val GSON: Gson = GsonBuilder().create()

private const val SHOW_TUTORIAL        = "de.teldetix.detouro.key.SHOW_TUTORIAL"
private const val CURRENT_ACCOUNT_KEY = "de.teldetix.detouro.key.CURRENT_ACCOUNT"
private const val PIN_KEY             = "de.teldetix.detouro.key.PIN"
private const val PIN_ATTEMPTS_KEY    = "de.teldetix.detouro.key.PIN_ATTEMPTS"
private const val COMPANY_KEY         = "de.teldetix.detouro.key.COMPANY"
const val USER_INFO_KEY               = "de.teldetix.detouro.key.USER_INFO"

fun Context.getDeTouroApplication(): DeTouroApplication? = this.applicationContext as? DeTouroApplication

/**
 * Defaults to true when the flag has never been stored.
 */
fun Context.getShowTutorial() = sharedPreferences.getBoolean(SHOW_TUTORIAL, true)
fun Context.setShowTutorial(value: Boolean) {
  sharedPreferences.edit {
    putBoolean(SHOW_TUTORIAL, value)
  }
}

private val Context.accountManager: AccountManager
  get() = AccountManager.get(this)

/**
 * If no name is stored, or no account of the type has that name, first throws
 * NoSuchElementException; use existsCurrentAccount to check beforehand.
 */
fun Context.getCurrentAccount(): Account = getCurrentAccountName().let { accountName -> accountManager.getAccountsByType(getString(R.string.account_type)).first { it.name == accountName } }

/**
 * False when no name is stored or no account matches it; the user-data accessors below check it
 * before calling getCurrentAccount.
 */
fun Context.existsCurrentAccount(): Boolean = getCurrentAccountName()?.let { accountName -> accountManager.getAccountsByType(getString(R.string.account_type)).any { it.name == accountName } } ?: false

val Context.sharedPreferences: SharedPreferences
  get() = PreferenceManager.getDefaultSharedPreferences(this)

private fun Context.getCurrentAccountName() = sharedPreferences.getString(CURRENT_ACCOUNT_KEY, null)
fun Context.setCurrentAccountName(accountName: String) {
  sharedPreferences.edit {
    putString(CURRENT_ACCOUNT_KEY, accountName)
  }
}

fun Context.removeCurrentAccount() {
  // Throws before the preference key is cleared if no current account exists; the removal itself
  // runs asynchronously because no callback is given.
  accountManager.removeAccount(getCurrentAccount(), null, null)

  sharedPreferences.edit {
    remove(CURRENT_ACCOUNT_KEY)
  }
}

/**
 * Throws like getCurrentAccount when no account matches the stored name.
 */
fun Context.getCurrentAccountPassword(): String = getCurrentAccountName().let { accountName -> accountManager.getAccountsByType(getString(R.string.account_type)).first { it.name == accountName }.let { accountManager.getPassword(it) } }

fun Context.setCurrentAccountPassword(value: String) {
  val accountName = getCurrentAccountName()
  accountManager.getAccountsByType(getString(R.string.account_type)).first { it.name == accountName }.let {
    accountManager.setPassword(it, value)
  }
}

/**
 * Returns null instead of throwing when there is no current account; the setter then does nothing,
 * and the same holds for the accessors below.
 */
fun Context.getPin(): String? = if (existsCurrentAccount()) accountManager.getUserData(getCurrentAccount(), PIN_KEY) else null
fun Context.setPin(value: String?) {
  if (existsCurrentAccount()) {
    accountManager.setUserData(getCurrentAccount(), PIN_KEY, value)
  }
}

/**
 * User data holds only strings, so a stored value that does not parse as an Int reads back as
 * null.
 */
fun Context.getPinAttempts(): Int? = if (existsCurrentAccount()) accountManager.getUserData(getCurrentAccount(), PIN_ATTEMPTS_KEY)?.toIntOrNull() else null
fun Context.setPinAttempts(value: Int?) {
  if (existsCurrentAccount()) {
    accountManager.setUserData(getCurrentAccount(), PIN_ATTEMPTS_KEY, value?.toString())
  }
}

fun Context.getCompanyId(): Long? = if (existsCurrentAccount()) accountManager.getUserData(getCurrentAccount(), COMPANY_KEY)?.toLongOrNull() else null
fun Context.setCompanyId(value: Long?) {
  if (existsCurrentAccount()) {
    accountManager.setUserData(getCurrentAccount(), COMPANY_KEY, value?.toString())
  }
}

/**
 * Missing user data gives a null string, which Gson turns into a null result.
 */
fun Context.getUserInfo(): GetAccount? = if (existsCurrentAccount()) GSON.fromJson(accountManager.getUserData(getCurrentAccount(), USER_INFO_KEY), GetAccount::class.java) else null
fun Context.setUserInfo(value: GetAccount?) {
  if (existsCurrentAccount()) {
    // A null value is written as the JSON text "null", which reads back as null.
    accountManager.setUserData(getCurrentAccount(), USER_INFO_KEY, GSON.toJson(value))
  }
}

/**
 * The reified T supplies the target class, and block sets extras or flags on the Intent before
 * launch, e.g. startActivity<SomeActivity> { putExtra("id", 1) }.
 */
inline fun <reified T: Activity> Context.startActivity(block: Intent.() -> Unit) {
  val intent = Intent(this, T::class.java)
  intent.block()
  this.startActivity(intent)
}
