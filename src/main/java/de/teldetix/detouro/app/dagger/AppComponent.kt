/*
 * Root singleton Dagger component built from AppModule and DbModule. Its two factory methods
 * create the public and account-bound API subcomponents, which can use the bindings these modules
 * provide.
 */
package de.teldetix.detouro.app.dagger

import dagger.Component

import de.teldetix.detouro.api.dagger.authrequiredapi.AuthRequiredApiComponent
import de.teldetix.detouro.api.dagger.authrequiredapi.AuthRequiredApiModule
import de.teldetix.detouro.api.dagger.publicapi.PublicApiComponent
import de.teldetix.detouro.api.dagger.publicapi.PublicApiModule
import de.teldetix.detouro.db.dagger.DbModule

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, DbModule::class])
interface AppComponent {

    fun plusAuthRequiredApiComponent(authRequiredApiModule: AuthRequiredApiModule): AuthRequiredApiComponent

    fun plusPublicApiComponent(publicApiModule: PublicApiModule): PublicApiComponent

}
