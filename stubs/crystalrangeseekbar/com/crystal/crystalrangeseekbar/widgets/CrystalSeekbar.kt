// Stand-in for the library com.crystal.crystalrangeseekbar, which no registry serves: a plain View
// with one thumb, written from what the app calls.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.crystal.crystalrangeseekbar.R
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener

class CrystalSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CrystalSeekbarBase(context, attrs, R.styleable.CrystalSeekbar) {

    private var startValue = layoutMinStartValue
    private var value = normalize(startValue)
    private var listener: OnSeekbarChangeListener? = null

    /** Integer when data_type is _integer, Float otherwise. */
    val selectedMinValue: Number
        get() = value.asSelected()

    /** Takes effect on [apply]. */
    fun setMinStartValue(minStartValue: Float): CrystalSeekbar {
        startValue = minStartValue
        return this
    }

    fun apply() {
        value = normalize(startValue)
        invalidate()
        notifyListener()
    }

    /** The listener is called at once with the current value, then on every change. */
    fun setOnSeekbarChangeListener(onSeekbarChangeListener: OnSeekbarChangeListener) {
        listener = onSeekbarChangeListener
        notifyListener()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = valueToX(value)
        canvas.drawBar(barLeft(), x, x)
    }

    override fun moveTo(x: Float) {
        val newValue = normalize(xToValue(x))
        if (newValue != value) {
            value = newValue
            invalidate()
            notifyListener()
        }
    }

    private fun notifyListener() {
        listener?.valueChanged(selectedMinValue)
    }
}
