/*
 * Tests the company settings: editing company data and bank details through preference dialogs,
 * the notice for a company the user may not edit, and saving, resetting and failing to save a zip
 * area. Each test reaches the company list through openSettings and open from SettingsScreens. It
 * waits until the list holds two entries and then picks one by title. The shared backend object is
 * read afterwards to check what each action stored and how many requests it counted. The private
 * helpers reach the fragment filling the content container and tap the radius seek bar at a chosen
 * point.
 */
package de.teldetix.detouro

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar

import de.teldetix.detouro.dialogs.MessageDialogFragment
import de.teldetix.detouro.preferences.ZipFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Company data and bank details, zip areas. */
class CompanyTest : SettingsScreens() {

    @Test
    fun companyDataAndBankDetailsAreSavedFieldByField() {
        val settings = openSettings()
        val companies = settings.open(R.string.preference_companies_key)
        // The list fills asynchronously, and titled throws NoSuchElementException if it runs
        // before the wanted entry exists.
        waitFor { companies.preferenceScreen.preferenceCount == 2 }
        // After this click the chosen company's screen is on top, and the next open call starts
        // from it.
        companies.titled("Fahrdienst Muster GmbH").performClick()

        val data = settings.open(R.string.preference_company_data_key)
        assertEquals("Musterstraße", data.pref(R.string.preference_street_key).summary)
        data.edit(R.string.preference_street_key, "Hauptstraße")
        waitFor { backend.company(1)["AddressStreet"].asString == "Hauptstraße" }
        // One GET across the whole edit, and an unchanged postal code, show that the street edit
        // neither reloaded the company nor touched its other fields.
        assertEquals(1, backend.requestCount("GET /api/v2.0/company/1"))
        assertEquals("10115", backend.company(1)["AddressPostalcode"].asString)

        settings.onBackPressed()
        val bank = settings.open(R.string.preference_bank_details_key)
        assertEquals("DE02120300000000202051", bank.pref(R.string.preference_iban_key).summary)
        bank.edit(R.string.preference_iban_key, "DE89370400440532013000")
        waitFor { backend.company(1)["IBAN"].asString == "DE89370400440532013000" }
        // Two PUTs: one for the street edit and one for the IBAN edit, so each changed field is
        // sent on its own.
        assertEquals(2, backend.requestCount("PUT /api/v2.0/company/1"))
    }

    /**
     * Clicking a company without edit rights opens a MessageDialogFragment and pushes no editor
     * screen.
     */
    @Test
    fun companyWithoutEditRightShowsNoticeInsteadOfEditor() {
        val settings = openSettings()
        val companies = settings.open(R.string.preference_companies_key)
        waitFor { companies.preferenceScreen.preferenceCount == 2 }
        companies.titled("Krankenfahrten Beispiel KG").performClick()
        waitFor { settings.dialog() is MessageDialogFragment }
        // Only the start of the text is compared, so whatever follows the no-rights string does
        // not affect the check.
        assertTrue(settings.dialog()!!.requireView().findViewById<TextView>(R.id.messageTextView).text.toString()
                .startsWith(app.getString(R.string.preference_company_no_rights_message)))
        // The company list is still the same fragment on top, so no screen replaced it.
        assertSame(companies, settings.top())
    }

    @Test
    fun zipAreaIsSavedAndReset() {
        val settings = openSettings()
        val companies = settings.open(R.string.preference_companies_key)
        waitFor { companies.preferenceScreen.preferenceCount == 2 }
        companies.titled("Fahrdienst Muster GmbH").performClick()
        // The zip entry opens a ZipFragment, which is not a PreferenceFragmentCompat, so content()
        // is used here instead of top().
        settings.top().pref(R.string.preference_my_zip_areas_key).performClick()
        val zip = settings.content()
        assertTrue(zip is ZipFragment)

        settings.type(R.id.zipEditText, "10117")
        settings.view<CrystalSeekbar>(R.id.radiusSeekBar).drag(0.5f)
        // The label is parsed by dropping " km", so "50 km" gives 50; the 40..60 range allows for
        // rounding of the touch point at half the bar's width.
        val km = settings.view<TextView>(R.id.maxRadiusTextView).text.toString().removeSuffix(" km").toInt()
        assertTrue(km in 40..60)
        settings.click(R.id.saveButton)
        waitFor { backend.company(1)["TargetPostalCode"].asString == "10117" }
        // The stored radius must equal the value the label showed when saving.
        assertEquals(km, backend.company(1)["PostalCodeRadius"].asInt)

        // Reset from the options menu stores "00000" and radius 0 on the backend and empties the
        // zip field.
        shadowOf(settings).clickMenuItem(R.id.my_zip_menu_item_reset)
        waitFor { backend.company(1)["TargetPostalCode"].asString == "00000" }
        assertEquals(0, backend.company(1)["PostalCodeRadius"].asInt)
        assertEquals("", settings.view<TextView>(R.id.zipEditText).text.toString())

        // a save that does not reach the server is told, not taken for done
        backend.setReachable(false)
        // The field was emptied by the reset, so the zip is typed again before the failing save.
        settings.type(R.id.zipEditText, "10117")
        settings.click(R.id.saveButton)
        waitFor { settings.dialog() is MessageDialogFragment }
        assertEquals(app.getString(R.string.zip_save_failed_message),
                settings.dialog()!!.requireView().findViewById<TextView>(R.id.messageTextView).text.toString())
    }

    /**
     * Returns whatever fragment fills android.R.id.content; the cast and the !! make the test fail
     * if the activity is not an AppCompatActivity or the container is empty.
     */
    private fun Activity.content(): Fragment {
        waitFor { true }
        return (this as androidx.appcompat.app.AppCompatActivity).supportFragmentManager.findFragmentById(android.R.id.content)!!
    }

    /** Touches the bar at [fraction] of its width and lets go. */
    private fun CrystalSeekbar.drag(fraction: Float) {
        // Down and up share one timestamp, so the touch has no duration; x is the fraction of the
        // width and y the vertical middle, e.g. width 400 and fraction 0.5 give x 200.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            dispatchTouchEvent(MotionEvent.obtain(time, time, action, width * fraction, height / 2f, 0))
        }
    }
}
