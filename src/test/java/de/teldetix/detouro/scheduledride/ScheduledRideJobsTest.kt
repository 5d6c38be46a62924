/*
 * Tests the scheduled rides of company 1. It covers listing them from the backend, syncing the
 * local ScheduledRide table on refresh, showing one ride, and signing it. rides() reads the table
 * straight from the database, ordered by serverId, to show what the sync kept. The backend's rides
 * 501 and 502 both belong to KTA 2003, so a tap on that text may open either one. The tests
 * therefore branch on the server id carried by the started intent.
 */
package de.teldetix.detouro.scheduledride

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.teldetix.detouro.R
import de.teldetix.detouro.ScheduledRideActivity
import de.teldetix.detouro.db.dto.ScheduledRide
import de.teldetix.detouro.signature.JobScreens

import java.time.LocalDate

import kotlin.concurrent.thread

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** List my scheduled rides, view one, sign it, and the list's sync. */
class ScheduledRideJobsTest : JobScreens() {

    private fun ridesList(): RecyclerView {
        drawer(R.id.scheduledRidesMenuItem)
        // The list sits in the fragment that the drawer switch places in the content container.
        return main.supportFragmentManager.findFragmentById(R.id.content)!!.requireView().findViewById(R.id.recyclerView)
    }

    /**
     * Each row is [id, serverId, numberPlate] as strings, so rows can be compared with string
     * lists.
     */
    private fun rides() = rows("SELECT id, serverId, numberPlate FROM ScheduledRide ORDER BY serverId")

    @Test
    fun listsMyScheduledRides() {
        openMain()
        val list = ridesList()
        waitFor { list.childCount == 2 }
        assertTrue(main.texts().containsAll(listOf("KTA-2003", "Musterkasse", "10115 Berlin", "10117 Berlin", "B-MF 101")))
        assertEquals(listOf("501", "502"), rides().map { it[1] })
        // A single request means the list was loaded once.
        assertEquals(1, backend.requestCount("GET /api/v2.0/company/1/myscheduledrides"))
    }

    @Test
    fun refreshUpdatesKnownRidesInPlaceInsertsNewAndDropsGoneOnes() {
        openMain()
        // The insert runs on its own thread because Room refuses database access on the main
        // thread by default. Row 7 shares serverId 501 with a backend ride, while serverId 999 is
        // unknown to the backend.
        thread { db.scheduledRidesDao().insert(listOf(ScheduledRide(id = 7, serverId = 501, numberPlate = "B-XX 1"),
            ScheduledRide(id = 8, serverId = 999, ktaNumber = "KTA-GONE"))) }.join()
        // Without the start postal code, the row must still show the city and must never show the
        // text "null".
        backend.kta(2003).remove("StartplacePostalcode")
        val list = ridesList()
        waitFor { rides().map { it[1] } == listOf("501", "502") }
        // Local id 7 is kept for server ride 501, while its number plate takes the backend's
        // value, so the row was updated in place.
        assertEquals(listOf("7", "501", "B-MF 101"), rides()[0])
        waitFor { main.texts().let { "Berlin" in it && "KTA-GONE" !in it } }
        assertEquals(2, list.childCount)
        assertFalse(main.texts().any { "null" in it })
    }

    @Test
    fun showsScheduledRideFromBackend() {
        openMain()
        val list = ridesList()
        waitFor { list.childCount == 2 }
        // The phone number is added after the list has loaded, so seeing it proves that the ride
        // screen fetched the ride itself.
        backend.kta(2003).addProperty("InsuredPhone", "030 5550199")
        val ride = tapRow("KTA-2003") as ScheduledRideActivity
        // The server id travels in the intent and reads as 0 if it is absent.
        val id = ride.intent.getLongExtra(ScheduledRideActivity.SCHEDULED_RIDE_SERVER_ID_EXTRA, 0)
        waitFor { "030 5550199" in ride.texts() }
        assertEquals(1, backend.requestCount("GET /api/v2.0/scheduledride/$id"))
        // Ride 501 is the outbound ride and 502 the return ride.
        assertTrue(ride.texts().containsAll(listOf("KTA-2003", "Mustermann, Erika", "Wohnung\nInvalidenstraße 10\n10115 Berlin",
            if (id == 501L) "Hinfahrt" else "Rückfahrt")))
    }

    @Test
    fun signsScheduledRide() {
        openMain()
        val list = ridesList()
        waitFor { list.childCount == 2 }
        val ride = tapRow("KTA-2003")
        val id = ride.intent.getLongExtra(ScheduledRideActivity.SCHEDULED_RIDE_SERVER_ID_EXTRA, 0)
        val edit = ride.menuItem(R.id.signaturesAction)
        // The date button gets its text once the ride has loaded.
        waitFor { edit.view<android.widget.Button>(R.id.dateButton).text.isNotEmpty() }
        // The direction toggle is disabled because the ride fixes the direction.
        assertFalse(edit.view<View>(R.id.toDirectionToggleButton).isEnabled)
        sign(edit)
        edit.click(R.id.nextButton)
        waitFor { edit.view<View>(R.id.saveButton).visibility == View.VISIBLE }
        assertTrue(edit.texts().contains("KTA-2003"))
        edit.click(R.id.saveButton)
        val (dialog, texts) = edit.message()
        assertTrue(texts.contains(string(R.string.confirm_signature_upload_success_message)))
        dialog.ok()
        assertTrue(edit.isFinishing)

        val proof = backend.performanceProofs(2003).single()
        // Ride 501 is outbound at 08:00 and 502 returns at 12:30; both are dated tomorrow.
        val (direction, time) = if (id == 501L) "ToDestination" to "08:00" else "FromDestination" to "12:30"
        assertEquals(listOf(direction, "${LocalDate.now().plusDays(1)}T$time:00"), listOf(proof["Direction"].asString, proof["RideDate"].asString))
        // After the upload, the local row holds a signature image path and is marked synced with
        // 1.
        assertEquals("1", rows("SELECT synced FROM ScheduledRide WHERE serverId = ? AND signatureImagePath IS NOT NULL", id).single()[0])
    }
}
