package de.teldetix.detouro

import android.app.Activity

import androidx.recyclerview.widget.RecyclerView

import org.junit.Test

/**
 * The README's start command (not a test: surefire's default includes skip it). Starts the app from its
 * launcher twice and prints the screen reached each time.
 */
class Start : AppTest() {

    @Test
    fun start() {
        val splash = launch()
        val first = next(splash)!!
        show("first start", first)
        // Leaving the tutorial hands its result to the launcher, which then records it as seen.
        first.findViewById<android.view.View>(R.id.skipButton).performClick()
        returnResult(splash, first)
        next(splash)

        val second = next(launch())!!
        val list = second.findViewById<RecyclerView?>(R.id.recyclerView)
        if (list != null) waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        show("next start", second)
    }

    private fun show(start: String, activity: Activity) {
        println("== $start: ${activity.javaClass.simpleName} \"${activity.title}\"")
        activity.texts().take(40).forEach { println("   $it") }
    }
}
