/*
 * Draws a bitmap scaled to fill the drawable's bounds while keeping its aspect ratio, and cuts the
 * overflow off both sides equally. Each draw recomputes a source rectangle inside the bitmap and
 * maps it onto the full bounds with Canvas.drawBitmap.
 */
package de.teldetix.detouro.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class CenterCropBitmapDrawable(private val bitmap: Bitmap) : Drawable() {

    /**
     * Reused on every draw, so no Rect is allocated per frame.
     */
    private val srcRect = Rect()
    private val destRect = Rect()

    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, getSrcRect(), getDestRect(), null)
    }

    private fun getSrcRect(): Rect {
        val bounds = bounds
        // Example: a 200x100 bitmap in 100x100 bounds gives scale 1.0 and crop 50, so the source
        // spans x 50 to 150 over the full height.
        if (isBitmapWiderThenBounds()) {
            val scale = bounds.height().toFloat() / bitmap.height
            val cropWidth = (bitmap.width - (bounds.width() / scale)) / 2f
            srcRect.set((cropWidth).toInt(), 0, ((bitmap.width + bounds.width() / scale) / 2f).toInt(), bitmap.height)
        } else {
            val scale = bounds.width().toFloat() / bitmap.width
            val cropHeight = (bitmap.height - (bounds.height() / scale)) / 2f
            srcRect.set(0, (cropHeight).toInt(), bitmap.width, ((bitmap.height + bounds.height() / scale) / 2f).toInt())
        }
        return srcRect
    }

    /**
     * Compares the width and height fit ratios, and a smaller width ratio means the bitmap
     * overflows horizontally once its height fills the bounds.
     */
    private fun isBitmapWiderThenBounds(): Boolean =
        bounds.width().toFloat() / bitmap.width < bounds.height().toFloat() / bitmap.height

    private fun getDestRect(): Rect {
        val bounds = bounds
        destRect.set(bounds.left, bounds.top, bounds.right, bounds.bottom)
        return destRect
    }

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun setAlpha(alpha: Int) = Unit

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
