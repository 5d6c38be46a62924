// Stand-in for the library com.crystal.crystalrangeseekbar, which no registry serves: a plain View
// with two thumbs, written from what the app calls.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.crystal.crystalrangeseekbar.R
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import kotlin.math.abs
import kotlin.math.roundToInt

class CrystalRangeSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val minValue: Float
    private val maxValue: Float
    private val integerType: Boolean
    private var minStartValue: Float
    private var maxStartValue: Float
    private var selectedMin: Float
    private var selectedMax: Float
    private var draggingMax: Boolean? = null
    private var listener: OnRangeSeekbarChangeListener? = null

    private val thumbRadius = 10 * resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 4 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }
    private val activePaint = Paint(barPaint).apply { color = accentColor(context) }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = accentColor(context) }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CrystalRangeSeekbar)
        try {
            minValue = a.getFloat(R.styleable.CrystalRangeSeekbar_min_value, 0f)
            maxValue = a.getFloat(R.styleable.CrystalRangeSeekbar_max_value, 100f)
            integerType = a.getInt(R.styleable.CrystalRangeSeekbar_data_type, 1) == 0
            minStartValue = a.getFloat(R.styleable.CrystalRangeSeekbar_min_start_value, minValue)
            maxStartValue = a.getFloat(R.styleable.CrystalRangeSeekbar_max_start_value, maxValue)
        } finally {
            a.recycle()
        }
        selectedMin = normalize(minStartValue)
        selectedMax = maxOf(selectedMin, normalize(maxStartValue))
    }

    /** Integer when data_type is _integer, Float otherwise. */
    val selectedMinValue: Number
        get() = if (integerType) selectedMin.roundToInt() else selectedMin

    /** Integer when data_type is _integer, Float otherwise. */
    val selectedMaxValue: Number
        get() = if (integerType) selectedMax.roundToInt() else selectedMax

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

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (2 * thumbRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val minX = valueToX(selectedMin)
        val maxX = valueToX(selectedMax)
        canvas.drawLine(barLeft(), y, barRight(), y, barPaint)
        canvas.drawLine(minX, y, maxX, y, activePaint)
        canvas.drawCircle(minX, y, thumbRadius, thumbPaint)
        canvas.drawCircle(maxX, y, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb follows the finger; on a tie the side of the touch decides.
                val minDistance = abs(event.x - valueToX(selectedMin))
                val maxDistance = abs(event.x - valueToX(selectedMax))
                draggingMax = maxDistance < minDistance || (maxDistance == minDistance && event.x > valueToX(selectedMax))
                parent?.requestDisallowInterceptTouchEvent(true)
                isPressed = true
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP -> {
                moveTo(event.x)
                endDrag()
            }
            MotionEvent.ACTION_CANCEL -> endDrag()
            else -> return false
        }
        return true
    }

    private fun endDrag() {
        draggingMax = null
        isPressed = false
        parent?.requestDisallowInterceptTouchEvent(false)
    }

    private fun moveTo(x: Float) {
        val max = draggingMax ?: return
        val newValue = normalize(xToValue(x))
        if (max) {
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

    private fun normalize(v: Float): Float {
        val clamped = v.coerceIn(minOf(minValue, maxValue), maxOf(minValue, maxValue))
        return if (integerType) clamped.roundToInt().toFloat() else clamped
    }

    private fun barLeft() = paddingLeft + thumbRadius

    private fun barRight() = maxOf(barLeft(), width - paddingRight - thumbRadius)

    private fun valueToX(v: Float): Float {
        val fraction = if (maxValue != minValue) (v - minValue) / (maxValue - minValue) else 0f
        return barLeft() + fraction * (barRight() - barLeft())
    }

    private fun xToValue(x: Float): Float {
        val span = barRight() - barLeft()
        val fraction = if (span > 0) ((x - barLeft()) / span).coerceIn(0f, 1f) else 0f
        return minValue + fraction * (maxValue - minValue)
    }

    private fun accentColor(context: Context): Int {
        val typedValue = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.colorAccent, typedValue, true)) typedValue.data else Color.DKGRAY
    }
}
