/*
 * Fulfils the authentication screen's base URL selector hooks; both calls do nothing.
 */
package de.teldetix.detouro

class AuthenticationBaseUrlSelectorImpl(private val authenticationActivity: AuthenticationActivity)
    : AuthenticationActivity.AuthenticationBaseUrlSelector {

    override fun onCreate() {

    }

    override fun onDestroy() {

    }

}
