/*
 * Builds the public settings screen from one preference XML and, depending on rootKey, sets up
 * either the about subscreen's build version summary or the root screen's feedback entry. Tapping
 * feedback opens a chooser for a prefilled mail intent, started for a result under a fixed request
 * code. When that request comes back with RESULT_OK, a confirmation dialog is shown. The dialog
 * reuses a fragment already registered under the shared tag, or creates a new one.
 */
package de.teldetix.detouro.preferences

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import de.teldetix.detouro.BuildConfig
import de.teldetix.detouro.R
import de.teldetix.detouro.dialogs.MessageDialogFragment
import de.teldetix.detouro.util.existsCurrentAccount
import de.teldetix.detouro.util.getCurrentAccount
import java.util.Locale

/**
 * Public settings screen with the feedback and about entries.
 */
class PublicPreferenceFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(
            R.xml.public_preferences,
            rootKey
        )
        // rootKey is null for the top-level screen and equals the about key for the about
        // subscreen, so each branch looks up only the preference it changes; any other rootKey
        // gets neither setup.
        if (rootKey == getString(R.string.preference_about_key)) {
            // show build version
            buildVersionPreference.summary = BuildConfig.VERSION_NAME
        } else if (rootKey == null) {
            feedbackPreference.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    // The chooser lets the user pick a mail app, and the request code lets
                    // onActivityResult tell this launch apart from others.
                    startActivityForResult(
                        Intent.createChooser(
                            createMailIntent(),
                            getString(R.string.preference_send_feedback_title)
                        ), SEND_FEEDBACK_REQUEST_CODE
                    )
                    // Returning true marks the click as handled, so no further default handling
                    // runs for this preference.
                    true
                }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Both checks must pass, so a cancelled chooser or a result for any other request shows no
        // confirmation.
        if (requestCode == SEND_FEEDBACK_REQUEST_CODE &&
            resultCode == Activity.RESULT_OK
        ) {
            showFeedbackConfirmationDialog()
        }
    }

    /**
     * The body gets device details from displayMetrics, Build, BuildConfig, the current account
     * and the default locale, so the report carries context without the user typing it.
     */
    private fun createMailIntent(): Intent {
        val displayMetrics = resources.displayMetrics
        return Intent(Intent.ACTION_SEND)
            .setType("message/rfc822")
            .putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(getString(R.string.preference_send_feedback_email))
            )
            .putExtra(Intent.EXTRA_SUBJECT, "Android feedback")
            .putExtra(
                Intent.EXTRA_TEXT,
                StringBuilder().apply {
                    // The leading newlines leave room for the user's own text above the dashed
                    // block of diagnostic details.
                    append("\n\n\n")
                        .append("\n")
                        .append("-----------------\n")
                        .append("App Information:\n")
                        .append("App version code: ")
                        .append(BuildConfig.VERSION_CODE)
                        .append("\n")
                        .append("API Level: ")
                        .append(Build.VERSION.SDK_INT)
                        .append("\n")
                        .append("Model (Product): ")
                        .append(Build.MODEL)
                        .append("\n")
                        .append("Screen: width = ")
                        .append(displayMetrics.widthPixels)
                        .append(", height = ")
                        .append(displayMetrics.heightPixels)
                        .append(", ")
                        .append("density = ")
                        .append(displayMetrics.densityDpi)
                        .append(" DPI")
                        .append("\n")
                        .append("Username: ")
                        .append(if (context?.existsCurrentAccount() == true) context?.getCurrentAccount()?.name else "Not Logged in")
                        .append("\n")
                        .append("Language: ")
                        .append(Locale.getDefault().displayLanguage)
                        .append("\n")

                    // This closing separator is appended after the chain, so the details end up
                    // framed by two dashed lines.
                    append("-----------------\n")
                }.toString()
            )
    }

    /**
     * The getter runs findPreference on every read, using the key from the string resource, so
     * nothing is cached between screens.
     */
    private val feedbackPreference: Preference
        get() = findPreference(getString(R.string.preference_send_feedback_key))

    private val buildVersionPreference: Preference
        get() = findPreference(getString(R.string.preference_build_version_key))

    /**
     * Title and message are set before show, on either a reused or a fresh dialog.
     */
    private fun showFeedbackConfirmationDialog() {
        val dialog = messageDialogFragment
        dialog.titleResId = R.string.preference_send_feedback_title
        dialog.messageResId = R.string.preference_send_feedback_confirmation
        dialog.show(requireFragmentManager(), MESSAGE_DIALOG_TAG)
    }

    /**
     * Looks up the tag first so a dialog already attached, for example after recreation, is reused
     * instead of stacking a second one.
     */
    private val messageDialogFragment: MessageDialogFragment
        get() {
            val fragment =
                fragmentManager?.findFragmentByTag(MESSAGE_DIALOG_TAG)
            // A null result or a fragment of another type under the tag both lead to a new dialog.
            return if (fragment is MessageDialogFragment) {
                fragment
            } else {
                MessageDialogFragment()
            }
        }

    companion object {

        /**
         * Matched in onActivityResult; it only has to differ from other request codes this
         * fragment starts.
         */
        private const val SEND_FEEDBACK_REQUEST_CODE = 1
        private const val MESSAGE_DIALOG_TAG =
            "de.teldetix.detouro.tag.MESSAGE_DIALOG"
    }
}
