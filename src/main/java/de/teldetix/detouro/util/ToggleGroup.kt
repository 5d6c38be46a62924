/*
 * Tracks which ToggleButton child is checked by its view id and keeps that id across saved state.
 * A private hierarchy listener hooks each ToggleButton as it is added, so its onChecked callback
 * runs into the checkedId setter, which unchecks the old button, checks the new one and calls
 * onCheckedChange.
 */
package de.teldetix.detouro.util

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class ToggleGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
	private val passThroughOnHierarchyChangeListener = PassThroughOnHierarchyChangeListener()

	init {
		// Must call super directly, since the override below only stores an outer listener inside
		// the wrapper.
		super.setOnHierarchyChangeListener(passThroughOnHierarchyChangeListener)
	}

	/**
	 * Setting null unchecks without notifying; a non-null value must be the id of a ToggleButton
	 * in this hierarchy, as its lookup is not null-checked.
	 */
	var checkedId: Int? = null
		set(value) {
			// Unselect current checked item
			checkedId?.let { findViewById<ToggleButton?>(it)?.isChecked = false }

			// Select new checked item
			field = value
			value?.let {
				findViewById<ToggleButton>(it).isChecked = true
				onCheckedChange?.invoke(value)
			}
		}

	/**
	 * Outer listeners are chained behind the wrapper, so ToggleButton children are still hooked.
	 */
	override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener?) {
		passThroughOnHierarchyChangeListener.onHierarchyChangeListener = listener
	}

	override fun onSaveInstanceState(): Parcelable? {
		return SavedState(super.onSaveInstanceState(), checkedId)
	}

	override fun onRestoreInstanceState(state: Parcelable?) {
		if (state is SavedState) {
			super.onRestoreInstanceState(state.superState)
			// Goes through the setter, so a restored id re-checks its button and calls
			// onCheckedChange again.
			checkedId = state.checkedId
		} else {
			super.onRestoreInstanceState(state)
		}
	}

	internal var onCheckedChange: ((Int) -> Unit)? = null
	fun setOnCheckedChangeListener(onCheckedChange: (Int) -> Unit) {
		this.onCheckedChange = onCheckedChange
	}

	private class SavedState : View.BaseSavedState {
		internal val checkedId: Int?

		constructor(superState: Parcelable?, checkedId: Int?) : super(superState) {
			this.checkedId = checkedId
		}

		internal constructor(source: Parcel) : super(source) {
			// -1 marks that no item was checked
			val id = source.readInt()
			// For example, null is written as -1 and read back as null, while id 7 round-trips as
			// 7.
			checkedId = if (id != -1) id else null
		}

		override fun writeToParcel(out: Parcel, flags: Int) {
			super.writeToParcel(out, flags)
			out.writeInt(checkedId ?: -1)
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<SavedState> {
			override fun createFromParcel(parcel: Parcel): SavedState {
				return SavedState(parcel)
			}

			override fun newArray(size: Int): Array<SavedState?> {
				return arrayOfNulls(size)
			}
		}
	}

	inner class PassThroughOnHierarchyChangeListener : ViewGroup.OnHierarchyChangeListener {
		var onHierarchyChangeListener: OnHierarchyChangeListener? = null

		override fun onChildViewAdded(parent: View, child: View) {
			if (child is ToggleButton) {
				child.onChecked = {
					// Unselect current checked item
					checkedId?.let { findViewById<ToggleButton?>(it)?.isChecked = false }

					// Select new checked item; the setter notifies onCheckedChange
					checkedId = child.id
				}
			}

			onHierarchyChangeListener?.onChildViewAdded(parent, child)
		}

		override fun onChildViewRemoved(parent: View, child: View) {
			if (child is ToggleButton) {
				// Dropping the callback stops a removed button from changing this group's
				// selection.
				child.onChecked = null
			}
			onHierarchyChangeListener?.onChildViewRemoved(parent, child)
		}
	}
}
