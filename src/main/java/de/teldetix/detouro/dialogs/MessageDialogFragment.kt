/*
 * Shows a title and an HTML-formatted message with a single OK button. Callers set the public
 * properties after constructing the fragment. The properties are written to the saved state and
 * read back in onCreate, which runs before onCreateDialog and onViewCreated use them, so they
 * survive recreation. For both the title and the message, a plain string takes precedence over a
 * resource ID. OK notifies the hosting activity if it implements OnMessageDialogClickListener,
 * then the target fragment with RESULT_OK and no data, then dismisses.
 */
package de.teldetix.detouro.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import de.teldetix.detouro.R
import de.teldetix.detouro.util.getIntOrNull
import de.teldetix.detouro.util.putInt
import de.teldetix.detouro.util.toHtml
import kotlinx.android.synthetic.main.dialog_message.*

class MessageDialogFragment : DialogFragment() {

    interface OnMessageDialogClickListener {
        fun onMessageDialogClick(requestCode: Int?)
    }

    var titleResId: Int? = null

    var title: String? = null

    var messageResId: Int? = null

    var message: String? = null

    var requestCode: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog)
        // Back presses and outside touches do not close it, so OK is the only way out.
        setCancelable(false)

        // On a first start there is no saved state, so the values set by the caller stay
        // untouched.
        if (savedInstanceState != null) {
            titleResId = savedInstanceState.getIntOrNull(TITLE_RES_ID_KEY)
            title = savedInstanceState.getString(TITLE_KEY)
            messageResId = savedInstanceState.getIntOrNull(MESSAGE_RES_ID_KEY)
            message = savedInstanceState.getString(MESSAGE_KEY)
            requestCode = savedInstanceState.getIntOrNull(REQUEST_CODE_KEY)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(TITLE_RES_ID_KEY, titleResId)
        outState.putString(TITLE_KEY, title)
        outState.putInt(MESSAGE_RES_ID_KEY, messageResId)
        outState.putString(MESSAGE_KEY, message)
        outState.putInt(REQUEST_CODE_KEY, requestCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If both message and messageResId are null, the text view is left empty.
        messageTextView.text = (message ?: messageResId?.let { getString(it) })?.toHtml()

        okButton.setOnClickListener {
            (activity as? OnMessageDialogClickListener)?.onMessageDialogClick(requestCode)

            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)

            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Because setTitle returns Unit, the elvis falls back only when title is null; for
            // example, title "Error" with titleResId also set shows "Error".
            title?.let { setTitle(it) } ?: titleResId?.let { setTitle(it) }
        }
    }

    companion object {
        private const val TITLE_RES_ID_KEY = "de.teldetix.detouro.key.TITLE_RES_ID"
        private const val TITLE_KEY = "de.teldetix.detouro.key.TITLE"
        private const val MESSAGE_RES_ID_KEY = "de.teldetix.detouro.key.MESSAGE_RES_ID"
        private const val MESSAGE_KEY = "de.teldetix.detouro.key.MESSAGE"
        private const val REQUEST_CODE_KEY = "de.teldetix.detouro.key.REQUEST_CODE"
    }

}
