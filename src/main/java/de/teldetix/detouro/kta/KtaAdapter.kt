/*
 * Shows paged Kta records as RecyclerView rows and turns each record into route, distance,
 * deadline, offer, signature and label indicators. The paging machinery calls onBindViewHolder,
 * which hands a loaded item to ViewHolder.bindTo or calls ViewHolder.clear when the slot is still
 * empty. bindTo checks the cancellation, expiry and assignment cases in a fixed order, so the
 * first match decides how the progress bar looks. DIFF_CALLBACK lets the paged list compare old
 * and new pages by id and by equality, so only changed rows are rebound.
 */
package de.teldetix.detouro.kta

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.teldetix.detouro.R
import de.teldetix.detouro.db.dto.Kta
import de.teldetix.detouro.db.dto.WaitingPeriod
import de.teldetix.detouro.kta.views.KtaProgressBar
import de.teldetix.detouro.util.formatDate
import de.teldetix.detouro.util.letValues
import de.teldetix.detouro.util.now
import de.teldetix.detouro.util.toHtml
import java.math.BigDecimal

/**
 * The onClick callback is given the Kta of the clicked row.
 */
class KtaAdapter(private val onClick: (Kta) -> Unit) :
    PagedListAdapter<Kta, KtaAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; attaching it here as
        // well would add the view twice.
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_kta, parent, false) as ViewGroup
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With placeholders enabled, PagedListAdapter returns null for positions whose page has
        // not loaded yet; such rows are cleared rather than left showing a recycled record.
        val item = getItem(position)
        if (item == null) {
            holder.clear()
        } else {
            // The lambda captures this item, so a click on a recycled view reports the record that
            // is bound now.
            holder.bindTo(item, { onClick(item) })
        }
    }

    class ViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView) {
        /**
         * Kept so bindTo and clear can resolve strings, colors and drawables without looking up
         * the item view again.
         */
        private val context: Context = itemView.context

        /**
         * All child views are looked up once per holder here, not on every bind; each id must
         * exist in list_item_kta or construction fails.
         */
        private val costBearerTextView: TextView = itemView.findViewById(R.id.costBearerTextView)
        private val ktaNumberTextView: TextView = itemView.findViewById(R.id.ktaNumberTextView)
        private val originTextView: TextView = itemView.findViewById(R.id.originTextView)
        private val destinationTextView: TextView = itemView.findViewById(R.id.destinationTextView)
        private val totalDistanceTextView: TextView = itemView.findViewById(R.id.totalDistanceTextView)
        private val perDayDistanceTextView: TextView = itemView.findViewById(R.id.perDayDistanceTextView)
        private val singleRideDistanceTextView: TextView = itemView.findViewById(R.id.singleRideDistanceTextView)
        private val singleRidesCountTextView: TextView = itemView.findViewById(R.id.singleRidesCountTextView)
        private val datesTextView: TextView = itemView.findViewById(R.id.datesTextView)
        private val progressBar: KtaProgressBar = itemView.findViewById(R.id.progressBar)
        private val waitingPeriodImageView: ImageView = itemView.findViewById(R.id.waitingPeriodImageView)
        private val rideTypeImageView: ImageView = itemView.findViewById(R.id.rideTypeImageView)
        private val priceOfferImageView: ImageView = itemView.findViewById(R.id.priceOfferImageView)
        private val signaturesImageView: ImageView = itemView.findViewById(R.id.signaturesImageView)
        private val signaturesTextView: TextView = itemView.findViewById(R.id.signaturesTextView)
        private val labelTextView: TextView = itemView.findViewById(R.id.labelTextView)

        /**
         * Every view is set on every call so that nothing from a previously bound record stays
         * visible after recycling.
         */
        fun bindTo(kta: Kta, onClick: () -> Unit) {
            itemView.setOnClickListener { onClick() }

            costBearerTextView.text = kta.costBearer
            ktaNumberTextView.text = kta.ktaNumber

            // Origin and destination both use the kta_list_address format with the zip first and
            // the city second.
            originTextView.text = (kta.originZip to kta.originCity).letValues { originZip, originCity ->
                context.getString(R.string.kta_list_address, originZip, originCity)
            }
            destinationTextView.text = (kta.destinationZip to kta.destinationCity).letValues { destinationZip, destinationCity ->
                context.getString(R.string.kta_list_address, destinationZip, destinationCity)
            }

            val totalDistance = kta.getTotalDistance()
            totalDistanceTextView.text = totalDistance?.let { context.getString(R.string.kta_list_distance, totalDistance) }
            val perDayDistance = kta.getPerDayDistance()
            perDayDistanceTextView.text = perDayDistance?.let { context.getString(R.string.kta_list_distance, perDayDistance) }

            singleRideDistanceTextView.text = kta.estimatedDistance?.let { context.getString(R.string.kta_list_distance, kta.estimatedDistance) }
            singleRidesCountTextView.text = kta.numberOfRides?.let { kta.numberOfRides.toString() }

            // The expiration date is passed before the start date to the kta_list_dates format,
            // and the result goes through toHtml before it is set.
            datesTextView.text = (kta.expirationDate to kta.startDate).letValues { expirationDate, startDate ->
                context.getString(R.string.kta_list_dates, expirationDate.formatDate(), startDate.formatDate()).toHtml()
            }

            // && binds tighter than ||, so this is (offer present and withdrawn) or declined or
            // canceled, the same test as invalidOffer further down. The text tells a cost-bearer
            // cancellation apart from every other case.
            if (kta.priceOffer != null && kta.priceOfferWithdrawn == true || kta.invitationDeclined == true || kta.status == Kta.Status.CANCELED) {
                progressBar.setMax(1)
                progressBar.setProgress(0)
                progressBar.setText(context.getString(
                    when (kta.status) {
                        Kta.Status.CANCELED -> R.string.kta_list_canceled_by_costbearer
                        else -> R.string.kta_list_canceled_by_fdl
                    }
                ))
                progressBar.setColors(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    ), ContextCompat.getColor(context, R.color.kta_list_progress_canceled)
                )
            } else if (kta.expirationDate != null && now() > kta.expirationDate) {
                progressBar.setMax(1)
                progressBar.setProgress(0)
                progressBar.setText(
                    context.getString(
                        if (kta.status == Kta.Status.ASSIGNED && kta.assignDate == null)
                            R.string.kta_list_not_assigned
                        else if (kta.status == Kta.Status.ASSIGNED && kta.assignDate != null)
                            R.string.kta_list_assigned
                        else
                            R.string.kta_list_expired
                    )
                )
                progressBar.setColors(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.accent)
                )
            } else if (kta.status == Kta.Status.ASSIGNED && kta.assignDate != null) {
                progressBar.setMax(1)
                progressBar.setProgress(0)
                progressBar.setText(context.getString(R.string.kta_list_assigned))
                progressBar.setColors(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.accent)
                )
            } else if (kta.status == Kta.Status.ASSIGNED && kta.assignDate == null) {
                progressBar.setMax(1)
                progressBar.setProgress(0)
                progressBar.setText(context.getString(R.string.kta_list_not_assigned))
                progressBar.setColors(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.accent)
                )
            } else {
                // Remaining time is in whole seconds. Example: 183900 s gives days 183900/86400 =
                // 2, hours (183900/3600)%24 = 51%24 = 3, minutes (183900/60)%60 = 3065%60 = 5.
                val remainingTime = (kta.expirationDate)?.let { ((it.time - now().time) / 1000).toInt() }
                val remainingMinutes = remainingTime?.let {
                    (remainingTime / 60) % 60
                }
                val remainingHours = remainingTime?.let {
                    (remainingTime / 3600) % 24
                }
                val remainingDays = remainingTime?.let { remainingTime / 86400 }

                // The bar spans 30 days. The progress never drops below one day, so 10 hours left
                // (36000 s) still shows 86400 of 2592000, and 2 days left shows 172800.
                progressBar.setMax(30 * 86400)
                progressBar.setProgress(maxOf(remainingTime ?: 0, 1 * 86400))
                // Days are shown while at least one full day remains, hours while at least one
                // hour remains, and otherwise only minutes. When there is no expiration date, all
                // three values are null and the minutes string is used.
                progressBar.setText(
                    when {
                        remainingDays != null && remainingDays > 0 -> context.getString(
                            R.string.kta_list_remaining_days,
                            remainingDays,
                            remainingHours,
                            remainingMinutes
                        )
                        remainingHours != null && remainingHours > 0 -> context.getString(
                            R.string.kta_list_remaining_hours,
                            remainingHours,
                            remainingMinutes
                        )
                        else -> context.getString(R.string.kta_list_remaining_minutes, remainingMinutes)
                    }
                )
                // Red when less than a full day (86400 s) remains. Green otherwise, and also when
                // there is no expiration date, because null fails the < 1 test.
                progressBar.setProgressDrawable(ContextCompat.getDrawable(context,
                    when {
                        remainingDays != null && remainingDays < 1 -> R.drawable.progressbar_red
                        else -> R.drawable.progressbar_green
                    }
                ))
                progressBar.setColors(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.accent)
                )
            }

            // UNKNOWN is shown like YES. Any other value, including null, gets the disabled icon.
            waitingPeriodImageView.setImageResource(when (kta.waitingPeriod) {
                WaitingPeriod.UNKNOWN, WaitingPeriod.YES -> R.drawable.ic_waiting_period
                else -> R.drawable.ic_waiting_period_disabled
            })

            // Only TO_AND_BACK gets the round-trip icon. Null and all other ride types show
            // one-way.
            rideTypeImageView.setImageResource(when (kta.rideType) {
                Kta.RideType.TO_AND_BACK -> R.drawable.ic_round_trip
                else -> R.drawable.ic_one_way
            })

            val offerWithdrawn = kta.priceOffer != null && kta.priceOfferWithdrawn == true
            val markedAsNonParticipating = kta.invitationDeclined == true
            val canceled = kta.status == Kta.Status.CANCELED
            val invalidOffer = offerWithdrawn || markedAsNonParticipating || canceled

            // A missing offer counts as zero, so an offer is valid only when it is positive and
            // not invalidated. The comparison uses compareTo, so 0.00 and 0 count as equal.
            val validOffer = !invalidOffer && (kta.priceOffer ?: BigDecimal.valueOf(0)) > BigDecimal.valueOf(0)

            // Order matters: an invalidated offer shows the cancel icon even when marked, and a
            // valid offer outranks the marked state.
            priceOfferImageView.setImageResource(when {
                invalidOffer -> R.drawable.ic_icon_storno
                validOffer -> R.drawable.ic_icon_bid
                kta.marked == true -> R.drawable.ic_icon_mark_fdl_marked
                else -> R.drawable.ic_icon_storno
            })
            // The fallback cancel icon is set but stays hidden when there is no offer and the
            // record is not marked.
            priceOfferImageView.visibility =
                if (!invalidOffer && !validOffer && kta.marked != true)
                    View.INVISIBLE else View.VISIBLE

            // Null counts become 0. Example: 5 rides with 3 completed signatures gives 2, so the
            // indicator shows for an assigned record that has an assign date.
            val signaturesMissing =
                kta.status == Kta.Status.ASSIGNED &&
                    kta.assignDate != null &&
                    (kta.numberOfRides ?: 0) - (kta.completedSignaturesNumber ?: 0) > 0

            signaturesImageView.visibility =
                if (signaturesMissing) View.VISIBLE else View.INVISIBLE

            signaturesTextView.visibility =
                if (signaturesMissing) View.VISIBLE else View.INVISIBLE

            // The text is set whether or not the signature views are visible.
            signaturesTextView.text = (kta.numberOfRides to kta.completedSignaturesNumber).letValues { numberOfRides, completedSignaturesNumber ->
                (numberOfRides - completedSignaturesNumber).toString()
            }

            // Visibility uses the same three conditions as the text and color below, so a shown
            // label always has text.
            labelTextView.visibility =
                if (kta.isDirectInvitation == true || kta.isContractInvitation == true || kta.viewed == false)
                    View.VISIBLE else View.INVISIBLE
            // Priority is direct invitation, then contract invitation, then unread. A record that
            // is both direct and unread shows only the direct label.
            labelTextView.text = when {
                kta.isDirectInvitation == true -> context.getString(R.string.kta_list_direct_invitation)
                kta.isContractInvitation == true -> context.getString(R.string.kta_list_contract_invitation)
                kta.viewed == false -> context.getString(R.string.kta_list_new)
                else -> null
            }
            labelTextView.setBackgroundColor(when {
                kta.isDirectInvitation == true -> ContextCompat.getColor(context, R.color.list_item_kta_is_da)
                kta.isContractInvitation == true -> ContextCompat.getColor(context, R.color.list_item_kta_is_ba)
                kta.viewed == false -> ContextCompat.getColor(context, R.color.list_item_kta_unread)
                else -> ContextCompat.getColor(context, android.R.color.transparent)
            })
        }

        /**
         * Used for placeholder rows. It removes the click listener so an empty slot cannot report
         * a stale record, and puts the progress bar back to the neutral 0-of-1 state with the
         * default colors.
         */
        fun clear() {
            itemView.setOnClickListener(null)
            costBearerTextView.text = null
            ktaNumberTextView.text = null
            originTextView.text = null
            destinationTextView.text = null
            totalDistanceTextView.text = null
            perDayDistanceTextView.text = null
            singleRideDistanceTextView.text = null
            singleRidesCountTextView.text = null
            datesTextView.text = null
            progressBar.setText(null)
            progressBar.setMax(1)
            progressBar.setProgress(0)
            progressBar.setColors(
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.accent)
            )
            waitingPeriodImageView.setImageDrawable(null)
            rideTypeImageView.setImageDrawable(null)
            priceOfferImageView.setImageDrawable(null)
            signaturesImageView.setImageDrawable(null)
            signaturesTextView.text = null
            labelTextView.text = null
            labelTextView.visibility = View.INVISIBLE
            labelTextView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }

        /**
         * Single-ride distance times the number of rides, for example 12 × 5 = 60. It does not
         * double round trips, unlike getPerDayDistance.
         */
        private fun Kta.getTotalDistance(): Int? = (this.estimatedDistance to this.numberOfRides).letValues { estimatedDistance, numberOfRides ->
            estimatedDistance * numberOfRides
        }

        /**
         * A round trip counts the single distance twice per day (12 becomes 24). Any other ride
         * type, including null, uses it once.
         */
        private fun Kta.getPerDayDistance(): Int? = when (this.rideType) {
            Kta.RideType.TO_AND_BACK -> this.estimatedDistance?.let { it * 2 }
            else -> this.estimatedDistance
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Kta>() {
            // Identity is the id alone, so an updated record with the same id is treated as the
            // same row and rebound in place.
            override fun areItemsTheSame(oldItem: Kta, newItem: Kta) = oldItem.id == newItem.id
            // Uses Kta's equals to decide whether the row needs rebinding.
            override fun areContentsTheSame(oldItem: Kta, newItem: Kta) =
                oldItem == newItem
        }
    }
}
