/*
 * Shared navigation for the settings, company, about and push tests: unlocking on the PIN keypad,
 * opening settings from the drawer, and driving preference screens and their dialogs. Every screen
 * helper works on the fragment currently in android.R.id.content. The order of open and
 * onBackPressed calls therefore decides which screen the next call sees. The dialog helpers wait
 * for a dialog to show, act on it, and then wait for it to close, except fill, which leaves the
 * closing to its caller.
 */
package de.teldetix.detouro

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager

import com.google.android.material.navigation.NavigationView

import org.junit.Assert.assertTrue

/** Ways through the screens for the settings, company, about and push tests: unlock, settings and their dialogs. */
abstract class SettingsScreens : AppTest() {
    /**
     * The app's default SharedPreferences, where the tests read values stored by the settings
     * screens.
     */
    fun prefs() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * The list index equals the digit on the button, from keyZeroButton at 0 to keyNineButton at
     * 9.
     */
    val keys = listOf(R.id.keyZeroButton, R.id.keyOneButton, R.id.keyTwoButton, R.id.keyThreeButton, R.id.keyFourButton,
            R.id.keyFiveButton, R.id.keySixButton, R.id.keySevenButton, R.id.keyEightButton, R.id.keyNineButton)

    /** Starts the app from its launcher and enters [pin] on the PIN screen. */
    fun unlock(pin: String = "1234"): Activity {
        val pinScreen = next(launch())!!
        // A char minus '0' gives its digit, e.g. '7' gives index 7; any non-digit falls outside
        // 0..9 and throws.
        pin.forEach { pinScreen.click(keys[it - '0']) }
        pinScreen.click(R.id.doneButton)
        // Returns the screen reached after the PIN, e.g. MainActivity for a correct PIN.
        return next(pinScreen)!!
    }

    /** Logged in, unlocked, settings from the drawer, account loaded. */
    fun openSettings(): Activity {
        loggedIn()
        val main = unlock()
        // Runs the drawer's settings item directly through the menu, without opening the drawer.
        main.view<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.settingsMenuItem, 0)
        val settings = next(main) as SettingsActivity
        // The email preference is written once the account has loaded, so the settings screens
        // show backend data from here on.
        waitFor { prefs().getString(app.getString(R.string.preference_email_key), null) != null }
        return settings
    }

    fun Activity.top(): PreferenceFragmentCompat {
        waitFor { true }
        // The `as` cast throws ClassCastException when the content is not a preference screen,
        // e.g. a ZipFragment.
        return (this as AppCompatActivity).supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat
    }

    /** Clicks the entry [keyRes] of the current screen and returns the screen it opens. */
    fun Activity.open(keyRes: Int): PreferenceFragmentCompat = top().let { current ->
        current.pref(keyRes).performClick()
        // Fails when the click opened no new screen, e.g. when the entry shows a dialog instead.
        top().also { assertTrue(it !== current) }
    }

    /**
     * The !! fails the test when the key is not on this screen.
     */
    fun PreferenceFragmentCompat.pref(keyRes: Int): Preference = findPreference(getString(keyRes))!!

    fun PreferenceFragmentCompat.titled(title: String): Preference =
            (0 until preferenceScreen.preferenceCount).map { preferenceScreen.getPreference(it) }.first { it.title == title }

    /**
     * Summaries in screen order, with null kept for an entry that has none.
     */
    fun PreferenceFragmentCompat.summaries() = (0 until preferenceScreen.preferenceCount).map { preferenceScreen.getPreference(it).summary?.toString() }

    fun Activity.alert(): AlertDialog {
        // Waits until the dialog fragment's dialog is showing, so the cast and button lookups
        // don't hit a dialog still being set up.
        waitFor { dialog()?.dialog?.isShowing == true }
        return dialog()!!.dialog as AlertDialog
    }

    fun PreferenceFragmentCompat.edit(keyRes: Int, text: String) {
        pref(keyRes).performClick()
        val dialog = requireActivity().alert()
        // android.R.id.edit is the text field of an EditTextPreference dialog.
        dialog.findViewById<EditText>(android.R.id.edit)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { !dialog.isShowing }
    }

    fun PreferenceFragmentCompat.choose(keyRes: Int, index: Int) {
        pref(keyRes).performClick()
        val dialog = requireActivity().alert()
        // The item is clicked by position, with the same number as its id and no view.
        dialog.listView.performItemClick(null, index, index.toLong())
        waitFor { !dialog.isShowing }
    }

    /**
     * Does not wait for the dialog to close, since a rejected input keeps it open and callers
     * check that.
     */
    fun AlertDialog.fill(old: String, new: String, repeat: String) {
        findViewById<EditText>(R.id.oldPasswordEditText)!!.setText(old)
        findViewById<EditText>(R.id.newPasswordEditText)!!.setText(new)
        findViewById<EditText>(R.id.repeatPasswordEditText)!!.setText(repeat)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
    }
}
