/*
 * Hosts the sign-in and sign-up forms as two tagged fragments in one container and switches
 * between them by detaching one and attaching the other, so each keeps its instance. The two
 * header buttons recolour themselves to mark the active form and then ask for the switch. Child
 * fragments drive the animated logo through startLoading and stopLoading, and they call
 * onSuccessfulSignUp to go back to sign-in. A lazily built base URL selector receives the
 * activity's create and destroy calls.
 */
package de.teldetix.detouro

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.core.content.ContextCompat

import de.teldetix.detouro.authentication.AuthenticationFragment
import de.teldetix.detouro.authentication.SignUpFragment
import de.teldetix.detouro.util.CenterCropBitmapDrawable
import kotlinx.android.synthetic.main.activity_authentication.*

class AuthenticationActivity : DeTouroActivity() {

    companion object {
        const val AUTHENTICATION_FRAGMENT_TAG = "de.teldetix.detouro.tag.AUTHENTICATION_FRAGMENT"
        const val SIGN_UP_FRAGMENT_TAG = "de.teldetix.detouro.tag.SIGN_UP_FRAGMENT"
    }

    // Lazy, so the selector is built on first use, which is the onCreate forwarding below.
    private val authenticationBaseUrlSelector: AuthenticationBaseUrlSelectorImpl
            by lazy { AuthenticationBaseUrlSelectorImpl(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        window.setBackgroundDrawable(
                CenterCropBitmapDrawable(
                        BitmapFactory.decodeResource(
                                resources, R.drawable.authentication_background)))

        authenticationBaseUrlSelector.onCreate()

        logoImageView.setImageResource(R.drawable.logo_light_animation)
        // Runs only on a fresh start: after recreation the fragment manager restores its own
        // fragments, and adding one here would put a second sign-in fragment in the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.content, AuthenticationFragment(), AUTHENTICATION_FRAGMENT_TAG)
                    .commit()
        }
        // The tapped button takes the accent colour and the other turns white, even when its form
        // is already showing.
        authenticationFormButton.setOnClickListener {
            authenticationFormButton.setTextColor(ContextCompat.getColor(this, R.color.accent))
            signUpFormButton.setTextColor(ContextCompat.getColor(this, R.color.white))
            showAuthenticationForm()
        }
        signUpFormButton.setOnClickListener {
            authenticationFormButton.setTextColor(ContextCompat.getColor(this, R.color.white))
            signUpFormButton.setTextColor(ContextCompat.getColor(this, R.color.accent))
            showSignUpForm()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        authenticationBaseUrlSelector.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.activity_authentication, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.settings_menu_item -> {
                startActivity(Intent(this, PublicSettingsActivity::class.java))
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Relies on the logo drawable being animatable, as set in onCreate; with any other drawable
    // the cast throws.
    internal fun startLoading() {
        (logoImageView.drawable as Animatable).start()
    }

    internal fun stopLoading() {
        (logoImageView.drawable as Animatable).stop()
        // Before N the resource is set again, which gives a fresh drawable at its first frame;
        // from N on, the existing drawable is reset in place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            logoImageView.setImageResource(R.drawable.logo_light_animation)
        } else {
            (logoImageView.drawable as AnimatedVectorDrawable).reset()
        }
    }

    // Switches back to the sign-in form once registration has succeeded.
    internal fun onSuccessfulSignUp() {
        showAuthenticationForm()
    }

    private fun showAuthenticationForm() {
        // The switch happens only while sign-in is detached and a sign-up fragment exists; if
        // sign-in is already showing, nothing changes.
        val authenticationFragment = supportFragmentManager
                .findFragmentByTag(AUTHENTICATION_FRAGMENT_TAG) as AuthenticationFragment?
        val signUpFragment =
                supportFragmentManager.findFragmentByTag(SIGN_UP_FRAGMENT_TAG) as SignUpFragment?
        if (authenticationFragment != null && authenticationFragment.isDetached &&
                signUpFragment != null) {
            // The animations mirror those in showSignUpForm, so the sign-in form slides in from
            // the left.
            supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.enter_from_left, R.anim.exit_to_right,
                            R.anim.enter_from_right, R.anim.exit_to_left)
                    .detach(signUpFragment)
                    .attach(authenticationFragment)
                    .commit()
        }
    }

    private fun showSignUpForm() {
        // Goes ahead when sign-in exists and sign-up is either not created yet or detached; an
        // attached sign-up fragment means that form is already on screen.
        val authenticationFragment = supportFragmentManager
                .findFragmentByTag(AUTHENTICATION_FRAGMENT_TAG) as AuthenticationFragment?
        val signUpFragment =
                supportFragmentManager.findFragmentByTag(SIGN_UP_FRAGMENT_TAG) as SignUpFragment?
        if (authenticationFragment != null && (signUpFragment == null || signUpFragment.isDetached)) {
            supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.enter_from_right, R.anim.exit_to_left,
                            R.anim.enter_from_left, R.anim.exit_to_right)
                    .detach(authenticationFragment)
                    .run {
                        // The sign-up fragment is created on the first request only; later
                        // switches reattach the same instance.
                        if (signUpFragment == null) {
                            add(R.id.content, SignUpFragment(), SIGN_UP_FRAGMENT_TAG)
                        } else {
                            attach(signUpFragment)
                        }
                    }
                    .commit()
        }
    }

    // Lifecycle hooks for choosing the authentication base URL; the activity calls onCreate after
    // setting its content view and onDestroy after its own teardown.
    interface AuthenticationBaseUrlSelector {

        fun onCreate()

        fun onDestroy()

    }

}
