/*
 * Shows a PIN entry screen with its own digit keypad and checks the typed PIN against the one
 * stored through the context helpers. A correct PIN clears the stored attempt counter and restarts
 * the task at MainActivity. A wrong one vibrates, shakes the field and raises the persisted
 * counter, until the fifth failure clears the stored PIN. That last failure and the forgot-PIN
 * button both open a message dialog targeted back at this fragment, and onActivityResult logs the
 * user out only when that dialog returns RESULT_OK, using the deTouroApi injected in onCreate.
 */
package de.teldetix.detouro.pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

import com.google.firebase.iid.FirebaseInstanceId

import de.teldetix.detouro.MainActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.SplashActivity
import de.teldetix.detouro.api.DeTouroApi
import de.teldetix.detouro.dialogs.MessageDialogFragment
import de.teldetix.detouro.util.DeviceUtil
import de.teldetix.detouro.util.existsCurrentAccount
import de.teldetix.detouro.util.deTouroApplication
import de.teldetix.detouro.util.getPin
import de.teldetix.detouro.util.getPinAttempts
import de.teldetix.detouro.util.removeCurrentAccount
import de.teldetix.detouro.util.setPin
import de.teldetix.detouro.util.setPinAttempts

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class VerifyPinFragment : Fragment() {
    companion object {
        /**
         * Wrong entries allowed: the stored counter climbs from 0 to 4, and the fifth wrong PIN
         * takes the exit path instead of being counted.
         */
        private const val MAX_PIN_ATTEMPTS = 5
        /**
         * Passed to setTargetFragment in showExitMessage so onActivityResult can recognise the
         * exit dialog's result.
         */
        private const val EXIT_MESSAGE_REQUEST_CODE = 1

        fun create() = VerifyPinFragment()
    }

    @Inject
    lateinit var deTouroApi: DeTouroApi

    private val disposable = CompositeDisposable()

    /**
     * Read from the field on every access, so it always reflects keypad edits; requireView throws
     * if the view is gone.
     */
    private val pin: String
        get() = requireView().findViewById<EditText>(R.id.pinEditText).text.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // deTouroApi is set only here, and only when both the application and its
        // authRequiredApiComponent are non-null; onActivityResult reads it.
        deTouroApplication?.authRequiredApiComponent?.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        disposable.dispose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_verify_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<EditText>(R.id.pinEditText).setSelection(0)
        // Places the cursor at the touched position instead of opening the soft keyboard
        requireView().findViewById<EditText>(R.id.pinEditText).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val layout = requireView().findViewById<EditText>(R.id.pinEditText).layout
                val x = event.x + requireView().findViewById<EditText>(R.id.pinEditText).scrollX
                // Character offset on the single line nearest to the touch point, including any
                // horizontal scroll.
                val position =
                    layout.getOffsetForHorizontal(
                        0,
                        x
                    )
                // Offset 0 is ignored, so touching before the first digit leaves the selection
                // unchanged.
                if (position > 0) {
                    // Past the end of the text the cursor goes after the last digit; inside it
                    // lands one left of the nearest offset, e.g. nearest offset 3 in "1234" gives
                    // selection 2.
                    if (x > layout.getLineMax(0)) {
                        requireView().findViewById<EditText>(R.id.pinEditText)
                            .setSelection(position)
                    } else {
                        requireView().findViewById<EditText>(R.id.pinEditText)
                            .setSelection(position - 1)
                    }
                }
            }
            // Every touch event is consumed, not just ACTION_DOWN, so the EditText's own touch
            // handling never runs.
            true
        }

        // Count of wrong entries so far; null when none is stored, as after a successful entry.
        val pinAttempts: Int? = context?.getPinAttempts()

        // Example: 2 stored failures show "3" attempts left; with 0 or null the label is hidden
        // but keeps its layout space.
        if (pinAttempts != null && pinAttempts > 0) {
            requireView().findViewById<TextView>(R.id.attemptsLeftTextView).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.attemptsLeftTextView).text =
                resources.getQuantityString(
                    R.plurals.pin_attempts_left,
                    MAX_PIN_ATTEMPTS - pinAttempts,
                    MAX_PIN_ATTEMPTS - pinAttempts
                )
        } else {
            requireView().findViewById<TextView>(R.id.attemptsLeftTextView).visibility =
                View.INVISIBLE
        }

        // Each key appends its digit at the end of the text, whatever the cursor position, with no
        // length limit here.
        requireView().findViewById<Button>(R.id.keyZeroButton).setOnClickListener {
            requireView().findViewById<EditText>(R.id.pinEditText).append("0")
        }
        requireView().findViewById<Button>(R.id.keyOneButton).setOnClickListener {
            requireView().findViewById<EditText>(R.id.pinEditText).append("1")
        }
        requireView().findViewById<Button>(R.id.keyTwoButton).setOnClickListener {
            requireView().findViewById<EditText>(R.id.pinEditText).append("2")
        }
        requireView().findViewById<Button>(R.id.keyThreeButton).setOnClickListener {
            requireView().findViewById<EditText>(R.id.pinEditText).append("3")
        }
        requireView().findViewById<Button>(R.id.keyFourButton).setOnClickListener {
            requireView().findViewById<EditText>(R.id.pinEditText).append("4")
        }
        requireView().findViewById<Button>(R.id.keyFiveButton).setOnClickListener {
            requireView().findViewById<EditText>(R.id.pinEditText).append("5")
        }
        requireView().findViewById<Button>(R.id.keySixButton).setOnClickListener {
            requireView().findViewById<EditText>(R.id.pinEditText).append("6")
        }
        requireView().findViewById<Button>(R.id.keySevenButton).setOnClickListener {
            requireView().findViewById<EditText>(R.id.pinEditText).append("7")
        }
        requireView().findViewById<Button>(R.id.keyEightButton).setOnClickListener {
            requireView().findViewById<EditText>(R.id.pinEditText).append("8")
        }
        requireView().findViewById<Button>(R.id.keyNineButton).setOnClickListener {
            requireView().findViewById<EditText>(R.id.pinEditText).append("9")
        }

        requireView().findViewById<ImageButton>(R.id.backspaceImageButton).setOnClickListener {
            // Always removes the last digit, not the one at the cursor.
            if (pin.isNotEmpty()) {
                requireView().findViewById<EditText>(R.id.pinEditText).setText(pin.dropLast(1))
            }
        }

        requireView().findViewById<ImageButton>(R.id.doneButton).setOnClickListener {
            // A null context or no stored PIN never matches, so either counts as a wrong entry.
            if (pin == context?.getPin()) {
                context?.setPinAttempts(null)

                val mainIntent = Intent(activity as Context, MainActivity::class.java)
                // Clearing the task removes this screen, so Back cannot return to PIN entry.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(mainIntent)
            } else {
                vibrate()

                // A missing counter counts as 0. Example: stored 3 gives attempts 4 and "1" left;
                // stored 4 goes to the exit branch.
                if ((context?.getPinAttempts() ?: 0) < MAX_PIN_ATTEMPTS - 1) {
                    val attempts = (context?.getPinAttempts() ?: 0) + 1
                    requireView().findViewById<TextView>(R.id.attemptsLeftTextView).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.attemptsLeftTextView).text =
                        resources.getQuantityString(
                            R.plurals.pin_attempts_left,
                            MAX_PIN_ATTEMPTS - attempts,
                            MAX_PIN_ATTEMPTS - attempts
                        )

                    // Damped sine shake of the PIN field, then clear it
                    requireView().findViewById<EditText>(R.id.pinEditText).animate()
                        .xBy(-50F)
                        .setInterpolator { t ->
                            Math.sin((4 * t * 2 * Math.PI.toFloat()).toDouble()).toFloat() *
                                Math.exp((-t * 2).toDouble()).toFloat()
                        }
                        .setDuration(500)
                        .withEndAction {
                            // The interpolator's sine reaches zero at t = 1 (sin 8π), so the field
                            // ends where it started. The view is looked up nullably because the
                            // animation can end after the view is destroyed.
                            view?.findViewById<EditText>(R.id.pinEditText)?.setText(null)
                        }
                        .start()

                    // Persisted at once, so failures carry over when the screen is reopened.
                    context?.setPinAttempts(attempts)
                } else {
                    // The PIN is cleared as soon as the limit is reached; the account itself is
                    // removed only if the dialog later returns OK.
                    context?.setPin(null)

                    showExitMessage(getString(R.string.verify_pin_max_attempts_failed_message))
                }
            }
        }

        requireView().findViewById<Button>(R.id.forgotPinButton).setOnClickListener {
            // The stored PIN is dropped before the user confirms the dialog, so it stays cleared
            // even if the dialog is not confirmed.
            context?.setPin(null)

            showExitMessage(getString(R.string.verify_pin_forgot_pin_message))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result leaves the account in place, even though the PIN is already cleared.
        if (requestCode == EXIT_MESSAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (requireNotNull(context).existsCurrentAccount()) {
                // Token deletion runs asynchronously and ignores both success and failure; account
                // removal below does not wait for it.
                FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
                    task.takeIf { it.isSuccessful }?.result?.token?.let { token ->
                        deTouroApi.deleteNotificationToken(token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({}, {})
                    }
                }
            }

            requireNotNull(context).removeCurrentAccount()

            NotificationManagerCompat.from(requireNotNull(context)).cancelAll()

            // The context is captured once so the same one builds and starts the intent.
            val loginContext = requireNotNull(context)
            val loginIntent = Intent(loginContext, SplashActivity::class.java)
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            loginContext.startActivity(loginIntent)

            // The event is logged after SplashActivity is launched.
            DeviceUtil.logEvent(requireNotNull(context), "Log out Success")
        }
    }

    private fun vibrate() {
        // If the service is unavailable, v is null and no vibration happens.
        val v = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

        // Below API 26 the plain milliseconds overload is used; both branches vibrate for 200 ms.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            v?.vibrate(200)
        } else {
            v?.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    private fun showExitMessage(message: String) {
        val dialogFragment = MessageDialogFragment()
        dialogFragment.titleResId = R.string.kta_details_logout
        dialogFragment.message = message
        // Targeting this fragment with request code 1 routes the dialog's result into
        // onActivityResult.
        dialogFragment.setTargetFragment(this, EXIT_MESSAGE_REQUEST_CODE)
        dialogFragment.show(requireFragmentManager(), null)
    }
}
