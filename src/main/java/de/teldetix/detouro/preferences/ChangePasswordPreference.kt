/*
 * Declares a dialog-backed settings entry that inflates the change-password layout and keeps no
 * value of its own.
 */
package de.teldetix.detouro.preferences

import android.content.Context
import android.util.AttributeSet

import androidx.preference.DialogPreference

import de.teldetix.detouro.R

class ChangePasswordPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : DialogPreference(context, attrs, defStyleAttr, defStyleRes) {
    init {
        // Turned off so the preference framework writes no value under this key.
        isPersistent = false
        setDialogLayoutResource(R.layout.dialog_change_password)
    }
}
