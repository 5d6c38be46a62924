/*
 * Builds a Google Analytics tracker from a build-config XML resource id, or returns null when the
 * build defines none.
 */
package de.teldetix.detouro.util

import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import de.teldetix.detouro.BuildConfig

object AnalyticsTrackers {
    fun getDefaultTracker(context: Context): Tracker? = BuildConfig.GLOBAL_TRACKER_XML_RES_ID
        ?.let { GoogleAnalytics.getInstance(context).newTracker(it) }
}
