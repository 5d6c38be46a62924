/*
 * Checks the rules behind the order jobs through the screens that KtaScreens drives. It covers how
 * the filter screen's controls become FilterRule lists, the per-day and per-km figures of an offer
 * and the VAT sent with it, the server's refusals of an offer, and which menu actions the details
 * show for each order state. Each test first opens the main screen with its loaded list. Where a
 * case needs it, the test then edits the fake backend's JSON before opening an order or answering
 * a dialog, so the app reads the changed state.
 */
package de.teldetix.detouro.kta

import android.content.Intent
import android.view.View
import android.widget.DatePicker

import androidx.lifecycle.ViewModelProviders

import com.google.gson.JsonParser

import de.teldetix.detouro.FilterActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.api.dto.FilterRule
import de.teldetix.detouro.api.dto.FilterRule.Field
import de.teldetix.detouro.api.dto.FilterRule.Op
import de.teldetix.detouro.dialogs.DatePickerDialogFragment
import de.teldetix.detouro.dto.Filter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The rules the order jobs rest on: filter rules, offer prices and VAT, menu actions per state, error messages. */
class KtaRulesTest : KtaScreens() {

    /**
     * Starts the filter screen, lets the caller set its controls in the activity's own scope,
     * presses search and reads the Filter that the screen put in its result intent. With every
     * control left alone that result is null, as the first assertion below shows.
     */
    private fun filterResult(fill: FilterActivity.() -> Unit): Filter? {
        val filter = start(Intent(app, FilterActivity::class.java)) as FilterActivity
        filter.fill()
        filter.click(R.id.searchButton)
        return shadowOf(filter).resultIntent.getParcelableExtra(FilterActivity.FILTER_EXTRA)
    }

    @Test
    fun filterScreenGivesTheRulesSentWithTheList() {
        mainScreen()
        // The view model is taken from the list fragment in R.id.content, because toFilterRules is
        // called in its scope; rules() passes a null Filter through as null.
        val viewModel = ViewModelProviders.of(main.supportFragmentManager.findFragmentById(R.id.content)!!).get(KtaListViewModel::class.java)
        fun rules(filter: Filter?) = with(viewModel) { filter?.toFilterRules() }

        // every control at its start: no filter at all
        assertNull(filterResult {})

        // Two taps pick single rides and the destination zip, and the thumb is dragged from the
        // bar's start to two hundredths of its width. The end date comes from the date dialog;
        // DatePicker months count from zero, and the chosen day comes back in day/month/year form.
        val singleRidesTo20095 = filterResult {
            click(R.id.singleRidesToggleButton)
            type(R.id.zipEditText, "20095")
            click(R.id.destinationZipToggleButton)
            view<View>(R.id.distanceRangeSeekBar).drag(0f, 0.02f)
            click(R.id.endDateToTextView)
            val picker = supportFragmentManager.fragments.filterIsInstance<DatePickerDialogFragment>().single().requireView()
            picker.findViewById<DatePicker>(R.id.datePicker).updateDate(2030, 0, 31)
            picker.findViewById<View>(R.id.okButton).performClick()
        }
        // The expected list fixes the order of the rules, which is not the order the controls were
        // set in: ride type, destination zip, end date, then the distance bound of 10 from the
        // short drag.
        assertEquals(listOf(
            FilterRule(Field.RIDE_TYPE_UID, Op.CN, listOf("1", "2")),
            FilterRule(Field.DESTINATIONPLACE_POSTALCODE, Op.EQ, listOf("20095")),
            FilterRule(Field.END_DATE, Op.LE, listOf("31/01/2030")),
            FilterRule(Field.ESTIMATED_DISTANCE, Op.GE, listOf("10"))
        ), rules(singleRidesTo20095))

        // With the origin-and-destination toggle one zip becomes two EQ rules, and the controls
        // left alone add no rules.
        val bothZips = filterResult {
            type(R.id.zipEditText, "10115")
            click(R.id.originAndDestinationZipToggleButton)
        }
        assertEquals(listOf(
            FilterRule(Field.STARTPLACE_POSTALCODE, Op.EQ, listOf("10115")),
            FilterRule(Field.DESTINATIONPLACE_POSTALCODE, Op.EQ, listOf("10115"))
        ), rules(bothZips))
    }

    @Test
    fun offerPricesFollowDistanceAndRideTypeAndTheVatIsSent() {
        mainScreen()
        // Worked figures: a price of 48 over 24 km shows 2,00 per km, and for this round trip
        // 96,00 per day, which is twice the price.
        val roundTrip = open("KTA-1004") // 24 km, round trip
        roundTrip.choose(R.id.priceOfferAction)
        roundTrip.type(R.id.priceEditText, "48")
        assertEquals("96,00", roundTrip.text(R.id.pricePerDayTextView))
        assertEquals("2,00", roundTrip.text(R.id.pricePerKmTextView))
        roundTrip.click(R.id.vat7PercentToggleButton)
        roundTrip.click(R.id.submitPriceOfferButton)
        roundTrip.answer(true)
        // The offer form closes once the server has accepted the offer; only then is the stored
        // offer read back, with its price and the VAT type 7 set by the toggle.
        waitFor { roundTrip.findViewById<View>(R.id.priceEditText) == null }
        val offer = backend.kta(1004).getAsJsonObject("PriceOffers").getAsJsonObject("1")
        assertEquals(48.0, offer["Price"].asDouble, 0.0)
        assertEquals(7, offer["ValueAddedTaxType"].asInt)
        assertEquals(app.getString(R.string.kta_details_vat, 7, 5), roundTrip.text(R.id.vatTextView))

        // Without EstimatedDistance the per-km figure equals the price, so a missing distance is
        // divided as one.
        backend.kta(1006).remove("EstimatedDistance")
        val noDistance = open("KTA-1006")
        noDistance.choose(R.id.priceOfferAction)
        noDistance.type(R.id.priceEditText, ",") // a lone comma is no price yet
        assertEquals("0,00", noDistance.text(R.id.pricePerKmTextView))
        noDistance.type(R.id.priceEditText, "30")
        assertEquals("30,00", noDistance.text(R.id.pricePerDayTextView))
        assertEquals("30,00", noDistance.text(R.id.pricePerKmTextView))

        // a distance of zero counts as one, too: in the offer and in the details of a placed offer
        backend.kta(1007).addProperty("EstimatedDistance", 0)
        val zeroDistance = open("KTA-1007")
        zeroDistance.choose(R.id.priceOfferAction)
        zeroDistance.type(R.id.priceEditText, "30")
        assertEquals("30,00", zeroDistance.text(R.id.pricePerKmTextView))
        backend.kta(1002).addProperty("EstimatedDistance", 0)
        assertEquals("48,50\u00A0€", open("KTA-1002").text(R.id.pricePerKmTextView))
    }

    @Test
    fun rejectedOffersShowTheirMessages() {
        mainScreen()
        val detail = open("KTA-1004")
        // Submits an offer of 50 at 0% VAT, then applies arrange to the backend between the submit
        // and the confirming answer, so the request meets the changed state. It waits for the
        // message and the closed form, then undo restores the state for the next case.
        fun offer(arrange: () -> Unit, undo: () -> Unit, message: Int) {
            detail.choose(R.id.priceOfferAction)
            detail.type(R.id.priceEditText, "50")
            detail.click(R.id.vat0PercentToggleButton)
            detail.click(R.id.submitPriceOfferButton)
            arrange()
            detail.answer(true)
            waitFor { app.getString(message) in detail.texts() && detail.findViewById<View>(R.id.priceEditText) == null }
            undo()
        }
        val company = backend.company(1)
        val kta = backend.kta(1004)
        offer({ company.addProperty("EmailConfirmed", false) }, { company.addProperty("EmailConfirmed", true) },
            R.string.price_offer_unconfirmed_email_message)
        val expiration = kta["ExpirationDate"]
        offer({ kta.addProperty("ExpirationDate", "2000-01-01T00:00:00") }, { kta.add("ExpirationDate", expiration) },
            R.string.price_offer_expired_message)
        offer({ kta.add("PriceOffers", JsonParser().parse("{\"1\":{\"Price\":1.0,\"ValueAddedTaxType\":0}}")) },
            { kta.remove("PriceOffers") }, R.string.price_offer_price_offer_already_placed_message)
        // None of the three refused offers was stored, so the withdraw action stays hidden.
        assertFalse(R.id.withdrawPriceOfferAction in detail.actions()) // nothing was stored

        // no answer at all: the message shows, the loading dialog goes, the offer stays on screen
        detail.choose(R.id.priceOfferAction)
        detail.type(R.id.priceEditText, "50")
        detail.click(R.id.vat0PercentToggleButton)
        detail.click(R.id.submitPriceOfferButton)
        // The backend is cut off after the submit but before the answer, so the request itself
        // finds no server.
        backend.setReachable(false)
        detail.answer(true)
        waitFor { app.getString(R.string.price_offer_network_error) in detail.texts() }
        waitFor { detail.supportFragmentManager.findFragmentByTag("de.teldetix.detouro.tag.LOADING_DIALOG") == null }
        assertEquals("50", detail.text(R.id.priceEditText))
    }

    @Test
    fun menuActionsFollowTheOrderState() {
        mainScreen()
        val running = setOf(R.id.priceOfferAction, R.id.bookmarkAction)
        val expected = mapOf(
            1004L to running,
            1001L to setOf(R.id.priceOfferAction, R.id.unbookmarkAction), // bookmarked
            1002L to setOf(R.id.withdrawPriceOfferAction, R.id.bookmarkAction), // offer placed
            2002L to setOf(R.id.bookmarkAction), // contract invitation: accepted in the details, not offered
            2003L to setOf(R.id.bookmarkAction, R.id.signaturesAction), // assigned to this company, rides unsigned
            2004L to setOf(R.id.bookmarkAction), // completed
            2005L to setOf(R.id.bookmarkAction) // assigned to someone else
        )
        // Each order opens by its server id, as from a notification; the order number in the
        // failure message tells which order failed.
        for ((uid, actions) in expected) assertEquals("KTA-$uid", actions, openDirectly(uid, "KTA-$uid").actions())
    }
}
