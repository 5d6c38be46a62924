/*
 * Shows a non-cancelable dialog with an optional title, an HTML-rendered message and two buttons
 * whose labels can come from string resources. The caller sets the public properties before
 * showing it. onSaveInstanceState writes them into the bundle and onCreate reads them back, so a
 * recreated dialog keeps its content. A button click reports the request code and args to the
 * hosting activity if it implements the listener interface, and to the target fragment through
 * onActivityResult, then dismisses.
 */
package de.teldetix.detouro.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

import de.teldetix.detouro.R
import de.teldetix.detouro.util.getIntOrNull
import de.teldetix.detouro.util.putInt
import de.teldetix.detouro.util.toHtml

class MessageOptionDialogFragment : DialogFragment() {
    companion object {
        private const val TITLE_RES_ID_KEY = "de.teldetix.detouro.key.TITLE_RESID_"
        private const val TITLE_KEY = "de.teldetix.detouro.key.TITLE"
        private const val MESSAGE_RES_ID_KEY = "de.teldetix.detouro.key.MESSAGE_RESID_"
        private const val MESSAGE_KEY = "de.teldetix.detouro.key.MESSAGE"
        private const val POSITIVE_TEXT_RES_ID_KEY = "de.teldetix.detouro.key.POSITIVE_TEXT_RESID_"
        private const val NEGATIVE_TEXT_RES_ID_KEY = "de.teldetix.detouro.key.NEGATIVE_TEXT_RESID_"
        private const val REQUEST_CODE_KEY = "de.teldetix.detouro.key.REQUEST_CODE"
        private const val ARGS_KEY = "de.teldetix.detouro.key.ARGS"
    }

    /**
     * Passed unchanged to the activity listener; the target fragment gets targetRequestCode
     * instead.
     */
    var requestCode: Int? = null
    @StringRes var titleResId: Int? = null
    /**
     * Takes precedence over titleResId in onCreateDialog.
     */
    var title: String? = null
    @StringRes var messageResId: Int? = null
    /**
     * Takes precedence over messageResId in onViewCreated.
     */
    var message: String? = null
    @StringRes var positiveTextResId: Int? = null
    @StringRes var negativeTextResId: Int? = null
    /**
     * Forwarded as-is to the listener and as Intent extras to the target fragment; when null, the
     * target receives a null Intent.
     */
    var args: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog)
        // Back press and outside touches cannot close the dialog, so it ends only through one of
        // the two buttons.
        isCancelable = false

        // Null on first creation, so caller-set properties are kept; on recreation they are
        // replaced by the saved values.
        savedInstanceState?.run {
            titleResId = getIntOrNull(TITLE_RES_ID_KEY)
            title = getString(TITLE_KEY)
            messageResId = getIntOrNull(MESSAGE_RES_ID_KEY)
            message = getString(MESSAGE_KEY)
            positiveTextResId = getIntOrNull(POSITIVE_TEXT_RES_ID_KEY)
            negativeTextResId = getIntOrNull(NEGATIVE_TEXT_RES_ID_KEY)
            requestCode = getIntOrNull(REQUEST_CODE_KEY)
            args = getBundle(ARGS_KEY)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putInt(TITLE_RES_ID_KEY, titleResId)
            putString(TITLE_KEY, title)
            putInt(MESSAGE_RES_ID_KEY, messageResId)
            putString(MESSAGE_KEY, message)
            putInt(POSITIVE_TEXT_RES_ID_KEY, positiveTextResId)
            putInt(NEGATIVE_TEXT_RES_ID_KEY, negativeTextResId)
            putInt(REQUEST_CODE_KEY, requestCode)
            putBundle(ARGS_KEY, args)
        }
    }

    /**
     * A hosting activity that does not implement this is skipped by the safe cast in the click
     * handlers.
     */
    interface OnMessageOptionDialogClickListener {
        fun onMessageOptionDialogPositiveClick(requestCode: Int?, args: Bundle?)
        fun onMessageOptionDialogNegativeClick(requestCode: Int?, args: Bundle?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_message_option, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The literal message wins; if both sources are null, the TextView gets null text and
        // shows nothing.
        val text = message ?: messageResId?.let(::getString)

        requireView().findViewById<TextView>(R.id.messageTextView).text = text?.toHtml()

        // With no resource ID, the button keeps the label from the layout.
        negativeTextResId?.let {
            requireView().findViewById<Button>(R.id.negativeButton).setText(it)
        }
        requireView().findViewById<Button>(R.id.negativeButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                (activity as? OnMessageOptionDialogClickListener)?.onMessageOptionDialogNegativeClick(requestCode, args)
                // Delivers RESULT_CANCELED with the target's own request code.
                this@MessageOptionDialogFragment.targetFragment?.also {
                    it.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, args?.let { extras -> Intent().putExtras(extras) })
                }
                dismiss()
            }
        })

        positiveTextResId?.let {
            requireView().findViewById<Button>(R.id.positiveButton).setText(it)
        }
        requireView().findViewById<Button>(R.id.positiveButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                (activity as? OnMessageOptionDialogClickListener)?.onMessageOptionDialogPositiveClick(requestCode, args)
                this@MessageOptionDialogFragment.targetFragment?.also {
                    // Same as the negative path, but with RESULT_OK.
                    it.onActivityResult(targetRequestCode, Activity.RESULT_OK, args?.let { extras -> Intent().putExtras(extras) })
                }
                dismiss()
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Because of the elvis operator, titleResId is applied only when title is null; with
        // neither, no title is set.
        title?.also(dialog::setTitle)
                ?: titleResId?.also(dialog::setTitle)

        return dialog
    }
}
