/*
 * Walks the user through an optional privacy policy page and then a series of EULAs, shown one at
 * a time in a WebView. Each acceptance is sent to the API before the next page loads. create
 * stores the privacy flag and the EULA array in arguments. privacyPolicyAccepted and eulaIndex
 * track progress, and showNextEula reads them to choose the page to load. Agreeing shows a loading
 * dialog until the request ends, then loads the next page or finishes the activity with RESULT_OK.
 * Disagreeing finishes it with RESULT_CANCELED. All requests go into one CompositeDisposable that
 * is disposed in onDestroy.
 */
package de.teldetix.detouro.termsandconditions

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import de.teldetix.detouro.R
import de.teldetix.detouro.baseUrl
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.api.dto.AcceptEula
import de.teldetix.detouro.dialogs.LoadingDialogFragment
import de.teldetix.detouro.termsandconditions.dto.Eula
import de.teldetix.detouro.util.deTouroApplication
import de.teldetix.detouro.util.withAppendedPaths
import de.teldetix.detouro.util.withRemovedPath

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class TermsAndConditionsFragment : Fragment() {

    companion object {

        private const val LOADING_DIALOG_TAG = "de.teldetix.detouro.tag.LOADING_DIALOG"
        private const val SHOW_PRIVACY_POLICY_EXTRA = "de.teldetix.detouro.extra.SHOW_PRIVACY_POLICY"
        private const val EULAS_EXTRA = "de.teldetix.detouro.extra.EULAS"

        /**
         * Both values go into arguments so they survive fragment recreation; eulas may be null.
         */
        fun create(privacyDisclaimer: Boolean, eulas: Array<Eula>? = null) = TermsAndConditionsFragment().apply {
            arguments = bundleOf(
                SHOW_PRIVACY_POLICY_EXTRA to privacyDisclaimer,
                EULAS_EXTRA to eulas
            )
        }

    }

    /**
     * Injected in onCreate only when the application and its authRequiredApiComponent are
     * non-null; reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var deTouroApi: DeTouroApi

    private val disposable = CompositeDisposable()
    private val showPrivacyPolicy
        get() = requireNotNull(arguments).getBoolean(SHOW_PRIVACY_POLICY_EXTRA)
    /**
     * Re-read from arguments and cast to Eula on every access; null when no array was passed.
     */
    private val eulas
        get() = requireNotNull(arguments).getParcelableArray(EULAS_EXTRA)
            ?.map { it as Eula }
    /**
     * -1 means no EULA has been shown yet. showNextEula pre-increments it, so the first EULA is
     * index 0, and acceptEula always uses the index of the page on screen.
     */
    private var eulaIndex = -1
    /**
     * While this is false and showPrivacyPolicy is true, both the agree button and showNextEula
     * target the privacy page instead of a EULA.
     */
    private var privacyPolicyAccepted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deTouroApplication?.authRequiredApiComponent?.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_terms_and_conditions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Default clients keep link navigation inside the WebView, which builds the history that
        // onBackPressed walks back through.
        requireView().findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()
        requireView().findViewById<WebView>(R.id.webView).webViewClient = WebViewClient()

        requireView().findViewById<Button>(R.id.disagreeButton).setOnClickListener {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
        requireView().findViewById<Button>(R.id.agreeButton).setOnClickListener {
            if (showPrivacyPolicy && !privacyPolicyAccepted) {
                acceptPrivacyPolicy()
            } else {
                acceptEula()
            }
        }

        // The first page, privacy policy or EULA 0, loads as soon as the view exists.
        showNextEula()
    }

    /**
     * Returns true when the WebView history consumed the back press; false leaves it to the
     * caller.
     */
    fun onBackPressed(): Boolean {
        return if (requireView().findViewById<WebView>(R.id.webView).canGoBack()) {
            requireView().findViewById<WebView>(R.id.webView).goBack()
            true
        } else {
            false
        }
    }

    private fun acceptPrivacyPolicy() {
        showLoading()
        // On error only the dialog is hidden, and the privacy page stays on screen so agree can be
        // tapped again.
        disposable.add(
            deTouroApi.acceptPricacyPolicy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        hideLoading()
                        // The flag is set before showNextEula so that it loads a EULA and not the
                        // privacy page again.
                        privacyPolicyAccepted = true
                        if (hasNextEula()) {
                            showNextEula()
                        } else {
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        }
                    }
                ) { hideLoading() }
        )
    }

    private fun acceptEula() {
        // Without an EULA array nothing is sent and nothing changes.
        eulas?.let { eulas ->
            showLoading()
            // Sends the uid of the EULA on screen, converted to Int; on error the dialog is hidden
            // and the same page stays for another try.
            disposable.add(
                deTouroApi.acceptEula(AcceptEula(listOf(eulas[eulaIndex].uid.toInt())))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            hideLoading()
                            if (hasNextEula()) {
                                showNextEula()
                            } else {
                                activity?.setResult(Activity.RESULT_OK)
                                activity?.finish()
                            }
                        }
                    ) { hideLoading() }
            )
        }
    }

    /**
     * Example with 3 EULAs: index 1 gives 2 < 3, true; index 2 gives 3 < 3, false. A null array
     * gives false.
     */
    private fun hasNextEula() = eulas?.let { eulaIndex + 1 < it.size } ?: false

    private fun showNextEula() {
        if (showPrivacyPolicy && !privacyPolicyAccepted) {
            // The privacy page URL is built from the base URL through withRemovedPath, then the
            // page file name is appended.
            val uri = Uri.parse(context?.baseUrl)
                .withRemovedPath()
                .withAppendedPaths("Datenschutz_Disclaimer_De-Touro.htm")
                .toString()

            Log.d("Terms", "uri: $uri")
            requireView().findViewById<WebView>(R.id.webView).loadUrl(uri)
        } else {
            // The pre-increment in eulas[++eulaIndex] advances the index before the URL is built,
            // so each call moves to the next EULA and appends its url after "Conditions".
            eulas?.let { eulas ->
                val uri = Uri.parse(context?.baseUrl)
                    .withRemovedPath()
                    .withAppendedPaths(
                        "Conditions",
                        eulas[++eulaIndex].url
                    )

                requireView().findViewById<WebView>(R.id.webView).loadUrl(uri.toString())
            }
        }
    }

    private fun showLoading() {
        // An already added dialog is reused by its tag, so repeated taps never stack a second
        // dialog.
        val dialog = (fragmentManager?.findFragmentByTag(LOADING_DIALOG_TAG) as LoadingDialogFragment?)
            ?: LoadingDialogFragment()
        if (!dialog.isAdded) {
            dialog.show(requireFragmentManager(), LOADING_DIALOG_TAG)
        }
    }

    private fun hideLoading() {
        (fragmentManager?.findFragmentByTag(LOADING_DIALOG_TAG) as LoadingDialogFragment?)?.dismiss()
    }

}
