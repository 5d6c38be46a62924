/*
 * A button that keeps a checked flag and exposes it as the state_checked drawable state, so
 * state-list drawables can show it; every change to the flag refreshes the drawable state.
 */
package de.teldetix.detouro.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatButton

import de.teldetix.detouro.R

class ToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr), Checkable {
    
    private var _checked = false
    
    var onChecked: (() -> Unit)? = null
    
    override fun isChecked(): Boolean = _checked
    
    override fun setChecked(checked: Boolean) {
        this._checked = checked
        refreshDrawableState()
    }
    
    override fun toggle() {
        _checked = !_checked
        refreshDrawableState()
    }
    
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot reserves room so that mergeDrawableStates can append state_checked to the
        // array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (_checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }
    
    /**
     * A click only checks the button and never unchecks it; onChecked fires only on that
     * unchecked-to-checked change, before the regular click listeners run, and is never called by
     * setChecked or toggle.
     */
    override fun performClick(): Boolean {
        if (!_checked) {
            isChecked = true
            onChecked?.invoke()
        }
        return super.performClick()
    }
    
    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
