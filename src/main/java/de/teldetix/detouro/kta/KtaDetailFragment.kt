/*
 * Shows the details of one record, picked by a server id in the fragment arguments, and lets the
 * user act on it. onCreate builds a KtaDetailViewModel through a custom factory and watches its
 * loading and error streams. onViewCreated then watches the record and its additional payment
 * status changes. For each non-null record it runs the fill methods, which set texts, colours,
 * click listeners and visibility in the inflated layout. Each record emission also invalidates the
 * options menu, so onPrepareOptionsMenu picks the visible actions from the latest value.
 * Confirmation dialogs report back through a target fragment and request code, and
 * onActivityResult turns a positive answer into the matching view model call.
 */
package de.teldetix.detouro.kta

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import de.teldetix.detouro.CreateSignatureActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.SignatureListActivity
import de.teldetix.detouro.db.dto.AdditionalPaymentStatus
import de.teldetix.detouro.db.dto.AdditionalPaymentStatusChange
import de.teldetix.detouro.db.dto.BillingInterval
import de.teldetix.detouro.db.dto.Kta
import de.teldetix.detouro.db.dto.TransportIntervalUnit
import de.teldetix.detouro.db.dto.WaitingPeriod
import de.teldetix.detouro.dialogs.LoadingDialogFragment
import de.teldetix.detouro.dialogs.MessageDialogFragment
import de.teldetix.detouro.dialogs.MessageOptionDialogFragment
import de.teldetix.detouro.util.deTouroApplication
import de.teldetix.detouro.util.formatDate
import de.teldetix.detouro.util.formatLongDate
import de.teldetix.detouro.util.formatPrice
import de.teldetix.detouro.util.formatPriceWithSymbol
import de.teldetix.detouro.util.formatShortTime
import de.teldetix.detouro.util.getLongOrNull
import de.teldetix.detouro.util.now
import de.teldetix.detouro.util.toHtml

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The view model is the only state this fragment keeps. Every view is rewritten from the view
 * model's live data on each emission, so each fill method sets both the shown and the hidden state
 * of its views. That keeps a later emission from inheriting the layout of an earlier one.
 */
class KtaDetailFragment : Fragment() {
    companion object {
        /**
         * Argument key for the server id. create writes it and onCreate reads it back with
         * getLongOrNull, so the two places must use the same key.
         */
        private const val SERVER_KTA_ID_EXTRA = "de.teldetix.detouro.extra.SERVER_KTA_ID"
        /**
         * Fixed tag that showLoading and hideLoading both use to find the one loading dialog in
         * the fragment manager.
         */
        private const val LOADING_DIALOG_TAG = "de.teldetix.detouro.tag.LOADING_DIALOG"
        /**
         * Request codes handed to MessageOptionDialogFragment as target request codes and matched
         * again in onActivityResult. They must stay distinct, or a confirmation would trigger the
         * wrong action.
         */
        private const val WITHDRAW_PRICE_OFFER_REQUEST_CODE = 3
        private const val OVERRIDE_BILLING_INTERVAL_REQUEST_CODE = 1
        private const val OVERRIDE_BILLING_INTERVAL_CONTRACT_INVITATION_REQUEST_CODE = 2

        /**
         * Builds the fragment with its server id in the arguments. A fragment made without this
         * call has no id, and requireNotNull in onCreate then throws IllegalArgumentException when
         * the view model is first created.
         */
        fun create(serverKtaId: Long): KtaDetailFragment =
            KtaDetailFragment().apply {
                arguments = bundleOf(
                    SERVER_KTA_ID_EXTRA to serverKtaId
                )
            }
    }

    /**
     * Assigned in onCreate before any observer or menu callback reads it. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: KtaDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the framework never calls onCreateOptionsMenu or onPrepareOptionsMenu
        // for this fragment.
        setHasOptionsMenu(true)

        // The provider keeps one KtaDetailViewModel per fragment scope, so the factory runs only
        // when none exists yet, and a recreated fragment gets the same instance. The factory
        // ignores modelClass and always builds KtaDetailViewModel, hence the unchecked cast.
        viewModel = ViewModelProviders.of(this, object:ViewModelProvider.Factory{
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                KtaDetailViewModel(
                    requireNotNull(deTouroApplication),
                    requireNotNull(arguments?.getLongOrNull(SERVER_KTA_ID_EXTRA))
                ) as T
        }).get(KtaDetailViewModel::class.java)
        // Observed with the fragment itself as owner, not the view lifecycle, so the loading
        // dialog follows the fragment's lifecycle. Only true shows it; false and null both hide
        // it.
        viewModel.loading.observe(this) {
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Null values are skipped. Each non-null error opens a new message dialog with the title
        // and message resources it carries.
        viewModel.error.observe(this) { error ->
            error?.let {
                showMessageDialog(
                    it.titleResId,
                    it.messageResId
                )
            }
        }
    }

    /**
     * Inflated with attachToRoot false; the container only supplies layout parameters and the
     * framework adds the view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_kta_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // re-added with a new view. The menu is invalidated first so that action visibility is
        // recomputed from the value just emitted.
        viewModel.kta.observe(viewLifecycleOwner) { kta ->
            activity?.invalidateOptionsMenu()
            // The scroll view and the empty-state text are always set opposite to each other: a
            // record shows the details, a null value shows the empty-state text.
            requireView().findViewById<ScrollView>(R.id.scrollView)?.visibility =
                if (kta != null) View.VISIBLE
                 else View.GONE
            requireView().findViewById<TextView>(R.id.noKtaSelectedTextView)?.visibility =
                if (kta != null) View.GONE
                else View.VISIBLE

            // The fill calls run only for a non-null record. A null emission only hides the scroll
            // view and leaves the old texts in place behind it.
            if (kta != null) {
                fillDirectInvitationSection(kta)
                fillContractInvitationSection(kta)
                fillDeclinedSection(kta)
                fillKtaDetails(kta)
                fillInsurant(kta)
                fillOrigin(kta)
                fillDestination(kta)
                fillMap(kta)
                fillTransportPeriod(kta)
                fillRideDetails(kta)
                fillPriceDetails(kta)
                fillTransportOptions(kta)
                fillAdditionalPaymentSection(kta)
                fillStatus(kta)
                fillHistory(kta)
            }
        }
        // Separate stream; its list section is rebuilt on each emission, independently of record
        // emissions.
        viewModel.additionalPaymentStatusChanges.observe(viewLifecycleOwner) { additionalPaymentStatusChanges ->
            fillAdditionalPaymentStatusChangeSection(additionalPaymentStatusChanges)
        }
    }

    /**
     * Results arrive from MessageOptionDialogFragment through setTargetFragment. Only RESULT_OK
     * triggers an action; a cancel, or a request code not listed here, does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The user confirmed the billing interval override reached from the price offer menu
            // action, so the price offer screen opens.
            OVERRIDE_BILLING_INTERVAL_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    showPriceOfferFragment()
                }
            }
            // The user confirmed the override reached from the accept button, so the contract
            // invitation is accepted right away.
            OVERRIDE_BILLING_INTERVAL_CONTRACT_INVITATION_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.acceptContractInvitation()
                }
            }
            // Reached from the withdraw menu action after the user answered yes.
            WITHDRAW_PRICE_OFFER_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.withdrawPriceOffer()
                }
            }
        }
    }

    /**
     * Only inflates the items. Whether each one is visible is decided in onPrepareOptionsMenu,
     * which runs again after each invalidateOptionsMenu from the record observer.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_kta_details, menu)
    }

    /**
     * Every check reads viewModel.kta.value. When it is null, the price offer, withdraw and
     * signatures actions are hidden, bookmark is shown and unbookmark is hidden, because null
     * never equals true or a status.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Example: status RUNNING, no price offer, not withdrawn, not a contract invitation gives
        // a visible action. Any one price offer makes it hidden.
        menu.findItem(R.id.priceOfferAction)?.isVisible =
            (viewModel.kta.value?.status == Kta.Status.RUNNING) &&
                    viewModel.kta.value?.priceOffer == null &&
                    viewModel.kta.value?.priceOfferWithdrawn != true &&
                    viewModel.kta.value?.isContractInvitation != true

        // Needs an existing, not withdrawn offer on a RUNNING record. Since the offer action needs
        // priceOffer to be null, the two actions never show together.
        menu.findItem(R.id.withdrawPriceOfferAction)?.isVisible =
            (viewModel.kta.value?.status == Kta.Status.RUNNING) &&
                    (viewModel.kta.value?.priceOffer != null) &&
                    viewModel.kta.value?.priceOfferWithdrawn != true

        // Together with the next line, exactly one of bookmark and unbookmark is visible; a null
        // marked counts as not marked.
        menu.findItem(R.id.bookmarkAction)?.isVisible = viewModel.kta.value?.marked != true

        menu.findItem(R.id.unbookmarkAction)?.isVisible = viewModel.kta.value?.marked == true

        // Shown for an ASSIGNED record whose assignDate is not after now() and which still has
        // fewer completed signatures than rides, with missing counts taken as 0. Example: 3 of 10
        // gives visible; 10 of 10, or 0 rides, gives hidden because the comparison is false. The
        // trailing == true turns a null let result into false.
        menu.findItem(R.id.signaturesAction)?.isVisible = viewModel.kta.value?.status == Kta.Status.ASSIGNED &&
                viewModel.kta.value?.let{(it.assignDate != null) &&
                        it.assignDate!! <= now() &&
                        (it.completedSignaturesNumber ?: 0) < (it.numberOfRides ?: 0) } == true
    }

    /**
     * Returns true for the items it handles; any other id goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // With no minimum billing interval the offer screen opens at once. Otherwise the user must
        // first confirm the override, and the screen opens from onActivityResult.
        R.id.priceOfferAction -> {
            if (viewModel.kta.value?.minimumBillingInterval == null) {
                showPriceOfferFragment()
            } else {
                showOverrideBillingIntervalDialog(OVERRIDE_BILLING_INTERVAL_REQUEST_CODE)
            }
            true
        }
        R.id.withdrawPriceOfferAction -> {
            showWithdrawPriceOfferDialog()
            true
        }
        R.id.bookmarkAction -> {
            viewModel.bookmark()
            true
        }
        R.id.unbookmarkAction -> {
            viewModel.unbookmark()
            true
        }
        // Passes the view model's ktaId under the KTA_ID extra key, which is a different key from
        // the one used for this fragment's arguments.
        R.id.signaturesAction -> {
            startActivity(Intent(activity, CreateSignatureActivity::class.java).let {
                it.putExtra("de.teldetix.detouro.extra.KTA_ID", viewModel.ktaId.value)
                it
            })
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Looks the tag up first so a second loading emission does not stack another dialog.
     * requireFragmentManager throws IllegalStateException when the fragment is not attached.
     */
    private fun showLoading() {
        if (fragmentManager?.findFragmentByTag(LOADING_DIALOG_TAG) != null) return
        LoadingDialogFragment().show(requireFragmentManager(), LOADING_DIALOG_TAG)
    }

    /**
     * Dismisses the dialog only if one with the tag exists; otherwise it does nothing.
     */
    private fun hideLoading() {
        (fragmentManager?.findFragmentByTag(LOADING_DIALOG_TAG) as LoadingDialogFragment?)?.dismiss()
    }

    /**
     * Turns the minimum billing interval into a readable label for the message. Constants not
     * listed, and a null interval or record, both fall back to the unknown text. The request code
     * decides which onActivityResult branch runs after the user taps OK.
     */
    private fun showOverrideBillingIntervalDialog(requestCode: Int) {
        val billingIntervalName =
            viewModel.kta.value?.minimumBillingInterval?.let { billingInterval ->
                when (billingInterval) {
                    BillingInterval.EVERY_DAY -> getString(R.string.kta_details_every_day_billing_interval)
                    BillingInterval.EVERY_WEEK -> getString(R.string.kta_details_every_week_billing_interval)
                    BillingInterval.FIRST_OF_MONTH -> getString(R.string.kta_details_first_of_month_billing_interval)
                    BillingInterval.MIDDLE_OF_MONTH -> getString(R.string.kta_details_middle_of_month_billing_interval)
                    BillingInterval.FIRST_OF_QUARTER -> getString(R.string.kta_details_first_of_quarter_billing_interval)
                    else -> getString(R.string.kta_details_property_unknown)
                }
            } ?: getString(R.string.kta_details_property_unknown)
        showMessageOptionDialog(
            R.string.kta_details_override_billing_interval_title,
            getString(R.string.kta_details_override_billing_interval_message, billingIntervalName),
            R.string.ok,
            R.string.cancel,
            requestCode
        )
    }

    /**
     * Puts the price offer screen in place of R.id.content and adds the transaction to the back
     * stack, so back returns to these details. The non-null assertion on ktaId throws
     * NullPointerException when the id is not loaded.
     */
    private fun showPriceOfferFragment() {
        fragmentManager?.beginTransaction()
            ?.addToBackStack(null)
            ?.replace(
                R.id.content,
                PriceOfferFragment.newInstance(viewModel.ktaId.value!!)
            )
            ?.commit()
        // The activity title is set here by hand for the new screen.
        activity?.setTitle(R.string.price_offer_title)
    }

    /**
     * The wording depends on isContractInvitation; a null record or flag counts as an ordinary
     * price offer. The message gets the formatted offer, or zero when there is none.
     */
    private fun showWithdrawPriceOfferDialog() {
        val kta = viewModel.kta.value
        val titleResId = if (kta?.isContractInvitation != true) {
            R.string.kta_details_withdraw_price_offer_title
        } else {
            R.string.kta_details_withdraw_contract_invitation_price_offer_title
        }
        val messageResId = if (kta?.isContractInvitation != true) {
            R.string.kta_details_withdraw_price_offer_message
        } else {
            R.string.kta_details_withdraw_contract_invitation_price_offer_message
        }

        // The answer goes back through WITHDRAW_PRICE_OFFER_REQUEST_CODE, and yes leads to
        // viewModel.withdrawPriceOffer.
        showMessageOptionDialog(
            titleResId,
            getString(messageResId, (kta?.priceOffer ?: BigDecimal.valueOf(0)).formatPrice()),
            R.string.yes,
            R.string.no,
            WITHDRAW_PRICE_OFFER_REQUEST_CODE
        )
    }

    /**
     * Sets the dialog's fields and makes this fragment the target with the given request code, so
     * the choice comes back through onActivityResult. The dialog is shown without a tag, so
     * repeated calls can open several at once.
     */
    private fun showMessageOptionDialog(
        titleResId: Int,
        message: String,
        positiveTextResId: Int,
        negativeTextResId: Int,
        requestCode: Int
    ) {
        val messageOptionDialog = MessageOptionDialogFragment()
        messageOptionDialog.titleResId = titleResId
        messageOptionDialog.message = message
        messageOptionDialog.positiveTextResId = positiveTextResId
        messageOptionDialog.negativeTextResId = negativeTextResId
        messageOptionDialog.setTargetFragment(this, requestCode)
        messageOptionDialog.show(requireFragmentManager(), null)
    }

    /**
     * Plain information dialog with no target, so closing it produces no result here.
     */
    private fun showMessageDialog(titleResId: Int, messageResId: Int) {
        val errorDialog = MessageDialogFragment()
        errorDialog.titleResId = titleResId
        errorDialog.messageResId = messageResId
        errorDialog.show(requireFragmentManager(), null)
    }

    /**
     * Visible only for a direct invitation that is not declined and has no price offer yet; a null
     * flag counts as not direct. The click listener is set again on each emission and replaces the
     * previous one.
     */
    private fun fillDirectInvitationSection(kta:Kta) {
        requireView().findViewById<LinearLayout>(R.id.directInvitationContainer)?.visibility =
            if (
                (kta.isDirectInvitation != true) ||
                (kta.invitationDeclined == true) ||
                (kta.priceOffer != null)
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }

        requireView().findViewById<Button>(R.id.declineDirectInvitationButton)?.setOnClickListener {
            viewModel.declineInvitation()
        }
    }

    /**
     * Same visibility rule as the direct invitation section, keyed on isContractInvitation
     * instead.
     */
    private fun fillContractInvitationSection(kta:Kta) {
        requireView().findViewById<LinearLayout>(R.id.contractInvitationContainer)?.visibility =
            if ((kta.isContractInvitation != true) ||
                (kta.invitationDeclined == true) ||
                (kta.priceOffer != null)
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }

        requireView().findViewById<Button>(R.id.declineContractInvitationButton)?.setOnClickListener {
            viewModel.declineInvitation()
        }
        // The listener captures the record from this emission. Without a minimum billing interval
        // it accepts at once; with one, the override confirmation comes first and acceptance
        // follows from onActivityResult.
        requireView().findViewById<Button>(R.id.acceptContractInvitationButton)?.setOnClickListener {
            if (kta.minimumBillingInterval == null) {
                viewModel.acceptContractInvitation()
            } else {
                showOverrideBillingIntervalDialog(OVERRIDE_BILLING_INTERVAL_CONTRACT_INVITATION_REQUEST_CODE)
            }
        }
    }

    /**
     * Picks one notice. Cancellation takes precedence, then a contract invitation, then the
     * withdrawn text. Example: a declined ordinary invitation that is not canceled gets the price
     * offer withdrawn text.
     */
    private fun fillDeclinedSection(kta:Kta) {
        requireView().findViewById<TextView>(R.id.declinedTextView)?.setText(
            when {
                kta.status == Kta.Status.CANCELED -> {
                    R.string.kta_details_canceled
                }
                kta.isContractInvitation == true -> {
                    R.string.kta_details_contract_invitation_declined
                }
                else -> {
                    R.string.kta_details_price_offer_withdrawn
                }
            }
        )
        // Shown when the record is canceled, declined or withdrawn, and hidden only when none of
        // the three holds.
        requireView().findViewById<TextView>(R.id.declinedTextView)?.visibility =
            if ((kta.status != Kta.Status.CANCELED) &&
                (kta.invitationDeclined != true) &&
                (kta.priceOfferWithdrawn != true)
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Cost bearer and number are always written. The gkz row and the divider above it are hidden
     * together when gkz is null, so no divider is left under the last row.
     */
    private fun fillKtaDetails(kta:Kta) {
        requireView().findViewById<TextView>(R.id.costBearerTextView)?.text =
            kta.costBearer
        requireView().findViewById<TextView>(R.id.ktaNumberTextView)?.text =
            kta.ktaNumber
        requireView().findViewById<View>(R.id.ktaNumberDivider)?.visibility =
            if (kta.gkz == null) View.GONE
            else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.gkzContainer)?.visibility =
            if (kta.gkz == null) View.GONE
            else View.VISIBLE
        requireView().findViewById<TextView>(R.id.gkzTextView)?.text =
            kta.gkz
    }

    /**
     * The section title is hidden only when both name and phone are missing. The divider between
     * the two rows is shown only when both are present. Example: a name without a phone shows the
     * title and name row and hides the divider and phone row.
     */
    private fun fillInsurant(kta:Kta) {
        val insurantFullName = getInsurantFullName(kta)

        requireView().findViewById<TextView>(R.id.insurantTitleTextView)?.visibility =
            if ((insurantFullName == null) && (kta.insurantPhone == null)) View.GONE
            else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.insurantNameContainer)?.visibility =
            if (insurantFullName == null) View.GONE
            else View.VISIBLE
        requireView().findViewById<TextView>(R.id.insurantNameTextView)?.text =
            insurantFullName
        requireView().findViewById<View>(R.id.insurantNameDivider)?.visibility =
            if ((insurantFullName == null) || (kta.insurantPhone == null)) View.GONE
            else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.insurantPhoneContainer)?.visibility =
            if (kta.insurantPhone == null) View.GONE
            else View.VISIBLE
        requireView().findViewById<TextView>(R.id.insurantPhoneTextView)?.text =
            kta.insurantPhone
    }

    /**
     * Both names non-blank gives "FAMILY, GIVEN"; only one non-blank gives that one alone; both
     * null or blank gives null, which hides the name row.
     */
    private fun getInsurantFullName(kta: Kta) : String? =
        if (!kta.insurantFamilyName.isNullOrBlank()) {
            if (!kta.insurantGivenName.isNullOrBlank()) {
                kta.insurantFamilyName + ", " + kta.insurantGivenName
            } else {
                kta.insurantFamilyName
            }
        } else if (!kta.insurantGivenName.isNullOrBlank()) {
            kta.insurantGivenName
        }
        else null

    /**
     * The title and the text view share one rule: both are shown when getOriginAddress finds any
     * text. The address is rebuilt on each of the three calls.
     */
    private fun fillOrigin(kta:Kta) {
        requireView().findViewById<TextView>(R.id.originAddressTitleTextView)?.visibility =
            if (getOriginAddress(kta) != null) View.VISIBLE
            else View.GONE
        requireView().findViewById<TextView>(R.id.originAddressTextView)?.visibility =
            if (getOriginAddress(kta) == null) View.GONE
            else View.VISIBLE
        requireView().findViewById<TextView>(R.id.originAddressTextView)?.text =
            getOriginAddress(kta)
    }

    /**
     * Builds up to three lines: name, street, and zip plus city joined by a space. Blank parts are
     * dropped, and a zip/city line with nothing in it disappears too. Example: name null, street
     * "Main St 1", zip "12345", city blank gives "Main St 1\n12345". Only whitespace or nothing at
     * all returns null.
     */
    private fun getOriginAddress(kta: Kta) =
        listOfNotNull(
            kta.originName,
            kta.originStreet,
            listOfNotNull(kta.originZip, kta.originCity)
                .filter { !it.isBlank() }.joinToString(" "))
            .filter { !it.isBlank() }
            .joinToString("\n")
            .let { if (it.isBlank()) null else it }

    /**
     * Same show/hide pattern as fillOrigin, using the destination fields.
     */
    private fun fillDestination(kta:Kta) {
        requireView().findViewById<TextView>(R.id.destinationAddressTitleTextView)?.visibility =
            if (getDestinationAddress(kta) != null) View.VISIBLE
            else View.GONE
        requireView().findViewById<TextView>(R.id.destinationAddressTextView)?.visibility =
            if (getDestinationAddress(kta) == null) View.GONE
            else View.VISIBLE
        requireView().findViewById<TextView>(R.id.destinationAddressTextView)?.text =
            getDestinationAddress(kta)
    }

    /**
     * Same line building as getOriginAddress, using the destination name, street, zip and city.
     */
    private fun getDestinationAddress(kta: Kta) =
        listOfNotNull(
            kta.destinationName,
            kta.destinationStreet,
            listOfNotNull(kta.destinationZip, kta.destinationCity)
                .filter { !it.isBlank() }.joinToString(" "))
            .filter { !it.isBlank() }
            .joinToString("\n")
            .let { if (it.isBlank()) null else it }

    /**
     * A priceOfferVat of NINETEEN or SEVEN sets the text directly. Only when priceOfferVat is
     * neither of those nor ZERO, for example null, does a contract invitation's invitationVat
     * decide. ZERO, or no matching rate, leaves the text null. The numbers are passed as arguments
     * to the format string.
     */
    private fun fillPriceDetails(kta:Kta) {
        val vatText = if (kta.priceOfferVat == Kta.Vat.NINETEEN) {
            getString(R.string.kta_details_vat, 19, 16)
        } else if (kta.priceOfferVat == Kta.Vat.SEVEN) {
            getString(R.string.kta_details_vat, 7, 5)
        } else if (kta.priceOfferVat != Kta.Vat.ZERO) {
            if (kta.isContractInvitation == true && kta.invitationVat == Kta.Vat.NINETEEN) {
                getString(R.string.kta_details_vat, 19, 16)
            } else if (kta.isContractInvitation == true && kta.invitationVat == Kta.Vat.SEVEN) {
                getString(R.string.kta_details_vat, 7, 5)
            } else {
                null
            }
        } else {
            null
        }
        // && binds tighter than ||, so the view is visible when priceOfferVat is set and not ZERO,
        // or when a contract invitation has an invitationVat that is set and not ZERO.
        requireView().findViewById<TextView>(R.id.vatTextView)?.visibility =
            if ((kta.priceOfferVat != null) && (kta.priceOfferVat != Kta.Vat.ZERO) ||
                (kta.isContractInvitation == true) &&  (kta.invitationVat != null) && (kta.invitationVat != Kta.Vat.ZERO)) View.VISIBLE
            else View.GONE

        // The price rows are hidden only when there is no price offer and no contract invitation
        // price. Example: a contract invitation with an invitationPrice and no offer keeps all
        // price rows visible.
        val hidePrice = (kta.priceOffer == null) && (kta.isContractInvitation != true || kta.invitationPrice == null)

        requireView().findViewById<LinearLayout>(R.id.totalPriceContainer)?.visibility =
            if (hidePrice) View.GONE
            else View.VISIBLE
        requireView().findViewById<View>(R.id.totalPriceDivider)?.visibility =
            if (hidePrice) View.GONE
            else View.VISIBLE

        requireView().findViewById<LinearLayout>(R.id.priceContainer)?.visibility =
            if (hidePrice) View.GONE
            else View.VISIBLE
        requireView().findViewById<View>(R.id.priceDivider)?.visibility =
            if (hidePrice) View.GONE
            else View.VISIBLE

        requireView().findViewById<LinearLayout>(R.id.pricePerDayContainer)?.visibility =
            if (hidePrice) View.GONE
            else View.VISIBLE
        requireView().findViewById<View>(R.id.pricePerDayDivider)?.visibility =
            if (hidePrice) View.GONE
            else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.pricePerKmContainer)?.visibility =
            if (hidePrice) View.GONE
            else View.VISIBLE
        requireView().findViewById<View>(R.id.pricePerKmDivider)?.visibility =
            if (hidePrice) View.GONE
            else View.VISIBLE

        // The offer date row and its divider depend only on priceOfferDate, not on hidePrice.
        requireView().findViewById<LinearLayout>(R.id.priceOfferDateContainer)?.visibility =
            if (kta.priceOfferDate == null) View.GONE
            else View.VISIBLE
        requireView().findViewById<View>(R.id.priceOfferDateDivider)?.visibility =
            if (kta.priceOfferDate == null) View.GONE
            else View.VISIBLE
        // The section heading switches between the price offer and the contract invitation
        // wording.
        requireView().findViewById<TextView>(R.id.priceTitleTextView)?.setText(
            if (kta.isContractInvitation != true) {
                R.string.kta_details_price_offer_section
            } else {
                R.string.kta_details_contract_invitation_price_offer_section
            }
        )

        requireView().findViewById<TextView>(R.id.vatTextView)?.text =
            vatText

        // Copied to locals so the null checks below smart-cast and the values can be used without
        // assertions.
        val priceOffer = kta.priceOffer
        val invitationPrice = kta.invitationPrice
        // Total is the unit price times numberOfRides, with missing rides counted as 0. Example:
        // 25.00 and 8 rides give 200.00. A price offer takes precedence over an invitation price.
        requireView().findViewById<TextView>(R.id.totalPriceTextView)?.text =
            if (priceOffer != null) {
                priceOffer.multiply((kta.numberOfRides ?: 0).toBigDecimal()).formatPriceWithSymbol()
            } else if ((kta.isContractInvitation == true) && (invitationPrice != null)) {
                invitationPrice.multiply((kta.numberOfRides ?: 0).toBigDecimal()).formatPriceWithSymbol()
            } else {
                null
            }

        // Each price text turns red once the offer is withdrawn or the invitation declined, and is
        // reset to grey_700 otherwise, so an older red is cleared on later emissions.
        requireView().findViewById<TextView>(R.id.totalPriceTextView)?.setTextColor(
            if ((kta.priceOfferWithdrawn == true) || (kta.invitationDeclined == true)) {
                Color.RED
            } else {
                ContextCompat.getColor(requireContext(), R.color.grey_700)
            }
        )

        // Precedence matches the total. A withdrawn offer or a declined invitation puts its
        // formatted price inside the withdrawn wording; a live one shows the plain price.
        requireView().findViewById<TextView>(R.id.priceTextView)?.text =
            if (priceOffer != null && kta.priceOfferWithdrawn == true) {
                getString(R.string.kta_details_price_offer_withdrawn_type, priceOffer.formatPriceWithSymbol())
            } else if (priceOffer != null) {
                 priceOffer.formatPriceWithSymbol()
            } else if ((kta.isContractInvitation == true) && (invitationPrice != null)  && (kta.invitationDeclined == true)) {
                getString(R.string.kta_details_price_offer_withdrawn_type, invitationPrice.formatPriceWithSymbol())
            } else if ((kta.isContractInvitation == true) && (invitationPrice != null)) {
                invitationPrice.formatPriceWithSymbol()
            } else {
                null
            }

        requireView().findViewById<TextView>(R.id.priceTextView)?.setTextColor(
            if ((kta.priceOfferWithdrawn == true) || (kta.invitationDeclined == true)) {
                Color.RED
            } else {
                ContextCompat.getColor(requireContext(), R.color.grey_700)
            }
        )
        // The day price doubles the unit price for TO_AND_BACK rides and keeps it for any other
        // ride type. Example: 30.00 round trip gives 60.00 per day.
        requireView().findViewById<TextView>(R.id.pricePerDayTextView)?.text =
            if (priceOffer != null && kta.priceOfferWithdrawn == true) {
                getString(R.string.kta_details_price_offer_withdrawn_type, priceOffer.multiply(if (kta.rideType == Kta.RideType.TO_AND_BACK) 2.toBigDecimal() else 1.toBigDecimal()).formatPriceWithSymbol())
            } else if (priceOffer != null) {
                priceOffer.multiply(if (kta.rideType == Kta.RideType.TO_AND_BACK) 2.toBigDecimal() else 1.toBigDecimal()).formatPriceWithSymbol()
            } else if ((kta.isContractInvitation == true) && (invitationPrice != null)  && (kta.invitationDeclined == true)) {
                getString(R.string.kta_details_price_offer_withdrawn_type, invitationPrice.multiply(if (kta.rideType == Kta.RideType.TO_AND_BACK) 2.toBigDecimal() else 1.toBigDecimal()).formatPriceWithSymbol())
            } else if ((kta.isContractInvitation == true) && (invitationPrice != null)) {
                invitationPrice.multiply(if (kta.rideType == Kta.RideType.TO_AND_BACK) 2.toBigDecimal() else 1.toBigDecimal()).formatPriceWithSymbol()
            } else {
                null
            }

        requireView().findViewById<TextView>(R.id.pricePerDayTextView)?.setTextColor(
            if ((kta.priceOfferWithdrawn == true) || (kta.invitationDeclined == true)) {
                Color.RED
            } else {
                ContextCompat.getColor(requireContext(), R.color.grey_700)
            }
        )

        requireView().findViewById<TextView>(R.id.pricePerKmTextView)?.text =
            if (priceOffer != null && kta.priceOfferWithdrawn == true) {
                // Per-kilometre price is the price divided by the single-ride estimated distance,
                // rounded half-up to two decimals; for example 100.00 over 30 km gives 3.33. A
                // null or zero distance falls back to 1, so the full price is shown as the per-km value.
                getString(R.string.kta_details_price_offer_withdrawn_type, priceOffer.divide(perKmDistance(kta), 2, RoundingMode.HALF_UP).formatPriceWithSymbol())
            } else if (priceOffer != null) {
                priceOffer.divide(perKmDistance(kta), 2, RoundingMode.HALF_UP).formatPriceWithSymbol()
            } else if ((kta.isContractInvitation == true) && (invitationPrice != null)  && (kta.invitationDeclined == true)) {
                // A declined contract invitation divides its invitation price by the same distance
                // and wraps the result in the withdrawn wording.
                getString(R.string.kta_details_price_offer_withdrawn_type, invitationPrice.divide(perKmDistance(kta), 2, RoundingMode.HALF_UP).formatPriceWithSymbol())
            } else if ((kta.isContractInvitation == true) && (invitationPrice != null)) {
                invitationPrice.divide(perKmDistance(kta), 2, RoundingMode.HALF_UP).formatPriceWithSymbol()
            } else {
                null
            }
        requireView().findViewById<TextView>(R.id.pricePerKmTextView)?.setTextColor(
            if ((kta.priceOfferWithdrawn == true) || (kta.invitationDeclined == true)) {
                Color.RED
            } else {
                ContextCompat.getColor(requireContext(), R.color.grey_700)
            }
        )
        // The date label follows the same contract-invitation switch as the section heading.
        requireView().findViewById<TextView>(R.id.priceOfferDateLabel)?.setText(
            if (kta.isContractInvitation != true) {
                R.string.kta_details_price_offer_date
            } else {
                R.string.kta_details_contract_invitation_price_offer_date
            }
        )
        // Date and time both come from priceOfferDate; each falls back to the unknown text when it
        // is null.
        requireView().findViewById<TextView>(R.id.priceOfferDateTextView)?.text =
            kta.priceOfferDate?.formatLongDate() ?: getString(R.string.kta_details_property_unknown)
        requireView().findViewById<TextView>(R.id.priceOfferTimeTextView)?.text =
            kta.priceOfferDate?.formatShortTime() ?: getString(R.string.kta_details_property_unknown)
        // The hint resource is run through toHtml before display, so the string may carry markup.
        requireView().findViewById<TextView>(R.id.priceOfferHintTextView)?.text =
            getString(R.string.kta_details_price_offer_hint).toHtml()
    }

    /**
     * Only a zero signum is replaced. A negative distance passes through unchanged, so the per-km
     * price would come out negative.
     */
    private fun perKmDistance(kta: Kta): BigDecimal =
        (kta.estimatedDistance ?: 1).toBigDecimal().takeIf { it.signum() != 0 } ?: BigDecimal.ONE

    /**
     * False only for an ASSIGNED record without an assignDate. The map, transport period, ride
     * details, transport options and status rows use it to hide their content. Example: ASSIGNED
     * with assignDate set gives true, RUNNING gives true.
     */
    private fun isNotAssignedToSomeoneElse(kta: Kta):Boolean =
        (kta.status != Kta.Status.ASSIGNED) || (kta.assignDate != null)

    /**
     * True only for an ASSIGNED record that also has an assignDate. The additional payment and
     * history sections use it.
     */
    private fun isAssignedToMe(kta: Kta): Boolean =
        (kta.status == Kta.Status.ASSIGNED) && (kta.assignDate != null)

    /**
     * The map is shown unless the record is assigned without a date or canceled.
     */
    private fun fillMap(kta:Kta) {
        val show = isNotAssignedToSomeoneElse(kta) && (kta.status != Kta.Status.CANCELED)

        requireView().findViewById<TextView>(R.id.mapTitleTextView)?.visibility =
            if (show) View.VISIBLE
            else View.GONE

        requireView().findViewById<RelativeLayout>(R.id.mapContainer)?.visibility =
            if (show) View.VISIBLE
            else View.GONE

        // Builds a directions link from the origin and destination. Spaces in street and city
        // become '+', blank parts are dropped and the rest is joined with '+'. Example: "Main St
        // 1", "12345", "Old Town" gives "Main+St+1+12345+Old+Town" as the value passed to the
        // builder. The listener reads the record captured from this emission.
        requireView().findViewById<ImageButton>(R.id.mapImageButton)?.setOnClickListener {
            val mapUrl = Uri.Builder().apply {
                scheme("https")
                authority("www.google.com")
                path("maps/dir/")
                appendQueryParameter("api", "1")
                appendQueryParameter(
                    "origin",
                    listOfNotNull(
                        kta.originStreet?.replace(' ', '+'),
                        kta.originZip,
                        kta.originCity?.replace(' ', '+')
                    ).filter { !it.isBlank() }.joinToString("+")
                )
                appendQueryParameter(
                    "destination",
                    listOfNotNull(
                        kta.destinationStreet?.replace(' ', '+'),
                        kta.destinationZip,
                        kta.destinationCity?.replace(' ', '+')
                    ).filter { !it.isBlank() }.joinToString("+")
                )
            }.build()

            // Hands the link to any app that handles ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW, mapUrl))
        }
    }

    /**
     * Uses the same show rule as fillMap. The start and end texts are written even when hidden,
     * with the unknown text for missing dates.
     */
    private fun fillTransportPeriod(kta:Kta) {
        val show = isNotAssignedToSomeoneElse(kta) && (kta.status != Kta.Status.CANCELED)

        requireView().findViewById<TextView>(R.id.transportPeriodTitleTextView)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<LinearLayout>(R.id.startDateContainer)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<View>(R.id.startDateDivider)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<LinearLayout>(R.id.endDateContainer)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<View>(R.id.endDateDivider)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<TextView>(R.id.transportPeriodInfoTextView)?.visibility =
            if (show) View.VISIBLE
            else View.GONE

        requireView().findViewById<TextView>(R.id.startDateTextView)?.text =
            kta.startDate?.formatLongDate() ?: getString(R.string.kta_details_property_unknown)
        requireView().findViewById<TextView>(R.id.endDateTextView)?.text =
            kta.endDate?.formatLongDate() ?: getString(R.string.kta_details_property_unknown)
    }

    /**
     * Uses the same show rule for its containers and dividers; the texts below are written
     * whatever the visibility.
     */
    private fun fillRideDetails(kta:Kta) {
        val show = isNotAssignedToSomeoneElse(kta) && (kta.status != Kta.Status.CANCELED)
        val estimatedDistance = kta.estimatedDistance
        val numberOfRides = kta.numberOfRides

        requireView().findViewById<LinearLayout>(R.id.totalDistanceContainer)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<View>(R.id.totalDistanceDivider)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<View>(R.id.numberOfRidesDivider)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<LinearLayout>(R.id.rideTypeContainer)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<View>(R.id.rideTypeDivider)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<LinearLayout>(R.id.waitingPeriodContainer)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<View>(R.id.waitingPeriodDivider)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.waitingPeriodCommentContainer)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        // Total distance is distance per ride times numberOfRides. Example: 15 km and 10 rides
        // give 150. Either value missing gives the unknown text.
        requireView().findViewById<TextView>(R.id.totalDistanceTextView)?.text =
            if (estimatedDistance != null && numberOfRides != null) {
                getString(R.string.kilometers_format, estimatedDistance * numberOfRides)
            } else {
                getString(R.string.kta_details_property_unknown)
            }
        // Distance per day is doubled for TO_AND_BACK rides and kept for other ride types; the
        // single-ride distance goes into the line after it.
        requireView().findViewById<TextView>(R.id.distancePerDayTextView)?.text =
            getString(
                R.string.kilometers_format,
                kta.estimatedDistance?.times(if (kta.rideType == Kta.RideType.TO_AND_BACK) 2 else 1)
            )
        requireView().findViewById<TextView>(R.id.distanceTextView)?.text =
            getString(
                R.string.kilometers_format,
                kta.estimatedDistance
            )
        requireView().findViewById<TextView>(R.id.numberOfRidesTextView)?.text =
            numberOfRides?.toString() ?: getString(R.string.kta_details_property_unknown)
        // Only TO_AND_BACK gets the round trip icon; every other value, including null, gets the
        // one-way icon.
        requireView().findViewById<ImageView>(R.id.rideTypeImageView)?.setImageResource(
            when(kta.rideType) {
                Kta.RideType.TO_AND_BACK -> R.drawable.ic_round_trip
                else -> R.drawable.ic_one_way
            }
        )
        // TO and BACK get their own wording; any other value, including null, falls to the
        // to-and-back text.
        requireView().findViewById<TextView>(R.id.directionTextView)?.setText(
            when(kta.rideType) {
                Kta.RideType.TO -> R.string.kta_details_to_ride_type
                Kta.RideType.BACK -> R.string.kta_details_back_ride_type
                else -> R.string.kta_details_to_and_back_ride_type
            }
        )
        // The enabled icon is used for UNKNOWN and YES, the disabled one for NO and null.
        requireView().findViewById<ImageView>(R.id.waitingPeriodImageView)?.setImageResource(
            when(kta.waitingPeriod) {
                WaitingPeriod.UNKNOWN, WaitingPeriod.YES -> R.drawable.ic_waiting_period
                else -> R.drawable.ic_waiting_period_disabled
            }
        )
        // Reads indices 0, 1 and 2 of waiting_period_status, so the array needs at least three
        // entries. YES adds the waiting time as zero-padded hours and minutes, for example 1 and 5
        // giving "01:05".
        requireView().findViewById<TextView>(R.id.waitingPeriodTextView)?.text =
            when(kta.waitingPeriod) {
                WaitingPeriod.NO -> resources.getStringArray(R.array.waiting_period_status)[0]
                WaitingPeriod.YES -> getString(R.string.kta_details_waiting_period_time,
                    resources.getStringArray(R.array.waiting_period_status)[1],
                    String.format("%02d:%02d", kta.waitingPeriodHours, kta.waitingPeriodMinutes))
                else -> resources.getStringArray(R.array.waiting_period_status)[2]
            }
        // Surrounding whitespace is trimmed; a null comment shows the unknown text.
        requireView().findViewById<TextView>(R.id.waitingPeriodCommentTextView)?.text =
            kta.waitingPeriodComment?.trim() ?: getString(R.string.kta_details_property_unknown)
    }

    /**
     * Uses the same show rule for the interval, fixed days and comment rows. Vehicle and equipment
     * texts are written without a fallback, so null leaves them empty.
     */
    private fun fillTransportOptions(kta: Kta) {
        val show = isNotAssignedToSomeoneElse(kta) && (kta.status != Kta.Status.CANCELED)

        requireView().findViewById<View>(R.id.medicalEquipmentDivider)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<LinearLayout>(R.id.transportIntervalContainer)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<View>(R.id.transportIntervalDivider)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<LinearLayout>(R.id.fixDaysContainer)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<View>(R.id.fixDaysDivider)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.transportCommentContainer)?.visibility =
            if (show) View.VISIBLE
            else View.GONE
        requireView().findViewById<TextView>(R.id.transportVehicleTextView)?.text =
            kta.transportVehicle?.value
        requireView().findViewById<TextView>(R.id.medicalEquipmentTextView)?.text =
            kta.medicalEquipment?.let { getString(it.textResId) }
        requireView().findViewById<TextView>(R.id.transportIntervalTextView)?.text =
            getTransportIntervalText(kta) ?: getString(R.string.kta_details_property_unknown)
        requireView().findViewById<TextView>(R.id.fixDaysTextView)?.text =
            getTransportFixDaysText(kta) ?: getString(R.string.kta_details_property_unknown)
        requireView().findViewById<TextView>(R.id.transportCommentTextView)?.text =
            kta.transportComment ?: getString(R.string.kta_details_property_unknown)
    }

    /**
     * Gives text only for a positive interval; null, zero or negative gives null and the caller
     * shows the unknown text. WEEKLY uses the weekly wording; any other unit, including null, uses
     * the monthly one. Example: 2 with WEEKLY formats the weekly string with 2.
     */
    private fun getTransportIntervalText(kta: Kta) : String? =
        when {
            (kta.transportInterval != null) && (kta.transportInterval!! > 0) -> {
                when (kta.transportIntervalUnit) {
                    TransportIntervalUnit.WEEKLY -> {
                        getString(R.string.kta_details_weekly_transport_interval,
                            kta.transportInterval)
                    }
                    else -> {
                        getString(R.string.kta_details_monthly_transport_interval,
                            kta.transportInterval)
                    }
                }
            }
            else -> null
        }

    /**
     * Expects exactly seven characters. Each '1' at position i selects entry i of
     * transport_fixed_days. The array is walked by index against the string, so it must not have
     * more than seven entries. Example: "1010000" gives the first and third names joined by ", ".
     * Any other length, or null, gives null.
     */
    private fun getTransportFixDaysText(kta: Kta) : String? =
        when {
            (kta.transportFixDays != null) && (kta.transportFixDays!!.length == 7) -> {
                resources.getStringArray(R.array.transport_fixed_days)
                    .filterIndexed { i, _ -> kta.transportFixDays!![i] == '1' }
                    .joinToString()
            }
            else -> null
        }

    /**
     * A record counts as offered when it has both an offer and an offer date, or is withdrawn. The
     * dividers are hidden when it is offered and is also assigned without a date or canceled.
     */
    private fun fillStatus(kta:Kta) {
        val priceOffered = (kta.priceOffer != null && kta.priceOfferDate != null) || (kta.priceOfferWithdrawn == true)
        val showStatusComplete = priceOffered && (!isNotAssignedToSomeoneElse(kta) || (kta.status == Kta.Status.CANCELED))

        // The publish and expiration rows are hidden only for a record assigned without a date;
        // their dividers follow showStatusComplete instead.
        requireView().findViewById<LinearLayout>(R.id.publishDateContainer)?.visibility =
            if (!isNotAssignedToSomeoneElse(kta)) View.GONE
            else View.VISIBLE
        requireView().findViewById<View>(R.id.publishDateDivider)?.visibility =
            if (showStatusComplete) View.GONE
            else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.expirationDateContainer)?.visibility =
            if (!isNotAssignedToSomeoneElse(kta)) View.GONE
            else View.VISIBLE
        requireView().findViewById<View>(R.id.expirationDateDivider)?.visibility =
            if (showStatusComplete) View.GONE
            else View.VISIBLE

        requireView().findViewById<TextView>(R.id.publishDateTextView)?.text =
            kta.publishDate?.formatLongDate() ?: getString(R.string.kta_details_property_unknown)

        requireView().findViewById<TextView>(R.id.publishTimeTextView)?.text =
            kta.publishDate?.formatShortTime() ?: getString(R.string.kta_details_property_unknown)
        requireView().findViewById<TextView>(R.id.expirationDateTextView)?.text =
            (kta.expirationDate)?.formatLongDate() ?: getString(R.string.kta_details_property_unknown)
        requireView().findViewById<TextView>(R.id.expirationTimeTextView)?.text =
            (kta.expirationDate)?.formatShortTime() ?: getString(R.string.kta_details_property_unknown)
        // Maps the status to an index in kta_status: DUE 1, ASSIGNED 2, COMPLETED 3, CANCELED 4,
        // and 0 for any other value, including RUNNING and null. The array needs at least five
        // entries.
        requireView().findViewById<TextView>(R.id.statusTextView)?.text =
            resources.getStringArray(R.array.kta_status)[
                    when (kta.status) {
                        Kta.Status.DUE -> 1
                        Kta.Status.ASSIGNED -> 2
                        Kta.Status.COMPLETED -> 3
                        Kta.Status.CANCELED -> 4
                        else -> 0
                    }
            ]
    }

    /**
     * Shown for a record assigned with a date, or completed.
     */
    private fun fillAdditionalPaymentSection(kta:Kta) {
        val showPaymentContainer = isAssignedToMe(kta) || (kta.status == Kta.Status.COMPLETED)
        requireView().findViewById<LinearLayout>(R.id.additionalPaymentContainer)?.visibility =
            if (showPaymentContainer) View.VISIBLE
            else View.GONE
        requireView().findViewById<TextView>(R.id.additionalPaymentTitleTextView)?.visibility =
            if (showPaymentContainer) View.VISIBLE
            else View.GONE

        // FREE hides the per-ride label and amount with INVISIBLE, which keeps their space in the
        // layout. A null status changes nothing, so the label and visibility from an earlier
        // emission remain.
        when (kta.additionalPaymentStatus) {
            AdditionalPaymentStatus.FREE -> {
                requireView().findViewById<TextView>(R.id.additionalPaymentLabel)?.setText(R.string.kta_details_additional_payment_free)
                requireView().findViewById<TextView>(R.id.additionalPaymentPerRideLabel)?.visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.additionalPaymentTextView)?.visibility = View.INVISIBLE
            }
            AdditionalPaymentStatus.FIRST_AND_LAST ->{
                requireView().findViewById<TextView>(R.id.additionalPaymentLabel)?.setText(R.string.kta_details_additional_payment_for_first_and_last_ride)
                requireView().findViewById<TextView>(R.id.additionalPaymentPerRideLabel)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.additionalPaymentTextView)?.visibility = View.VISIBLE
            }
            AdditionalPaymentStatus.ALL ->{
                requireView().findViewById<TextView>(R.id.additionalPaymentLabel)?.setText(R.string.kta_details_additional_payment_for_all_rides)
                requireView().findViewById<TextView>(R.id.additionalPaymentPerRideLabel)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.additionalPaymentTextView)?.visibility = View.VISIBLE
            }
            null -> {}
        }

        // The amount is always written, as zero when there is no price, even if it is currently
        // invisible.
        requireView().findViewById<TextView>(R.id.additionalPaymentTextView)?.text =
            (kta.additionalPaymentPrice ?: BigDecimal.valueOf(0)).formatPriceWithSymbol()
    }

    /**
     * Visible under the same rule as the payment section. The visibility expression also sets the
     * text and listener as side effects. With at least one completed signature, a tap opens
     * SignatureListActivity with the record's id. With none, the listener is cleared so an older
     * one from an earlier emission no longer fires.
     */
    private fun fillHistory(kta:Kta) {
        val showHistory = isAssignedToMe(kta) || (kta.status == Kta.Status.COMPLETED)
        requireView().findViewById<TextView>(R.id.signatureHistoryTextView)?.visibility =
            if (showHistory) {
                if ((kta.completedSignaturesNumber ?: 0) > 0) {
                    requireView().findViewById<TextView>(R.id.signatureHistoryTextView)?.setText(R.string.kta_details_signature_history)
                    requireView().findViewById<TextView>(R.id.signatureHistoryTextView)?.setOnClickListener {
                        startActivity(
                            Intent(activity, SignatureListActivity::class.java)
                                .putExtra("de.teldetix.detouro.extra.KTA_ID", kta.id)
                        )
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.signatureHistoryTextView)?.setText(R.string.kta_details_no_signature_history)
                    requireView().findViewById<TextView>(R.id.signatureHistoryTextView)?.setOnClickListener(null)
                }
                View.VISIBLE
            }
            else View.GONE
    }

    /**
     * Removes the old rows first, so repeated emissions do not pile up duplicates. A null or empty
     * list hides both the title and the container.
     */
    private fun fillAdditionalPaymentStatusChangeSection(additionalPaymentStatusChanges: List<AdditionalPaymentStatusChange>?) {
        requireView().findViewById<LinearLayout>(R.id.additionalPaymentStatusChangesContainer).removeAllViews()
        if (additionalPaymentStatusChanges.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.additionalPaymentStatusChangesTitleTextView).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.additionalPaymentStatusChangesContainer)?.visibility =
                View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.additionalPaymentStatusChangesTitleTextView).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.additionalPaymentStatusChangesContainer)?.visibility =
                View.VISIBLE

            // map is used only to walk the list in order. Each row is inflated with attachToRoot
            // false and then added by hand, so rows keep the list order.
            additionalPaymentStatusChanges.map {
                requireView().findViewById<LinearLayout>(R.id.additionalPaymentStatusChangesContainer).let { container ->
                    LayoutInflater.from(container.context).inflate(
                        R.layout.list_item_additional_payment_status_change,
                        container,
                        false
                    ).apply {
                        // A null date leaves the date text empty.
                        findViewById<TextView>(R.id.dateTextView).text = it.date?.formatDate()
                        // The change text is set only when both old and new status exist;
                        // otherwise the row keeps the text from its layout.
                        if (it.oldStatus != null && it.newStatus != null) {
                            findViewById<TextView>(R.id.changeTextView).text = getString(
                                R.string.kta_details_additional_payment_status_change,
                                getString(it.oldStatus!!.text),
                                getString(it.newStatus!!.text)
                            )
                        }
                        // Added from inside apply, where this is the inflated row.
                        container.addView(this)
                    }
                }
            }
        }
    }
}
