package de.teldetix.detouro.db;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.teldetix.detouro.db.dto.Kta;
import de.teldetix.detouro.db.dto.TypeConverters;

/**
 * Room data access for Kta rows: a full-row insert, a delete and a full-row update keyed on id,
 * plus single-purpose update statements. Unchecked and deprecation warnings are suppressed for the
 * whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KtaDao_Impl implements KtaDao {
  // Database whose connection every adapter and statement below runs on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Kta> __insertionAdapterOfKta;

  private final EntityDeletionOrUpdateAdapter<Kta> __deletionAdapterOfKta;

  private final EntityDeletionOrUpdateAdapter<Kta> __updateAdapterOfKta;

  private final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

  private final SharedSQLiteStatement __preparedStmtOfBookmarkKta;

  private final SharedSQLiteStatement __preparedStmtOfUnbookmarkKta;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePriceOffer;

  private final SharedSQLiteStatement __preparedStmtOfWithdrawPriceOffer;

  private final SharedSQLiteStatement __preparedStmtOfDeclineInvitation;

  private final SharedSQLiteStatement __preparedStmtOfAcceptContractInvitation;

  private final SharedSQLiteStatement __preparedStmtOfIncrementCompletedSignatures;

  // Two converter classes are used side by side. This one handles type, status, ride type, dates,
  // money amounts and VAT. The one below handles transport vehicle, interval unit, medical
  // equipment, waiting period, billing interval and additional payment status. Moving a field to
  // the other class changes the text written for it, and that text must still match how rows are
  // read back.
  private final Kta.TypeConverters __typeConverters = new Kta.TypeConverters();

  private final TypeConverters __typeConverters_1 = new TypeConverters();

  // All adapters and statements are built once here against __db and compiled on first use. Each
  // prepared statement below serves exactly one query.
  public KtaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKta = new EntityInsertionAdapter<Kta>(__db) {
      @Override
      public String createQuery() {
        // Columns and placeholders are paired by position with the indices used in bind below, 57
        // of each. Adding, removing or reordering a column means changing the list, the
        // placeholder count and every later bind index together. OR ABORT makes a constraint
        // violation, such as a clash on a unique or primary key column, fail the statement with an
        // exception. The row is not replaced or skipped.
        return "INSERT OR ABORT INTO `Kta`(`id`,`serverId`,`type`,`ktaNumber`,`status`,`insurantFamilyName`,`insurantGivenName`,`insurantPhone`,`costBearer`,`publishDate`,`expirationDate`,`assignDate`,`startDate`,`endDate`,`originName`,`originStreet`,`originZip`,`originCity`,`originLatitude`,`originLongitude`,`destinationName`,`destinationStreet`,`destinationZip`,`destinationCity`,`destinationLatitude`,`destinationLongitude`,`estimatedDistance`,`numberOfRides`,`rideType`,`isDirectInvitation`,`isContractInvitation`,`transportVehicle`,`transportInterval`,`transportIntervalUnit`,`transportFixDays`,`transportComment`,`medicalEquipment`,`medicalEquipmentOther`,`waitingPeriod`,`waitingPeriodHours`,`waitingPeriodMinutes`,`waitingPeriodComment`,`viewed`,`marked`,`invitationPrice`,`invitationDate`,`invitationVat`,`invitationDeclined`,`priceOffer`,`priceOfferDate`,`priceOfferVat`,`priceOfferWithdrawn`,`gkz`,`minimumBillingInterval`,`completedSignaturesNumber`,`additionalPaymentStatus`,`additionalPaymentPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Kta value) {
        // Each nullable field is checked before binding, because unboxing a null Long, Double or
        // Boolean for a typed bind call would throw NullPointerException. A null field binds SQL
        // NULL.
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
        // When a converter yields null, the column is set to NULL rather than to any default text.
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
        // Dates are stored as the Long that dateToTimestamp returns. A null date, or a null result
        // from the converter, leaves the column NULL.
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
        // Coordinates are bound as doubles. A null latitude or longitude stores NULL, not 0.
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
        // Nullable Booleans keep three states: true is stored as 1, false as 0, null as SQL NULL.
        // An unset flag therefore stays distinct from false.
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
        final String _tmp_10;
        // From here on, several fields use the package-level converters, not the Kta ones.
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
        // Money amounts are turned into text by the converter and bound as strings, not as
        // doubles, so the stored value is exactly the text the converter produces. A null result
        // leaves the column NULL.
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
        // VAT goes through its own converter to text. The invitation and price-offer VAT columns
        // both use it, so they share one format, which the accept statement relies on when it
        // copies one into the other.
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
        final String _tmp_26;
        _tmp_26 = __typeConverters.bigDecimalToString(value.getAdditionalPaymentPrice());
        if (_tmp_26 == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, _tmp_26);
        }
      }
    };
    // Deletion matches on id alone.
    this.__deletionAdapterOfKta = new EntityDeletionOrUpdateAdapter<Kta>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Kta` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Kta value) {
        // Only the id is bound, and every other field of the value is ignored. A null id binds
        // NULL, and that never matches a row, so nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Every column of the matched row is overwritten with the value's fields, including nulls. A
    // partly filled value therefore clears each column it leaves null.
    this.__updateAdapterOfKta = new EntityDeletionOrUpdateAdapter<Kta>(__db) {
      @Override
      public String createQuery() {
        // Same column order as the insert, plus one placeholder for the WHERE clause, 58 in all.
        // OR ABORT makes a constraint violation fail the statement instead of being ignored.
        return "UPDATE OR ABORT `Kta` SET `id` = ?,`serverId` = ?,`type` = ?,`ktaNumber` = ?,`status` = ?,`insurantFamilyName` = ?,`insurantGivenName` = ?,`insurantPhone` = ?,`costBearer` = ?,`publishDate` = ?,`expirationDate` = ?,`assignDate` = ?,`startDate` = ?,`endDate` = ?,`originName` = ?,`originStreet` = ?,`originZip` = ?,`originCity` = ?,`originLatitude` = ?,`originLongitude` = ?,`destinationName` = ?,`destinationStreet` = ?,`destinationZip` = ?,`destinationCity` = ?,`destinationLatitude` = ?,`destinationLongitude` = ?,`estimatedDistance` = ?,`numberOfRides` = ?,`rideType` = ?,`isDirectInvitation` = ?,`isContractInvitation` = ?,`transportVehicle` = ?,`transportInterval` = ?,`transportIntervalUnit` = ?,`transportFixDays` = ?,`transportComment` = ?,`medicalEquipment` = ?,`medicalEquipmentOther` = ?,`waitingPeriod` = ?,`waitingPeriodHours` = ?,`waitingPeriodMinutes` = ?,`waitingPeriodComment` = ?,`viewed` = ?,`marked` = ?,`invitationPrice` = ?,`invitationDate` = ?,`invitationVat` = ?,`invitationDeclined` = ?,`priceOffer` = ?,`priceOfferDate` = ?,`priceOfferVat` = ?,`priceOfferWithdrawn` = ?,`gkz` = ?,`minimumBillingInterval` = ?,`completedSignaturesNumber` = ?,`additionalPaymentStatus` = ?,`additionalPaymentPrice` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Kta value) {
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
        final String _tmp_26;
        _tmp_26 = __typeConverters.bigDecimalToString(value.getAdditionalPaymentPrice());
        if (_tmp_26 == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, _tmp_26);
        }
        // Index 58 is the WHERE placeholder after the 57 SET placeholders, so the id is bound
        // twice. SET writes the same id back, and the row is found by the value's current id. A
        // null id binds NULL, and "id = NULL" matches no row, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindLong(58, value.getId());
        }
      }
    };
    // Shared statements are compiled once and reused across calls. The SQL must stay constant, and
    // every per-call value must arrive through a placeholder. This one only ever sets viewed to 1;
    // in this class, only the full update adapter can write it back to 0.
    this.__preparedStmtOfMarkAsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Kta SET viewed = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfBookmarkKta = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // marked is set to 1 here and to 0 by the unbookmark statement, the same 1/0 encoding the
        // adapters use for Boolean fields.
        final String _query = "UPDATE Kta SET marked = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUnbookmarkKta = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Kta SET marked = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePriceOffer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the three offer columns change. Binding order is price, date, VAT, then id, and all
        // other columns keep their values.
        final String _query = "UPDATE Kta SET priceOffer = ?, priceOfferDate = ?, priceOfferVat = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfWithdrawPriceOffer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The withdrawn flag is only ever set to 1 by this statement. In this class, only the full
        // update can clear it.
        final String _query = "UPDATE Kta SET priceOfferWithdrawn = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeclineInvitation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The declined flag is only ever set to 1 by this statement. In this class, only the full
        // update can clear it.
        final String _query = "UPDATE Kta SET invitationDeclined = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAcceptContractInvitation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The offer price and VAT are copied from this row's own invitationPrice and invitationVat
        // columns when the statement runs, in whatever text form they are stored in. Only the
        // offer date (index 1) and the id (index 2) are bound. A NULL invitationPrice or
        // invitationVat makes the offer column NULL as well.
        final String _query = "UPDATE Kta SET priceOffer = invitationPrice, priceOfferDate = ?, priceOfferVat = invitationVat WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementCompletedSignatures = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // NULL + 1 is NULL in SQLite, so a row whose completedSignaturesNumber is NULL stays NULL
        // and its count never starts. Only rows that already hold a number advance. The addition
        // runs inside this one statement, so it uses the count stored at that moment, not a value
        // read earlier.
        final String _query = "UPDATE Kta SET completedSignaturesNumber = completedSignaturesNumber + 1 WHERE id = ?";
        return _query;
      }
    };
  }
}
