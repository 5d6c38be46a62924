/*
 * Collects a sign-up form, checks it locally and, when it passes, sends a CreateAccount request
 * through the injected DeTouroApi. The sign-up button and the keyboard's done action on the
 * surname field both go through attemptSignUp, which either marks bad fields and focuses the first
 * one, or disables the button, starts the host's loading indicator and subscribes to the request.
 * The response, handled on the main thread, re-enables the button and shows either a success
 * dialog that targets this fragment or field errors mapped from server codes. A result carrying
 * the dialog's request code reaches onActivityResult, which hands off to the host; the host must
 * be an AuthenticationActivity, because the fragment casts to it.
 */
package de.teldetix.detouro.authentication

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment


import de.teldetix.detouro.AuthenticationActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.AccountErrorResult
import de.teldetix.detouro.api.dto.CreateAccount
import de.teldetix.detouro.dialogs.MessageDialogFragment
import de.teldetix.detouro.util.DeviceUtil
import de.teldetix.detouro.util.deTouroApplication
import de.teldetix.detouro.util.hideErrorOnTyping
import de.teldetix.detouro.util.jsonErrorBody
import de.teldetix.detouro.util.toHtml

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_sign_up.view.*

class SignUpFragment : Fragment() {

  companion object {
    /**
     * Links the success dialog's target to onActivityResult; a result with this code calls
     * onSuccessfulSignUp whatever its resultCode or data.
     */
    private const val SIGN_UP_SUCCESSFUL_REQUEST_CODE = 1
    /**
     * Used to find a dialog already in the fragment manager, so it is reused instead of a second
     * one being created.
     */
    private const val MESSAGE_DIALOG_TAG = "de.teldetix.detouro.tag.MESSAGE_DIALOG"
  }

  // Set in onCreate; since it is lateinit, reading it before injection throws.
  @Inject
  lateinit var deTouroApi: DeTouroApi

  // Holds the sign-up subscription so that onDestroy can cancel a request that is still running.
  private val disposable = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // If the application or its component is null, the safe calls skip injection without any
    // error.
    deTouroApplication?.publicApiComponent?.inject(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    disposable.dispose()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_sign_up, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Initialize gender spinner choices
    requireView().genderSpinner.adapter = ArrayAdapter(
      requireNotNull(context),
      R.layout.support_simple_spinner_dropdown_item,
      resources.getStringArray(R.array.preference_gender_entries))

    // Set listener to remove error on first changes
    requireView().forenameEditText.hideErrorOnTyping()
    requireView().surnameEditText.hideErrorOnTyping()
    // Returning true consumes the done action; every other action is left to the default handling.
    requireView().surnameEditText.setOnEditorActionListener { _, actionId, _ ->
      when (actionId) {
        EditorInfo.IME_ACTION_DONE -> {
          attemptSignUp()
          true
        }
        else -> {
          false
        }
      }
    }

    requireView().emailEditText.hideErrorOnTyping()
    requireView().passwordEditText.hideErrorOnTyping()
    // The string is turned into HTML, and LinkMovementMethod makes links inside it clickable
    // instead of only toggling the box.
    requireView().privacyPolicyCheckBox.text = getString(R.string.sign_up_privacy_policy).toHtml()
    requireView().privacyPolicyCheckBox.movementMethod = LinkMovementMethod.getInstance()
    // Any change, checked or unchecked, hides the error; showErrors decides again on the next
    // failed attempt.
    requireView().privacyPolicyCheckBox.setOnCheckedChangeListener { _, _ ->
      requireView().privacyPolicyErrorTextView.visibility = View.GONE
    }

    requireView().signUpButton.setOnClickListener {
      attemptSignUp()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      SIGN_UP_SUCCESSFUL_REQUEST_CODE -> (activity as AuthenticationActivity).onSuccessfulSignUp()
    }
  }

  // The button stays disabled until either callback in signUp re-enables it.
  private fun attemptSignUp() {
    if (formValid) {
      disableSignUpButton()
      hideErrors()
      startLoading()
      signUp()
    } else {
      showErrors()
      focusFirstError()
    }
  }

  private fun disableSignUpButton() {
    requireView().signUpButton.isEnabled = false
  }

  private fun enableSignUpButton() {
    requireView().signUpButton.isEnabled = true
  }

  private fun hideErrors() {
    requireView().forenameTextInputLayout.error = null
    requireView().surnameTextInputLayout.error = null
    requireView().emailTextInputLayout.error = null
    requireView().passwordTextInputLayout.error = null
    requireView().privacyPolicyErrorTextView.visibility = View.GONE
  }

  private fun stopLoading() {
    (activity as AuthenticationActivity).stopLoading()
  }

  private fun startLoading() {
    (activity as AuthenticationActivity).startLoading()
  }

  // The request runs on the io scheduler and its callbacks run on the main thread, because they
  // touch views. A non-successful HTTP response arrives in the first callback; the error callback
  // only stops loading and re-enables the button, with no message.
  private fun signUp() {
    disposable.add(deTouroApi.createAccount(CreateAccount(
      password = password,
      email = email,
      gender = gender,
      firstName = forename,
      lastName = surname))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        stopLoading()
        enableSignUpButton()

        if (it.isSuccessful) {
          DeviceUtil.logEvent(context!!, "Register Successful")
          showSignUpSuccessfulDialog()
        } else {
          // The error body is parsed as AccountErrorResult; if it is missing or its list is empty,
          // nothing is shown.
          it.jsonErrorBody<AccountErrorResult>()?.let { accountErrorResult ->
            if (!accountErrorResult.errors.isNullOrEmpty()) {
              showSignUpFailedErrors(accountErrorResult.errors)
            }
          }
        }
      }, {
        stopLoading()
        enableSignUpButton()
      }))
  }

  private fun showErrors() {
    requireView().forenameTextInputLayout.error = if (!forenameValid) getString(R.string.sign_up_blank_forename_error) else null
    requireView().surnameTextInputLayout.error = if (!surnameValid) getString(R.string.sign_up_blank_surname_error) else null
    // Email is checked only for blankness, the same rule emailValid applies.
    requireView().emailTextInputLayout.error = if (requireView().emailEditText.text!!.isBlank()) getString(R.string.sign_up_blank_email_error) else null
    // Blankness is tested first, so an empty field gets the blank message, while "abc" gets the
    // invalid-password message.
    requireView().passwordTextInputLayout.error = when {
      requireView().passwordEditText.text!!.isBlank() -> getString(R.string.sign_up_blank_password_error)
      !requireView().passwordEditText.text!!.isValidPassword() -> getString(R.string.sign_up_invalid_password_error)
      else -> null
    }
    requireView().privacyPolicyErrorTextView.visibility = if (privacyPolicyValid) View.GONE else View.VISIBLE
  }

  // The checks run in form order, so only the first invalid field gets focus.
  private fun focusFirstError() {
    when {
      !forenameValid -> requireView().forenameEditText.requestFocus()
      !surnameValid -> requireView().surnameEditText.requestFocus()
      !emailValid -> requireView().emailEditText.requestFocus()
      !passwordValid -> requireView().passwordEditText.requestFocus()
      !privacyPolicyValid -> requireView().privacyPolicyCheckBox.requestFocus()
    }
  }

  // Each getter reads the views on every call, so this needs the view to exist.
  private val formValid: Boolean
    get() = forenameValid &&
      surnameValid &&
      emailValid &&
      passwordValid &&
      privacyPolicyValid

  private val forenameValid: Boolean
    get() = forename.isNotBlank()

  private val surnameValid: Boolean
    get() = surname.isNotBlank()

  private val emailValid: Boolean
    get() = email.isNotBlank()

  private val passwordValid: Boolean
    get() = password.isNotBlank() && password.isValidPassword()

  private val privacyPolicyValid: Boolean
    get() = requireView().privacyPolicyCheckBox.isChecked

  // Position 0 means MALE and any other position means FEMALE, so this relies on the order of
  // preference_gender_entries.
  private val gender: CreateAccount.Gender
    get() = when (requireView().genderSpinner.selectedItemPosition) {
      0 -> CreateAccount.Gender.MALE
      else -> CreateAccount.Gender.FEMALE
    }

  private val forename: String
    get() = requireView().forenameEditText.text.toString()

  private val surname: String
    get() = requireView().surnameEditText.text.toString()

  private val email: String
    get() = requireView().emailEditText.text.toString()

  private val password: String
    get() = requireView().passwordEditText.text.toString()

  private fun showSignUpSuccessfulDialog() {
    // The cast yields null for a missing fragment or one of another type, and in either case a new
    // dialog is created.
    val dialogFragment = fragmentManager?.findFragmentByTag(MESSAGE_DIALOG_TAG) as? MessageDialogFragment
      ?: MessageDialogFragment()
    dialogFragment.run {
      // Setting the target with the request code sends the dialog's result back to this fragment's
      // onActivityResult.
      setTargetFragment(this@SignUpFragment, SIGN_UP_SUCCESSFUL_REQUEST_CODE)
      titleResId = R.string.dialog_successful_registered_title
      messageResId = R.string.dialog_successful_registered_message
      show(this@SignUpFragment.requireFragmentManager(), MESSAGE_DIALOG_TAG)
    }
  }

  private fun showSignUpFailedErrors(errors: List<String>) {
    when {
      // "EmailAlreadyExist" is the only code that gets handled; any other codes leave the form
      // unchanged.
      errors.any { it == "EmailAlreadyExist" } -> {
        requireView().emailTextInputLayout.error = getString(R.string.sign_up_email_already_exists_error)
        requireView().emailEditText.requestFocus()
      }
    }
  }

  // The password needs at least 7 characters, drawn only from letters, digits and ! @ # $ % ^ & +
  // = - . (dot), with at least one letter, one digit and one of those symbols. "abc123!" passes,
  // "abcdefg1" fails for having no symbol, and "ab 12!xy" fails because of the space.
  private fun CharSequence.isValidPassword() = "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!@#\$%^&+=\\-.])[A-Za-z\\d!@#\$%^&+=\\-.]{7,}$".toRegex().matches(this)
}
