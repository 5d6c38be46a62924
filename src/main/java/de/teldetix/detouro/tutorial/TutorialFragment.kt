/*
 * Shows one tutorial page made of an image, a header and a body text, each given as a resource id.
 * The factory create stores the three ids in the fragment's arguments bundle, and the private
 * getters read them back when the view is set up. Because the framework restores arguments, the
 * ids survive when the system recreates the fragment. Build instances only through create, since
 * without arguments every getter throws.
 */
package de.teldetix.detouro.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import de.teldetix.detouro.R

class TutorialFragment : Fragment() {

    /**
     * Read from arguments on each access rather than cached, and a missing key yields 0 from
     * getInt.
     */
    @get:DrawableRes
    private val imageResId get() = requireNotNull(arguments).getInt(IMAGE_RES_ID_EXTRA)

    @get:StringRes
    private val headerResId get() = requireNotNull(arguments).getInt(HEADER_RES_ID_EXTRA)

    @get:StringRes
    private val bodyResId get() = requireNotNull(arguments).getInt(BODY_RES_ID_EXTRA)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tutorial, container, false)

    /**
     * Runs after onCreateView has inflated fragment_tutorial, so requireView returns that layout
     * here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.imageView).setImageResource(imageResId)
        requireView().findViewById<TextView>(R.id.headerTextView).setText(headerResId)
        requireView().findViewById<TextView>(R.id.bodyTextView).setText(bodyResId)
    }

    companion object {
        private const val IMAGE_RES_ID_EXTRA = "de.teldetix.detouro.extra.IMAGE_RES_ID"
        private const val HEADER_RES_ID_EXTRA = "de.teldetix.detouro.extra.HEADER_RES_ID"
        private const val BODY_RES_ID_EXTRA = "de.teldetix.detouro.extra.BODY_RES_ID"

        /**
         * Puts the three ids into a bundle on a fresh instance instead of taking them through a
         * constructor.
         */
        fun create(
            @DrawableRes imageResId: Int, @StringRes headerResId: Int, @StringRes bodyResId: Int
        ) = TutorialFragment().apply {
            arguments = bundleOf(
                IMAGE_RES_ID_EXTRA to imageResId, HEADER_RES_ID_EXTRA to headerResId, BODY_RES_ID_EXTRA to bodyResId
            )
        }
    }
}
