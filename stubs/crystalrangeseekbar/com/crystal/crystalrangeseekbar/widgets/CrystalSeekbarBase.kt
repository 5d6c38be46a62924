// Stand-in for the library com.crystal.crystalrangeseekbar, which no registry serves: what its two seek bars
// share (value range and scale, the bar and thumbs drawn, the touch sequence), written from what the app calls.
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
import kotlin.math.roundToInt

abstract class CrystalSeekbarBase(context: Context, attrs: AttributeSet?, styleable: IntArray) : View(context, attrs) {

    private val minValue: Float
    private val maxValue: Float
    private val integerType: Boolean
    /** The start values given in the layout. */
    protected val layoutMinStartValue: Float
    protected val layoutMaxStartValue: Float

    private val thumbRadius = 10 * resources.displayMetrics.density
    /**
     * Bar and thumb colours are fixed in this stub: a light grey bar, plus the theme's colorAccent
     * (or dark grey if the theme lacks it) for the active part and thumbs. The library instead
     * reads them from its colour attributes such as bar_color and bar_highlight_color.
     */
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 4 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }
    private val activePaint = Paint(barPaint).apply { color = accentColor(context) }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = accentColor(context) }

    init {
        val a = context.obtainStyledAttributes(attrs, styleable)
        try {
            fun float(attr: Int, default: Float) = a.getFloat(styleable.indexOf(attr), default)
            minValue = float(R.attr.min_value, 0f)
            maxValue = float(R.attr.max_value, 100f)
            integerType = a.getInt(styleable.indexOf(R.attr.data_type), 1) == 0
            layoutMinStartValue = float(R.attr.min_start_value, minValue)
            layoutMaxStartValue = float(R.attr.max_start_value, maxValue)
        } finally {
            a.recycle()
        }
    }

    /** Integer when data_type is _integer, Float otherwise. */
    protected fun Float.asSelected(): Number = if (integerType) roundToInt() else this

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (2 * thumbRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    /** The whole bar, its active part from [from] to [to], and a thumb at each of [thumbs]. */
    protected fun Canvas.drawBar(from: Float, to: Float, vararg thumbs: Float) {
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        drawLine(barLeft(), y, barRight(), y, barPaint)
        drawLine(from, y, to, y, activePaint)
        thumbs.forEach { drawCircle(it, y, thumbRadius, thumbPaint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startDrag(event.x)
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

    protected open fun startDrag(x: Float) {}

    /** Moves the dragged thumb to the value at [x]. */
    protected abstract fun moveTo(x: Float)

    protected open fun endDrag() {
        isPressed = false
        parent?.requestDisallowInterceptTouchEvent(false)
    }

    protected fun normalize(v: Float): Float {
        val clamped = v.coerceIn(minOf(minValue, maxValue), maxOf(minValue, maxValue))
        return if (integerType) clamped.roundToInt().toFloat() else clamped
    }

    protected fun barLeft() = paddingLeft + thumbRadius

    private fun barRight() = maxOf(barLeft(), width - paddingRight - thumbRadius)

    protected fun valueToX(v: Float): Float {
        val fraction = if (maxValue != minValue) (v - minValue) / (maxValue - minValue) else 0f
        return barLeft() + fraction * (barRight() - barLeft())
    }

    protected fun xToValue(x: Float): Float {
        val span = barRight() - barLeft()
        val fraction = if (span > 0) ((x - barLeft()) / span).coerceIn(0f, 1f) else 0f
        return minValue + fraction * (maxValue - minValue)
    }

    private fun accentColor(context: Context): Int {
        val typedValue = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.colorAccent, typedValue, true)) typedValue.data else Color.DKGRAY
    }
}
