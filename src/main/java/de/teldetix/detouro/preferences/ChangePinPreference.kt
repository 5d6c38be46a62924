/*
 * Declares a dialog-backed settings entry for the PIN that reuses the change-password layout and
 * stores no value itself.
 */
package de.teldetix.detouro.preferences

import android.content.Context
import android.util.AttributeSet

import androidx.preference.DialogPreference

import de.teldetix.detouro.R

class ChangePinPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : DialogPreference(context, attrs, defStyleAttr, defStyleRes) {
    init {
        isPersistent = false
        // Uses the same layout as the password entry; the PIN dialog swaps the hints and input
        // rules later.
        setDialogLayoutResource(R.layout.dialog_change_password)
    }
}
