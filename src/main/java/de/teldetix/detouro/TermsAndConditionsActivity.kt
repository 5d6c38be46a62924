/*
 * Shows the terms and conditions fragment built from two intent extras, and lets that fragment
 * handle back presses first.
 */
package de.teldetix.detouro

import android.os.Bundle

import de.teldetix.detouro.termsandconditions.TermsAndConditionsFragment
import de.teldetix.detouro.termsandconditions.dto.Eula

class TermsAndConditionsActivity : DeTouroActivity() {
    companion object {
        private const val TERMS_AND_CONDITIONS_TAG = "de.teldetix.detouro.tag.TERMS_AND_CONDITIONS"
        const val EULAS_EXTRA = "de.teldetix.detouro.extra.EULAS"
        const val SHOW_PRIVACY_POLICY_EXTRA = "de.teldetix.detouro.extra.SHOW_PRIVACY_POLICY"
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_conditions)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        val fragmentTransaction = supportFragmentManager.beginTransaction()

        val showPrivacyPolicy = intent.getBooleanExtra(SHOW_PRIVACY_POLICY_EXTRA, false)
        // Each parcelable is cast to Eula, so an element of another type throws. A missing extra
        // gives null eulas.
        val eulas = intent.getParcelableArrayExtra(EULAS_EXTRA)?.map { it as Eula }?.toTypedArray()

        // After recreation the tagged fragment is already restored, so a new one is added only
        // when none is found. Otherwise the transaction is left uncommitted.
        if (supportFragmentManager.findFragmentByTag(TERMS_AND_CONDITIONS_TAG) == null)
            fragmentTransaction.add(R.id.content, TermsAndConditionsFragment.create(showPrivacyPolicy, eulas), TERMS_AND_CONDITIONS_TAG).commit()
    }

    /**
     * The default back handling runs only when the fragment exists and its onBackPressed returns
     * false. If no fragment is found, the press is ignored.
     */
    override fun onBackPressed() {
        with(supportFragmentManager.findFragmentByTag(TERMS_AND_CONDITIONS_TAG) as? TermsAndConditionsFragment) {
            if (this != null && !onBackPressed())
                super.onBackPressed()
        }
    }
}
