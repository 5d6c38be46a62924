// Stand-in for the library com.crystal.crystalrangeseekbar, which no registry serves.
package com.crystal.crystalrangeseekbar.interfaces

fun interface OnSeekbarChangeListener {
    fun valueChanged(number: Number)
}
