package de.teldetix.detouro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers

import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.provider.FirebaseInitProvider

import de.teldetix.detouro.app.DeTouroApplication
import de.teldetix.detouro.util.getCurrentAccount
import de.teldetix.detouro.util.setCurrentAccountName
import de.teldetix.detouro.util.setPin
import de.teldetix.detouro.util.setShowTutorial

import com.google.gson.JsonParser

import java.io.File
import java.nio.file.Paths
import java.util.concurrent.ThreadPoolExecutor

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication

import standin.Backend

const val PUSH_TOKEN = "push-token-1"

/** Runs the app under Robolectric against the backend stand-in, and drives it as a user would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: Backend
    val app: DeTouroApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        backend = Backend.start(8484, Paths.get(System.getProperty("seed", "stubs/backend/seed.json")))
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * A phone with Play services as the app meets it at process start, which Robolectric leaves out: the process
     * named as the package, the manifest's providers run (Firebase, androidx.startup's WorkManager initializer), and
     * the push token Play services handed out earlier in Firebase's own store, from where FirebaseInstanceId answers.
     * Without Play services the token task fails (MISSING_INSTANCEID_SERVICE) and the app's listeners' `task.result`
     * throws on the main thread. With [runsWork] false the process is not the app's main one, where WorkManager runs
     * enqueued work at once.
     */
    fun startProcess(runsWork: Boolean = true) {
        stopProcess()
        File(ContextCompat.getNoBackupFilesDir(app), "com.google.android.gms.appid-no-backup").createNewFile()
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|100000000000|*",
            "{\"token\":\"$PUSH_TOKEN\",\"appVersion\":\"46\",\"timestamp\":${System.currentTimeMillis()}}").commit()
        ShadowApplication.setProcessName(if (runsWork) app.packageName else app.packageName + ":other")
        app.applicationInfo.processName = app.packageName
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "de.teldetix.detouro.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.teldetix.detouro.androidx-startup")
    }

    /**
     * Under Robolectric a test is no new process: what Firebase and WorkManager keep in statics stays for the next
     * test. A token task still on Firebase's executors ends here first, with its listener, not in the next test.
     */
    @After
    fun stopProcess() {
        FirebaseApp.getApps(app).forEach { firebase ->
            val executors = FirebaseInstanceId::class.java.declaredFields.filter { it.type == java.util.concurrent.Executor::class.java }
                .map { it.apply { isAccessible = true }.get(FirebaseInstanceId.getInstance(firebase)) as ThreadPoolExecutor }
            waitFor { executors.all { it.activeCount == 0 && it.queue.isEmpty() } }
            shadowOf(Looper.getMainLooper()).idle()
            firebase.delete()
        }
        listOf(FirebaseInstanceId::class.java to "zzb", AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDelegatedInstance",
            WorkManagerImpl::class.java to "sDefaultInstance", Trackers::class.java to "sInstance")
            .forEach { (type, field) -> type.getDeclaredField(field).apply { isAccessible = true }.set(null, null) }
    }

    /**
     * Arranges what a finished login and PIN creation leave behind (the login screen itself is LoginTest's):
     * a token from the stand-in, the account as AuthenticationFragment stores it, the PIN.
     */
    fun loggedIn(email: String = "user@example.com", password: String = "secret1", pin: String = "1234") {
        val body = RequestBody.create(MediaType.parse("application/json"), "{\"Email\":\"$email\",\"Password\":\"$password\"}")
        val response = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "account/auth").post(body).build()).execute()
        val json = response.body()!!.string()
        val authResponse = JsonParser().parse(json).asJsonObject
        app.addAccount(email, password, authResponse["Token"].asString, authResponse["Account"].toString())
        app.setCurrentAccountName(email)
        app.setAccount(app.getCurrentAccount())
        app.setPin(pin)
        app.setShowTutorial(false)
    }

    /** Runs the main looper and waits for background work until [condition] holds. */
    fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
            Thread.sleep(20)
        }
    }

    /** Starts the manifest's launcher activity from its launch intent. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Starts the activity that [from] asked to start, or null. */
    fun next(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let { start(it) }

    /** Hands the result of [child] back to [parent], which had started it for a result. */
    fun returnResult(parent: Activity, child: Activity) {
        val started = shadowOf(parent).nextStartedActivityForResult
        val shadowChild = shadowOf(child)
        shadowOf(parent).receiveResult(started.intent, shadowChild.resultCode, shadowChild.resultIntent)
    }

    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    fun Activity.click(id: Int) {
        view<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun Activity.type(id: Int, text: String) {
        view<EditText>(id).setText(text)
    }

    fun Activity.dialog(): DialogFragment? =
        (this as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    /** The texts of all visible text views below [view]. */
    fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun Activity.texts(): List<String> = visibleTexts(window.decorView)
}
