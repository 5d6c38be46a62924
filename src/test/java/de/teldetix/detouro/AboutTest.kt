/*
 * Robolectric tests for the about and FAQ screens, both reached through the settings menu of the
 * public order list. For each about entry, the test clicks it and expects AboutActivity with that
 * title and a web view pointed at a page of the test backend. It then fetches that page over HTTP
 * to confirm it is served as HTML. A privacy-policy deep link is resolved through the package
 * manager and must reach the same activity. The FAQ test checks that an entry shows its question
 * and answer in FAQActivity.
 */
package de.teldetix.detouro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.TextView

import de.teldetix.detouro.util.setShowTutorial

import okhttp3.OkHttpClient
import okhttp3.Request

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** About, terms, privacy policy and FAQ pages. */
class AboutTest : SettingsScreens() {

    @Test
    fun aboutEntriesAndPrivacyLinkShowPagesOfTheBackend() {
        val settings = publicSettings()
        val about = settings.open(R.string.preference_about_key)
        // Exact version text: changing the app's version name breaks this assertion.
        assertEquals("1.12.0", about.pref(R.string.preference_build_version_key).summary)
        // Each entry's title is paired with the page path expected after the server root.
        val pages = mapOf(R.string.preference_what_is_detouro_title to "Conditions/info.html",
                R.string.preference_privacy_policy_title to "Datenschutz_Disclaimer_De-Touro.htm",
                R.string.preference_terms_title to "Conditions/conditions.html",
                R.string.preference_barmer_terms_title to "Conditions/conditions_barmer.html")
        for ((title, page) in pages) {
            about.titled(app.getString(title)).performClick()
            // next(settings) gets the activity that the click started.
            assertPage(next(settings)!!, title, page)
        }

        // With CATEGORY_BROWSABLE, only an activity whose filter declares that category can match,
        // as for a link opened from a browser.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("detouro://about/privacypolicy")).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(AboutActivity::class.java.name, target.name)
        // setClassName aims the intent at the resolved activity so start can build it. The deep
        // link loads its page under View/ rather than the path the about entry uses.
        assertPage(start(link.setClassName(app, target.name)), R.string.preference_privacy_policy_title, "View/Datenschutz_Disclaimer_De-touro.htm")
    }

    @Test
    fun faqEntryShowsQuestionAndAnswer() {
        val settings = publicSettings()
        settings.open(R.string.preference_faq_key).titled(app.getString(R.string.faq_question_pin)).performClick()
        val faq = next(settings)!!
        assertTrue(faq is FAQActivity)
        assertEquals(app.getString(R.string.faq_question_pin), faq.view<TextView>(R.id.questionTextView).text.toString())
        assertEquals(app.getString(R.string.faq_answer_pin), faq.view<TextView>(R.id.answerTextView).text.toString())
    }

    private fun publicSettings(): Activity {
        // Turned off first so the launcher skips the tutorial and next returns the public list.
        app.setShowTutorial(false)
        val public = next(launch())!!
        // Choosing the settings menu item starts the settings activity, which next then returns.
        public.onOptionsItemSelected(RoboMenuItem(R.id.activity_public_kta_action_settings))
        return next(public)!!
    }

    /** The screen asked its web view for [page] of the stand-in, which serves it. */
    private fun assertPage(about: Activity, title: Int, page: String) {
        assertTrue(about is AboutActivity)
        assertEquals(app.getString(title), about.title)
        val url = shadowOf(about.view<WebView>(R.id.contentWebView)).lastLoadedUrl
        // The expected URL is the API base with its trailing "api/v2.0/" removed, followed by the
        // page path, for example "Conditions/info.html".
        assertEquals(backend.baseUrl().removeSuffix("api/v2.0/") + page, url)
        // Fetches the URL to show the backend really serves it: status 200 and a body containing
        // "<html". use closes the response.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals(200, it.code())
            assertTrue(it.body()!!.string().contains("<html"))
        }
    }
}
