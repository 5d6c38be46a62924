/*
 * Upgrades the database from schema version 1 to 2. It adds the nullable publishDate column to Kta
 * and creates the AdditionalPaymentStatusChange, ScheduledRide, Company and Right tables with
 * their indexes. After migrating, Room checks the tables against the schema it generates from the
 * entity classes. Every column name, type, nullability, key and index here must therefore match
 * the entities exactly, or opening the database fails. Each child table is created after the table
 * its foreign key points to.
 */
package de.teldetix.detouro.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Registered with the database builder; Room runs it when code at version 2 opens a version 1
 * file.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    // The statements run in the order written, and a failing statement aborts the upgrade.
    override fun migrate(database: SupportSQLiteDatabase) {

        //Kta
        database.execSQL("ALTER TABLE `Kta` ADD COLUMN `publishDate` INTEGER")

        //AdditionalPaymentStatusChange
        database.execSQL("CREATE TABLE `AdditionalPaymentStatusChange` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`ktaId` INTEGER, " +
                "`date` INTEGER, " +
                "`oldStatus` TEXT, " +
                "`newStatus` TEXT, " +
                "FOREIGN KEY(`ktaId`) REFERENCES `Kta`(`id`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The name follows Room's index_<table>_<column> pattern that Index("ktaId") on the entity
        // produces, so Room's schema check finds it.
        database.execSQL("CREATE INDEX " +
                "`index_AdditionalPaymentStatusChange_ktaId` " +
                "ON `AdditionalPaymentStatusChange` (`ktaId`)")

        //ScheduledRide
        database.execSQL("CREATE TABLE `ScheduledRide` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`serverId` INTEGER, " +
                "`ktaServerId` INTEGER, " +
                "`ktaNumber` TEXT, " +
                "`insurantFamilyName` TEXT, " +
                "`insurantGivenName` TEXT, " +
                "`insurantPhone` TEXT, " +
                "`costBearer` TEXT, " +
                "`originName` TEXT, " +
                "`originStreet` TEXT, " +
                "`originZip` TEXT, " +
                "`originCity` TEXT, " +
                "`destinationName` TEXT, " +
                "`destinationStreet` TEXT, " +
                "`destinationZip` TEXT, " +
                "`destinationCity` TEXT, " +
                "`distance` REAL, " +
                "`direction` TEXT, " +
                "`rideDate` INTEGER, " +
                "`numberPlate` TEXT, " +
                "`transportVehicle` TEXT, " +
                "`transportInterval` INTEGER, " +
                "`transportIntervalUnit` TEXT, " +
                "`transportFixDays` TEXT, " +
                "`transportComment` TEXT, " +
                "`medicalEquipment` TEXT, " +
                "`waitingPeriod` TEXT, " +
                "`waitingPeriodHours` INTEGER, " +
                "`waitingPeriodMinutes` INTEGER, " +
                "`waitingPeriodComment` TEXT, " +
                "`signDate` INTEGER, " +
                "`signatureImagePath` TEXT, " +
                "`synced` INTEGER )")

        //Company
        database.execSQL("CREATE TABLE `Company` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`user` TEXT, " +
                "`serverId` INTEGER, " +
                "`email` TEXT, " +
                "`gender` TEXT, " +
                "`givenName` TEXT, " +
                "`familyName` TEXT, " +
                "`companyName` TEXT, " +
                "`ik` TEXT, " +
                "`street` TEXT, " +
                "`houseNumber` TEXT, " +
                "`zip` TEXT, " +
                "`city` TEXT, " +
                "`tradeRegister` TEXT, " +
                "`ustId` TEXT, " +
                "`taxNumber` TEXT, " +
                "`telephone` TEXT, " +
                "`mobilephone` TEXT, " +
                "`fax` TEXT, " +
                "`bankAccountHolder` TEXT, " +
                "`iban` TEXT, " +
                "`bic` TEXT, " +
                "`creditInstitution` TEXT, " +
                "`targetZip` TEXT, " +
                "`targetRadius` INTEGER, " +
                "`costBearerFilter` TEXT, " +
                "`billingInterval` TEXT )")

        //Right
        database.execSQL("CREATE TABLE `Right` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`companyId` INTEGER, " +
                "`action` TEXT, " +
                "FOREIGN KEY(`companyId`) REFERENCES `Company`(`id`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )")

        // The same naming pattern applies to the companyId index. Right is quoted throughout
        // because RIGHT is an SQL keyword.
        database.execSQL("CREATE INDEX " +
                "`index_Right_companyId` ON " +
                "`Right` (`companyId`)")
    }
}
