/*
 * Shows a read-only summary before a signature edit is confirmed. It displays the KTA number, the
 * date, the direction and the signature image from the activity-wide EditSignatureViewModel. Each
 * value is observed separately and written into its own view whenever it changes. The image is the
 * bitmap that EditSignatureFragment.save posts to the same view model.
 */
package de.teldetix.detouro.signature.edit

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import de.teldetix.detouro.R
import de.teldetix.detouro.db.dto.Direction
import de.teldetix.detouro.util.formatDate
import java.util.Date

class EditSignatureConfirmationFragment : Fragment() {

    private lateinit var viewModel: EditSignatureViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the activity gives this fragment the same view model instance as
        // EditSignatureFragment. Without that, the bitmap posted there would never reach this
        // screen.
        viewModel = ViewModelProviders.of(requireNotNull(activity)).get(EditSignatureViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirm_signature, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Hide the noLabel and noTextView fields
        requireView().findViewById<TextView>(R.id.noLabel).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.noTextView).visibility = View.GONE

        viewModel.ktaNumber.observe(this, object : Observer<String?> {
            override fun onChanged(ktaNumber: String?) {
                val ktaNumberTextView = requireView().findViewById<TextView>(R.id.ktaNumberTextView)
                ktaNumberTextView.text = ktaNumber
            }
        })

        viewModel.date.observe(this, object : Observer<Date?> {
            override fun onChanged(date: Date?) {
                val dateTextView = requireView().findViewById<TextView>(R.id.dateTextView)
                // A null date clears the text instead of showing a stale value.
                dateTextView.text = date?.formatDate()
            }
        })

        viewModel.direction.observe(this, object : Observer<Direction?> {
            override fun onChanged(direction: Direction?) {
                val directionTextView = requireView().findViewById<TextView>(R.id.directionTextView)
                // A null direction, or any value other than TO or BACK, leaves the direction text
                // empty.
                directionTextView.text = when (direction) {
                    Direction.TO -> getString(R.string.signature_to_direction)
                    Direction.BACK -> getString(R.string.signature_back_direction)
                    else -> null
                }
            }
        })

        // The bitmap is the one SignatureView produced when save ran. Because it arrives through
        // LiveData, it is set once the fragment is started, even if it was posted before this view
        // existed.
        viewModel.signatureBitmap.observe(this, object : Observer<Bitmap> {
            override fun onChanged(bitmap: Bitmap?) {
                val signatureImageView = requireView().findViewById<ImageView>(R.id.signatureImageView)
                signatureImageView.setImageBitmap(bitmap)
            }
        })
    }
}
