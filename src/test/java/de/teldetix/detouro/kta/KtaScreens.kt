package de.teldetix.detouro.kta

import android.content.Intent
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationView

import de.teldetix.detouro.AppTest
import de.teldetix.detouro.KtaDetailActivity
import de.teldetix.detouro.MainActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.dialogs.MessageOptionDialogFragment

import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu

/** Drives the logged-in main screen, its order lists and the order details, as a user would. */
abstract class KtaScreens : AppTest() {
    lateinit var main: MainActivity

    /** Logged in, the main screen open; its company is chosen and the list of all orders is loaded. */
    fun mainScreen() {
        loggedIn()
        main = start(Intent(app, MainActivity::class.java)) as MainActivity
        waitFor { shown().size == 25 }
    }

    fun list(): RecyclerView = main.supportFragmentManager.findFragmentById(R.id.content)!!.requireView().findViewById(R.id.recyclerView)

    /** The order numbers in the current list. */
    fun shown(): Set<String> = (main.supportFragmentManager.findFragmentById(R.id.content)?.view
        ?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? KtaAdapter)
        ?.currentList?.mapNotNull { it?.ktaNumber }.orEmpty().toSet()

    /** Chooses a category in the drawer and waits for its list. */
    fun category(itemId: Int, vararg numbers: String) {
        main.view<NavigationView>(R.id.navigationView).menu.performIdentifierAction(itemId, 0)
        waitFor { shown() == numbers.toSet() }
    }

    /** The row of the order with this number, scrolled into view. */
    fun row(number: String): View {
        val adapter = list().adapter as KtaAdapter
        val pos = adapter.currentList!!.indexOfFirst { it?.ktaNumber == number }
        list().scrollToPosition(pos)
        waitFor { list().findViewHolderForAdapterPosition(pos) != null }
        return list().findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Taps the order in the current list and opens its details. */
    fun open(number: String): KtaDetailActivity {
        row(number).performClick()
        return details(next(main) as KtaDetailActivity, number)
    }

    /** The details as a notification opens them (by the order's server id). */
    fun openDirectly(uid: Long, number: String): KtaDetailActivity =
        details(start(Intent(app, KtaDetailActivity::class.java).putExtra(KtaDetailActivity.SERVER_KTA_ID_EXTRA, uid)) as KtaDetailActivity, number)

    private fun details(detail: KtaDetailActivity, number: String) = detail.also {
        waitFor { it.findViewById<TextView>(R.id.ktaNumberTextView)?.text?.toString() == number }
        // the details' own GET is stored on a background thread; an action answered before it would be overwritten
        waitFor { backend.requestCount("GET /api/v2.0/kta/${number.removePrefix("KTA-")}/") > 0 }
        val asked = System.currentTimeMillis()
        waitFor { System.currentTimeMillis() - asked > 500 }
    }

    fun KtaDetailActivity.text(id: Int) = view<TextView>(id).text.toString()

    fun KtaDetailActivity.shows(id: Int) = view<View>(id).isShown

    /** The ids of the order's menu actions the details show now. */
    fun KtaDetailActivity.actions(): Set<Int> {
        val menu: Menu = RoboMenu(this)
        onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
        return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }.toSet()
            .intersect(setOf(R.id.priceOfferAction, R.id.withdrawPriceOfferAction, R.id.bookmarkAction, R.id.unbookmarkAction, R.id.signaturesAction))
    }

    fun KtaDetailActivity.choose(action: Int) {
        assertTrue(action in actions())
        shadowOf(this).clickMenuItem(action)
        waitFor { true }
    }

    /** The texts of the dialogs shown now. */
    fun KtaDetailActivity.dialogTexts(): List<String> =
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().flatMap { it.view?.let(::visibleTexts).orEmpty() }

    /** Answers the last yes/no dialog. */
    fun KtaDetailActivity.answer(positive: Boolean) {
        val dialog = supportFragmentManager.fragments.filterIsInstance<MessageOptionDialogFragment>().last()
        dialog.requireView().findViewById<Button>(if (positive) R.id.positiveButton else R.id.negativeButton).performClick()
        waitFor { true }
    }

    /** Drags a seek bar thumb from one point of the bar to another (fractions of the bar's width). */
    fun View.drag(from: Float, to: Float) {
        val thumb = 10 * resources.displayMetrics.density
        fun x(f: Float) = paddingLeft + thumb + f * (width - paddingLeft - paddingRight - 2 * thumb)
        for ((action, f) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) {
            dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x(f), height / 2f, 0))
        }
    }
}
