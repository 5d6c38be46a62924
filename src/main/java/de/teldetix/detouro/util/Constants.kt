/*
 * Fixed event label strings grouped under Tracking, and editing one changes the label that every
 * caller using it sends.
 */
package de.teldetix.detouro.util

object Constants {

    object Tracking {
        const val APPLIED_FILTER = "Filter applied"
        const val SETTINGS_OPENED = "Settings opened"
        const val REGISTER_SUCCESS = "Register Successful"
        const val LOG_IN_SUCCESS = "Log in Success"
        const val LOG_OUT_SUCCESS = "Log out Success"
        const val SETTINGS_ZIPCODE_OPENED = "Zipcode Settings opened"
    }
}
