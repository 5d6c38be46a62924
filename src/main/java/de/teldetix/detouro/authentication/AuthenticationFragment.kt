/*
 * Drives the sign-in screen. It reads the email and password from the layout and checks them
 * locally, then posts them through DeTouroApi.auth. On success it stores or updates the account,
 * makes it current and queues a worker that submits the notification token. It then either
 * finishes the host activity with RESULT_OK or opens the terms screen, whose answer comes back in
 * onActivityResult and either finishes the activity or logs the user out and restarts at the
 * splash screen. The forgot-password dialog returns its address through the same callback under
 * its own request code, which triggers a recovery-mail request.
 */
package de.teldetix.detouro.authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson

import de.teldetix.detouro.AuthenticationActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.SplashActivity
import de.teldetix.detouro.TermsAndConditionsActivity
import de.teldetix.detouro.addAccount
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.AuthErrorResult
import de.teldetix.detouro.api.dto.AuthRequest
import de.teldetix.detouro.api.dto.EmailAddress
import de.teldetix.detouro.dialogs.ForgotPasswordDialogFragment
import de.teldetix.detouro.dialogs.MessageDialogFragment
import de.teldetix.detouro.existsAccount
import de.teldetix.detouro.fcm.SubmitNotificationTokenWorker
import de.teldetix.detouro.getAccountName
import de.teldetix.detouro.termsandconditions.dto.Eula as SimpleEula
import de.teldetix.detouro.updateAccount
import de.teldetix.detouro.util.DeviceUtil
import de.teldetix.detouro.util.getCurrentAccount
import de.teldetix.detouro.util.existsCurrentAccount
import de.teldetix.detouro.util.deTouroApplication
import de.teldetix.detouro.util.hideErrorOnTyping
import de.teldetix.detouro.util.jsonErrorBody
import de.teldetix.detouro.util.removeCurrentAccount
import de.teldetix.detouro.util.setCurrentAccountName

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Must be hosted by AuthenticationActivity, because startLoading and stopLoading cast the activity
 * to it. The api field is filled in onCreate, before any click handler set up in onViewCreated can
 * use it.
 */
class AuthenticationFragment : Fragment() {

    /**
     * Filled in onCreate from publicApiComponent. After a successful login, authenticate injects
     * this fragment again from authRequiredApiComponent.
     */
    @Inject
    lateinit var deTouroApi: DeTouroApi
    /**
     * Holds the auth and recovery-mail subscriptions so that onDestroy can cancel them together.
     */
    private val disposable = CompositeDisposable()

    /**
     * True only when both fields hold a non-blank value. For example, a password of three spaces
     * makes it false. The email's format is not checked.
     */
    private val formValid: Boolean
        get() = emailValid && passwordValid

    private val emailValid: Boolean
        get() = !email.isNullOrBlank()

    private val passwordValid: Boolean
        get() = !password.isNullOrBlank()

    /**
     * Read from the EditText on each access, so it reflects the current text. requireView throws
     * if the fragment has no view at that moment.
     */
    private val email: String
        get() = requireView().findViewById<EditText>(R.id.emailEditText).text.toString()

    private val password: String
        get() = requireView().findViewById<EditText>(R.id.passwordEditText).text.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // deTouroApi is usable only if deTouroApplication and its publicApiComponent are non-null
        // here. Otherwise the safe calls skip injection and the lateinit field stays unset.
        deTouroApplication?.publicApiComponent?.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels any in-flight auth or recovery-mail request, so their callbacks no longer run
        // against this destroyed fragment.
        disposable.dispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_authentication, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<EditText>(R.id.emailEditText).hideErrorOnTyping()
        requireView().findViewById<EditText>(R.id.passwordEditText).hideErrorOnTyping()
        // The keyboard's Done key on the password field submits like the button. Returning true
        // marks the action as handled, and any other action returns false so default handling
        // continues.
        requireView().findViewById<EditText>(R.id.passwordEditText).setOnEditorActionListener { _, id, _ ->
            when (id) {
                EditorInfo.IME_ACTION_DONE -> {
                    attemptAuthentication()
                    true
                }
                else -> false
            }
        }
        requireView().findViewById<Button>(R.id.authenticationButton).setOnClickListener { attemptAuthentication() }
        requireView().findViewById<Button>(R.id.forgotPasswordButton).setOnClickListener { showForgotPasswordDialog() }
    }

    /**
     * Handles two results: the terms screen started from authenticate, and the forgot-password
     * dialog that targets this fragment. Any other request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            TERMS_AND_CONDITIONS_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Terms accepted, so the login is complete and the host activity reports
                        // success and closes.
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                    else -> {
                        // Terms not accepted: log out and restart the app.
                        with(NotificationManagerCompat.from(requireNotNull(context))) {
                            // Clears every shown notification before the account is removed.
                            cancelAll()
                        }

                        // The callback runs asynchronously, so the account is usually removed
                        // before the token request is sent.
                        // Checked before removeCurrentAccount below, so the token delete is only
                        // requested while an account still exists. Success and failure of the
                        // delete are both ignored.
                        if (requireNotNull(context).existsCurrentAccount()) {
                            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
                                task.takeIf { it.isSuccessful }?.result?.token?.let { token ->
                                    deTouroApi.deleteNotificationToken(token)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe({ }, { })
                                }
                            }
                        }

                        requireNotNull(context).removeCurrentAccount()
                        requireNotNull(context).let {
                            val intent = Intent(it, SplashActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK discards the current task, this
                            // activity included, so the app restarts from SplashActivity with an
                            // empty back stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            it.startActivity(intent)
                        }
                        DeviceUtil.logEvent(requireNotNull(context), "Log out Success")
                    }
                }
            }
            FORGOT_PASSWORD_REQUEST_CODE -> {
                // If data is null or the extra is missing, no address came back and no request is
                // sent.
                val email = data?.getStringExtra("de.teldetix.detouro.extra.EMAIL")
                email?.let {
                    disposable.add(deTouroApi.requestRecoverPasswordEmail(EmailAddress(it))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Reuses a message dialog already registered under the tag, or
                                // else creates one. The failure handler is empty, so a failed
                                // request shows nothing.
                                val dialog = fragmentManager?.findFragmentByTag(MESSAGE_DIALOG_TAG) as MessageDialogFragment?
                                        ?: MessageDialogFragment()

                                dialog.titleResId = R.string.authentication_send_forgot_password_title
                                dialog.messageResId = R.string.authentication_send_forgot_password_message
                                dialog.show(requireFragmentManager(), MESSAGE_DIALOG_TAG)
                            }, { }))
                }
            }
        }
    }

    /**
     * Shared entry point for the button and the Done key. Disabling the button first stops a
     * second tap from sending another request while one is running. Each of the three outcome
     * branches in authenticate enables it again.
     */
    private fun attemptAuthentication() {
        if (formValid) {
            disableAuthenticationButton()

            hideErrors()
            startLoading()
            authenticate()
        } else {
            // Invalid form: shows an error under each blank field and focuses the first one, email
            // before password.
            showErrors()
            focusFirstError()
        }
    }

    private fun disableAuthenticationButton() {
        requireView().findViewById<Button>(R.id.authenticationButton).isEnabled = false
    }

    private fun enableAuthenticationButton() {
        requireView().findViewById<Button>(R.id.authenticationButton).isEnabled = true
    }

    private fun hideErrors() {
        requireView().findViewById<TextInputLayout>(R.id.emailTextInputLayout).error = null
        requireView().findViewById<TextInputLayout>(R.id.passwordTextInputLayout).error = null
    }

    /**
     * Casts the host to AuthenticationActivity. Hosting this fragment in any other activity makes
     * the cast throw ClassCastException.
     */
    private fun startLoading() {
        (activity as AuthenticationActivity).startLoading()
    }

    private fun stopLoading() {
        (activity as AuthenticationActivity).stopLoading()
    }

    private fun authenticate() {
        // Copies the fields before the request, so the account is stored with the values that were
        // actually sent even if the user edits the fields while waiting.
        val authEmail = email
        val authPassword = password
        disposable.add(deTouroApi.auth(AuthRequest(authEmail, authPassword))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An HTTP error status arrives here as an unsuccessful response, not in the error
                // lambda. Only failures that produce no response reach the second handler.
                if (it.isSuccessful) {
                    val authResponse = it.body()
                    // If an account already exists for this email, a repeat login goes through
                    // updateAccount rather than addAccount. Gson serializes a null account to the
                    // JSON text null.
                    val accountExists = context?.existsAccount(authEmail) == true
                    if (accountExists) {
                        context?.updateAccount(
                                authEmail,
                                authPassword,
                                authResponse?.token,
                                Gson().toJson(authResponse?.account))
                    } else {
                        context?.addAccount(
                                authEmail,
                                authPassword,
                                authResponse?.token,
                                Gson().toJson(authResponse?.account))
                    }
                    // The stored account name becomes the current account, which is then read back
                    // and handed to the application.
                    context?.getAccountName(authEmail)?.let {
                        context?.setCurrentAccountName(it)
                    }
                    context?.getCurrentAccount()?.let {
                        deTouroApplication?.setAccount(it)
                    }
                    DeviceUtil.logEvent(context!!, "Log in Success")
                    // Fetching the instance id completes asynchronously. A one-time worker is then
                    // queued with the token under the TOKEN key, or with a null value when the
                    // task failed.
                    FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
                        val workManager = WorkManager.getInstance()
                        val work = OneTimeWorkRequest.Builder(SubmitNotificationTokenWorker::class.java)
                                .setInputData(workDataOf("de.teldetix.detouro.key.TOKEN" to task.takeIf { it.isSuccessful }?.result?.token))
                                .build()

                        workManager.enqueue(work)
                    }
                    deTouroApplication?.authRequiredApiComponent?.inject(this)

                    stopLoading()

                    enableAuthenticationButton()

                    val newEulas = authResponse?.newEulas
                    // The terms screen is needed when the privacy policy must be accepted or at
                    // least one new EULA is pending. For example, mustAcceptPrivacyPolicy false
                    // with an empty newEulas list finishes directly with RESULT_OK.
                    if (authResponse?.mustAcceptPrivacyPolicy == true
                            || authResponse != null && newEulas != null && newEulas.isNotEmpty()) {
                        val intent = Intent(activity, TermsAndConditionsActivity::class.java)
                        if (authResponse?.mustAcceptPrivacyPolicy == true) {
                            intent.putExtra("de.teldetix.detouro.extra.SHOW_PRIVACY_POLICY", true)
                        }
                        authResponse?.newEulas?.takeIf { it.isNotEmpty() }?.let {
                            // EULAs missing a uid or urlName are dropped. If all of them are
                            // dropped, an empty array is still put as the extra.
                            it.filter { it.uid != null && it.urlName != null }
                                    .map { SimpleEula(it.uid!!.toLong(), it.urlName!!) }
                                    .let {
                                        intent.putExtra("de.teldetix.detouro.extra.EULAS", it.toTypedArray())
                                    }
                        }
                        // The user's answer arrives in onActivityResult under
                        // TERMS_AND_CONDITIONS_REQUEST_CODE.
                        startActivityForResult(intent, TERMS_AND_CONDITIONS_REQUEST_CODE)
                    } else {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                } else {
                    stopLoading()

                    enableAuthenticationButton()

                    // Parses the error body as AuthErrorResult. Only the EmailNotConfirmed code
                    // shows the unverified-email message and returns early. Any other code, or a
                    // body that cannot be parsed, falls through to the invalid-credentials
                    // message.
                    it.jsonErrorBody<AuthErrorResult>()?.let {
                        it.errors?.let {
                            if (it.contains(ERROR_EMAIL_NOT_CONFIRMED)) {
                                showUnverifiedEmailError()
                                return@subscribe
                            }
                        }
                    }

                    showInvalidCredentialsError()
                }
            }, {
                // A failure with no response re-enables the form and is only logged. No message is
                // shown on screen.
                stopLoading()

                enableAuthenticationButton()

                Log.e("Authentication", "failed to authenticate", it)
            }))
    }

    /**
     * Sets or clears each field's error independently, so a field that has become valid loses any
     * earlier message.
     */
    private fun showErrors() {
        requireView().findViewById<TextInputLayout>(R.id.emailTextInputLayout).error =
                if (!emailValid) getString(R.string.authentication_empty_email_error) else null
        requireView().findViewById<TextInputLayout>(R.id.passwordTextInputLayout).error =
                if (!passwordValid) getString(R.string.authentication_empty_password_error) else null
    }

    private fun focusFirstError() {
        if (!emailValid) {
            requireView().findViewById<EditText>(R.id.emailEditText).requestFocus()
        } else if (!passwordValid) {
            requireView().findViewById<EditText>(R.id.passwordEditText).requestFocus()
        }
    }

    /**
     * Server-side login errors are shown on the email field and move focus there, never to the
     * password field.
     */
    private fun showInvalidCredentialsError() {
        requireView().findViewById<TextInputLayout>(R.id.emailTextInputLayout).error =
                getString(R.string.authentication_invalid_credentials_error)
        requireView().findViewById<EditText>(R.id.emailEditText).requestFocus()
    }

    private fun showUnverifiedEmailError() {
        requireView().findViewById<TextInputLayout>(R.id.emailTextInputLayout).error =
                getString(R.string.authentication_unverified_email_error)
        requireView().findViewById<EditText>(R.id.emailEditText).requestFocus()
    }

    private fun showForgotPasswordDialog() {
        // Reuses the dialog if one is already registered under this tag. setTargetFragment routes
        // the dialog's result to onActivityResult with FORGOT_PASSWORD_REQUEST_CODE.
        val dialog = fragmentManager?.findFragmentByTag(FORGOT_PASSWORD_DIALOG_TAG) as ForgotPasswordDialogFragment?
                ?: ForgotPasswordDialogFragment()

        dialog.setTargetFragment(this, FORGOT_PASSWORD_REQUEST_CODE)
        dialog.show(requireFragmentManager(), FORGOT_PASSWORD_DIALOG_TAG)
    }

    companion object {
        /**
         * Matched against the errors list of the parsed AuthErrorResult.
         */
        private const val ERROR_EMAIL_NOT_CONFIRMED = "EmailNotConfirmed"

        /**
         * These codes tell onActivityResult which result it is handling, so the two values must
         * stay different.
         */
        private const val TERMS_AND_CONDITIONS_REQUEST_CODE = 1
        private const val FORGOT_PASSWORD_REQUEST_CODE = 2

        private const val FORGOT_PASSWORD_DIALOG_TAG = "de.teldetix.detouro.tag.FORGOT_PASSWORD_DIALOG"
        private const val MESSAGE_DIALOG_TAG = "de.teldetix.detouro.tag.MESSAGE_DIALOG"
    }
}
