/*
 * Shows the signature being created so it can be confirmed: KTA number, signature number, date,
 * direction and signature image. All of these are read from a view model shared through the
 * hosting activity. The view model is obtained in onCreate, and the observers are registered in
 * onViewCreated. Each observer writes its value into one view of the inflated layout.
 */
package de.teldetix.detouro.signature.create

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

class CreateSignatureConfirmationFragment : Fragment() {
    private lateinit var viewModel: CreateSignatureViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives every fragment of that activity the same view model
        // instance.
        viewModel = ViewModelProviders.of(requireNotNull(activity)).get(CreateSignatureViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_confirm_signature, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Each observer looks its view up again on every change; a null value clears the text.
        viewModel.ktaNumber.observe(this, Observer {
            getView()!!.findViewById<TextView>(R.id.ktaNumberTextView).text = it
        })

        viewModel.signatureNumber.observe(this, Observer {
            getView()!!.findViewById<TextView>(R.id.noTextView).text = it?.toString()
        })

        viewModel.date.observe(this, Observer {
            getView()!!.findViewById<TextView>(R.id.dateTextView).text = it?.formatDate()
        })

        viewModel.direction.observe(this, Observer {
            // A null direction, or any value other than TO or BACK, leaves the field empty.
            getView()!!.findViewById<TextView>(R.id.directionTextView).text = when(it) {
                Direction.TO -> getString(R.string.signature_to_direction)
                Direction.BACK -> getString(R.string.signature_back_direction)
                else -> null
            }
        })

        viewModel.signatureBitmap.observe(this, Observer {
            // A null bitmap clears the image.
            getView()!!.findViewById<ImageView>(R.id.signatureImageView).setImageBitmap(it)
        })
    }
}
