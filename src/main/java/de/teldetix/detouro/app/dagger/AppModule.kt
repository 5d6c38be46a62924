/*
 * Dagger module that hands the single application instance given to its constructor to the graph
 * as a singleton.
 */
package de.teldetix.detouro.app.dagger

import dagger.Module
import dagger.Provides

import de.teldetix.detouro.app.DeTouroApplication

import javax.inject.Singleton

@Module
class AppModule(private val deTouroApplication: DeTouroApplication) {

    @Provides
    @Singleton
    fun provideDeTouroApplication(): DeTouroApplication {
        return deTouroApplication
    }
}
