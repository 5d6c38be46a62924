// Stand-in for the library com.crystal.crystalrangeseekbar, which no registry serves: a plain View
// with two thumbs, written from what the app calls.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.crystal.crystalrangeseekbar.R
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import kotlin.math.abs

class CrystalRangeSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CrystalSeekbarBase(context, attrs, R.styleable.CrystalRangeSeekbar) {

    private var minStartValue = layoutMinStartValue
    private var maxStartValue = layoutMaxStartValue
    private var selectedMin = normalize(minStartValue)
    private var selectedMax = maxOf(selectedMin, normalize(maxStartValue))
    private var draggingMax: Boolean? = null
    private var listener: OnRangeSeekbarChangeListener? = null

    /** Integer when data_type is _integer, Float otherwise. */
    val selectedMinValue: Number
        get() = selectedMin.asSelected()

    /** Integer when data_type is _integer, Float otherwise. */
    val selectedMaxValue: Number
        get() = selectedMax.asSelected()

    /** Takes effect on [apply]. */
    fun setMinStartValue(minStartValue: Float): CrystalRangeSeekbar {
        this.minStartValue = minStartValue
        return this
    }

    /** Takes effect on [apply]. */
    fun setMaxStartValue(maxStartValue: Float): CrystalRangeSeekbar {
        this.maxStartValue = maxStartValue
        return this
    }

    fun apply() {
        selectedMin = normalize(minStartValue)
        selectedMax = maxOf(selectedMin, normalize(maxStartValue))
        invalidate()
        notifyListener()
    }

    /** The listener is called at once with the current values, then on every change. */
    fun setOnRangeSeekbarChangeListener(onRangeSeekbarChangeListener: OnRangeSeekbarChangeListener) {
        listener = onRangeSeekbarChangeListener
        notifyListener()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val minX = valueToX(selectedMin)
        val maxX = valueToX(selectedMax)
        canvas.drawBar(minX, maxX, minX, maxX)
    }

    /** The nearer thumb follows the finger; on a tie the side of the touch decides. */
    override fun startDrag(x: Float) {
        val minDistance = abs(x - valueToX(selectedMin))
        val maxDistance = abs(x - valueToX(selectedMax))
        draggingMax = maxDistance < minDistance || (maxDistance == minDistance && x > valueToX(selectedMax))
    }

    override fun endDrag() {
        draggingMax = null
        super.endDrag()
    }

    override fun moveTo(x: Float) {
        val movesMax = draggingMax ?: return
        val newValue = normalize(xToValue(x))
        if (movesMax) {
            val newMax = maxOf(newValue, selectedMin)
            if (newMax == selectedMax) return
            selectedMax = newMax
        } else {
            val newMin = minOf(newValue, selectedMax)
            if (newMin == selectedMin) return
            selectedMin = newMin
        }
        invalidate()
        notifyListener()
    }

    private fun notifyListener() {
        listener?.valueChanged(selectedMinValue, selectedMaxValue)
    }
}
