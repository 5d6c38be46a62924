package de.teldetix.detouro.db;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import de.teldetix.detouro.db.dto.Kta;
import de.teldetix.detouro.db.dto.TypeConverters;

import io.reactivex.Single;
import java.util.concurrent.Callable;

/**
 * Maps rows of the Kta table onto Kta objects. It relies on each column's stored form: integers
 * for booleans, long timestamps for dates, and text for prices and enum-like values.
 */
public final class KtaDao_Impl implements KtaDao {
    /**
     * Two separate converter sets are used. This one handles type, status, dates, prices and VAT.
     * The one below handles transport, equipment, waiting period, billing interval and additional
     * payment status. Moving a column to the other set changes which conversion it gets.
     */
    private final Kta.TypeConverters __typeConverters = new Kta.TypeConverters();

    private final TypeConverters __typeConverters_1 = new TypeConverters();

    private final RoomDatabase __db;

  /**
   * Looks up a single Kta row by its id: runs the query, maps each column of
   * the cursor onto the Kta fields and fails when no row exists.
   */
  @Override
  public Single<Kta> get(final long ktaId) {
    // SELECT * returns every column of Kta. Each column looked up below must exist in the table,
    // but extra table columns are simply not mapped.
    final String _sql = "SELECT * FROM Kta WHERE Kta.id = ?";
    // The statement is taken from Room's shared pool with room for one argument and must go back
    // to the pool exactly once; see finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite argument positions start at 1, so index 1 fills the single placeholder in the query
    // above.
    _statement.bindLong(_argIndex, ktaId);
    // The query does not run when get is called, only when the Single is subscribed. It runs on
    // the subscribing thread and runs again on each new subscription.
    return Single.fromCallable(new Callable<Kta>() {
      @Override
      public Kta call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // All column positions are resolved before any row is read. A column that is missing
          // from the table throws IllegalArgumentException here, before a partially filled Kta can
          // exist.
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
          // The result is assigned exactly once, either the mapped row or null, and it is checked
          // below before returning.
          final Kta _result;
          // Only the first row is mapped; any further rows the cursor holds are ignored.
          // moveToFirst returns false when the query matched nothing, which leaves the result
          // null.
          if(_cursor.moveToFirst()) {
            _result = new Kta();
            final Long _tmpId;
            // getLong returns 0 for a NULL column, so the isNull check comes first; without it a
            // row with no id would come back as id 0 instead of null. The same guard precedes
            // every numeric read below.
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
            // getString returns null for a NULL column, so string-backed fields are read without
            // an isNull check. The converter therefore receives null and decides what that maps
            // to.
            _tmp = _cursor.getString(_cursorIndexOfType);
            _result.setType(__typeConverters.stringToType(_tmp));
            _result.setKtaNumber(_cursor.getString(_cursorIndexOfKtaNumber));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _result.setStatus(__typeConverters.stringToStatus(_tmp_1));
            _result.setInsurantFamilyName(_cursor.getString(_cursorIndexOfInsurantFamilyName));
            _result.setInsurantGivenName(_cursor.getString(_cursorIndexOfInsurantGivenName));
            _result.setInsurantPhone(_cursor.getString(_cursorIndexOfInsurantPhone));
            _result.setCostBearer(_cursor.getString(_cursorIndexOfCostBearer));
            // Dates are stored as long timestamps. A NULL column is passed to the converter as a
            // null Long, not as timestamp 0.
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
            _result.setOriginName(_cursor.getString(_cursorIndexOfOriginName));
            _result.setOriginStreet(_cursor.getString(_cursorIndexOfOriginStreet));
            _result.setOriginZip(_cursor.getString(_cursorIndexOfOriginZip));
            _result.setOriginCity(_cursor.getString(_cursorIndexOfOriginCity));
            // Coordinates are nullable Doubles; a NULL column gives a null latitude rather than
            // 0.0, which would be a real position.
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
            // A NULL distance stays null, which keeps it apart from a stored distance of 0.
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
            // Boolean columns are stored as integers and read in two steps. NULL stays null, 0
            // becomes false, and any other value becomes true, so a stored 2 or -1 also reads as
            // true.
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDirectInvitation)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDirectInvitation);
            }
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
            // Enum-like values are stored as their text form and mapped back by the second
            // converter set. Whatever text the converter accepts is what may be stored in this
            // column.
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
            // Hours and minutes are separate nullable columns, so either can be null independently
            // of the other and of the waiting period value.
            _result.setWaitingPeriodHours(_tmpWaitingPeriodHours);
            final Integer _tmpWaitingPeriodMinutes;
            if (_cursor.isNull(_cursorIndexOfWaitingPeriodMinutes)) {
              _tmpWaitingPeriodMinutes = null;
            } else {
              _tmpWaitingPeriodMinutes = _cursor.getInt(_cursorIndexOfWaitingPeriodMinutes);
            }
            _result.setWaitingPeriodMinutes(_tmpWaitingPeriodMinutes);
            _result.setWaitingPeriodComment(_cursor.getString(_cursorIndexOfWaitingPeriodComment));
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
            // Prices are stored as text and turned into BigDecimal, so a stored value such as
            // 12.50 keeps its exact decimal digits.
            _tmp_20 = _cursor.getString(_cursorIndexOfInvitationPrice);
            _result.setInvitationPrice(__typeConverters.stringToBigDecimal(_tmp_20));
            final Long _tmp_21;
            if (_cursor.isNull(_cursorIndexOfInvitationDate)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getLong(_cursorIndexOfInvitationDate);
            }
            _result.setInvitationDate(__typeConverters.timestampToDate(_tmp_21));
            final String _tmp_22;
            // VAT is read as text and passed through the same converter set as the prices.
            _tmp_22 = _cursor.getString(_cursorIndexOfInvitationVat);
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
            _result.setMinimumBillingInterval(__typeConverters_1.stringToBillingInterval(_tmp_30));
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
            _result.setAdditionalPaymentPrice(__typeConverters.stringToBigDecimal(_tmp_32));
          } else {
            // This null is never returned; it only triggers the empty-result exception that
            // follows.
            _result = null;
          }
          // A Single cannot emit null, so a missing row is reported as an EmptyResultSetException
          // through the subscriber's error path. Callers must handle that error rather than check
          // for a null Kta.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally keeps the cursor from leaking when a column lookup or a converter
          // throws partway through the mapping.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is only released once this callable is garbage collected, not after
        // each call. The callable can run again on every subscription, so the bound statement must
        // stay valid until then.
        _statement.release();
      }
    });
  }
}
