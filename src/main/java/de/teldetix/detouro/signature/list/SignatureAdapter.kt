/*
 * Shows the paged Signature rows in a RecyclerView. The PagedListAdapter diffs incoming pages with
 * DIFF_CALLBACK, and onCreateViewHolder inflates one row layout per holder. onBindViewHolder fills
 * a holder from a loaded item, or blanks it when the slot is not loaded yet. The row number shown
 * comes from the adapter position, not from the signature itself.
 */
package de.teldetix.detouro.signature.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import de.teldetix.detouro.R
import de.teldetix.detouro.db.dto.Direction
import de.teldetix.detouro.db.dto.Signature
import de.teldetix.detouro.util.formatDate

class SignatureAdapter : PagedListAdapter<Signature, SignatureAdapter.ViewHolder>(
    DIFF_CALLBACK
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_signature, parent, false)
        // ViewHolder accepts only a ViewGroup, so the root of list_item_signature must be a
        // ViewGroup or this cast throws ClassCastException.
        return ViewHolder(view as ViewGroup)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A null item is a slot whose page has not loaded yet. Clearing stops a recycled holder
        // from still showing another row's data.
        if (item == null) {
            holder.clear()
        } else {
            holder.bindTo(position, item)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Signature>() {
            // Identity is the database id, so an edited signature counts as a change to the same
            // row, not a removal plus an insert.
            override fun areItemsTheSame(oldItem: Signature, newItem: Signature) =
                oldItem.id == newItem.id

            // This relies on Signature.equals, so any field difference makes the row rebind.
            override fun areContentsTheSame(oldItem: Signature, newItem: Signature) =
                oldItem == newItem
        }
    }

    class ViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView) {

        private val context: Context = itemView.context
        private val noTextView: TextView = itemView.findViewById(R.id.noTextView)
        private val dateTextView: TextView = itemView.findViewById(R.id.dateTextView)
        private val typeTextView: TextView = itemView.findViewById(R.id.typeTextView)
        private val directionTextView: TextView = itemView.findViewById(R.id.directionTextView)
        private val savedImageView: ImageView = itemView.findViewById(R.id.savedImageView)
        private val syncedImageView: ImageView = itemView.findViewById(R.id.syncedImageView)

        fun bindTo(position: Int, signature: Signature) {
            // The number follows the position, so position 0 shows as 1. An insert above a row
            // renumbers every row below it.
            noTextView.text = context.getString(R.string.signature_list_no, position + 1)
            // A null rideDate sets null text, which leaves the date view empty.
            dateTextView.text = signature.rideDate?.let { it.formatDate() }
            typeTextView.text = when (signature.type) {
                Signature.Type.MOBILE -> context.getString(R.string.signature_list_mobile_type)
                Signature.Type.BS_SCAN -> context.getString(R.string.signature_list_bs_scan_type)
                null -> null
            }
            directionTextView.text = when (signature.direction) {
                Direction.TO -> context.getString(R.string.signature_list_to_direction)
                Direction.BACK -> context.getString(R.string.signature_list_back_direction)
                null -> null
            }

            // Every bound signature shows the saved icon; only clear() hides it.
            savedImageView.visibility = View.VISIBLE

            // synced is nullable, and null is treated like false. INVISIBLE keeps the icon's space
            // so the row layout does not shift.
            syncedImageView.visibility = if (signature.synced == true)
                View.VISIBLE
            else
                View.INVISIBLE
        }

        /**
         * Resets every view that bindTo sets, so a placeholder slot shows nothing left over from
         * an earlier bind.
         */
        fun clear() {
            noTextView.text = null
            dateTextView.text = null
            typeTextView.text = null
            directionTextView.text = null
            savedImageView.visibility = View.INVISIBLE
            syncedImageView.visibility = View.INVISIBLE
        }

    }
}
