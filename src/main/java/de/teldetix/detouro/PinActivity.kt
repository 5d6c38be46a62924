/*
 * Opens the PIN screen and picks one of two fragments: creating a PIN when getPin finds none
 * stored, or verifying the stored one. Each fragment is put into the content container with its
 * own tag.
 */
package de.teldetix.detouro

import android.os.Bundle
import de.teldetix.detouro.pin.CreatePinFragment
import de.teldetix.detouro.pin.VerifyPinFragment
import de.teldetix.detouro.util.getPin

class PinActivity : DeTouroActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin)

        // The up arrow is hidden, so the action bar offers no way out of the PIN step.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // No stored PIN means one must be created first; otherwise the existing PIN is verified.
        // On recreation the restored fragment is kept as it is.
        if (savedInstanceState != null) return
        if (getPin() == null) {
            showCreatePin()
        } else {
            showVerifyPin()
        }
    }

    private fun showCreatePin() {
        // replace swaps out whatever is currently in the content container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, CreatePinFragment.create(), CREATE_PIN_FRAGMENT_TAG)
            .commit()
    }

    private fun showVerifyPin() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, VerifyPinFragment.create(), VERIFY_PIN_FRAGMENT_TAG)
            .commit()
    }

    companion object {
        /**
         * These tags register the fragments so they can be found again in the fragment manager.
         */
        private const val CREATE_PIN_FRAGMENT_TAG =
            "de.teldetix.detouro.tag.CREATE_PIN_FRAGMENT"
        private const val VERIFY_PIN_FRAGMENT_TAG =
            "de.teldetix.detouro.tag.VERIFY_PIN_FRAGMENT"
    }
}
