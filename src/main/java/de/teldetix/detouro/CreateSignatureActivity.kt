/*
 * Runs a two-step signature flow. The first step is a drawing fragment; the second is a
 * confirmation fragment stacked on top of it. Which of the next, retry and save buttons is visible
 * is switched by hand so it matches the current step. The view model's LiveData decides when to
 * move to confirmation, when to show the loading dialog, and which result dialog to show. Clicking
 * either result dialog closes the activity.
 */
package de.teldetix.detouro

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import de.teldetix.detouro.dialogs.LoadingDialogFragment
import de.teldetix.detouro.dialogs.MessageDialogFragment
import de.teldetix.detouro.signature.create.CreateSignatureConfirmationFragment
import de.teldetix.detouro.signature.create.CreateSignatureFragment
import de.teldetix.detouro.signature.create.CreateSignatureViewModel
import de.teldetix.detouro.util.getDeTouroApplication
import de.teldetix.detouro.util.getLongExtra

class CreateSignatureActivity : DeTouroActivity(), MessageDialogFragment.OnMessageDialogClickListener {
    
    companion object {
        private const val SIGNATURE_TAG = "de.teldetix.detouro.tag.SIGNATURE"
        private const val CONFIRM_SIGNATURE_TAG =
            "de.teldetix.detouro.tag.CONFIRM_SIGNATURE"
        private const val LOADING_DIALOG_TAG = "de.teldetix.detouro.tag.LOADING_DIALOG"
        
        private const val UPLOAD_SUCCESS_REQUEST_CODE = 2
        private const val ERROR_MESSAGE_REQUEST_CODE = 1
        
        const val KTA_ID_EXTRA = "de.teldetix.detouro.extra.KTA_ID"
    }
    
    private lateinit var viewModel: CreateSignatureViewModel
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signature)
        
        // The factory only runs when no retained view model exists, so a recreated activity keeps
        // the same instance. requireNotNull throws if the application or the KTA id extra is
        // missing.
        viewModel =
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return CreateSignatureViewModel(
                        app = requireNotNull(getDeTouroApplication()),
                        ktaId = requireNotNull(intent.getLongExtra(KTA_ID_EXTRA))
                    ) as T
                }
            }).get(CreateSignatureViewModel::class.java)
        
        // After recreation the fragment manager restores its fragments itself, so adding another
        // one here would put a second drawing fragment into the container.
        if (savedInstanceState == null) {
            // Default to signature field fragment
            supportFragmentManager.beginTransaction()
                .add(R.id.content, CreateSignatureFragment(), SIGNATURE_TAG)
                .commit()
        }
        
        // The save call goes to the drawing fragment found by its tag. The safe call makes a
        // missing fragment a no-op.
        findViewById<Button>(R.id.nextButton).setOnClickListener {
            (supportFragmentManager.findFragmentByTag(SIGNATURE_TAG) as CreateSignatureFragment?)
                ?.save()
        }
        
        // Returns to the drawing step. It restores the button set, pops the confirmation fragment
        // off the back stack and asks the view model for a fresh signature.
        findViewById<Button>(R.id.retryButton).setOnClickListener {
            findViewById<Button>(R.id.nextButton).visibility = View.VISIBLE
            findViewById<Button>(R.id.retryButton).visibility = View.GONE
            findViewById<Button>(R.id.saveButton).visibility = View.GONE
            supportFragmentManager.popBackStack()
            viewModel.reloadSignature()
        }
        
        findViewById<Button>(R.id.saveButton).setOnClickListener {
            viewModel.uploadSignature()
        }
        
        // Only a true value moves forward; false and null leave the current step alone.
        viewModel.showConfirmSignature.observe(this) {
            if (it == true) {
                showConfirmSignatureFragment()
            }
        }
        
        viewModel.loading.observe(this) {
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        
        // The success dialog carries UPLOAD_SUCCESS_REQUEST_CODE, so clicking it finishes the
        // activity.
        viewModel.uploaded.observe(this) {
            if (it == true) {
                showMessageDialog(
                    R.string.confirm_signature_upload_success_title,
                    R.string.confirm_signature_upload_success_message,
                    UPLOAD_SUCCESS_REQUEST_CODE
                )
            }
        }
        
        // Any non-null error opens a dialog with the error's own title and message resources.
        viewModel.error.observe(this) {
            if (it != null) {
                showMessageDialog(it.titleResId, it.messageResId, ERROR_MESSAGE_REQUEST_CODE)
            }
        }
    }
    
    /**
     * Back from confirmation pops the back stack entry, so the buttons are reset here just as
     * retry does. Otherwise super simply handles back.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentByTag(CONFIRM_SIGNATURE_TAG) != null) {
            // We're currently at the confirm signature fragment
            findViewById<Button>(R.id.nextButton).visibility = View.VISIBLE
            findViewById<Button>(R.id.retryButton).visibility = View.GONE
            findViewById<Button>(R.id.saveButton).visibility = View.GONE
        }
        super.onBackPressed()
    }
    
    /**
     * Both known codes close the screen; a null or any other code is ignored.
     */
    override fun onMessageDialogClick(requestCode: Int?) {
        when (requestCode) {
            ERROR_MESSAGE_REQUEST_CODE,
            UPLOAD_SUCCESS_REQUEST_CODE -> finish()
        }
    }
    
    /**
     * The second animation pair runs when the entry is popped. addToBackStack is what lets back
     * and retry bring the drawing fragment back.
     */
    private fun showConfirmSignatureFragment() {
        findViewById<Button>(R.id.nextButton).visibility = View.GONE
        findViewById<Button>(R.id.retryButton).visibility = View.VISIBLE
        findViewById<Button>(R.id.saveButton).visibility = View.VISIBLE
        
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
            )
            .replace(R.id.content, CreateSignatureConfirmationFragment(), CONFIRM_SIGNATURE_TAG)
            .addToBackStack(null)
            .commit()
    }
    
    private fun showLoading() {
        // The tag check keeps repeated true values from stacking several loading dialogs.
        if (supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) == null) {
            LoadingDialogFragment().show(supportFragmentManager, LOADING_DIALOG_TAG)
        }
    }
    
    private fun hideLoading() {
        (supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as LoadingDialogFragment?)?.dismiss()
    }
    
    /**
     * The fields are set before show. The request code is the value onMessageDialogClick later
     * switches on. The null tag lets several message dialogs coexist.
     */
    private fun showMessageDialog(titleResId: Int, messageResId: Int, requestCode: Int) {
        MessageDialogFragment().apply {
            this.titleResId = titleResId
            this.messageResId = messageResId
            this.requestCode = requestCode
        }.show(supportFragmentManager, null)
    }
    
}
