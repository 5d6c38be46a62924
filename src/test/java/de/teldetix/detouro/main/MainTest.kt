/*
 * Checks how MainActivity builds its drawer. The company spinner in the drawer header lists the
 * account's companies, and the selected company's rights decide which of the nine drawer items are
 * visible, which one is checked, and which list fragment fills the content area. Choosing another
 * company fetches that company's rights and reshapes the drawer and list. The choice is stored and
 * restored on the next start. An account whose only right is the ride right lands on scheduled
 * rides.
 */
package de.teldetix.detouro.main

import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonArray

import de.teldetix.detouro.AppTest
import de.teldetix.detouro.MainActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.db.dto.Company
import de.teldetix.detouro.kta.KtaListFragment
import de.teldetix.detouro.scheduledride.ScheduledRidesFragment
import de.teldetix.detouro.util.getCompanyId

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Main screen: companies in the drawer, rights deciding its items and the first list. */
class MainTest : AppTest() {
    /**
     * Every drawer item in menu order. shownItems filters this list, so the expected lists must
     * use the same order.
     */
    private val drawerItems = listOf(R.id.ktaCategoryMenuItem, R.id.allKtasMenuItem, R.id.interestingKtasMenuItem,
        R.id.bidPlacedKtasMenuItem, R.id.assignedKtaCategoryMenuItem, R.id.assignedKtasMenuItem,
        R.id.completedKtasMenuItem, R.id.notWonKtasMenuItem, R.id.scheduledRidesMenuItem)
    /**
     * Compared with drawerItems, this leaves out the KTA category header and the all, interesting
     * and bid-placed items.
     */
    private val assignedItems = listOf(R.id.assignedKtaCategoryMenuItem, R.id.assignedKtasMenuItem,
        R.id.completedKtasMenuItem, R.id.notWonKtasMenuItem, R.id.scheduledRidesMenuItem)

    /**
     * Launches the app and passes the PIN screen with 1234. Unlike the logout tests, this does not
     * start the process first.
     */
    private fun openMain(): MainActivity {
        val pin = next(launch())!!
        pin.type(R.id.pinEditText, "1234")
        pin.click(R.id.doneButton)
        return next(pin) as MainActivity
    }

    private val MainActivity.nav get() = view<NavigationView>(R.id.navigationView)
    private val MainActivity.spinner get() = nav.getHeaderView(0).findViewById<Spinner>(R.id.companySpinner)
    /**
     * An item counts as shown when its menu item is visible, and items keep the order of
     * drawerItems.
     */
    private val MainActivity.shownItems get() = drawerItems.filter { nav.menu.findItem(it).isVisible }
    /**
     * The fragment in the content container, which stays null until MainActivity has placed a
     * list.
     */
    private val MainActivity.content: Fragment? get() = (this as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.content)

    /** Waits until the list of [titleRes] is shown and has asked the stand-in for its first page. */
    private fun MainActivity.waitForList(titleRes: Int, request: String) =
        waitFor { title == getString(titleRes) && content != null && backend.requestCount(request) > 0 }

    @Test
    fun companiesAndRightsShapeTheDrawer() {
        loggedIn()
        val main = openMain()
        // The first company opens on all KTAs, recognised by the title and by a POST to the All
        // list endpoint.
        main.waitForList(R.string.main_all_ktas, "POST /api/v2.0/kta/All")
        assertEquals(listOf("Fahrdienst Muster GmbH", "Krankenfahrten Beispiel KG"),
            (0 until main.spinner.count).map { (main.spinner.getItemAtPosition(it) as Company).companyName })
        // The first company is selected without any user choice.
        assertEquals(0, main.spinner.selectedItemPosition)
        assertEquals(drawerItems, main.shownItems)
        assertEquals(R.id.allKtasMenuItem, main.nav.checkedItem!!.itemId)
        assertTrue(main.content is KtaListFragment)

        main.spinner.setSelection(1)
        main.waitForList(R.string.main_assigned_ktas, "POST /api/v2.0/kta/Assigned")
        // Selecting the second entry fetches the rights of company 2 from the backend.
        assertTrue(backend.requestCount("GET /api/v2.0/account/rights/2") > 0)
        assertEquals(assignedItems, main.shownItems)
        assertEquals(R.id.assignedKtasMenuItem, main.nav.checkedItem!!.itemId)
        // The selected company's id is stored, which is what lets the next start restore it.
        assertEquals((main.spinner.selectedItem as Company).id, app.getCompanyId())
    }

    @Test
    fun chosenCompanyIsKeptForTheNextStart() {
        loggedIn()
        val first = openMain()
        // The spinner is filled after the screen opens, so position 1 only exists once both
        // companies have arrived.
        waitFor { first.spinner.count == 2 }
        first.spinner.setSelection(1)
        first.waitForList(R.string.main_assigned_ktas, "POST /api/v2.0/kta/Assigned")

        val main = openMain()
        // The restarted screen waits on the company request rather than a list request, and must
        // open directly on the assigned list.
        main.waitForList(R.string.main_assigned_ktas, "GET /api/v2.0/company")
        assertEquals(1, main.spinner.selectedItemPosition)
        assertEquals(assignedItems, main.shownItems)
    }

    @Test
    fun rideRightsAloneOpenScheduledRides() {
        loggedIn()
        // Replaces company 1's rights in the account's Companies object with MakeOwnRide alone.
        backend.account("user@example.com").getAsJsonObject("Companies").add("1", JsonArray().apply { add("MakeOwnRide") })
        val main = openMain()
        main.waitForList(R.string.main_scheduled_rides, "GET /api/v2.0/company/1/myscheduledrides")
        // With that right alone, only the assigned category header and scheduled rides remain
        // visible.
        assertEquals(listOf(R.id.assignedKtaCategoryMenuItem, R.id.scheduledRidesMenuItem), main.shownItems)
        assertTrue(main.content is ScheduledRidesFragment)
    }
}
