/*
 * Records a handwritten signature as strokes of points and keeps a smoothed Android Path in step
 * with them, so that it can be drawn and sent through a Parcel. moveTo starts a new stroke and
 * quadTo extends the current one. The Parcel holds only the points, and the parcel constructor
 * rebuilds the Path from them with updatePath. Each curve uses the previous point as its control
 * point and ends halfway to the new point.
 */
package de.teldetix.detouro.signature.dto

import android.graphics.Path
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable

class SignaturePath() : Parcelable {

    val path: Path = Path()

    /**
     * Starts with one empty stroke. Each moveTo appends a new list whose first entry is the start
     * point, and later entries are the quadTo inputs.
     */
    private val segments: MutableList<MutableList<PointF>> = mutableListOf(mutableListOf())

    constructor(parcel: Parcel) : this() {

        // Reads as many segments as writeToParcel counted, so whatever follows in the parcel stays unread.
        repeat(parcel.readInt()) {
            val list = mutableListOf<PointF>()
            parcel.readTypedList(list, PointF.CREATOR)
            segments.add(list)
        }
        updatePath()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // The count goes first because the parcel constructor reads exactly that many typed lists
        // back, in the same order.
        dest.writeInt(segments.size)
        segments.forEach { segment -> dest.writeTypedList(segment) }
    }

    fun moveTo(x: Float, y: Float) {

        segments.add(mutableListOf(PointF(x, y)))

        path.moveTo(x, y)
    }

    fun quadTo(x: Float, y: Float) {

        if (segments.isNotEmpty()) {

            // moveTo must come before the first quadTo, because the initial stroke is empty and
            // last() would throw on it.
            val previousPoint = segments.last().last()

            // For example, previous (0,0) and new (10,4) give a curve controlled by (0,0) that
            // ends at (5,2).
            val endPoint = middlePoint(previousPoint, PointF(x, y))

            quadTo(path, previousPoint, endPoint)

            segments.last().add(PointF(x, y))
        }
    }

    fun isEmpty(): Boolean = path.isEmpty

    fun isNotEmpty(): Boolean = !path.isEmpty

    private fun updatePath() {

        path.reset()

        segments.forEach { segment ->

            if (segment.size > 1) {

                // Strokes with fewer than two points, including the initial empty one, add nothing
                // to the Path, so a lone tap is not redrawn.
                moveTo(path, segment.first())

                segment.zipWithNext().forEach { (previousPoint, currentPoint) ->

                    val endPoint = middlePoint(previousPoint, currentPoint)

                    quadTo(path, previousPoint, endPoint)
                }
            }
        }
    }

    private fun moveTo(target: Path, point: PointF) {
        target.moveTo(point.x, point.y)
    }

    private fun quadTo(target: Path, controlPoint: PointF, point: PointF) {
        target.quadTo(controlPoint.x, controlPoint.y, point.x, point.y)
    }

    private fun middlePoint(point: PointF, other: PointF): PointF =
        PointF((point.x + other.x) / 2, (point.y + other.y) / 2)

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignaturePath> {

        override fun createFromParcel(parcel: Parcel): SignaturePath {
            return SignaturePath(parcel)
        }

        override fun newArray(size: Int): Array<SignaturePath?> {
            return arrayOfNulls(size)
        }
    }
}
