/*
 * Sends an analytics event with the given action through the application's tracker.
 */
package de.teldetix.detouro.util

import android.content.Context

import com.google.android.gms.analytics.HitBuilders

import de.teldetix.detouro.app.DeTouroApplication

object DeviceUtil {

  /**
   * The cast throws if the application is not a DeTouroApplication; a null tracker means nothing
   * is sent.
   */
  fun logEvent(context: Context, message: String) {
    (context.applicationContext as DeTouroApplication).defaultTracker?.send(
      HitBuilders.EventBuilder()
        .setAction(message)
        .build()
    )
  }
}
