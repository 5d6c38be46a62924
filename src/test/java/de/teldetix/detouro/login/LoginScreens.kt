package de.teldetix.detouro.login

import android.app.Activity

import androidx.core.content.ContextCompat
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl

import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.provider.FirebaseInitProvider

import de.teldetix.detouro.AppTest
import de.teldetix.detouro.AuthenticationActivity
import de.teldetix.detouro.PublicKtaActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.TermsAndConditionsActivity
import de.teldetix.detouro.util.setShowTutorial

import java.io.File

import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowApplication

const val FCM_TOKEN = "fcm-token-1"

/** Drives the screens before and at login (J2–J7, J35). */
abstract class LoginScreens : AppTest() {

    @After
    fun stopFirebase() = FirebaseApp.getApps(app).forEach { it.delete() }

    /**
     * A phone with Play services as the app meets it at process start, which Robolectric leaves out: the
     * process named as the package, the manifest's providers run (Firebase, androidx.startup's WorkManager
     * initializer), and the push token Play services handed out earlier in Firebase's own store, from where
     * FirebaseInstanceId answers. Without Play services the token task fails (MISSING_INSTANCEID_SERVICE) and
     * AuthenticationFragment's `task.result` throws on the main thread. What these libraries keep in statics
     * (firebase-iid 20.0.1's store, WorkManager) for an earlier test's app is dropped first. With [runsWork]
     * false the process is not the app's main one, where WorkManager runs enqueued work at once.
     */
    fun phone(runsWork: Boolean = true) {
        FirebaseApp.getApps(app).forEach { it.delete() }
        FirebaseInstanceId::class.java.getDeclaredField("zzb").apply { isAccessible = true }.set(null, null)
        File(ContextCompat.getNoBackupFilesDir(app), "com.google.android.gms.appid-no-backup").createNewFile()
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|100000000000|*",
            "{\"token\":\"$FCM_TOKEN\",\"appVersion\":\"46\",\"timestamp\":${System.currentTimeMillis()}}").commit()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "de.teldetix.detouro.firebaseinitprovider")

        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        ShadowApplication.setProcessName(if (runsWork) app.packageName else app.packageName + ":other")
        app.applicationInfo.processName = app.packageName
        WorkManagerInitializer().create(app) // as the manifest's androidx.startup provider runs it once per process
    }

    /** The public order list, reached from the launcher after the tutorial. */
    fun publicList(): PublicKtaActivity {
        app.setShowTutorial(false)
        return next(launch()) as PublicKtaActivity
    }

    /** The login screen, opened from the public list's menu. */
    fun loginScreen(): AuthenticationActivity {
        val public = publicList()
        public.onOptionsItemSelected(RoboMenuItem(R.id.activity_public_kta_action_login))
        return next(public) as AuthenticationActivity
    }

    fun Activity.logIn(email: String, password: String) {
        type(R.id.emailEditText, email)
        type(R.id.passwordEditText, password)
        click(R.id.authenticationButton)
    }

    /** The terms screen after logging in with the seed account that must accept the privacy policy and 2 EULAs. */
    fun termsAfterLogin(auth: Activity): TermsAndConditionsActivity {
        auth.logIn("new@example.com", "secret2")
        waitFor { shadowOf(auth).peekNextStartedActivity() != null }
        return next(auth) as TermsAndConditionsActivity
    }
}
