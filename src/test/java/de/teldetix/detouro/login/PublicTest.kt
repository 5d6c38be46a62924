/*
 * Exercises the public order list and the public settings reached from the launcher: paging, pull
 * to refresh, the login prompt on tapping an order, and the settings' feedback mail, about page
 * and FAQ link. List requests are counted in the fake backend under the page key. The settings
 * screens swap preference fragments inside one activity, so the list helper always takes the last
 * one.
 */
package de.teldetix.detouro.login

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button

import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.teldetix.detouro.AuthenticationActivity
import de.teldetix.detouro.FAQActivity
import de.teldetix.detouro.PublicSettingsActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.dialogs.MessageDialogFragment
import de.teldetix.detouro.dialogs.MessageOptionDialogFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Public order list, public settings. */
class PublicTest : LoginScreens() {

    private val page = "POST /api/v2.0/kta/public"

    /**
     * Finds the first laid-out child whose visible texts include the given text; Kotlin's first
     * throws if no row matches.
     */
    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { visibleTexts(it).contains(text) }

    /**
     * Sends a down, three moves and an up at one timestamp, pulling from 10 to 700 pixels.
     */
    private fun SwipeRefreshLayout.swipeDown() {
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 400f,
            MotionEvent.ACTION_MOVE to 700f, MotionEvent.ACTION_UP to 700f)
            .forEach { (action, y) -> dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100f, y, 0)) }
        // Robolectric draws no frames, so the spinner's animation never ends and never hands over to the
        // refresh listener: end it as the frame after its last one does (ViewGroup.finishAnimatingView).
        val spinner = (0 until childCount).map { getChildAt(it) }.single { it.animation != null }
        // onAnimationEnd is protected on View, so it is made accessible and called by reflection;
        // single() requires exactly one animated child.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    @Test
    fun publicOrdersLoadByPagesRefreshOnSwipeAndAskToLogIn() {
        val public = publicList()
        val list = public.view<RecyclerView>(R.id.recyclerView)
        // page 1 of 20, then page 2 (the last 3 orders), as the list's end comes within the prefetch distance
        val swipe = public.view<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // At least 23 items, drawn rows and no running refresh mean that both pages have arrived.
        waitFor { list.adapter!!.itemCount >= 23 && list.childCount > 0 && !swipe.isRefreshing }
        assertTrue(public.texts().contains("KTA-1001"))

        // The count before the swipe, so any later request shows that the refresh reached the
        // backend.
        val requests = backend.requestCount(page)
        swipe.swipeDown()
        waitFor { backend.requestCount(page) > requests }

        // Tapping an order while logged out asks a yes/no question; yes opens the login screen.
        list.getChildAt(0).performClick()
        waitFor { public.dialog() is MessageOptionDialogFragment }
        public.dialog()!!.requireView().findViewById<Button>(R.id.positiveButton).performClick()
        assertTrue(next(public) is AuthenticationActivity)
    }

    @Test
    fun publicSettingsSendFeedbackAndOpenAboutAndFaq() {
        val public = publicList()
        public.onOptionsItemSelected(RoboMenuItem(R.id.activity_public_kta_action_settings))
        val settings = next(public) as PublicSettingsActivity
        fun list() = settings.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().last().listView

        list().row(app.getString(R.string.preference_send_feedback_title)).performClick()
        // Feedback starts a chooser for a result; its wrapped intent is a send of message/rfc822
        // to the single address from the resources.
        val chooser = shadowOf(settings).nextStartedActivityForResult.intent
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "message/rfc822", mail.action to mail.type)
        assertEquals(listOf(app.getString(R.string.preference_send_feedback_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // Answering the chooser with RESULT_OK shows a message dialog, which is closed with OK.
        shadowOf(settings).receiveResult(chooser, Activity.RESULT_OK, null)
        waitFor { settings.dialog() is MessageDialogFragment }
        settings.dialog()!!.requireView().findViewById<Button>(R.id.okButton).performClick()

        list().row(app.getString(R.string.preference_about_title)).performClick()
        // The about page replaces the list in the same activity, recognised by the title, and
        // lists the app's version name.
        waitFor { settings.title == app.getString(R.string.preference_about_title) && list().childCount > 0 }
        assertTrue(visibleTexts(list()).contains("1.12.0"))

        settings.onBackPressed()
        waitFor { settings.title == app.getString(R.string.settings_title) && list().childCount > 0 }
        list().row(app.getString(R.string.preference_faq_title)).performClick()
        waitFor { settings.title == app.getString(R.string.preference_faq_title) && list().childCount > 0 }
        // The FAQ question row starts FAQActivity with the question's text as an extra.
        list().row(app.getString(R.string.faq_question_price_offer)).performClick()
        val faq = shadowOf(settings).nextStartedActivity
        assertEquals(FAQActivity::class.java.name, faq.component!!.className)
        assertEquals(app.getString(R.string.faq_question_price_offer), faq.getStringExtra("de.teldetix.detouro.extra.QUESTION"))
    }
}
