/*
 * Dagger subcomponent for screens usable before login. Its three inject methods fill their targets
 * from PublicApiModule, whose scoped client, Retrofit and DeTouroApi are shared within one
 * component instance.
 */
package de.teldetix.detouro.api.dagger.publicapi

import dagger.Subcomponent

import de.teldetix.detouro.authentication.AuthenticationFragment
import de.teldetix.detouro.authentication.SignUpFragment
import de.teldetix.detouro.kta.PublicKtaViewModel

/**
 * [Subcomponent] für die Anwendungsteile, die keinen vorherigen Login benötigen
 */
@Subcomponent(modules = [PublicApiModule::class])
@PublicApiScope
interface PublicApiComponent {
    fun inject(authenticationFragment: AuthenticationFragment)
    fun inject(signUpFragment: SignUpFragment)
    fun inject(publicKtaViewModel: PublicKtaViewModel)
}
