/*
 * Captures a finger-drawn signature as a SignaturePath, draws it on screen and can render it into
 * a bitmap. Touch events from the first pointer extend the path. Each point is shifted by
 * translateX/translateY, so the path is stored relative to centerX/centerY, and onDraw and
 * signatureBitmap apply the inverse shift. SavedState keeps the path and centre across
 * instance-state saves. A listener fires when a stroke starts on a path that was empty.
 */
package de.teldetix.detouro.signature.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import de.teldetix.detouro.R
import de.teldetix.detouro.signature.dto.SignaturePath

class SignatureView : View {

    /**
     * One paint serves both onDraw and signatureBitmap, so strokes on screen and in the exported
     * bitmap look the same; the round caps and joins smooth the joins between quad segments.
     */
    private val paint: Paint = Paint().apply {
        strokeWidth = resources.getDimension(R.dimen.signature_path_width)
        color = Color.BLACK
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        style = Paint.Style.STROKE
        isAntiAlias = true
        isDither = true
    }
    /**
     * The setter invalidates, so a path assigned here (restored state, reload) is redrawn without
     * an extra call.
     */
    private var signaturePath = SignaturePath()
        set(value) {
            field = value
            invalidate()
        }
    private var onEditingStarted: (() -> Unit)? = null
    /**
     * A null centre means no translation at all; in this class the centre is assigned only in
     * onRestoreInstanceState.
     */
    private var centerX: Float? = null
    private var centerY: Float? = null

    /**
     * Builds a new bitmap the size of the view on every read and draws the path with the same
     * translation as onDraw, so the signature lands where the user saw it. It must be read after
     * layout, because createBitmap rejects a zero width or height.
     */
    val signatureBitmap: Bitmap
        get() = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply {
                if (centerX != null && centerY != null) {
                    translate(width / 2f - centerX!!, height / 2f - centerY!!)
                }
            }.drawPath(signaturePath.path, paint)
        }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)

        fun getTranslatedX() = translateX(event.getX(0))

        fun getTranslatedY() = translateY(event.getY(0))

        // Only events with action index 0 are handled, so action equals its masked value in the
        // branches below; down or up events of any other pointer fall through to return false.
        if (event.actionIndex == 0) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Emptiness is read before moveTo so that the listener fires only when this
                    // stroke begins on a path that was empty beforehand.
                    val isSignaturePathEmpty = signaturePath.isEmpty()
                    signaturePath.moveTo(getTranslatedX(), getTranslatedY())
                    if (isSignaturePathEmpty) {
                        onEditingStarted?.invoke()
                    }
                    return true
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    signaturePath.moveTo(getTranslatedX(), getTranslatedY())
                    return true
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // When pointer 0 lifts while another stays down, the path restarts at pointer
                    // 1's position, and the next moves continue from there.
                    signaturePath.moveTo(translateX(event.getX(1)), translateY(event.getY(1)))
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    // quadTo extends the stroke to the current point, and postInvalidate schedules
                    // a redraw from the input thread.
                    signaturePath.quadTo(getTranslatedX(), getTranslatedY())
                    postInvalidate()
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    signaturePath.quadTo(getTranslatedX(), getTranslatedY())
                    postInvalidate()
                    return true
                }
            }
        }

        return false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clipping keeps strokes that run past the edges from drawing outside the view.
        canvas.clipRect(0, 0, width, height)

        if (centerX != null && centerY != null) {
            // Maps stored path coordinates back to view coordinates. Example: width 400 and
            // centerX 250 give a shift of 200 - 250 = -50.
            canvas.translate(width / 2f - centerX!!, height / 2f - centerY!!)
        }

        canvas.drawPath(signaturePath.path, paint)
    }

    override fun onSaveInstanceState(): Parcelable {
        // A null centre is saved as the view's current centre. After a restore at the same size
        // the shift is then zero: width 400 gives centerX 200 and a shift of 200 - 200 = 0.
        return SavedState(
            super.onSaveInstanceState(),
            signaturePath,
            centerX ?: width / 2f,
            centerY ?: height / 2f
        )
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // States that this view did not produce go to super unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
        } else {
            super.onRestoreInstanceState(state.superState)
            signaturePath = state.signaturePath
            centerX = state.centerX
            centerY = state.centerY
        }
    }

    /**
     * Set a listener which will be called, when signature editing was started
     *
     * @param onEditingStarted The listener to set
     */
    fun setOnEditingStartListener(onEditingStarted: () -> Unit) {
        this.onEditingStarted = onEditingStarted
    }

    /**
     * Reload SignatureView with a new SignaturePath
     */
    fun reload() {
        signaturePath = SignaturePath()
        invalidate()
    }

    /**
     * Check whether the SignaturePath is not empty
     *
     * @return True, if the SignaturePath is not empty, otherwise false
     */
    fun isNotEmpty() = signaturePath.isNotEmpty()


    /**
     * Inverse of the onDraw shift. Example: width 400, centerX 250, touch at x 200 gives 200 + 250
     * - 200 = 250, which onDraw draws back at 250 - 50 = 200.
     */
    private fun translateX(x: Float) = if (centerX != null) x + centerX!! - width / 2f else x

    private fun translateY(y: Float) = if (centerY != null) y + centerY!! - height / 2f else y

    private class SavedState : BaseSavedState {

        val signaturePath: SignaturePath
        val centerX: Float
        val centerY: Float

        /**
         * Reads must follow the order of writeToParcel: path, then centerX, then centerY.
         */
        constructor(source: Parcel) : super(source) {
            signaturePath = source.readParcelable<SignaturePath>(SignaturePath::class.java.classLoader)!!
            centerX = source.readFloat()
            centerY = source.readFloat()
        }

        constructor(
            superState: Parcelable?,
            signaturePath: SignaturePath,
            centerX: Float,
            centerY: Float
        ) : super(superState) {
            this.signaturePath = signaturePath
            this.centerX = centerX
            this.centerY = centerY
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(signaturePath, 0)
            out.writeFloat(centerX)
            out.writeFloat(centerY)
        }

        /**
         * The Parcel machinery uses this CREATOR to rebuild SavedState from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
