// Stand-in for the library com.crystal.crystalrangeseekbar, which no registry serves: a plain View
// with one thumb, written from what the app calls.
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
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener
import kotlin.math.roundToInt

class CrystalSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val minValue: Float
    private val maxValue: Float
    private val integerType: Boolean
    private var startValue: Float
    private var value: Float
    private var listener: OnSeekbarChangeListener? = null

    private val thumbRadius = 10 * resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 4 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }
    private val activePaint = Paint(barPaint).apply { color = accentColor(context) }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = accentColor(context) }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CrystalSeekbar)
        try {
            minValue = a.getFloat(R.styleable.CrystalSeekbar_min_value, 0f)
            maxValue = a.getFloat(R.styleable.CrystalSeekbar_max_value, 100f)
            integerType = a.getInt(R.styleable.CrystalSeekbar_data_type, 1) == 0
            startValue = a.getFloat(R.styleable.CrystalSeekbar_min_start_value, minValue)
        } finally {
            a.recycle()
        }
        value = normalize(startValue)
    }

    /** Integer when data_type is _integer, Float otherwise. */
    val selectedMinValue: Number
        get() = if (integerType) value.roundToInt() else value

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

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (2 * thumbRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val x = valueToX(value)
        canvas.drawLine(barLeft(), y, barRight(), y, barPaint)
        canvas.drawLine(barLeft(), y, x, y, activePaint)
        canvas.drawCircle(x, y, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                isPressed = true
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP -> {
                moveTo(event.x)
                isPressed = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            else -> return false
        }
        return true
    }

    private fun moveTo(x: Float) {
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
