/*
 * Shows a PIN-creation form with two fields and accepts it only when the first holds exactly four
 * characters and both match. Submitting through the keyboard's done action on the second field or
 * through the button both call attemptToCreatePin. Valid input is saved through setPin and
 * restarts MainActivity in a fresh task. Invalid input sets errors on the input layouts and
 * focuses the first faulty field. Both values are read live from the views on every access.
 */
package de.teldetix.detouro.pin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputLayout

import de.teldetix.detouro.MainActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.util.setPin
import de.teldetix.detouro.util.hideErrorOnTyping

class CreatePinFragment : Fragment() {

    /**
     * Re-reads both fields each time, so it is only usable while the view exists; requireView
     * throws otherwise.
     */
    private val formValid get() = pin.length == 4 && pin == repeatedPin

    private val pin: String
        get() = requireView().findViewById<EditText>(R.id.pinEditText).text.toString()

    private val repeatedPin: String
        get() = requireView().findViewById<EditText>(R.id.repeatPinEditText).text.toString()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_create_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<EditText>(R.id.pinEditText).hideErrorOnTyping()
        requireView().findViewById<EditText>(R.id.repeatPinEditText).hideErrorOnTyping()
        requireView().findViewById<EditText>(R.id.repeatPinEditText)
            .setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        attemptToCreatePin() // Invalid input is handled in attemptToCreatePin
                        true
                    }

                    else -> false
                }
            }
        requireView().findViewById<Button>(R.id.createPinButton)
            .setOnClickListener { attemptToCreatePin() }
    }

    private fun attemptToCreatePin() {
        if (formValid) {
            createPin()
        } else {
            showErrors()
            focusFirstError()
        }
    }

    private fun createPin() {
        // If the fragment is detached, context is null and the PIN is not stored, yet the activity
        // still starts.
        context?.setPin(pin)
        val intent = Intent(activity, MainActivity::class.java).apply {
            // Clearing the task leaves MainActivity as the only activity, so back navigation
            // cannot return to this form.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
    }

    private fun showErrors() {
        // The length error only covers fewer than four characters, and the mismatch error is
        // independent, so both fields can show errors at once.
        requireView().findViewById<TextInputLayout>(R.id.pinTextInputLayout).error =
            if (pin.length < 4) getString(R.string.create_pin_empty_pin_error) else null
        requireView().findViewById<TextInputLayout>(R.id.repeatPinTextInputLayout).error =
            if (pin != repeatedPin) getString(R.string.create_pin_repeated_pin_dont_match) else null
    }

    private fun focusFirstError() {
        // Focus goes to the first field whenever it is short, otherwise to the repeat field even
        // if its only problem is a mismatch.
        val view = if (pin.length < 4) {
            requireView().findViewById<EditText>(R.id.pinEditText)
        } else {
            requireView().findViewById<EditText>(R.id.repeatPinEditText)
        }
        view.requestFocus()
    }

    companion object {
        fun create() = CreatePinFragment()
    }
}
