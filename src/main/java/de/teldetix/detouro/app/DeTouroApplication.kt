/*
 * Builds the app-wide Dagger graph at startup, picks the API base URL from the build flavor, and
 * derives the public and account-bound API subcomponents from it. setBaseUrl has to run before
 * setAccount, because the account subcomponent is built from the stored baseUrl. Startup also sets
 * up analytics tracking and, on Android 8.0 and later, a notification channel. Activity lifecycle
 * callbacks keep start and stop counters to detect a return from the background and then ask the
 * activity to show the PIN screen. Screen rotation is exempted through bypassPin.
 */
package de.teldetix.detouro.app

import android.accounts.Account
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import androidx.multidex.MultiDexApplication

import com.google.android.gms.analytics.Tracker

import de.teldetix.detouro.BuildConfig
import de.teldetix.detouro.DeTouroActivity
import de.teldetix.detouro.PinActivity
import de.teldetix.detouro.R
import de.teldetix.detouro.SplashActivity
import de.teldetix.detouro.baseUrl
import de.teldetix.detouro.api.dagger.authrequiredapi.AuthRequiredApiComponent
import de.teldetix.detouro.api.dagger.authrequiredapi.AuthRequiredApiModule
import de.teldetix.detouro.api.dagger.publicapi.PublicApiComponent
import de.teldetix.detouro.api.dagger.publicapi.PublicApiModule
import de.teldetix.detouro.app.dagger.AppComponent
import de.teldetix.detouro.app.dagger.AppModule
import de.teldetix.detouro.app.dagger.DaggerAppComponent
import de.teldetix.detouro.util.AnalyticsTrackers
import de.teldetix.detouro.util.existsCurrentAccount
import de.teldetix.detouro.util.getCurrentAccount

class DeTouroApplication : MultiDexApplication() {
    private lateinit var appComponent: AppComponent

    lateinit var authRequiredApiComponent: AuthRequiredApiComponent
    lateinit var publicApiComponent: PublicApiComponent

    /**
     * These count every activity start and stop since launch. When started <= stopped, no activity
     * is visible, so the next start is treated as a return to the app.
     */
    private var started = 0
    private var stopped = 0

    /**
     * This is set on rotation so that the stop/start pair caused by recreating the activity does
     * not trigger the PIN. It is cleared on the next activity start.
     */
    var bypassPin = false

    var defaultTracker: Tracker? = null
        private set

    override fun onCreate() {
        super.onCreate()

        appComponent = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .build()

        // the build environment is fixed to "production"
        val baseUrl = when (BuildConfig.FLAVOR) {
            "qa" -> getString(R.string.qa_base_url)
            "demo" -> getString(R.string.demo_base_url)
            else -> getString(R.string.production_base_url)
        }
        setBaseUrl(baseUrl)

        if (existsCurrentAccount()) {
            // The !! relies on existsCurrentAccount() having just confirmed that an account
            // exists.
            setAccount(getCurrentAccount()!!)
        }

        // obtain the shared Tracker instance.
        defaultTracker = AnalyticsTrackers.getDefaultTracker(this)
        // Both tracker calls are skipped if no tracker was returned.
        defaultTracker?.enableAutoActivityTracking(true)
        defaultTracker?.enableExceptionReporting(true)


        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                // With one activity open, started=1 and stopped=0. Backgrounding makes stopped=1,
                // so the next start sees 1 <= 1 and shows the PIN. Going from activity A to B
                // starts B (started=2) before A stops, so no PIN appears. Every activity other
                // than PinActivity and SplashActivity must extend DeTouroActivity for this cast to
                // succeed.
                if (started <= stopped && !bypassPin && existsCurrentAccount() && activity !is PinActivity && activity !is SplashActivity) {
                    (activity as DeTouroActivity).showPin()
                }
                bypassPin = false
                started += 1
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                stopped += 1
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a rotation while an activity is visible sets the bypass. Without it, the stop and
        // restart caused by recreating the activity would look like a return from the background.
        if (started > stopped && (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            bypassPin = true
        }
    }

    fun setBaseUrl(baseUrl: String) {
        // Each call replaces publicApiComponent. The existing authRequiredApiComponent keeps the
        // URL it was built with until setAccount runs again.
        this.baseUrl = baseUrl
        publicApiComponent = appComponent.plusPublicApiComponent(PublicApiModule(baseUrl))
    }

    fun setAccount(account: Account) {
        // Calling this again replaces the previous account-bound component with one for the new
        // account.
        authRequiredApiComponent = appComponent.plusAuthRequiredApiComponent(AuthRequiredApiModule(account, baseUrl))
    }

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "De-Touro"
    }
}
