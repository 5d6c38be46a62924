/*
 * Runs signature capture for the KTA with server id 2003 end to end against the test backend. The
 * helpers open its detail screen, fill the form (direction and drawing), confirm it and save,
 * returning the dialog's message. Each test then checks up to three places: the backend's proofs
 * and completed count, the local Signature rows with their synced flag, and the WorkManager jobs
 * tagged with the upload worker's class name. The offline tests switch network and backend
 * reachability in a fixed order, so a save falls back to a queued upload that later succeeds or is
 * retried.
 */
package de.teldetix.detouro.signature

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.widget.DatePicker

import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager

import de.teldetix.detouro.KtaDetailActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.SignatureListActivity
import de.teldetix.detouro.signature.views.SignatureView

import java.time.LocalDate

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Capture a signature, signature history, background upload, and the rules they rest on. */
class SignatureJobsTest : JobScreens() {
    /**
     * Used where no date is picked: the expected RideDate is today's ISO date followed by
     * T00:00:00, the form the backend returns.
     */
    private val today = LocalDate.now().toString() + "T00:00:00"

    /**
     * Reaches the detail screen of KTA-2003 as a user does, through the assigned-KTAs drawer entry
     * and its list row.
     */
    private fun detail2003(): Activity {
        openMain()
        drawer(R.id.assignedKtasMenuItem)
        return tapRow("KTA-2003")
    }

    /** Picks the direction and draws; the form is ready once the stored signatures have loaded. */
    private fun Activity.fill(direction: Int = R.id.toDirectionToggleButton) {
        waitFor { view<View>(R.id.dateButton).isEnabled }
        click(direction)
        sign(this)
        // A hidden date error means the chosen day and direction are still free, so callers can go
        // on to Next.
        waitFor { view<View>(R.id.dateErrorTextView).visibility == View.GONE }
    }

    private fun Activity.capture(direction: Int = R.id.toDirectionToggleButton) {
        fill(direction)
        click(R.id.nextButton)
        // The save button becoming visible marks the confirmation step;
        // refusesSecondSignatureForSameDayAndDirection relies on it staying GONE when the form
        // refuses.
        waitFor { view<View>(R.id.saveButton).visibility == View.VISIBLE }
    }

    /** Saves the confirmed signature, answers the dialog and returns its message. */
    private fun Activity.save(): List<String> {
        click(R.id.saveButton)
        val (dialog, texts) = message()
        dialog.ok()
        // The screen closes once the dialog is acknowledged, whatever the message: success,
        // signature exists or no connection.
        assertTrue(isFinishing)
        return texts
    }

    /**
     * One row per local signature of KTA 2003, as [direction, synced], oldest first; the
     * assertions read synced as the string "1" or "0".
     */
    private fun signatures(): List<List<String?>> =
        rows("SELECT s.direction, s.synced FROM Signature s JOIN Kta k ON s.ktaId = k.id WHERE k.serverId = ? ORDER BY s.id", 2003)

    /**
     * get() blocks until WorkManager answers the query.
     */
    private fun uploads(): List<WorkInfo> = WorkManager.getInstance(app).getWorkInfosByTag(UploadSignaturesWorker::class.java.name).get()

    @Test
    fun capturesSignatureForRideOfAssignedKta() {
        val detail = detail2003()
        val create = detail.menuItem(R.id.signaturesAction)
        waitFor { create.view<View>(R.id.dateButton).isEnabled }
        create.click(R.id.dateButton)
        val picker = create.dialog()!!.requireView()
        val yesterday = LocalDate.now().minusDays(1)
        // DatePicker months count from zero, so monthValue is lowered by one; March, monthValue 3,
        // is passed as 2.
        picker.findViewById<DatePicker>(R.id.datePicker).updateDate(yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
        picker.findViewById<View>(R.id.okButton).performClick()
        create.capture()
        // The confirmation lists the KTA number, ride number 1 and "Hinfahrt" for the
        // to-destination direction.
        assertTrue(create.texts().containsAll(listOf("KTA-2003", "1", "Hinfahrt")))
        assertTrue(create.save().contains(string(R.string.confirm_signature_upload_success_message)))

        val proof = backend.performanceProofs(2003).single()
        // The backend stores the picked day at midnight, so the chosen time of day plays no part.
        assertEquals(listOf("ToDestination", "${yesterday}T00:00:00"), listOf(proof["Direction"].asString, proof["RideDate"].asString))
        assertEquals(1, backend.kta(2003)["CompletedSignaturesNumber"].asInt)
        // the count's increment starts a download of the proofs that may land beside the captured row before it is synced
        assertEquals(setOf(listOf("ToDestination", "1")), signatures().toSet())
        assertEquals("1", rows("SELECT completedSignaturesNumber FROM Kta WHERE serverId = ?", 2003).single()[0])
        val png = app.getDir("signatures", Context.MODE_PRIVATE).listFiles()!!.single()
        // A PNG file starts with byte 0x89 followed by the ASCII letters P, N and G, so bytes 1 to
        // 3 identify the format.
        assertTrue(png.readBytes().copyOfRange(1, 4).contentEquals("PNG".toByteArray()))
        waitFor { string(R.string.kta_details_signature_history) in detail.texts() }
    }

    @Test
    fun refusesSecondSignatureForSameDayAndDirection() {
        val detail = detail2003()
        val create = detail.menuItem(R.id.signaturesAction)
        create.capture()
        // The server now holds a ToDestination proof for today, so the save meets the
        // same-day-and-direction rule and the backend keeps only that one proof.
        otherDeviceSigns(2003, "ToDestination")
        assertTrue(create.save().contains(string(R.string.confirm_signature_signature_exists_error_message)))
        assertEquals(1, backend.performanceProofs(2003).size)

        // now known on this device: the form itself refuses the day and direction
        val again = detail.menuItem(R.id.signaturesAction)
        // Filling with the back direction lets fill's wait for a hidden date error pass; switching
        // to the to-direction then has to show the error.
        again.fill(R.id.backDirectionToggleButton)
        again.click(R.id.toDirectionToggleButton)
        waitFor { again.view<View>(R.id.dateErrorTextView).visibility == View.VISIBLE }
        again.click(R.id.nextButton)
        assertEquals(View.GONE, again.view<View>(R.id.saveButton).visibility)
    }

    @Test
    fun signaturesActionOnlyForOwnStartedAssignmentWithRidesLeft() {
        openMain()
        fun shown(uid: Int, expected: Boolean) {
            val detail = start(Intent(app, KtaDetailActivity::class.java).putExtra(KtaDetailActivity.SERVER_KTA_ID_EXTRA, uid.toLong()))
            // A missing menu item gives null, and null never equals true or false, so an expected
            // false is met only by an item that exists but is hidden.
            waitFor { "KTA-$uid" in detail.texts() && detail.menu().findItem(R.id.signaturesAction)?.isVisible == expected }
        }
        val kta = backend.kta(2003)
        // backend.kta hands back the live object, so each change here applies to the next request;
        // an assignment that starts tomorrow has not begun yet.
        kta.addProperty("AssignedAt", LocalDate.now().plusDays(1).toString() + "T08:00:00")
        shown(2003, false)
        kta.addProperty("AssignedAt", LocalDate.now().minusDays(1).toString() + "T08:00:00")
        shown(2003, true)
        kta.addProperty("CompletedSignaturesNumber", 4)
        shown(2003, false)
        shown(2004, false) // completed
        shown(2005, false) // assigned to another company
    }

    @Test
    fun drawnSignatureSurvivesItsSavedStateInAParcel() {
        val view = detail2003().menuItem(R.id.signaturesAction).apply { fill() }.view<SignatureView>(R.id.signatureView)
        val state = SparseArray<Parcelable>().also { view.saveHierarchyState(it) }
        // as in the activity's saved state, more follows the view's state in the parcel
        val parcel = Parcel.obtain().apply { writeSparseArray(state as SparseArray<Any>); writeString("next"); setDataPosition(0) }
        // Reading "next" back after the array shows that the view's state reads exactly as many
        // bytes as it wrote; any mismatch would misplace the string that follows.
        val restored = parcel.readSparseArray<Parcelable>(javaClass.classLoader)
        assertEquals("next", parcel.readString())
        view.reload()
        view.restoreHierarchyState(restored)
        assertTrue(view.isNotEmpty())
    }

    @Test
    fun showsSignatureHistoryLoadedFromBackend() {
        openMain()
        drawer(R.id.completedKtasMenuItem)
        val detail = tapRow("KTA-2004")
        waitFor { string(R.string.kta_details_signature_history) in detail.texts() }
        detail.click(R.id.signatureHistoryTextView)
        val history = next(detail) as SignatureListActivity
        waitFor { history.view<RecyclerView>(R.id.recyclerView).childCount == 2 }
        assertTrue(history.texts().containsAll(listOf("Nr. 1", "Nr. 2", "Hinfahrt", "Rückfahrt", "Mobil")))
        // The prefix matches the logged "METHOD /path" entries, and the count of one covers both
        // the detail and the list screen.
        assertEquals(1, backend.requestCount("GET /api/v2.0/kta/2004/performanceproof"))
    }

    @Test
    fun uploadsSignatureCapturedOfflineInBackground() {
        startProcess()
        network(false)
        val create = detail2003().menuItem(R.id.signaturesAction)
        create.capture()
        // The backend is made unreachable only after the form is captured, so only the save itself
        // fails.
        backend.setReachable(false)
        assertTrue(create.save().contains(string(R.string.confirm_signature_no_connection_error_message)))
        // The failed save leaves one upload job waiting and the row unsynced (0).
        assertEquals(WorkInfo.State.ENQUEUED, uploads().single().state)
        assertEquals(listOf(listOf("ToDestination", "0")), signatures())

        backend.setReachable(true)
        network(true)
        waitFor { uploads().single().state == WorkInfo.State.SUCCEEDED }
        assertEquals(today, backend.performanceProofs(2003).single()["RideDate"].asString)
        assertEquals(listOf(listOf("ToDestination", "1")), signatures())
    }

    @Test
    fun uploadWorkerRetriesWhileUnreachableAndDropsRefusedSignatures() {
        startProcess()
        network(false)
        val detail = detail2003()
        detail.menuItem(R.id.signaturesAction).apply { capture(); backend.setReachable(false) }.save()
        network(true)
        // Waits until the first attempt is over; the job staying ENQUEUED rather than FAILED means
        // it will be retried.
        waitFor { uploads().single().let { it.runAttemptCount == 1 && it.state != WorkInfo.State.RUNNING } }
        assertEquals(WorkInfo.State.ENQUEUED, uploads().single().state)
        assertEquals(listOf(listOf("ToDestination", "0")), signatures())

        network(false)
        detail.menuItem(R.id.signaturesAction).apply { capture(R.id.backDirectionToggleButton) }.save()
        backend.setReachable(true)
        // This conflicts with the unsynced ToDestination row, while the new FromDestination row
        // stays free.
        otherDeviceSigns(2003, "ToDestination")
        network(true)
        waitFor { uploads().any { it.state == WorkInfo.State.SUCCEEDED } }
        // The refused ToDestination row is dropped, and only the accepted FromDestination row
        // remains, now synced; the backend holds it plus the other device's proof.
        assertEquals(listOf(listOf("FromDestination", "1")), signatures())
        assertEquals(2, backend.performanceProofs(2003).size)
    }
}
