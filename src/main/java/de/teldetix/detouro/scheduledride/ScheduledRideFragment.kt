/*
 * Shows the details of one scheduled ride, identified by a server id passed in the fragment
 * arguments. A view model built from that id exposes the ride and a loading flag as LiveData. Each
 * ride emission toggles between the details scroll view and an empty-state text, then runs the
 * fill methods in turn to populate cost, insurant, addresses, map button, ride details and
 * transport options. The loading flag shows or dismisses a single tagged dialog. The options menu
 * opens the signature screen for the same ride id.
 */
package de.teldetix.detouro.scheduledride

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import de.teldetix.detouro.EditSignatureActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.db.dto.Direction
import de.teldetix.detouro.db.dto.ScheduledRide
import de.teldetix.detouro.db.dto.TransportIntervalUnit
import de.teldetix.detouro.db.dto.WaitingPeriod
import de.teldetix.detouro.dialogs.LoadingDialogFragment
import de.teldetix.detouro.util.formatDateTime
import de.teldetix.detouro.util.deTouroApplication
import kotlinx.android.synthetic.main.fragment_scheduled_ride.view.*

class ScheduledRideFragment: Fragment() {

    companion object {
        private const val SCHEDULED_RIDE_SERVER_ID_EXTRA = "de.teldetix.detouro.extra.SCHEDULED_RIDE_SERVER_ID"
        private const val LOADING_DIALOG_TAG = "de.teldetix.detouro.tag.LOADING_DIALOG"

        /**
         * Use this factory instead of the constructor, because scheduledRideServerId reads the id
         * back from the arguments bundle and throws when no arguments were set.
         */
        fun create(scheduledRideServerId: Long): ScheduledRideFragment = ScheduledRideFragment().apply {
            arguments = bundleOf(SCHEDULED_RIDE_SERVER_ID_EXTRA to scheduledRideServerId)
        }
    }

    // Read on each access rather than cached. requireNotNull fails only when the arguments bundle
    // itself is null.
    private val scheduledRideServerId: Long
        get() = requireNotNull(arguments?.getLong(SCHEDULED_RIDE_SERVER_ID_EXTRA))

    private lateinit var viewModel: ScheduledRideViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The anonymous factory is used only when no view model exists yet for this fragment, so
        // one instance is kept per ride id across configuration changes.
        viewModel = ViewModelProviders.of(this, object: ViewModelProvider.Factory {
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                return ScheduledRideViewModel(
                    application = requireNotNull(deTouroApplication),
                    scheduledRideServerId = scheduledRideServerId
                ) as T
            }
        }).get(ScheduledRideViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_scheduled_ride, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view lifecycle so updates stop when the view is destroyed. Every
        // emission, including null, refreshes the menu and the visibility of the two containers.
        viewModel.scheduledRide.observe(viewLifecycleOwner, Observer<ScheduledRide?> { scheduledRide ->
            activity?.invalidateOptionsMenu()

            requireView().scrollView.visibility = if (scheduledRide != null) View.VISIBLE else View.GONE
            requireView().noScheduledRideSelectedTextView.visibility = if (scheduledRide != null) View.GONE else View.VISIBLE

            // The fill methods run only for a non-null ride. On null, the old field values stay in
            // the hidden views.
            if (scheduledRide != null) {
                fillKtaDetails(scheduledRide)
                fillInsurant(scheduledRide)
                fillOrigin(scheduledRide)
                fillDestination(scheduledRide)
                fillMap(scheduledRide)
                fillRideDetails(scheduledRide)
                fillTransportOptions(scheduledRide)
            }
        })

        // Only a true value shows the dialog. False and null both dismiss it.
        viewModel.loading.observe(this, Observer<Boolean?> { loading ->
            if (loading == true) {
                showLoading()
            } else {
                hideLoading()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_scheduled_ride, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The ride id is passed on under the same key that this fragment uses for its own
        // arguments.
        R.id.signaturesAction -> {
            val intent = Intent(activity, EditSignatureActivity::class.java)
                .putExtra(SCHEDULED_RIDE_SERVER_ID_EXTRA, scheduledRideServerId)

            startActivity(intent)
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    // Reuses a dialog already registered under the tag, for example after recreation. The isAdded
    // check then keeps repeated true values from stacking a second dialog.
    private fun showLoading() {
        val loadingDialog = fragmentManager?.findFragmentByTag(LOADING_DIALOG_TAG) as LoadingDialogFragment?
            ?: LoadingDialogFragment()

        if (!loadingDialog.isAdded) {
            loadingDialog.show(requireFragmentManager(), LOADING_DIALOG_TAG)
        }
    }

    // Does nothing when no dialog with the tag is present.
    private fun hideLoading() {
        (fragmentManager?.findFragmentByTag(LOADING_DIALOG_TAG) as LoadingDialogFragment?)?.dismiss()
    }

    private fun fillKtaDetails(scheduledRide: ScheduledRide) {
        requireView().costBearerTextView.text = scheduledRide.costBearer
        requireView().ktaNumberTextView.text = scheduledRide.ktaNumber
    }

    // The section title appears when either the name or the phone exists. The divider appears only
    // when both exist, so it always sits between two visible rows.
    private fun fillInsurant(scheduledRide: ScheduledRide) {
        requireView().insurantTitleTextView.visibility = if (getInsurantFullName(scheduledRide) != null || scheduledRide.insurantPhone != null) View.VISIBLE else View.GONE
        requireView().insurantNameContainer.visibility = if (getInsurantFullName(scheduledRide) != null) View.VISIBLE else View.GONE
        requireView().insurantNameTextView.text = getInsurantFullName(scheduledRide)
        requireView().insurantNameDivider.visibility = if (getInsurantFullName(scheduledRide) != null && scheduledRide.insurantPhone != null) View.VISIBLE else View.GONE
        requireView().insurantPhoneContainer.visibility = if (scheduledRide.insurantPhone != null) View.VISIBLE else View.GONE
        requireView().insurantPhoneTextView.text = scheduledRide.insurantPhone
    }

    // Blank parts count as missing. A family name "A" with given name "B" gives "A, B". Family "A"
    // with a blank given name gives "A". If both are blank the result is null, which hides the
    // name row.
    private fun getInsurantFullName(scheduledRide: ScheduledRide): String? = when {
        !scheduledRide.insurantFamilyName.isNullOrBlank() && !scheduledRide.insurantGivenName.isNullOrBlank() -> {
            "${scheduledRide.insurantFamilyName}, ${scheduledRide.insurantGivenName}"
        }
        !scheduledRide.insurantFamilyName.isNullOrBlank() -> scheduledRide.insurantFamilyName
        !scheduledRide.insurantGivenName.isNullOrBlank() -> scheduledRide.insurantGivenName
        else -> null
    }

    private fun fillOrigin(scheduledRide: ScheduledRide) {

        requireView().originAddressTitleTextView.visibility = if (getOriginAddress(scheduledRide) != null) View.VISIBLE else View.GONE
        requireView().originAddressTextView.visibility = if (getOriginAddress(scheduledRide) != null) View.VISIBLE else View.GONE
        requireView().originAddressTextView.text = getOriginAddress(scheduledRide)
    }

    // Builds up to three lines: name, street, and zip plus city joined by a space. For example, a
    // null name, street "Main St 1", zip "12345" and city "Town" give "Main St 1\n12345 Town".
    // When every part is null or blank, the zip/city line is "", it gets filtered out, and the
    // empty result becomes null, which hides the title and text.
    private fun getOriginAddress(scheduledRide: ScheduledRide): String? {
        return listOfNotNull(
            scheduledRide.originName,
            scheduledRide.originStreet,
            listOfNotNull(scheduledRide.originZip, scheduledRide.originCity)
                .asSequence()
                .filter { it.isNotBlank() }
                .joinToString(separator = " ")
        )
            .asSequence()
            .filter { it.isNotBlank() }
            .joinToString(separator = "\n")
            .let { if (it.isBlank()) null else it }
    }

    private fun fillDestination(scheduledRide: ScheduledRide) {
        requireView().destinationAddressTitleTextView.visibility = if (getDestinationAddress(scheduledRide) != null) View.VISIBLE else View.GONE
        requireView().destinationAddressTextView.visibility = if (getDestinationAddress(scheduledRide) != null) View.VISIBLE else View.GONE
        requireView().destinationAddressTextView.text = getDestinationAddress(scheduledRide)
    }

    // Uses the same line rules as getOriginAddress, applied to the destination fields.
    private fun getDestinationAddress(scheduledRide: ScheduledRide): String? {
        return listOfNotNull(
            scheduledRide.destinationName,
            scheduledRide.destinationStreet,
            listOfNotNull(scheduledRide.destinationZip, scheduledRide.destinationCity)
                .asSequence()
                .filter { it.isNotBlank() }
                .joinToString(separator = " ")
        )
            .asSequence()
            .filter { it.isNotBlank() }
            .joinToString(separator = "\n")
            .let { if (it.isBlank()) null else it }
    }

    // Replaces the click listener on every emission, so the click always uses the latest ride.
    // Street and city spaces become '+', then the parts are joined with '+'. Street "Main St 1",
    // zip "12345" and city "Some Town" give "Main+St+1+12345+Some+Town" before the builder encodes
    // the value.
    private fun fillMap(scheduledRide: ScheduledRide) {
        requireView().mapImageButton.setOnClickListener {
            val uri = Uri.Builder()
                .scheme("https")
                .authority("www.google.com")
                .path("maps/dir/")
                .appendQueryParameter("api", "1")
                .appendQueryParameter(
                    "origin",
                    listOfNotNull(
                        scheduledRide.originStreet?.replace(" ", "+"),
                        scheduledRide.originZip,
                        scheduledRide.originCity?.replace(" ", "+")
                    )
                        .asSequence()
                        .filter { it.isNotBlank() }
                        .joinToString(separator = "+")
                )
                .appendQueryParameter(
                    "destination",
                    listOfNotNull(
                        scheduledRide.destinationStreet?.replace(" ", "+"),
                        scheduledRide.destinationZip,
                        scheduledRide.destinationCity?.replace(" ", "+")
                    )
                        .asSequence()
                        .filter { it.isNotBlank() }
                        .joinToString(separator = "+")
                )
                .build()

            // Opens the directions URI in whatever app handles an ACTION_VIEW intent for it.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    private fun fillRideDetails(scheduledRide: ScheduledRide) {
        // A null date sets the text to null, which shows an empty field rather than the unknown
        // text.
        requireView().rideDateTextView.text = scheduledRide.rideDate?.formatDateTime()
        requireView().distanceTextView.text = getString(R.string.scheduled_ride_distance_format, scheduledRide.distance)
        // A null direction, or any value other than TO and BACK, shows the unknown-property text.
        requireView().directionTextView.setText(
            when (scheduledRide.direction) {
                Direction.TO -> R.string.scheduled_ride_to_ride_type
                Direction.BACK -> R.string.scheduled_ride_back_ride_type
                else -> R.string.scheduled_ride_property_unknown
            }
        )

        // UNKNOWN shares the enabled icon with YES. Only NO, or any other value including null,
        // shows the disabled icon.
        requireView().waitingPeriodImageView.setImageResource(when (scheduledRide.waitingPeriod) {
            WaitingPeriod.UNKNOWN, WaitingPeriod.YES -> R.drawable.ic_waiting_period
            else -> R.drawable.ic_waiting_period_disabled
        })

        // Indexes into waiting_period_status: 1 for YES together with a zero-padded time, 0 for
        // NO, and 2 for everything else. For example, 1 hour and 5 minutes format as "01:05".
        requireView().waitingPeriodTextView.text = when (scheduledRide.waitingPeriod) {
            WaitingPeriod.YES -> getString(R.string.scheduled_ride_waiting_period_time,
                resources.getStringArray(R.array.waiting_period_status)[1],
                String.format("%02d:%02d", scheduledRide.waitingPeriodHours, scheduledRide.waitingPeriodMinutes))
            WaitingPeriod.NO -> resources.getStringArray(R.array.waiting_period_status)[0]
            else -> resources.getStringArray(R.array.waiting_period_status)[2]
        }
        // The comment is trimmed, so a whitespace-only comment shows as empty. Only null falls
        // back to the unknown text.
        requireView().waitingPeriodCommentTextView.text = scheduledRide.waitingPeriodComment?.trim()
            ?: getString(R.string.scheduled_ride_property_unknown)
    }

    private fun fillTransportOptions(scheduledRide: ScheduledRide) {
        // The vehicle and equipment fields have no unknown fallback. When they are null, the text
        // is cleared.
        requireView().transportVehicleTextView.text = scheduledRide.transportVehicle?.value
        requireView().medicalEquipmentTextView.text = scheduledRide.medicalEquipment?.let { getString(it.textResId) }
        requireView().transportIntervalTextView.text = getTransportIntervalText(scheduledRide)
            ?: getString(R.string.scheduled_ride_property_unknown)
        requireView().fixDaysTextView.text = getTransportFixDaysText(scheduledRide)
            ?: getString(R.string.scheduled_ride_property_unknown)
        requireView().transportCommentTextView.text = scheduledRide.transportComment
            ?: getString(R.string.scheduled_ride_property_unknown)
    }

    private fun getTransportIntervalText(scheduledRide: ScheduledRide): String? {
        // Zero, negative and null intervals all yield null, so the caller shows the unknown text.
        return scheduledRide.transportInterval?.takeIf { it > 0 }
            ?.let {
                // Any unit other than WEEKLY, including null, uses the monthly wording.
                if (scheduledRide.transportIntervalUnit == TransportIntervalUnit.WEEKLY) {
                    getString(R.string.scheduled_ride_weekly_transport_interval, it)
                } else {
                    getString(R.string.scheduled_ride_monthly_transport_interval, it)
                }
            }
    }

    // A mask that is null or not exactly seven characters long yields null and the unknown text.
    // An all-'0' mask yields an empty string, so the field is left blank rather than showing
    // unknown. For example, "1010000" picks the names at indices 0 and 2, joined with ", ".
    private fun getTransportFixDaysText(scheduledRide: ScheduledRide): String? {
        // Each '1' in the seven-character mask selects the day name at the same index
        return scheduledRide.transportFixDays?.takeIf { it.length == 7 }
            ?.let {
                resources.getStringArray(R.array.transport_fixed_days)
                    .filterIndexed { index, _ -> it[index] == '1' }
                    .joinToString()
            }
    }
}
