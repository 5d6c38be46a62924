/*
 * Shows a date picker, optionally bounded by a minimum and maximum date, and reports either the
 * chosen date or a cancel. The create factory stores each non-null parameter in the arguments
 * bundle, and the private getters read them back, yielding null for any key that was never put.
 * When the view is created, the bounds and the initial date are applied. Each button then reports
 * to the target fragment through onActivityResult with targetRequestCode, and to the hosting
 * activity if it implements OnDatePickerDialogCallbacks, before dismissing.
 */
package de.teldetix.detouro.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import de.teldetix.detouro.R
import de.teldetix.detouro.util.bundle
import de.teldetix.detouro.util.getDate
import de.teldetix.detouro.util.getIntOrNull
import de.teldetix.detouro.util.now
import de.teldetix.detouro.util.setDate
import kotlinx.android.synthetic.main.dialog_date_picker.view.*
import java.util.Date

class DatePickerDialogFragment : DialogFragment() {

    /**
     * Activity-side receiver; its requestCode is the one passed to create, not targetRequestCode,
     * and is null when none was given.
     */
    interface OnDatePickerDialogCallbacks {
        fun onDatePickerDialogOkClick(requestCode: Int?, date: Date?)

        fun onDatePickerDialogCancelClick()
    }

    /**
     * The safe cast gives null both for a missing key and for a value of another type.
     */
    private val dateArg get() = arguments?.getSerializable(DATE_EXTRA) as? Date

    private val minDateArg get() = arguments?.getSerializable(MIN_DATE_EXTRA) as? Date

    private val maxDateArg get() = arguments?.getSerializable(MAX_DATE_EXTRA) as? Date

    private val requestCodeArg get() = arguments?.getIntOrNull(REQUEST_CODE_EXTRA)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_date_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        minDateArg?.let { view.datePicker.minDate = it.time }
        maxDateArg?.let { view.datePicker.maxDate = it.time }
        // The bounds are applied before the initial date, and without a stored date the picker
        // opens at now().
        view.datePicker.setDate(dateArg ?: now())

        view.cancelButton?.setOnClickListener {
            // Cancel sends RESULT_CANCELED with no intent, so a target fragment receives no date
            // on this path.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)

            (activity as? OnDatePickerDialogCallbacks)?.onDatePickerDialogCancelClick()

            dismiss()
        }

        // OK reads the picker twice, once for each receiver, at the moment of the click.
        view.okButton?.setOnClickListener {
            targetFragment?.onActivityResult(
                targetRequestCode,
                Activity.RESULT_OK,
                Intent().putExtra(DATE_EXTRA, view.datePicker.getDate())
            )

            (activity as? OnDatePickerDialogCallbacks)?.onDatePickerDialogOkClick(requestCodeArg, view.datePicker.getDate())

            dismiss()
        }
    }

    companion object {
        const val DATE_EXTRA = "de.teldetix.detouro.extra.DATE"
        private const val MIN_DATE_EXTRA = "de.teldetix.detouro.extra.MIN_DATE"
        private const val MAX_DATE_EXTRA = "de.teldetix.detouro.extra.MAX_DATE"
        private const val REQUEST_CODE_EXTRA = "de.teldetix.detouro.extra.REQUEST_CODE"

        fun create(date: Date? = null, minDate: Date? = null, maxDate: Date? = null, requestCode: Int? = null) =
            DatePickerDialogFragment().apply {
                arguments = bundle {
                    date?.let { putSerializable(DATE_EXTRA, it) }
                    minDate?.let { putSerializable(MIN_DATE_EXTRA, it) }
                    maxDate?.let { putSerializable(MAX_DATE_EXTRA, it) }
                    requestCode?.let { putInt(REQUEST_CODE_EXTRA, it) }
                }
            }

    }

}
