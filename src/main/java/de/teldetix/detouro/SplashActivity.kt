/*
 * Picks the first screen after launch and then removes itself. On a fresh start it either starts
 * the tutorial for a result or moves on at once. When the tutorial returns, it clears the tutorial
 * flag and moves on. showNext starts PinActivity when a current account exists, else
 * PublicKtaActivity, and finishes this activity so Back does not return to it.
 */
package de.teldetix.detouro

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import de.teldetix.detouro.util.existsCurrentAccount
import de.teldetix.detouro.util.getShowTutorial
import de.teldetix.detouro.util.setShowTutorial

/**
 * Launcher: shows the tutorial once on the first start, then opens the public order list without an
 * account, or the PIN screen with one.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on a fresh start. After recreation the tutorial or the next screen was already
        // started, and starting it again would open a second copy.
        if (savedInstanceState == null) {
            if (getShowTutorial()) {
                startActivityForResult(Intent(this, TutorialActivity::class.java), TUTORIAL_REQUEST_CODE)
            } else {
                showNext()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so leaving the tutorial by Back also marks it as seen.
        if (requestCode == TUTORIAL_REQUEST_CODE) {
            setShowTutorial(false)
            showNext()
        }
    }

    private fun showNext() {
        val next = if (existsCurrentAccount()) PinActivity::class.java else PublicKtaActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }

    companion object {
        private const val TUTORIAL_REQUEST_CODE = 1
    }
}
