/*
 * Collects a signature, a ride date and a direction, and hands a valid result to a view model
 * shared at activity scope. The view model is fetched in onCreate. LiveData observers set up in
 * onViewCreated enable the date button and the direction toggles and show date errors. A date is
 * picked through a dialog fragment that returns it via onActivityResult, which posts it into the
 * view model. save checks all three fields and either posts the bitmap with a confirm flag or
 * shows an error text for each invalid field.
 */
package de.teldetix.detouro.signature.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import de.teldetix.detouro.R
import de.teldetix.detouro.db.dto.Direction
import de.teldetix.detouro.db.dto.Kta
import de.teldetix.detouro.dialogs.DatePickerDialogFragment
import de.teldetix.detouro.util.formatDate
import kotlinx.android.synthetic.main.fragment_signature.view.*
import java.util.Date

class CreateSignatureFragment : Fragment() {

    companion object {
        /**
         * Ties the date picker's result to the branch in onActivityResult.
         */
        private const val PICK_DATE_REQUEST_CODE = 1
    }

    private lateinit var viewModel: CreateSignatureViewModel

    /**
     * dateValid.value!! throws if the view model has not set dateValid yet.
     */
    private val formValid: Boolean
        get() = viewModel.dateValid.value!! && signatureValid && viewModel.directionValid

    private val signatureValid: Boolean
        get() = requireView().signatureView.isNotEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity get this same instance
        // and its LiveData.
        viewModel = ViewModelProviders.of(requireNotNull(activity)).get(CreateSignatureViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View = inflater.inflate(R.layout.fragment_signature, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(requireView()) {
        signatureView.setOnEditingStartListener {
            signatureErrorTextView.visibility = View.INVISIBLE
        }
        refreshButton.setOnClickListener {
            signatureView.reload()
        }
        directionToggleGroup.setOnCheckedChangeListener { checkedId ->
            viewModel.direction.postValue(when (checkedId) {
                R.id.toDirectionToggleButton -> Direction.TO
                R.id.backDirectionToggleButton -> Direction.BACK
                else -> null
            })
            directionErrorTextView.visibility = View.INVISIBLE
        }
        // A null selection disables the date button. Each non-null selection replaces the click
        // listener, so the dialog always opens with the latest default, min and max dates.
        viewModel.dateSelection.observe(viewLifecycleOwner, Observer { dateSelection ->
            if (dateSelection == null) {
                dateButton.isEnabled = false
            } else {
                dateButton.isEnabled = true
                dateButton.setOnClickListener {
                    DatePickerDialogFragment
                        .create(dateSelection.defaultDate, dateSelection.minDate, dateSelection.maxDate)
                        .also {
                            // Makes the dialog deliver its result to this fragment's
                            // onActivityResult under PICK_DATE_REQUEST_CODE.
                            it.setTargetFragment(this@CreateSignatureFragment, PICK_DATE_REQUEST_CODE)
                        }
                        .show(requireFragmentManager(), null)
                }
            }
        })
        viewModel.rideType.observe(viewLifecycleOwner, Observer { rideType ->
            if (rideType == null) {
                toDirectionToggleButton.isEnabled = false
                backDirectionToggleButton.isEnabled = false
            } else {
                // A known ride type fixes the direction. TO checks the "to" button and disables
                // "back", and BACK does the reverse. Other values leave the toggles untouched.
                when (rideType) {
                    Kta.RideType.TO -> {
                        directionToggleGroup.checkedId = R.id.toDirectionToggleButton
                        backDirectionToggleButton.isEnabled = false
                    }
                    Kta.RideType.BACK -> {
                        directionToggleGroup.checkedId = R.id.backDirectionToggleButton
                        toDirectionToggleButton.isEnabled = false
                    }
                    else -> {
                    }
                }
            }
        })
        viewModel.date.observe(viewLifecycleOwner, Observer { date ->
            dateButton.text = date?.formatDate()
        })
        viewModel.reload.observe(viewLifecycleOwner, Observer { reload ->
            if (reload == true) {
                signatureView.reload()
            }
        })
        viewModel.dateValid.observe(viewLifecycleOwner, Observer { valid ->
            dateErrorTextView.visibility = if (valid != false) View.GONE else View.VISIBLE
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            PICK_DATE_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // A missing extra, or one that is not a Date, posts null.
                    viewModel.date.postValue(data?.getSerializableExtra("de.teldetix.detouro.extra.DATE") as? Date)
                    requireView().dateErrorTextView.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * On success the bitmap is posted before the confirm flag, so the confirmation is queued after
     * the signature it shows.
     */
    fun save() {
        if (formValid) {
            viewModel.signatureBitmap.postValue(requireView().signatureView.signatureBitmap)
            viewModel.showConfirmSignature.postValue(true)
        } else {
            showErrors()
        }
    }

    private fun showErrors() {
        requireView().run {
            // Unlike the dateValid observer, this uses INVISIBLE, so the error keeps its layout
            // space. The !! throws if dateValid has no value.
            dateErrorTextView.visibility = if (viewModel.dateValid.value!!) View.INVISIBLE else View.VISIBLE
            signatureErrorTextView.visibility = if (signatureValid) View.INVISIBLE else View.VISIBLE
            directionErrorTextView.visibility = if (viewModel.directionValid) View.INVISIBLE else View.VISIBLE
        }
    }
}
