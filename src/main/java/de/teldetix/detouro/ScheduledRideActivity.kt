/*
 * Shows one scheduled ride by hosting ScheduledRideFragment, built from the server id that the
 * caller puts in the intent extra. The menu offers settings and a logout that must be confirmed
 * through MessageOptionDialogFragment. A confirmed logout ends this screen with
 * MainActivity.RESULT_LOGOUT, leaving the actual logout to the caller.
 */
package de.teldetix.detouro

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import de.teldetix.detouro.dialogs.MessageOptionDialogFragment
import de.teldetix.detouro.scheduledride.ScheduledRideFragment

class ScheduledRideActivity : DeTouroActivity(),
    MessageOptionDialogFragment.OnMessageOptionDialogClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_scheduled_ride)

        // A missing extra yields server id 0. This replace runs only on first creation, so a restored
        // fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, ScheduledRideFragment.create(intent.getLongExtra(SCHEDULED_RIDE_SERVER_ID_EXTRA, 0L)))
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated menu visible.
        menuInflater.inflate(R.menu.activity_scheduled_ride, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.logoutMenuItem -> {
                val fragment = MessageOptionDialogFragment()
                // The dialog hands this code back to onMessageOptionDialogPositiveClick.
                fragment.requestCode = DIALOG_LOGOUT
                fragment.titleResId = R.string.dialog_message_logout_title
                fragment.messageResId = R.string.dialog_message_logout_message
                fragment.show(supportFragmentManager, null)
                true
            }
            R.id.settingsMenuItem -> {
                // Opens SettingsActivity rather than the public settings screen.
                startActivity(Intent(this, SettingsActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onMessageOptionDialogPositiveClick(requestCode: Int?, args: Bundle?) {
        // A null or unknown request code matches no branch and does nothing.
        when (requestCode) {
            DIALOG_LOGOUT -> {
                // this result code tells the caller to log out
                setResult(MainActivity.RESULT_LOGOUT)
                finish()
            }
        }
    }

    /**
     * Declining the logout only closes the dialog and keeps the ride on screen.
     */
    override fun onMessageOptionDialogNegativeClick(requestCode: Int?, args: Bundle?) {}

    companion object {
        private const val DIALOG_LOGOUT = 1
        /**
         * Public so that callers can put the server id under the same key that onCreate reads.
         */
        const val SCHEDULED_RIDE_SERVER_ID_EXTRA = "de.teldetix.detouro.extra.SCHEDULED_RIDE_SERVER_ID"
    }
}
