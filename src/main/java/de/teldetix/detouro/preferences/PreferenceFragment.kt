/*
 * Shows the app's preference screens: the root screen, or a sub-screen chosen by rootKey, with
 * account, personal data and about entries. onCreatePreferences inflates the XML and calls
 * bindSummaryToValue for the preferences on the current screen. For gender, surname and forename,
 * those listeners send updateAccount on the io scheduler and handle the result on the main thread.
 * A successful response updates the stored user info, while a failed response or an error writes
 * the previous value back into SharedPreferences. Every subscription goes into one
 * CompositeDisposable, which is disposed in onDestroy. The feedback entry opens a mail chooser,
 * and a RESULT_OK from it shows a confirmation dialog.
 */
package de.teldetix.detouro.preferences

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import de.teldetix.detouro.BuildConfig
import de.teldetix.detouro.R
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.GetAccount
import de.teldetix.detouro.api.dto.UpdateAccount
import de.teldetix.detouro.dialogs.MessageDialogFragment
import de.teldetix.detouro.util.existsCurrentAccount
import de.teldetix.detouro.util.getCurrentAccount
import de.teldetix.detouro.util.deTouroApplication
import de.teldetix.detouro.util.getStringOrNull
import de.teldetix.detouro.util.getUserInfo
import de.teldetix.detouro.util.setUserInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject

/**
 * Fragment that displays the preferences which are saved with [android.content.SharedPreferences]
 */
class PreferenceFragment : PreferenceFragmentCompat() {

    /**
     * Set by inject in onCreatePreferences. It must be set before any syncing change listener
     * runs, because reading an unset lateinit property throws.
     */
    @Inject
    lateinit var deTouroApi: DeTouroApi

    /**
     * Holds every updateAccount subscription so onDestroy can cancel callbacks that would
     * otherwise touch preferences after the fragment is gone.
     */
    private val disposable = CompositeDisposable()

    /**
     * Each of these getters searches the inflated screen on every read. The !! throws if the key
     * is not on the current screen, so each is read only in the rootKey branch whose screen holds
     * it.
     */
    private val feedbackPreference: Preference
        get() = findPreference(getString(R.string.preference_send_feedback_key))!!

    private val emailPreference: Preference
        get() = findPreference(getString(R.string.preference_email_key))!!

    private val genderPreference: ListPreference
        get() = findPreference(getString(R.string.preference_gender_key))!! as ListPreference

    private val surnamePreference: EditTextPreference
        get() = findPreference(getString(R.string.preference_surname_key))!! as EditTextPreference

    private val forenamePreference: EditTextPreference
        get() = findPreference(getString(R.string.preference_forename_key))!! as EditTextPreference

    private val buildVersionPreference: Preference
        get() = findPreference(getString(R.string.preference_build_version_key))!!

    /**
     * Reuses a dialog already registered under MESSAGE_DIALOG_TAG, for example one restored after
     * recreation, and only creates a new one when none is found.
     */
    private val messageDialogFragment get() =
        (fragmentManager?.findFragmentByTag(MESSAGE_DIALOG_TAG) as? MessageDialogFragment) ?: MessageDialogFragment()

    override fun onDestroy() {
        super.onDestroy()

        // Cancels in-flight requests so their success or rollback lambdas never run on a destroyed
        // fragment.
        disposable.dispose()
    }

    /**
     * Called during [onCreate]. Inflates the preferences rooted at `rootKey` and binds
     * their summaries and listeners.
     *
     * @param savedInstanceState If the fragment is being re-created from a previous saved state, this
     * is the state.
     * @param rootKey            If non-null, this preference fragment should be rooted at the
     * [androidx.preference.PreferenceScreen] with this key.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

        // Must run before any listener uses deTouroApi. If the application or component is null,
        // nothing is injected.
        deTouroApplication?.authRequiredApiComponent?.inject(this)

        setPreferencesFromResource(R.xml.preferences, rootKey)

        // Each branch binds only the preferences that exist on that sub-screen, since the getters
        // throw for missing keys.
        if (rootKey == getString(R.string.preference_account_key)) {

            // Called without lambdas, so changing it only updates the summary and makes no server
            // call.
            bindSummaryToValue(emailPreference)

        } else if (rootKey == getString(R.string.preference_personal_data_key)) {

            bindSummaryToValue(genderPreference)

            // The three lambdas build the request, build the local copy stored on success, and
            // read back the old surname for rollback. The request keeps the stored gender and
            // first name, so only the surname changes.
            bindSummaryToValue(surnamePreference,
                { value ->
                    val userInfo = getContext()?.getUserInfo()!!
                    // GetAccount gender is mapped to the matching UpdateAccount value; any other
                    // or null gender is sent as null.
                    val gender = when (userInfo.gender) {
                        GetAccount.Gender.MALE -> UpdateAccount.Gender.MALE
                        GetAccount.Gender.FEMALE -> UpdateAccount.Gender.FEMALE
                        else -> null
                    }
                    UpdateAccount(gender, userInfo.firstName, value)
                },
                { value -> getContext()?.getUserInfo()!!.copy(lastName = value) },
                { getContext()?.getUserInfo()?.lastName }
                )

            // Mirrors the surname binding, but the new value becomes the first name and the
            // rollback reads the stored firstName.
            bindSummaryToValue(forenamePreference,
                { value ->
                    val userInfo = getContext()?.getUserInfo()!!
                    val gender = when (userInfo.gender) {
                        GetAccount.Gender.MALE -> UpdateAccount.Gender.MALE
                        GetAccount.Gender.FEMALE -> UpdateAccount.Gender.FEMALE
                        else -> null
                    }
                    UpdateAccount(gender, value, userInfo.lastName)
                },
                { value -> getContext()?.getUserInfo()!!.copy(firstName = value) },
                { getContext()?.getUserInfo()?.firstName }
                )

        } else if (rootKey == getString(R.string.preference_about_key)) {

            buildVersionPreference.summary = BuildConfig.VERSION_NAME

        } else if (rootKey == null) {

            // Starts the chooser with a request code so onActivityResult can tell this result
            // apart. Returning true marks the click as handled.
            feedbackPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivityForResult(Intent.createChooser(createMailIntent(),
                        getString(R.string.preference_send_feedback_title)), SEND_FEEDBACK_REQUEST_CODE)
                true
            }
        }
    }

    /**
     * PIN and password preferences get their own dialog fragments, targeted at this fragment so
     * they can report back. Every other dialog preference uses the default handling.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is ChangePinPreference) {
            val key = preference.key
            val pinPreferenceFragment = ChangePinPreferenceDialogFragment.newInstance(key)
            pinPreferenceFragment.setTargetFragment(this, 0)
            pinPreferenceFragment.show(requireFragmentManager(), null)
        } else if (preference is ChangePasswordPreference) {
            val key = preference.key
            val dialogFragment = ChangePasswordPreferenceDialogFragment.newInstance(key)
            dialogFragment.setTargetFragment(this, 0)
            dialogFragment.show(requireFragmentManager(), null)
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }


    /**
     * Shows the entry label, not the stored value. findIndexOfValue gives -1 for a null or unknown
     * stored value, and the summary is then cleared.
     */
    private fun bindSummaryToValue(listPreference: ListPreference) {
        val index = listPreference.findIndexOfValue(listPreference.sharedPreferences.getStringOrNull(listPreference.key))
        listPreference.summary = if (index >= 0) listPreference.entries[index] else null

        listPreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
            val convertedValue = newValue.toString()
            // The summary changes at once, before the server answers. A failed update later
            // restores it.
            preference.summary = (preference as ListPreference).entries[listPreference.findIndexOfValue(convertedValue)]

            // The names come from the stored user info, so the request changes only the gender.
            val userInfo = listPreference.context?.getUserInfo()!!
            val firstName = userInfo.firstName
            val lastName = userInfo.lastName

            // For example, choosing "Female" sends UpdateAccount(FEMALE, firstName, lastName). Any
            // value other than "Male" or "Female" sends a null gender.
            val gender = when (convertedValue) {
                "Male" -> UpdateAccount.Gender.MALE
                "Female" -> UpdateAccount.Gender.FEMALE
                else -> null
            }

            // The request runs on the io scheduler and its result is handled on the main thread,
            // where the preference and its summary are changed.
            disposable.add(deTouroApi.updateAccount(UpdateAccount(gender, firstName, lastName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // On success the same gender string is mapped to GetAccount.Gender and
                        // copied into the stored user info.
                        if (it.isSuccessful) {
                            listPreference.context?.setUserInfo(listPreference.context?.getUserInfo()
                                ?.copy(gender = when (convertedValue) {
                                    "Male" -> GetAccount.Gender.MALE
                                    "Female" -> GetAccount.Gender.FEMALE
                                    else -> null
                                }))

                        } else {
                            // Rollback: the listener already returned true, so the new value was
                            // saved. This overwrites it with the gender still held in the user
                            // info; for example, a stored MALE writes "Male" back.
                            val sharedPreferences = listPreference.sharedPreferences

                            val editor = sharedPreferences.edit()
                            editor.putString(listPreference.key,
                                when (listPreference.context?.getUserInfo()?.gender) {
                                    GetAccount.Gender.MALE -> "Male"
                                    GetAccount.Gender.FEMALE -> "Female"
                                    else -> null
                                })
                            editor.apply()
                            // Setting value does not call the change listener, so the summary is
                            // recomputed by hand from the restored index.
                            listPreference.value = sharedPreferences.getStringOrNull(listPreference.key)
                            val restoredIndex = listPreference.findIndexOfValue(listPreference.value)
                            listPreference.summary = if (restoredIndex >= 0) listPreference.entries[restoredIndex] else null
                        }
                    },
                    {
                        // Error path: does the same rollback as an unsuccessful response.
                        val sharedPreferences = listPreference.sharedPreferences

                        val editor = sharedPreferences.edit()
                        editor.putString(listPreference.key,
                            when (listPreference.context?.getUserInfo()?.gender) {
                                GetAccount.Gender.MALE -> "Male"
                                GetAccount.Gender.FEMALE -> "Female"
                                else -> null
                            })
                        editor.apply()
                        listPreference.value = sharedPreferences.getStringOrNull(listPreference.key)
                        val restoredIndex = listPreference.findIndexOfValue(listPreference.value)
                        listPreference.summary = if (restoredIndex >= 0) listPreference.entries[restoredIndex] else null
                    }
                )
            )

            true
        }
    }

    /**
     * With no lambdas it only mirrors the text into the summary. Server sync happens only when all
     * three lambdas are given.
     */
    private fun bindSummaryToValue(preference: Preference,
                                   createUpdateAccount: ((String) -> UpdateAccount)? = null,
                                   createGetAccount: ((String) -> GetAccount)? = null,
                                   resetProperty: (() -> String?)? = null) {
        val sharedPreferences = preference.sharedPreferences
        // Reading null for an unset key leaves the summary empty.
        val preferenceData = sharedPreferences.getString(preference.key, null)
        preference.summary = preferenceData
        preference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newObject ->

            preference.summary = newObject.toString()

            // Update the users account on the server
            if (createUpdateAccount != null && createGetAccount != null && resetProperty != null) {
                // createUpdateAccount builds the request from the new text.
                disposable.add(deTouroApi.updateAccount(createUpdateAccount(newObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            if (it.isSuccessful) {
                                // On success the stored user info is replaced by the copy built
                                // from the new value.
                                preference.context?.setUserInfo(createGetAccount(newObject.toString()))

                            } else {
                                // Failure: resetProperty returns the old value from the user info.
                                // It is written back, then pushed into the EditTextPreference text
                                // and the summary so the edit dialog and the screen agree.
                                val sharedPreferencesInternal = preference.sharedPreferences

                                val editor = sharedPreferencesInternal.edit()
                                editor.putString(preference.key,
                                    resetProperty())
                                editor.apply()
                                val restored = sharedPreferencesInternal.getString(preference.key, null)
                                (preference as? EditTextPreference)?.text = restored
                                preference.summary = restored
                            }
                        },
                        {
                            val sharedPreferencesInternal = preference.sharedPreferences

                            val editor = sharedPreferencesInternal.edit()
                            editor.putString(preference.key,
                                resetProperty())
                            editor.apply()
                            val restored = sharedPreferencesInternal.getString(preference.key, null)
                            (preference as? EditTextPreference)?.text = restored
                            preference.summary = restored
                        }
                    )
                )
            }

            // Returning true lets the new value be saved at once. Correctness depends on the
            // rollback above if the server rejects it.
            true
        }
    }

    /**
     * Only a RESULT_OK for the feedback request shows the confirmation. All other results are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SEND_FEEDBACK_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                showFeedbackConfirmationDialog()
            }
        }
    }

    /**
     * The body starts with blank lines for the user's text, followed by a diagnostics block:
     * version code, SDK level, model, screen size in pixels, DPI, account name or "Not Logged in",
     * and display language.
     */
    private fun createMailIntent(): Intent {
        val metrics = resources.displayMetrics
        val email = getString(R.string.preference_send_feedback_email)
        return Intent(Intent.ACTION_SEND)
                .setType("message/rfc822")
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                .putExtra(Intent.EXTRA_SUBJECT, "Android feedback")
                .putExtra(Intent.EXTRA_TEXT, "\n\n\n\n" +
                        "-----------------\n" +
                        "App Information:\n" +
                        "App version code: " + BuildConfig.VERSION_CODE + "\n" +
                        "API Level: " + Build.VERSION.SDK_INT + "\n" +
                        "Model (Product): " + Build.MODEL + "\n" +
                        "Screen: width = " + metrics.widthPixels + ", height = " + metrics.heightPixels + ", " +
                        "density = " + metrics.densityDpi + " DPI\n" +
                        "Username: " + (if (context?.existsCurrentAccount() == true) context?.getCurrentAccount()?.name else "Not Logged in") + "\n" +
                        "Language: ${Locale.getDefault().displayLanguage}\n" +
                        "-----------------\n")
    }

    /**
     * The title and message are set before show. Showing under MESSAGE_DIALOG_TAG lets
     * messageDialogFragment find this instance again later.
     */
    private fun showFeedbackConfirmationDialog() {
        val dialogFragment = messageDialogFragment
        dialogFragment.titleResId = R.string.preference_send_feedback_title
        dialogFragment.messageResId = R.string.preference_send_feedback_confirmation
        dialogFragment.show(requireFragmentManager(), MESSAGE_DIALOG_TAG)
    }

    /**
     * The request code links the chooser to onActivityResult, and the tag links showing the dialog
     * to finding it again.
     */
    companion object {
        private const val SEND_FEEDBACK_REQUEST_CODE = 1
        private const val MESSAGE_DIALOG_TAG = "de.teldetix.detouro.tag.MESSAGE_DIALOG"
    }
}
