/*
 * Draws a progress bar with a centered label whose color changes at the progress edge: text left
 * of the filled width uses the start color and text to the right uses the end color. Colors, text
 * and size come from defaults, then from XML attributes, and later from setColors and setText. A
 * one-pixel horizontal gradient placed at the progress edge does the split. Layout changes,
 * progress changes and color changes each rebuild that gradient and redraw, because the split
 * point depends on the current width and progress.
 */
package de.teldetix.detouro.kta.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import de.teldetix.detouro.R

/**
 * ProgressBar that draws a centered text, colored with the start color up to the
 * progress position and with the end color after it
 */
class KtaProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    ProgressBar(context, attrs, defStyle) {

    private var startTextColor: Int

    private var endTextColor: Int

    private var textSize: Float

    private val textPaint: TextPaint?

    private var text: CharSequence?

    private val progressPosition
        get() = if (max > 0) width * progress / max else 0

    init {

        startTextColor = ContextCompat.getColor(context, R.color.white)
        endTextColor = ContextCompat.getColor(context, R.color.accent)
        textSize = resources.getDimension(R.dimen.text_progress_bar_text_size)
        textPaint = TextPaint().apply {
            shader = createTextShader()
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = this.textSize
        }

        // XML attributes override the resource defaults just assigned, and each keeps the default
        // when the attribute is absent.
        val a = context.obtainStyledAttributes(attrs, R.styleable.KtaProgressBar)
        startTextColor = a.getColor(R.styleable.KtaProgressBar_startTextColor, startTextColor)
        endTextColor = a.getColor(R.styleable.KtaProgressBar_endTextColor, endTextColor)
        text = a.getString(R.styleable.KtaProgressBar_text)
        textSize = a.getDimension(R.styleable.KtaProgressBar_textSize, textSize)

        a.recycle()

        textPaint?.textSize = textSize
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Rebuilds the shader from the real width and the final colors, since the one made in init
        // used width 0 and the pre-attribute colors.
        textPaint?.shader = createTextShader()
        invalidate()
    }

    fun setColors(startTextColor: Int, endTextColor: Int) {
        this.startTextColor = startTextColor
        this.endTextColor = endTextColor
        textPaint?.shader = createTextShader()
        invalidate()
    }

    fun setText(text: CharSequence?) {
        this.text = text
        invalidate()
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        textPaint?.shader = createTextShader()
        invalidate()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text != null && textPaint != null) {
            // The baseline centers the glyphs vertically because ascent is negative, e.g. height
            // 40, ascent -12, descent 4 gives (40+12-4)/2 = 24.
            canvas.drawText(
                text.toString(),
                width / 2.0f,
                (height - textPaint!!.ascent() - textPaint!!.descent()) / 2.0f,
                textPaint!!,
            )
        }
    }


    private fun createTextShader(): LinearGradient {
        val progressPosition = this.progressPosition
        // CLAMP repeats the end colors outside the one-pixel ramp, so everything left of
        // progressPosition is startTextColor and everything right of it is endTextColor.
        return LinearGradient(
            progressPosition.toFloat(),
            0f,
            (progressPosition + 1).toFloat(),
            0f,
            startTextColor,
            endTextColor,
            Shader.TileMode.CLAMP
        )
    }
}
