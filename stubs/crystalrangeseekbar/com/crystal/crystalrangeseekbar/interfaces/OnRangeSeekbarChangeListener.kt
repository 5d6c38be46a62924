// Stand-in for the library com.crystal.crystalrangeseekbar, which no registry serves.
package com.crystal.crystalrangeseekbar.interfaces

fun interface OnRangeSeekbarChangeListener {
    fun valueChanged(minValue: Number, maxValue: Number)
}
