/*
 * Provides one DeTouroDatabase per Dagger component, built on the application context under the
 * file name de-touro-database.
 */
package de.teldetix.detouro.db.dagger

import androidx.room.Room
import dagger.Module
import dagger.Provides
import de.teldetix.detouro.app.DeTouroApplication
import de.teldetix.detouro.db.DeTouroDatabase
import de.teldetix.detouro.db.MIGRATION_1_2
import javax.inject.Singleton

@Module()
class DbModule {

    @Provides
    @Singleton
    fun database(deTouroApplication: DeTouroApplication): DeTouroDatabase {
        // Only the 1 to 2 migration is registered; an older file at any other version has no
        // migration path, and Room fails to open it.
        return  Room.databaseBuilder(
            deTouroApplication,
            DeTouroDatabase::class.java,
            "de-touro-database"
        ).addMigrations(MIGRATION_1_2)
            .build()
    }
}
