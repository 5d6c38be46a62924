/*
 * Shows a price-offer form for one record whose id comes from the fragment arguments, and submits
 * the entered price and VAT rate through PriceOfferViewModel. onCreate builds the view model and
 * registers observers that write distances, prices, the approach distance, loading state and
 * errors into the views. These observers can call requireView because LiveData only delivers to a
 * started owner, which happens after onViewCreated. User input flows back the other way: each
 * price edit is parsed into viewModel.price, and each VAT toggle sets viewModel.vat. Submitting
 * checks both values, then either shows inline errors or opens a confirmation dialog whose OK
 * result triggers submitPriceOffer.
 */
package de.teldetix.detouro.kta

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import de.teldetix.detouro.R
import de.teldetix.detouro.db.dto.Kta.RideType.TO_AND_BACK
import de.teldetix.detouro.db.dto.Kta.Vat.NINETEEN
import de.teldetix.detouro.db.dto.Kta.Vat.SEVEN
import de.teldetix.detouro.db.dto.Kta.Vat.ZERO
import de.teldetix.detouro.dialogs.LoadingDialogFragment
import de.teldetix.detouro.dialogs.MessageOptionDialogFragment
import de.teldetix.detouro.util.DecimalDigitsInputFilter
import de.teldetix.detouro.util.ToggleGroup
import de.teldetix.detouro.util.deTouroApplication
import de.teldetix.detouro.util.formatPrice
import de.teldetix.detouro.util.getLongOrNull
import de.teldetix.detouro.util.hideKeyboard
import de.teldetix.detouro.util.longSnack
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class PriceOfferFragment : Fragment() {

    private lateinit var viewModel: PriceOfferViewModel

    /**
     * Read from the arguments on every access; requireNotNull throws IllegalArgumentException when
     * the lookup yields null, so the fragment must be created through newInstance.
     */
    private val ktaId: Long
        get() = requireNotNull(arguments?.getLongOrNull(KTA_ID_EXTRA))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory runs only when no model exists for this fragment yet, so a model kept across
        // a configuration change keeps its original id. The unchecked cast to T only holds for
        // PriceOfferViewModel requests.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PriceOfferViewModel(requireNotNull(deTouroApplication), ktaId) as T
        }).get(PriceOfferViewModel::class.java)

        // Total distance is the single distance times the ride count, with a null treated as 0:
        // for example, 12 km over 20 rides gives 240.
        viewModel.kta.observe(this) { kta ->
            requireView().findViewById<TextView>(R.id.totalDistanceTextView).text = getString(
                R.string.price_offer_distance,
                (kta.estimatedDistance ?: 0) * (kta.numberOfRides ?: 0)
            )
            requireView().findViewById<TextView>(R.id.perDayDistanceTextView).text = getString(
                R.string.price_offer_distance,
                when (kta.rideType) {
                    // A TO_AND_BACK ride covers the distance twice per day, so 12 km becomes 24.
                    TO_AND_BACK -> (kta.estimatedDistance ?: 0) * 2
                    else -> kta.estimatedDistance ?: 0
                }
            )
            requireView().findViewById<TextView>(R.id.singleRideDistanceTextView).text =
                getString(R.string.price_offer_distance, kta.estimatedDistance)
            requireView().findViewById<TextView>(R.id.numberOfRidesTextView).text =
                kta.numberOfRides?.toString()
        }

        viewModel.pricePerKm.observe(this) {
            requireView().findViewById<TextView>(R.id.pricePerKmTextView).text = it.formatPrice()
        }

        viewModel.pricePerDay.observe(this) {
            requireView().findViewById<TextView>(R.id.pricePerDayTextView).text = it.formatPrice()
        }

        // The spinner stays visible until the first approach distance arrives, then the text
        // replaces it.
        viewModel.approachDistance.observe(this) {
            requireView().findViewById<ProgressBar>(R.id.approachDistanceProgressBar).visibility =
                GONE
            requireView().findViewById<TextView>(R.id.approachDistanceTextView).visibility =
                VISIBLE
            requireView().findViewById<TextView>(R.id.approachDistanceTextView).text =
                formatDistance(it)
        }

        viewModel.loading.observe(this) {
            // Comparing with true makes a null value count as not loading.
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.error.observe(this) {
            requireView().findViewById<TextView>(R.id.approachDistanceTextView).longSnack(it.errorResId)
        }

        // A submitted offer closes this screen by popping the back stack and resets the activity
        // title.
        viewModel.priceOfferSubmitted.observe(this) {
            fragmentManager?.popBackStack()
            activity?.setTitle(R.string.price_offer_title)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the raw field text, including partial input such as "12,", so onViewCreated can
        // put it back unchanged.
        requireView().findViewById<EditText>(R.id.priceEditText).text.toString().let {
            outState.putString(PRICE_KEY, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_price_offer,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ConstraintLayout>(R.id.constraintLayout).layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )

        // The text is restored before the TextWatcher is attached, so this setText does not write
        // into viewModel.price.
        savedInstanceState?.getString(PRICE_KEY)?.let {
            requireView().findViewById<EditText>(R.id.priceEditText).setText(it)
        }

        // Assigning the array replaces any filters already set on the field.
        requireView().findViewById<EditText>(R.id.priceEditText).filters = arrayOf<InputFilter>(
            DecimalDigitsInputFilter(
                4,
                2
            )
        )

        requireView().findViewById<EditText>(R.id.priceEditText).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Every edit is re-parsed, and empty text becomes 0. That value then fails
                // priceValid, which needs a positive price.
                viewModel.price.value = parsePrice(s)
                requireView().findViewById<TextView>(R.id.priceErrorTextView).visibility = GONE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        requireView().findViewById<ToggleGroup>(R.id.vatToggleGroup).setOnCheckedChangeListener {
            // Any checked id other than the two VAT buttons maps to ZERO, so once a toggle fires,
            // vat is never null and vatValid passes.
            viewModel.vat.value = when (it) {
                R.id.vat19PercentToggleButton -> NINETEEN
                R.id.vat7PercentToggleButton -> SEVEN
                else -> ZERO
            }
            requireView().findViewById<TextView>(R.id.vatErrorTextView).visibility = GONE
            requireView().findViewById<EditText>(R.id.priceEditText).hideKeyboard()
        }

        requireView().findViewById<Button>(R.id.submitPriceOfferButton).setOnClickListener {
            if (formValid) {
                showConfirmPriceOfferDialog()
            } else {
                showErrors()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the confirmation dialog's OK result submits. Cancel or any other request code is
        // ignored.
        if (requestCode == CONFIRM_PRICE_OFFER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.submitPriceOffer()
        }
    }

    private fun showLoading() {
        // The tag lookup reuses a dialog that is already shown, so repeated true values do not
        // stack several loading dialogs.
        val loadingDialog = fragmentManager?.findFragmentByTag(LOADING_DIALOG_TAG) as LoadingDialogFragment?
            ?: LoadingDialogFragment()
        if (!loadingDialog.isAdded) {
            loadingDialog.show(
                requireFragmentManager(),
                LOADING_DIALOG_TAG
            )
        }
    }

    private fun hideLoading() {
        (fragmentManager?.findFragmentByTag(LOADING_DIALOG_TAG) as LoadingDialogFragment?)?.dismiss()
    }

    private val formValid
        get() = priceValid && vatValid

    /**
     * The price must be strictly positive, so "0,00" counts as invalid just like empty input.
     */
    private val priceValid: Boolean
        get() = viewModel.price.value != null && viewModel.price.value!! > BigDecimal.valueOf(0)

    private val vatValid
        get() = viewModel.vat.value != null


    private fun showConfirmPriceOfferDialog() {
        MessageOptionDialogFragment().apply {
            titleResId = R.string.price_offer_confirm_price_offer_title

            // The fallbacks to 0 only shape the message. The dialog opens only after formValid has
            // passed.
            val price = (viewModel.price.value ?: BigDecimal.valueOf(0)).formatPrice()
            val distance = viewModel.kta.value?.estimatedDistance ?: 0
            val vat = when (viewModel.vat.value) {
                // Non-breaking spaces keep each number on the same line as its percent sign in the
                // message.
                NINETEEN -> "19\u00A0%\u00A0(16\u00A0%)"
                SEVEN -> "7\u00A0%\u00A0(5\u00A0%)"
                else -> "0\u00A0%"
            }
            val pricePerKm = (viewModel.pricePerKm.value ?: BigDecimal.valueOf(0)).formatPrice()
            message = (
                this@PriceOfferFragment.getString(
                    R.string.price_offer_confirm_price_offer_message,
                    price,
                    distance,
                    vat,
                    pricePerKm
                )
            )
            positiveTextResId = R.string.price_offer_confirmation
            negativeTextResId = R.string.cancel
            // The target fragment and request code route the dialog result back to
            // onActivityResult.
            setTargetFragment(this@PriceOfferFragment, CONFIRM_PRICE_OFFER_REQUEST_CODE)
            show(this@PriceOfferFragment.requireFragmentManager(), null)
        }
    }

    private fun showErrors() {
        // Each error label is set independently, so a valid field hides its previous error while
        // the other field shows its own.
        requireView().findViewById<TextView>(R.id.priceErrorTextView).visibility =
            if (!priceValid) VISIBLE else GONE
        requireView().findViewById<TextView>(R.id.vatErrorTextView).visibility =
            if (!vatValid) VISIBLE else GONE
    }

    // Parses a German-formatted price, tolerating a leading or trailing decimal comma.
    private fun parsePrice(priceText: CharSequence?): BigDecimal {
        // Traced examples: "12," has its trailing comma cut and parses to 12; ",5" becomes "0,5"
        // and parses to 0.5; a lone "," returns 0; "1.234,56" uses German grouping and parses to
        // 1234.56. Text that DecimalFormat cannot parse throws ParseException from parseObject.
        return if (priceText.isNullOrBlank() || priceText.toString() == ",") BigDecimal.valueOf(0) else {
            (NumberFormat.getInstance(Locale.GERMAN) as DecimalFormat).apply {
                // Without this flag, parseObject would return a Long or Double and the BigDecimal
                // cast would fail.
                isParseBigDecimal = true
            }.parseObject(
                when {
                    priceText.endsWith(",") -> priceText.toString().substringBeforeLast(",")
                    priceText.startsWith(",") -> "0$priceText"
                    else -> priceText.toString()
                }
            ) as BigDecimal
        }
    }

    /**
     * Always shows exactly one fraction digit with a German decimal comma, for example 7.0 as
     * "7,0".
     */
    private fun formatDistance(distance: Double): String =
        NumberFormat.getNumberInstance(Locale.GERMANY).apply {
            minimumFractionDigits = 1
            maximumFractionDigits = 1
        }.format(distance)

    companion object {

        // The key only has to match between onSaveInstanceState and onViewCreated.
        private const val PRICE_KEY = "de.teldetix.detouro.kex.PRICE"
        // This request code lets onActivityResult recognise the confirmation dialog's result.
        private const val CONFIRM_PRICE_OFFER_REQUEST_CODE = 1
        const val KTA_ID_EXTRA = "de.teldetix.detouro.extra.KTA_ID"

        private const val LOADING_DIALOG_TAG = "de.teldetix.detouro.tag.LOADING_DIALOG"

        // This is the only place the record id is placed in the arguments that ktaId later
        // requires.
        fun newInstance(ktaId: Long) = PriceOfferFragment().apply {
            arguments = bundleOf(KTA_ID_EXTRA to ktaId)
        }
    }
}
