/*
 * Hosts the public settings as a PublicPreferenceFragment and opens each nested preference screen
 * as a new fragment rooted at that screen's key. Each nested screen is pushed onto the back stack
 * under its key. A back-stack listener reads the top entry's name to set the title. The root gets
 * the settings title, the about and faq keys get their own titles, and any other key keeps the
 * current title.
 */
package de.teldetix.detouro

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen

import de.teldetix.detouro.preferences.PublicPreferenceFragment

class PublicSettingsActivity : DeTouroActivity(), PreferenceFragmentCompat.OnPreferenceStartScreenCallback {
    /**
     * Returns the top back-stack entry, or null when the stack is empty.
     */
    private fun getLastBackStackEntry(fragmentManager: FragmentManager): FragmentManager.BackStackEntry? {
        return if (fragmentManager.backStackEntryCount >= 1)
            fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
        else
            null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)

        supportFragmentManager.addOnBackStackChangedListener {
            val name = getLastBackStackEntry(supportFragmentManager)?.name

            // A null name means the stack is empty and the root fragment is showing.
            if (name == null) {
                setTitle(R.string.settings_title)
            } else if (name == getString(R.string.preference_about_key)) {
                setTitle(R.string.preference_about_title)
            } else if (name == getString(R.string.preference_faq_key)) {
                setTitle(R.string.preference_faq_title)
            }
        }

        // After a restore the fragment manager already holds the root fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(android.R.id.content, PublicPreferenceFragment())
                .commit()
        }
    }

    override fun onPreferenceStartScreen(caller: PreferenceFragmentCompat, pref: PreferenceScreen): Boolean {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            .replace(android.R.id.content, createFragment(pref), pref.key)
            .addToBackStack(pref.key)
            .commit()

        // Returning true tells the preference library that navigation was handled here.
        return true
    }

    private fun createFragment(preferenceScreen: PreferenceScreen): Fragment {
        val frag = PublicPreferenceFragment()

        val args = Bundle()
        // ARG_PREFERENCE_ROOT makes the new fragment show only the screen with this key.
        args.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, preferenceScreen.key)
        frag.arguments = args

        return frag
    }
}
