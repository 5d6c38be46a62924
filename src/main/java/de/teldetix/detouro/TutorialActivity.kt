/*
 * Shows a six-page swipeable tutorial and closes itself with RESULT_OK when the user presses
 * either button. The activity gives the ViewPager an adapter that builds one TutorialFragment per
 * page. A page-change listener shows the skip button on every page except the last, and the next
 * button only on the last.
 */
package de.teldetix.detouro

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import de.teldetix.detouro.tutorial.TutorialFragment

import kotlinx.android.synthetic.main.activity_tutorial.*

class TutorialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        // FragmentStatePagerAdapter keeps the state of pages that leave the screen rather than
        // their fragments, and it rebuilds them through getItem when needed.
        viewPager.adapter = ScreenSlidePagerAdapter(supportFragmentManager)
        // ViewPager calls onPageSelected only when the page changes, so the layout alone decides
        // which button shows before the first swipe.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // lastIndex is 5 here, so page 5 hides skip and pages 0 to 4 show it. If the
                // adapter were null, the comparison would see null and never match.
                skipButton.visibility =
                    if (position == viewPager.adapter?.lastIndex) View.GONE
                    else View.VISIBLE
                nextButton.visibility =
                    if (position == viewPager.adapter?.lastIndex) View.VISIBLE
                    else View.GONE
            }
        })
        // Skip and next both record success, so the caller cannot tell which one ended the
        // tutorial.
        skipButton.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        nextButton.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    // Derived from count so it stays correct if the page count changes, for example 6 - 1 = 5.
    private val PagerAdapter.lastIndex
        get() = count - 1

    private class ScreenSlidePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        /**
         * Must match the branches in getItem: positions 0 to 5 each need a case.
         */
        override fun getCount() = 6

        /**
         * Any position outside 0 to 5 throws instead of returning a fragment.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> TutorialFragment.create(
                    R.drawable.tutorial_welcome,
                    R.string.tutorial_welcome_header,
                    R.string.tutorial_welcome_body
                )
                1 -> TutorialFragment.create(
                    R.drawable.tutorial_contract_invitations,
                    R.string.tutorial_contract_invitations_header,
                    R.string.tutorial_contract_invitations_body
                )
                2 -> TutorialFragment.create(
                    R.drawable.tutorial_price_offer,
                    R.string.tutorial_price_offer_header,
                    R.string.tutorial_price_offer_body
                )
                3 -> TutorialFragment.create(
                    R.drawable.tutorial_submit_price_offer,
                    R.string.tutorial_submit_price_offer_header,
                    R.string.tutorial_submit_price_offer_body
                )
                4 -> TutorialFragment.create(
                    R.drawable.tutorial_signature,
                    R.string.tutorial_signature_header,
                    R.string.tutorial_signature_body
                )
                5 -> TutorialFragment.create(
                    R.drawable.tutorial_accounting,
                    R.string.tutorial_accounting_header,
                    R.string.tutorial_accounting_body
                )
                else -> throw IndexOutOfBoundsException()
            }
        }
    }
}
