/*
 * Tests the order lists and the detail screen for a logged-in user: category lists, the viewed
 * marker, filtering, detail contents and the map link. It also covers bookmarking, making and
 * withdrawing price offers, and answering invitations. Helpers such as mainScreen, category, open,
 * shown, choose and answer come from KtaScreens. Checks read request counts and stored orders by
 * id from the backend object. The outcomes depend on the orders the backend holds, e.g. KTA-1005's
 * offer being too close to expiry to withdraw.
 */
package de.teldetix.detouro.kta

import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.navigation.NavigationView

import de.teldetix.detouro.FilterActivity
import de.teldetix.detouro.KtaDetailActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.dialogs.DatePickerDialogFragment

import java.util.Calendar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The transport order jobs of a logged-in user, from the main screen, against the stand-in. */
class KtaJobsTest : KtaScreens() {

    @Test
    fun listsOrdersByCategoryAndMarksAnOpenedOneViewed() {
        mainScreen()
        assertEquals(25, list().adapter!!.itemCount) // 25 open orders: the second page came too
        val new = app.getString(R.string.kta_list_new)
        // The "new" label is on the unopened KTA-1003 but not on KTA-1001.
        assertTrue(new in visibleTexts(row("KTA-1003")))
        assertFalse(new in visibleTexts(row("KTA-1001")))

        // Opening KTA-1003 starts the detail with server id 1003, sends one viewed PUT, and the
        // label then goes away.
        row("KTA-1003").performClick()
        assertEquals(1003L, shadowOf(main).nextStartedActivity.getLongExtra(KtaDetailActivity.SERVER_KTA_ID_EXTRA, 0))
        waitFor { backend.requestCount("PUT /api/v2.0/kta/1003/viewed") == 1 && new !in visibleTexts(row("KTA-1003")) }

        // Each category call lists the order numbers expected under that drawer entry.
        category(R.id.interestingKtasMenuItem, "KTA-1001")
        category(R.id.bidPlacedKtasMenuItem, "KTA-1002", "KTA-1005")
        category(R.id.assignedKtasMenuItem, "KTA-2003")
        category(R.id.completedKtasMenuItem, "KTA-2004")
        category(R.id.notWonKtasMenuItem, "KTA-2005")

        // an order of page 2 holds a signature not yet uploaded: the refresh keeps it, and page 2 still follows
        main.deTouroDatabase.openHelper.writableDatabase.execSQL(
            "INSERT INTO Signature (ktaId, synced) SELECT max(id), ? FROM Kta WHERE type = ?", arrayOf(0, "All"))
        // The count before the refresh; the refresh must fetch at least two more pages and still
        // show all 25 orders.
        val pages = backend.requestCount("POST /api/v2.0/kta/All")
        main.view<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.allKtasMenuItem, 0)
        waitFor { backend.requestCount("POST /api/v2.0/kta/All") >= pages + 2 && shown().size == 25 }
    }

    @Test
    fun filterNarrowsTheListAndResetWidensItAgain() {
        mainScreen()
        // The filter is set to round trips, zip 10115 with a 10 km radius, a shorter maximum
        // distance and a start date three days ahead.
        shadowOf(main).clickMenuItem(R.id.fragment_kta_list_action_filter)
        val filter = next(main) as FilterActivity
        filter.click(R.id.toAndBackRidesToggleButton)
        filter.type(R.id.zipEditText, "10115")
        filter.view<View>(R.id.radiusSeekBar).drag(1f, 0.1f)
        assertEquals("10 km", filter.view<TextView>(R.id.maxRadiusTextView).text.toString())
        filter.view<View>(R.id.distanceRangeSeekBar).drag(1f, 0.1f)
        filter.click(R.id.startDateFromTextView)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }
        val picker = filter.supportFragmentManager.fragments.filterIsInstance<DatePickerDialogFragment>().single().requireView()
        picker.findViewById<DatePicker>(R.id.datePicker).updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        picker.findViewById<View>(R.id.okButton).performClick()
        filter.click(R.id.searchButton)
        returnResult(main, filter)
        // round trips, starting within 10 km of 10115 from the chosen day on, at most 50 km long
        waitFor { shown() == setOf("KTA-2001") }

        shadowOf(main).clickMenuItem(R.id.fragment_kta_list_action_filter)
        val again = next(main) as FilterActivity
        // Reopening the filter shows the values chosen before.
        assertEquals("10115", again.view<EditText>(R.id.zipEditText).text.toString())
        again.click(R.id.resetButton)
        again.click(R.id.searchButton)
        // After reset the search returns no filter extra, and the list widens back to 25.
        assertFalse(shadowOf(again).resultIntent.hasExtra(FilterActivity.FILTER_EXTRA))
        returnResult(main, again)
        waitFor { shown().size == 25 }
    }

    @Test
    fun detailsShowTheOrderWithHistoryAndOpenTheRouteInMaps() {
        mainScreen()
        category(R.id.assignedKtasMenuItem, "KTA-2003")
        val detail = open("KTA-2003")
        // The detail is fetched once for the user's company.
        assertEquals(1, backend.requestCount("GET /api/v2.0/kta/2003/company/1"))
        assertEquals("Mustermann, Erika", detail.text(R.id.insurantNameTextView))
        // Status is shown as entry 2 of the kta_status array, and prices use a comma and a
        // non-breaking space before the euro sign.
        assertEquals(app.resources.getStringArray(R.array.kta_status)[2], detail.text(R.id.statusTextView))
        assertTrue(detail.text(R.id.waitingPeriodTextView).contains("01:30"))
        assertEquals("62,00\u00A0€", detail.text(R.id.priceTextView))
        assertEquals(1, detail.view<LinearLayout>(R.id.additionalPaymentStatusChangesContainer).childCount)
        assertFalse(detail.shows(R.id.directInvitationContainer))

        detail.click(R.id.mapImageButton)
        val map = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // With the query cleared only the base route address remains, and origin and destination
        // hold the addresses joined by '+'.
        assertEquals("https://www.google.com/maps/dir/", map.data!!.buildUpon().clearQuery().build().toString())
        assertEquals("Invalidenstraße+10+10115+Berlin", map.data!!.getQueryParameter("origin"))
        assertEquals("Luisenstraße+2+10117+Berlin", map.data!!.getQueryParameter("destination"))
    }

    @Test
    fun bookmarkedOrderJoinsAndLeavesInteresting() {
        mainScreen()
        val detail = open("KTA-1003")
        detail.choose(R.id.bookmarkAction)
        // After bookmarking, the action list offers unbookmark, one marked PUT is sent and
        // KTA-1003 joins the interesting list.
        waitFor { R.id.unbookmarkAction in detail.actions() }
        assertEquals(1, backend.requestCount("PUT /api/v2.0/kta/1003/marked/true"))
        category(R.id.interestingKtasMenuItem, "KTA-1001", "KTA-1003")

        open("KTA-1003").choose(R.id.unbookmarkAction)
        waitFor { backend.requestCount("PUT /api/v2.0/kta/1003/marked/false") == 1 }
        // Unbookmarking sends one marked/false PUT and leaves only KTA-1001 interesting.
        category(R.id.interestingKtasMenuItem, "KTA-1001")
    }

    @Test
    fun priceOfferAfterConfirmingTheBillingInterval() {
        mainScreen()
        val detail = open("KTA-1003")
        detail.choose(R.id.priceOfferAction)
        // The price offer first asks to confirm the billing interval, and only then shows the
        // offer form.
        assertTrue(detail.dialogTexts().any { app.getString(R.string.kta_details_first_of_month_billing_interval) in it })
        detail.answer(true)
        waitFor { detail.texts().contains("43,6") } // approach distance from the company's address
        detail.type(R.id.priceEditText, "40")
        detail.click(R.id.vat19PercentToggleButton)
        // A price of 40 with 19 % VAT selected must show 2,35 per km.
        assertEquals("2,35", detail.text(R.id.pricePerKmTextView))
        detail.click(R.id.submitPriceOfferButton)
        detail.answer(true)
        // The form disappears and the offered price is shown; the stored offer holds price 40.0
        // and VAT type 19.
        waitFor { detail.findViewById<View>(R.id.priceEditText) == null && detail.text(R.id.priceTextView) == "40,00\u00A0€" }
        val offer = backend.kta(1003).getAsJsonObject("PriceOffers").getAsJsonObject("1")
        assertEquals(40.0, offer["Price"].asDouble, 0.0)
        assertEquals(19, offer["ValueAddedTaxType"].asInt)
        // Only withdraw and bookmark remain among the actions.
        assertEquals(setOf(R.id.withdrawPriceOfferAction, R.id.bookmarkAction), detail.actions())
    }

    @Test
    fun withdrawOfferUnlessExpirationIsTooClose() {
        mainScreen()
        category(R.id.bidPlacedKtasMenuItem, "KTA-1002", "KTA-1005")
        val detail = open("KTA-1002")
        detail.choose(R.id.withdrawPriceOfferAction)
        // The confirmation names the offered price, 48,50.
        assertTrue(detail.dialogTexts().any { "48,50" in it })
        detail.answer(true)
        // Withdrawal shows the withdrawn text, marks the stored offer as withdrawn and removes the
        // withdraw action.
        waitFor { detail.shows(R.id.declinedTextView) }
        assertEquals(app.getString(R.string.kta_details_price_offer_withdrawn), detail.text(R.id.declinedTextView))
        assertTrue(backend.kta(1002).getAsJsonObject("PriceOffers").getAsJsonObject("1")["PriceWithdrawn"].asBoolean)
        assertFalse(R.id.withdrawPriceOfferAction in detail.actions())

        // KTA-1002 has left the bid-placed list.
        category(R.id.bidPlacedKtasMenuItem, "KTA-1005")
        val soon = open("KTA-1005")
        soon.choose(R.id.withdrawPriceOfferAction)
        soon.answer(true)
        // For KTA-1005 the too-close-expiration message appears and its offer stays in place.
        waitFor { app.getString(R.string.kta_details_expiration_date_to_close_message) in soon.dialogTexts() }
        assertFalse(backend.kta(1005).getAsJsonObject("PriceOffers").getAsJsonObject("1")["PriceWithdrawn"].asBoolean)
    }

    @Test
    fun acceptContractInvitationAndDeclineDirectInvitation() {
        mainScreen()
        val contract = open("KTA-2002")
        // Accepting the contract invitation hides it, shows 85,50 € and stores an offer with price
        // 85.5 and VAT type 7.
        assertTrue(contract.shows(R.id.contractInvitationContainer))
        contract.click(R.id.acceptContractInvitationButton)
        waitFor { !contract.shows(R.id.contractInvitationContainer) }
        assertEquals("85,50\u00A0€", contract.text(R.id.priceTextView))
        val offer = backend.kta(2002).getAsJsonObject("PriceOffers").getAsJsonObject("1")
        assertEquals(85.5, offer["Price"].asDouble, 0.0)
        assertEquals(7, offer["ValueAddedTaxType"].asInt)

        val direct = open("KTA-2001")
        // Declining the direct invitation hides it, shows the declined text and marks the stored
        // invite as declined.
        assertTrue(direct.shows(R.id.directInvitationContainer))
        direct.click(R.id.declineDirectInvitationButton)
        waitFor { !direct.shows(R.id.directInvitationContainer) && direct.shows(R.id.declinedTextView) }
        assertTrue(backend.kta(2001).getAsJsonObject("Invites").getAsJsonObject("1")["Declined"].asBoolean)
    }
}
