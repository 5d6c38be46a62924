/*
 * Shows the signature pad for editing an existing entry. The date and direction come from the
 * shared EditSignatureViewModel and are shown but locked, so the signature is the only input. save
 * checks that something was drawn. If so, it posts the bitmap and sets showConfirmSignature for
 * the confirmation step; if not, it shows an error. That error hides again as soon as drawing
 * starts. The reload LiveData and the refresh button both ask SignatureView to reload.
 */
package de.teldetix.detouro.signature.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import de.teldetix.detouro.R
import de.teldetix.detouro.db.dto.Direction
import de.teldetix.detouro.signature.views.SignatureView
import de.teldetix.detouro.util.ToggleButton
import de.teldetix.detouro.util.ToggleGroup
import de.teldetix.detouro.util.formatDate
import java.util.Date

class EditSignatureFragment : Fragment() {

    private lateinit var viewModel: EditSignatureViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity scope shares this view model with EditSignatureConfirmationFragment, which
        // reads the bitmap posted by save.
        viewModel = ViewModelProviders.of(requireNotNull(activity)).get(EditSignatureViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_signature, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Disable the date button
        val dateButton = requireView().findViewById<Button>(R.id.dateButton)
        dateButton.isEnabled = false

        // React to signature view start editing event
        val signatureView = requireView().findViewById<SignatureView>(R.id.signatureView)
        // Hiding the error here means an error shown by showErrors disappears with the next
        // stroke, not only on the next save.
        signatureView.setOnEditingStartListener {
            val signatureErrorTextView = requireView().findViewById<TextView>(R.id.signatureErrorTextView)
            signatureErrorTextView.visibility = View.INVISIBLE
        }

        val refreshButton = requireView().findViewById<ImageButton>(R.id.refreshButton)
        refreshButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                signatureView.reload()
            }
        })

        // Disable the direction toggle buttons
        val toDirectionToggleButton = requireView().findViewById<ToggleButton>(R.id.toDirectionToggleButton)
        toDirectionToggleButton.isEnabled = false

        val backDirectionToggleButton = requireView().findViewById<ToggleButton>(R.id.backDirectionToggleButton)
        backDirectionToggleButton.isEnabled = false

        viewModel.date.observe(viewLifecycleOwner, object : Observer<Date?> {
            override fun onChanged(date: Date?) {
                val dateButton = requireView().findViewById<Button>(R.id.dateButton)
                dateButton.text = date?.formatDate()
            }
        })

        viewModel.direction.observe(viewLifecycleOwner, object : Observer<Direction?> {
            override fun onChanged(direction: Direction?) {
                val directionToggleGroup = requireView().findViewById<ToggleGroup>(R.id.directionToggleGroup)
                // Anything other than TO, including null, checks the back button. For example, a
                // null direction still shows BACK as selected.
                val checkedId =
                    if (direction == Direction.TO) R.id.toDirectionToggleButton else R.id.backDirectionToggleButton
                directionToggleGroup.checkedId = checkedId
            }
        })

        viewModel.reload.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(reload: Boolean?) {
                // Null or false values are ignored, so only an explicit true triggers a reload.
                if (reload == true) {
                    requireView().findViewById<SignatureView>(R.id.signatureView).reload()
                }
            }
        })
    }

    /**
     * Nothing is posted until the signature passes validation. postValue sets both values later on
     * the main thread, so observers react after save returns. The bitmap is posted before the
     * flag.
     */
    fun save() {

        if (formValid) {

            val signatureView = requireView().findViewById<SignatureView>(R.id.signatureView)
            viewModel.signatureBitmap.postValue(signatureView.signatureBitmap)
            viewModel.showConfirmSignature.postValue(true)

        } else {

            showErrors()
        }
    }

    /**
     * The signature is the only check, because date and direction cannot be edited on this screen.
     */
    private val formValid: Boolean get() = signatureValid

    private fun showErrors() {
        val signatureErrorTextView = requireView().findViewById<TextView>(R.id.signatureErrorTextView)
        // INVISIBLE rather than GONE keeps the error's space in the layout, so showing it does not
        // shift the other views.
        signatureErrorTextView.visibility = if (!signatureValid) View.VISIBLE else View.INVISIBLE
    }

    private val signatureValid: Boolean
        get() {
            val signatureView = requireView().findViewById<SignatureView>(R.id.signatureView)
            return signatureView.isNotEmpty()
        }
}
