/*
 * Extensions for EditText fields: one clears the enclosing TextInputLayout's error after every
 * edit, the other dismisses the soft keyboard from the field's window.
 */
package de.teldetix.detouro.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

fun EditText.hideErrorOnTyping() {
    addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Requires the field's grandparent to be a TextInputLayout, as when the field sits in that
        // layout's inner frame; any other hierarchy makes this cast throw ClassCastException.
        override fun afterTextChanged(s: Editable?) {
            (parent.parent as TextInputLayout).error = null
        }
    })
}

fun EditText.hideKeyboard() {
    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(this.windowToken, 0)
}
