/*
 * Shows paged ScheduledRide items as rows of a RecyclerView. The paging base class compares new
 * lists with DIFF_CALLBACK, onCreateViewHolder inflates one row layout per holder, and
 * onBindViewHolder either fills the row from a loaded ride or clears it when that position is
 * still a null placeholder. The click callback given to the constructor is attached again on every
 * bind, so a tapped row reports the ride it shows at that moment. Origin and destination are each
 * shown as zip and city joined by a space, leaving out whichever part is missing.
 */
package de.teldetix.detouro.scheduledride

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import de.teldetix.detouro.R
import de.teldetix.detouro.db.dto.ScheduledRide
import de.teldetix.detouro.util.formatDateTime

import kotlinx.android.synthetic.main.list_item_scheduled_ride.view.*

class ScheduledRidesAdapter(
    private val onClick: (ScheduledRide) -> Unit
) : PagedListAdapter<ScheduledRide, ScheduledRidesAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {

        /**
         * Rows are matched by id, so a changed ride with the same id is redrawn in place rather
         * than removed and inserted, while content equality relies on ScheduledRide's equals.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ScheduledRide> =
            object : DiffUtil.ItemCallback<ScheduledRide>() {

                override fun areItemsTheSame(oldItem: ScheduledRide, newItem: ScheduledRide): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: ScheduledRide, newItem: ScheduledRide): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.list_item_scheduled_ride, parent, false)
        // The holder's constructor takes a ViewGroup, so the inflated root must be one or this
        // cast throws ClassCastException.
        return ViewHolder(view as ViewGroup)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val scheduledRide = getItem(position)
        // getItem returns null for positions whose page is not loaded yet; clearing stops a
        // recycled row from showing the previous ride's data or reacting to clicks.
        if (scheduledRide == null) {
            holder.clear()
        } else {
            // The lambda captures this ride object, so a later click reports the ride bound here,
            // not whatever sits at the position when the click happens.
            holder.bindTo(scheduledRide) {
                this.onClick(scheduledRide)
            }
        }
    }

    class ViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView) {

        /**
         * The child views are looked up once when the holder is created and reused on every later
         * bind.
         */
        private val context = itemView.context
        private val costBearerTextView = itemView.costBearerTextView
        private val ktaNumberTextView = itemView.ktaNumberTextView
        private val originTextView = itemView.originTextView
        private val destinationTextView = itemView.destinationTextView
        private val distanceTextView = itemView.distanceTextView
        private val dateTextView = itemView.dateTextView
        private val numberPlateTextView = itemView.numberPlateTextView

        fun bindTo(scheduledRide: ScheduledRide, onClick: () -> Unit) {
            itemView.setOnClickListener { onClick() }

            costBearerTextView.text = scheduledRide.costBearer
            ktaNumberTextView.text = scheduledRide.ktaNumber
            originTextView.text = scheduledRide.originAddress
            destinationTextView.text = scheduledRide.destinationAddress
            // A null distance leaves the text empty; otherwise the number is formatted through the
            // string resource, with the distance as its argument.
            distanceTextView.text = scheduledRide.distance?.let {
                context.getString(R.string.scheduled_rides_distance, it)
            }
            dateTextView.text = scheduledRide.rideDate?.let { it.formatDateTime() }
            numberPlateTextView.text = scheduledRide.numberPlate
        }

        fun clear() {
            // Every field set in bindTo is reset here, so a placeholder row holds no leftover
            // state.
            itemView.setOnClickListener(null)

            costBearerTextView.text = null
            ktaNumberTextView.text = null
            originTextView.text = null
            destinationTextView.text = null
            distanceTextView.text = null
            dateTextView.text = null
            numberPlateTextView.text = null
        }

        /**
         * For example, zip "10115" with city "Berlin" gives "10115 Berlin", and zip "10115" with a
         * null city gives just "10115".
         */
        private val ScheduledRide.originAddress: String
            get() = listOfNotNull(originZip, originCity).joinToString(separator = " ")

        private val ScheduledRide.destinationAddress: String
            get() = listOfNotNull(destinationZip, destinationCity).joinToString(separator = " ")
    }
}
