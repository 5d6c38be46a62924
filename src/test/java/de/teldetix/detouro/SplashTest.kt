/*
 * Tests routing at start-up: the tutorial on first start and the public order list once it was
 * seen with no account. With a current account the PIN screen comes instead. The tutorial's pages
 * and buttons are checked as well. returnResult hands the tutorial's result back to the launcher
 * activity, which then routes onward and finishes.
 */
package de.teldetix.detouro

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import de.teldetix.detouro.util.getShowTutorial
import de.teldetix.detouro.util.setCurrentAccountName
import de.teldetix.detouro.util.setShowTutorial

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Start-up routing and tutorial. */
class SplashTest : AppTest() {

    @Test
    fun firstStartShowsTutorialThenPublicList() {
        val splash = launch()
        val tutorial = next(splash)!!
        assertTrue(tutorial is TutorialActivity)

        tutorial.click(R.id.skipButton)
        // Skipping and returning the result clears the tutorial flag, opens PublicKtaActivity and
        // finishes the launcher.
        returnResult(splash, tutorial)
        assertFalse(app.getShowTutorial())
        val public = next(splash)!!
        assertTrue(public is PublicKtaActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterStartWithoutAccountShowsPublicOrdersFromBackend() {
        app.setShowTutorial(false)
        val public = next(launch())!!
        assertTrue(public is PublicKtaActivity)
        val list = public.view<RecyclerView>(R.id.recyclerView)
        // The public list loads from the backend; at least 20 rows must arrive before the order
        // text is checked.
        waitFor { list.adapter!!.itemCount >= 20 }
        assertTrue(public.texts().contains("KTA-1001"))
    }

    @Test
    fun startWithAccountShowsPin() {
        app.setShowTutorial(false)
        // An account that is added and made current sends the launcher to the PIN screen.
        app.addAccount("user@example.com", "secret1", "token", "{}")
        app.setCurrentAccountName("user@example.com")
        assertTrue(next(launch()) is PinActivity)
    }

    @Test
    fun tutorialHasSixPagesAndFinishesFromTheLast() {
        val tutorial = next(launch())!!
        val pager = tutorial.view<ViewPager>(R.id.viewPager)
        assertEquals(6, pager.adapter!!.count)
        // The next button stays hidden until the last page, index 5 of the 6; there skip is hidden
        // and next finishes with RESULT_OK.
        assertEquals(View.GONE, tutorial.view<View>(R.id.nextButton).visibility)

        pager.currentItem = 5
        waitFor { tutorial.view<View>(R.id.nextButton).visibility == View.VISIBLE }
        assertEquals(View.GONE, tutorial.view<View>(R.id.skipButton).visibility)
        tutorial.click(R.id.nextButton)
        assertEquals(Activity.RESULT_OK, shadowOf(tutorial).resultCode)
        assertTrue(tutorial.isFinishing)
    }
}
