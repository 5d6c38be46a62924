/*
 * Asks for an email address and hands it to the target fragment under EMAIL_EXTRA. Because the
 * dialog is not cancelable, it closes only through its two buttons. The text watcher keeps OK
 * enabled only while the field holds non-whitespace text. OK sends the text as typed, with no
 * trimming.
 */
package de.teldetix.detouro.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import de.teldetix.detouro.R
import de.teldetix.detouro.util.intent
import kotlinx.android.synthetic.main.dialog_forgot_password.*

class ForgotPasswordDialogFragment : DialogFragment() {

    // Reads the field each time it is called, so it needs the view to exist; OK uses it at click
    // time.
    private val email get() = emailEditText.text.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog)
        setCancelable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Text made only of whitespace counts as blank, so typing "  " leaves OK disabled.
                okButton.isEnabled = !s.isBlank()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Cancel reports nothing to the target fragment.
        cancelButton.setOnClickListener { dismiss() }

        okButton.setOnClickListener {
            targetFragment?.onActivityResult(
                targetRequestCode,
                Activity.RESULT_OK,
                intent { putExtra(EMAIL_EXTRA, email) }
            )

            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setTitle(R.string.forgot_password_title)
        }
    }

    companion object {
        const val EMAIL_EXTRA = "de.teldetix.detouro.extra.EMAIL"
    }

}
