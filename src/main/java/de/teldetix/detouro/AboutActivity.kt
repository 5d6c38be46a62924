/*
 * Shows an information page in a web view, with both the screen title and the page address chosen
 * from the launching intent. The data URI's path is tried first, and the intent action is used as
 * a fallback. Every page address is built on the stored base URL after its API suffix is removed.
 * Back presses step through the web view's history before the screen closes.
 */
package de.teldetix.detouro

import android.net.Uri
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : DeTouroActivity() {

    companion object {
        private const val PRIVACY_POLICY_ACTION = "de.teldetix.detouro.action.PRIVACY_POLICY"
        private const val WHAT_IS_DETOURO_ACTION = "de.teldetix.detouro.action.WHAT_IS_DETOURO"
        private const val BARMER_TERMS_ACTION = "de.teldetix.detouro.action.BARMER_TERMS"
        private const val TERMS_ACTION = "de.teldetix.detouro.action.TERMS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        val data = intent.data
        // The elvis falls back to the action both when there is no data and when the data path is
        // not recognised; if neither matches, the default title stays.
        val titleStringResId = data?.toTitleStringRes() ?: intent.action?.toTitleStringRes()
        titleStringResId?.also {
            setTitle(it)
        }

        // The same priority applies as for the title; if nothing matches, no page is loaded and
        // the web view stays empty.
        val url = intent.data?.toUrl() ?: intent.action?.toUrl()
        url?.also { contentWebView.loadUrl(it) }
    }

    override fun onBackPressed() {
        val webBackForwardList = contentWebView.copyBackForwardList()
        // An index above zero means there is an earlier page in the web view's history to return
        // to.
        if (webBackForwardList.currentIndex > 0) {
            contentWebView.goBack()
        } else {
            // call the superclass's method if the webview cannot go back anymore
            super.onBackPressed()
        }
    }

    private fun Uri.toTitleStringRes(): Int? {
        return when (path) {
            "/privacypolicy" -> R.string.preference_privacy_policy_title
            else -> null
        }
    }

    private fun String.toTitleStringRes(): Int? {
        return when (this) {
            PRIVACY_POLICY_ACTION -> R.string.preference_privacy_policy_title
            WHAT_IS_DETOURO_ACTION -> R.string.preference_what_is_detouro_title
            BARMER_TERMS_ACTION -> R.string.preference_barmer_terms_title
            TERMS_ACTION -> R.string.preference_terms_title
            else -> null
        }
    }

    private fun Uri.toUrl(): String? {
        return when (path) {
            "/privacypolicy" -> "${getAboutBaseUrl()}" +
                    "View/Datenschutz_Disclaimer_De-touro.htm"
            else -> null
        }
    }

    private fun String.toUrl(): String? {
        return when (this) {
            PRIVACY_POLICY_ACTION -> "${getAboutBaseUrl()}" +
                    "Datenschutz_Disclaimer_De-Touro.htm"
            WHAT_IS_DETOURO_ACTION -> "${getAboutBaseUrl()}Conditions/info.html"
            BARMER_TERMS_ACTION -> "${getAboutBaseUrl()}Conditions/conditions_barmer.html"
            TERMS_ACTION -> "${getAboutBaseUrl()}Conditions/conditions.html"
            else -> null
        }
    }

    private fun getAboutBaseUrl(): String {
        // A base ending in api/v2.0/ loses that suffix, so pages resolve one level up; any other
        // base is returned unchanged.
        return baseUrl.removeSuffix("api/v2.0/")
    }

}
