/*
 * Stores and loads Kta rows in a Room database, turning Kta objects into table rows and rows back
 * into Kta objects. Writes go through three entity adapters (insert, delete, full update) or eight
 * single-column UPDATE statements. Each write opens a transaction on __db, runs, marks the
 * transaction successful and ends it in finally, so a thrown exception rolls back the whole call.
 * Reads return plain lists or objects on the calling thread, RxJava Singles that query on
 * subscription, paging DataSource factories, or LiveData that queries again when the Kta table
 * changes. On the way in and out, values pass through two converter instances: booleans become
 * 1/0, dates become Longs and BigDecimals become text.
 */
package de.teldetix.detouro.db;
import android.database.Cursor;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.teldetix.detouro.db.dto.Kta;
import de.teldetix.detouro.db.dto.TypeConverters;

import io.reactivex.Single;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KtaDao_Impl implements KtaDao {
  // Database used by every adapter, shared statement and query in the class. Writes begin and end
  // their transactions on it, synchronous readers and Single callables pass their RoomSQLiteQuery
  // to its query method, and the LiveData readers run on its query executor and register with its
  // invalidation tracker. Writes made through this object are what the invalidation tracker
  // reports to the paging and LiveData readers further down.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR ABORT for whole Kta rows. Both insert overloads use it inside
  // their own transaction and return the row ids SQLite reports. Its bind method fills all 57
  // placeholders, in the same order as the column list in createQuery.
  private final EntityInsertionAdapter<Kta> __insertionAdapterOfKta;

  // Deletes Kta rows by id alone. Every other field of the passed Kta is ignored, so a copy that
  // carries only the right id still removes the stored row, and a Kta whose id is null removes
  // nothing.
  private final EntityDeletionOrUpdateAdapter<Kta> __deletionAdapterOfKta;

  // Rewrites all 57 columns of the row whose id equals the Kta's id. Fields that are null on the
  // object become NULL in the table, so a partly filled Kta overwrites stored values rather than
  // merging with them. Columns changed in place by the shared statements below are overwritten as
  // well.
  private final EntityDeletionOrUpdateAdapter<Kta> __updateAdapterOfKta;

  // Each shared statement holds one compiled UPDATE. Its DAO method acquires it, binds the
  // arguments, executes it and releases it in finally, and that release is what lets the next call
  // reuse the compiled statement instead of building a new one. This one sets viewed to 1 for one
  // id.
  private final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

  // Sets marked to 1 for one id. Paired with the statement below, bookmarking is a fixed write
  // rather than a toggle, so calling it twice in a row still leaves marked at 1.
  private final SharedSQLiteStatement __preparedStmtOfBookmarkKta;

  // Sets marked back to 0 for one id. On an id that has no row it changes nothing and raises no
  // error, because an UPDATE that matches zero rows succeeds.
  private final SharedSQLiteStatement __preparedStmtOfUnbookmarkKta;

  // Writes the three price offer columns in one statement from values the caller passes in, so the
  // amount, date and vat of an offer always change together, within one transaction.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePriceOffer;

  // Sets priceOfferWithdrawn to 1 without touching the offer amount, date or vat. Those columns
  // stay readable on the row after withdrawal.
  private final SharedSQLiteStatement __preparedStmtOfWithdrawPriceOffer;

  // Sets invitationDeclined to 1. The invitation price, date and vat columns are left as they
  // were.
  private final SharedSQLiteStatement __preparedStmtOfDeclineInvitation;

  // Copies the invitation price and vat into the price offer columns inside SQLite, so the
  // accepted values are exactly what the row holds when the statement runs; only the offer date
  // comes from the caller.
  private final SharedSQLiteStatement __preparedStmtOfAcceptContractInvitation;

  // Adds one to completedSignaturesNumber in SQL. The count is read and written within a single
  // statement instead of through a Kta object, which may hold an older count.
  private final SharedSQLiteStatement __preparedStmtOfIncrementCompletedSignatures;

  // Converter for type, status, ride type, every date, every BigDecimal and both vat fields. Each
  // column is written with one method of this instance and read with its paired method, for
  // example typeToString and stringToType, so stored text maps back to the same value.
  private final Kta.TypeConverters __typeConverters = new Kta.TypeConverters();

  // Second converter, from the dto package. It handles transport vehicle, transport interval unit,
  // medical equipment, waiting period, minimum billing interval and additional payment status, and
  // every adapter and reader below uses this instance for exactly those six columns.
  private final TypeConverters __typeConverters_1 = new TypeConverters();

  // Only connects the adapters and shared statements to the database. No SQL is compiled or run
  // here: each adapter and SharedSQLiteStatement prepares its query the first time it is acquired.
  public KtaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // For this insertion adapter, createQuery and bind must agree: the column named nth in the
    // INSERT list receives the value bound at position n, from id at position 1 through
    // additionalPaymentPrice at position 57.
    this.__insertionAdapterOfKta = new EntityInsertionAdapter<Kta>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict such as a second row with an existing id makes this
        // statement fail with an exception. The insert methods then never reach
        // setTransactionSuccessful, so the surrounding transaction rolls back and no partial row
        // remains.
        return "INSERT OR ABORT INTO `Kta`(`id`,`serverId`,`type`,`ktaNumber`,`status`,`insurantFamilyName`,`insurantGivenName`,`insurantPhone`,`costBearer`,`publishDate`,`expirationDate`,`assignDate`,`startDate`,`endDate`,`originName`,`originStreet`,`originZip`,`originCity`,`originLatitude`,`originLongitude`,`destinationName`,`destinationStreet`,`destinationZip`,`destinationCity`,`destinationLatitude`,`destinationLongitude`,`estimatedDistance`,`numberOfRides`,`rideType`,`isDirectInvitation`,`isContractInvitation`,`transportVehicle`,`transportInterval`,`transportIntervalUnit`,`transportFixDays`,`transportComment`,`medicalEquipment`,`medicalEquipmentOther`,`waitingPeriod`,`waitingPeriodHours`,`waitingPeriodMinutes`,`waitingPeriodComment`,`viewed`,`marked`,`invitationPrice`,`invitationDate`,`invitationVat`,`invitationDeclined`,`priceOffer`,`priceOfferDate`,`priceOfferVat`,`priceOfferWithdrawn`,`gkz`,`minimumBillingInterval`,`completedSignaturesNumber`,`additionalPaymentStatus`,`additionalPaymentPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity with the shared compiled statement. Each nullable field is checked
      // first and bound as NULL when absent, and wrapper types are unboxed only after that check,
      // so a null Long, Double or Integer never causes a NullPointerException here.
      @Override
      public void bind(SupportSQLiteStatement stmt, Kta value) {
        // A null id binds NULL. If id is declared INTEGER PRIMARY KEY, SQLite then assigns the
        // next rowid, and insertAndReturnId returns that number, so the caller learns the
        // generated key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // serverId is stored as given. The server-id lookups further down compare this column with
        // a bound long, and NULL never equals a value in SQL, so a row inserted with null serverId
        // cannot be found through them.
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerId());
        }
        final String _tmp;
        // The type enum goes through typeToString, and a null result stores NULL. The typed
        // queries below bind output from the same converter method, so a row written here matches
        // getKtasByType only when both sides produce the same string.
        _tmp = __typeConverters.typeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // ktaNumber is bound as plain text: an empty string stays an empty string, and only null
        // becomes NULL.
        if (value.getKtaNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKtaNumber());
        }
        final String _tmp_1;
        // status uses statusToString here and is read back with stringToStatus from the same
        // instance.
        _tmp_1 = __typeConverters.statusToString(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // Insurant family name, given name, phone and cost bearer are copied without conversion
        // into columns 6 to 9, with the usual null-to-NULL rule.
        if (value.getInsurantFamilyName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInsurantFamilyName());
        }
        if (value.getInsurantGivenName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsurantGivenName());
        }
        if (value.getInsurantPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInsurantPhone());
        }
        if (value.getCostBearer() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCostBearer());
        }
        final Long _tmp_2;
        // Each of the five dates in columns 10 to 14 becomes the Long that dateToTimestamp returns
        // and is bound as an integer. publishDate is later the ORDER BY key of both paged queries,
        // which compare these stored integers directly.
        _tmp_2 = __typeConverters.dateToTimestamp(value.getPublishDate());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __typeConverters.dateToTimestamp(value.getExpirationDate());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = __typeConverters.dateToTimestamp(value.getAssignDate());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = __typeConverters.dateToTimestamp(value.getStartDate());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        final Long _tmp_6;
        _tmp_6 = __typeConverters.dateToTimestamp(value.getEndDate());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_6);
        }
        // The four origin address parts are plain strings. The destination block further down
        // repeats the same four columns with the destination getters, in columns 21 to 24.
        if (value.getOriginName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOriginName());
        }
        if (value.getOriginStreet() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOriginStreet());
        }
        if (value.getOriginZip() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOriginZip());
        }
        if (value.getOriginCity() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOriginCity());
        }
        // Coordinates are bound as doubles. A null latitude or longitude stores NULL, so a Kta
        // without a position reads back with null coordinates rather than 0.0.
        if (value.getOriginLatitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getOriginLatitude());
        }
        if (value.getOriginLongitude() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getOriginLongitude());
        }
        if (value.getDestinationName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDestinationName());
        }
        if (value.getDestinationStreet() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDestinationStreet());
        }
        if (value.getDestinationZip() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDestinationZip());
        }
        if (value.getDestinationCity() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDestinationCity());
        }
        if (value.getDestinationLatitude() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getDestinationLatitude());
        }
        if (value.getDestinationLongitude() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getDestinationLongitude());
        }
        // estimatedDistance and numberOfRides are Integers widened to long for binding. Readers
        // narrow them back with getInt, which returns the same value because it came from an int.
        if (value.getEstimatedDistance() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getEstimatedDistance());
        }
        if (value.getNumberOfRides() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getNumberOfRides());
        }
        final String _tmp_7;
        // rideType goes through the first converter, like type and status, and comes back through
        // stringToRideType.
        _tmp_7 = __typeConverters.rideTypeToString(value.getRideType());
        if (_tmp_7 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_7);
        }
        final Integer _tmp_8;
        // A nullable Boolean becomes 1, 0 or null before binding, so three states survive the
        // round trip: true stores 1, false stores 0 and null stores NULL. Readers map any non-zero
        // integer back to true.
        if (value.isDirectInvitation() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.isDirectInvitation() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.isContractInvitation() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isContractInvitation() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_9);
        }
        final String _tmp_10;
        // First of the columns handled by the dto-package converter. The text comes from
        // transportVehicleToString and is read back with stringToTransportVehicle.
        _tmp_10 = __typeConverters_1.transportVehicleToString(value.getTransportVehicle());
        if (_tmp_10 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_10);
        }
        // transportInterval is stored as an integer. Its unit lives in the next column and is
        // written by the second converter's transportIntervalUnitToString.
        if (value.getTransportInterval() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getTransportInterval());
        }
        final String _tmp_11;
        _tmp_11 = __typeConverters_1.transportIntervalUnitToString(value.getTransportIntervalUnit());
        if (_tmp_11 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_11);
        }
        // transportFixDays is stored as a single text value, exactly as the Kta holds it; nothing
        // is split or joined here.
        if (value.getTransportFixDays() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTransportFixDays());
        }
        if (value.getTransportComment() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getTransportComment());
        }
        final String _tmp_12;
        // medicalEquipment goes through medicalEquipmentToString. medicalEquipmentOther, in the
        // next column, is stored as raw text.
        _tmp_12 = __typeConverters_1.medicalEquipmentToString(value.getMedicalEquipment());
        if (_tmp_12 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_12);
        }
        if (value.getMedicalEquipmentOther() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMedicalEquipmentOther());
        }
        final String _tmp_13;
        // waitingPeriod uses the second converter, while its hours, minutes and comment in columns
        // 40 to 42 are stored without conversion.
        _tmp_13 = __typeConverters_1.waitingPeriodToString(value.getWaitingPeriod());
        if (_tmp_13 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_13);
        }
        // Hours and minutes are separate nullable integers. A Kta with hours set and minutes null
        // stores NULL for the minutes, not 0.
        if (value.getWaitingPeriodHours() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getWaitingPeriodHours());
        }
        if (value.getWaitingPeriodMinutes() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getWaitingPeriodMinutes());
        }
        if (value.getWaitingPeriodComment() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getWaitingPeriodComment());
        }
        final Integer _tmp_14;
        // viewed is written from the object here, but markAsRead can later set the column to 1
        // directly. A later full insert or update from an object that still holds false writes 0
        // back.
        if (value.getViewed() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.getViewed() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, _tmp_14);
        }
        final Integer _tmp_15;
        // marked is also changed in place by bookmarkKta and unbookmarkKta. Whatever this object
        // holds replaces the stored flag when the row is inserted or fully updated.
        if (value.getMarked() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getMarked() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, _tmp_15);
        }
        final String _tmp_16;
        // Prices are bound as text from bigDecimalToString rather than as REAL, so the column
        // holds whatever string that converter produces, and stringToBigDecimal turns it back into
        // a BigDecimal on read.
        _tmp_16 = __typeConverters.bigDecimalToString(value.getInvitationPrice());
        if (_tmp_16 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_16);
        }
        final Long _tmp_17;
        _tmp_17 = __typeConverters.dateToTimestamp(value.getInvitationDate());
        if (_tmp_17 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_17);
        }
        final String _tmp_18;
        // invitationVat is stored through vatToString. acceptContractInvitation later copies this
        // column unchanged into priceOfferVat.
        _tmp_18 = __typeConverters.vatToString(value.getInvitationVat());
        if (_tmp_18 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp_18);
        }
        final Integer _tmp_19;
        // invitationDeclined follows the same 1/0/NULL encoding. declineInvitation sets it to 1 in
        // place without rewriting the row.
        if (value.getInvitationDeclined() == null) {
          _tmp_19 = null;
        } else {
          _tmp_19 = value.getInvitationDeclined() ? 1 : 0;
        }
        if (_tmp_19 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, _tmp_19);
        }
        final String _tmp_20;
        // priceOffer, its date, its vat and the withdrawn flag occupy columns 49 to 52.
        // updatePriceOffer and acceptContractInvitation rewrite the first three in place, and
        // withdrawPriceOffer sets the fourth.
        _tmp_20 = __typeConverters.bigDecimalToString(value.getPriceOffer());
        if (_tmp_20 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, _tmp_20);
        }
        final Long _tmp_21;
        _tmp_21 = __typeConverters.dateToTimestamp(value.getPriceOfferDate());
        if (_tmp_21 == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, _tmp_21);
        }
        final String _tmp_22;
        _tmp_22 = __typeConverters.vatToString(value.getPriceOfferVat());
        if (_tmp_22 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_22);
        }
        final Integer _tmp_23;
        // priceOfferWithdrawn uses the same three-state flag encoding as the other Booleans.
        if (value.getPriceOfferWithdrawn() == null) {
          _tmp_23 = null;
        } else {
          _tmp_23 = value.getPriceOfferWithdrawn() ? 1 : 0;
        }
        if (_tmp_23 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, _tmp_23);
        }
        // gkz is stored as plain text, with null becoming NULL.
        if (value.getGkz() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getGkz());
        }
        final String _tmp_24;
        // minimumBillingInterval goes through billingIntervalToString of the second converter and
        // back through stringToBillingInterval.
        _tmp_24 = __typeConverters_1.billingIntervalToString(value.getMinimumBillingInterval());
        if (_tmp_24 == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, _tmp_24);
        }
        // completedSignaturesNumber is the column that incrementCompletedSignatures adds to in
        // SQL. The value bound here is the starting count that increment works from.
        if (value.getCompletedSignaturesNumber() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindLong(55, value.getCompletedSignaturesNumber());
        }
        final String _tmp_25;
        // additionalPaymentStatus uses the second converter, while the matching price in the last
        // column uses the first converter's bigDecimalToString.
        _tmp_25 = __typeConverters_1.additionalPaymentStatusToString(value.getAdditionalPaymentStatus());
        if (_tmp_25 == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, _tmp_25);
        }
        final String _tmp_26;
        // Position 57 is the last placeholder. Adding a column means extending the INSERT list,
        // this bind method, the update adapter's SET list and its WHERE position, and every
        // reader's column mapping, all in step.
        _tmp_26 = __typeConverters.bigDecimalToString(value.getAdditionalPaymentPrice());
        if (_tmp_26 == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, _tmp_26);
        }
      }
    };
    // Deletion adapter: only the primary key is bound, so handleMultiple issues one DELETE per Kta
    // in the list.
    this.__deletionAdapterOfKta = new EntityDeletionOrUpdateAdapter<Kta>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Kta` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Kta value) {
        // A Kta with a null id binds NULL, and id = NULL is never true in SQL, so such an object
        // deletes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Update adapter: binds the 57 SET values in INSERT order, then binds the id again for the
    // WHERE clause at position 58.
    this.__updateAdapterOfKta = new EntityDeletionOrUpdateAdapter<Kta>(__db) {
      @Override
      public String createQuery() {
        // id appears in SET and in WHERE with the same value, so the key itself never changes. OR
        // ABORT turns a constraint conflict into an exception that rolls back the calling method's
        // transaction.
        return "UPDATE OR ABORT `Kta` SET `id` = ?,`serverId` = ?,`type` = ?,`ktaNumber` = ?,`status` = ?,`insurantFamilyName` = ?,`insurantGivenName` = ?,`insurantPhone` = ?,`costBearer` = ?,`publishDate` = ?,`expirationDate` = ?,`assignDate` = ?,`startDate` = ?,`endDate` = ?,`originName` = ?,`originStreet` = ?,`originZip` = ?,`originCity` = ?,`originLatitude` = ?,`originLongitude` = ?,`destinationName` = ?,`destinationStreet` = ?,`destinationZip` = ?,`destinationCity` = ?,`destinationLatitude` = ?,`destinationLongitude` = ?,`estimatedDistance` = ?,`numberOfRides` = ?,`rideType` = ?,`isDirectInvitation` = ?,`isContractInvitation` = ?,`transportVehicle` = ?,`transportInterval` = ?,`transportIntervalUnit` = ?,`transportFixDays` = ?,`transportComment` = ?,`medicalEquipment` = ?,`medicalEquipmentOther` = ?,`waitingPeriod` = ?,`waitingPeriodHours` = ?,`waitingPeriodMinutes` = ?,`waitingPeriodComment` = ?,`viewed` = ?,`marked` = ?,`invitationPrice` = ?,`invitationDate` = ?,`invitationVat` = ?,`invitationDeclined` = ?,`priceOffer` = ?,`priceOfferDate` = ?,`priceOfferVat` = ?,`priceOfferWithdrawn` = ?,`gkz` = ?,`minimumBillingInterval` = ?,`completedSignaturesNumber` = ?,`additionalPaymentStatus` = ?,`additionalPaymentPrice` = ? WHERE `id` = ?";
      }

      // Uses the same column-by-column binding and the same converter calls as the insertion
      // adapter, so a row written by update reads back exactly like one written by insert.
      @Override
      public void bind(SupportSQLiteStatement stmt, Kta value) {
        // Position 1 is the SET value for id. Position 58 at the end binds the same getter for the
        // WHERE clause.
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
        // type and status again go through the first converter, so the stored text equals what the
        // typed queries bind for the same enum value.
        final String _tmp;
        _tmp = __typeConverters.typeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getKtaNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKtaNumber());
        }
        final String _tmp_1;
        _tmp_1 = __typeConverters.statusToString(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getInsurantFamilyName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInsurantFamilyName());
        }
        if (value.getInsurantGivenName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsurantGivenName());
        }
        if (value.getInsurantPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInsurantPhone());
        }
        if (value.getCostBearer() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCostBearer());
        }
        // All five dates are rewritten on every update. A Kta that left a date null clears the
        // stored date.
        final Long _tmp_2;
        _tmp_2 = __typeConverters.dateToTimestamp(value.getPublishDate());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __typeConverters.dateToTimestamp(value.getExpirationDate());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = __typeConverters.dateToTimestamp(value.getAssignDate());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = __typeConverters.dateToTimestamp(value.getStartDate());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        final Long _tmp_6;
        _tmp_6 = __typeConverters.dateToTimestamp(value.getEndDate());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_6);
        }
        if (value.getOriginName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOriginName());
        }
        if (value.getOriginStreet() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOriginStreet());
        }
        if (value.getOriginZip() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOriginZip());
        }
        if (value.getOriginCity() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOriginCity());
        }
        // Coordinates: null stays NULL and any other value is written as a double, as on insert.
        if (value.getOriginLatitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getOriginLatitude());
        }
        if (value.getOriginLongitude() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getOriginLongitude());
        }
        if (value.getDestinationName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDestinationName());
        }
        if (value.getDestinationStreet() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDestinationStreet());
        }
        if (value.getDestinationZip() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDestinationZip());
        }
        if (value.getDestinationCity() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDestinationCity());
        }
        if (value.getDestinationLatitude() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getDestinationLatitude());
        }
        if (value.getDestinationLongitude() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getDestinationLongitude());
        }
        // Distance and ride count are widened to long exactly as on the insert path.
        if (value.getEstimatedDistance() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getEstimatedDistance());
        }
        if (value.getNumberOfRides() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getNumberOfRides());
        }
        final String _tmp_7;
        _tmp_7 = __typeConverters.rideTypeToString(value.getRideType());
        if (_tmp_7 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_7);
        }
        // Booleans use the 1/0/NULL encoding of the insert path, so this update also replaces
        // flags that markAsRead, bookmarkKta, declineInvitation or withdrawPriceOffer set
        // directly, using whatever values the object carries.
        final Integer _tmp_8;
        if (value.isDirectInvitation() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.isDirectInvitation() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.isContractInvitation() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isContractInvitation() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_9);
        }
        // The six columns of the second converter are written with the same methods as on insert;
        // the first of them is the transport vehicle.
        final String _tmp_10;
        _tmp_10 = __typeConverters_1.transportVehicleToString(value.getTransportVehicle());
        if (_tmp_10 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_10);
        }
        if (value.getTransportInterval() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getTransportInterval());
        }
        final String _tmp_11;
        _tmp_11 = __typeConverters_1.transportIntervalUnitToString(value.getTransportIntervalUnit());
        if (_tmp_11 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_11);
        }
        if (value.getTransportFixDays() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTransportFixDays());
        }
        if (value.getTransportComment() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getTransportComment());
        }
        final String _tmp_12;
        _tmp_12 = __typeConverters_1.medicalEquipmentToString(value.getMedicalEquipment());
        if (_tmp_12 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_12);
        }
        if (value.getMedicalEquipmentOther() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMedicalEquipmentOther());
        }
        final String _tmp_13;
        _tmp_13 = __typeConverters_1.waitingPeriodToString(value.getWaitingPeriod());
        if (_tmp_13 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_13);
        }
        if (value.getWaitingPeriodHours() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getWaitingPeriodHours());
        }
        if (value.getWaitingPeriodMinutes() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getWaitingPeriodMinutes());
        }
        if (value.getWaitingPeriodComment() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getWaitingPeriodComment());
        }
        // viewed and marked are written from the object. An object read before markAsRead ran
        // still holds the earlier viewed value and writes it back here.
        final Integer _tmp_14;
        if (value.getViewed() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.getViewed() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getMarked() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getMarked() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, _tmp_15);
        }
        // Price fields follow the insert order: BigDecimal text, Long date, vat text, then the
        // declined or withdrawn flag.
        final String _tmp_16;
        _tmp_16 = __typeConverters.bigDecimalToString(value.getInvitationPrice());
        if (_tmp_16 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_16);
        }
        final Long _tmp_17;
        _tmp_17 = __typeConverters.dateToTimestamp(value.getInvitationDate());
        if (_tmp_17 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_17);
        }
        final String _tmp_18;
        _tmp_18 = __typeConverters.vatToString(value.getInvitationVat());
        if (_tmp_18 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp_18);
        }
        final Integer _tmp_19;
        if (value.getInvitationDeclined() == null) {
          _tmp_19 = null;
        } else {
          _tmp_19 = value.getInvitationDeclined() ? 1 : 0;
        }
        if (_tmp_19 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, _tmp_19);
        }
        // The offer amount comes from the object here, so a full update replaces any amount
        // written earlier by updatePriceOffer or acceptContractInvitation.
        final String _tmp_20;
        _tmp_20 = __typeConverters.bigDecimalToString(value.getPriceOffer());
        if (_tmp_20 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, _tmp_20);
        }
        final Long _tmp_21;
        _tmp_21 = __typeConverters.dateToTimestamp(value.getPriceOfferDate());
        if (_tmp_21 == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, _tmp_21);
        }
        final String _tmp_22;
        _tmp_22 = __typeConverters.vatToString(value.getPriceOfferVat());
        if (_tmp_22 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_22);
        }
        // The withdrawn flag from the object replaces the stored one.
        final Integer _tmp_23;
        if (value.getPriceOfferWithdrawn() == null) {
          _tmp_23 = null;
        } else {
          _tmp_23 = value.getPriceOfferWithdrawn() ? 1 : 0;
        }
        if (_tmp_23 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, _tmp_23);
        }
        if (value.getGkz() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getGkz());
        }
        // The remaining second-converter columns again match the insert path: billing interval and
        // then additional payment status.
        final String _tmp_24;
        _tmp_24 = __typeConverters_1.billingIntervalToString(value.getMinimumBillingInterval());
        if (_tmp_24 == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, _tmp_24);
        }
        if (value.getCompletedSignaturesNumber() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindLong(55, value.getCompletedSignaturesNumber());
        }
        final String _tmp_25;
        _tmp_25 = __typeConverters_1.additionalPaymentStatusToString(value.getAdditionalPaymentStatus());
        if (_tmp_25 == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, _tmp_25);
        }
        // Last SET value; the next bind is the WHERE key.
        final String _tmp_26;
        _tmp_26 = __typeConverters.bigDecimalToString(value.getAdditionalPaymentPrice());
        if (_tmp_26 == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, _tmp_26);
        }
        // Position 58 binds the id for WHERE `id` = ?. With a null id nothing matches, so handle
        // leaves the table unchanged and reports zero rows.
        if (value.getId() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindLong(58, value.getId());
        }
      }
    };
    // Each SharedSQLiteStatement subclass only supplies its SQL; compiling happens on first
    // acquire, and the owning DAO method pairs acquire with release around each use.
    this.__preparedStmtOfMarkAsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single placeholder: the id of the row to mark as viewed. All other columns are left
        // untouched.
        final String _query = "UPDATE Kta SET viewed = 1 WHERE id = ?";
        return _query;
      }
    };
    // Bookmark statement; the new value is a literal in the SQL, so the DAO method binds nothing
    // but the id.
    this.__preparedStmtOfBookmarkKta = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The literal 1 means bookmarking an already bookmarked row rewrites the same value and
        // still succeeds.
        final String _query = "UPDATE Kta SET marked = 1 WHERE id = ?";
        return _query;
      }
    };
    // Unbookmark statement, the counterpart of the one above.
    this.__preparedStmtOfUnbookmarkKta = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The literal 0 clears the bookmark, and running it on a row already at 0 still succeeds.
        final String _query = "UPDATE Kta SET marked = 0 WHERE id = ?";
        return _query;
      }
    };
    // Price offer statement with four placeholders, the only shared statement here that binds more
    // than an id and a date.
    this.__preparedStmtOfUpdatePriceOffer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is priceOffer at 1, priceOfferDate at 2, priceOfferVat at 3 and the
        // row id at 4, matching the bind sequence in updatePriceOffer.
        final String _query = "UPDATE Kta SET priceOffer = ?, priceOfferDate = ?, priceOfferVat = ? WHERE id = ?";
        return _query;
      }
    };
    // Withdraw statement; one placeholder for the id.
    this.__preparedStmtOfWithdrawPriceOffer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks the offer withdrawn while priceOffer, its date and its vat keep their last values.
        final String _query = "UPDATE Kta SET priceOfferWithdrawn = 1 WHERE id = ?";
        return _query;
      }
    };
    // Decline statement; one placeholder for the id.
    this.__preparedStmtOfDeclineInvitation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only the declined flag for the row.
        final String _query = "UPDATE Kta SET invitationDeclined = 1 WHERE id = ?";
        return _query;
      }
    };
    // Accept statement; binds a date and an id, and takes every other value from the row itself.
    this.__preparedStmtOfAcceptContractInvitation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The right-hand columns are read from the same row before the update, so priceOffer takes
        // the current invitationPrice text and priceOfferVat the current invitationVat text. If
        // invitationPrice holds 120.50, priceOffer becomes 120.50. Only the date at position 1 and
        // the id at position 2 are bound.
        final String _query = "UPDATE Kta SET priceOffer = invitationPrice, priceOfferDate = ?, priceOfferVat = invitationVat WHERE id = ?";
        return _query;
      }
    };
    // Increment statement; one placeholder for the id.
    this.__preparedStmtOfIncrementCompletedSignatures = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The addition happens inside SQLite, so two calls in a row raise a stored count of 3 to 5
        // even if no Kta is reread in between. A NULL count stays NULL, because NULL + 1 is NULL
        // in SQL.
        final String _query = "UPDATE Kta SET completedSignaturesNumber = completedSignaturesNumber + 1 WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts one Kta in its own transaction and returns the row id SQLite assigned, or the id that
  // was given.
  @Override
  public long insert(final Kta kta) {
    // The transaction is begun before the insert so that setTransactionSuccessful and
    // endTransaction commit or roll back the write as one unit.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's compiled statement, binds the Kta through bind
      // and returns the row id from executeInsert.
      long _result = __insertionAdapterOfKta.insertAndReturnId(kta);
      // Marked successful only after the insert has returned. An exception skips this line, and
      // endTransaction then rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction in finally always closes the transaction: it commits when the transaction
      // was marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction and returns row ids in list order, so one
  // conflicting Kta rolls back every earlier one in the same call. For three Kta objects where the
  // second repeats an existing id, no row is added and the call throws.
  @Override
  public List<Long> insert(final List<Kta> ktaList) {
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList binds and executes once per element, reusing the one compiled
      // statement. An empty list gives an empty id list.
      List<Long> _result = __insertionAdapterOfKta.insertAndReturnIdsList(ktaList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits only if every element inserted; otherwise everything this call inserted is
      // discarded.
      __db.endTransaction();
    }
  }

  // Deletes each Kta by id in one transaction. Ids that match no row are skipped silently, and an
  // empty list commits an empty transaction.
  @Override
  public void delete(final List<Kta> ktaList) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the DELETE once per element; the total of affected rows
      // it returns is discarded here.
      __deletionAdapterOfKta.handleMultiple(ktaList);
      __db.setTransactionSuccessful();
    } finally {
      // Closing in finally means an exception thrown while deleting some element undoes the
      // deletions already made in this call.
      __db.endTransaction();
    }
  }

  // Rewrites one stored row from the Kta inside a transaction. A Kta whose id matches nothing
  // changes no row and does not throw.
  @Override
  public void update(final Kta kta) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed. This void method drops it, so callers cannot
      // tell whether the row existed.
      __updateAdapterOfKta.handle(kta);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the full-row update to each Kta in one transaction. A conflict on any element aborts
  // the call and rolls back the updates already applied from the list.
  @Override
  public void update(final List<Kta> ktaList) {
    __db.beginTransaction();
    try {
      // Runs once per element with the same compiled UPDATE; list order decides which update wins
      // when two elements share an id.
      __updateAdapterOfKta.handleMultiple(ktaList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the amount, send date and vat of a price offer for one row in place, leaving every
  // other column unchanged, including priceOfferWithdrawn.
  @Override
  public void updatePriceOffer(final long ktaId, final BigDecimal priceOfferAmount,
      final Date priceOfferSendDate, final Kta.Vat priceOfferVat) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned to the shared slot even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePriceOffer.acquire();
    __db.beginTransaction();
    try {
      // Bind positions follow the placeholder order of the UPDATE: amount, date, vat, then id.
      int _argIndex = 1;
      // A null amount, or a converter returning null, binds NULL, which clears the stored offer
      // amount rather than leaving the old one.
      final String _tmp = __typeConverters.bigDecimalToString(priceOfferAmount);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      // The date becomes the Long that dateToTimestamp returns, the same encoding the entity
      // adapters use for priceOfferDate.
      final Long _tmp_1 = __typeConverters.dateToTimestamp(priceOfferSendDate);
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      _argIndex = 3;
      // The vat text comes from the same vatToString that the adapters use, so stringToVat reads
      // it back to the same value.
      final String _tmp_2 = __typeConverters.vatToString(priceOfferVat);
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp_2);
      }
      _argIndex = 4;
      // ktaId is a primitive long and is always bound. An id without a row makes the UPDATE change
      // nothing.
      _stmt.bindLong(_argIndex, ktaId);
      // executeUpdateDelete returns the number of changed rows. It is ignored here, so a missing
      // row goes unreported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release hands the compiled statement back so the next caller can acquire it without
      // compiling again.
      __preparedStmtOfUpdatePriceOffer.release(_stmt);
    }
  }

  // Accepts a contract invitation for one row by copying its invitation price and vat into the
  // offer columns and stamping the given date.
  @Override
  public void acceptContractInvitation(final long ktaId, final Date priceOfferDate) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfAcceptContractInvitation.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null date binds NULL, which leaves priceOfferDate NULL while the price and vat are still
      // copied.
      final Long _tmp = __typeConverters.dateToTimestamp(priceOfferDate);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 2;
      // Position 2 is the row id in the WHERE clause.
      _stmt.bindLong(_argIndex, ktaId);
      _stmt.executeUpdateDelete();
      // Committed only if executeUpdateDelete returned without throwing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction has closed, matching the order used by
      // every single-statement write here.
      __preparedStmtOfAcceptContractInvitation.release(_stmt);
    }
  }

  // Flags one row's invitation as declined. An id with no row is ignored without error.
  @Override
  public void declineInvitation(final long ktaId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeclineInvitation.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Only the id is bound, because the new value 1 is a literal in the SQL.
      _stmt.bindLong(_argIndex, ktaId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally, so a failed update still frees the shared statement.
      __preparedStmtOfDeclineInvitation.release(_stmt);
    }
  }

  // Flags one row's price offer as withdrawn; calling it again leaves the flag at 1.
  @Override
  public void withdrawPriceOffer(final long ktaId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfWithdrawPriceOffer.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, ktaId);
      // Runs in its own transaction like the other single-statement writes, so an exception leaves
      // the flag unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfWithdrawPriceOffer.release(_stmt);
    }
  }

  // Adds one to the stored signature count of one row without loading the row.
  @Override
  public void incrementCompletedSignatures(final long ktaId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementCompletedSignatures.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, ktaId);
      // Each call is one UPDATE in its own transaction. Two calls from different threads each add
      // one, because reading and writing the count happen within one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementCompletedSignatures.release(_stmt);
    }
  }

  // Sets viewed to 1 for one row.
  @Override
  public void markAsRead(final long ktaId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsRead.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, ktaId);
      // Repeating the call on a row that is already viewed rewrites the same 1 and still succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAsRead.release(_stmt);
    }
  }

  // Sets marked to 1 for one row.
  @Override
  public void bookmarkKta(final long ktaId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfBookmarkKta.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, ktaId);
      // The change is committed together with the transaction opened just above; paging and
      // LiveData readers of Kta are notified after that commit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfBookmarkKta.release(_stmt);
    }
  }

  // Sets marked to 0 for one row.
  @Override
  public void unbookmarkKta(final long ktaId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnbookmarkKta.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, ktaId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is free again even when the transaction
      // threw.
      __preparedStmtOfUnbookmarkKta.release(_stmt);
    }
  }

  /**
   * Looks up a single Kta row by its id: runs the query, maps each column of
   * the cursor onto the Kta fields and fails when no row exists.
   */
  @Override
  public Single<Kta> get(final long ktaId) {
    // The column is qualified as Kta.id; the single placeholder holds the requested id.
    final String _sql = "SELECT * FROM Kta WHERE Kta.id = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It goes back to
    // the pool through release in finalize below, not after each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, outside the callable, so every subscription to the returned
    // Single runs the same bound query.
    _statement.bindLong(_argIndex, ktaId);
    // fromCallable defers the query until subscription and runs it on the subscribing thread;
    // nothing touches the database when get returns.
    return Single.fromCallable(new Callable<Kta>() {
      @Override
      public Kta call() throws Exception {
        // __db.query runs the bound statement and returns a cursor that has to be closed, which
        // the finally below does.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per call. getColumnIndexOrThrow throws
          // IllegalArgumentException if SELECT * no longer returns a column of that name, and the
          // Single passes that on as an error.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfKtaNumber = _cursor.getColumnIndexOrThrow("ktaNumber");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfInsurantFamilyName = _cursor.getColumnIndexOrThrow("insurantFamilyName");
          final int _cursorIndexOfInsurantGivenName = _cursor.getColumnIndexOrThrow("insurantGivenName");
          final int _cursorIndexOfInsurantPhone = _cursor.getColumnIndexOrThrow("insurantPhone");
          final int _cursorIndexOfCostBearer = _cursor.getColumnIndexOrThrow("costBearer");
          final int _cursorIndexOfPublishDate = _cursor.getColumnIndexOrThrow("publishDate");
          final int _cursorIndexOfExpirationDate = _cursor.getColumnIndexOrThrow("expirationDate");
          final int _cursorIndexOfAssignDate = _cursor.getColumnIndexOrThrow("assignDate");
          final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
          final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
          final int _cursorIndexOfOriginName = _cursor.getColumnIndexOrThrow("originName");
          final int _cursorIndexOfOriginStreet = _cursor.getColumnIndexOrThrow("originStreet");
          final int _cursorIndexOfOriginZip = _cursor.getColumnIndexOrThrow("originZip");
          final int _cursorIndexOfOriginCity = _cursor.getColumnIndexOrThrow("originCity");
          final int _cursorIndexOfOriginLatitude = _cursor.getColumnIndexOrThrow("originLatitude");
          final int _cursorIndexOfOriginLongitude = _cursor.getColumnIndexOrThrow("originLongitude");
          final int _cursorIndexOfDestinationName = _cursor.getColumnIndexOrThrow("destinationName");
          final int _cursorIndexOfDestinationStreet = _cursor.getColumnIndexOrThrow("destinationStreet");
          final int _cursorIndexOfDestinationZip = _cursor.getColumnIndexOrThrow("destinationZip");
          final int _cursorIndexOfDestinationCity = _cursor.getColumnIndexOrThrow("destinationCity");
          final int _cursorIndexOfDestinationLatitude = _cursor.getColumnIndexOrThrow("destinationLatitude");
          final int _cursorIndexOfDestinationLongitude = _cursor.getColumnIndexOrThrow("destinationLongitude");
          final int _cursorIndexOfEstimatedDistance = _cursor.getColumnIndexOrThrow("estimatedDistance");
          final int _cursorIndexOfNumberOfRides = _cursor.getColumnIndexOrThrow("numberOfRides");
          final int _cursorIndexOfRideType = _cursor.getColumnIndexOrThrow("rideType");
          final int _cursorIndexOfDirectInvitation = _cursor.getColumnIndexOrThrow("isDirectInvitation");
          final int _cursorIndexOfContractInvitation = _cursor.getColumnIndexOrThrow("isContractInvitation");
          final int _cursorIndexOfTransportVehicle = _cursor.getColumnIndexOrThrow("transportVehicle");
          final int _cursorIndexOfTransportInterval = _cursor.getColumnIndexOrThrow("transportInterval");
          final int _cursorIndexOfTransportIntervalUnit = _cursor.getColumnIndexOrThrow("transportIntervalUnit");
          final int _cursorIndexOfTransportFixDays = _cursor.getColumnIndexOrThrow("transportFixDays");
          final int _cursorIndexOfTransportComment = _cursor.getColumnIndexOrThrow("transportComment");
          final int _cursorIndexOfMedicalEquipment = _cursor.getColumnIndexOrThrow("medicalEquipment");
          final int _cursorIndexOfMedicalEquipmentOther = _cursor.getColumnIndexOrThrow("medicalEquipmentOther");
          final int _cursorIndexOfWaitingPeriod = _cursor.getColumnIndexOrThrow("waitingPeriod");
          final int _cursorIndexOfWaitingPeriodHours = _cursor.getColumnIndexOrThrow("waitingPeriodHours");
          final int _cursorIndexOfWaitingPeriodMinutes = _cursor.getColumnIndexOrThrow("waitingPeriodMinutes");
          final int _cursorIndexOfWaitingPeriodComment = _cursor.getColumnIndexOrThrow("waitingPeriodComment");
          final int _cursorIndexOfViewed = _cursor.getColumnIndexOrThrow("viewed");
          final int _cursorIndexOfMarked = _cursor.getColumnIndexOrThrow("marked");
          final int _cursorIndexOfInvitationPrice = _cursor.getColumnIndexOrThrow("invitationPrice");
          final int _cursorIndexOfInvitationDate = _cursor.getColumnIndexOrThrow("invitationDate");
          final int _cursorIndexOfInvitationVat = _cursor.getColumnIndexOrThrow("invitationVat");
          final int _cursorIndexOfInvitationDeclined = _cursor.getColumnIndexOrThrow("invitationDeclined");
          final int _cursorIndexOfPriceOffer = _cursor.getColumnIndexOrThrow("priceOffer");
          final int _cursorIndexOfPriceOfferDate = _cursor.getColumnIndexOrThrow("priceOfferDate");
          final int _cursorIndexOfPriceOfferVat = _cursor.getColumnIndexOrThrow("priceOfferVat");
          final int _cursorIndexOfPriceOfferWithdrawn = _cursor.getColumnIndexOrThrow("priceOfferWithdrawn");
          final int _cursorIndexOfGkz = _cursor.getColumnIndexOrThrow("gkz");
          final int _cursorIndexOfMinimumBillingInterval = _cursor.getColumnIndexOrThrow("minimumBillingInterval");
          final int _cursorIndexOfCompletedSignaturesNumber = _cursor.getColumnIndexOrThrow("completedSignaturesNumber");
          final int _cursorIndexOfAdditionalPaymentStatus = _cursor.getColumnIndexOrThrow("additionalPaymentStatus");
          final int _cursorIndexOfAdditionalPaymentPrice = _cursor.getColumnIndexOrThrow("additionalPaymentPrice");
          // _result stays null when the cursor is empty, and that null becomes
          // EmptyResultSetException below.
          final Kta _result;
          // moveToFirst positions on the first row; any further rows for the same id are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Kta();
            final Long _tmpId;
            // Integer columns are tested with isNull first because getLong cannot report NULL. The
            // test keeps a missing value as null instead of a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            _result.setServerId(_tmpServerId);
            final String _tmp;
            // Text is read with getString, which yields null for NULL, and passed straight into
            // stringToType; a null or unexpected string is left to that converter.
            _tmp = _cursor.getString(_cursorIndexOfType);
            _result.setType(__typeConverters.stringToType(_tmp));
            // Plain text columns need no null test, because getString already returns null for
            // NULL.
            _result.setKtaNumber(_cursor.getString(_cursorIndexOfKtaNumber));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _result.setStatus(__typeConverters.stringToStatus(_tmp_1));
            _result.setInsurantFamilyName(_cursor.getString(_cursorIndexOfInsurantFamilyName));
            _result.setInsurantGivenName(_cursor.getString(_cursorIndexOfInsurantGivenName));
            _result.setInsurantPhone(_cursor.getString(_cursorIndexOfInsurantPhone));
            _result.setCostBearer(_cursor.getString(_cursorIndexOfCostBearer));
            final Long _tmp_2;
            // Dates come back as nullable Longs and become Dates through timestampToDate, the
            // reverse of the dateToTimestamp used on write.
            if (_cursor.isNull(_cursorIndexOfPublishDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPublishDate);
            }
            _result.setPublishDate(__typeConverters.timestampToDate(_tmp_2));
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfExpirationDate);
            }
            _result.setExpirationDate(__typeConverters.timestampToDate(_tmp_3));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAssignDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfAssignDate);
            }
            _result.setAssignDate(__typeConverters.timestampToDate(_tmp_4));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _result.setStartDate(__typeConverters.timestampToDate(_tmp_5));
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _result.setEndDate(__typeConverters.timestampToDate(_tmp_6));
            _result.setOriginName(_cursor.getString(_cursorIndexOfOriginName));
            _result.setOriginStreet(_cursor.getString(_cursorIndexOfOriginStreet));
            _result.setOriginZip(_cursor.getString(_cursorIndexOfOriginZip));
            _result.setOriginCity(_cursor.getString(_cursorIndexOfOriginCity));
            // Coordinates come back as nullable Doubles, so an unset position stays null rather
            // than 0.0.
            final Double _tmpOriginLatitude;
            if (_cursor.isNull(_cursorIndexOfOriginLatitude)) {
              _tmpOriginLatitude = null;
            } else {
              _tmpOriginLatitude = _cursor.getDouble(_cursorIndexOfOriginLatitude);
            }
            _result.setOriginLatitude(_tmpOriginLatitude);
            final Double _tmpOriginLongitude;
            if (_cursor.isNull(_cursorIndexOfOriginLongitude)) {
              _tmpOriginLongitude = null;
            } else {
              _tmpOriginLongitude = _cursor.getDouble(_cursorIndexOfOriginLongitude);
            }
            _result.setOriginLongitude(_tmpOriginLongitude);
            _result.setDestinationName(_cursor.getString(_cursorIndexOfDestinationName));
            _result.setDestinationStreet(_cursor.getString(_cursorIndexOfDestinationStreet));
            _result.setDestinationZip(_cursor.getString(_cursorIndexOfDestinationZip));
            _result.setDestinationCity(_cursor.getString(_cursorIndexOfDestinationCity));
            final Double _tmpDestinationLatitude;
            if (_cursor.isNull(_cursorIndexOfDestinationLatitude)) {
              _tmpDestinationLatitude = null;
            } else {
              _tmpDestinationLatitude = _cursor.getDouble(_cursorIndexOfDestinationLatitude);
            }
            _result.setDestinationLatitude(_tmpDestinationLatitude);
            final Double _tmpDestinationLongitude;
            if (_cursor.isNull(_cursorIndexOfDestinationLongitude)) {
              _tmpDestinationLongitude = null;
            } else {
              _tmpDestinationLongitude = _cursor.getDouble(_cursorIndexOfDestinationLongitude);
            }
            _result.setDestinationLongitude(_tmpDestinationLongitude);
            // Integer columns were written from Integer fields, so getInt returns them unchanged;
            // NULL is kept as null through the isNull test.
            final Integer _tmpEstimatedDistance;
            if (_cursor.isNull(_cursorIndexOfEstimatedDistance)) {
              _tmpEstimatedDistance = null;
            } else {
              _tmpEstimatedDistance = _cursor.getInt(_cursorIndexOfEstimatedDistance);
            }
            _result.setEstimatedDistance(_tmpEstimatedDistance);
            final Integer _tmpNumberOfRides;
            if (_cursor.isNull(_cursorIndexOfNumberOfRides)) {
              _tmpNumberOfRides = null;
            } else {
              _tmpNumberOfRides = _cursor.getInt(_cursorIndexOfNumberOfRides);
            }
            _result.setNumberOfRides(_tmpNumberOfRides);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRideType);
            // rideType text goes back through stringToRideType of the first converter.
            _result.setRideType(__typeConverters.stringToRideType(_tmp_7));
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDirectInvitation)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDirectInvitation);
            }
            // Stored flags map to Boolean by != 0: 1 gives true, 0 gives false and NULL gives
            // null. A value of 2 would also give true.
            final Boolean _tmp_9;
            if(_tmp_8 == null) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _tmp_8 != 0;
            }
            _result.setDirectInvitation(_tmp_9);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfContractInvitation)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfContractInvitation);
            }
            final Boolean _tmp_11;
            if(_tmp_10 == null) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _tmp_10 != 0;
            }
            _result.setContractInvitation(_tmp_11);
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfTransportVehicle);
            // Columns written with the second converter are read with its paired string-to-enum
            // methods, starting with the transport vehicle.
            _result.setTransportVehicle(__typeConverters_1.stringToTransportVehicle(_tmp_12));
            final Integer _tmpTransportInterval;
            if (_cursor.isNull(_cursorIndexOfTransportInterval)) {
              _tmpTransportInterval = null;
            } else {
              _tmpTransportInterval = _cursor.getInt(_cursorIndexOfTransportInterval);
            }
            _result.setTransportInterval(_tmpTransportInterval);
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfTransportIntervalUnit);
            // The interval unit comes from the second converter, while the interval count just
            // above is a plain integer.
            _result.setTransportIntervalUnit(__typeConverters_1.stringToTransportIntervalUnit(_tmp_13));
            _result.setTransportFixDays(_cursor.getString(_cursorIndexOfTransportFixDays));
            _result.setTransportComment(_cursor.getString(_cursorIndexOfTransportComment));
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfMedicalEquipment);
            _result.setMedicalEquipment(__typeConverters_1.stringToMedicalEquipment(_tmp_14));
            _result.setMedicalEquipmentOther(_cursor.getString(_cursorIndexOfMedicalEquipmentOther));
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfWaitingPeriod);
            _result.setWaitingPeriod(__typeConverters_1.stringToWaitingPeriod(_tmp_15));
            final Integer _tmpWaitingPeriodHours;
            if (_cursor.isNull(_cursorIndexOfWaitingPeriodHours)) {
              _tmpWaitingPeriodHours = null;
            } else {
              _tmpWaitingPeriodHours = _cursor.getInt(_cursorIndexOfWaitingPeriodHours);
            }
            _result.setWaitingPeriodHours(_tmpWaitingPeriodHours);
            final Integer _tmpWaitingPeriodMinutes;
            if (_cursor.isNull(_cursorIndexOfWaitingPeriodMinutes)) {
              _tmpWaitingPeriodMinutes = null;
            } else {
              _tmpWaitingPeriodMinutes = _cursor.getInt(_cursorIndexOfWaitingPeriodMinutes);
            }
            _result.setWaitingPeriodMinutes(_tmpWaitingPeriodMinutes);
            _result.setWaitingPeriodComment(_cursor.getString(_cursorIndexOfWaitingPeriodComment));
            // viewed reads back as true once markAsRead has run on this row, even if the Kta used
            // for the insert held false.
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfViewed)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfViewed);
            }
            final Boolean _tmp_17;
            if(_tmp_16 == null) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _tmp_16 != 0;
            }
            _result.setViewed(_tmp_17);
            final Integer _tmp_18;
            if (_cursor.isNull(_cursorIndexOfMarked)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfMarked);
            }
            final Boolean _tmp_19;
            if(_tmp_18 == null) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _tmp_18 != 0;
            }
            _result.setMarked(_tmp_19);
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfInvitationPrice);
            // Prices come back as BigDecimal through stringToBigDecimal applied to the stored
            // text.
            _result.setInvitationPrice(__typeConverters.stringToBigDecimal(_tmp_20));
            final Long _tmp_21;
            if (_cursor.isNull(_cursorIndexOfInvitationDate)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getLong(_cursorIndexOfInvitationDate);
            }
            _result.setInvitationDate(__typeConverters.timestampToDate(_tmp_21));
            final String _tmp_22;
            _tmp_22 = _cursor.getString(_cursorIndexOfInvitationVat);
            // Vat text is mapped back by stringToVat; a NULL column gives the converter a null
            // string.
            _result.setInvitationVat(__typeConverters.stringToVat(_tmp_22));
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfInvitationDeclined)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfInvitationDeclined);
            }
            final Boolean _tmp_24;
            if(_tmp_23 == null) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _tmp_23 != 0;
            }
            // invitationDeclined reads true after declineInvitation, whatever the inserted object
            // held.
            _result.setInvitationDeclined(_tmp_24);
            final String _tmp_25;
            _tmp_25 = _cursor.getString(_cursorIndexOfPriceOffer);
            _result.setPriceOffer(__typeConverters.stringToBigDecimal(_tmp_25));
            final Long _tmp_26;
            if (_cursor.isNull(_cursorIndexOfPriceOfferDate)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getLong(_cursorIndexOfPriceOfferDate);
            }
            _result.setPriceOfferDate(__typeConverters.timestampToDate(_tmp_26));
            final String _tmp_27;
            _tmp_27 = _cursor.getString(_cursorIndexOfPriceOfferVat);
            // After acceptContractInvitation, priceOfferVat holds the same text as invitationVat,
            // so both convert to the same vat value.
            _result.setPriceOfferVat(__typeConverters.stringToVat(_tmp_27));
            final Integer _tmp_28;
            if (_cursor.isNull(_cursorIndexOfPriceOfferWithdrawn)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getInt(_cursorIndexOfPriceOfferWithdrawn);
            }
            final Boolean _tmp_29;
            if(_tmp_28 == null) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _tmp_28 != 0;
            }
            _result.setPriceOfferWithdrawn(_tmp_29);
            _result.setGkz(_cursor.getString(_cursorIndexOfGkz));
            final String _tmp_30;
            _tmp_30 = _cursor.getString(_cursorIndexOfMinimumBillingInterval);
            // The billing interval is read through the second converter.
            _result.setMinimumBillingInterval(__typeConverters_1.stringToBillingInterval(_tmp_30));
            // The count comes back as null when NULL was stored; incrementCompletedSignatures
            // leaves such a value NULL.
            final Integer _tmpCompletedSignaturesNumber;
            if (_cursor.isNull(_cursorIndexOfCompletedSignaturesNumber)) {
              _tmpCompletedSignaturesNumber = null;
            } else {
              _tmpCompletedSignaturesNumber = _cursor.getInt(_cursorIndexOfCompletedSignaturesNumber);
            }
            _result.setCompletedSignaturesNumber(_tmpCompletedSignaturesNumber);
            final String _tmp_31;
            _tmp_31 = _cursor.getString(_cursorIndexOfAdditionalPaymentStatus);
            _result.setAdditionalPaymentStatus(__typeConverters_1.stringToAdditionalPaymentStatus(_tmp_31));
            final String _tmp_32;
            _tmp_32 = _cursor.getString(_cursorIndexOfAdditionalPaymentPrice);
            // Last column of the row; the Kta is complete at this point.
            _result.setAdditionalPaymentPrice(__typeConverters.stringToBigDecimal(_tmp_32));
          } else {
            _result = null;
          }
          // Singles cannot emit null, so a missing row becomes an EmptyResultSetException that
          // names the SQL, and subscribers receive it through onError.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including the throw above, while the query object
          // stays alive for later subscriptions.
          _cursor.close();
        }
      }

      // finalize runs when the callable is garbage collected and returns the RoomSQLiteQuery to
      // Room's pool. Until then the bound query stays reserved for this Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the rows whose type column holds the text Public and wraps the count in a Single that
  // runs it on subscription.
  @Override
  public Single<Integer> getPublicKtaCountAsSingle() {
    // The comparison is a literal with no bound argument, so this count does not pass through
    // typeToString. It matches only rows whose stored type text is exactly Public.
    final String _sql = "SELECT COUNT(*) FROM Kta WHERE Kta.type = \"Public\"";
    // Zero arguments, but the query object is still pooled and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // COUNT(*) always yields one row with a non-null number, so an empty table gives 0 here
          // rather than the exception below.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // Column 0 is the only column of the result: the count itself.
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          // Reached only when the cursor has no row or a NULL count, and COUNT(*) produces
          // neither.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed after each run; a repeated subscription counts again from the
          // current table.
          _cursor.close();
        }
      }

      // Returns the pooled query once the Single's callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads every Public row synchronously on the calling thread and returns them in whatever order
  // SQLite yields, since the query has no ORDER BY.
  @Override
  public List<Kta> getPublicKtas() {
    // Uses the same literal filter as the count above, so the list size equals that count when
    // both run against unchanged data.
    final String _sql = "SELECT * FROM Kta WHERE Kta.type = \"Public\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs at once, unlike the Single readers; the finally closes the cursor and releases the
    // query.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before the loop, and reused for every row.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfKtaNumber = _cursor.getColumnIndexOrThrow("ktaNumber");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfInsurantFamilyName = _cursor.getColumnIndexOrThrow("insurantFamilyName");
      final int _cursorIndexOfInsurantGivenName = _cursor.getColumnIndexOrThrow("insurantGivenName");
      final int _cursorIndexOfInsurantPhone = _cursor.getColumnIndexOrThrow("insurantPhone");
      final int _cursorIndexOfCostBearer = _cursor.getColumnIndexOrThrow("costBearer");
      final int _cursorIndexOfPublishDate = _cursor.getColumnIndexOrThrow("publishDate");
      final int _cursorIndexOfExpirationDate = _cursor.getColumnIndexOrThrow("expirationDate");
      final int _cursorIndexOfAssignDate = _cursor.getColumnIndexOrThrow("assignDate");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfOriginName = _cursor.getColumnIndexOrThrow("originName");
      final int _cursorIndexOfOriginStreet = _cursor.getColumnIndexOrThrow("originStreet");
      final int _cursorIndexOfOriginZip = _cursor.getColumnIndexOrThrow("originZip");
      final int _cursorIndexOfOriginCity = _cursor.getColumnIndexOrThrow("originCity");
      final int _cursorIndexOfOriginLatitude = _cursor.getColumnIndexOrThrow("originLatitude");
      final int _cursorIndexOfOriginLongitude = _cursor.getColumnIndexOrThrow("originLongitude");
      final int _cursorIndexOfDestinationName = _cursor.getColumnIndexOrThrow("destinationName");
      final int _cursorIndexOfDestinationStreet = _cursor.getColumnIndexOrThrow("destinationStreet");
      final int _cursorIndexOfDestinationZip = _cursor.getColumnIndexOrThrow("destinationZip");
      final int _cursorIndexOfDestinationCity = _cursor.getColumnIndexOrThrow("destinationCity");
      final int _cursorIndexOfDestinationLatitude = _cursor.getColumnIndexOrThrow("destinationLatitude");
      final int _cursorIndexOfDestinationLongitude = _cursor.getColumnIndexOrThrow("destinationLongitude");
      final int _cursorIndexOfEstimatedDistance = _cursor.getColumnIndexOrThrow("estimatedDistance");
      final int _cursorIndexOfNumberOfRides = _cursor.getColumnIndexOrThrow("numberOfRides");
      final int _cursorIndexOfRideType = _cursor.getColumnIndexOrThrow("rideType");
      final int _cursorIndexOfIsDirectInvitation = _cursor.getColumnIndexOrThrow("isDirectInvitation");
      final int _cursorIndexOfIsContractInvitation = _cursor.getColumnIndexOrThrow("isContractInvitation");
      final int _cursorIndexOfTransportVehicle = _cursor.getColumnIndexOrThrow("transportVehicle");
      final int _cursorIndexOfTransportInterval = _cursor.getColumnIndexOrThrow("transportInterval");
      final int _cursorIndexOfTransportIntervalUnit = _cursor.getColumnIndexOrThrow("transportIntervalUnit");
      final int _cursorIndexOfTransportFixDays = _cursor.getColumnIndexOrThrow("transportFixDays");
      final int _cursorIndexOfTransportComment = _cursor.getColumnIndexOrThrow("transportComment");
      final int _cursorIndexOfMedicalEquipment = _cursor.getColumnIndexOrThrow("medicalEquipment");
      final int _cursorIndexOfMedicalEquipmentOther = _cursor.getColumnIndexOrThrow("medicalEquipmentOther");
      final int _cursorIndexOfWaitingPeriod = _cursor.getColumnIndexOrThrow("waitingPeriod");
      final int _cursorIndexOfWaitingPeriodHours = _cursor.getColumnIndexOrThrow("waitingPeriodHours");
      final int _cursorIndexOfWaitingPeriodMinutes = _cursor.getColumnIndexOrThrow("waitingPeriodMinutes");
      final int _cursorIndexOfWaitingPeriodComment = _cursor.getColumnIndexOrThrow("waitingPeriodComment");
      final int _cursorIndexOfViewed = _cursor.getColumnIndexOrThrow("viewed");
      final int _cursorIndexOfMarked = _cursor.getColumnIndexOrThrow("marked");
      final int _cursorIndexOfInvitationPrice = _cursor.getColumnIndexOrThrow("invitationPrice");
      final int _cursorIndexOfInvitationDate = _cursor.getColumnIndexOrThrow("invitationDate");
      final int _cursorIndexOfInvitationVat = _cursor.getColumnIndexOrThrow("invitationVat");
      final int _cursorIndexOfInvitationDeclined = _cursor.getColumnIndexOrThrow("invitationDeclined");
      final int _cursorIndexOfPriceOffer = _cursor.getColumnIndexOrThrow("priceOffer");
      final int _cursorIndexOfPriceOfferDate = _cursor.getColumnIndexOrThrow("priceOfferDate");
      final int _cursorIndexOfPriceOfferVat = _cursor.getColumnIndexOrThrow("priceOfferVat");
      final int _cursorIndexOfPriceOfferWithdrawn = _cursor.getColumnIndexOrThrow("priceOfferWithdrawn");
      final int _cursorIndexOfGkz = _cursor.getColumnIndexOrThrow("gkz");
      final int _cursorIndexOfMinimumBillingInterval = _cursor.getColumnIndexOrThrow("minimumBillingInterval");
      final int _cursorIndexOfCompletedSignaturesNumber = _cursor.getColumnIndexOrThrow("completedSignaturesNumber");
      final int _cursorIndexOfAdditionalPaymentStatus = _cursor.getColumnIndexOrThrow("additionalPaymentStatus");
      final int _cursorIndexOfAdditionalPaymentPrice = _cursor.getColumnIndexOrThrow("additionalPaymentPrice");
      // The capacity is the cursor's row count, so the list does not grow while filling. An empty
      // result gives an empty list, never null.
      final List<Kta> _result = new ArrayList<Kta>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and ends at
      // once on an empty cursor.
      while(_cursor.moveToNext()) {
        final Kta _item;
        // A new Kta per row; no object is shared between rows, so callers may keep or change
        // elements independently.
        _item = new Kta();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        // Each enum column goes through the converter method paired with the one that wrote it,
        // here stringToType.
        _item.setType(__typeConverters.stringToType(_tmpType));
        final String _tmpKtaNumber;
        _tmpKtaNumber = _cursor.getString(_cursorIndexOfKtaNumber);
        _item.setKtaNumber(_tmpKtaNumber);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(__typeConverters.stringToStatus(_tmpStatus));
        final String _tmpInsurantFamilyName;
        _tmpInsurantFamilyName = _cursor.getString(_cursorIndexOfInsurantFamilyName);
        _item.setInsurantFamilyName(_tmpInsurantFamilyName);
        final String _tmpInsurantGivenName;
        _tmpInsurantGivenName = _cursor.getString(_cursorIndexOfInsurantGivenName);
        _item.setInsurantGivenName(_tmpInsurantGivenName);
        final String _tmpInsurantPhone;
        _tmpInsurantPhone = _cursor.getString(_cursorIndexOfInsurantPhone);
        _item.setInsurantPhone(_tmpInsurantPhone);
        final String _tmpCostBearer;
        _tmpCostBearer = _cursor.getString(_cursorIndexOfCostBearer);
        _item.setCostBearer(_tmpCostBearer);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPublishDate);
        }
        // NULL dates stay null through timestampToDate; otherwise the stored Long becomes a Date.
        _item.setPublishDate(__typeConverters.timestampToDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationDate);
        }
        _item.setExpirationDate(__typeConverters.timestampToDate(_tmp_1));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAssignDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfAssignDate);
        }
        _item.setAssignDate(__typeConverters.timestampToDate(_tmp_2));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _item.setStartDate(__typeConverters.timestampToDate(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _item.setEndDate(__typeConverters.timestampToDate(_tmp_4));
        final String _tmpOriginName;
        _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
        _item.setOriginName(_tmpOriginName);
        final String _tmpOriginStreet;
        _tmpOriginStreet = _cursor.getString(_cursorIndexOfOriginStreet);
        _item.setOriginStreet(_tmpOriginStreet);
        final String _tmpOriginZip;
        _tmpOriginZip = _cursor.getString(_cursorIndexOfOriginZip);
        _item.setOriginZip(_tmpOriginZip);
        final String _tmpOriginCity;
        _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
        _item.setOriginCity(_tmpOriginCity);
        final Double _tmpOriginLatitude;
        if (_cursor.isNull(_cursorIndexOfOriginLatitude)) {
          _tmpOriginLatitude = null;
        } else {
          _tmpOriginLatitude = _cursor.getDouble(_cursorIndexOfOriginLatitude);
        }
        // Latitude and longitude are read separately, so a row can come back with one coordinate
        // set and the other null.
        _item.setOriginLatitude(_tmpOriginLatitude);
        final Double _tmpOriginLongitude;
        if (_cursor.isNull(_cursorIndexOfOriginLongitude)) {
          _tmpOriginLongitude = null;
        } else {
          _tmpOriginLongitude = _cursor.getDouble(_cursorIndexOfOriginLongitude);
        }
        _item.setOriginLongitude(_tmpOriginLongitude);
        final String _tmpDestinationName;
        _tmpDestinationName = _cursor.getString(_cursorIndexOfDestinationName);
        _item.setDestinationName(_tmpDestinationName);
        final String _tmpDestinationStreet;
        _tmpDestinationStreet = _cursor.getString(_cursorIndexOfDestinationStreet);
        _item.setDestinationStreet(_tmpDestinationStreet);
        final String _tmpDestinationZip;
        _tmpDestinationZip = _cursor.getString(_cursorIndexOfDestinationZip);
        _item.setDestinationZip(_tmpDestinationZip);
        final String _tmpDestinationCity;
        _tmpDestinationCity = _cursor.getString(_cursorIndexOfDestinationCity);
        _item.setDestinationCity(_tmpDestinationCity);
        final Double _tmpDestinationLatitude;
        if (_cursor.isNull(_cursorIndexOfDestinationLatitude)) {
          _tmpDestinationLatitude = null;
        } else {
          _tmpDestinationLatitude = _cursor.getDouble(_cursorIndexOfDestinationLatitude);
        }
        _item.setDestinationLatitude(_tmpDestinationLatitude);
        final Double _tmpDestinationLongitude;
        if (_cursor.isNull(_cursorIndexOfDestinationLongitude)) {
          _tmpDestinationLongitude = null;
        } else {
          _tmpDestinationLongitude = _cursor.getDouble(_cursorIndexOfDestinationLongitude);
        }
        _item.setDestinationLongitude(_tmpDestinationLongitude);
        final Integer _tmpEstimatedDistance;
        if (_cursor.isNull(_cursorIndexOfEstimatedDistance)) {
          _tmpEstimatedDistance = null;
        } else {
          _tmpEstimatedDistance = _cursor.getInt(_cursorIndexOfEstimatedDistance);
        }
        _item.setEstimatedDistance(_tmpEstimatedDistance);
        final Integer _tmpNumberOfRides;
        if (_cursor.isNull(_cursorIndexOfNumberOfRides)) {
          _tmpNumberOfRides = null;
        } else {
          _tmpNumberOfRides = _cursor.getInt(_cursorIndexOfNumberOfRides);
        }
        _item.setNumberOfRides(_tmpNumberOfRides);
        final String _tmpRideType;
        _tmpRideType = _cursor.getString(_cursorIndexOfRideType);
        _item.setRideType(__typeConverters.stringToRideType(_tmpRideType));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsDirectInvitation)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsDirectInvitation);
        }
        // Short form of the flag mapping: NULL stays null and any non-zero integer becomes true.
        _item.setDirectInvitation(_tmp_5 == null ? null : _tmp_5 != 0);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsContractInvitation)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsContractInvitation);
        }
        _item.setContractInvitation(_tmp_6 == null ? null : _tmp_6 != 0);
        final String _tmpTransportVehicle;
        _tmpTransportVehicle = _cursor.getString(_cursorIndexOfTransportVehicle);
        // Transport columns use the second converter, matching how the adapters wrote them.
        _item.setTransportVehicle(__typeConverters_1.stringToTransportVehicle(_tmpTransportVehicle));
        final Integer _tmpTransportInterval;
        if (_cursor.isNull(_cursorIndexOfTransportInterval)) {
          _tmpTransportInterval = null;
        } else {
          _tmpTransportInterval = _cursor.getInt(_cursorIndexOfTransportInterval);
        }
        _item.setTransportInterval(_tmpTransportInterval);
        final String _tmpTransportIntervalUnit;
        _tmpTransportIntervalUnit = _cursor.getString(_cursorIndexOfTransportIntervalUnit);
        _item.setTransportIntervalUnit(__typeConverters_1.stringToTransportIntervalUnit(_tmpTransportIntervalUnit));
        final String _tmpTransportFixDays;
        _tmpTransportFixDays = _cursor.getString(_cursorIndexOfTransportFixDays);
        _item.setTransportFixDays(_tmpTransportFixDays);
        final String _tmpTransportComment;
        _tmpTransportComment = _cursor.getString(_cursorIndexOfTransportComment);
        _item.setTransportComment(_tmpTransportComment);
        final String _tmpMedicalEquipment;
        _tmpMedicalEquipment = _cursor.getString(_cursorIndexOfMedicalEquipment);
        _item.setMedicalEquipment(__typeConverters_1.stringToMedicalEquipment(_tmpMedicalEquipment));
        final String _tmpMedicalEquipmentOther;
        _tmpMedicalEquipmentOther = _cursor.getString(_cursorIndexOfMedicalEquipmentOther);
        _item.setMedicalEquipmentOther(_tmpMedicalEquipmentOther);
        final String _tmpWaitingPeriod;
        _tmpWaitingPeriod = _cursor.getString(_cursorIndexOfWaitingPeriod);
        _item.setWaitingPeriod(__typeConverters_1.stringToWaitingPeriod(_tmpWaitingPeriod));
        final Integer _tmpWaitingPeriodHours;
        if (_cursor.isNull(_cursorIndexOfWaitingPeriodHours)) {
          _tmpWaitingPeriodHours = null;
        } else {
          _tmpWaitingPeriodHours = _cursor.getInt(_cursorIndexOfWaitingPeriodHours);
        }
        _item.setWaitingPeriodHours(_tmpWaitingPeriodHours);
        final Integer _tmpWaitingPeriodMinutes;
        if (_cursor.isNull(_cursorIndexOfWaitingPeriodMinutes)) {
          _tmpWaitingPeriodMinutes = null;
        } else {
          _tmpWaitingPeriodMinutes = _cursor.getInt(_cursorIndexOfWaitingPeriodMinutes);
        }
        _item.setWaitingPeriodMinutes(_tmpWaitingPeriodMinutes);
        final String _tmpWaitingPeriodComment;
        _tmpWaitingPeriodComment = _cursor.getString(_cursorIndexOfWaitingPeriodComment);
        _item.setWaitingPeriodComment(_tmpWaitingPeriodComment);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfViewed)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfViewed);
        }
        // viewed and marked use the same null-keeping mapping as the invitation flags.
        _item.setViewed(_tmp_7 == null ? null : _tmp_7 != 0);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfMarked)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfMarked);
        }
        _item.setMarked(_tmp_8 == null ? null : _tmp_8 != 0);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfInvitationPrice);
        // invitationPrice text goes back to BigDecimal; a NULL column hands null to the converter.
        _item.setInvitationPrice(__typeConverters.stringToBigDecimal(_tmp_9));
        final Long _tmp_10;
        if (_cursor.isNull(_cursorIndexOfInvitationDate)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getLong(_cursorIndexOfInvitationDate);
        }
        _item.setInvitationDate(__typeConverters.timestampToDate(_tmp_10));
        final String _tmpInvitationVat;
        _tmpInvitationVat = _cursor.getString(_cursorIndexOfInvitationVat);
        _item.setInvitationVat(__typeConverters.stringToVat(_tmpInvitationVat));
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfInvitationDeclined)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfInvitationDeclined);
        }
        _item.setInvitationDeclined(_tmp_11 == null ? null : _tmp_11 != 0);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfPriceOffer);
        _item.setPriceOffer(__typeConverters.stringToBigDecimal(_tmp_12));
        final Long _tmp_13;
        if (_cursor.isNull(_cursorIndexOfPriceOfferDate)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfPriceOfferDate);
        }
        _item.setPriceOfferDate(__typeConverters.timestampToDate(_tmp_13));
        final String _tmpPriceOfferVat;
        _tmpPriceOfferVat = _cursor.getString(_cursorIndexOfPriceOfferVat);
        // Offer vat goes through stringToVat of the first converter, the same method used for the
        // invitation vat.
        _item.setPriceOfferVat(__typeConverters.stringToVat(_tmpPriceOfferVat));
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfPriceOfferWithdrawn)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfPriceOfferWithdrawn);
        }
        // The withdrawn flag reads 1, and so true, after withdrawPriceOffer.
        _item.setPriceOfferWithdrawn(_tmp_14 == null ? null : _tmp_14 != 0);
        final String _tmpGkz;
        _tmpGkz = _cursor.getString(_cursorIndexOfGkz);
        _item.setGkz(_tmpGkz);
        final String _tmpMinimumBillingInterval;
        _tmpMinimumBillingInterval = _cursor.getString(_cursorIndexOfMinimumBillingInterval);
        _item.setMinimumBillingInterval(__typeConverters_1.stringToBillingInterval(_tmpMinimumBillingInterval));
        final Integer _tmpCompletedSignaturesNumber;
        if (_cursor.isNull(_cursorIndexOfCompletedSignaturesNumber)) {
          _tmpCompletedSignaturesNumber = null;
        } else {
          _tmpCompletedSignaturesNumber = _cursor.getInt(_cursorIndexOfCompletedSignaturesNumber);
        }
        // The signature count as a nullable Integer.
        _item.setCompletedSignaturesNumber(_tmpCompletedSignaturesNumber);
        final String _tmpAdditionalPaymentStatus;
        _tmpAdditionalPaymentStatus = _cursor.getString(_cursorIndexOfAdditionalPaymentStatus);
        _item.setAdditionalPaymentStatus(__typeConverters_1.stringToAdditionalPaymentStatus(_tmpAdditionalPaymentStatus));
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfAdditionalPaymentPrice);
        _item.setAdditionalPaymentPrice(__typeConverters.stringToBigDecimal(_tmp_15));
        // Items are appended in cursor order.
        _result.add(_item);
      }
      // The return sits inside try; the finally still closes the cursor and releases the query
      // before the caller gets the list.
      return _result;
    } finally {
      _cursor.close();
      // This reader owns its query for a single run, so it releases it at once instead of waiting
      // for finalize as the Singles do.
      _statement.release();
    }
  }

  // Paging source for Public rows, newest publishDate first. Each create call yields a
  // LimitOffsetDataSource that loads pages with LIMIT and OFFSET and invalidates itself when the
  // Kta table changes.
  @Override
  public DataSource.Factory<Integer, Kta> getPublicKtasAsDataSourceFactory() {
    // DESC on publishDate puts the largest stored timestamp first. Rows with NULL publishDate sort
    // last, because SQLite orders NULL below every value: timestamps 300, 100 and NULL come back
    // as 300, 100, NULL.
    final String _sql = "SELECT Kta.* FROM Kta WHERE Kta.type = \"Public\" ORDER BY Kta.publishDate DESC";
    // The statement has no arguments and is shared by every data source the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The factory holds no state beyond the shared query, so the pager may call create repeatedly,
    // once after each invalidation.
    return new DataSource.Factory<Integer, Kta>() {
      @Override
      public LimitOffsetDataSource<Kta> create() {
        // false means pages are not loaded inside a transaction. The table array makes the data
        // source register with Room's invalidation tracker for Kta, and after any change it
        // invalidates itself so the pager asks the factory for a new one.
        return new LimitOffsetDataSource<Kta>(__db, _statement, false, new String[]{"Kta"}) {
          @Override
          protected List<Kta> convertRows(Cursor cursor) {
            // Indexes are resolved for every page, because each page arrives in a new cursor.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfServerId = cursor.getColumnIndexOrThrow("serverId");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfKtaNumber = cursor.getColumnIndexOrThrow("ktaNumber");
            final int _cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfInsurantFamilyName = cursor.getColumnIndexOrThrow("insurantFamilyName");
            final int _cursorIndexOfInsurantGivenName = cursor.getColumnIndexOrThrow("insurantGivenName");
            final int _cursorIndexOfInsurantPhone = cursor.getColumnIndexOrThrow("insurantPhone");
            final int _cursorIndexOfCostBearer = cursor.getColumnIndexOrThrow("costBearer");
            final int _cursorIndexOfPublishDate = cursor.getColumnIndexOrThrow("publishDate");
            final int _cursorIndexOfExpirationDate = cursor.getColumnIndexOrThrow("expirationDate");
            final int _cursorIndexOfAssignDate = cursor.getColumnIndexOrThrow("assignDate");
            final int _cursorIndexOfStartDate = cursor.getColumnIndexOrThrow("startDate");
            final int _cursorIndexOfEndDate = cursor.getColumnIndexOrThrow("endDate");
            final int _cursorIndexOfOriginName = cursor.getColumnIndexOrThrow("originName");
            final int _cursorIndexOfOriginStreet = cursor.getColumnIndexOrThrow("originStreet");
            final int _cursorIndexOfOriginZip = cursor.getColumnIndexOrThrow("originZip");
            final int _cursorIndexOfOriginCity = cursor.getColumnIndexOrThrow("originCity");
            final int _cursorIndexOfOriginLatitude = cursor.getColumnIndexOrThrow("originLatitude");
            final int _cursorIndexOfOriginLongitude = cursor.getColumnIndexOrThrow("originLongitude");
            final int _cursorIndexOfDestinationName = cursor.getColumnIndexOrThrow("destinationName");
            final int _cursorIndexOfDestinationStreet = cursor.getColumnIndexOrThrow("destinationStreet");
            final int _cursorIndexOfDestinationZip = cursor.getColumnIndexOrThrow("destinationZip");
            final int _cursorIndexOfDestinationCity = cursor.getColumnIndexOrThrow("destinationCity");
            final int _cursorIndexOfDestinationLatitude = cursor.getColumnIndexOrThrow("destinationLatitude");
            final int _cursorIndexOfDestinationLongitude = cursor.getColumnIndexOrThrow("destinationLongitude");
            final int _cursorIndexOfEstimatedDistance = cursor.getColumnIndexOrThrow("estimatedDistance");
            final int _cursorIndexOfNumberOfRides = cursor.getColumnIndexOrThrow("numberOfRides");
            final int _cursorIndexOfRideType = cursor.getColumnIndexOrThrow("rideType");
            final int _cursorIndexOfIsDirectInvitation = cursor.getColumnIndexOrThrow("isDirectInvitation");
            final int _cursorIndexOfIsContractInvitation = cursor.getColumnIndexOrThrow("isContractInvitation");
            final int _cursorIndexOfTransportVehicle = cursor.getColumnIndexOrThrow("transportVehicle");
            final int _cursorIndexOfTransportInterval = cursor.getColumnIndexOrThrow("transportInterval");
            final int _cursorIndexOfTransportIntervalUnit = cursor.getColumnIndexOrThrow("transportIntervalUnit");
            final int _cursorIndexOfTransportFixDays = cursor.getColumnIndexOrThrow("transportFixDays");
            final int _cursorIndexOfTransportComment = cursor.getColumnIndexOrThrow("transportComment");
            final int _cursorIndexOfMedicalEquipment = cursor.getColumnIndexOrThrow("medicalEquipment");
            final int _cursorIndexOfMedicalEquipmentOther = cursor.getColumnIndexOrThrow("medicalEquipmentOther");
            final int _cursorIndexOfWaitingPeriod = cursor.getColumnIndexOrThrow("waitingPeriod");
            final int _cursorIndexOfWaitingPeriodHours = cursor.getColumnIndexOrThrow("waitingPeriodHours");
            final int _cursorIndexOfWaitingPeriodMinutes = cursor.getColumnIndexOrThrow("waitingPeriodMinutes");
            final int _cursorIndexOfWaitingPeriodComment = cursor.getColumnIndexOrThrow("waitingPeriodComment");
            final int _cursorIndexOfViewed = cursor.getColumnIndexOrThrow("viewed");
            final int _cursorIndexOfMarked = cursor.getColumnIndexOrThrow("marked");
            final int _cursorIndexOfInvitationPrice = cursor.getColumnIndexOrThrow("invitationPrice");
            final int _cursorIndexOfInvitationDate = cursor.getColumnIndexOrThrow("invitationDate");
            final int _cursorIndexOfInvitationVat = cursor.getColumnIndexOrThrow("invitationVat");
            final int _cursorIndexOfInvitationDeclined = cursor.getColumnIndexOrThrow("invitationDeclined");
            final int _cursorIndexOfPriceOffer = cursor.getColumnIndexOrThrow("priceOffer");
            final int _cursorIndexOfPriceOfferDate = cursor.getColumnIndexOrThrow("priceOfferDate");
            final int _cursorIndexOfPriceOfferVat = cursor.getColumnIndexOrThrow("priceOfferVat");
            final int _cursorIndexOfPriceOfferWithdrawn = cursor.getColumnIndexOrThrow("priceOfferWithdrawn");
            final int _cursorIndexOfGkz = cursor.getColumnIndexOrThrow("gkz");
            final int _cursorIndexOfMinimumBillingInterval = cursor.getColumnIndexOrThrow("minimumBillingInterval");
            final int _cursorIndexOfCompletedSignaturesNumber = cursor.getColumnIndexOrThrow("completedSignaturesNumber");
            final int _cursorIndexOfAdditionalPaymentStatus = cursor.getColumnIndexOrThrow("additionalPaymentStatus");
            final int _cursorIndexOfAdditionalPaymentPrice = cursor.getColumnIndexOrThrow("additionalPaymentPrice");
            // The list is sized to the rows in this page, which is the requested load size or
            // fewer on the last page.
            final List<Kta> _result = new ArrayList<Kta>(cursor.getCount());
            // Only the page's rows are visited; rows outside the page are never read here.
            while(cursor.moveToNext()) {
              final Kta _item;
              _item = new Kta();
              final Long _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getLong(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final Long _tmpServerId;
              if (cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = cursor.getLong(_cursorIndexOfServerId);
              }
              _item.setServerId(_tmpServerId);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfType);
              // type is read back through stringToType, so every item in this page maps to the
              // same Type value the Public text converts to.
              _item.setType(__typeConverters.stringToType(_tmp));
              final String _tmpKtaNumber;
              _tmpKtaNumber = cursor.getString(_cursorIndexOfKtaNumber);
              _item.setKtaNumber(_tmpKtaNumber);
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(__typeConverters.stringToStatus(_tmp_1));
              final String _tmpInsurantFamilyName;
              _tmpInsurantFamilyName = cursor.getString(_cursorIndexOfInsurantFamilyName);
              _item.setInsurantFamilyName(_tmpInsurantFamilyName);
              final String _tmpInsurantGivenName;
              _tmpInsurantGivenName = cursor.getString(_cursorIndexOfInsurantGivenName);
              _item.setInsurantGivenName(_tmpInsurantGivenName);
              final String _tmpInsurantPhone;
              _tmpInsurantPhone = cursor.getString(_cursorIndexOfInsurantPhone);
              _item.setInsurantPhone(_tmpInsurantPhone);
              final String _tmpCostBearer;
              _tmpCostBearer = cursor.getString(_cursorIndexOfCostBearer);
              _item.setCostBearer(_tmpCostBearer);
              final Long _tmp_2;
              if (cursor.isNull(_cursorIndexOfPublishDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getLong(_cursorIndexOfPublishDate);
              }
              // publishDate, the sort key, is mapped back to a Date like the other dates.
              _item.setPublishDate(__typeConverters.timestampToDate(_tmp_2));
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfExpirationDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfExpirationDate);
              }
              _item.setExpirationDate(__typeConverters.timestampToDate(_tmp_3));
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfAssignDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfAssignDate);
              }
              _item.setAssignDate(__typeConverters.timestampToDate(_tmp_4));
              final Long _tmp_5;
              if (cursor.isNull(_cursorIndexOfStartDate)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getLong(_cursorIndexOfStartDate);
              }
              _item.setStartDate(__typeConverters.timestampToDate(_tmp_5));
              final Long _tmp_6;
              if (cursor.isNull(_cursorIndexOfEndDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getLong(_cursorIndexOfEndDate);
              }
              _item.setEndDate(__typeConverters.timestampToDate(_tmp_6));
              final String _tmpOriginName;
              _tmpOriginName = cursor.getString(_cursorIndexOfOriginName);
              _item.setOriginName(_tmpOriginName);
              final String _tmpOriginStreet;
              _tmpOriginStreet = cursor.getString(_cursorIndexOfOriginStreet);
              _item.setOriginStreet(_tmpOriginStreet);
              final String _tmpOriginZip;
              _tmpOriginZip = cursor.getString(_cursorIndexOfOriginZip);
              _item.setOriginZip(_tmpOriginZip);
              final String _tmpOriginCity;
              _tmpOriginCity = cursor.getString(_cursorIndexOfOriginCity);
              _item.setOriginCity(_tmpOriginCity);
              final Double _tmpOriginLatitude;
              if (cursor.isNull(_cursorIndexOfOriginLatitude)) {
                _tmpOriginLatitude = null;
              } else {
                _tmpOriginLatitude = cursor.getDouble(_cursorIndexOfOriginLatitude);
              }
              _item.setOriginLatitude(_tmpOriginLatitude);
              final Double _tmpOriginLongitude;
              if (cursor.isNull(_cursorIndexOfOriginLongitude)) {
                _tmpOriginLongitude = null;
              } else {
                _tmpOriginLongitude = cursor.getDouble(_cursorIndexOfOriginLongitude);
              }
              _item.setOriginLongitude(_tmpOriginLongitude);
              final String _tmpDestinationName;
              _tmpDestinationName = cursor.getString(_cursorIndexOfDestinationName);
              _item.setDestinationName(_tmpDestinationName);
              final String _tmpDestinationStreet;
              _tmpDestinationStreet = cursor.getString(_cursorIndexOfDestinationStreet);
              _item.setDestinationStreet(_tmpDestinationStreet);
              final String _tmpDestinationZip;
              _tmpDestinationZip = cursor.getString(_cursorIndexOfDestinationZip);
              _item.setDestinationZip(_tmpDestinationZip);
              final String _tmpDestinationCity;
              _tmpDestinationCity = cursor.getString(_cursorIndexOfDestinationCity);
              _item.setDestinationCity(_tmpDestinationCity);
              final Double _tmpDestinationLatitude;
              if (cursor.isNull(_cursorIndexOfDestinationLatitude)) {
                _tmpDestinationLatitude = null;
              } else {
                _tmpDestinationLatitude = cursor.getDouble(_cursorIndexOfDestinationLatitude);
              }
              _item.setDestinationLatitude(_tmpDestinationLatitude);
              final Double _tmpDestinationLongitude;
              if (cursor.isNull(_cursorIndexOfDestinationLongitude)) {
                _tmpDestinationLongitude = null;
              } else {
                _tmpDestinationLongitude = cursor.getDouble(_cursorIndexOfDestinationLongitude);
              }
              _item.setDestinationLongitude(_tmpDestinationLongitude);
              final Integer _tmpEstimatedDistance;
              if (cursor.isNull(_cursorIndexOfEstimatedDistance)) {
                _tmpEstimatedDistance = null;
              } else {
                _tmpEstimatedDistance = cursor.getInt(_cursorIndexOfEstimatedDistance);
              }
              _item.setEstimatedDistance(_tmpEstimatedDistance);
              final Integer _tmpNumberOfRides;
              if (cursor.isNull(_cursorIndexOfNumberOfRides)) {
                _tmpNumberOfRides = null;
              } else {
                _tmpNumberOfRides = cursor.getInt(_cursorIndexOfNumberOfRides);
              }
              _item.setNumberOfRides(_tmpNumberOfRides);
              final String _tmp_7;
              _tmp_7 = cursor.getString(_cursorIndexOfRideType);
              _item.setRideType(__typeConverters.stringToRideType(_tmp_7));
              final Boolean _tmpIsDirectInvitation;
              final Integer _tmp_8;
              if (cursor.isNull(_cursorIndexOfIsDirectInvitation)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getInt(_cursorIndexOfIsDirectInvitation);
              }
              // A row inserted with isDirectInvitation null shows null here, not false.
              _tmpIsDirectInvitation = _tmp_8 == null ? null : _tmp_8 != 0;
              _item.setDirectInvitation(_tmpIsDirectInvitation);
              final Boolean _tmpIsContractInvitation;
              final Integer _tmp_9;
              if (cursor.isNull(_cursorIndexOfIsContractInvitation)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getInt(_cursorIndexOfIsContractInvitation);
              }
              _tmpIsContractInvitation = _tmp_9 == null ? null : _tmp_9 != 0;
              _item.setContractInvitation(_tmpIsContractInvitation);
              final String _tmp_10;
              _tmp_10 = cursor.getString(_cursorIndexOfTransportVehicle);
              // The second converter maps the transport vehicle text, as in the direct readers.
              _item.setTransportVehicle(__typeConverters_1.stringToTransportVehicle(_tmp_10));
              final Integer _tmpTransportInterval;
              if (cursor.isNull(_cursorIndexOfTransportInterval)) {
                _tmpTransportInterval = null;
              } else {
                _tmpTransportInterval = cursor.getInt(_cursorIndexOfTransportInterval);
              }
              _item.setTransportInterval(_tmpTransportInterval);
              final String _tmp_11;
              _tmp_11 = cursor.getString(_cursorIndexOfTransportIntervalUnit);
              _item.setTransportIntervalUnit(__typeConverters_1.stringToTransportIntervalUnit(_tmp_11));
              final String _tmpTransportFixDays;
              _tmpTransportFixDays = cursor.getString(_cursorIndexOfTransportFixDays);
              _item.setTransportFixDays(_tmpTransportFixDays);
              final String _tmpTransportComment;
              _tmpTransportComment = cursor.getString(_cursorIndexOfTransportComment);
              _item.setTransportComment(_tmpTransportComment);
              final String _tmp_12;
              _tmp_12 = cursor.getString(_cursorIndexOfMedicalEquipment);
              _item.setMedicalEquipment(__typeConverters_1.stringToMedicalEquipment(_tmp_12));
              final String _tmpMedicalEquipmentOther;
              _tmpMedicalEquipmentOther = cursor.getString(_cursorIndexOfMedicalEquipmentOther);
              _item.setMedicalEquipmentOther(_tmpMedicalEquipmentOther);
              final String _tmp_13;
              _tmp_13 = cursor.getString(_cursorIndexOfWaitingPeriod);
              _item.setWaitingPeriod(__typeConverters_1.stringToWaitingPeriod(_tmp_13));
              final Integer _tmpWaitingPeriodHours;
              if (cursor.isNull(_cursorIndexOfWaitingPeriodHours)) {
                _tmpWaitingPeriodHours = null;
              } else {
                _tmpWaitingPeriodHours = cursor.getInt(_cursorIndexOfWaitingPeriodHours);
              }
              _item.setWaitingPeriodHours(_tmpWaitingPeriodHours);
              final Integer _tmpWaitingPeriodMinutes;
              if (cursor.isNull(_cursorIndexOfWaitingPeriodMinutes)) {
                _tmpWaitingPeriodMinutes = null;
              } else {
                _tmpWaitingPeriodMinutes = cursor.getInt(_cursorIndexOfWaitingPeriodMinutes);
              }
              _item.setWaitingPeriodMinutes(_tmpWaitingPeriodMinutes);
              final String _tmpWaitingPeriodComment;
              _tmpWaitingPeriodComment = cursor.getString(_cursorIndexOfWaitingPeriodComment);
              _item.setWaitingPeriodComment(_tmpWaitingPeriodComment);
              final Boolean _tmpViewed;
              final Integer _tmp_14;
              if (cursor.isNull(_cursorIndexOfViewed)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getInt(_cursorIndexOfViewed);
              }
              _tmpViewed = _tmp_14 == null ? null : _tmp_14 != 0;
              _item.setViewed(_tmpViewed);
              final Boolean _tmpMarked;
              final Integer _tmp_15;
              if (cursor.isNull(_cursorIndexOfMarked)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getInt(_cursorIndexOfMarked);
              }
              _tmpMarked = _tmp_15 == null ? null : _tmp_15 != 0;
              _item.setMarked(_tmpMarked);
              final String _tmp_16;
              _tmp_16 = cursor.getString(_cursorIndexOfInvitationPrice);
              // Price text goes back to BigDecimal, as in the non-paged readers.
              _item.setInvitationPrice(__typeConverters.stringToBigDecimal(_tmp_16));
              final Long _tmp_17;
              if (cursor.isNull(_cursorIndexOfInvitationDate)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = cursor.getLong(_cursorIndexOfInvitationDate);
              }
              _item.setInvitationDate(__typeConverters.timestampToDate(_tmp_17));
              final String _tmp_18;
              _tmp_18 = cursor.getString(_cursorIndexOfInvitationVat);
              _item.setInvitationVat(__typeConverters.stringToVat(_tmp_18));
              final Boolean _tmpInvitationDeclined;
              final Integer _tmp_19;
              if (cursor.isNull(_cursorIndexOfInvitationDeclined)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getInt(_cursorIndexOfInvitationDeclined);
              }
              _tmpInvitationDeclined = _tmp_19 == null ? null : _tmp_19 != 0;
              _item.setInvitationDeclined(_tmpInvitationDeclined);
              final String _tmp_20;
              _tmp_20 = cursor.getString(_cursorIndexOfPriceOffer);
              _item.setPriceOffer(__typeConverters.stringToBigDecimal(_tmp_20));
              final Long _tmp_21;
              if (cursor.isNull(_cursorIndexOfPriceOfferDate)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = cursor.getLong(_cursorIndexOfPriceOfferDate);
              }
              _item.setPriceOfferDate(__typeConverters.timestampToDate(_tmp_21));
              final String _tmp_22;
              _tmp_22 = cursor.getString(_cursorIndexOfPriceOfferVat);
              _item.setPriceOfferVat(__typeConverters.stringToVat(_tmp_22));
              final Boolean _tmpPriceOfferWithdrawn;
              final Integer _tmp_23;
              if (cursor.isNull(_cursorIndexOfPriceOfferWithdrawn)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = cursor.getInt(_cursorIndexOfPriceOfferWithdrawn);
              }
              _tmpPriceOfferWithdrawn = _tmp_23 == null ? null : _tmp_23 != 0;
              _item.setPriceOfferWithdrawn(_tmpPriceOfferWithdrawn);
              final String _tmpGkz;
              _tmpGkz = cursor.getString(_cursorIndexOfGkz);
              _item.setGkz(_tmpGkz);
              final String _tmp_24;
              _tmp_24 = cursor.getString(_cursorIndexOfMinimumBillingInterval);
              // Billing interval through the second converter.
              _item.setMinimumBillingInterval(__typeConverters_1.stringToBillingInterval(_tmp_24));
              final Integer _tmpCompletedSignaturesNumber;
              if (cursor.isNull(_cursorIndexOfCompletedSignaturesNumber)) {
                _tmpCompletedSignaturesNumber = null;
              } else {
                _tmpCompletedSignaturesNumber = cursor.getInt(_cursorIndexOfCompletedSignaturesNumber);
              }
              _item.setCompletedSignaturesNumber(_tmpCompletedSignaturesNumber);
              final String _tmp_25;
              _tmp_25 = cursor.getString(_cursorIndexOfAdditionalPaymentStatus);
              _item.setAdditionalPaymentStatus(__typeConverters_1.stringToAdditionalPaymentStatus(_tmp_25));
              final String _tmp_26;
              _tmp_26 = cursor.getString(_cursorIndexOfAdditionalPaymentPrice);
              _item.setAdditionalPaymentPrice(__typeConverters.stringToBigDecimal(_tmp_26));
              _result.add(_item);
            }
            // The page list goes to the paging library, which places it at the position it
            // requested.
            return _result;
          }
        };
      }
    };
  }

  // Counts the rows of the given type in a Single. The type is converted and bound at once, and
  // the count runs on subscription.
  @Override
  public Single<Integer> getKtaCountByTypeAsSingle(final Kta.Type type) {
    // The placeholder takes the converted type text.
    final String _sql = "SELECT COUNT(*) FROM Kta WHERE Kta.type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // typeToString gives the text the adapters store for this type. If it returns null, the query
    // binds NULL, type = NULL matches no row, and the count is 0.
    final String _tmp = __typeConverters.typeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Every subscription counts again, because the callable queries the current table each time.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one row, so a type with no rows gives 0, not an error.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Only a missing row or a NULL count reaches this throw, and COUNT(*) produces neither.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query and its bound type return to the pool when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads every row of one type synchronously, in unspecified order. A type whose converter output
  // is null yields an empty list.
  @Override
  public List<Kta> getKtasByType(final Kta.Type type) {
    final String _sql = "SELECT * FROM Kta WHERE Kta.type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Converted once before the query; the same text is compared with every row.
    final String _typeArg = __typeConverters.typeToString(type);
    if (_typeArg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _typeArg);
    }
    // Runs at once on the calling thread; the finally closes the cursor and releases the query.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfKtaNumber = _cursor.getColumnIndexOrThrow("ktaNumber");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfInsurantFamilyName = _cursor.getColumnIndexOrThrow("insurantFamilyName");
      final int _cursorIndexOfInsurantGivenName = _cursor.getColumnIndexOrThrow("insurantGivenName");
      final int _cursorIndexOfInsurantPhone = _cursor.getColumnIndexOrThrow("insurantPhone");
      final int _cursorIndexOfCostBearer = _cursor.getColumnIndexOrThrow("costBearer");
      final int _cursorIndexOfPublishDate = _cursor.getColumnIndexOrThrow("publishDate");
      final int _cursorIndexOfExpirationDate = _cursor.getColumnIndexOrThrow("expirationDate");
      final int _cursorIndexOfAssignDate = _cursor.getColumnIndexOrThrow("assignDate");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfOriginName = _cursor.getColumnIndexOrThrow("originName");
      final int _cursorIndexOfOriginStreet = _cursor.getColumnIndexOrThrow("originStreet");
      final int _cursorIndexOfOriginZip = _cursor.getColumnIndexOrThrow("originZip");
      final int _cursorIndexOfOriginCity = _cursor.getColumnIndexOrThrow("originCity");
      final int _cursorIndexOfOriginLatitude = _cursor.getColumnIndexOrThrow("originLatitude");
      final int _cursorIndexOfOriginLongitude = _cursor.getColumnIndexOrThrow("originLongitude");
      final int _cursorIndexOfDestinationName = _cursor.getColumnIndexOrThrow("destinationName");
      final int _cursorIndexOfDestinationStreet = _cursor.getColumnIndexOrThrow("destinationStreet");
      final int _cursorIndexOfDestinationZip = _cursor.getColumnIndexOrThrow("destinationZip");
      final int _cursorIndexOfDestinationCity = _cursor.getColumnIndexOrThrow("destinationCity");
      final int _cursorIndexOfDestinationLatitude = _cursor.getColumnIndexOrThrow("destinationLatitude");
      final int _cursorIndexOfDestinationLongitude = _cursor.getColumnIndexOrThrow("destinationLongitude");
      final int _cursorIndexOfEstimatedDistance = _cursor.getColumnIndexOrThrow("estimatedDistance");
      final int _cursorIndexOfNumberOfRides = _cursor.getColumnIndexOrThrow("numberOfRides");
      final int _cursorIndexOfRideType = _cursor.getColumnIndexOrThrow("rideType");
      final int _cursorIndexOfDirectInvitation = _cursor.getColumnIndexOrThrow("isDirectInvitation");
      final int _cursorIndexOfContractInvitation = _cursor.getColumnIndexOrThrow("isContractInvitation");
      final int _cursorIndexOfTransportVehicle = _cursor.getColumnIndexOrThrow("transportVehicle");
      final int _cursorIndexOfTransportInterval = _cursor.getColumnIndexOrThrow("transportInterval");
      final int _cursorIndexOfTransportIntervalUnit = _cursor.getColumnIndexOrThrow("transportIntervalUnit");
      final int _cursorIndexOfTransportFixDays = _cursor.getColumnIndexOrThrow("transportFixDays");
      final int _cursorIndexOfTransportComment = _cursor.getColumnIndexOrThrow("transportComment");
      final int _cursorIndexOfMedicalEquipment = _cursor.getColumnIndexOrThrow("medicalEquipment");
      final int _cursorIndexOfMedicalEquipmentOther = _cursor.getColumnIndexOrThrow("medicalEquipmentOther");
      final int _cursorIndexOfWaitingPeriod = _cursor.getColumnIndexOrThrow("waitingPeriod");
      final int _cursorIndexOfWaitingPeriodHours = _cursor.getColumnIndexOrThrow("waitingPeriodHours");
      final int _cursorIndexOfWaitingPeriodMinutes = _cursor.getColumnIndexOrThrow("waitingPeriodMinutes");
      final int _cursorIndexOfWaitingPeriodComment = _cursor.getColumnIndexOrThrow("waitingPeriodComment");
      final int _cursorIndexOfViewed = _cursor.getColumnIndexOrThrow("viewed");
      final int _cursorIndexOfMarked = _cursor.getColumnIndexOrThrow("marked");
      final int _cursorIndexOfInvitationPrice = _cursor.getColumnIndexOrThrow("invitationPrice");
      final int _cursorIndexOfInvitationDate = _cursor.getColumnIndexOrThrow("invitationDate");
      final int _cursorIndexOfInvitationVat = _cursor.getColumnIndexOrThrow("invitationVat");
      final int _cursorIndexOfInvitationDeclined = _cursor.getColumnIndexOrThrow("invitationDeclined");
      final int _cursorIndexOfPriceOffer = _cursor.getColumnIndexOrThrow("priceOffer");
      final int _cursorIndexOfPriceOfferDate = _cursor.getColumnIndexOrThrow("priceOfferDate");
      final int _cursorIndexOfPriceOfferVat = _cursor.getColumnIndexOrThrow("priceOfferVat");
      final int _cursorIndexOfPriceOfferWithdrawn = _cursor.getColumnIndexOrThrow("priceOfferWithdrawn");
      final int _cursorIndexOfGkz = _cursor.getColumnIndexOrThrow("gkz");
      final int _cursorIndexOfMinimumBillingInterval = _cursor.getColumnIndexOrThrow("minimumBillingInterval");
      final int _cursorIndexOfCompletedSignaturesNumber = _cursor.getColumnIndexOrThrow("completedSignaturesNumber");
      final int _cursorIndexOfAdditionalPaymentStatus = _cursor.getColumnIndexOrThrow("additionalPaymentStatus");
      final int _cursorIndexOfAdditionalPaymentPrice = _cursor.getColumnIndexOrThrow("additionalPaymentPrice");
      // An empty type still returns an empty list, with the capacity taken from a count of 0.
      final List<Kta> _result = new ArrayList<Kta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Kta _item;
        _item = new Kta();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(__typeConverters.stringToType(_tmpType));
        final String _tmpKtaNumber;
        _tmpKtaNumber = _cursor.getString(_cursorIndexOfKtaNumber);
        _item.setKtaNumber(_tmpKtaNumber);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(__typeConverters.stringToStatus(_tmpStatus));
        final String _tmpInsurantFamilyName;
        _tmpInsurantFamilyName = _cursor.getString(_cursorIndexOfInsurantFamilyName);
        _item.setInsurantFamilyName(_tmpInsurantFamilyName);
        final String _tmpInsurantGivenName;
        _tmpInsurantGivenName = _cursor.getString(_cursorIndexOfInsurantGivenName);
        _item.setInsurantGivenName(_tmpInsurantGivenName);
        final String _tmpInsurantPhone;
        _tmpInsurantPhone = _cursor.getString(_cursorIndexOfInsurantPhone);
        _item.setInsurantPhone(_tmpInsurantPhone);
        final String _tmpCostBearer;
        _tmpCostBearer = _cursor.getString(_cursorIndexOfCostBearer);
        _item.setCostBearer(_tmpCostBearer);
        final Long _tmpPublishDate;
        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
          _tmpPublishDate = null;
        } else {
          _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
        }
        // Each date column keeps its own local before conversion; NULL stays null.
        _item.setPublishDate(__typeConverters.timestampToDate(_tmpPublishDate));
        final Long _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
        }
        _item.setExpirationDate(__typeConverters.timestampToDate(_tmpExpirationDate));
        final Long _tmpAssignDate;
        if (_cursor.isNull(_cursorIndexOfAssignDate)) {
          _tmpAssignDate = null;
        } else {
          _tmpAssignDate = _cursor.getLong(_cursorIndexOfAssignDate);
        }
        _item.setAssignDate(__typeConverters.timestampToDate(_tmpAssignDate));
        final Long _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _item.setStartDate(__typeConverters.timestampToDate(_tmpStartDate));
        final Long _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _item.setEndDate(__typeConverters.timestampToDate(_tmpEndDate));
        final String _tmpOriginName;
        _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
        _item.setOriginName(_tmpOriginName);
        final String _tmpOriginStreet;
        _tmpOriginStreet = _cursor.getString(_cursorIndexOfOriginStreet);
        _item.setOriginStreet(_tmpOriginStreet);
        final String _tmpOriginZip;
        _tmpOriginZip = _cursor.getString(_cursorIndexOfOriginZip);
        _item.setOriginZip(_tmpOriginZip);
        final String _tmpOriginCity;
        _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
        _item.setOriginCity(_tmpOriginCity);
        final Double _tmpOriginLatitude;
        if (_cursor.isNull(_cursorIndexOfOriginLatitude)) {
          _tmpOriginLatitude = null;
        } else {
          _tmpOriginLatitude = _cursor.getDouble(_cursorIndexOfOriginLatitude);
        }
        _item.setOriginLatitude(_tmpOriginLatitude);
        final Double _tmpOriginLongitude;
        if (_cursor.isNull(_cursorIndexOfOriginLongitude)) {
          _tmpOriginLongitude = null;
        } else {
          _tmpOriginLongitude = _cursor.getDouble(_cursorIndexOfOriginLongitude);
        }
        _item.setOriginLongitude(_tmpOriginLongitude);
        final String _tmpDestinationName;
        _tmpDestinationName = _cursor.getString(_cursorIndexOfDestinationName);
        _item.setDestinationName(_tmpDestinationName);
        final String _tmpDestinationStreet;
        _tmpDestinationStreet = _cursor.getString(_cursorIndexOfDestinationStreet);
        _item.setDestinationStreet(_tmpDestinationStreet);
        final String _tmpDestinationZip;
        _tmpDestinationZip = _cursor.getString(_cursorIndexOfDestinationZip);
        _item.setDestinationZip(_tmpDestinationZip);
        final String _tmpDestinationCity;
        _tmpDestinationCity = _cursor.getString(_cursorIndexOfDestinationCity);
        _item.setDestinationCity(_tmpDestinationCity);
        final Double _tmpDestinationLatitude;
        if (_cursor.isNull(_cursorIndexOfDestinationLatitude)) {
          _tmpDestinationLatitude = null;
        } else {
          _tmpDestinationLatitude = _cursor.getDouble(_cursorIndexOfDestinationLatitude);
        }
        _item.setDestinationLatitude(_tmpDestinationLatitude);
        final Double _tmpDestinationLongitude;
        if (_cursor.isNull(_cursorIndexOfDestinationLongitude)) {
          _tmpDestinationLongitude = null;
        } else {
          _tmpDestinationLongitude = _cursor.getDouble(_cursorIndexOfDestinationLongitude);
        }
        _item.setDestinationLongitude(_tmpDestinationLongitude);
        final Integer _tmpEstimatedDistance;
        if (_cursor.isNull(_cursorIndexOfEstimatedDistance)) {
          _tmpEstimatedDistance = null;
        } else {
          _tmpEstimatedDistance = _cursor.getInt(_cursorIndexOfEstimatedDistance);
        }
        _item.setEstimatedDistance(_tmpEstimatedDistance);
        final Integer _tmpNumberOfRides;
        if (_cursor.isNull(_cursorIndexOfNumberOfRides)) {
          _tmpNumberOfRides = null;
        } else {
          _tmpNumberOfRides = _cursor.getInt(_cursorIndexOfNumberOfRides);
        }
        _item.setNumberOfRides(_tmpNumberOfRides);
        final String _tmpRideType;
        _tmpRideType = _cursor.getString(_cursorIndexOfRideType);
        _item.setRideType(__typeConverters.stringToRideType(_tmpRideType));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDirectInvitation)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDirectInvitation);
        }
        final Boolean _tmpDirectInvitation;
        // The conditional form gives the same result as the explicit if/else used in other
        // readers.
        _tmpDirectInvitation = _tmp == null ? null : _tmp != 0;
        _item.setDirectInvitation(_tmpDirectInvitation);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfContractInvitation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfContractInvitation);
        }
        final Boolean _tmpContractInvitation;
        _tmpContractInvitation = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setContractInvitation(_tmpContractInvitation);
        final String _tmpTransportVehicle;
        _tmpTransportVehicle = _cursor.getString(_cursorIndexOfTransportVehicle);
        _item.setTransportVehicle(__typeConverters_1.stringToTransportVehicle(_tmpTransportVehicle));
        final Integer _tmpTransportInterval;
        if (_cursor.isNull(_cursorIndexOfTransportInterval)) {
          _tmpTransportInterval = null;
        } else {
          _tmpTransportInterval = _cursor.getInt(_cursorIndexOfTransportInterval);
        }
        _item.setTransportInterval(_tmpTransportInterval);
        final String _tmpTransportIntervalUnit;
        _tmpTransportIntervalUnit = _cursor.getString(_cursorIndexOfTransportIntervalUnit);
        _item.setTransportIntervalUnit(__typeConverters_1.stringToTransportIntervalUnit(_tmpTransportIntervalUnit));
        final String _tmpTransportFixDays;
        _tmpTransportFixDays = _cursor.getString(_cursorIndexOfTransportFixDays);
        _item.setTransportFixDays(_tmpTransportFixDays);
        final String _tmpTransportComment;
        _tmpTransportComment = _cursor.getString(_cursorIndexOfTransportComment);
        _item.setTransportComment(_tmpTransportComment);
        final String _tmpMedicalEquipment;
        _tmpMedicalEquipment = _cursor.getString(_cursorIndexOfMedicalEquipment);
        _item.setMedicalEquipment(__typeConverters_1.stringToMedicalEquipment(_tmpMedicalEquipment));
        final String _tmpMedicalEquipmentOther;
        _tmpMedicalEquipmentOther = _cursor.getString(_cursorIndexOfMedicalEquipmentOther);
        _item.setMedicalEquipmentOther(_tmpMedicalEquipmentOther);
        final String _tmpWaitingPeriod;
        _tmpWaitingPeriod = _cursor.getString(_cursorIndexOfWaitingPeriod);
        // Waiting period through the second converter; its hours and minutes follow as nullable
        // integers.
        _item.setWaitingPeriod(__typeConverters_1.stringToWaitingPeriod(_tmpWaitingPeriod));
        final Integer _tmpWaitingPeriodHours;
        if (_cursor.isNull(_cursorIndexOfWaitingPeriodHours)) {
          _tmpWaitingPeriodHours = null;
        } else {
          _tmpWaitingPeriodHours = _cursor.getInt(_cursorIndexOfWaitingPeriodHours);
        }
        _item.setWaitingPeriodHours(_tmpWaitingPeriodHours);
        final Integer _tmpWaitingPeriodMinutes;
        if (_cursor.isNull(_cursorIndexOfWaitingPeriodMinutes)) {
          _tmpWaitingPeriodMinutes = null;
        } else {
          _tmpWaitingPeriodMinutes = _cursor.getInt(_cursorIndexOfWaitingPeriodMinutes);
        }
        _item.setWaitingPeriodMinutes(_tmpWaitingPeriodMinutes);
        final String _tmpWaitingPeriodComment;
        _tmpWaitingPeriodComment = _cursor.getString(_cursorIndexOfWaitingPeriodComment);
        _item.setWaitingPeriodComment(_tmpWaitingPeriodComment);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfViewed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfViewed);
        }
        final Boolean _tmpViewed;
        _tmpViewed = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setViewed(_tmpViewed);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMarked)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfMarked);
        }
        final Boolean _tmpMarked;
        _tmpMarked = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setMarked(_tmpMarked);
        final String _tmpInvitationPrice;
        _tmpInvitationPrice = _cursor.getString(_cursorIndexOfInvitationPrice);
        _item.setInvitationPrice(__typeConverters.stringToBigDecimal(_tmpInvitationPrice));
        final Long _tmpInvitationDate;
        if (_cursor.isNull(_cursorIndexOfInvitationDate)) {
          _tmpInvitationDate = null;
        } else {
          _tmpInvitationDate = _cursor.getLong(_cursorIndexOfInvitationDate);
        }
        _item.setInvitationDate(__typeConverters.timestampToDate(_tmpInvitationDate));
        final String _tmpInvitationVat;
        _tmpInvitationVat = _cursor.getString(_cursorIndexOfInvitationVat);
        _item.setInvitationVat(__typeConverters.stringToVat(_tmpInvitationVat));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInvitationDeclined)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfInvitationDeclined);
        }
        final Boolean _tmpInvitationDeclined;
        _tmpInvitationDeclined = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setInvitationDeclined(_tmpInvitationDeclined);
        final String _tmpPriceOffer;
        _tmpPriceOffer = _cursor.getString(_cursorIndexOfPriceOffer);
        _item.setPriceOffer(__typeConverters.stringToBigDecimal(_tmpPriceOffer));
        final Long _tmpPriceOfferDate;
        if (_cursor.isNull(_cursorIndexOfPriceOfferDate)) {
          _tmpPriceOfferDate = null;
        } else {
          _tmpPriceOfferDate = _cursor.getLong(_cursorIndexOfPriceOfferDate);
        }
        // The offer date is read back the same way as the invitation date.
        _item.setPriceOfferDate(__typeConverters.timestampToDate(_tmpPriceOfferDate));
        final String _tmpPriceOfferVat;
        _tmpPriceOfferVat = _cursor.getString(_cursorIndexOfPriceOfferVat);
        _item.setPriceOfferVat(__typeConverters.stringToVat(_tmpPriceOfferVat));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPriceOfferWithdrawn)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPriceOfferWithdrawn);
        }
        final Boolean _tmpPriceOfferWithdrawn;
        _tmpPriceOfferWithdrawn = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setPriceOfferWithdrawn(_tmpPriceOfferWithdrawn);
        final String _tmpGkz;
        _tmpGkz = _cursor.getString(_cursorIndexOfGkz);
        _item.setGkz(_tmpGkz);
        final String _tmpMinimumBillingInterval;
        _tmpMinimumBillingInterval = _cursor.getString(_cursorIndexOfMinimumBillingInterval);
        _item.setMinimumBillingInterval(__typeConverters_1.stringToBillingInterval(_tmpMinimumBillingInterval));
        final Integer _tmpCompletedSignaturesNumber;
        if (_cursor.isNull(_cursorIndexOfCompletedSignaturesNumber)) {
          _tmpCompletedSignaturesNumber = null;
        } else {
          _tmpCompletedSignaturesNumber = _cursor.getInt(_cursorIndexOfCompletedSignaturesNumber);
        }
        _item.setCompletedSignaturesNumber(_tmpCompletedSignaturesNumber);
        final String _tmpAdditionalPaymentStatus;
        _tmpAdditionalPaymentStatus = _cursor.getString(_cursorIndexOfAdditionalPaymentStatus);
        _item.setAdditionalPaymentStatus(__typeConverters_1.stringToAdditionalPaymentStatus(_tmpAdditionalPaymentStatus));
        final String _tmpAdditionalPaymentPrice;
        _tmpAdditionalPaymentPrice = _cursor.getString(_cursorIndexOfAdditionalPaymentPrice);
        _item.setAdditionalPaymentPrice(__typeConverters.stringToBigDecimal(_tmpAdditionalPaymentPrice));
        _result.add(_item);
      }
      // The list goes back to the caller after the finally has released the cursor and the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every Kta that has at least one signature not yet synced, mapping each row onto a Kta.
   */
  @Override
  public List<Kta> getKtasWithNotSyncedSignatures() {
    // The INNER JOIN drops Kta rows with no Signature row. synced != 1 also drops signatures whose
    // synced is NULL, since NULL != 1 is not true in SQL. GROUP BY Kta.id returns each Kta once,
    // so one with three unsynced signatures appears once. Selecting Kta.* keeps Signature's
    // columns out of the cursor, so a name like id resolves to the Kta column.
    final String _sql = "SELECT Kta.* FROM Kta INNER JOIN Signature ON Kta.id = signature.ktaId WHERE signature.synced != 1 GROUP BY Kta.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs at once on the calling thread.
    final Cursor _cursor = __db.query(_statement);
    // Declared before try so that the return after the finally can reach it.
    final List<Kta> _result;
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfKtaNumber = _cursor.getColumnIndexOrThrow("ktaNumber");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfInsurantFamilyName = _cursor.getColumnIndexOrThrow("insurantFamilyName");
      final int _cursorIndexOfInsurantGivenName = _cursor.getColumnIndexOrThrow("insurantGivenName");
      final int _cursorIndexOfInsurantPhone = _cursor.getColumnIndexOrThrow("insurantPhone");
      final int _cursorIndexOfCostBearer = _cursor.getColumnIndexOrThrow("costBearer");
      final int _cursorIndexOfPublishDate = _cursor.getColumnIndexOrThrow("publishDate");
      final int _cursorIndexOfExpirationDate = _cursor.getColumnIndexOrThrow("expirationDate");
      final int _cursorIndexOfAssignDate = _cursor.getColumnIndexOrThrow("assignDate");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfOriginName = _cursor.getColumnIndexOrThrow("originName");
      final int _cursorIndexOfOriginStreet = _cursor.getColumnIndexOrThrow("originStreet");
      final int _cursorIndexOfOriginZip = _cursor.getColumnIndexOrThrow("originZip");
      final int _cursorIndexOfOriginCity = _cursor.getColumnIndexOrThrow("originCity");
      final int _cursorIndexOfOriginLatitude = _cursor.getColumnIndexOrThrow("originLatitude");
      final int _cursorIndexOfOriginLongitude = _cursor.getColumnIndexOrThrow("originLongitude");
      final int _cursorIndexOfDestinationName = _cursor.getColumnIndexOrThrow("destinationName");
      final int _cursorIndexOfDestinationStreet = _cursor.getColumnIndexOrThrow("destinationStreet");
      final int _cursorIndexOfDestinationZip = _cursor.getColumnIndexOrThrow("destinationZip");
      final int _cursorIndexOfDestinationCity = _cursor.getColumnIndexOrThrow("destinationCity");
      final int _cursorIndexOfDestinationLatitude = _cursor.getColumnIndexOrThrow("destinationLatitude");
      final int _cursorIndexOfDestinationLongitude = _cursor.getColumnIndexOrThrow("destinationLongitude");
      final int _cursorIndexOfEstimatedDistance = _cursor.getColumnIndexOrThrow("estimatedDistance");
      final int _cursorIndexOfNumberOfRides = _cursor.getColumnIndexOrThrow("numberOfRides");
      final int _cursorIndexOfRideType = _cursor.getColumnIndexOrThrow("rideType");
      final int _cursorIndexOfIsDirectInvitation = _cursor.getColumnIndexOrThrow("isDirectInvitation");
      final int _cursorIndexOfIsContractInvitation = _cursor.getColumnIndexOrThrow("isContractInvitation");
      final int _cursorIndexOfTransportVehicle = _cursor.getColumnIndexOrThrow("transportVehicle");
      final int _cursorIndexOfTransportInterval = _cursor.getColumnIndexOrThrow("transportInterval");
      final int _cursorIndexOfTransportIntervalUnit = _cursor.getColumnIndexOrThrow("transportIntervalUnit");
      final int _cursorIndexOfTransportFixDays = _cursor.getColumnIndexOrThrow("transportFixDays");
      final int _cursorIndexOfTransportComment = _cursor.getColumnIndexOrThrow("transportComment");
      final int _cursorIndexOfMedicalEquipment = _cursor.getColumnIndexOrThrow("medicalEquipment");
      final int _cursorIndexOfMedicalEquipmentOther = _cursor.getColumnIndexOrThrow("medicalEquipmentOther");
      final int _cursorIndexOfWaitingPeriod = _cursor.getColumnIndexOrThrow("waitingPeriod");
      final int _cursorIndexOfWaitingPeriodHours = _cursor.getColumnIndexOrThrow("waitingPeriodHours");
      final int _cursorIndexOfWaitingPeriodMinutes = _cursor.getColumnIndexOrThrow("waitingPeriodMinutes");
      final int _cursorIndexOfWaitingPeriodComment = _cursor.getColumnIndexOrThrow("waitingPeriodComment");
      final int _cursorIndexOfViewed = _cursor.getColumnIndexOrThrow("viewed");
      final int _cursorIndexOfMarked = _cursor.getColumnIndexOrThrow("marked");
      final int _cursorIndexOfInvitationPrice = _cursor.getColumnIndexOrThrow("invitationPrice");
      final int _cursorIndexOfInvitationDate = _cursor.getColumnIndexOrThrow("invitationDate");
      final int _cursorIndexOfInvitationVat = _cursor.getColumnIndexOrThrow("invitationVat");
      final int _cursorIndexOfInvitationDeclined = _cursor.getColumnIndexOrThrow("invitationDeclined");
      final int _cursorIndexOfPriceOffer = _cursor.getColumnIndexOrThrow("priceOffer");
      final int _cursorIndexOfPriceOfferDate = _cursor.getColumnIndexOrThrow("priceOfferDate");
      final int _cursorIndexOfPriceOfferVat = _cursor.getColumnIndexOrThrow("priceOfferVat");
      final int _cursorIndexOfPriceOfferWithdrawn = _cursor.getColumnIndexOrThrow("priceOfferWithdrawn");
      final int _cursorIndexOfGkz = _cursor.getColumnIndexOrThrow("gkz");
      final int _cursorIndexOfMinimumBillingInterval = _cursor.getColumnIndexOrThrow("minimumBillingInterval");
      final int _cursorIndexOfCompletedSignaturesNumber = _cursor.getColumnIndexOrThrow("completedSignaturesNumber");
      final int _cursorIndexOfAdditionalPaymentStatus = _cursor.getColumnIndexOrThrow("additionalPaymentStatus");
      final int _cursorIndexOfAdditionalPaymentPrice = _cursor.getColumnIndexOrThrow("additionalPaymentPrice");
      // The capacity comes from getCount, which after grouping equals the number of distinct Kta
      // rows.
      _result = new ArrayList<Kta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Kta _item = new Kta();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(__typeConverters.stringToType(_tmpType));
        _item.setKtaNumber(_cursor.getString(_cursorIndexOfKtaNumber));
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(__typeConverters.stringToStatus(_tmpStatus));
        final String _tmpInsurantFamilyName;
        _tmpInsurantFamilyName = _cursor.getString(_cursorIndexOfInsurantFamilyName);
        _item.setInsurantFamilyName(_tmpInsurantFamilyName);
        final String _tmpInsurantGivenName;
        _tmpInsurantGivenName = _cursor.getString(_cursorIndexOfInsurantGivenName);
        _item.setInsurantGivenName(_tmpInsurantGivenName);
        final String _tmpInsurantPhone;
        _tmpInsurantPhone = _cursor.getString(_cursorIndexOfInsurantPhone);
        _item.setInsurantPhone(_tmpInsurantPhone);
        final String _tmpCostBearer;
        _tmpCostBearer = _cursor.getString(_cursorIndexOfCostBearer);
        _item.setCostBearer(_tmpCostBearer);
        // Three dates are read inline with a conditional and the rest with if/else; both give null
        // for a NULL column.
        _item.setPublishDate(__typeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfPublishDate) ? null : _cursor.getLong(_cursorIndexOfPublishDate)));
        _item.setExpirationDate(__typeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfExpirationDate) ? null : _cursor.getLong(_cursorIndexOfExpirationDate)));
        _item.setAssignDate(__typeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfAssignDate) ? null : _cursor.getLong(_cursorIndexOfAssignDate)));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _item.setStartDate(__typeConverters.timestampToDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _item.setEndDate(__typeConverters.timestampToDate(_tmp_1));
        final String _tmpOriginName;
        _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
        _item.setOriginName(_tmpOriginName);
        final String _tmpOriginStreet;
        _tmpOriginStreet = _cursor.getString(_cursorIndexOfOriginStreet);
        _item.setOriginStreet(_tmpOriginStreet);
        final String _tmpOriginZip;
        _tmpOriginZip = _cursor.getString(_cursorIndexOfOriginZip);
        _item.setOriginZip(_tmpOriginZip);
        final String _tmpOriginCity;
        _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
        _item.setOriginCity(_tmpOriginCity);
        final Double _tmpOriginLatitude;
        if (_cursor.isNull(_cursorIndexOfOriginLatitude)) {
          _tmpOriginLatitude = null;
        } else {
          _tmpOriginLatitude = _cursor.getDouble(_cursorIndexOfOriginLatitude);
        }
        _item.setOriginLatitude(_tmpOriginLatitude);
        final Double _tmpOriginLongitude;
        if (_cursor.isNull(_cursorIndexOfOriginLongitude)) {
          _tmpOriginLongitude = null;
        } else {
          _tmpOriginLongitude = _cursor.getDouble(_cursorIndexOfOriginLongitude);
        }
        _item.setOriginLongitude(_tmpOriginLongitude);
        final String _tmpDestinationName;
        _tmpDestinationName = _cursor.getString(_cursorIndexOfDestinationName);
        _item.setDestinationName(_tmpDestinationName);
        final String _tmpDestinationStreet;
        _tmpDestinationStreet = _cursor.getString(_cursorIndexOfDestinationStreet);
        _item.setDestinationStreet(_tmpDestinationStreet);
        final String _tmpDestinationZip;
        _tmpDestinationZip = _cursor.getString(_cursorIndexOfDestinationZip);
        _item.setDestinationZip(_tmpDestinationZip);
        final String _tmpDestinationCity;
        _tmpDestinationCity = _cursor.getString(_cursorIndexOfDestinationCity);
        _item.setDestinationCity(_tmpDestinationCity);
        final Double _tmpDestinationLatitude;
        if (_cursor.isNull(_cursorIndexOfDestinationLatitude)) {
          _tmpDestinationLatitude = null;
        } else {
          _tmpDestinationLatitude = _cursor.getDouble(_cursorIndexOfDestinationLatitude);
        }
        _item.setDestinationLatitude(_tmpDestinationLatitude);
        final Double _tmpDestinationLongitude;
        if (_cursor.isNull(_cursorIndexOfDestinationLongitude)) {
          _tmpDestinationLongitude = null;
        } else {
          _tmpDestinationLongitude = _cursor.getDouble(_cursorIndexOfDestinationLongitude);
        }
        _item.setDestinationLongitude(_tmpDestinationLongitude);
        final Integer _tmpEstimatedDistance;
        if (_cursor.isNull(_cursorIndexOfEstimatedDistance)) {
          _tmpEstimatedDistance = null;
        } else {
          _tmpEstimatedDistance = _cursor.getInt(_cursorIndexOfEstimatedDistance);
        }
        _item.setEstimatedDistance(_tmpEstimatedDistance);
        final Integer _tmpNumberOfRides;
        if (_cursor.isNull(_cursorIndexOfNumberOfRides)) {
          _tmpNumberOfRides = null;
        } else {
          _tmpNumberOfRides = _cursor.getInt(_cursorIndexOfNumberOfRides);
        }
        _item.setNumberOfRides(_tmpNumberOfRides);
        // Ride type through the first converter.
        final String _tmpRideType;
        _tmpRideType = _cursor.getString(_cursorIndexOfRideType);
        _item.setRideType(__typeConverters.stringToRideType(_tmpRideType));
        final Boolean _tmpIsDirectInvitation;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDirectInvitation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDirectInvitation);
        }
        _tmpIsDirectInvitation = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setDirectInvitation(_tmpIsDirectInvitation);
        final Boolean _tmpIsContractInvitation;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsContractInvitation)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsContractInvitation);
        }
        _tmpIsContractInvitation = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setContractInvitation(_tmpIsContractInvitation);
        final String _tmpTransportVehicle;
        _tmpTransportVehicle = _cursor.getString(_cursorIndexOfTransportVehicle);
        _item.setTransportVehicle(__typeConverters_1.stringToTransportVehicle(_tmpTransportVehicle));
        final Integer _tmpTransportInterval;
        if (_cursor.isNull(_cursorIndexOfTransportInterval)) {
          _tmpTransportInterval = null;
        } else {
          _tmpTransportInterval = _cursor.getInt(_cursorIndexOfTransportInterval);
        }
        _item.setTransportInterval(_tmpTransportInterval);
        final String _tmpTransportIntervalUnit;
        _tmpTransportIntervalUnit = _cursor.getString(_cursorIndexOfTransportIntervalUnit);
        _item.setTransportIntervalUnit(__typeConverters_1.stringToTransportIntervalUnit(_tmpTransportIntervalUnit));
        final String _tmpTransportFixDays;
        _tmpTransportFixDays = _cursor.getString(_cursorIndexOfTransportFixDays);
        _item.setTransportFixDays(_tmpTransportFixDays);
        final String _tmpTransportComment;
        _tmpTransportComment = _cursor.getString(_cursorIndexOfTransportComment);
        _item.setTransportComment(_tmpTransportComment);
        final String _tmpMedicalEquipment;
        _tmpMedicalEquipment = _cursor.getString(_cursorIndexOfMedicalEquipment);
        _item.setMedicalEquipment(__typeConverters_1.stringToMedicalEquipment(_tmpMedicalEquipment));
        final String _tmpMedicalEquipmentOther;
        _tmpMedicalEquipmentOther = _cursor.getString(_cursorIndexOfMedicalEquipmentOther);
        _item.setMedicalEquipmentOther(_tmpMedicalEquipmentOther);
        final String _tmpWaitingPeriod;
        _tmpWaitingPeriod = _cursor.getString(_cursorIndexOfWaitingPeriod);
        _item.setWaitingPeriod(__typeConverters_1.stringToWaitingPeriod(_tmpWaitingPeriod));
        final Integer _tmpWaitingPeriodHours;
        if (_cursor.isNull(_cursorIndexOfWaitingPeriodHours)) {
          _tmpWaitingPeriodHours = null;
        } else {
          _tmpWaitingPeriodHours = _cursor.getInt(_cursorIndexOfWaitingPeriodHours);
        }
        _item.setWaitingPeriodHours(_tmpWaitingPeriodHours);
        final Integer _tmpWaitingPeriodMinutes;
        if (_cursor.isNull(_cursorIndexOfWaitingPeriodMinutes)) {
          _tmpWaitingPeriodMinutes = null;
        } else {
          _tmpWaitingPeriodMinutes = _cursor.getInt(_cursorIndexOfWaitingPeriodMinutes);
        }
        _item.setWaitingPeriodMinutes(_tmpWaitingPeriodMinutes);
        final String _tmpWaitingPeriodComment;
        _tmpWaitingPeriodComment = _cursor.getString(_cursorIndexOfWaitingPeriodComment);
        _item.setWaitingPeriodComment(_tmpWaitingPeriodComment);
        final Boolean _tmpViewed;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfViewed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfViewed);
        }
        _tmpViewed = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setViewed(_tmpViewed);
        final Boolean _tmpMarked;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfMarked)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfMarked);
        }
        _tmpMarked = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setMarked(_tmpMarked);
        // Invitation price, date and vat are read inline; NULL text gives null to
        // stringToBigDecimal and stringToVat.
        _item.setInvitationPrice(__typeConverters.stringToBigDecimal(_cursor.getString(_cursorIndexOfInvitationPrice)));
        _item.setInvitationDate(__typeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfInvitationDate) ? null : _cursor.getLong(_cursorIndexOfInvitationDate)));
        _item.setInvitationVat(__typeConverters.stringToVat(_cursor.getString(_cursorIndexOfInvitationVat)));
        final Boolean _tmpInvitationDeclined;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfInvitationDeclined)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfInvitationDeclined);
        }
        _tmpInvitationDeclined = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setInvitationDeclined(_tmpInvitationDeclined);
        _item.setPriceOffer(__typeConverters.stringToBigDecimal(_cursor.getString(_cursorIndexOfPriceOffer)));
        _item.setPriceOfferDate(__typeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfPriceOfferDate) ? null : _cursor.getLong(_cursorIndexOfPriceOfferDate)));
        _item.setPriceOfferVat(__typeConverters.stringToVat(_cursor.getString(_cursorIndexOfPriceOfferVat)));
        final Boolean _tmpPriceOfferWithdrawn;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPriceOfferWithdrawn)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfPriceOfferWithdrawn);
        }
        _tmpPriceOfferWithdrawn = _tmp_7 == null ? null : _tmp_7 != 0;
        _item.setPriceOfferWithdrawn(_tmpPriceOfferWithdrawn);
        final String _tmpGkz;
        _tmpGkz = _cursor.getString(_cursorIndexOfGkz);
        _item.setGkz(_tmpGkz);
        // Billing interval and, further down, additional payment status are read inline through
        // the second converter.
        _item.setMinimumBillingInterval(__typeConverters_1.stringToBillingInterval(_cursor.getString(_cursorIndexOfMinimumBillingInterval)));
        final Integer _tmpCompletedSignaturesNumber;
        if (_cursor.isNull(_cursorIndexOfCompletedSignaturesNumber)) {
          _tmpCompletedSignaturesNumber = null;
        } else {
          _tmpCompletedSignaturesNumber = _cursor.getInt(_cursorIndexOfCompletedSignaturesNumber);
        }
        _item.setCompletedSignaturesNumber(_tmpCompletedSignaturesNumber);
        _item.setAdditionalPaymentStatus(__typeConverters_1.stringToAdditionalPaymentStatus(_cursor.getString(_cursorIndexOfAdditionalPaymentStatus)));
        _item.setAdditionalPaymentPrice(__typeConverters.stringToBigDecimal(_cursor.getString(_cursorIndexOfAdditionalPaymentPrice)));
        _result.add(_item);
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    // Returned after the finally, when the cursor is already closed and the query released. An
    // exception during mapping skips this return and reaches the caller.
    return _result;
  }

  // Same join and grouping as the method above, narrowed to one type by a bound argument.
  @Override
  public java.util.List<Kta> getKtasWithNotSyncedSignaturesByType(Kta.Type type) {
    // GROUP BY kta.id in lower case refers to the same column, since SQLite matches identifiers
    // regardless of case.
    final String _sql = "SELECT Kta.* FROM Kta INNER JOIN Signature ON Kta.id = signature.ktaId WHERE signature.synced != 1 AND Kta.type = ? GROUP BY kta.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // If the converter returns null, NULL is bound and no row matches, so the result is empty.
    final String _tmp = __typeConverters.typeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Runs at once on the calling thread, with the type already bound.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfKtaNumber = _cursor.getColumnIndexOrThrow("ktaNumber");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfInsurantFamilyName = _cursor.getColumnIndexOrThrow("insurantFamilyName");
      final int _cursorIndexOfInsurantGivenName = _cursor.getColumnIndexOrThrow("insurantGivenName");
      final int _cursorIndexOfInsurantPhone = _cursor.getColumnIndexOrThrow("insurantPhone");
      final int _cursorIndexOfCostBearer = _cursor.getColumnIndexOrThrow("costBearer");
      final int _cursorIndexOfPublishDate = _cursor.getColumnIndexOrThrow("publishDate");
      final int _cursorIndexOfExpirationDate = _cursor.getColumnIndexOrThrow("expirationDate");
      final int _cursorIndexOfAssignDate = _cursor.getColumnIndexOrThrow("assignDate");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfOriginName = _cursor.getColumnIndexOrThrow("originName");
      final int _cursorIndexOfOriginStreet = _cursor.getColumnIndexOrThrow("originStreet");
      final int _cursorIndexOfOriginZip = _cursor.getColumnIndexOrThrow("originZip");
      final int _cursorIndexOfOriginCity = _cursor.getColumnIndexOrThrow("originCity");
      final int _cursorIndexOfOriginLatitude = _cursor.getColumnIndexOrThrow("originLatitude");
      final int _cursorIndexOfOriginLongitude = _cursor.getColumnIndexOrThrow("originLongitude");
      final int _cursorIndexOfDestinationName = _cursor.getColumnIndexOrThrow("destinationName");
      final int _cursorIndexOfDestinationStreet = _cursor.getColumnIndexOrThrow("destinationStreet");
      final int _cursorIndexOfDestinationZip = _cursor.getColumnIndexOrThrow("destinationZip");
      final int _cursorIndexOfDestinationCity = _cursor.getColumnIndexOrThrow("destinationCity");
      final int _cursorIndexOfDestinationLatitude = _cursor.getColumnIndexOrThrow("destinationLatitude");
      final int _cursorIndexOfDestinationLongitude = _cursor.getColumnIndexOrThrow("destinationLongitude");
      final int _cursorIndexOfEstimatedDistance = _cursor.getColumnIndexOrThrow("estimatedDistance");
      final int _cursorIndexOfNumberOfRides = _cursor.getColumnIndexOrThrow("numberOfRides");
      final int _cursorIndexOfRideType = _cursor.getColumnIndexOrThrow("rideType");
      final int _cursorIndexOfIsDirectInvitation = _cursor.getColumnIndexOrThrow("isDirectInvitation");
      final int _cursorIndexOfIsContractInvitation = _cursor.getColumnIndexOrThrow("isContractInvitation");
      final int _cursorIndexOfTransportVehicle = _cursor.getColumnIndexOrThrow("transportVehicle");
      final int _cursorIndexOfTransportInterval = _cursor.getColumnIndexOrThrow("transportInterval");
      final int _cursorIndexOfTransportIntervalUnit = _cursor.getColumnIndexOrThrow("transportIntervalUnit");
      final int _cursorIndexOfTransportFixDays = _cursor.getColumnIndexOrThrow("transportFixDays");
      final int _cursorIndexOfTransportComment = _cursor.getColumnIndexOrThrow("transportComment");
      final int _cursorIndexOfMedicalEquipment = _cursor.getColumnIndexOrThrow("medicalEquipment");
      final int _cursorIndexOfMedicalEquipmentOther = _cursor.getColumnIndexOrThrow("medicalEquipmentOther");
      final int _cursorIndexOfWaitingPeriod = _cursor.getColumnIndexOrThrow("waitingPeriod");
      final int _cursorIndexOfWaitingPeriodHours = _cursor.getColumnIndexOrThrow("waitingPeriodHours");
      final int _cursorIndexOfWaitingPeriodMinutes = _cursor.getColumnIndexOrThrow("waitingPeriodMinutes");
      final int _cursorIndexOfWaitingPeriodComment = _cursor.getColumnIndexOrThrow("waitingPeriodComment");
      final int _cursorIndexOfViewed = _cursor.getColumnIndexOrThrow("viewed");
      final int _cursorIndexOfMarked = _cursor.getColumnIndexOrThrow("marked");
      final int _cursorIndexOfInvitationPrice = _cursor.getColumnIndexOrThrow("invitationPrice");
      final int _cursorIndexOfInvitationDate = _cursor.getColumnIndexOrThrow("invitationDate");
      final int _cursorIndexOfInvitationVat = _cursor.getColumnIndexOrThrow("invitationVat");
      final int _cursorIndexOfInvitationDeclined = _cursor.getColumnIndexOrThrow("invitationDeclined");
      final int _cursorIndexOfPriceOffer = _cursor.getColumnIndexOrThrow("priceOffer");
      final int _cursorIndexOfPriceOfferDate = _cursor.getColumnIndexOrThrow("priceOfferDate");
      final int _cursorIndexOfPriceOfferVat = _cursor.getColumnIndexOrThrow("priceOfferVat");
      final int _cursorIndexOfPriceOfferWithdrawn = _cursor.getColumnIndexOrThrow("priceOfferWithdrawn");
      final int _cursorIndexOfGkz = _cursor.getColumnIndexOrThrow("gkz");
      final int _cursorIndexOfMinimumBillingInterval = _cursor.getColumnIndexOrThrow("minimumBillingInterval");
      final int _cursorIndexOfCompletedSignaturesNumber = _cursor.getColumnIndexOrThrow("completedSignaturesNumber");
      final int _cursorIndexOfAdditionalPaymentStatus = _cursor.getColumnIndexOrThrow("additionalPaymentStatus");
      final int _cursorIndexOfAdditionalPaymentPrice = _cursor.getColumnIndexOrThrow("additionalPaymentPrice");
      final List<Kta> _result = new ArrayList<Kta>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Kta _item;
        _item = new Kta();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        // The type is read into a typed local before the setter; the result matches the shorter
        // forms elsewhere.
        final Kta.Type _tmpType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __typeConverters.stringToType(_tmp_1);
        _item.setType(_tmpType);
        final String _tmpKtaNumber;
        _tmpKtaNumber = _cursor.getString(_cursorIndexOfKtaNumber);
        _item.setKtaNumber(_tmpKtaNumber);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(__typeConverters.stringToStatus(_tmp_2));
        final String _tmpInsurantFamilyName;
        _tmpInsurantFamilyName = _cursor.getString(_cursorIndexOfInsurantFamilyName);
        _item.setInsurantFamilyName(_tmpInsurantFamilyName);
        final String _tmpInsurantGivenName;
        _tmpInsurantGivenName = _cursor.getString(_cursorIndexOfInsurantGivenName);
        _item.setInsurantGivenName(_tmpInsurantGivenName);
        final String _tmpInsurantPhone;
        _tmpInsurantPhone = _cursor.getString(_cursorIndexOfInsurantPhone);
        _item.setInsurantPhone(_tmpInsurantPhone);
        final String _tmpCostBearer;
        _tmpCostBearer = _cursor.getString(_cursorIndexOfCostBearer);
        _item.setCostBearer(_tmpCostBearer);
        // Each date goes through a typed Date local; the behaviour is the same as passing the
        // converter result straight to the setter.
        final java.util.Date _tmpPublishDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPublishDate);
        }
        _tmpPublishDate = __typeConverters.timestampToDate(_tmp_3);
        _item.setPublishDate(_tmpPublishDate);
        final java.util.Date _tmpExpirationDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfExpirationDate);
        }
        _tmpExpirationDate = __typeConverters.timestampToDate(_tmp_4);
        _item.setExpirationDate(_tmpExpirationDate);
        final java.util.Date _tmpAssignDate;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAssignDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfAssignDate);
        }
        _tmpAssignDate = __typeConverters.timestampToDate(_tmp_5);
        _item.setAssignDate(_tmpAssignDate);
        final java.util.Date _tmpStartDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = __typeConverters.timestampToDate(_tmp_6);
        _item.setStartDate(_tmpStartDate);
        final java.util.Date _tmpEndDate;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _tmpEndDate = __typeConverters.timestampToDate(_tmp_7);
        _item.setEndDate(_tmpEndDate);
        final String _tmpOriginName;
        _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
        _item.setOriginName(_tmpOriginName);
        final String _tmpOriginStreet;
        _tmpOriginStreet = _cursor.getString(_cursorIndexOfOriginStreet);
        _item.setOriginStreet(_tmpOriginStreet);
        final String _tmpOriginZip;
        _tmpOriginZip = _cursor.getString(_cursorIndexOfOriginZip);
        _item.setOriginZip(_tmpOriginZip);
        final String _tmpOriginCity;
        _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
        _item.setOriginCity(_tmpOriginCity);
        final Double _tmpOriginLatitude;
        if (_cursor.isNull(_cursorIndexOfOriginLatitude)) {
          _tmpOriginLatitude = null;
        } else {
          _tmpOriginLatitude = _cursor.getDouble(_cursorIndexOfOriginLatitude);
        }
        _item.setOriginLatitude(_tmpOriginLatitude);
        final Double _tmpOriginLongitude;
        if (_cursor.isNull(_cursorIndexOfOriginLongitude)) {
          _tmpOriginLongitude = null;
        } else {
          _tmpOriginLongitude = _cursor.getDouble(_cursorIndexOfOriginLongitude);
        }
        _item.setOriginLongitude(_tmpOriginLongitude);
        final String _tmpDestinationName;
        _tmpDestinationName = _cursor.getString(_cursorIndexOfDestinationName);
        _item.setDestinationName(_tmpDestinationName);
        final String _tmpDestinationStreet;
        _tmpDestinationStreet = _cursor.getString(_cursorIndexOfDestinationStreet);
        _item.setDestinationStreet(_tmpDestinationStreet);
        final String _tmpDestinationZip;
        _tmpDestinationZip = _cursor.getString(_cursorIndexOfDestinationZip);
        _item.setDestinationZip(_tmpDestinationZip);
        final String _tmpDestinationCity;
        _tmpDestinationCity = _cursor.getString(_cursorIndexOfDestinationCity);
        _item.setDestinationCity(_tmpDestinationCity);
        final Double _tmpDestinationLatitude;
        if (_cursor.isNull(_cursorIndexOfDestinationLatitude)) {
          _tmpDestinationLatitude = null;
        } else {
          _tmpDestinationLatitude = _cursor.getDouble(_cursorIndexOfDestinationLatitude);
        }
        _item.setDestinationLatitude(_tmpDestinationLatitude);
        final Double _tmpDestinationLongitude;
        if (_cursor.isNull(_cursorIndexOfDestinationLongitude)) {
          _tmpDestinationLongitude = null;
        } else {
          _tmpDestinationLongitude = _cursor.getDouble(_cursorIndexOfDestinationLongitude);
        }
        _item.setDestinationLongitude(_tmpDestinationLongitude);
        final Integer _tmpEstimatedDistance;
        if (_cursor.isNull(_cursorIndexOfEstimatedDistance)) {
          _tmpEstimatedDistance = null;
        } else {
          _tmpEstimatedDistance = _cursor.getInt(_cursorIndexOfEstimatedDistance);
        }
        _item.setEstimatedDistance(_tmpEstimatedDistance);
        final Integer _tmpNumberOfRides;
        if (_cursor.isNull(_cursorIndexOfNumberOfRides)) {
          _tmpNumberOfRides = null;
        } else {
          _tmpNumberOfRides = _cursor.getInt(_cursorIndexOfNumberOfRides);
        }
        _item.setNumberOfRides(_tmpNumberOfRides);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfRideType);
        _item.setRideType(__typeConverters.stringToRideType(_tmp_8));
        final Boolean _tmpIsDirectInvitation;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsDirectInvitation)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsDirectInvitation);
        }
        _tmpIsDirectInvitation = _tmp_9 == null ? null : _tmp_9 != 0;
        _item.setDirectInvitation(_tmpIsDirectInvitation);
        final Boolean _tmpIsContractInvitation;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsContractInvitation)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsContractInvitation);
        }
        _tmpIsContractInvitation = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setContractInvitation(_tmpIsContractInvitation);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfTransportVehicle);
        _item.setTransportVehicle(__typeConverters_1.stringToTransportVehicle(_tmp_11));
        final Integer _tmpTransportInterval;
        if (_cursor.isNull(_cursorIndexOfTransportInterval)) {
          _tmpTransportInterval = null;
        } else {
          _tmpTransportInterval = _cursor.getInt(_cursorIndexOfTransportInterval);
        }
        _item.setTransportInterval(_tmpTransportInterval);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfTransportIntervalUnit);
        _item.setTransportIntervalUnit(__typeConverters_1.stringToTransportIntervalUnit(_tmp_12));
        final String _tmpTransportFixDays;
        _tmpTransportFixDays = _cursor.getString(_cursorIndexOfTransportFixDays);
        _item.setTransportFixDays(_tmpTransportFixDays);
        final String _tmpTransportComment;
        _tmpTransportComment = _cursor.getString(_cursorIndexOfTransportComment);
        _item.setTransportComment(_tmpTransportComment);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfMedicalEquipment);
        _item.setMedicalEquipment(__typeConverters_1.stringToMedicalEquipment(_tmp_13));
        final String _tmpMedicalEquipmentOther;
        _tmpMedicalEquipmentOther = _cursor.getString(_cursorIndexOfMedicalEquipmentOther);
        _item.setMedicalEquipmentOther(_tmpMedicalEquipmentOther);
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfWaitingPeriod);
        _item.setWaitingPeriod(__typeConverters_1.stringToWaitingPeriod(_tmp_14));
        final Integer _tmpWaitingPeriodHours;
        if (_cursor.isNull(_cursorIndexOfWaitingPeriodHours)) {
          _tmpWaitingPeriodHours = null;
        } else {
          _tmpWaitingPeriodHours = _cursor.getInt(_cursorIndexOfWaitingPeriodHours);
        }
        _item.setWaitingPeriodHours(_tmpWaitingPeriodHours);
        final Integer _tmpWaitingPeriodMinutes;
        if (_cursor.isNull(_cursorIndexOfWaitingPeriodMinutes)) {
          _tmpWaitingPeriodMinutes = null;
        } else {
          _tmpWaitingPeriodMinutes = _cursor.getInt(_cursorIndexOfWaitingPeriodMinutes);
        }
        _item.setWaitingPeriodMinutes(_tmpWaitingPeriodMinutes);
        final String _tmpWaitingPeriodComment;
        _tmpWaitingPeriodComment = _cursor.getString(_cursorIndexOfWaitingPeriodComment);
        _item.setWaitingPeriodComment(_tmpWaitingPeriodComment);
        final Boolean _tmpViewed;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfViewed)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfViewed);
        }
        _tmpViewed = _tmp_15 == null ? null : _tmp_15 != 0;
        _item.setViewed(_tmpViewed);
        final Boolean _tmpMarked;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfMarked)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfMarked);
        }
        _tmpMarked = _tmp_16 == null ? null : _tmp_16 != 0;
        _item.setMarked(_tmpMarked);
        // The invitation price is parsed into a BigDecimal local from the stored text.
        final BigDecimal _tmpInvitationPrice;
        final String _tmp_17;
        _tmp_17 = _cursor.getString(_cursorIndexOfInvitationPrice);
        _tmpInvitationPrice = __typeConverters.stringToBigDecimal(_tmp_17);
        _item.setInvitationPrice(_tmpInvitationPrice);
        final java.util.Date _tmpInvitationDate;
        final Long _tmp_18;
        if (_cursor.isNull(_cursorIndexOfInvitationDate)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getLong(_cursorIndexOfInvitationDate);
        }
        _tmpInvitationDate = __typeConverters.timestampToDate(_tmp_18);
        _item.setInvitationDate(_tmpInvitationDate);
        final String _tmp_19;
        _tmp_19 = _cursor.getString(_cursorIndexOfInvitationVat);
        _item.setInvitationVat(__typeConverters.stringToVat(_tmp_19));
        final Boolean _tmpInvitationDeclined;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfInvitationDeclined)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfInvitationDeclined);
        }
        _tmpInvitationDeclined = _tmp_20 == null ? null : _tmp_20 != 0;
        _item.setInvitationDeclined(_tmpInvitationDeclined);
        // The offer price is parsed the same way; after acceptContractInvitation it equals the
        // invitation price.
        final BigDecimal _tmpPriceOffer;
        final String _tmp_21;
        _tmp_21 = _cursor.getString(_cursorIndexOfPriceOffer);
        _tmpPriceOffer = __typeConverters.stringToBigDecimal(_tmp_21);
        _item.setPriceOffer(_tmpPriceOffer);
        final java.util.Date _tmpPriceOfferDate;
        final Long _tmp_22;
        if (_cursor.isNull(_cursorIndexOfPriceOfferDate)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getLong(_cursorIndexOfPriceOfferDate);
        }
        _tmpPriceOfferDate = __typeConverters.timestampToDate(_tmp_22);
        _item.setPriceOfferDate(_tmpPriceOfferDate);
        final String _tmp_23;
        _tmp_23 = _cursor.getString(_cursorIndexOfPriceOfferVat);
        _item.setPriceOfferVat(__typeConverters.stringToVat(_tmp_23));
        final Boolean _tmpPriceOfferWithdrawn;
        final Integer _tmp_24;
        if (_cursor.isNull(_cursorIndexOfPriceOfferWithdrawn)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getInt(_cursorIndexOfPriceOfferWithdrawn);
        }
        _tmpPriceOfferWithdrawn = _tmp_24 == null ? null : _tmp_24 != 0;
        _item.setPriceOfferWithdrawn(_tmpPriceOfferWithdrawn);
        final String _tmpGkz;
        _tmpGkz = _cursor.getString(_cursorIndexOfGkz);
        _item.setGkz(_tmpGkz);
        final String _tmp_25;
        _tmp_25 = _cursor.getString(_cursorIndexOfMinimumBillingInterval);
        _item.setMinimumBillingInterval(__typeConverters_1.stringToBillingInterval(_tmp_25));
        final Integer _tmpCompletedSignaturesNumber;
        if (_cursor.isNull(_cursorIndexOfCompletedSignaturesNumber)) {
          _tmpCompletedSignaturesNumber = null;
        } else {
          _tmpCompletedSignaturesNumber = _cursor.getInt(_cursorIndexOfCompletedSignaturesNumber);
        }
        _item.setCompletedSignaturesNumber(_tmpCompletedSignaturesNumber);
        final String _tmp_26;
        _tmp_26 = _cursor.getString(_cursorIndexOfAdditionalPaymentStatus);
        _item.setAdditionalPaymentStatus(__typeConverters_1.stringToAdditionalPaymentStatus(_tmp_26));
        final BigDecimal _tmpAdditionalPaymentPrice;
        final String _tmp_27;
        _tmp_27 = _cursor.getString(_cursorIndexOfAdditionalPaymentPrice);
        _tmpAdditionalPaymentPrice = __typeConverters.stringToBigDecimal(_tmp_27);
        _item.setAdditionalPaymentPrice(_tmpAdditionalPaymentPrice);
        _result.add(_item);
      }
      // Returned inside try; the finally still runs and frees the cursor and the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Paged query of all Kta rows of the given type, newest publish date first.
   */
  @Override
  public DataSource.Factory<Integer, Kta> getKtasByTypeAsDataSourceFactory(final Kta.Type type) {
    // Ordering matches the Public factory: largest publishDate first, NULLs last.
    final String _sql = "SELECT * FROM Kta WHERE Kta.type = ? ORDER BY Kta.publishDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the factory is built. Every data source it creates pages through the same
    // type, so a different type needs a new factory.
    final String _tmp = __typeConverters.typeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The factory captures the bound statement, and each created data source queries with it.
    return new DataSource.Factory<Integer, Kta>() {
      @Override
      public LimitOffsetDataSource<Kta> create() {
        // Here the table is passed as a single varargs string rather than an array; both forms
        // register with the invalidation tracker for the Kta table.
        return new LimitOffsetDataSource<Kta>(__db, _statement, false, "Kta") {
          @Override
          protected List<Kta> convertRows(Cursor cursor) {
            // Indexes resolved per page cursor, as in the Public factory.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfServerId = cursor.getColumnIndexOrThrow("serverId");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfKtaNumber = cursor.getColumnIndexOrThrow("ktaNumber");
            final int _cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfInsurantFamilyName = cursor.getColumnIndexOrThrow("insurantFamilyName");
            final int _cursorIndexOfInsurantGivenName = cursor.getColumnIndexOrThrow("insurantGivenName");
            final int _cursorIndexOfInsurantPhone = cursor.getColumnIndexOrThrow("insurantPhone");
            final int _cursorIndexOfCostBearer = cursor.getColumnIndexOrThrow("costBearer");
            final int _cursorIndexOfPublishDate = cursor.getColumnIndexOrThrow("publishDate");
            final int _cursorIndexOfExpirationDate = cursor.getColumnIndexOrThrow("expirationDate");
            final int _cursorIndexOfAssignDate = cursor.getColumnIndexOrThrow("assignDate");
            final int _cursorIndexOfStartDate = cursor.getColumnIndexOrThrow("startDate");
            final int _cursorIndexOfEndDate = cursor.getColumnIndexOrThrow("endDate");
            final int _cursorIndexOfOriginName = cursor.getColumnIndexOrThrow("originName");
            final int _cursorIndexOfOriginStreet = cursor.getColumnIndexOrThrow("originStreet");
            final int _cursorIndexOfOriginZip = cursor.getColumnIndexOrThrow("originZip");
            final int _cursorIndexOfOriginCity = cursor.getColumnIndexOrThrow("originCity");
            final int _cursorIndexOfOriginLatitude = cursor.getColumnIndexOrThrow("originLatitude");
            final int _cursorIndexOfOriginLongitude = cursor.getColumnIndexOrThrow("originLongitude");
            final int _cursorIndexOfDestinationName = cursor.getColumnIndexOrThrow("destinationName");
            final int _cursorIndexOfDestinationStreet = cursor.getColumnIndexOrThrow("destinationStreet");
            final int _cursorIndexOfDestinationZip = cursor.getColumnIndexOrThrow("destinationZip");
            final int _cursorIndexOfDestinationCity = cursor.getColumnIndexOrThrow("destinationCity");
            final int _cursorIndexOfDestinationLatitude = cursor.getColumnIndexOrThrow("destinationLatitude");
            final int _cursorIndexOfDestinationLongitude = cursor.getColumnIndexOrThrow("destinationLongitude");
            final int _cursorIndexOfEstimatedDistance = cursor.getColumnIndexOrThrow("estimatedDistance");
            final int _cursorIndexOfNumberOfRides = cursor.getColumnIndexOrThrow("numberOfRides");
            final int _cursorIndexOfRideType = cursor.getColumnIndexOrThrow("rideType");
            final int _cursorIndexOfIsDirectInvitation = cursor.getColumnIndexOrThrow("isDirectInvitation");
            final int _cursorIndexOfIsContractInvitation = cursor.getColumnIndexOrThrow("isContractInvitation");
            final int _cursorIndexOfTransportVehicle = cursor.getColumnIndexOrThrow("transportVehicle");
            final int _cursorIndexOfTransportInterval = cursor.getColumnIndexOrThrow("transportInterval");
            final int _cursorIndexOfTransportIntervalUnit = cursor.getColumnIndexOrThrow("transportIntervalUnit");
            final int _cursorIndexOfTransportFixDays = cursor.getColumnIndexOrThrow("transportFixDays");
            final int _cursorIndexOfTransportComment = cursor.getColumnIndexOrThrow("transportComment");
            final int _cursorIndexOfMedicalEquipment = cursor.getColumnIndexOrThrow("medicalEquipment");
            final int _cursorIndexOfMedicalEquipmentOther = cursor.getColumnIndexOrThrow("medicalEquipmentOther");
            final int _cursorIndexOfWaitingPeriod = cursor.getColumnIndexOrThrow("waitingPeriod");
            final int _cursorIndexOfWaitingPeriodHours = cursor.getColumnIndexOrThrow("waitingPeriodHours");
            final int _cursorIndexOfWaitingPeriodMinutes = cursor.getColumnIndexOrThrow("waitingPeriodMinutes");
            final int _cursorIndexOfWaitingPeriodComment = cursor.getColumnIndexOrThrow("waitingPeriodComment");
            final int _cursorIndexOfViewed = cursor.getColumnIndexOrThrow("viewed");
            final int _cursorIndexOfMarked = cursor.getColumnIndexOrThrow("marked");
            final int _cursorIndexOfInvitationPrice = cursor.getColumnIndexOrThrow("invitationPrice");
            final int _cursorIndexOfInvitationDate = cursor.getColumnIndexOrThrow("invitationDate");
            final int _cursorIndexOfInvitationVat = cursor.getColumnIndexOrThrow("invitationVat");
            final int _cursorIndexOfInvitationDeclined = cursor.getColumnIndexOrThrow("invitationDeclined");
            final int _cursorIndexOfPriceOffer = cursor.getColumnIndexOrThrow("priceOffer");
            final int _cursorIndexOfPriceOfferDate = cursor.getColumnIndexOrThrow("priceOfferDate");
            final int _cursorIndexOfPriceOfferVat = cursor.getColumnIndexOrThrow("priceOfferVat");
            final int _cursorIndexOfPriceOfferWithdrawn = cursor.getColumnIndexOrThrow("priceOfferWithdrawn");
            final int _cursorIndexOfGkz = cursor.getColumnIndexOrThrow("gkz");
            final int _cursorIndexOfMinimumBillingInterval = cursor.getColumnIndexOrThrow("minimumBillingInterval");
            final int _cursorIndexOfCompletedSignaturesNumber = cursor.getColumnIndexOrThrow("completedSignaturesNumber");
            final int _cursorIndexOfAdditionalPaymentStatus = cursor.getColumnIndexOrThrow("additionalPaymentStatus");
            final int _cursorIndexOfAdditionalPaymentPrice = cursor.getColumnIndexOrThrow("additionalPaymentPrice");
            // The list is sized to the current page.
            final List<Kta> _result = new ArrayList<Kta>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Kta _item;
              _item = new Kta();
              final Long _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getLong(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final Long _tmpServerId;
              if (cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = cursor.getLong(_cursorIndexOfServerId);
              }
              _item.setServerId(_tmpServerId);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfType);
              _item.setType(__typeConverters.stringToType(_tmp));
              final String _tmpKtaNumber;
              _tmpKtaNumber = cursor.getString(_cursorIndexOfKtaNumber);
              _item.setKtaNumber(_tmpKtaNumber);
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(__typeConverters.stringToStatus(_tmp_1));
              final String _tmpInsurantFamilyName;
              _tmpInsurantFamilyName = cursor.getString(_cursorIndexOfInsurantFamilyName);
              _item.setInsurantFamilyName(_tmpInsurantFamilyName);
              final String _tmpInsurantGivenName;
              _tmpInsurantGivenName = cursor.getString(_cursorIndexOfInsurantGivenName);
              _item.setInsurantGivenName(_tmpInsurantGivenName);
              final String _tmpInsurantPhone;
              _tmpInsurantPhone = cursor.getString(_cursorIndexOfInsurantPhone);
              _item.setInsurantPhone(_tmpInsurantPhone);
              final String _tmpCostBearer;
              _tmpCostBearer = cursor.getString(_cursorIndexOfCostBearer);
              _item.setCostBearer(_tmpCostBearer);
              final Long _tmp_2;
              if (cursor.isNull(_cursorIndexOfPublishDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getLong(_cursorIndexOfPublishDate);
              }
              // publishDate comes back as a Date; pages are already ordered by its stored value.
              _item.setPublishDate(__typeConverters.timestampToDate(_tmp_2));
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfExpirationDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfExpirationDate);
              }
              _item.setExpirationDate(__typeConverters.timestampToDate(_tmp_3));
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfAssignDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfAssignDate);
              }
              _item.setAssignDate(__typeConverters.timestampToDate(_tmp_4));
              final Long _tmp_5;
              if (cursor.isNull(_cursorIndexOfStartDate)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getLong(_cursorIndexOfStartDate);
              }
              _item.setStartDate(__typeConverters.timestampToDate(_tmp_5));
              final Long _tmp_6;
              if (cursor.isNull(_cursorIndexOfEndDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getLong(_cursorIndexOfEndDate);
              }
              _item.setEndDate(__typeConverters.timestampToDate(_tmp_6));
              final String _tmpOriginName;
              _tmpOriginName = cursor.getString(_cursorIndexOfOriginName);
              _item.setOriginName(_tmpOriginName);
              final String _tmpOriginStreet;
              _tmpOriginStreet = cursor.getString(_cursorIndexOfOriginStreet);
              _item.setOriginStreet(_tmpOriginStreet);
              final String _tmpOriginZip;
              _tmpOriginZip = cursor.getString(_cursorIndexOfOriginZip);
              _item.setOriginZip(_tmpOriginZip);
              final String _tmpOriginCity;
              _tmpOriginCity = cursor.getString(_cursorIndexOfOriginCity);
              _item.setOriginCity(_tmpOriginCity);
              final Double _tmpOriginLatitude;
              if (cursor.isNull(_cursorIndexOfOriginLatitude)) {
                _tmpOriginLatitude = null;
              } else {
                _tmpOriginLatitude = cursor.getDouble(_cursorIndexOfOriginLatitude);
              }
              _item.setOriginLatitude(_tmpOriginLatitude);
              final Double _tmpOriginLongitude;
              if (cursor.isNull(_cursorIndexOfOriginLongitude)) {
                _tmpOriginLongitude = null;
              } else {
                _tmpOriginLongitude = cursor.getDouble(_cursorIndexOfOriginLongitude);
              }
              _item.setOriginLongitude(_tmpOriginLongitude);
              final String _tmpDestinationName;
              _tmpDestinationName = cursor.getString(_cursorIndexOfDestinationName);
              _item.setDestinationName(_tmpDestinationName);
              final String _tmpDestinationStreet;
              _tmpDestinationStreet = cursor.getString(_cursorIndexOfDestinationStreet);
              _item.setDestinationStreet(_tmpDestinationStreet);
              final String _tmpDestinationZip;
              _tmpDestinationZip = cursor.getString(_cursorIndexOfDestinationZip);
              _item.setDestinationZip(_tmpDestinationZip);
              final String _tmpDestinationCity;
              _tmpDestinationCity = cursor.getString(_cursorIndexOfDestinationCity);
              _item.setDestinationCity(_tmpDestinationCity);
              final Double _tmpDestinationLatitude;
              if (cursor.isNull(_cursorIndexOfDestinationLatitude)) {
                _tmpDestinationLatitude = null;
              } else {
                _tmpDestinationLatitude = cursor.getDouble(_cursorIndexOfDestinationLatitude);
              }
              _item.setDestinationLatitude(_tmpDestinationLatitude);
              final Double _tmpDestinationLongitude;
              if (cursor.isNull(_cursorIndexOfDestinationLongitude)) {
                _tmpDestinationLongitude = null;
              } else {
                _tmpDestinationLongitude = cursor.getDouble(_cursorIndexOfDestinationLongitude);
              }
              _item.setDestinationLongitude(_tmpDestinationLongitude);
              final Integer _tmpEstimatedDistance;
              if (cursor.isNull(_cursorIndexOfEstimatedDistance)) {
                _tmpEstimatedDistance = null;
              } else {
                _tmpEstimatedDistance = cursor.getInt(_cursorIndexOfEstimatedDistance);
              }
              _item.setEstimatedDistance(_tmpEstimatedDistance);
              final Integer _tmpNumberOfRides;
              if (cursor.isNull(_cursorIndexOfNumberOfRides)) {
                _tmpNumberOfRides = null;
              } else {
                _tmpNumberOfRides = cursor.getInt(_cursorIndexOfNumberOfRides);
              }
              _item.setNumberOfRides(_tmpNumberOfRides);
              final String _tmp_7;
              _tmp_7 = cursor.getString(_cursorIndexOfRideType);
              _item.setRideType(__typeConverters.stringToRideType(_tmp_7));
              final Integer _tmp_8;
              if (cursor.isNull(_cursorIndexOfIsDirectInvitation)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getInt(_cursorIndexOfIsDirectInvitation);
              }
              final Boolean _tmpIsDirectInvitation;
              // An explicit null test before the != 0 mapping; the result is the same as the
              // conditional form.
              if(_tmp_8 == null) {
                _tmpIsDirectInvitation = null;
              } else {
                _tmpIsDirectInvitation = _tmp_8 != 0;
              }
              _item.setDirectInvitation(_tmpIsDirectInvitation);
              final Integer _tmp_9;
              if (cursor.isNull(_cursorIndexOfIsContractInvitation)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getInt(_cursorIndexOfIsContractInvitation);
              }
              final Boolean _tmpIsContractInvitation;
              if(_tmp_9 == null) {
                _tmpIsContractInvitation = null;
              } else {
                _tmpIsContractInvitation = _tmp_9 != 0;
              }
              _item.setContractInvitation(_tmpIsContractInvitation);
              final String _tmp_10;
              _tmp_10 = cursor.getString(_cursorIndexOfTransportVehicle);
              _item.setTransportVehicle(__typeConverters_1.stringToTransportVehicle(_tmp_10));
              final Integer _tmpTransportInterval;
              if (cursor.isNull(_cursorIndexOfTransportInterval)) {
                _tmpTransportInterval = null;
              } else {
                _tmpTransportInterval = cursor.getInt(_cursorIndexOfTransportInterval);
              }
              _item.setTransportInterval(_tmpTransportInterval);
              final String _tmp_11;
              _tmp_11 = cursor.getString(_cursorIndexOfTransportIntervalUnit);
              _item.setTransportIntervalUnit(__typeConverters_1.stringToTransportIntervalUnit(_tmp_11));
              final String _tmpTransportFixDays;
              _tmpTransportFixDays = cursor.getString(_cursorIndexOfTransportFixDays);
              _item.setTransportFixDays(_tmpTransportFixDays);
              final String _tmpTransportComment;
              _tmpTransportComment = cursor.getString(_cursorIndexOfTransportComment);
              _item.setTransportComment(_tmpTransportComment);
              final String _tmp_12;
              _tmp_12 = cursor.getString(_cursorIndexOfMedicalEquipment);
              _item.setMedicalEquipment(__typeConverters_1.stringToMedicalEquipment(_tmp_12));
              final String _tmpMedicalEquipmentOther;
              _tmpMedicalEquipmentOther = cursor.getString(_cursorIndexOfMedicalEquipmentOther);
              _item.setMedicalEquipmentOther(_tmpMedicalEquipmentOther);
              final String _tmp_13;
              _tmp_13 = cursor.getString(_cursorIndexOfWaitingPeriod);
              _item.setWaitingPeriod(__typeConverters_1.stringToWaitingPeriod(_tmp_13));
              final Integer _tmpWaitingPeriodHours;
              if (cursor.isNull(_cursorIndexOfWaitingPeriodHours)) {
                _tmpWaitingPeriodHours = null;
              } else {
                _tmpWaitingPeriodHours = cursor.getInt(_cursorIndexOfWaitingPeriodHours);
              }
              _item.setWaitingPeriodHours(_tmpWaitingPeriodHours);
              final Integer _tmpWaitingPeriodMinutes;
              if (cursor.isNull(_cursorIndexOfWaitingPeriodMinutes)) {
                _tmpWaitingPeriodMinutes = null;
              } else {
                _tmpWaitingPeriodMinutes = cursor.getInt(_cursorIndexOfWaitingPeriodMinutes);
              }
              _item.setWaitingPeriodMinutes(_tmpWaitingPeriodMinutes);
              final String _tmpWaitingPeriodComment;
              _tmpWaitingPeriodComment = cursor.getString(_cursorIndexOfWaitingPeriodComment);
              _item.setWaitingPeriodComment(_tmpWaitingPeriodComment);
              final Integer _tmp_14;
              if (cursor.isNull(_cursorIndexOfViewed)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getInt(_cursorIndexOfViewed);
              }
              final Boolean _tmpViewed;
              if(_tmp_14 == null) {
                _tmpViewed = null;
              } else {
                _tmpViewed = _tmp_14 != 0;
              }
              // The viewed flag as stored, so a row marked read shows true.
              _item.setViewed(_tmpViewed);
              final Integer _tmp_15;
              if (cursor.isNull(_cursorIndexOfMarked)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getInt(_cursorIndexOfMarked);
              }
              final Boolean _tmpMarked;
              if(_tmp_15 == null) {
                _tmpMarked = null;
              } else {
                _tmpMarked = _tmp_15 != 0;
              }
              _item.setMarked(_tmpMarked);
              final String _tmp_16;
              _tmp_16 = cursor.getString(_cursorIndexOfInvitationPrice);
              _item.setInvitationPrice(__typeConverters.stringToBigDecimal(_tmp_16));
              final Long _tmp_17;
              if (cursor.isNull(_cursorIndexOfInvitationDate)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = cursor.getLong(_cursorIndexOfInvitationDate);
              }
              _item.setInvitationDate(__typeConverters.timestampToDate(_tmp_17));
              final String _tmp_18;
              _tmp_18 = cursor.getString(_cursorIndexOfInvitationVat);
              _item.setInvitationVat(__typeConverters.stringToVat(_tmp_18));
              final Integer _tmp_19;
              if (cursor.isNull(_cursorIndexOfInvitationDeclined)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getInt(_cursorIndexOfInvitationDeclined);
              }
              final Boolean _tmpInvitationDeclined;
              if(_tmp_19 == null) {
                _tmpInvitationDeclined = null;
              } else {
                _tmpInvitationDeclined = _tmp_19 != 0;
              }
              _item.setInvitationDeclined(_tmpInvitationDeclined);
              final String _tmp_20;
              _tmp_20 = cursor.getString(_cursorIndexOfPriceOffer);
              _item.setPriceOffer(__typeConverters.stringToBigDecimal(_tmp_20));
              final Long _tmp_21;
              if (cursor.isNull(_cursorIndexOfPriceOfferDate)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = cursor.getLong(_cursorIndexOfPriceOfferDate);
              }
              _item.setPriceOfferDate(__typeConverters.timestampToDate(_tmp_21));
              final String _tmp_22;
              _tmp_22 = cursor.getString(_cursorIndexOfPriceOfferVat);
              _item.setPriceOfferVat(__typeConverters.stringToVat(_tmp_22));
              final Integer _tmp_23;
              if (cursor.isNull(_cursorIndexOfPriceOfferWithdrawn)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = cursor.getInt(_cursorIndexOfPriceOfferWithdrawn);
              }
              final Boolean _tmpPriceOfferWithdrawn;
              if(_tmp_23 == null) {
                _tmpPriceOfferWithdrawn = null;
              } else {
                _tmpPriceOfferWithdrawn = _tmp_23 != 0;
              }
              _item.setPriceOfferWithdrawn(_tmpPriceOfferWithdrawn);
              final String _tmpGkz;
              _tmpGkz = cursor.getString(_cursorIndexOfGkz);
              _item.setGkz(_tmpGkz);
              final String _tmp_24;
              _tmp_24 = cursor.getString(_cursorIndexOfMinimumBillingInterval);
              // Billing interval through the second converter.
              _item.setMinimumBillingInterval(__typeConverters_1.stringToBillingInterval(_tmp_24));
              final Integer _tmpCompletedSignaturesNumber;
              if (cursor.isNull(_cursorIndexOfCompletedSignaturesNumber)) {
                _tmpCompletedSignaturesNumber = null;
              } else {
                _tmpCompletedSignaturesNumber = cursor.getInt(_cursorIndexOfCompletedSignaturesNumber);
              }
              _item.setCompletedSignaturesNumber(_tmpCompletedSignaturesNumber);
              final String _tmp_25;
              _tmp_25 = cursor.getString(_cursorIndexOfAdditionalPaymentStatus);
              _item.setAdditionalPaymentStatus(__typeConverters_1.stringToAdditionalPaymentStatus(_tmp_25));
              final String _tmp_26;
              _tmp_26 = cursor.getString(_cursorIndexOfAdditionalPaymentPrice);
              _item.setAdditionalPaymentPrice(__typeConverters.stringToBigDecimal(_tmp_26));
              _result.add(_item);
            }
            // The page list goes back to the data source.
            return _result;
          }
        };
      }
    };
  }

    // Returns LiveData holding the Kta with the given id, or null when no row exists, and computes
    // it again when the Kta table changes while observed.
    @Override
    public LiveData<Kta> getKtaByIdAsLiveData(final long id) {
        // The id column is unqualified; Kta is the only table in the FROM clause.
        final String _sql = "SELECT * FROM Kta WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once; every later compute reuses this bound query.
        _statement.bindLong(_argIndex, id);
        // ComputableLiveData runs compute on the database's query executor when the LiveData
        // becomes active and again after invalidate; getLiveData at the end hands out that
        // LiveData.
        return new ComputableLiveData<Kta>(__db.getQueryExecutor()) {
            // Held in a field so that the weakly held observer below stays reachable for as long
            // as this ComputableLiveData is.
            private InvalidationTracker.Observer _observer;

            @Override
            protected Kta compute() {
                // Register once so that changes to the Kta table re-run this query
                if (_observer == null) {
                    // The observer watches the Kta table, so onInvalidated fires after any
                    // committed write to Kta, including writes to other rows.
                    _observer = new InvalidationTracker.Observer("Kta") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // invalidate schedules compute again, so observers get a Kta read
                            // anew. A change to another row also causes a reread, which yields the
                            // same value.
                            invalidate();
                        }
                    };
                    // With addWeakObserver the tracker does not keep this observer alive; once the
                    // LiveData and this object are unreachable, the registration goes away with
                    // them.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }

                // Each compute opens its own cursor and closes it in finally.
                Cursor _cursor = __db.query(_statement);
                try {
                    // Indexes are resolved on every compute because each compute uses a new
                    // cursor.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfKtaNumber = _cursor.getColumnIndexOrThrow("ktaNumber");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfInsurantFamilyName = _cursor.getColumnIndexOrThrow("insurantFamilyName");
                    final int _cursorIndexOfInsurantGivenName = _cursor.getColumnIndexOrThrow("insurantGivenName");
                    final int _cursorIndexOfInsurantPhone = _cursor.getColumnIndexOrThrow("insurantPhone");
                    final int _cursorIndexOfCostBearer = _cursor.getColumnIndexOrThrow("costBearer");
                    final int _cursorIndexOfPublishDate = _cursor.getColumnIndexOrThrow("publishDate");
                    final int _cursorIndexOfExpirationDate = _cursor.getColumnIndexOrThrow("expirationDate");
                    final int _cursorIndexOfAssignDate = _cursor.getColumnIndexOrThrow("assignDate");
                    final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
                    final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
                    final int _cursorIndexOfOriginName = _cursor.getColumnIndexOrThrow("originName");
                    final int _cursorIndexOfOriginStreet = _cursor.getColumnIndexOrThrow("originStreet");
                    final int _cursorIndexOfOriginZip = _cursor.getColumnIndexOrThrow("originZip");
                    final int _cursorIndexOfOriginCity = _cursor.getColumnIndexOrThrow("originCity");
                    final int _cursorIndexOfOriginLatitude = _cursor.getColumnIndexOrThrow("originLatitude");
                    final int _cursorIndexOfOriginLongitude = _cursor.getColumnIndexOrThrow("originLongitude");
                    final int _cursorIndexOfDestinationName = _cursor.getColumnIndexOrThrow("destinationName");
                    final int _cursorIndexOfDestinationStreet = _cursor.getColumnIndexOrThrow("destinationStreet");
                    final int _cursorIndexOfDestinationZip = _cursor.getColumnIndexOrThrow("destinationZip");
                    final int _cursorIndexOfDestinationCity = _cursor.getColumnIndexOrThrow("destinationCity");
                    final int _cursorIndexOfDestinationLatitude = _cursor.getColumnIndexOrThrow("destinationLatitude");
                    final int _cursorIndexOfDestinationLongitude = _cursor.getColumnIndexOrThrow("destinationLongitude");
                    final int _cursorIndexOfEstimatedDistance = _cursor.getColumnIndexOrThrow("estimatedDistance");
                    final int _cursorIndexOfNumberOfRides = _cursor.getColumnIndexOrThrow("numberOfRides");
                    final int _cursorIndexOfRideType = _cursor.getColumnIndexOrThrow("rideType");
                    final int _cursorIndexOfDirectInvitation = _cursor.getColumnIndexOrThrow("isDirectInvitation");
                    final int _cursorIndexOfContractInvitation = _cursor.getColumnIndexOrThrow("isContractInvitation");
                    final int _cursorIndexOfTransportVehicle = _cursor.getColumnIndexOrThrow("transportVehicle");
                    final int _cursorIndexOfTransportInterval = _cursor.getColumnIndexOrThrow("transportInterval");
                    final int _cursorIndexOfTransportIntervalUnit = _cursor.getColumnIndexOrThrow("transportIntervalUnit");
                    final int _cursorIndexOfTransportFixDays = _cursor.getColumnIndexOrThrow("transportFixDays");
                    final int _cursorIndexOfTransportComment = _cursor.getColumnIndexOrThrow("transportComment");
                    final int _cursorIndexOfMedicalEquipment = _cursor.getColumnIndexOrThrow("medicalEquipment");
                    final int _cursorIndexOfMedicalEquipmentOther = _cursor.getColumnIndexOrThrow("medicalEquipmentOther");
                    final int _cursorIndexOfWaitingPeriod = _cursor.getColumnIndexOrThrow("waitingPeriod");
                    final int _cursorIndexOfWaitingPeriodHours = _cursor.getColumnIndexOrThrow("waitingPeriodHours");
                    final int _cursorIndexOfWaitingPeriodMinutes = _cursor.getColumnIndexOrThrow("waitingPeriodMinutes");
                    final int _cursorIndexOfWaitingPeriodComment = _cursor.getColumnIndexOrThrow("waitingPeriodComment");
                    final int _cursorIndexOfViewed = _cursor.getColumnIndexOrThrow("viewed");
                    final int _cursorIndexOfMarked = _cursor.getColumnIndexOrThrow("marked");
                    final int _cursorIndexOfInvitationPrice = _cursor.getColumnIndexOrThrow("invitationPrice");
                    final int _cursorIndexOfInvitationDate = _cursor.getColumnIndexOrThrow("invitationDate");
                    final int _cursorIndexOfInvitationVat = _cursor.getColumnIndexOrThrow("invitationVat");
                    final int _cursorIndexOfInvitationDeclined = _cursor.getColumnIndexOrThrow("invitationDeclined");
                    final int _cursorIndexOfPriceOffer = _cursor.getColumnIndexOrThrow("priceOffer");
                    final int _cursorIndexOfPriceOfferDate = _cursor.getColumnIndexOrThrow("priceOfferDate");
                    final int _cursorIndexOfPriceOfferVat = _cursor.getColumnIndexOrThrow("priceOfferVat");
                    final int _cursorIndexOfPriceOfferWithdrawn = _cursor.getColumnIndexOrThrow("priceOfferWithdrawn");
                    final int _cursorIndexOfGkz = _cursor.getColumnIndexOrThrow("gkz");
                    final int _cursorIndexOfMinimumBillingInterval = _cursor.getColumnIndexOrThrow("minimumBillingInterval");
                    final int _cursorIndexOfCompletedSignaturesNumber = _cursor.getColumnIndexOrThrow("completedSignaturesNumber");
                    final int _cursorIndexOfAdditionalPaymentStatus = _cursor.getColumnIndexOrThrow("additionalPaymentStatus");
                    final int _cursorIndexOfAdditionalPaymentPrice = _cursor.getColumnIndexOrThrow("additionalPaymentPrice");
                    final Kta _result;
                    // First row only. No row gives null, which observers receive as a value rather
                    // than an error.
                    if(_cursor.moveToFirst()) {
                        _result = new Kta();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final Long _tmpServerId;
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        _result.setServerId(_tmpServerId);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfType);
                        _result.setType(__typeConverters.stringToType(_tmp));
                        final String _tmpKtaNumber;
                        _tmpKtaNumber = _cursor.getString(_cursorIndexOfKtaNumber);
                        _result.setKtaNumber(_tmpKtaNumber);
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        _result.setStatus(__typeConverters.stringToStatus(_tmp_1));
                        final String _tmpInsurantFamilyName;
                        _tmpInsurantFamilyName = _cursor.getString(_cursorIndexOfInsurantFamilyName);
                        _result.setInsurantFamilyName(_tmpInsurantFamilyName);
                        final String _tmpInsurantGivenName;
                        _tmpInsurantGivenName = _cursor.getString(_cursorIndexOfInsurantGivenName);
                        _result.setInsurantGivenName(_tmpInsurantGivenName);
                        final String _tmpInsurantPhone;
                        _tmpInsurantPhone = _cursor.getString(_cursorIndexOfInsurantPhone);
                        _result.setInsurantPhone(_tmpInsurantPhone);
                        final String _tmpCostBearer;
                        _tmpCostBearer = _cursor.getString(_cursorIndexOfCostBearer);
                        _result.setCostBearer(_tmpCostBearer);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfPublishDate);
                        }
                        // Dates are mapped with the same converter as in the other readers.
                        _result.setPublishDate(__typeConverters.timestampToDate(_tmp_2));
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfExpirationDate);
                        }
                        _result.setExpirationDate(__typeConverters.timestampToDate(_tmp_3));
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAssignDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfAssignDate);
                        }
                        _result.setAssignDate(__typeConverters.timestampToDate(_tmp_4));
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        _result.setStartDate(__typeConverters.timestampToDate(_tmp_5));
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        _result.setEndDate(__typeConverters.timestampToDate(_tmp_6));
                        final String _tmpOriginName;
                        _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
                        _result.setOriginName(_tmpOriginName);
                        final String _tmpOriginStreet;
                        _tmpOriginStreet = _cursor.getString(_cursorIndexOfOriginStreet);
                        _result.setOriginStreet(_tmpOriginStreet);
                        final String _tmpOriginZip;
                        _tmpOriginZip = _cursor.getString(_cursorIndexOfOriginZip);
                        _result.setOriginZip(_tmpOriginZip);
                        final String _tmpOriginCity;
                        _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
                        _result.setOriginCity(_tmpOriginCity);
                        final Double _tmpOriginLatitude;
                        if (_cursor.isNull(_cursorIndexOfOriginLatitude)) {
                            _tmpOriginLatitude = null;
                        } else {
                            _tmpOriginLatitude = _cursor.getDouble(_cursorIndexOfOriginLatitude);
                        }
                        _result.setOriginLatitude(_tmpOriginLatitude);
                        final Double _tmpOriginLongitude;
                        if (_cursor.isNull(_cursorIndexOfOriginLongitude)) {
                            _tmpOriginLongitude = null;
                        } else {
                            _tmpOriginLongitude = _cursor.getDouble(_cursorIndexOfOriginLongitude);
                        }
                        _result.setOriginLongitude(_tmpOriginLongitude);
                        final String _tmpDestinationName;
                        _tmpDestinationName = _cursor.getString(_cursorIndexOfDestinationName);
                        _result.setDestinationName(_tmpDestinationName);
                        final String _tmpDestinationStreet;
                        _tmpDestinationStreet = _cursor.getString(_cursorIndexOfDestinationStreet);
                        _result.setDestinationStreet(_tmpDestinationStreet);
                        final String _tmpDestinationZip;
                        _tmpDestinationZip = _cursor.getString(_cursorIndexOfDestinationZip);
                        _result.setDestinationZip(_tmpDestinationZip);
                        final String _tmpDestinationCity;
                        _tmpDestinationCity = _cursor.getString(_cursorIndexOfDestinationCity);
                        _result.setDestinationCity(_tmpDestinationCity);
                        final Double _tmpDestinationLatitude;
                        if (_cursor.isNull(_cursorIndexOfDestinationLatitude)) {
                            _tmpDestinationLatitude = null;
                        } else {
                            _tmpDestinationLatitude = _cursor.getDouble(_cursorIndexOfDestinationLatitude);
                        }
                        _result.setDestinationLatitude(_tmpDestinationLatitude);
                        final Double _tmpDestinationLongitude;
                        if (_cursor.isNull(_cursorIndexOfDestinationLongitude)) {
                            _tmpDestinationLongitude = null;
                        } else {
                            _tmpDestinationLongitude = _cursor.getDouble(_cursorIndexOfDestinationLongitude);
                        }
                        _result.setDestinationLongitude(_tmpDestinationLongitude);
                        final Integer _tmpEstimatedDistance;
                        if (_cursor.isNull(_cursorIndexOfEstimatedDistance)) {
                            _tmpEstimatedDistance = null;
                        } else {
                            _tmpEstimatedDistance = _cursor.getInt(_cursorIndexOfEstimatedDistance);
                        }
                        _result.setEstimatedDistance(_tmpEstimatedDistance);
                        final Integer _tmpNumberOfRides;
                        if (_cursor.isNull(_cursorIndexOfNumberOfRides)) {
                            _tmpNumberOfRides = null;
                        } else {
                            _tmpNumberOfRides = _cursor.getInt(_cursorIndexOfNumberOfRides);
                        }
                        _result.setNumberOfRides(_tmpNumberOfRides);
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfRideType);
                        _result.setRideType(__typeConverters.stringToRideType(_tmp_7));
                        final Boolean _tmpDirectInvitation;
                        final Integer _tmp_8;
                        // A compact one-line null test, then the same != 0 mapping.
                        if (_cursor.isNull(_cursorIndexOfDirectInvitation)) {_tmp_8 = null;} else {_tmp_8 = _cursor.getInt(_cursorIndexOfDirectInvitation);}
                        _tmpDirectInvitation = _tmp_8 == null ? null : _tmp_8 != 0;
                        _result.setDirectInvitation(_tmpDirectInvitation);
                        final Boolean _tmpContractInvitation;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfContractInvitation)) {_tmp_9 = null;} else {_tmp_9 = _cursor.getInt(_cursorIndexOfContractInvitation);}
                        _tmpContractInvitation = _tmp_9 == null ? null : _tmp_9 != 0;
                        _result.setContractInvitation(_tmpContractInvitation);
                        final String _tmp_10;
                        _tmp_10 = _cursor.getString(_cursorIndexOfTransportVehicle);
                        _result.setTransportVehicle(__typeConverters_1.stringToTransportVehicle(_tmp_10));
                        final Integer _tmpTransportInterval;
                        if (_cursor.isNull(_cursorIndexOfTransportInterval)) {
                            _tmpTransportInterval = null;
                        } else {
                            _tmpTransportInterval = _cursor.getInt(_cursorIndexOfTransportInterval);
                        }
                        _result.setTransportInterval(_tmpTransportInterval);
                        final String _tmp_11;
                        _tmp_11 = _cursor.getString(_cursorIndexOfTransportIntervalUnit);
                        _result.setTransportIntervalUnit(__typeConverters_1.stringToTransportIntervalUnit(_tmp_11));
                        final String _tmpTransportFixDays;
                        _tmpTransportFixDays = _cursor.getString(_cursorIndexOfTransportFixDays);
                        _result.setTransportFixDays(_tmpTransportFixDays);
                        final String _tmpTransportComment;
                        _tmpTransportComment = _cursor.getString(_cursorIndexOfTransportComment);
                        _result.setTransportComment(_tmpTransportComment);
                        final String _tmp_12;
                        _tmp_12 = _cursor.getString(_cursorIndexOfMedicalEquipment);
                        _result.setMedicalEquipment(__typeConverters_1.stringToMedicalEquipment(_tmp_12));
                        final String _tmpMedicalEquipmentOther;
                        _tmpMedicalEquipmentOther = _cursor.getString(_cursorIndexOfMedicalEquipmentOther);
                        _result.setMedicalEquipmentOther(_tmpMedicalEquipmentOther);
                        final String _tmp_13;
                        _tmp_13 = _cursor.getString(_cursorIndexOfWaitingPeriod);
                        // Waiting period through the second converter.
                        _result.setWaitingPeriod(__typeConverters_1.stringToWaitingPeriod(_tmp_13));
                        final Integer _tmpWaitingPeriodHours;
                        if (_cursor.isNull(_cursorIndexOfWaitingPeriodHours)) {
                            _tmpWaitingPeriodHours = null;
                        } else {
                            _tmpWaitingPeriodHours = _cursor.getInt(_cursorIndexOfWaitingPeriodHours);
                        }
                        _result.setWaitingPeriodHours(_tmpWaitingPeriodHours);
                        final Integer _tmpWaitingPeriodMinutes;
                        if (_cursor.isNull(_cursorIndexOfWaitingPeriodMinutes)) {
                            _tmpWaitingPeriodMinutes = null;
                        } else {
                            _tmpWaitingPeriodMinutes = _cursor.getInt(_cursorIndexOfWaitingPeriodMinutes);
                        }
                        _result.setWaitingPeriodMinutes(_tmpWaitingPeriodMinutes);
                        final String _tmpWaitingPeriodComment;
                        _tmpWaitingPeriodComment = _cursor.getString(_cursorIndexOfWaitingPeriodComment);
                        _result.setWaitingPeriodComment(_tmpWaitingPeriodComment);
                        final Boolean _tmpViewed;
                        final Integer _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfViewed)) {_tmp_14 = null;} else {_tmp_14 = _cursor.getInt(_cursorIndexOfViewed);}
                        _tmpViewed = _tmp_14 == null ? null : _tmp_14 != 0;
                        _result.setViewed(_tmpViewed);
                        final Boolean _tmpMarked;
                        final Integer _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfMarked)) {_tmp_15 = null;} else {_tmp_15 = _cursor.getInt(_cursorIndexOfMarked);}
                        _tmpMarked = _tmp_15 == null ? null : _tmp_15 != 0;
                        _result.setMarked(_tmpMarked);
                        final String _tmp_16;
                        _tmp_16 = _cursor.getString(_cursorIndexOfInvitationPrice);
                        _result.setInvitationPrice(__typeConverters.stringToBigDecimal(_tmp_16));
                        final Long _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfInvitationDate)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getLong(_cursorIndexOfInvitationDate);
                        }
                        _result.setInvitationDate(__typeConverters.timestampToDate(_tmp_17));
                        final String _tmp_18;
                        _tmp_18 = _cursor.getString(_cursorIndexOfInvitationVat);
                        _result.setInvitationVat(__typeConverters.stringToVat(_tmp_18));
                        final Boolean _tmpInvitationDeclined;
                        final Integer _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfInvitationDeclined)) {_tmp_19 = null;} else {_tmp_19 = _cursor.getInt(_cursorIndexOfInvitationDeclined);}
                        _tmpInvitationDeclined = _tmp_19 == null ? null : _tmp_19 != 0;
                        _result.setInvitationDeclined(_tmpInvitationDeclined);
                        final String _tmp_20;
                        _tmp_20 = _cursor.getString(_cursorIndexOfPriceOffer);
                        // Offer price back to BigDecimal.
                        _result.setPriceOffer(__typeConverters.stringToBigDecimal(_tmp_20));
                        final Long _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfPriceOfferDate)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getLong(_cursorIndexOfPriceOfferDate);
                        }
                        _result.setPriceOfferDate(__typeConverters.timestampToDate(_tmp_21));
                        final String _tmp_22;
                        _tmp_22 = _cursor.getString(_cursorIndexOfPriceOfferVat);
                        _result.setPriceOfferVat(__typeConverters.stringToVat(_tmp_22));
                        final Boolean _tmpPriceOfferWithdrawn;
                        final Integer _tmp_23;
                        if (_cursor.isNull(_cursorIndexOfPriceOfferWithdrawn)) {_tmp_23 = null;} else {_tmp_23 = _cursor.getInt(_cursorIndexOfPriceOfferWithdrawn);}
                        _tmpPriceOfferWithdrawn = _tmp_23 == null ? null : _tmp_23 != 0;
                        _result.setPriceOfferWithdrawn(_tmpPriceOfferWithdrawn);
                        final String _tmpGkz;
                        _tmpGkz = _cursor.getString(_cursorIndexOfGkz);
                        _result.setGkz(_tmpGkz);
                        final String _tmp_24;
                        _tmp_24 = _cursor.getString(_cursorIndexOfMinimumBillingInterval);
                        _result.setMinimumBillingInterval(__typeConverters_1.stringToBillingInterval(_tmp_24));
                        final Integer _tmpCompletedSignaturesNumber;
                        if (_cursor.isNull(_cursorIndexOfCompletedSignaturesNumber)) {
                            _tmpCompletedSignaturesNumber = null;
                        } else {
                            _tmpCompletedSignaturesNumber = _cursor.getInt(_cursorIndexOfCompletedSignaturesNumber);
                        }
                        _result.setCompletedSignaturesNumber(_tmpCompletedSignaturesNumber);
                        final String _tmp_25;
                        _tmp_25 = _cursor.getString(_cursorIndexOfAdditionalPaymentStatus);
                        _result.setAdditionalPaymentStatus(__typeConverters_1.stringToAdditionalPaymentStatus(_tmp_25));
                        final String _tmp_26;
                        _tmp_26 = _cursor.getString(_cursorIndexOfAdditionalPaymentPrice);
                        _result.setAdditionalPaymentPrice(__typeConverters.stringToBigDecimal(_tmp_26));
                    } else {
                        // With no matching id the LiveData emits null, so observers must handle a
                        // missing Kta.
                        _result = null;
                    }
                    return _result;

                } finally {
                    // Closed on every compute; the query object is reused by the next compute.
                    _cursor.close();

                }
            }

            // Returns the pooled query when this ComputableLiveData is collected. Every recompute
            // before that reuses it with the same bound id.
            @Override
            protected void finalize() {
                _statement.release();

            }
        }.getLiveData();
    }

  // Live query for a single Kta row by server id; each cursor column is mapped onto the Kta object.
  @Override
  public LiveData<Kta> getKtaByServerIdAsLiveData(final long serverId) {
    // serverId is matched by value, and rows stored with NULL serverId never match.
    final String _sql = "SELECT * FROM Kta WHERE serverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once for the life of this LiveData.
    _statement.bindLong(_argIndex, serverId);
    // Built first and kept in _result so that its getLiveData can be returned at the end.
    final ComputableLiveData<Kta> _result = new ComputableLiveData<Kta>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Kta compute() {
        // The observer is registered on the first compute only; later computes find _observer set
        // and go straight to the query.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Kta") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Registered weakly, as in getKtaByIdAsLiveData, so its lifetime follows this
          // ComputableLiveData.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute reads the current row for the serverId.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfKtaNumber = _cursor.getColumnIndexOrThrow("ktaNumber");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfInsurantFamilyName = _cursor.getColumnIndexOrThrow("insurantFamilyName");
          final int _cursorIndexOfInsurantGivenName = _cursor.getColumnIndexOrThrow("insurantGivenName");
          final int _cursorIndexOfInsurantPhone = _cursor.getColumnIndexOrThrow("insurantPhone");
          final int _cursorIndexOfCostBearer = _cursor.getColumnIndexOrThrow("costBearer");
          final int _cursorIndexOfPublishDate = _cursor.getColumnIndexOrThrow("publishDate");
          final int _cursorIndexOfExpirationDate = _cursor.getColumnIndexOrThrow("expirationDate");
          final int _cursorIndexOfAssignDate = _cursor.getColumnIndexOrThrow("assignDate");
          final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
          final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
          final int _cursorIndexOfOriginName = _cursor.getColumnIndexOrThrow("originName");
          final int _cursorIndexOfOriginStreet = _cursor.getColumnIndexOrThrow("originStreet");
          final int _cursorIndexOfOriginZip = _cursor.getColumnIndexOrThrow("originZip");
          final int _cursorIndexOfOriginCity = _cursor.getColumnIndexOrThrow("originCity");
          final int _cursorIndexOfOriginLatitude = _cursor.getColumnIndexOrThrow("originLatitude");
          final int _cursorIndexOfOriginLongitude = _cursor.getColumnIndexOrThrow("originLongitude");
          final int _cursorIndexOfDestinationName = _cursor.getColumnIndexOrThrow("destinationName");
          final int _cursorIndexOfDestinationStreet = _cursor.getColumnIndexOrThrow("destinationStreet");
          final int _cursorIndexOfDestinationZip = _cursor.getColumnIndexOrThrow("destinationZip");
          final int _cursorIndexOfDestinationCity = _cursor.getColumnIndexOrThrow("destinationCity");
          final int _cursorIndexOfDestinationLatitude = _cursor.getColumnIndexOrThrow("destinationLatitude");
          final int _cursorIndexOfDestinationLongitude = _cursor.getColumnIndexOrThrow("destinationLongitude");
          final int _cursorIndexOfEstimatedDistance = _cursor.getColumnIndexOrThrow("estimatedDistance");
          final int _cursorIndexOfNumberOfRides = _cursor.getColumnIndexOrThrow("numberOfRides");
          final int _cursorIndexOfRideType = _cursor.getColumnIndexOrThrow("rideType");
          final int _cursorIndexOfIsDirectInvitation = _cursor.getColumnIndexOrThrow("isDirectInvitation");
          final int _cursorIndexOfIsContractInvitation = _cursor.getColumnIndexOrThrow("isContractInvitation");
          final int _cursorIndexOfTransportVehicle = _cursor.getColumnIndexOrThrow("transportVehicle");
          final int _cursorIndexOfTransportInterval = _cursor.getColumnIndexOrThrow("transportInterval");
          final int _cursorIndexOfTransportIntervalUnit = _cursor.getColumnIndexOrThrow("transportIntervalUnit");
          final int _cursorIndexOfTransportFixDays = _cursor.getColumnIndexOrThrow("transportFixDays");
          final int _cursorIndexOfTransportComment = _cursor.getColumnIndexOrThrow("transportComment");
          final int _cursorIndexOfMedicalEquipment = _cursor.getColumnIndexOrThrow("medicalEquipment");
          final int _cursorIndexOfMedicalEquipmentOther = _cursor.getColumnIndexOrThrow("medicalEquipmentOther");
          final int _cursorIndexOfWaitingPeriod = _cursor.getColumnIndexOrThrow("waitingPeriod");
          final int _cursorIndexOfWaitingPeriodHours = _cursor.getColumnIndexOrThrow("waitingPeriodHours");
          final int _cursorIndexOfWaitingPeriodMinutes = _cursor.getColumnIndexOrThrow("waitingPeriodMinutes");
          final int _cursorIndexOfWaitingPeriodComment = _cursor.getColumnIndexOrThrow("waitingPeriodComment");
          final int _cursorIndexOfViewed = _cursor.getColumnIndexOrThrow("viewed");
          final int _cursorIndexOfMarked = _cursor.getColumnIndexOrThrow("marked");
          final int _cursorIndexOfInvitationPrice = _cursor.getColumnIndexOrThrow("invitationPrice");
          final int _cursorIndexOfInvitationDate = _cursor.getColumnIndexOrThrow("invitationDate");
          final int _cursorIndexOfInvitationVat = _cursor.getColumnIndexOrThrow("invitationVat");
          final int _cursorIndexOfInvitationDeclined = _cursor.getColumnIndexOrThrow("invitationDeclined");
          final int _cursorIndexOfPriceOffer = _cursor.getColumnIndexOrThrow("priceOffer");
          final int _cursorIndexOfPriceOfferDate = _cursor.getColumnIndexOrThrow("priceOfferDate");
          final int _cursorIndexOfPriceOfferVat = _cursor.getColumnIndexOrThrow("priceOfferVat");
          final int _cursorIndexOfPriceOfferWithdrawn = _cursor.getColumnIndexOrThrow("priceOfferWithdrawn");
          final int _cursorIndexOfGkz = _cursor.getColumnIndexOrThrow("gkz");
          final int _cursorIndexOfMinimumBillingInterval = _cursor.getColumnIndexOrThrow("minimumBillingInterval");
          final int _cursorIndexOfCompletedSignaturesNumber = _cursor.getColumnIndexOrThrow("completedSignaturesNumber");
          final int _cursorIndexOfAdditionalPaymentStatus = _cursor.getColumnIndexOrThrow("additionalPaymentStatus");
          final int _cursorIndexOfAdditionalPaymentPrice = _cursor.getColumnIndexOrThrow("additionalPaymentPrice");
          final Kta _result;
          // When several rows share the serverId, only the first the cursor yields is used;
          // without ORDER BY, SQLite decides which one that is.
          if(_cursor.moveToFirst()) {
            _result = new Kta();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            _result.setServerId(_tmpServerId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            // Type through the first converter.
            _result.setType(__typeConverters.stringToType(_tmp));
            final String _tmpKtaNumber;
            _tmpKtaNumber = _cursor.getString(_cursorIndexOfKtaNumber);
            _result.setKtaNumber(_tmpKtaNumber);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _result.setStatus(__typeConverters.stringToStatus(_tmp_1));
            final String _tmpInsurantFamilyName;
            _tmpInsurantFamilyName = _cursor.getString(_cursorIndexOfInsurantFamilyName);
            _result.setInsurantFamilyName(_tmpInsurantFamilyName);
            final String _tmpInsurantGivenName;
            _tmpInsurantGivenName = _cursor.getString(_cursorIndexOfInsurantGivenName);
            _result.setInsurantGivenName(_tmpInsurantGivenName);
            final String _tmpInsurantPhone;
            _tmpInsurantPhone = _cursor.getString(_cursorIndexOfInsurantPhone);
            _result.setInsurantPhone(_tmpInsurantPhone);
            final String _tmpCostBearer;
            _tmpCostBearer = _cursor.getString(_cursorIndexOfCostBearer);
            _result.setCostBearer(_tmpCostBearer);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPublishDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPublishDate);
            }
            _result.setPublishDate(__typeConverters.timestampToDate(_tmp_2));
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfExpirationDate);
            }
            _result.setExpirationDate(__typeConverters.timestampToDate(_tmp_3));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAssignDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfAssignDate);
            }
            _result.setAssignDate(__typeConverters.timestampToDate(_tmp_4));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _result.setStartDate(__typeConverters.timestampToDate(_tmp_5));
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _result.setEndDate(__typeConverters.timestampToDate(_tmp_6));
            final String _tmpOriginName;
            _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
            _result.setOriginName(_tmpOriginName);
            final String _tmpOriginStreet;
            _tmpOriginStreet = _cursor.getString(_cursorIndexOfOriginStreet);
            _result.setOriginStreet(_tmpOriginStreet);
            final String _tmpOriginZip;
            _tmpOriginZip = _cursor.getString(_cursorIndexOfOriginZip);
            _result.setOriginZip(_tmpOriginZip);
            final String _tmpOriginCity;
            _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
            _result.setOriginCity(_tmpOriginCity);
            final Double _tmpOriginLatitude;
            if (_cursor.isNull(_cursorIndexOfOriginLatitude)) {
              _tmpOriginLatitude = null;
            } else {
              _tmpOriginLatitude = _cursor.getDouble(_cursorIndexOfOriginLatitude);
            }
            _result.setOriginLatitude(_tmpOriginLatitude);
            final Double _tmpOriginLongitude;
            if (_cursor.isNull(_cursorIndexOfOriginLongitude)) {
              _tmpOriginLongitude = null;
            } else {
              _tmpOriginLongitude = _cursor.getDouble(_cursorIndexOfOriginLongitude);
            }
            _result.setOriginLongitude(_tmpOriginLongitude);
            final String _tmpDestinationName;
            _tmpDestinationName = _cursor.getString(_cursorIndexOfDestinationName);
            _result.setDestinationName(_tmpDestinationName);
            final String _tmpDestinationStreet;
            _tmpDestinationStreet = _cursor.getString(_cursorIndexOfDestinationStreet);
            _result.setDestinationStreet(_tmpDestinationStreet);
            final String _tmpDestinationZip;
            _tmpDestinationZip = _cursor.getString(_cursorIndexOfDestinationZip);
            _result.setDestinationZip(_tmpDestinationZip);
            final String _tmpDestinationCity;
            _tmpDestinationCity = _cursor.getString(_cursorIndexOfDestinationCity);
            _result.setDestinationCity(_tmpDestinationCity);
            final Double _tmpDestinationLatitude;
            if (_cursor.isNull(_cursorIndexOfDestinationLatitude)) {
              _tmpDestinationLatitude = null;
            } else {
              _tmpDestinationLatitude = _cursor.getDouble(_cursorIndexOfDestinationLatitude);
            }
            _result.setDestinationLatitude(_tmpDestinationLatitude);
            final Double _tmpDestinationLongitude;
            if (_cursor.isNull(_cursorIndexOfDestinationLongitude)) {
              _tmpDestinationLongitude = null;
            } else {
              _tmpDestinationLongitude = _cursor.getDouble(_cursorIndexOfDestinationLongitude);
            }
            _result.setDestinationLongitude(_tmpDestinationLongitude);
            final Integer _tmpEstimatedDistance;
            if (_cursor.isNull(_cursorIndexOfEstimatedDistance)) {
              _tmpEstimatedDistance = null;
            } else {
              _tmpEstimatedDistance = _cursor.getInt(_cursorIndexOfEstimatedDistance);
            }
            _result.setEstimatedDistance(_tmpEstimatedDistance);
            final Integer _tmpNumberOfRides;
            if (_cursor.isNull(_cursorIndexOfNumberOfRides)) {
              _tmpNumberOfRides = null;
            } else {
              _tmpNumberOfRides = _cursor.getInt(_cursorIndexOfNumberOfRides);
            }
            _result.setNumberOfRides(_tmpNumberOfRides);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRideType);
            _result.setRideType(__typeConverters.stringToRideType(_tmp_7));
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsDirectInvitation)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsDirectInvitation);
            }
            final Boolean _tmpIsDirectInvitation;
            if(_tmp_8 == null) {
              _tmpIsDirectInvitation = null;
            } else {
              _tmpIsDirectInvitation = _tmp_8 != 0;
            }
            _result.setDirectInvitation(_tmpIsDirectInvitation);
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsContractInvitation)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsContractInvitation);
            }
            final Boolean _tmpIsContractInvitation;
            if(_tmp_9 == null) {
              _tmpIsContractInvitation = null;
            } else {
              _tmpIsContractInvitation = _tmp_9 != 0;
            }
            _result.setContractInvitation(_tmpIsContractInvitation);
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfTransportVehicle);
            // Transport vehicle through the second converter.
            _result.setTransportVehicle(__typeConverters_1.stringToTransportVehicle(_tmp_10));
            final Integer _tmpTransportInterval;
            if (_cursor.isNull(_cursorIndexOfTransportInterval)) {
              _tmpTransportInterval = null;
            } else {
              _tmpTransportInterval = _cursor.getInt(_cursorIndexOfTransportInterval);
            }
            _result.setTransportInterval(_tmpTransportInterval);
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfTransportIntervalUnit);
            _result.setTransportIntervalUnit(__typeConverters_1.stringToTransportIntervalUnit(_tmp_11));
            final String _tmpTransportFixDays;
            _tmpTransportFixDays = _cursor.getString(_cursorIndexOfTransportFixDays);
            _result.setTransportFixDays(_tmpTransportFixDays);
            final String _tmpTransportComment;
            _tmpTransportComment = _cursor.getString(_cursorIndexOfTransportComment);
            _result.setTransportComment(_tmpTransportComment);
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfMedicalEquipment);
            _result.setMedicalEquipment(__typeConverters_1.stringToMedicalEquipment(_tmp_12));
            final String _tmpMedicalEquipmentOther;
            _tmpMedicalEquipmentOther = _cursor.getString(_cursorIndexOfMedicalEquipmentOther);
            _result.setMedicalEquipmentOther(_tmpMedicalEquipmentOther);
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfWaitingPeriod);
            _result.setWaitingPeriod(__typeConverters_1.stringToWaitingPeriod(_tmp_13));
            final Integer _tmpWaitingPeriodHours;
            if (_cursor.isNull(_cursorIndexOfWaitingPeriodHours)) {
              _tmpWaitingPeriodHours = null;
            } else {
              _tmpWaitingPeriodHours = _cursor.getInt(_cursorIndexOfWaitingPeriodHours);
            }
            _result.setWaitingPeriodHours(_tmpWaitingPeriodHours);
            final Integer _tmpWaitingPeriodMinutes;
            if (_cursor.isNull(_cursorIndexOfWaitingPeriodMinutes)) {
              _tmpWaitingPeriodMinutes = null;
            } else {
              _tmpWaitingPeriodMinutes = _cursor.getInt(_cursorIndexOfWaitingPeriodMinutes);
            }
            _result.setWaitingPeriodMinutes(_tmpWaitingPeriodMinutes);
            final String _tmpWaitingPeriodComment;
            _tmpWaitingPeriodComment = _cursor.getString(_cursorIndexOfWaitingPeriodComment);
            _result.setWaitingPeriodComment(_tmpWaitingPeriodComment);
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfViewed)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfViewed);
            }
            final Boolean _tmpViewed;
            if(_tmp_14 == null) {
              _tmpViewed = null;
            } else {
              _tmpViewed = _tmp_14 != 0;
            }
            _result.setViewed(_tmpViewed);
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfMarked)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfMarked);
            }
            final Boolean _tmpMarked;
            if(_tmp_15 == null) {
              _tmpMarked = null;
            } else {
              _tmpMarked = _tmp_15 != 0;
            }
            _result.setMarked(_tmpMarked);
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfInvitationPrice);
            // Invitation price back to BigDecimal.
            _result.setInvitationPrice(__typeConverters.stringToBigDecimal(_tmp_16));
            final Long _tmp_17;
            if (_cursor.isNull(_cursorIndexOfInvitationDate)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getLong(_cursorIndexOfInvitationDate);
            }
            _result.setInvitationDate(__typeConverters.timestampToDate(_tmp_17));
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfInvitationVat);
            _result.setInvitationVat(__typeConverters.stringToVat(_tmp_18));
            final Integer _tmp_19;
            if (_cursor.isNull(_cursorIndexOfInvitationDeclined)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getInt(_cursorIndexOfInvitationDeclined);
            }
            final Boolean _tmpInvitationDeclined;
            if(_tmp_19 == null) {
              _tmpInvitationDeclined = null;
            } else {
              _tmpInvitationDeclined = _tmp_19 != 0;
            }
            _result.setInvitationDeclined(_tmpInvitationDeclined);
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfPriceOffer);
            _result.setPriceOffer(__typeConverters.stringToBigDecimal(_tmp_20));
            final Long _tmp_21;
            if (_cursor.isNull(_cursorIndexOfPriceOfferDate)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getLong(_cursorIndexOfPriceOfferDate);
            }
            _result.setPriceOfferDate(__typeConverters.timestampToDate(_tmp_21));
            final String _tmp_22;
            _tmp_22 = _cursor.getString(_cursorIndexOfPriceOfferVat);
            _result.setPriceOfferVat(__typeConverters.stringToVat(_tmp_22));
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfPriceOfferWithdrawn)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfPriceOfferWithdrawn);
            }
            final Boolean _tmpPriceOfferWithdrawn;
            if(_tmp_23 == null) {
              _tmpPriceOfferWithdrawn = null;
            } else {
              _tmpPriceOfferWithdrawn = _tmp_23 != 0;
            }
            _result.setPriceOfferWithdrawn(_tmpPriceOfferWithdrawn);
            final String _tmpGkz;
            _tmpGkz = _cursor.getString(_cursorIndexOfGkz);
            _result.setGkz(_tmpGkz);
            final String _tmp_24;
            _tmp_24 = _cursor.getString(_cursorIndexOfMinimumBillingInterval);
            _result.setMinimumBillingInterval(__typeConverters_1.stringToBillingInterval(_tmp_24));
            final Integer _tmpCompletedSignaturesNumber;
            if (_cursor.isNull(_cursorIndexOfCompletedSignaturesNumber)) {
              _tmpCompletedSignaturesNumber = null;
            } else {
              _tmpCompletedSignaturesNumber = _cursor.getInt(_cursorIndexOfCompletedSignaturesNumber);
            }
            _result.setCompletedSignaturesNumber(_tmpCompletedSignaturesNumber);
            final String _tmp_25;
            _tmp_25 = _cursor.getString(_cursorIndexOfAdditionalPaymentStatus);
            _result.setAdditionalPaymentStatus(__typeConverters_1.stringToAdditionalPaymentStatus(_tmp_25));
            final String _tmp_26;
            _tmp_26 = _cursor.getString(_cursorIndexOfAdditionalPaymentPrice);
            _result.setAdditionalPaymentPrice(__typeConverters.stringToBigDecimal(_tmp_26));
          } else {
            // No row: observers receive null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed every time; the bound query stays for the next compute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this object is collected.
        _statement.release();
      }
    };
    // getLiveData returns the LiveData backed by compute; nothing is queried until it has an
    // active observer.
    return _result.getLiveData();
  }

  // Synchronous lookup by server id: returns the first matching Kta, or null, and does not throw
  // when no row exists.
  @Override
  public Kta findKtaByServerId(long serverId) {
    final String _sql = "SELECT * FROM Kta WHERE serverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A primitive long, so a value is always bound; NULL serverIds are never matched.
    _statement.bindLong(_argIndex, serverId);
    // Runs at once on the calling thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfKtaNumber = _cursor.getColumnIndexOrThrow("ktaNumber");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfInsurantFamilyName = _cursor.getColumnIndexOrThrow("insurantFamilyName");
      final int _cursorIndexOfInsurantGivenName = _cursor.getColumnIndexOrThrow("insurantGivenName");
      final int _cursorIndexOfInsurantPhone = _cursor.getColumnIndexOrThrow("insurantPhone");
      final int _cursorIndexOfCostBearer = _cursor.getColumnIndexOrThrow("costBearer");
      final int _cursorIndexOfPublishDate = _cursor.getColumnIndexOrThrow("publishDate");
      final int _cursorIndexOfExpirationDate = _cursor.getColumnIndexOrThrow("expirationDate");
      final int _cursorIndexOfAssignDate = _cursor.getColumnIndexOrThrow("assignDate");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfOriginName = _cursor.getColumnIndexOrThrow("originName");
      final int _cursorIndexOfOriginStreet = _cursor.getColumnIndexOrThrow("originStreet");
      final int _cursorIndexOfOriginZip = _cursor.getColumnIndexOrThrow("originZip");
      final int _cursorIndexOfOriginCity = _cursor.getColumnIndexOrThrow("originCity");
      final int _cursorIndexOfOriginLatitude = _cursor.getColumnIndexOrThrow("originLatitude");
      final int _cursorIndexOfOriginLongitude = _cursor.getColumnIndexOrThrow("originLongitude");
      final int _cursorIndexOfDestinationName = _cursor.getColumnIndexOrThrow("destinationName");
      final int _cursorIndexOfDestinationStreet = _cursor.getColumnIndexOrThrow("destinationStreet");
      final int _cursorIndexOfDestinationZip = _cursor.getColumnIndexOrThrow("destinationZip");
      final int _cursorIndexOfDestinationCity = _cursor.getColumnIndexOrThrow("destinationCity");
      final int _cursorIndexOfDestinationLatitude = _cursor.getColumnIndexOrThrow("destinationLatitude");
      final int _cursorIndexOfDestinationLongitude = _cursor.getColumnIndexOrThrow("destinationLongitude");
      final int _cursorIndexOfEstimatedDistance = _cursor.getColumnIndexOrThrow("estimatedDistance");
      final int _cursorIndexOfNumberOfRides = _cursor.getColumnIndexOrThrow("numberOfRides");
      final int _cursorIndexOfRideType = _cursor.getColumnIndexOrThrow("rideType");
      final int _cursorIndexOfIsDirectInvitation = _cursor.getColumnIndexOrThrow("isDirectInvitation");
      final int _cursorIndexOfIsContractInvitation = _cursor.getColumnIndexOrThrow("isContractInvitation");
      final int _cursorIndexOfTransportVehicle = _cursor.getColumnIndexOrThrow("transportVehicle");
      final int _cursorIndexOfTransportInterval = _cursor.getColumnIndexOrThrow("transportInterval");
      final int _cursorIndexOfTransportIntervalUnit = _cursor.getColumnIndexOrThrow("transportIntervalUnit");
      final int _cursorIndexOfTransportFixDays = _cursor.getColumnIndexOrThrow("transportFixDays");
      final int _cursorIndexOfTransportComment = _cursor.getColumnIndexOrThrow("transportComment");
      final int _cursorIndexOfMedicalEquipment = _cursor.getColumnIndexOrThrow("medicalEquipment");
      final int _cursorIndexOfMedicalEquipmentOther = _cursor.getColumnIndexOrThrow("medicalEquipmentOther");
      final int _cursorIndexOfWaitingPeriod = _cursor.getColumnIndexOrThrow("waitingPeriod");
      final int _cursorIndexOfWaitingPeriodHours = _cursor.getColumnIndexOrThrow("waitingPeriodHours");
      final int _cursorIndexOfWaitingPeriodMinutes = _cursor.getColumnIndexOrThrow("waitingPeriodMinutes");
      final int _cursorIndexOfWaitingPeriodComment = _cursor.getColumnIndexOrThrow("waitingPeriodComment");
      final int _cursorIndexOfViewed = _cursor.getColumnIndexOrThrow("viewed");
      final int _cursorIndexOfMarked = _cursor.getColumnIndexOrThrow("marked");
      final int _cursorIndexOfInvitationPrice = _cursor.getColumnIndexOrThrow("invitationPrice");
      final int _cursorIndexOfInvitationDate = _cursor.getColumnIndexOrThrow("invitationDate");
      final int _cursorIndexOfInvitationVat = _cursor.getColumnIndexOrThrow("invitationVat");
      final int _cursorIndexOfInvitationDeclined = _cursor.getColumnIndexOrThrow("invitationDeclined");
      final int _cursorIndexOfPriceOffer = _cursor.getColumnIndexOrThrow("priceOffer");
      final int _cursorIndexOfPriceOfferDate = _cursor.getColumnIndexOrThrow("priceOfferDate");
      final int _cursorIndexOfPriceOfferVat = _cursor.getColumnIndexOrThrow("priceOfferVat");
      final int _cursorIndexOfPriceOfferWithdrawn = _cursor.getColumnIndexOrThrow("priceOfferWithdrawn");
      final int _cursorIndexOfGkz = _cursor.getColumnIndexOrThrow("gkz");
      final int _cursorIndexOfMinimumBillingInterval = _cursor.getColumnIndexOrThrow("minimumBillingInterval");
      final int _cursorIndexOfCompletedSignaturesNumber = _cursor.getColumnIndexOrThrow("completedSignaturesNumber");
      final int _cursorIndexOfAdditionalPaymentStatus = _cursor.getColumnIndexOrThrow("additionalPaymentStatus");
      final int _cursorIndexOfAdditionalPaymentPrice = _cursor.getColumnIndexOrThrow("additionalPaymentPrice");
      final Kta _result;
      // The same first-row choice as the LiveData variant when several rows share a serverId.
      if(_cursor.moveToFirst()) {
        _result = new Kta();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _result.setServerId(_tmpServerId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        // Type text back to the enum through stringToType.
        _result.setType(__typeConverters.stringToType(_tmpType));
        final String _tmpKtaNumber;
        _tmpKtaNumber = _cursor.getString(_cursorIndexOfKtaNumber);
        _result.setKtaNumber(_tmpKtaNumber);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(__typeConverters.stringToStatus(_tmpStatus));
        final String _tmpInsurantFamilyName;
        _tmpInsurantFamilyName = _cursor.getString(_cursorIndexOfInsurantFamilyName);
        _result.setInsurantFamilyName(_tmpInsurantFamilyName);
        final String _tmpInsurantGivenName;
        _tmpInsurantGivenName = _cursor.getString(_cursorIndexOfInsurantGivenName);
        _result.setInsurantGivenName(_tmpInsurantGivenName);
        final String _tmpInsurantPhone;
        _tmpInsurantPhone = _cursor.getString(_cursorIndexOfInsurantPhone);
        _result.setInsurantPhone(_tmpInsurantPhone);
        final String _tmpCostBearer;
        _tmpCostBearer = _cursor.getString(_cursorIndexOfCostBearer);
        _result.setCostBearer(_tmpCostBearer);
        final Long _tmpPublishDate;
        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
          _tmpPublishDate = null;
        } else {
          _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
        }
        _result.setPublishDate(__typeConverters.timestampToDate(_tmpPublishDate));
        final Long _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
        }
        _result.setExpirationDate(__typeConverters.timestampToDate(_tmpExpirationDate));
        final Long _tmpAssignDate;
        if (_cursor.isNull(_cursorIndexOfAssignDate)) {
          _tmpAssignDate = null;
        } else {
          _tmpAssignDate = _cursor.getLong(_cursorIndexOfAssignDate);
        }
        _result.setAssignDate(__typeConverters.timestampToDate(_tmpAssignDate));
        final Long _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _result.setStartDate(__typeConverters.timestampToDate(_tmpStartDate));
        final Long _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _result.setEndDate(__typeConverters.timestampToDate(_tmpEndDate));
        final String _tmpOriginName;
        _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
        _result.setOriginName(_tmpOriginName);
        final String _tmpOriginStreet;
        _tmpOriginStreet = _cursor.getString(_cursorIndexOfOriginStreet);
        _result.setOriginStreet(_tmpOriginStreet);
        final String _tmpOriginZip;
        _tmpOriginZip = _cursor.getString(_cursorIndexOfOriginZip);
        _result.setOriginZip(_tmpOriginZip);
        final String _tmpOriginCity;
        _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
        _result.setOriginCity(_tmpOriginCity);
        final Double _tmpOriginLatitude;
        if (_cursor.isNull(_cursorIndexOfOriginLatitude)) {
          _tmpOriginLatitude = null;
        } else {
          _tmpOriginLatitude = _cursor.getDouble(_cursorIndexOfOriginLatitude);
        }
        _result.setOriginLatitude(_tmpOriginLatitude);
        final Double _tmpOriginLongitude;
        if (_cursor.isNull(_cursorIndexOfOriginLongitude)) {
          _tmpOriginLongitude = null;
        } else {
          _tmpOriginLongitude = _cursor.getDouble(_cursorIndexOfOriginLongitude);
        }
        _result.setOriginLongitude(_tmpOriginLongitude);
        final String _tmpDestinationName;
        _tmpDestinationName = _cursor.getString(_cursorIndexOfDestinationName);
        _result.setDestinationName(_tmpDestinationName);
        final String _tmpDestinationStreet;
        _tmpDestinationStreet = _cursor.getString(_cursorIndexOfDestinationStreet);
        _result.setDestinationStreet(_tmpDestinationStreet);
        final String _tmpDestinationZip;
        _tmpDestinationZip = _cursor.getString(_cursorIndexOfDestinationZip);
        _result.setDestinationZip(_tmpDestinationZip);
        final String _tmpDestinationCity;
        _tmpDestinationCity = _cursor.getString(_cursorIndexOfDestinationCity);
        _result.setDestinationCity(_tmpDestinationCity);
        final Double _tmpDestinationLatitude;
        if (_cursor.isNull(_cursorIndexOfDestinationLatitude)) {
          _tmpDestinationLatitude = null;
        } else {
          _tmpDestinationLatitude = _cursor.getDouble(_cursorIndexOfDestinationLatitude);
        }
        _result.setDestinationLatitude(_tmpDestinationLatitude);
        final Double _tmpDestinationLongitude;
        if (_cursor.isNull(_cursorIndexOfDestinationLongitude)) {
          _tmpDestinationLongitude = null;
        } else {
          _tmpDestinationLongitude = _cursor.getDouble(_cursorIndexOfDestinationLongitude);
        }
        _result.setDestinationLongitude(_tmpDestinationLongitude);
        final Integer _tmpEstimatedDistance;
        if (_cursor.isNull(_cursorIndexOfEstimatedDistance)) {
          _tmpEstimatedDistance = null;
        } else {
          _tmpEstimatedDistance = _cursor.getInt(_cursorIndexOfEstimatedDistance);
        }
        _result.setEstimatedDistance(_tmpEstimatedDistance);
        final Integer _tmpNumberOfRides;
        if (_cursor.isNull(_cursorIndexOfNumberOfRides)) {
          _tmpNumberOfRides = null;
        } else {
          _tmpNumberOfRides = _cursor.getInt(_cursorIndexOfNumberOfRides);
        }
        _result.setNumberOfRides(_tmpNumberOfRides);
        final String _tmpRideType;
        _tmpRideType = _cursor.getString(_cursorIndexOfRideType);
        _result.setRideType(__typeConverters.stringToRideType(_tmpRideType));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDirectInvitation)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDirectInvitation);
        }
        // Non-final Boolean locals here, with the same mapping as elsewhere.
        Boolean _tmpIsDirectInvitation;
        if (_tmp == null) {
          _tmpIsDirectInvitation = null;
        } else {
          _tmpIsDirectInvitation = _tmp != 0;
        }
        _result.setDirectInvitation(_tmpIsDirectInvitation);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsContractInvitation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsContractInvitation);
        }
        Boolean _tmpIsContractInvitation;
        if (_tmp_1 == null) {
          _tmpIsContractInvitation = null;
        } else {
          _tmpIsContractInvitation = _tmp_1 != 0;
        }
        _result.setContractInvitation(_tmpIsContractInvitation);
        final String _tmpTransportVehicle;
        _tmpTransportVehicle = _cursor.getString(_cursorIndexOfTransportVehicle);
        _result.setTransportVehicle(__typeConverters_1.stringToTransportVehicle(_tmpTransportVehicle));
        final Integer _tmpTransportInterval;
        if (_cursor.isNull(_cursorIndexOfTransportInterval)) {
          _tmpTransportInterval = null;
        } else {
          _tmpTransportInterval = _cursor.getInt(_cursorIndexOfTransportInterval);
        }
        _result.setTransportInterval(_tmpTransportInterval);
        final String _tmpTransportIntervalUnit;
        _tmpTransportIntervalUnit = _cursor.getString(_cursorIndexOfTransportIntervalUnit);
        _result.setTransportIntervalUnit(__typeConverters_1.stringToTransportIntervalUnit(_tmpTransportIntervalUnit));
        final String _tmpTransportFixDays;
        _tmpTransportFixDays = _cursor.getString(_cursorIndexOfTransportFixDays);
        _result.setTransportFixDays(_tmpTransportFixDays);
        final String _tmpTransportComment;
        _tmpTransportComment = _cursor.getString(_cursorIndexOfTransportComment);
        _result.setTransportComment(_tmpTransportComment);
        final String _tmpMedicalEquipment;
        _tmpMedicalEquipment = _cursor.getString(_cursorIndexOfMedicalEquipment);
        _result.setMedicalEquipment(__typeConverters_1.stringToMedicalEquipment(_tmpMedicalEquipment));
        final String _tmpMedicalEquipmentOther;
        _tmpMedicalEquipmentOther = _cursor.getString(_cursorIndexOfMedicalEquipmentOther);
        _result.setMedicalEquipmentOther(_tmpMedicalEquipmentOther);
        final String _tmpWaitingPeriod;
        _tmpWaitingPeriod = _cursor.getString(_cursorIndexOfWaitingPeriod);
        _result.setWaitingPeriod(__typeConverters_1.stringToWaitingPeriod(_tmpWaitingPeriod));
        final Integer _tmpWaitingPeriodHours;
        if (_cursor.isNull(_cursorIndexOfWaitingPeriodHours)) {
          _tmpWaitingPeriodHours = null;
        } else {
          _tmpWaitingPeriodHours = _cursor.getInt(_cursorIndexOfWaitingPeriodHours);
        }
        _result.setWaitingPeriodHours(_tmpWaitingPeriodHours);
        final Integer _tmpWaitingPeriodMinutes;
        if (_cursor.isNull(_cursorIndexOfWaitingPeriodMinutes)) {
          _tmpWaitingPeriodMinutes = null;
        } else {
          _tmpWaitingPeriodMinutes = _cursor.getInt(_cursorIndexOfWaitingPeriodMinutes);
        }
        _result.setWaitingPeriodMinutes(_tmpWaitingPeriodMinutes);
        final String _tmpWaitingPeriodComment;
        _tmpWaitingPeriodComment = _cursor.getString(_cursorIndexOfWaitingPeriodComment);
        _result.setWaitingPeriodComment(_tmpWaitingPeriodComment);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfViewed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfViewed);
        }
        Boolean _tmpViewed;
        if (_tmp_2 == null) {
          _tmpViewed = null;
        } else {
          _tmpViewed = _tmp_2 != 0;
        }
        _result.setViewed(_tmpViewed);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMarked)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfMarked);
        }
        Boolean _tmpMarked;
        if (_tmp_3 == null) {
          _tmpMarked = null;
        } else {
          _tmpMarked = _tmp_3 != 0;
        }
        _result.setMarked(_tmpMarked);
        final String _tmpInvitationPrice;
        _tmpInvitationPrice = _cursor.getString(_cursorIndexOfInvitationPrice);
        // Invitation price back to BigDecimal.
        _result.setInvitationPrice(__typeConverters.stringToBigDecimal(_tmpInvitationPrice));
        final Long _tmpInvitationDate;
        if (_cursor.isNull(_cursorIndexOfInvitationDate)) {
          _tmpInvitationDate = null;
        } else {
          _tmpInvitationDate = _cursor.getLong(_cursorIndexOfInvitationDate);
        }
        _result.setInvitationDate(__typeConverters.timestampToDate(_tmpInvitationDate));
        final String _tmpInvitationVat;
        _tmpInvitationVat = _cursor.getString(_cursorIndexOfInvitationVat);
        _result.setInvitationVat(__typeConverters.stringToVat(_tmpInvitationVat));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInvitationDeclined)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfInvitationDeclined);
        }
        Boolean _tmpInvitationDeclined;
        if (_tmp_4 == null) {
          _tmpInvitationDeclined = null;
        } else {
          _tmpInvitationDeclined = _tmp_4 != 0;
        }
        _result.setInvitationDeclined(_tmpInvitationDeclined);
        final String _tmpPriceOffer;
        _tmpPriceOffer = _cursor.getString(_cursorIndexOfPriceOffer);
        _result.setPriceOffer(__typeConverters.stringToBigDecimal(_tmpPriceOffer));
        final Long _tmpPriceOfferDate;
        if (_cursor.isNull(_cursorIndexOfPriceOfferDate)) {
          _tmpPriceOfferDate = null;
        } else {
          _tmpPriceOfferDate = _cursor.getLong(_cursorIndexOfPriceOfferDate);
        }
        _result.setPriceOfferDate(__typeConverters.timestampToDate(_tmpPriceOfferDate));
        final String _tmpPriceOfferVat;
        _tmpPriceOfferVat = _cursor.getString(_cursorIndexOfPriceOfferVat);
        _result.setPriceOfferVat(__typeConverters.stringToVat(_tmpPriceOfferVat));
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPriceOfferWithdrawn)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPriceOfferWithdrawn);
        }
        Boolean _tmpPriceOfferWithdrawn;
        if (_tmp_5 == null) {
          _tmpPriceOfferWithdrawn = null;
        } else {
          _tmpPriceOfferWithdrawn = _tmp_5 != 0;
        }
        _result.setPriceOfferWithdrawn(_tmpPriceOfferWithdrawn);
        final String _tmpGkz;
        _tmpGkz = _cursor.getString(_cursorIndexOfGkz);
        _result.setGkz(_tmpGkz);
        final String _tmpMinimumBillingInterval;
        _tmpMinimumBillingInterval = _cursor.getString(_cursorIndexOfMinimumBillingInterval);
        // Billing interval through the second converter.
        _result.setMinimumBillingInterval(__typeConverters_1.stringToBillingInterval(_tmpMinimumBillingInterval));
        final Integer _tmpCompletedSignaturesNumber;
        if (_cursor.isNull(_cursorIndexOfCompletedSignaturesNumber)) {
          _tmpCompletedSignaturesNumber = null;
        } else {
          _tmpCompletedSignaturesNumber = _cursor.getInt(_cursorIndexOfCompletedSignaturesNumber);
        }
        _result.setCompletedSignaturesNumber(_tmpCompletedSignaturesNumber);
        final String _tmpAdditionalPaymentStatus;
        _tmpAdditionalPaymentStatus = _cursor.getString(_cursorIndexOfAdditionalPaymentStatus);
        _result.setAdditionalPaymentStatus(__typeConverters_1.stringToAdditionalPaymentStatus(_tmpAdditionalPaymentStatus));
        final String _tmpAdditionalPaymentPrice;
        _tmpAdditionalPaymentPrice = _cursor.getString(_cursorIndexOfAdditionalPaymentPrice);
        _result.setAdditionalPaymentPrice(__typeConverters.stringToBigDecimal(_tmpAdditionalPaymentPrice));
      } else {
        // No row: the method returns null, unlike the Single readers, which throw.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right after use, as in the other synchronous readers.
      _statement.release();
    }
  }

  // Looks up only the serverId of one row and emits it through a Single.
  @Override
  public Single<Long> getKtaServerIdByIdAsSingle(long id) {
    // With a single selected column, the value is read at index 0 without a name lookup.
    final String _sql = "SELECT serverId FROM Kta WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound outside the callable, so every subscription looks up the same row.
    _statement.bindLong(_argIndex, id);
    // The query runs on subscription, on the subscribing thread.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Long _result;
          // A missing row and a present row whose serverId is NULL both end as null here, and both
          // become EmptyResultSetException, so subscribers cannot tell them apart.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            // The error message contains the SQL text but not the bound id.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed after each subscription's run.
          _cursor.close();
        }
      }

      // The statement is shared by every subscription, so it is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
