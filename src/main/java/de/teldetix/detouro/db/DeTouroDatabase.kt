/*
 * Room database holding six entity tables at schema version 2, with one DAO accessor per table
 * group that Room implements. The custom converters from the dto package apply to every entity and
 * DAO. They are imported under an alias because their class name clashes with Room's
 * TypeConverters annotation. Raising the version needs a matching Migration registered where the
 * database is built.
 */
package de.teldetix.detouro.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import de.teldetix.detouro.db.dto.AdditionalPaymentStatusChange
import de.teldetix.detouro.db.dto.Company
import de.teldetix.detouro.db.dto.Kta
import de.teldetix.detouro.db.dto.Right
import de.teldetix.detouro.db.dto.ScheduledRide
import de.teldetix.detouro.db.dto.Signature
import de.teldetix.detouro.db.dto.TypeConverters as RoomTypeConverters

@Database(
    entities = [
        Kta::class,
        Signature::class,
        ScheduledRide::class,
        Company::class,
        Right::class,
        AdditionalPaymentStatusChange::class],
    version = 2
)
@TypeConverters(RoomTypeConverters::class)
abstract class DeTouroDatabase : RoomDatabase() {

    abstract fun ktaDao(): KtaDao

    abstract fun signatureDao(): SignatureDao

    abstract fun scheduledRidesDao(): ScheduledRidesDao

    abstract fun rightsDao(): RightsDao

    abstract fun companyDao(): CompanyDao

    abstract fun additionalPaymentStatusChangeDao(): AdditionalPaymentStatusChangeDao
}
