/*
 * Lets the user set a company's target postal code and search radius and sends the change to the
 * backend. The Company comes in the arguments under COMPANY_KEY: onViewCreated fills the zip field
 * and radius slider from it, and text saved in the instance state replaces the zip. Save validates
 * the field, then sends a PostalcodeUpdate through the injected API, while the reset menu item
 * clears the inputs and sends "00000" with radius 0. Each request is added to a
 * CompositeDisposable that is disposed in onDestroy. Any failure is shown in a message dialog
 * reused under a shared tag.
 */
package de.teldetix.detouro.preferences

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar
import de.teldetix.detouro.R
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.PostalcodeUpdate
import de.teldetix.detouro.app.DeTouroApplication
import de.teldetix.detouro.dialogs.MessageDialogFragment
import de.teldetix.detouro.dto.Company
import de.teldetix.detouro.util.DeviceUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ZipFragment : Fragment() {
    /**
     * [CompositeDisposable] to destroy subscription scope
     */
    private val disposable = CompositeDisposable()

    /**
     * Wrapper to access backend
     */
    @Inject
    lateinit var deTouroApi: DeTouroApi

    /**
     * deTouroApi stays uninitialised unless the application context is a DeTouroApplication with a
     * non-null authRequiredApiComponent; it is first used only when a save or reset sends a
     * request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as? DeTouroApplication)
            ?.authRequiredApiComponent?.inject(this)
        // Without this call onCreateOptionsMenu is not invoked, and the reset item would not
        // appear.
        setHasOptionsMenu(true)
        DeviceUtil.logEvent(context!!, "Zipcode Settings opened")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here cancels any update still in flight, so its callbacks cannot try to show a
        // dialog after the fragment is gone.
        disposable.dispose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_zip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Checks run in order: "   " gives the empty message, "1234" gives the invalid message,
        // and "12345" is saved. The radius sent is the slider's selectedMinValue cut to an Int.
        requireView().findViewById<Button>(R.id.saveButton).setOnClickListener {
            when {
                requireView().findViewById<EditText>(R.id.zipEditText).text.isBlank() -> showErrorDialog(R.string.zip_empty_zip_message)
                requireView().findViewById<EditText>(R.id.zipEditText).text.length < 5 -> showErrorDialog(R.string.zip_invalid_zip_message)
                else -> {
                    updatePostCode(
                        requireView().findViewById<EditText>(R.id.zipEditText).text.toString(),
                        requireView().findViewById<CrystalSeekbar>(R.id.radiusSeekBar).selectedMinValue.toInt()
                    )
                    hideKeyboard()
                }
            }
        }
        // requireNotNull throws IllegalArgumentException when the arguments hold no Company under
        // COMPANY_KEY.
        val company = requireNotNull(arguments?.getParcelable<Company>(
            COMPANY_KEY
        ))
        // A target code of "00000", the value the reset action sends, is shown as an empty field
        // instead of as digits.
        requireView().findViewById<EditText>(R.id.zipEditText).setText(
            if (company.targetPostalCode != "00000") company.targetPostalCode else null
        )
        // Text saved by onSaveInstanceState wins over the company's code, so unsaved edits survive
        // recreation.
        if (savedInstanceState?.getString(ZIP_KEY) != null) {
            requireView().findViewById<EditText>(R.id.zipEditText).setText(savedInstanceState.getString(ZIP_KEY))
        }
        /* slider */
        company.postalCodeRadius?.toInt()
            ?.run { requireView().findViewById<CrystalSeekbar>(R.id.radiusSeekBar).setMinStartValue(this.toFloat()).apply() }
        // Each slider change rewrites the km label with the value as an Int, for example 12.7
        // shows as 12.
        requireView().findViewById<CrystalSeekbar>(R.id.radiusSeekBar).setOnSeekbarChangeListener { number ->
            requireView().findViewById<TextView>(R.id.maxRadiusTextView).text =
                getString(
                    R.string.filter_km,
                    number.toInt()
                )
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater?.inflate(R.menu.fragment_zip, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item?.itemId) {
            // Reset clears the slider and the field locally and sends "00000" with radius 0 at
            // once, with no confirmation step.
            R.id.my_zip_menu_item_reset -> {
                requireView().findViewById<CrystalSeekbar>(R.id.radiusSeekBar).setMinStartValue(0F).apply()
                requireView().findViewById<EditText>(R.id.zipEditText).setText(null)
                updatePostCode("00000", 0)
                hideKeyboard()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the zip text is saved; the radius is restored from the company again on recreation,
        // and nothing is saved when there is no view.
        view?.findViewById<EditText>(R.id.zipEditText)?.let { outState.putString(ZIP_KEY, it.text.toString()) }
    }

    /**
     * The request runs on the io scheduler and returns on the main thread. Success does nothing
     * visible; a failed request or an unsuccessful response shows an error dialog.
     */
    private fun updatePostCode(targetCode: String, radius: Int) {
        // The uid is read from the arguments again; a missing Company or uid throws here before
        // any request starts.
        val uid = requireNotNull(arguments?.getParcelable<Company>(COMPANY_KEY)?.uid)
        disposable.add(
            deTouroApi.setPostalcodes(
                uid,
                PostalcodeUpdate(targetCode, radius)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (!response.isSuccessful) showErrorDialog(R.string.zip_save_failed_message)
                }, { error ->
                    Log.e("Zip", "failed to update company", error)
                    // A thrown error and an unsuccessful HTTP response show the same save-failed
                    // message; only the thrown error is logged.
                    showErrorDialog(R.string.zip_save_failed_message)
                })
        )
    }

    private fun hideKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
            // HIDE_NOT_ALWAYS asks the input method to hide only a keyboard that the user did not
            // open explicitly.
            this.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.zipEditText).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Uses the same tag string as the preferences screen, so a dialog already attached under that
     * tag is reused, not stacked.
     */
    private fun showErrorDialog(messageResId: Int) {
        val fragment =
            fragmentManager?.findFragmentByTag(MESSAGE_DIALOG_TAG)
        val dialog = if (fragment is MessageDialogFragment) {
            fragment
        } else {
            MessageDialogFragment()
        }
        dialog.titleResId = R.string.zip_error_title
        dialog.messageResId = messageResId
        dialog.show(requireFragmentManager(), MESSAGE_DIALOG_TAG)
    }

    companion object {
        /**
         * Argument key for the Company; onViewCreated and updatePostCode both require a Company
         * stored under it.
         */
        const val COMPANY_KEY = "de.teldetix.detouro.key.COMPANY"
        private const val MESSAGE_DIALOG_TAG =
            "de.teldetix.detouro.tag.MESSAGE_DIALOG"
        /**
         * Bundle key under which onSaveInstanceState stores the zip text that onViewCreated
         * restores.
         */
        private const val ZIP_KEY =
            "de.teldetix.detouro.key.ZIP"
    }
}
