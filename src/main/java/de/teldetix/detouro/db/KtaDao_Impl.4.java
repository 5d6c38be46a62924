package de.teldetix.detouro.db;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import de.teldetix.detouro.db.dto.Kta;
import de.teldetix.detouro.db.dto.TypeConverters;

import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over a single RoomDatabase that reads only Kta rows whose type column is "Public". Both
 * queries take no bind arguments and filter on the same constant.
 */
public final class KtaDao_Impl implements KtaDao {
  private final RoomDatabase __db;

  /**
   * Converters nested in Kta. They handle type, status, ride type, dates, VAT and BigDecimal
   * columns.
   */
  private final Kta.TypeConverters __typeConverters = new Kta.TypeConverters();

  /**
   * The shared dto converters. They handle transport vehicle, interval unit, medical equipment,
   * waiting period, billing interval and additional payment status, so each column must keep using
   * the converter set it is paired with below.
   */
  private final TypeConverters __typeConverters_1 = new TypeConverters();

  @Override
  public Single<Integer> getPublicKtaCountAsSingle() {
    // COUNT(*) always yields exactly one non-null row, so an empty table gives 0 here, not an
    // empty result set.
    final String _sql = "SELECT COUNT(*) FROM Kta WHERE Kta.type = \"Public\"";
    // Zero bind arguments. The statement is acquired once and shared by every subscription to the
    // returned Single, so it must not be released in the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is deferred until subscription and runs again on each subscribe, on whatever
    // scheduler the caller subscribes on.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // A failed query surfaces as onError on the Single rather than being thrown to the caller
        // of this method.
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // This branch and the null check below only guard against a cursor with no row or a NULL
          // count. With COUNT(*) neither should occur, so the exception is a last resort.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if(_result == null) {
            // EmptyResultSetException reaches subscribers as onError. Callers that treat a missing
            // count as zero must map the error themselves.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed per call. The statement stays acquired so a later
          // subscription can reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Kta> getPublicKtas() {
    final String _sql = "SELECT * FROM Kta WHERE Kta.type = \"Public\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor holds every selected column. Both the cursor and the statement are freed in the
    // finally block below, even if a converter throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are resolved once before the loop. Any column name that does not exist in
      // the Kta table throws IllegalArgumentException before a single row is read.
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
      // The list is presized to the row count, for example 12 rows gives capacity 12, to avoid
      // regrowth.
      final List<Kta> _result = new ArrayList<Kta>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final Kta _item;
        _item = new Kta();
        final Long _tmpId;
        // getLong returns 0 for SQL NULL, so the isNull check keeps a missing id as null instead
        // of 0. The same pattern guards every nullable numeric column below.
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
        // getString already returns null for SQL NULL, so string columns need no isNull check. The
        // converter therefore receives null and must accept it.
        _tmpType = _cursor.getString(_cursorIndexOfType);
        // The SQL has already limited rows to type "Public", yet the stored text still goes
        // through the converter so the entity gets the typed value.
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
        // Dates are stored as long timestamps. A NULL column passes null into timestampToDate
        // rather than a zero timestamp.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPublishDate);
        }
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
        // Booleans are stored as integers: NULL maps to null, 0 to false, and any other value to
        // true, so 2 also reads as true.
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
        // Transport, equipment, waiting period, billing interval and additional payment columns
        // use the dto converters, not the Kta ones.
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
        // Prices are read as text and parsed by stringToBigDecimal, so a stored "12.30" never
        // passes through a double. A NULL column yields whatever the converter returns for null.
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
        // VAT is stored as text and mapped by stringToVat. The price offer VAT below uses the same
        // converter.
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
        _item.setPriceOfferVat(__typeConverters.stringToVat(_tmpPriceOfferVat));
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfPriceOfferWithdrawn)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfPriceOfferWithdrawn);
        }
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
        _item.setCompletedSignaturesNumber(_tmpCompletedSignaturesNumber);
        final String _tmpAdditionalPaymentStatus;
        _tmpAdditionalPaymentStatus = _cursor.getString(_cursorIndexOfAdditionalPaymentStatus);
        _item.setAdditionalPaymentStatus(__typeConverters_1.stringToAdditionalPaymentStatus(_tmpAdditionalPaymentStatus));
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfAdditionalPaymentPrice);
        _item.setAdditionalPaymentPrice(__typeConverters.stringToBigDecimal(_tmp_15));
        // Each row produces a new Kta instance. No row is skipped, so duplicate server ids in the
        // table appear as duplicate entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because this statement is used for one call only, unlike the shared
      // statement in the Single variant.
      _statement.release();
    }
  }
}
