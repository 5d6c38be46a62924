/*
 * Base class for tests of the signature and scheduled-ride jobs. They start MainActivity directly
 * as a logged-in user and drive its drawer, lists, toolbar menus and dialogs. openMain must run
 * first, because it sets main, and db and every helper that reads the main list depend on it.
 * Besides the screen helpers, it can post a proof from another device straight to the backend over
 * HTTP, switch the network state through the ConnectivityManager shadow, and read the app's Room
 * database as rows of strings.
 */
package de.teldetix.detouro.signature

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.SystemClock
import android.view.Menu
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonParser

import de.teldetix.detouro.AppTest
import de.teldetix.detouro.MainActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.db.DeTouroDatabase
import de.teldetix.detouro.signature.views.SignatureView

import java.time.LocalDate

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** Screens of the signature and scheduled-ride jobs, driven from MainActivity as a logged-in user. */
abstract class JobScreens : AppTest() {
    /**
     * Set only by openMain. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var main: MainActivity
    /**
     * A getter, so it follows whichever MainActivity openMain started last.
     */
    val db: DeTouroDatabase get() = main.deTouroDatabase

    /** Logged in, MainActivity has chosen the company and shows its first list. */
    fun openMain(): MainActivity {
        loggedIn()
        // Starts MainActivity directly, without going through the splash and PIN screens.
        main = start(Intent(app, MainActivity::class.java)) as MainActivity
        waitFor { main.supportFragmentManager.findFragmentById(R.id.content) != null }
        return main
    }

    fun drawer(item: Int) {
        main.view<NavigationView>(R.id.navigationView).menu.performIdentifierAction(item, 0)
        waitFor { true }
    }

    /** Taps the row of the main screen's list that shows [text] and starts what it opens. */
    fun tapRow(text: String): Activity {
        var row: View? = null
        // The row is searched inside the wait because the list fills after the screen opens. The
        // first child whose visible texts contain the text wins, so when two rows share a text,
        // the first laid out is tapped.
        waitFor {
            val list = main.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
                .findViewById<RecyclerView>(R.id.recyclerView)
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in visibleTexts(it) }
            row != null
        }
        row!!.performClick()
        return next(main)!!
    }

    /**
     * The menu of the app bar Toolbar that AppCompat places under its action_bar id in the
     * window's decor view.
     */
    fun Activity.menu(): Menu = window.decorView.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu

    fun Activity.menuItem(id: Int): Activity {
        // Items may become visible only after data loads. A missing item gives null, which the
        // comparison with true treats as not yet visible.
        waitFor { menu().findItem(id)?.isVisible == true }
        menu().performIdentifierAction(id, 0)
        return next(this)!!
    }

    /** A stroke across the signature field. */
    fun sign(activity: Activity) {
        val view = activity.view<SignatureView>(R.id.signatureView)
        val t = SystemClock.uptimeMillis()
        // Four events share one timestamp and run along the line y = x / 2, from (10, 5) to (150,
        // 75).
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f,
            MotionEvent.ACTION_UP to 150f)
            .forEach { (action, x) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x / 2, 0)) }
    }

    /** The message dialog that answers a save, with its texts. */
    fun Activity.message(): Pair<DialogFragment, List<String>> {
        // Only a dialog without a tag counts as the message. Tagged dialogs, such as the loading
        // dialog, are skipped.
        waitFor { dialog()?.let { it.tag == null } == true }
        val dialog = dialog()!!
        return dialog to visibleTexts(dialog.dialog!!.window!!.decorView)
    }

    fun DialogFragment.ok() {
        requireView().findViewById<View>(R.id.okButton).performClick()
        waitFor { true }
    }

    /** Another device of the same company sends a proof for today's ride in [direction] of the KTA. */
    fun otherDeviceSigns(ktaUid: Int, direction: String) {
        val json = MediaType.parse("application/json")
        // Posts JSON synchronously with a bearer header and returns the response body. The login
        // call passes the empty default token.
        fun post(path: String, body: String, token: String = "") = OkHttpClient().newCall(Request.Builder()
            .url(backend.baseUrl() + path).header("Authorization", "Bearer $token").post(RequestBody.create(json, body))
            .build()).execute().body()!!.string()
        // Logs in as the company's user through the backend's auth endpoint to get the token that
        // authorizes the proof.
        val token = JsonParser().parse(post("account/auth", "{\"Email\":\"user@example.com\",\"Password\":\"secret1\"}"))
            .asJsonObject["Token"].asString
        post("kta/$ktaUid/performanceproof",
            "{\"Direction\":\"$direction\",\"RideDate\":\"${LocalDate.now()}T00:00:00\",\"Signature\":\"iVBORw0KGgo=\"}", token)
    }

    /** The device's network as WorkManager's CONNECTED constraint sees it. */
    fun network(connected: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        // The detailed state is taken by name from the plain state, so CONNECTED gives
        // DetailedState.CONNECTED.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.valueOf(state.name), ConnectivityManager.TYPE_WIFI, 0, true, state))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Only a connected network is marked validated; a disconnected one gets no capabilities.
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        // Each registered network callback is called directly with the new capabilities, so
        // listeners see the change.
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, capabilities) }
    }

    fun string(id: Int): String = app.getString(id)

    /**
     * Runs raw SQL with args bound to its placeholders. Each row becomes its column values read
     * through getString, with null for SQL NULL, and use closes the cursor.
     */
    fun rows(sql: String, vararg args: Any): List<List<String?>> =
        db.openHelper.readableDatabase.query(sql, args).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
        }
}
