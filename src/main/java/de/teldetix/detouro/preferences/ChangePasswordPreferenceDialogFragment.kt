/*
 * Runs the dialog for changing the account password: the old, new and repeated password are read
 * from the dialog's views when the button is pressed, checked locally, and then sent to the
 * server. The API client is injected in onCreate from the application's auth-required component
 * and is first used when save() runs. Once the dialog is shown, the positive button gets a new
 * listener, so invalid input keeps the dialog open with per-field errors. Only a successful
 * response stores the new password on the device and dismisses the dialog. Request subscriptions
 * collect in one CompositeDisposable that onDestroy disposes.
 */
package de.teldetix.detouro.preferences

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceDialogFragmentCompat

import com.google.android.material.textfield.TextInputLayout

import de.teldetix.detouro.R
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.ChangePassword
import de.teldetix.detouro.util.getCurrentAccountPassword
import de.teldetix.detouro.util.deTouroApplication
import de.teldetix.detouro.util.setCurrentAccountPassword

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import retrofit2.Response

class ChangePasswordPreferenceDialogFragment : PreferenceDialogFragmentCompat() {
    /**
     * Set by inject in onCreate; because it is lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var deTouroApi: DeTouroApi

    /**
     * Holds each request subscription so that onDestroy can cancel all of them at once.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * This getter and the five below it look their views up on every access instead of caching
     * them. They work only while the dialog exists, and they throw if the dialog or the id is
     * missing.
     */
    private val oldPasswordEditText: EditText
        get() {
            return dialog?.findViewById(R.id.oldPasswordEditText)
                    ?: throw TypeCastException("null cannot be cast to non-null type android.widget.EditText")
        }

    private val oldPasswordTextInputLayout: TextInputLayout
        get() {
            return dialog?.findViewById(R.id.oldPasswordTextInputLayout)
                    ?: throw TypeCastException("null cannot be cast to non-null type com.google.android.material.textfield.TextInputLayout")
        }

    private val newPasswordEditText: EditText
        get() {
            return dialog?.findViewById(R.id.newPasswordEditText)
                    ?: throw TypeCastException("null cannot be cast to non-null type android.widget.EditText")
        }

    private val newPasswordTextInputLayout: TextInputLayout
        get() {
            return dialog?.findViewById(R.id.newPasswordTextInputLayout)
                    ?: throw TypeCastException("null cannot be cast to non-null type com.google.android.material.textfield.TextInputLayout")
        }

    private val repeatPasswordEditText: EditText
        get() {
            return dialog?.findViewById(R.id.repeatPasswordEditText)
                    ?: throw TypeCastException("null cannot be cast to non-null type android.widget.EditText")
        }

    private val repeatPasswordTextInputLayout: TextInputLayout
        get() {
            return dialog?.findViewById(R.id.repeatPasswordTextInputLayout)
                    ?: throw TypeCastException("null cannot be cast to non-null type com.google.android.material.textfield.TextInputLayout")
        }

    /**
     * The && checks stop at the first false. For example, a wrong old password returns false
     * without reading the new or repeated fields.
     */
    private val formValid: Boolean
        get() {
            return oldPasswordValid && newPasswordValid && repeatPasswordValid
        }

    private val oldPasswordValid: Boolean
        get() {
            // The typed password is compared with the password stored on the device, not checked
            // against the server. With a null context the right side is null, so the check fails.
            return oldPassword == context?.getCurrentAccountPassword()
        }

    private val newPasswordValid: Boolean
        get() {
            // isBlank treats whitespace-only input as empty, so "   " is rejected, while " a "
            // passes with its spaces kept.
            return !newPassword.isBlank()
        }

    private val repeatPasswordValid: Boolean
        get() {
            // This is an exact string match. An empty repeat matches only an empty new password,
            // which newPasswordValid already rejects.
            return repeatPassword == newPassword
        }

    private val oldPassword: String
        get() {
            return oldPasswordEditText.text.toString()
        }

    private val newPassword: String
        get() {
            return newPasswordEditText.text.toString()
        }

    private val repeatPassword: String
        get() {
            return repeatPasswordEditText.text.toString()
        }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // If the application or its component is null, nothing is injected and deTouroApi stays
        // uninitialised.
        deTouroApplication?.authRequiredApiComponent?.inject(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here cancels any request still in flight, so its callbacks never touch the
        // views of a destroyed dialog.
        disposable.dispose()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog: AlertDialog = super.onCreateDialog(savedInstanceState) as AlertDialog

        // The buttons exist only after the dialog is shown, so the listener is attached here.
        // Replacing it bypasses the default click, which would close the dialog before validation.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                when (formValid) {
                    true -> {
                        // Clears old messages before the request starts; if the request fails, the
                        // old-password error is set again.
                        hideErrors()
                        save()
                    }
                    false -> {
                        showErrors()
                    }
                }
            }
        }

        return dialog

    }

    private fun hideErrors() {
        oldPasswordTextInputLayout.error = null
        newPasswordTextInputLayout.error = null
        repeatPasswordTextInputLayout.error = null
    }

    private fun save() {

        // The DTO receives the new password first and the old one second. The call runs on the io
        // scheduler, and the result is delivered on the main thread, where the views may be
        // changed.
        disposable.add(deTouroApi.changePassword(ChangePassword(newPassword, oldPassword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response: Response<Unit> ->
                            if (response.isSuccessful) {

                                // The stored password changes only after the server accepts the
                                // request, which keeps oldPasswordValid in step with the account.
                                context?.setCurrentAccountPassword(newPassword)

                                dismiss()
                            } else {
                                // A non-2xx response and a transport error (below) both show the
                                // same generic message under the old-password field, and the
                                // dialog stays open.
                                oldPasswordTextInputLayout.error = getString(R.string.change_password_unknown_error)
                            }
                        },
                        {
                            oldPasswordTextInputLayout.error = getString(R.string.change_password_unknown_error)
                        }
                ))

    }

    private fun showErrors() {

        // Each field either gets its message or has it cleared, so a field the user has corrected
        // loses its stale error on the next click.
        oldPasswordTextInputLayout.error = when (oldPasswordValid) {
            true -> null
            false -> getString(R.string.change_password_wrong_password_error)
        }

        newPasswordTextInputLayout.error = when (newPasswordValid) {
            true -> null
            false -> getString(R.string.change_password_new_password_empty_error)
        }

        repeatPasswordTextInputLayout.error = when (repeatPasswordValid) {
            true -> null
            false -> getString(R.string.change_password_passwords_dont_match_error)
        }

    }

    /**
     * Saving is done in the button listener, so closing the dialog needs no work.
     */
    override fun onDialogClosed(positiveResult: Boolean) {
        // nothing to do here
    }

    companion object {

        /**
         * Puts the key under ARG_KEY, which PreferenceDialogFragmentCompat reads to find its
         * preference.
         */
        fun newInstance(key: String): ChangePasswordPreferenceDialogFragment {

            val fragment = ChangePasswordPreferenceDialogFragment()
            val bundle = Bundle()
            bundle.putString(ARG_KEY, key)
            fragment.arguments = bundle

            return fragment
        }
    }
}
