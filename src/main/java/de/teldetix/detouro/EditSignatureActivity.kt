/*
 * Runs a two-step signature flow: a signature screen, then a confirmation screen pushed onto the
 * back stack, with EditSignatureViewModel driving the loading, confirmation, upload and error
 * states through LiveData. The next button asks the signature fragment to save, and the view model
 * answers through showConfirmSignature, which swaps in the confirmation fragment and switches the
 * button bar to retry and save. Retry and back both reset the button bar and pop back to the
 * signature step. Save starts the upload, and the success or error dialog closes the activity when
 * clicked.
 */
package de.teldetix.detouro

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import de.teldetix.detouro.dialogs.LoadingDialogFragment
import de.teldetix.detouro.dialogs.MessageDialogFragment
import de.teldetix.detouro.signature.edit.EditSignatureConfirmationFragment
import de.teldetix.detouro.signature.edit.EditSignatureFragment
import de.teldetix.detouro.signature.edit.EditSignatureViewModel
import de.teldetix.detouro.util.getDeTouroApplication
import de.teldetix.detouro.util.getLongExtra

class EditSignatureActivity : DeTouroActivity(), MessageDialogFragment.OnMessageDialogClickListener {

    /**
     * Obtained through ViewModelProviders in onCreate, so the same instance is reused after a
     * configuration change and keeps the flow state.
     */
    private lateinit var viewModel: EditSignatureViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signature)

        // The factory only runs when the provider holds no instance for this activity yet, and it
        // hands the application and the scheduled ride server id to the view model.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val application = requireNotNull(getDeTouroApplication())
                // If getLongExtra returns null, requireNotNull throws, so any caller must put
                // SCHEDULED_RIDE_SERVER_ID_EXTRA into the intent.
                val serverId = requireNotNull(intent.getLongExtra(SCHEDULED_RIDE_SERVER_ID_EXTRA))

                // The unchecked cast holds because the get call below only asks this factory for
                // EditSignatureViewModel.
                return EditSignatureViewModel(application, serverId) as T
            }
        }).get(EditSignatureViewModel::class.java)

        // On recreation the fragment manager restores the signature fragment itself, so adding it
        // again would stack a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content, EditSignatureFragment(), SIGNATURE_TAG)
                .commit()
        }

        // If no EditSignatureFragment is registered under the tag, the click does nothing.
        findViewById<Button>(R.id.nextButton).setOnClickListener {
            (supportFragmentManager.findFragmentByTag(SIGNATURE_TAG) as? EditSignatureFragment)?.save()
        }

        findViewById<Button>(R.id.retryButton).setOnClickListener {
            findViewById<Button>(R.id.nextButton).visibility = View.VISIBLE
            findViewById<Button>(R.id.retryButton).visibility = View.GONE
            findViewById<Button>(R.id.saveButton).visibility = View.GONE

            // Popping undoes the replace in showConfirmSignatureFragment, which removes the
            // confirmation fragment and brings the signature fragment back.
            supportFragmentManager.popBackStack()

            viewModel.reloadSignature()
        }

        findViewById<Button>(R.id.saveButton).setOnClickListener {
            viewModel.uploadSignature()
        }


        // Only true shows the confirmation step; false and null leave the screen unchanged.
        viewModel.showConfirmSignature.observe(this, Observer { showConfirmSignature ->
            if (showConfirmSignature == true) {
                showConfirmSignatureFragment()
            }
        })

        // Any value other than true, including null, hides the loading dialog.
        viewModel.loading.observe(this, Observer { loading ->
            if (loading == true) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        viewModel.uploaded.observe(this, Observer { uploaded ->
            if (uploaded == true) {
                showMessageDialog(
                    R.string.confirm_signature_upload_success_title,
                    R.string.confirm_signature_upload_success_message,
                    UPLOAD_SUCCESS_REQUEST_CODE
                )
            }
        })

        // The error supplies both string resources, and its request code makes a click on the
        // dialog finish the activity.
        viewModel.error.observe(this, Observer { error ->
            if (error != null) {
                showMessageDialog(error.titleResId, error.messageResId, ERROR_MESSAGE_REQUEST_CODE)
            }
        })
    }

    /**
     * While the confirmation fragment is shown, the button bar is reset before super pops it; on
     * the signature step, super handles back unchanged.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentByTag(CONFIRM_SIGNATURE_TAG) != null) {
            findViewById<Button>(R.id.nextButton).visibility = View.VISIBLE
            findViewById<Button>(R.id.retryButton).visibility = View.GONE
            findViewById<Button>(R.id.saveButton).visibility = View.GONE
        }

        super.onBackPressed()
    }

    /**
     * Both request codes end the activity; any other code, including null, is ignored.
     */
    override fun onMessageDialogClick(requestCode: Int?) {
        when (requestCode) {
            UPLOAD_SUCCESS_REQUEST_CODE -> finish()
            ERROR_MESSAGE_REQUEST_CODE -> finish()
        }
    }

    /**
     * The buttons switch first, and the transaction is added to the back stack so that back and
     * retry can pop to the signature step; the last two animations play on that pop.
     */
    private fun showConfirmSignatureFragment() {
        findViewById<Button>(R.id.nextButton).visibility = View.GONE
        findViewById<Button>(R.id.retryButton).visibility = View.VISIBLE
        findViewById<Button>(R.id.saveButton).visibility = View.VISIBLE

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            .replace(R.id.content, EditSignatureConfirmationFragment(), CONFIRM_SIGNATURE_TAG)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Keeps a dialog already registered under the tag, otherwise creates and shows a new one.
     */
    private fun showLoading() {
        if (supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) !is LoadingDialogFragment) {
            LoadingDialogFragment().show(supportFragmentManager, LOADING_DIALOG_TAG)
        }
    }

    /**
     * Does nothing when no loading dialog is registered under the tag.
     */
    private fun hideLoading() {
        (supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as? LoadingDialogFragment)?.dismiss()
    }

    private fun showMessageDialog(@StringRes titleResId: Int, @StringRes messageResId: Int, requestCode: Int) {
        val messageDialogFragment = MessageDialogFragment().apply {
            this.titleResId = titleResId
            this.messageResId = messageResId
            this.requestCode = requestCode
        }
        // No tag is passed, so each call shows another dialog rather than replacing an earlier
        // one.
        messageDialogFragment.show(supportFragmentManager, null)
    }

    companion object {
        /**
         * These tags let the activity find its fragments and the loading dialog again, including
         * after recreation.
         */
        private const val CONFIRM_SIGNATURE_TAG = "de.teldetix.detouro.tag.CONFIRM_SIGNATURE"
        private const val SIGNATURE_TAG = "de.teldetix.detouro.tag.SIGNATURE"
        private const val LOADING_DIALOG_TAG = "de.teldetix.detouro.tag.LOADING_DIALOG"

        /**
         * These codes tell onMessageDialogClick which dialog the user answered.
         */
        private const val ERROR_MESSAGE_REQUEST_CODE = 1
        private const val UPLOAD_SUCCESS_REQUEST_CODE = 2

        /**
         * Public so that callers can pass the scheduled ride server id when they start this
         * activity.
         */
        const val SCHEDULED_RIDE_SERVER_ID_EXTRA = "de.teldetix.detouro.extra.SCHEDULED_RIDE_SERVER_ID"
    }
}
