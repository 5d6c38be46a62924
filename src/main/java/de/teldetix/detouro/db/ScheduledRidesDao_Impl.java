/*
 * Stores and reads ScheduledRide rows in a Room database. Every write method runs inside its own
 * transaction on the shared RoomDatabase. Every full-row read turns each cursor row back into a
 * ScheduledRide using the same column-by-column mapping. The constructor prepares three entity
 * adapters (insert, delete, update) and two reusable update statements keyed by serverId, so the
 * write methods only pick one, bind values and commit. Dates, the Direction, TransportVehicle,
 * TransportIntervalUnit, MedicalEquipment and WaitingPeriod fields, and the Boolean synced flag
 * pass through shared converters that are reversed on read. Reads return a plain list, a paged
 * DataSource.Factory, a LiveData for one serverId, or a bare id.
 */
package de.teldetix.detouro.db;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.teldetix.detouro.db.dto.Direction;
import de.teldetix.detouro.db.dto.Kta;
import de.teldetix.detouro.db.dto.MedicalEquipment;
import de.teldetix.detouro.db.dto.ScheduledRide;
import de.teldetix.detouro.db.dto.TransportIntervalUnit;
import de.teldetix.detouro.db.dto.TransportVehicle;
import de.teldetix.detouro.db.dto.TypeConverters;
import de.teldetix.detouro.db.dto.WaitingPeriod;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * All fields are final and built once per instance, so every call reuses the same adapters,
 * prepared statements and converter objects against the one database passed to the constructor.
 */
public final class ScheduledRidesDao_Impl implements ScheduledRidesDao {
    /**
     * The database that runs every adapter, statement and query here. Its beginTransaction,
     * setTransactionSuccessful and endTransaction calls bracket each write method.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT SQL and the entity-to-statement binding. Both insert overloads share it, so
     * a change to the column list affects single and batch inserts alike.
     */
    private final EntityInsertionAdapter __insertionAdapterOfScheduledRide;

    /**
     * Converts the direction, transport vehicle, interval unit, medical equipment and waiting
     * period values to strings on write and back on read. The same instance serves both
     * directions, so a string written by one of its toString methods is later fed to the matching
     * stringTo method.
     */
    private final TypeConverters __typeConverters = new TypeConverters();

    /**
     * Used only for the two Date columns, rideDate and signDate, through dateToTimestamp and
     * timestampToDate. updateSignature goes through this same instance, so its signDate is encoded
     * the same way as the adapters encode it.
     */
    private final Kta.TypeConverters __ktaTypeConverters = new Kta.TypeConverters();

    /**
     * Deletes by id alone. Every other field of the ride passed in is ignored by this adapter.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfScheduledRide;

    /**
     * Rewrites all 33 columns of the row whose id matches the ride's id. Nothing here compares old
     * and new values, so unchanged fields are written again too.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfScheduledRide;

    /**
     * Reused statement behind updateSignature. It is acquired and released per call rather than
     * compiled each time.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSignature;

    /**
     * Reused statement behind setSignatureSynced, handled the same way as the one above.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetSignatureSynced;

    /**
     * Only builds the SQL holders and their bindings. No SQL runs here; each createQuery text is
     * asked for when its adapter or statement is first used, so a wrong column name would only
     * surface on the first matching write.
     */
    public ScheduledRidesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfScheduledRide = new EntityInsertionAdapter<ScheduledRide>(__db) {
            public String createQuery() {
                // Position n in the column list receives the value bound at index n, and there are
                // exactly 33 placeholders. Adding a column therefore means editing the list, the
                // placeholder count and every later bind index together. OR ABORT makes a
                // constraint conflict, such as a duplicate id, fail the statement with an
                // exception instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `ScheduledRide`(`id`,`serverId`,`ktaServerId`,`ktaNumber`,`insurantFamilyName`,`insurantGivenName`,`insurantPhone`,`costBearer`,`originName`,`originStreet`,`originZip`,`originCity`,`destinationName`,`destinationStreet`,`destinationZip`,`destinationCity`,`distance`,`direction`,`rideDate`,`numberPlate`,`transportVehicle`,`transportInterval`,`transportIntervalUnit`,`transportFixDays`,`transportComment`,`medicalEquipment`,`waitingPeriod`,`waitingPeriodHours`,`waitingPeriodMinutes`,`waitingPeriodComment`,`signDate`,`signatureImagePath`,`synced`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds every one of the 33 indexes on each call, either with a value or explicitly
            // with NULL. When a list is inserted the statement is reused from row to row, so an
            // index left unbound could keep the previous row's value.
            public void bind(SupportSQLiteStatement stmt, ScheduledRide value) {
                // A null id is bound as NULL, and the table's own definition of the id column
                // decides what is stored. A non-null id is written as given, so inserting a ride
                // whose id already exists hits the OR ABORT conflict.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // The boxed Long and Integer fields are tested for null because bindLong takes a
                // primitive. Unboxing a null getter result would throw a NullPointerException
                // before anything is bound.
                if (value.getServerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getServerId());
                }
                if (value.getKtaServerId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getKtaServerId());
                }
                // Text fields take the null branch because bindString on the framework statement
                // rejects a null argument. NULL is bound explicitly instead.
                if (value.getKtaNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getKtaNumber());
                }
                if (value.getInsurantFamilyName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getInsurantFamilyName());
                }
                if (value.getInsurantGivenName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInsurantGivenName());
                }
                if (value.getInsurantPhone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getInsurantPhone());
                }
                if (value.getCostBearer() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCostBearer());
                }
                if (value.getOriginName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOriginName());
                }
                if (value.getOriginStreet() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOriginStreet());
                }
                if (value.getOriginZip() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getOriginZip());
                }
                if (value.getOriginCity() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getOriginCity());
                }
                if (value.getDestinationName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDestinationName());
                }
                if (value.getDestinationStreet() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDestinationStreet());
                }
                if (value.getDestinationZip() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDestinationZip());
                }
                if (value.getDestinationCity() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDestinationCity());
                }
                // Distance is the only field bound with bindDouble. A value such as 12.5 is stored
                // as a floating-point number and comes back unchanged through getDouble on read.
                if (value.getDistance() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindDouble(17, value.getDistance());
                }
                final String _tmp;
                // The null test is made on the converter's result, not on the field. Whatever
                // directionToString returns for a null or non-null direction decides whether NULL
                // or text is stored.
                _tmp = __typeConverters.directionToString(value.getDirection());
                if (_tmp == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp);
                }
                final Long _tmp_1;
                // rideDate is stored as the Long that dateToTimestamp produces. Reads reverse it
                // with timestampToDate, so both sides must keep using this converter pair for
                // stored dates to stay readable.
                _tmp_1 = __ktaTypeConverters.dateToTimestamp(value.getRideDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_1);
                }
                if (value.getNumberPlate() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getNumberPlate());
                }
                final String _tmp_2;
                _tmp_2 = __typeConverters.transportVehicleToString(value.getTransportVehicle());
                if (_tmp_2 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_2);
                }
                // The interval count is stored as an integer next to its unit at index 23. The
                // number and its unit are kept in separate columns and never combined here.
                if (value.getTransportInterval() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getTransportInterval());
                }
                final String _tmp_3;
                // The interval unit goes through its converter as text. A null result leaves the
                // unit NULL even when the interval count at index 22 is set.
                _tmp_3 = __typeConverters.transportIntervalUnitToString(value.getTransportIntervalUnit());
                if (_tmp_3 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_3);
                }
                // Fixed days are stored as the raw string from the ride, with no conversion or
                // validation in this class.
                if (value.getTransportFixDays() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getTransportFixDays());
                }
                if (value.getTransportComment() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getTransportComment());
                }
                final String _tmp_4;
                // Medical equipment is stored as whatever single string medicalEquipmentToString
                // returns for the field value.
                _tmp_4 = __typeConverters.medicalEquipmentToString(value.getMedicalEquipment());
                if (_tmp_4 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_4);
                }
                final String _tmp_5;
                _tmp_5 = __typeConverters.waitingPeriodToString(value.getWaitingPeriod());
                if (_tmp_5 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_5);
                }
                // Hours and minutes go to two separate integer columns. For example, hours 1 and
                // minutes 30 bind 1 at index 28 and 30 at index 29, and minutes 90 would be stored
                // as 90 with no normalising.
                if (value.getWaitingPeriodHours() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, value.getWaitingPeriodHours());
                }
                if (value.getWaitingPeriodMinutes() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, value.getWaitingPeriodMinutes());
                }
                if (value.getWaitingPeriodComment() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getWaitingPeriodComment());
                }
                // signDate uses the same Kta converter as rideDate. updateSignature later writes
                // this same column through the same converter, so both paths store identical
                // encodings.
                final Long _tmp_6;
                _tmp_6 = __ktaTypeConverters.dateToTimestamp(value.getSignDate());
                if (_tmp_6 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, _tmp_6);
                }
                // The signature image path is stored as plain text. updateSignature can later
                // overwrite it for every row that shares this ride's serverId.
                if (value.getSignatureImagePath() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getSignatureImagePath());
                }
                final Integer _tmp_7;
                // synced has three states. true binds 1, false binds 0 and null binds NULL, so a
                // ride whose flag was never set keeps NULL rather than false.
                _tmp_7 = value.getSynced() == null ? null : (value.getSynced() ? 1 : 0);
                if (_tmp_7 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, _tmp_7);
                }
            }
        };
        // Deletes match on id only. A ride whose id is null binds NULL, and because id = NULL is
        // never true in SQL, no row is deleted for it.
        this.__deletionAdapterOfScheduledRide = new EntityDeletionOrUpdateAdapter<ScheduledRide>(__db) {
            public String createQuery() {
                return "DELETE FROM `ScheduledRide` WHERE `id` = ?";
            }

            // Only index 1 is bound, so a ride object needs nothing but a correct id to be
            // deleted.
            public void bind(SupportSQLiteStatement stmt, ScheduledRide value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        // Sets every column, id included, to the ride's values, and index 34 repeats the id for
        // the WHERE clause. A ride with a null id matches no row and changes nothing. Because all
        // columns are rewritten, passing a ride loaded before a later change to the same row
        // replaces that change with the older values.
        this.__updateAdapterOfScheduledRide = new EntityDeletionOrUpdateAdapter<ScheduledRide>(__db) {
            public String createQuery() {
                return "UPDATE OR ABORT `ScheduledRide` SET `id` = ?,`serverId` = ?,`ktaServerId` = ?,`ktaNumber` = ?,`insurantFamilyName` = ?,`insurantGivenName` = ?,`insurantPhone` = ?,`costBearer` = ?,`originName` = ?,`originStreet` = ?,`originZip` = ?,`originCity` = ?,`destinationName` = ?,`destinationStreet` = ?,`destinationZip` = ?,`destinationCity` = ?,`distance` = ?,`direction` = ?,`rideDate` = ?,`numberPlate` = ?,`transportVehicle` = ?,`transportInterval` = ?,`transportIntervalUnit` = ?,`transportFixDays` = ?,`transportComment` = ?,`medicalEquipment` = ?,`waitingPeriod` = ?,`waitingPeriodHours` = ?,`waitingPeriodMinutes` = ?,`waitingPeriodComment` = ?,`signDate` = ?,`signatureImagePath` = ?,`synced` = ? WHERE `id` = ?";
            }

            // Indexes 1 to 33 follow the same order and conversions as the insert binding, so any
            // column change must be made in both places. Only index 34 is extra.
            public void bind(SupportSQLiteStatement stmt, ScheduledRide value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getServerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getServerId());
                }
                if (value.getKtaServerId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getKtaServerId());
                }
                if (value.getKtaNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getKtaNumber());
                }
                if (value.getInsurantFamilyName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getInsurantFamilyName());
                }
                if (value.getInsurantGivenName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInsurantGivenName());
                }
                if (value.getInsurantPhone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getInsurantPhone());
                }
                if (value.getCostBearer() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCostBearer());
                }
                if (value.getOriginName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOriginName());
                }
                if (value.getOriginStreet() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOriginStreet());
                }
                if (value.getOriginZip() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getOriginZip());
                }
                if (value.getOriginCity() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getOriginCity());
                }
                if (value.getDestinationName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDestinationName());
                }
                if (value.getDestinationStreet() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDestinationStreet());
                }
                if (value.getDestinationZip() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDestinationZip());
                }
                if (value.getDestinationCity() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDestinationCity());
                }
                if (value.getDistance() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindDouble(17, value.getDistance());
                }
                final String _tmp;
                // Converters run on every update even if only one field changed, because this
                // adapter always rewrites all columns.
                _tmp = __typeConverters.directionToString(value.getDirection());
                if (_tmp == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = __ktaTypeConverters.dateToTimestamp(value.getRideDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_1);
                }
                if (value.getNumberPlate() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getNumberPlate());
                }
                final String _tmp_2;
                _tmp_2 = __typeConverters.transportVehicleToString(value.getTransportVehicle());
                if (_tmp_2 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_2);
                }
                if (value.getTransportInterval() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getTransportInterval());
                }
                final String _tmp_3;
                _tmp_3 = __typeConverters.transportIntervalUnitToString(value.getTransportIntervalUnit());
                if (_tmp_3 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_3);
                }
                if (value.getTransportFixDays() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getTransportFixDays());
                }
                if (value.getTransportComment() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getTransportComment());
                }
                final String _tmp_4;
                _tmp_4 = __typeConverters.medicalEquipmentToString(value.getMedicalEquipment());
                if (_tmp_4 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_4);
                }
                final String _tmp_5;
                _tmp_5 = __typeConverters.waitingPeriodToString(value.getWaitingPeriod());
                if (_tmp_5 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_5);
                }
                if (value.getWaitingPeriodHours() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, value.getWaitingPeriodHours());
                }
                if (value.getWaitingPeriodMinutes() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, value.getWaitingPeriodMinutes());
                }
                if (value.getWaitingPeriodComment() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getWaitingPeriodComment());
                }
                final Long _tmp_6;
                // This rewrites signDate from the ride object. An update carrying an older date
                // replaces a signature date set earlier through updateSignature.
                _tmp_6 = __ktaTypeConverters.dateToTimestamp(value.getSignDate());
                if (_tmp_6 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, _tmp_6);
                }
                if (value.getSignatureImagePath() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getSignatureImagePath());
                }
                final Integer _tmp_7;
                // Uses the same 1/0/NULL mapping as insert. An update whose ride has synced false
                // therefore sets the row back to 0 even after setSignatureSynced wrote 1.
                _tmp_7 = value.getSynced() == null ? null : (value.getSynced() ? 1 : 0);
                if (_tmp_7 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, _tmp_7);
                }
                // The WHERE id comes from the same getter as index 1. SET id and WHERE id always
                // get the same value, so this update cannot move a row to a different id.
                if (value.getId() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, value.getId());
                }
            }
        };
        // Matches on serverId, not id, so every row that shares that serverId is changed. It also
        // writes synced = 0 in the same statement, so a new signature always leaves the flag at 0.
        this.__preparedStmtOfUpdateSignature = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "UPDATE ScheduledRide SET signDate = ?, signatureImagePath = ?, synced = 0 WHERE serverId = ?";
                return _query;
            }
        };
        // Sets synced to 1 for every row with the given serverId. updateSignature writes 0, so
        // this must run after it for the flag to end at 1; run before it, the 1 is overwritten.
        this.__preparedStmtOfSetSignatureSynced = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "UPDATE ScheduledRide SET synced = 1 WHERE serverId = ?";
                return _query;
            }
        };
    }

    /**
     * Wraps the single insert in a transaction. When the database is not already inside one, the
     * insert commits on its own.
     */
    @Override
    public void insert(ScheduledRide ride) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfScheduledRide.insert(ride);
            // Reached only if insert returned normally. endTransaction in finally then commits,
            // while any exception skips this line and endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction. A conflict on the third of five rides throws and
     * also undoes the first two; an empty list commits without writing anything.
     */
    @Override
    public void insert(List<ScheduledRide> scheduledRides) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfScheduledRide.insert(scheduledRides);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes each ride by its id inside one transaction. Rides with no matching row are passed
     * over without error, and an exception undoes the deletes already done in this call.
     */
    @Override
    public void delete(List<ScheduledRide> scheduledRides) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfScheduledRide.handleMultiple(scheduledRides);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates by id inside a transaction. If no row has the ride's id, zero rows change and no
     * error is raised, so this method never creates a row.
     */
    @Override
    public void update(ScheduledRide scheduledRide) {
        __db.beginTransaction();
        try {
            __updateAdapterOfScheduledRide.handle(scheduledRide);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All rides are updated in one transaction, so an exception on any of them undoes the whole
     * batch. Rides without a matching id are skipped without error.
     */
    @Override
    public void update(List<ScheduledRide> scheduledRides) {
        __db.beginTransaction();
        try {
            __updateAdapterOfScheduledRide.handleMultiple(scheduledRides);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The statement is acquired before the transaction and released in finally after
     * endTransaction. The shared statement is handed back even when binding or execution throws,
     * and it stays out of the pool for the whole transaction.
     */
    @Override
    public void updateSignature(long serverId, Date signDate, String signatureImagePath) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSignature.acquire();
        __db.beginTransaction();
        try {
            // Bind positions follow the SQL text: 1 is signDate, 2 is signatureImagePath and 3 is
            // the serverId in the WHERE clause. synced needs no binding because the SQL sets it to
            // the literal 0.
            int _argIndex = 1;
            final Long _tmp;
            // signDate passes through the same Kta converter the adapters use. If the converter
            // returns null, the column is set to NULL rather than left unchanged.
            _tmp = __ktaTypeConverters.dateToTimestamp(signDate);
            if (_tmp == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _tmp);
            }
            _argIndex = 2;
            // A null path clears the stored path to NULL rather than keeping the previous one.
            if (signatureImagePath == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, signatureImagePath);
            }
            _argIndex = 3;
            // serverId is a primitive long and can never be NULL, so the WHERE clause always
            // compares against a concrete number.
            _stmt.bindLong(_argIndex, serverId);
            // The number of changed rows returned here is not used. A serverId that matches no
            // ride changes nothing and raises no error, so callers get no signal that nothing
            // matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSignature.release(_stmt);
        }
    }

    /**
     * Changes only synced. signDate and the image path stay as updateSignature or the adapters
     * left them.
     */
    @Override
    public void setSignatureSynced(long serverId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSignatureSynced.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // The only placeholder is the serverId. Every row carrying it is marked, and if none
            // does, the call completes without effect.
            _stmt.bindLong(_argIndex, serverId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetSignatureSynced.release(_stmt);
        }
    }

    /**
     * Runs on the calling thread without a transaction and returns every row in the table. With no
     * ORDER BY the order is whatever SQLite yields, and an empty table gives an empty list, never
     * null.
     */
    @Override
    public List<ScheduledRide> getScheduledRides() {
        final String _sql = "SELECT * FROM ScheduledRide";
        // The SQL has no placeholders, so the argument count is 0. The query object goes back to
        // Room's pool through release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if a column is missing, so a renamed or dropped
            // column fails here before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
            final int _cursorIndexOfKtaServerId = _cursor.getColumnIndexOrThrow("ktaServerId");
            final int _cursorIndexOfKtaNumber = _cursor.getColumnIndexOrThrow("ktaNumber");
            final int _cursorIndexOfInsurantFamilyName = _cursor.getColumnIndexOrThrow("insurantFamilyName");
            final int _cursorIndexOfInsurantGivenName = _cursor.getColumnIndexOrThrow("insurantGivenName");
            final int _cursorIndexOfInsurantPhone = _cursor.getColumnIndexOrThrow("insurantPhone");
            final int _cursorIndexOfCostBearer = _cursor.getColumnIndexOrThrow("costBearer");
            final int _cursorIndexOfOriginName = _cursor.getColumnIndexOrThrow("originName");
            final int _cursorIndexOfOriginStreet = _cursor.getColumnIndexOrThrow("originStreet");
            final int _cursorIndexOfOriginZip = _cursor.getColumnIndexOrThrow("originZip");
            final int _cursorIndexOfOriginCity = _cursor.getColumnIndexOrThrow("originCity");
            final int _cursorIndexOfDestinationName = _cursor.getColumnIndexOrThrow("destinationName");
            final int _cursorIndexOfDestinationStreet = _cursor.getColumnIndexOrThrow("destinationStreet");
            final int _cursorIndexOfDestinationZip = _cursor.getColumnIndexOrThrow("destinationZip");
            final int _cursorIndexOfDestinationCity = _cursor.getColumnIndexOrThrow("destinationCity");
            final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            final int _cursorIndexOfDirection = _cursor.getColumnIndexOrThrow("direction");
            final int _cursorIndexOfRideDate = _cursor.getColumnIndexOrThrow("rideDate");
            final int _cursorIndexOfNumberPlate = _cursor.getColumnIndexOrThrow("numberPlate");
            final int _cursorIndexOfTransportVehicle = _cursor.getColumnIndexOrThrow("transportVehicle");
            final int _cursorIndexOfTransportInterval = _cursor.getColumnIndexOrThrow("transportInterval");
            final int _cursorIndexOfTransportIntervalUnit = _cursor.getColumnIndexOrThrow("transportIntervalUnit");
            final int _cursorIndexOfTransportFixDays = _cursor.getColumnIndexOrThrow("transportFixDays");
            final int _cursorIndexOfTransportComment = _cursor.getColumnIndexOrThrow("transportComment");
            final int _cursorIndexOfMedicalEquipment = _cursor.getColumnIndexOrThrow("medicalEquipment");
            final int _cursorIndexOfWaitingPeriod = _cursor.getColumnIndexOrThrow("waitingPeriod");
            final int _cursorIndexOfWaitingPeriodHours = _cursor.getColumnIndexOrThrow("waitingPeriodHours");
            final int _cursorIndexOfWaitingPeriodMinutes = _cursor.getColumnIndexOrThrow("waitingPeriodMinutes");
            final int _cursorIndexOfWaitingPeriodComment = _cursor.getColumnIndexOrThrow("waitingPeriodComment");
            final int _cursorIndexOfSignDate = _cursor.getColumnIndexOrThrow("signDate");
            final int _cursorIndexOfSignatureImagePath = _cursor.getColumnIndexOrThrow("signatureImagePath");
            final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("synced");
            // Sized from the cursor's row count, so the list does not need to grow while it is
            // filled.
            final List<ScheduledRide> _result = new ArrayList<ScheduledRide>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once. With
            // zero rows the loop ends immediately.
            while (_cursor.moveToNext()) {
                final ScheduledRide _item;
                final Long _tmpId;
                // Numeric columns are tested with isNull first because getLong, getInt and
                // getDouble return primitives and cannot report NULL. Without the test a NULL id
                // would come back as a number rather than null.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpServerId;
                if (_cursor.isNull(_cursorIndexOfServerId)) {
                    _tmpServerId = null;
                } else {
                    _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                }
                final Long _tmpKtaServerId;
                if (_cursor.isNull(_cursorIndexOfKtaServerId)) {
                    _tmpKtaServerId = null;
                } else {
                    _tmpKtaServerId = _cursor.getLong(_cursorIndexOfKtaServerId);
                }
                final String _tmpKtaNumber;
                // Text columns need no isNull test. getString gives null for a NULL column, and
                // that null goes straight into the ride.
                _tmpKtaNumber = _cursor.getString(_cursorIndexOfKtaNumber);
                final String _tmpInsurantFamilyName;
                _tmpInsurantFamilyName = _cursor.getString(_cursorIndexOfInsurantFamilyName);
                final String _tmpInsurantGivenName;
                _tmpInsurantGivenName = _cursor.getString(_cursorIndexOfInsurantGivenName);
                final String _tmpInsurantPhone;
                _tmpInsurantPhone = _cursor.getString(_cursorIndexOfInsurantPhone);
                final String _tmpCostBearer;
                _tmpCostBearer = _cursor.getString(_cursorIndexOfCostBearer);
                final String _tmpOriginName;
                _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
                final String _tmpOriginStreet;
                _tmpOriginStreet = _cursor.getString(_cursorIndexOfOriginStreet);
                final String _tmpOriginZip;
                _tmpOriginZip = _cursor.getString(_cursorIndexOfOriginZip);
                final String _tmpOriginCity;
                _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
                final String _tmpDestinationName;
                _tmpDestinationName = _cursor.getString(_cursorIndexOfDestinationName);
                final String _tmpDestinationStreet;
                _tmpDestinationStreet = _cursor.getString(_cursorIndexOfDestinationStreet);
                final String _tmpDestinationZip;
                _tmpDestinationZip = _cursor.getString(_cursorIndexOfDestinationZip);
                final String _tmpDestinationCity;
                _tmpDestinationCity = _cursor.getString(_cursorIndexOfDestinationCity);
                final Double _tmpDistance;
                // Distance follows the same isNull rule. A stored NULL becomes a null Double
                // rather than 0.0.
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                    _tmpDistance = null;
                } else {
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                }
                final Direction _tmpDirection;
                final String _tmp;
                // The raw string, possibly null, is handed to the converter as is. How a null or
                // unrecognised string maps back is decided entirely by stringToDirection.
                _tmp = _cursor.getString(_cursorIndexOfDirection);
                _tmpDirection = __typeConverters.stringToDirection(_tmp);
                final Date _tmpRideDate;
                final Long _tmp_1;
                // The Long is read only when the column is non-NULL, then timestampToDate reverses
                // the dateToTimestamp step from the write side.
                if (_cursor.isNull(_cursorIndexOfRideDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfRideDate);
                }
                _tmpRideDate = __ktaTypeConverters.timestampToDate(_tmp_1);
                final String _tmpNumberPlate;
                _tmpNumberPlate = _cursor.getString(_cursorIndexOfNumberPlate);
                final TransportVehicle _tmpTransportVehicle;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfTransportVehicle);
                _tmpTransportVehicle = __typeConverters.stringToTransportVehicle(_tmp_2);
                final Integer _tmpTransportInterval;
                if (_cursor.isNull(_cursorIndexOfTransportInterval)) {
                    _tmpTransportInterval = null;
                } else {
                    // getInt narrows the stored value to int. Values written from an Integer field
                    // through bindLong always fit, so nothing is lost for rows written by this
                    // class.
                    _tmpTransportInterval = _cursor.getInt(_cursorIndexOfTransportInterval);
                }
                final TransportIntervalUnit _tmpTransportIntervalUnit;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfTransportIntervalUnit);
                _tmpTransportIntervalUnit = __typeConverters.stringToTransportIntervalUnit(_tmp_3);
                final String _tmpTransportFixDays;
                _tmpTransportFixDays = _cursor.getString(_cursorIndexOfTransportFixDays);
                final String _tmpTransportComment;
                _tmpTransportComment = _cursor.getString(_cursorIndexOfTransportComment);
                final MedicalEquipment _tmpMedicalEquipment;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfMedicalEquipment);
                _tmpMedicalEquipment = __typeConverters.stringToMedicalEquipment(_tmp_4);
                final WaitingPeriod _tmpWaitingPeriod;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfWaitingPeriod);
                _tmpWaitingPeriod = __typeConverters.stringToWaitingPeriod(_tmp_5);
                final Integer _tmpWaitingPeriodHours;
                // Hours and minutes come back as the separate integers they were stored as. For
                // example, 1 and 30 read back as 1 and 30, and nothing here adds them up or
                // normalises them.
                if (_cursor.isNull(_cursorIndexOfWaitingPeriodHours)) {
                    _tmpWaitingPeriodHours = null;
                } else {
                    _tmpWaitingPeriodHours = _cursor.getInt(_cursorIndexOfWaitingPeriodHours);
                }
                final Integer _tmpWaitingPeriodMinutes;
                if (_cursor.isNull(_cursorIndexOfWaitingPeriodMinutes)) {
                    _tmpWaitingPeriodMinutes = null;
                } else {
                    _tmpWaitingPeriodMinutes = _cursor.getInt(_cursorIndexOfWaitingPeriodMinutes);
                }
                final String _tmpWaitingPeriodComment;
                _tmpWaitingPeriodComment = _cursor.getString(_cursorIndexOfWaitingPeriodComment);
                final Date _tmpSignDate;
                final Long _tmp_6;
                if (_cursor.isNull(_cursorIndexOfSignDate)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfSignDate);
                }
                // signDate is decoded with the same converter as rideDate. A NULL column passes
                // null into timestampToDate.
                _tmpSignDate = __ktaTypeConverters.timestampToDate(_tmp_6);
                final String _tmpSignatureImagePath;
                _tmpSignatureImagePath = _cursor.getString(_cursorIndexOfSignatureImagePath);
                final Boolean _tmpSynced;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfSynced)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfSynced);
                }
                // Any nonzero integer becomes true, 0 becomes false and NULL stays null. A row
                // after setSignatureSynced reads true, and one after updateSignature reads false.
                _tmpSynced = _tmp_7 == null ? null : _tmp_7 != 0;
                // Arguments must match the ScheduledRide constructor's order exactly. Many
                // neighbours share the String type, so swapping two of them would still compile
                // but mix up fields.
                _item = new ScheduledRide(_tmpId, _tmpServerId, _tmpKtaServerId, _tmpKtaNumber, _tmpInsurantFamilyName, _tmpInsurantGivenName, _tmpInsurantPhone, _tmpCostBearer, _tmpOriginName, _tmpOriginStreet, _tmpOriginZip, _tmpOriginCity, _tmpDestinationName, _tmpDestinationStreet, _tmpDestinationZip, _tmpDestinationCity, _tmpDistance, _tmpDirection, _tmpRideDate, _tmpNumberPlate, _tmpTransportVehicle, _tmpTransportInterval, _tmpTransportIntervalUnit, _tmpTransportFixDays, _tmpTransportComment, _tmpMedicalEquipment, _tmpWaitingPeriod, _tmpWaitingPeriodHours, _tmpWaitingPeriodMinutes, _tmpWaitingPeriodComment, _tmpSignDate, _tmpSignatureImagePath, _tmpSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and query are freed in finally, so they are released even if a converter
            // throws while a row is being mapped.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The factory holds one query and passes it to each LimitOffsetDataSource it creates. Each
     * data source watches the ScheduledRide table, so a write there invalidates it and the paging
     * library calls create again to get fresh pages.
     */
    @Override
    public DataSource.Factory<Integer, ScheduledRide> getScheduledRidesAsDataSourceFactory() {
        final String _sql = "SELECT * FROM ScheduledRide";
        // Acquired once when the factory is built, not once per DataSource. Every source created
        // later shares this same query object.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, ScheduledRide>() {
            @Override
            public LimitOffsetDataSource<ScheduledRide> create() {
                // false means the count and page queries are not wrapped in a transaction.
                // "ScheduledRide" names the table whose changes invalidate this source.
                return new LimitOffsetDataSource<ScheduledRide>(__db, _statement, false, "ScheduledRide") {
                    @Override
                    protected List<ScheduledRide> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfServerId = cursor.getColumnIndexOrThrow("serverId");
                        final int _cursorIndexOfKtaServerId = cursor.getColumnIndexOrThrow("ktaServerId");
                        final int _cursorIndexOfKtaNumber = cursor.getColumnIndexOrThrow("ktaNumber");
                        final int _cursorIndexOfInsurantFamilyName = cursor.getColumnIndexOrThrow("insurantFamilyName");
                        final int _cursorIndexOfInsurantGivenName = cursor.getColumnIndexOrThrow("insurantGivenName");
                        final int _cursorIndexOfInsurantPhone = cursor.getColumnIndexOrThrow("insurantPhone");
                        final int _cursorIndexOfCostBearer = cursor.getColumnIndexOrThrow("costBearer");
                        final int _cursorIndexOfOriginName = cursor.getColumnIndexOrThrow("originName");
                        final int _cursorIndexOfOriginStreet = cursor.getColumnIndexOrThrow("originStreet");
                        final int _cursorIndexOfOriginZip = cursor.getColumnIndexOrThrow("originZip");
                        final int _cursorIndexOfOriginCity = cursor.getColumnIndexOrThrow("originCity");
                        final int _cursorIndexOfDestinationName = cursor.getColumnIndexOrThrow("destinationName");
                        final int _cursorIndexOfDestinationStreet = cursor.getColumnIndexOrThrow("destinationStreet");
                        final int _cursorIndexOfDestinationZip = cursor.getColumnIndexOrThrow("destinationZip");
                        final int _cursorIndexOfDestinationCity = cursor.getColumnIndexOrThrow("destinationCity");
                        final int _cursorIndexOfDistance = cursor.getColumnIndexOrThrow("distance");
                        final int _cursorIndexOfDirection = cursor.getColumnIndexOrThrow("direction");
                        final int _cursorIndexOfRideDate = cursor.getColumnIndexOrThrow("rideDate");
                        final int _cursorIndexOfNumberPlate = cursor.getColumnIndexOrThrow("numberPlate");
                        final int _cursorIndexOfTransportVehicle = cursor.getColumnIndexOrThrow("transportVehicle");
                        final int _cursorIndexOfTransportInterval = cursor.getColumnIndexOrThrow("transportInterval");
                        final int _cursorIndexOfTransportIntervalUnit = cursor.getColumnIndexOrThrow("transportIntervalUnit");
                        final int _cursorIndexOfTransportFixDays = cursor.getColumnIndexOrThrow("transportFixDays");
                        final int _cursorIndexOfTransportComment = cursor.getColumnIndexOrThrow("transportComment");
                        final int _cursorIndexOfMedicalEquipment = cursor.getColumnIndexOrThrow("medicalEquipment");
                        final int _cursorIndexOfWaitingPeriod = cursor.getColumnIndexOrThrow("waitingPeriod");
                        final int _cursorIndexOfWaitingPeriodHours = cursor.getColumnIndexOrThrow("waitingPeriodHours");
                        final int _cursorIndexOfWaitingPeriodMinutes = cursor.getColumnIndexOrThrow("waitingPeriodMinutes");
                        final int _cursorIndexOfWaitingPeriodComment = cursor.getColumnIndexOrThrow("waitingPeriodComment");
                        final int _cursorIndexOfSignDate = cursor.getColumnIndexOrThrow("signDate");
                        final int _cursorIndexOfSignatureImagePath = cursor.getColumnIndexOrThrow("signatureImagePath");
                        final int _cursorIndexOfSynced = cursor.getColumnIndexOrThrow("synced");
                        // Maps each row exactly as getScheduledRides does. A change to one mapping
                        // must be mirrored here and in the LiveData query, or paged rows and
                        // listed rows would differ.
                        final List<ScheduledRide> _result = new ArrayList<ScheduledRide>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final ScheduledRide _item;
                            final Long _tmpId;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = cursor.getLong(_cursorIndexOfId);
                            }
                            final Long _tmpServerId;
                            if (cursor.isNull(_cursorIndexOfServerId)) {
                                _tmpServerId = null;
                            } else {
                                _tmpServerId = cursor.getLong(_cursorIndexOfServerId);
                            }
                            final Long _tmpKtaServerId;
                            if (cursor.isNull(_cursorIndexOfKtaServerId)) {
                                _tmpKtaServerId = null;
                            } else {
                                _tmpKtaServerId = cursor.getLong(_cursorIndexOfKtaServerId);
                            }
                            final String _tmpKtaNumber;
                            _tmpKtaNumber = cursor.getString(_cursorIndexOfKtaNumber);
                            final String _tmpInsurantFamilyName;
                            _tmpInsurantFamilyName = cursor.getString(_cursorIndexOfInsurantFamilyName);
                            final String _tmpInsurantGivenName;
                            _tmpInsurantGivenName = cursor.getString(_cursorIndexOfInsurantGivenName);
                            final String _tmpInsurantPhone;
                            _tmpInsurantPhone = cursor.getString(_cursorIndexOfInsurantPhone);
                            final String _tmpCostBearer;
                            _tmpCostBearer = cursor.getString(_cursorIndexOfCostBearer);
                            final String _tmpOriginName;
                            _tmpOriginName = cursor.getString(_cursorIndexOfOriginName);
                            final String _tmpOriginStreet;
                            _tmpOriginStreet = cursor.getString(_cursorIndexOfOriginStreet);
                            final String _tmpOriginZip;
                            _tmpOriginZip = cursor.getString(_cursorIndexOfOriginZip);
                            final String _tmpOriginCity;
                            _tmpOriginCity = cursor.getString(_cursorIndexOfOriginCity);
                            final String _tmpDestinationName;
                            _tmpDestinationName = cursor.getString(_cursorIndexOfDestinationName);
                            final String _tmpDestinationStreet;
                            _tmpDestinationStreet = cursor.getString(_cursorIndexOfDestinationStreet);
                            final String _tmpDestinationZip;
                            _tmpDestinationZip = cursor.getString(_cursorIndexOfDestinationZip);
                            final String _tmpDestinationCity;
                            _tmpDestinationCity = cursor.getString(_cursorIndexOfDestinationCity);
                            final Double _tmpDistance;
                            if (cursor.isNull(_cursorIndexOfDistance)) {
                                _tmpDistance = null;
                            } else {
                                _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
                            }
                            final Direction _tmpDirection;
                            final String _tmp;
                            _tmp = cursor.getString(_cursorIndexOfDirection);
                            _tmpDirection = __typeConverters.stringToDirection(_tmp);
                            final Date _tmpRideDate;
                            final Long _tmp_1;
                            if (cursor.isNull(_cursorIndexOfRideDate)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getLong(_cursorIndexOfRideDate);
                            }
                            _tmpRideDate = __ktaTypeConverters.timestampToDate(_tmp_1);
                            final String _tmpNumberPlate;
                            _tmpNumberPlate = cursor.getString(_cursorIndexOfNumberPlate);
                            final TransportVehicle _tmpTransportVehicle;
                            final String _tmp_2;
                            _tmp_2 = cursor.getString(_cursorIndexOfTransportVehicle);
                            _tmpTransportVehicle = __typeConverters.stringToTransportVehicle(_tmp_2);
                            final Integer _tmpTransportInterval;
                            if (cursor.isNull(_cursorIndexOfTransportInterval)) {
                                _tmpTransportInterval = null;
                            } else {
                                _tmpTransportInterval = cursor.getInt(_cursorIndexOfTransportInterval);
                            }
                            final TransportIntervalUnit _tmpTransportIntervalUnit;
                            final String _tmp_3;
                            _tmp_3 = cursor.getString(_cursorIndexOfTransportIntervalUnit);
                            _tmpTransportIntervalUnit = __typeConverters.stringToTransportIntervalUnit(_tmp_3);
                            final String _tmpTransportFixDays;
                            _tmpTransportFixDays = cursor.getString(_cursorIndexOfTransportFixDays);
                            final String _tmpTransportComment;
                            _tmpTransportComment = cursor.getString(_cursorIndexOfTransportComment);
                            final MedicalEquipment _tmpMedicalEquipment;
                            final String _tmp_4;
                            _tmp_4 = cursor.getString(_cursorIndexOfMedicalEquipment);
                            _tmpMedicalEquipment = __typeConverters.stringToMedicalEquipment(_tmp_4);
                            final WaitingPeriod _tmpWaitingPeriod;
                            final String _tmp_5;
                            _tmp_5 = cursor.getString(_cursorIndexOfWaitingPeriod);
                            _tmpWaitingPeriod = __typeConverters.stringToWaitingPeriod(_tmp_5);
                            final Integer _tmpWaitingPeriodHours;
                            if (cursor.isNull(_cursorIndexOfWaitingPeriodHours)) {
                                _tmpWaitingPeriodHours = null;
                            } else {
                                _tmpWaitingPeriodHours = cursor.getInt(_cursorIndexOfWaitingPeriodHours);
                            }
                            final Integer _tmpWaitingPeriodMinutes;
                            if (cursor.isNull(_cursorIndexOfWaitingPeriodMinutes)) {
                                _tmpWaitingPeriodMinutes = null;
                            } else {
                                _tmpWaitingPeriodMinutes = cursor.getInt(_cursorIndexOfWaitingPeriodMinutes);
                            }
                            final String _tmpWaitingPeriodComment;
                            _tmpWaitingPeriodComment = cursor.getString(_cursorIndexOfWaitingPeriodComment);
                            final Date _tmpSignDate;
                            final Long _tmp_6;
                            if (cursor.isNull(_cursorIndexOfSignDate)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = cursor.getLong(_cursorIndexOfSignDate);
                            }
                            _tmpSignDate = __ktaTypeConverters.timestampToDate(_tmp_6);
                            final String _tmpSignatureImagePath;
                            _tmpSignatureImagePath = cursor.getString(_cursorIndexOfSignatureImagePath);
                            final Boolean _tmpSynced;
                            final Integer _tmp_7;
                            if (cursor.isNull(_cursorIndexOfSynced)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = cursor.getInt(_cursorIndexOfSynced);
                            }
                            // Same rule as the list query: nonzero is true, 0 is false, NULL is
                            // null.
                            _tmpSynced = _tmp_7 == null ? null : _tmp_7 != 0;
                            _item = new ScheduledRide(_tmpId, _tmpServerId, _tmpKtaServerId, _tmpKtaNumber, _tmpInsurantFamilyName, _tmpInsurantGivenName, _tmpInsurantPhone, _tmpCostBearer, _tmpOriginName, _tmpOriginStreet, _tmpOriginZip, _tmpOriginCity, _tmpDestinationName, _tmpDestinationStreet, _tmpDestinationZip, _tmpDestinationCity, _tmpDistance, _tmpDirection, _tmpRideDate, _tmpNumberPlate, _tmpTransportVehicle, _tmpTransportInterval, _tmpTransportIntervalUnit, _tmpTransportFixDays, _tmpTransportComment, _tmpMedicalEquipment, _tmpWaitingPeriod, _tmpWaitingPeriodHours, _tmpWaitingPeriodMinutes, _tmpWaitingPeriodComment, _tmpSignDate, _tmpSignatureImagePath, _tmpSynced);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Binds serverId into a query that lives as long as the LiveData, and every recompute runs
     * this same bound query. Watching a different serverId needs a new call. The LiveData holds no
     * value until the first compute on the query executor posts one.
     */
    @Override
    public LiveData<ScheduledRide> getScheduledRideByServerIdAsLiveData(long serverId) {
        final String _sql = "SELECT * FROM ScheduledRide WHERE ScheduledRide.serverId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, serverId);
        return new ComputableLiveData<ScheduledRide>(__db.getQueryExecutor()) {
            // Kept in a field because the invalidation tracker holds observers only weakly.
            // Without this reference the observer could be collected and updates would stop
            // arriving.
            private InvalidationTracker.Observer _observer;

            @Override
            protected ScheduledRide compute() {
                // Registered on the first compute, not when the LiveData is created. Merely
                // obtaining the LiveData registers nothing until it is first computed.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("ScheduledRide") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any change to the ScheduledRide table, not just to the watched row,
                            // marks the data invalid and leads to a new compute. Unrelated writes
                            // therefore also re-run this query.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Each compute opens a new cursor on the same bound query.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
                    final int _cursorIndexOfKtaServerId = _cursor.getColumnIndexOrThrow("ktaServerId");
                    final int _cursorIndexOfKtaNumber = _cursor.getColumnIndexOrThrow("ktaNumber");
                    final int _cursorIndexOfInsurantFamilyName = _cursor.getColumnIndexOrThrow("insurantFamilyName");
                    final int _cursorIndexOfInsurantGivenName = _cursor.getColumnIndexOrThrow("insurantGivenName");
                    final int _cursorIndexOfInsurantPhone = _cursor.getColumnIndexOrThrow("insurantPhone");
                    final int _cursorIndexOfCostBearer = _cursor.getColumnIndexOrThrow("costBearer");
                    final int _cursorIndexOfOriginName = _cursor.getColumnIndexOrThrow("originName");
                    final int _cursorIndexOfOriginStreet = _cursor.getColumnIndexOrThrow("originStreet");
                    final int _cursorIndexOfOriginZip = _cursor.getColumnIndexOrThrow("originZip");
                    final int _cursorIndexOfOriginCity = _cursor.getColumnIndexOrThrow("originCity");
                    final int _cursorIndexOfDestinationName = _cursor.getColumnIndexOrThrow("destinationName");
                    final int _cursorIndexOfDestinationStreet = _cursor.getColumnIndexOrThrow("destinationStreet");
                    final int _cursorIndexOfDestinationZip = _cursor.getColumnIndexOrThrow("destinationZip");
                    final int _cursorIndexOfDestinationCity = _cursor.getColumnIndexOrThrow("destinationCity");
                    final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
                    final int _cursorIndexOfDirection = _cursor.getColumnIndexOrThrow("direction");
                    final int _cursorIndexOfRideDate = _cursor.getColumnIndexOrThrow("rideDate");
                    final int _cursorIndexOfNumberPlate = _cursor.getColumnIndexOrThrow("numberPlate");
                    final int _cursorIndexOfTransportVehicle = _cursor.getColumnIndexOrThrow("transportVehicle");
                    final int _cursorIndexOfTransportInterval = _cursor.getColumnIndexOrThrow("transportInterval");
                    final int _cursorIndexOfTransportIntervalUnit = _cursor.getColumnIndexOrThrow("transportIntervalUnit");
                    final int _cursorIndexOfTransportFixDays = _cursor.getColumnIndexOrThrow("transportFixDays");
                    final int _cursorIndexOfTransportComment = _cursor.getColumnIndexOrThrow("transportComment");
                    final int _cursorIndexOfMedicalEquipment = _cursor.getColumnIndexOrThrow("medicalEquipment");
                    final int _cursorIndexOfWaitingPeriod = _cursor.getColumnIndexOrThrow("waitingPeriod");
                    final int _cursorIndexOfWaitingPeriodHours = _cursor.getColumnIndexOrThrow("waitingPeriodHours");
                    final int _cursorIndexOfWaitingPeriodMinutes = _cursor.getColumnIndexOrThrow("waitingPeriodMinutes");
                    final int _cursorIndexOfWaitingPeriodComment = _cursor.getColumnIndexOrThrow("waitingPeriodComment");
                    final int _cursorIndexOfSignDate = _cursor.getColumnIndexOrThrow("signDate");
                    final int _cursorIndexOfSignatureImagePath = _cursor.getColumnIndexOrThrow("signatureImagePath");
                    final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("synced");
                    final ScheduledRide _result;
                    // If moveToFirst fails, no ride has this serverId and null is emitted. If
                    // several rides share it, only the first returned row is used, and without
                    // ORDER BY which row comes first is not fixed.
                    if (_cursor.moveToFirst()) {
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final Long _tmpServerId;
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpKtaServerId;
                        if (_cursor.isNull(_cursorIndexOfKtaServerId)) {
                            _tmpKtaServerId = null;
                        } else {
                            _tmpKtaServerId = _cursor.getLong(_cursorIndexOfKtaServerId);
                        }
                        final String _tmpKtaNumber;
                        _tmpKtaNumber = _cursor.getString(_cursorIndexOfKtaNumber);
                        final String _tmpInsurantFamilyName;
                        _tmpInsurantFamilyName = _cursor.getString(_cursorIndexOfInsurantFamilyName);
                        final String _tmpInsurantGivenName;
                        _tmpInsurantGivenName = _cursor.getString(_cursorIndexOfInsurantGivenName);
                        final String _tmpInsurantPhone;
                        _tmpInsurantPhone = _cursor.getString(_cursorIndexOfInsurantPhone);
                        final String _tmpCostBearer;
                        _tmpCostBearer = _cursor.getString(_cursorIndexOfCostBearer);
                        final String _tmpOriginName;
                        _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
                        final String _tmpOriginStreet;
                        _tmpOriginStreet = _cursor.getString(_cursorIndexOfOriginStreet);
                        final String _tmpOriginZip;
                        _tmpOriginZip = _cursor.getString(_cursorIndexOfOriginZip);
                        final String _tmpOriginCity;
                        _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
                        final String _tmpDestinationName;
                        _tmpDestinationName = _cursor.getString(_cursorIndexOfDestinationName);
                        final String _tmpDestinationStreet;
                        _tmpDestinationStreet = _cursor.getString(_cursorIndexOfDestinationStreet);
                        final String _tmpDestinationZip;
                        _tmpDestinationZip = _cursor.getString(_cursorIndexOfDestinationZip);
                        final String _tmpDestinationCity;
                        _tmpDestinationCity = _cursor.getString(_cursorIndexOfDestinationCity);
                        final Double _tmpDistance;
                        if (_cursor.isNull(_cursorIndexOfDistance)) {
                            _tmpDistance = null;
                        } else {
                            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                        }
                        final Direction _tmpDirection;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfDirection);
                        _tmpDirection = __typeConverters.stringToDirection(_tmp);
                        final Date _tmpRideDate;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfRideDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfRideDate);
                        }
                        _tmpRideDate = __ktaTypeConverters.timestampToDate(_tmp_1);
                        final String _tmpNumberPlate;
                        _tmpNumberPlate = _cursor.getString(_cursorIndexOfNumberPlate);
                        final TransportVehicle _tmpTransportVehicle;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfTransportVehicle);
                        _tmpTransportVehicle = __typeConverters.stringToTransportVehicle(_tmp_2);
                        final Integer _tmpTransportInterval;
                        if (_cursor.isNull(_cursorIndexOfTransportInterval)) {
                            _tmpTransportInterval = null;
                        } else {
                            _tmpTransportInterval = _cursor.getInt(_cursorIndexOfTransportInterval);
                        }
                        final TransportIntervalUnit _tmpTransportIntervalUnit;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTransportIntervalUnit);
                        _tmpTransportIntervalUnit = __typeConverters.stringToTransportIntervalUnit(_tmp_3);
                        final String _tmpTransportFixDays;
                        _tmpTransportFixDays = _cursor.getString(_cursorIndexOfTransportFixDays);
                        final String _tmpTransportComment;
                        _tmpTransportComment = _cursor.getString(_cursorIndexOfTransportComment);
                        final MedicalEquipment _tmpMedicalEquipment;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfMedicalEquipment);
                        _tmpMedicalEquipment = __typeConverters.stringToMedicalEquipment(_tmp_4);
                        final WaitingPeriod _tmpWaitingPeriod;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfWaitingPeriod);
                        _tmpWaitingPeriod = __typeConverters.stringToWaitingPeriod(_tmp_5);
                        final Integer _tmpWaitingPeriodHours;
                        if (_cursor.isNull(_cursorIndexOfWaitingPeriodHours)) {
                            _tmpWaitingPeriodHours = null;
                        } else {
                            _tmpWaitingPeriodHours = _cursor.getInt(_cursorIndexOfWaitingPeriodHours);
                        }
                        final Integer _tmpWaitingPeriodMinutes;
                        if (_cursor.isNull(_cursorIndexOfWaitingPeriodMinutes)) {
                            _tmpWaitingPeriodMinutes = null;
                        } else {
                            _tmpWaitingPeriodMinutes = _cursor.getInt(_cursorIndexOfWaitingPeriodMinutes);
                        }
                        final String _tmpWaitingPeriodComment;
                        _tmpWaitingPeriodComment = _cursor.getString(_cursorIndexOfWaitingPeriodComment);
                        final Date _tmpSignDate;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfSignDate)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfSignDate);
                        }
                        _tmpSignDate = __ktaTypeConverters.timestampToDate(_tmp_6);
                        final String _tmpSignatureImagePath;
                        _tmpSignatureImagePath = _cursor.getString(_cursorIndexOfSignatureImagePath);
                        final Boolean _tmpSynced;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSynced)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfSynced);
                        }
                        _tmpSynced = _tmp_7 == null ? null : _tmp_7 != 0;
                        // Built with the same argument order as the other read paths.
                        _result = new ScheduledRide(_tmpId, _tmpServerId, _tmpKtaServerId, _tmpKtaNumber, _tmpInsurantFamilyName, _tmpInsurantGivenName, _tmpInsurantPhone, _tmpCostBearer, _tmpOriginName, _tmpOriginStreet, _tmpOriginZip, _tmpOriginCity, _tmpDestinationName, _tmpDestinationStreet, _tmpDestinationZip, _tmpDestinationCity, _tmpDistance, _tmpDirection, _tmpRideDate, _tmpNumberPlate, _tmpTransportVehicle, _tmpTransportInterval, _tmpTransportIntervalUnit, _tmpTransportFixDays, _tmpTransportComment, _tmpMedicalEquipment, _tmpWaitingPeriod, _tmpWaitingPeriodHours, _tmpWaitingPeriodMinutes, _tmpWaitingPeriodComment, _tmpSignDate, _tmpSignatureImagePath, _tmpSynced);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The bound query must stay usable because
                    // later recomputes run it again.
                    _cursor.close();
                }
            }

            // Returns the query to Room's pool only when this ComputableLiveData is garbage
            // collected, because the query is needed for as long as recomputes can happen.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Returns only the local id for a serverId, on the calling thread. null means either no
     * matching ride or a matching ride whose id column is NULL, and the caller cannot tell these
     * apart.
     */
    @Override
    public Long findScheduledRideIdByServerId(long serverId) {
        // Only id is selected, so the cursor has a single column and index 0 is read directly
        // without a name lookup.
        final String _sql = "SELECT ScheduledRide.id FROM ScheduledRide WHERE ScheduledRide.serverId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, serverId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final Long _result;
            // With several matches the first returned row supplies the id. With none, the else
            // branch yields null.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getLong(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released in finally, after the cursor is closed, so the pooled query returns even if
            // reading the row throws.
            _statement.release();
        }
    }
}
