/*
 * Hosts a stack of preference fragments and keeps the locally stored account fields in step with
 * the server. On creation it injects the API and starts a one-off account fetch, whose result is
 * written to the default shared preferences on the main thread. It also installs a back-stack
 * listener that sets the title from the name of the top entry, and it adds the root preference
 * fragment only on a fresh start. When a preference or nested screen is tapped, the start
 * callbacks replace the content with a new fragment and push it on the back stack under the
 * preference key, which is the same name the title listener later matches.
 */
package de.teldetix.detouro

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen

import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.GetAccount
import de.teldetix.detouro.preferences.PreferenceFragment
import de.teldetix.detouro.util.DeviceUtil
import de.teldetix.detouro.util.bundle
import de.teldetix.detouro.util.getDeTouroApplication
import de.teldetix.detouro.util.setUserInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/** Manages settings screens. */
class SettingsActivity : DeTouroActivity(), PreferenceFragmentCompat.OnPreferenceStartScreenCallback, PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {
    /**
     * Filled by the inject call in onCreate. If the application or its component is null, that
     * call is skipped, and reading this lateinit property in getAccount then throws.
     */
    @Inject
    lateinit var deTouroApi: DeTouroApi

    /**
     * Holds the account request so onDestroy can dispose it, which stops its callbacks from
     * touching preferences after the activity is gone.
     */
    private val disposable = CompositeDisposable()

    /**
     * Returns the top back-stack entry, or null when the stack is empty; with 3 entries it returns
     * the one at index 2.
     */
    private fun getLastBackStackEntry(fragmentManager: FragmentManager): FragmentManager.BackStackEntry? {
        return if (fragmentManager.backStackEntryCount >= 1) fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1) else null
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        getDeTouroApplication()?.authRequiredApiComponent?.inject(this)

        // The request runs on the IO scheduler and its result is handled on the main thread. An
        // unsuccessful response is ignored and a failure is only logged, so previously stored
        // values stay as they were in both cases.
        disposable.add(deTouroApi.getAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            if (response.isSuccessful) {
                                // `let` also runs on a null body. In that case all keys are stored
                                // as null. The gender is stored as the list value ("Male"/"Female").
                                response.body().let { account ->
                                    setUserInfo(account)

                                    // All four values go through one editor, and apply saves them
                                    // asynchronously. Passing null to putString removes that key.
                                    PreferenceManager.getDefaultSharedPreferences(this@SettingsActivity).edit().run {
                                        putString(getString(R.string.preference_email_key), account?.email)
                                        // A missing account, or any gender other than MALE or
                                        // FEMALE, maps to null.
                                        putString(getString(R.string.preference_gender_key), when (account?.gender) {
                                            GetAccount.Gender.MALE -> "Male"
                                            GetAccount.Gender.FEMALE -> "Female"
                                            else -> null
                                        })
                                        putString(getString(R.string.preference_surname_key), account?.lastName)
                                        putString(getString(R.string.preference_forename_key), account?.firstName)
                                        apply()
                                    }
                                }
                            }
                        },
                        { error ->
                            Log.e("Settings", "failed to get account", error)
                        }))

        // The entry name is the preference key set by the start callbacks. An empty stack restores
        // the settings title, and a key not listed here leaves the current title unchanged. The
        // listener runs only on changes, so the initial title comes from elsewhere.
        supportFragmentManager.addOnBackStackChangedListener {
            when (getLastBackStackEntry(supportFragmentManager)?.name) {
                null -> setTitle(R.string.settings_title)
                getString(R.string.preference_account_key) -> setTitle(R.string.preference_account_title)
                getString(R.string.preference_personal_data_key) -> setTitle(R.string.preference_personal_data_title)
                getString(R.string.preference_companies_key) -> setTitle(R.string.preference_companies_title)
                getString(R.string.preference_company_data_key) -> setTitle(R.string.preference_company_data_title)
                getString(R.string.preference_bank_details_key) -> setTitle(R.string.preference_bank_details_title)
                getString(R.string.preference_my_zip_areas_key) -> setTitle(R.string.preference_my_zip_areas_title)
                getString(R.string.preference_about_key) -> setTitle(R.string.preference_about_title)
                getString(R.string.preference_faq_key) -> setTitle(R.string.preference_faq_title)
            }
        }

        // On recreation the fragment manager restores its fragments itself, so adding the root
        // again would stack a duplicate on top of it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, PreferenceFragment()).commit()
        }

        DeviceUtil.logEvent(this, "Settings opened")
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    /**
     * The new fragment replaces the content, and the back-stack entry named with the key lets back
     * return to the caller with the reverse animations. Returning true tells the preference
     * library the click was handled.
     */
    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(android.R.id.content, createFragment(pref), pref.key)
                .addToBackStack(pref.key)
                .commit()

        return true
    }

    /**
     * Uses the same transaction as for fragment preferences, so back navigation and the title
     * lookup behave the same for nested screens.
     */
    override fun onPreferenceStartScreen(caller: PreferenceFragmentCompat, pref: PreferenceScreen): Boolean {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(android.R.id.content, createFragment(pref), pref.key)
                .addToBackStack(pref.key)
                .commit()

        return true
    }

    /**
     * Uses the screen's declared fragment if it has one, otherwise a plain PreferenceFragment. The
     * key is put under ARG_PREFERENCE_ROOT, which PreferenceFragmentCompat passes to
     * onCreatePreferences as the root key, so that screen is shown as the root.
     */
    private fun createFragment(screen: PreferenceScreen): Fragment {
        return (if (screen.fragment != null) Fragment.instantiate(this, screen.fragment) else PreferenceFragment()).apply {
            arguments = bundle {
                putAll(screen.extras)
                putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, screen.key)
            }
        }
    }

    /**
     * pref.fragment is instantiated directly, with no fallback. The extras are copied and the key
     * is set as the root key, as in the screen variant.
     */
    private fun createFragment(pref: Preference): Fragment {
        return Fragment.instantiate(this, pref.fragment).apply {
            arguments = bundle {
                putAll(pref.extras)
                putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, pref.key)
            }
        }
    }
}
