/*
 * Runs the dialog for changing the app PIN, reusing the password layout and its view ids.
 * onBindDialogView relabels the three fields and limits each one to four masked numeric
 * characters. The getters then find those views through the dialog on each access. Once the dialog
 * is shown, the positive button gets a new listener: invalid input keeps the dialog open with
 * per-field errors, while valid input stores the new PIN through setPin and closes the dialog. No
 * network call is made.
 */
package de.teldetix.detouro.preferences

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceDialogFragmentCompat

import com.google.android.material.textfield.TextInputLayout

import de.teldetix.detouro.R
import de.teldetix.detouro.util.getPin
import de.teldetix.detouro.util.setPin

class ChangePinPreferenceDialogFragment : PreferenceDialogFragmentCompat() {

    /**
     * The getters keep the shared layout's names and hold the old, new and repeated PIN. Each
     * looks its view up again on every access and throws if the dialog or the view is missing.
     */
    private val oldPasswordEditText: EditText
        get() {
            return dialog?.findViewById<EditText>(R.id.oldPasswordEditText)
                    ?: throw TypeCastException("null cannot be cast to non-null type android.widget.EditText")
        }

    private val oldPasswordTextInputLayout: TextInputLayout
        get() {
            return dialog?.findViewById<TextInputLayout>(R.id.oldPasswordTextInputLayout)
                    ?: throw TypeCastException("null cannot be cast to non-null type com.google.android.material.textfield.TextInputLayout")
        }

    private val newPasswordEditText: EditText
        get() {
            return dialog?.findViewById<EditText>(R.id.newPasswordEditText)
                    ?: throw TypeCastException("null cannot be cast to non-null type android.widget.EditText")
        }

    private val newPasswordTextInputLayout: TextInputLayout
        get() {
            return dialog?.findViewById<TextInputLayout>(R.id.newPasswordTextInputLayout)
                    ?: throw TypeCastException("null cannot be cast to non-null type com.google.android.material.textfield.TextInputLayout")
        }

    private val repeatPasswordEditText: EditText
        get() {
            return dialog?.findViewById<EditText>(R.id.repeatPasswordEditText)
                    ?: throw TypeCastException("null cannot be cast to non-null type android.widget.EditText")
        }

    private val repeatPasswordTextInputLayout: TextInputLayout
        get() {
            return dialog?.findViewById<TextInputLayout>(R.id.repeatPasswordTextInputLayout)
                    ?: throw TypeCastException("null cannot be cast to non-null type com.google.android.material.textfield.TextInputLayout")
        }

    /**
     * Example: with a stored PIN of 1234, the entries 1234 / 5678 / 5678 pass, while 1234 / 567 /
     * 567 fail on length.
     */
    private val formValid: Boolean
        get() {
            return oldPinValid && newPinValid && repeatPinValid
        }

    private val oldPinValid: Boolean
        get() {
            // The entry is compared as a string with the PIN stored on the device; with a null
            // context the right side is null and the check fails.
            return oldPasswordEditText.text.toString() == context?.getPin()
        }

    private val newPinValid: Boolean
        get() {
            // The PIN must have exactly four characters. The length filter already blocks more
            // than four, so in practice this rejects shorter input. Which characters are allowed
            // is left to the number input type.
            return newPasswordEditText.text.length == 4
        }

    private val repeatPinValid: Boolean
        get() {
            // Text is compared rather than numbers, so "0123" and "123" are different PINs.
            return repeatPasswordEditText.text.toString() == newPasswordEditText.text.toString()
        }

    /**
     * This is called while the dialog is still being built, so the fields are found through view
     * instead of through the dialog-based getters. A null view throws at the first lookup.
     */
    override fun onBindDialogView(view: View?) {
        super.onBindDialogView(view)
        // LengthFilter(4) cuts off any input beyond four characters; the same array is given to
        // all three fields.
        val inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))

        // Set up old pin related views
        val oldPinEditText = view?.findViewById<EditText>(R.id.oldPasswordEditText)
                ?: throw TypeCastException("null cannot be cast to non-null type android.widget.EditText")
        // After the first lookup, view is smart-cast to non-null, so the later calls need no ?.
        val oldPinTextInputLayout = view.findViewById<TextInputLayout>(R.id.oldPasswordTextInputLayout)
                ?: throw TypeCastException("null cannot be cast to non-null type com.google.android.material.textfield.TextInputLayout")

        val newPinEditText = view.findViewById<EditText>(R.id.newPasswordEditText)
                ?: throw TypeCastException("null cannot be cast to non-null type android.widget.EditText")
        val newPinTextInputLayout = view.findViewById<TextInputLayout>(R.id.newPasswordTextInputLayout)
                ?: throw TypeCastException("null cannot be cast to non-null type com.google.android.material.textfield.TextInputLayout")

        val repeatPinEditText = view.findViewById<EditText>(R.id.repeatPasswordEditText)
                ?: throw TypeCastException("null cannot be cast to non-null type android.widget.EditText")
        val repeatPinTextInputLayout = view.findViewById<TextInputLayout>(R.id.repeatPasswordTextInputLayout)
                ?: throw TypeCastException("null cannot be cast to non-null type com.google.android.material.textfield.TextInputLayout")

        // Replaces the layout's password hints with PIN wording.
        oldPinTextInputLayout.hint = getString(R.string.change_pin_old_pin_hint)
        oldPinEditText.filters = inputFilters // Only allow an input of maximum 4 characters
        // The number class combined with the password variation gives a digit keypad and masks the
        // typed digits.
        oldPinEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD

        newPinTextInputLayout.hint = getString(R.string.change_pin_new_pin_hint)
        newPinEditText.filters = inputFilters // Only allow an input of maximum 4 characters
        newPinEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD

        repeatPinTextInputLayout.hint = getString(R.string.change_pin_repeat_pin_hint)
        repeatPinEditText.filters = inputFilters // Only allow an input of maximum 4 characters
        repeatPinEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog: AlertDialog = super.onCreateDialog(savedInstanceState) as AlertDialog

        dialog.setOnShowListener {
            // Replacing the default click stops the dialog from closing before formValid has been
            // checked.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                when (formValid) {
                    true -> {
                        save()
                        // Saving is synchronous, so the dialog can be dismissed right away, unlike
                        // the password dialog, which waits for a response.
                        dialog.dismiss()
                    }
                    false -> {
                        showErrors()
                    }
                }
            }
        }

        return dialog

    }

    private fun save() {

        // Writes only to local storage. With a null context nothing is saved, but the dialog still
        // closes.
        context?.setPin(newPasswordEditText.text.toString())

    }

    private fun showErrors() {

        // Each field either gets its own message or has it cleared, so a corrected field loses its
        // old error on the next click.
        oldPasswordTextInputLayout.error = when (oldPinValid) {
            true -> null
            false -> getString(R.string.change_pin_wrong_pin_error)
        }

        newPasswordTextInputLayout.error = when (newPinValid) {
            true -> null
            false -> getString(R.string.change_pin_pin_to_short_error)
        }

        repeatPasswordTextInputLayout.error = when (repeatPinValid) {
            true -> null
            false -> getString(R.string.change_pin_pins_dont_match_error)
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
        fun newInstance(key: String): ChangePinPreferenceDialogFragment {

            val fragment = ChangePinPreferenceDialogFragment()
            val bundle = Bundle()
            bundle.putString(ARG_KEY, key)
            fragment.arguments = bundle

            return fragment
        }
    }
}
