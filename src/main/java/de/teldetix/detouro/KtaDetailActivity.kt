/*
 * Shows the detail fragment for the item whose server id arrives as SERVER_KTA_ID_EXTRA, and
 * offers logout and settings from the options menu. Logout first asks for confirmation in a
 * dialog. A positive answer hands RESULT_LOGOUT back to the caller and closes the screen, and a
 * negative answer does nothing. Settings opens SettingsActivity on top of this screen.
 */
package de.teldetix.detouro

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import de.teldetix.detouro.dialogs.MessageOptionDialogFragment
import de.teldetix.detouro.kta.KtaDetailFragment
import de.teldetix.detouro.util.getLongExtra

class KtaDetailActivity : DeTouroActivity(), MessageOptionDialogFragment.OnMessageOptionDialogClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kta_details)

        // The fragment is only added on first creation; after recreation the restored one is kept.
        // A missing id extra throws in requireNotNull.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, KtaDetailFragment.create(requireNotNull(intent.getLongExtra(SERVER_KTA_ID_EXTRA))))
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_kta_details, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }

    /**
     * Returning true marks the item as handled; unknown items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.logoutMenuItem -> {
                // The request code lets onMessageOptionDialogPositiveClick tell this logout dialog
                // apart from others.
                MessageOptionDialogFragment().apply {
                    this.requestCode = DIALOG_LOGOUT
                    titleResId = R.string.dialog_message_logout_title
                    messageResId = R.string.dialog_message_logout_message
                }.show(supportFragmentManager, null)
                true
            }
            R.id.settingsMenuItem -> {
                startActivity(Intent(this, SettingsActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onMessageOptionDialogPositiveClick(requestCode: Int?, args: Bundle?) {
        if (requestCode == DIALOG_LOGOUT) {
            // This result code tells the caller that the user logged out
            setResult(MainActivity.RESULT_LOGOUT)
            finish()
        }
    }

    /**
     * Declining the logout needs no action, so the screen stays open.
     */
    override fun onMessageOptionDialogNegativeClick(requestCode: Int?, args: Bundle?) {}

    companion object {
        /**
         * Public so that callers can pass the server id when they start this activity.
         */
        const val SERVER_KTA_ID_EXTRA = "de.teldetix.detouro.extra.SERVER_KTA_ID"

        private const val DIALOG_LOGOUT = 1
    }
}
