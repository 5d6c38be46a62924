/*
 * Shows a blocking progress dialog: an AlertDialog whose only view is a padded spinner. Back
 * presses and outside taps cannot close it.
 */
package de.teldetix.detouro.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class LoadingDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callers dismiss the dialog by its tag once loading ends.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 24 dp in pixels, truncated by toInt. At density 2.0 it is 48 px, and at 1.33 the value
        // 31.92 becomes 31.
        val padding = (24 * resources.displayMetrics.density).toInt()
        return AlertDialog.Builder(requireContext())
            .setView(ProgressBar(requireContext()).apply { setPadding(padding, padding, padding, padding) })
            .create()
    }

}
