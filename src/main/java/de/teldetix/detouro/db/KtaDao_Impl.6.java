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
 * Room DAO for the Kta table. The two converter fields are not interchangeable. Kta.TypeConverters
 * maps type, status, ride type, timestamps, BigDecimal prices and VAT. The package-level
 * TypeConverters maps transport vehicle, interval unit, medical equipment, waiting period, billing
 * interval and additional payment status.
 */
public final class KtaDao_Impl implements KtaDao {
  private final Kta.TypeConverters __typeConverters = new Kta.TypeConverters();

  private final TypeConverters __typeConverters_1 = new TypeConverters();

  private final RoomDatabase __db;

  @Override
  public Single<Integer> getKtaCountByTypeAsSingle(final Kta.Type type) {
    final String _sql = "SELECT COUNT(*) FROM Kta WHERE Kta.type = ?";
    // Statements come from a shared pool sized by bind-argument count, here 1. Each acquire must
    // be matched by exactly one release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL. "Kta.type = NULL" is never true in SQL, so a null type counts 0
    // rows rather than counting rows whose type is NULL.
    final String _tmp = __typeConverters.typeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Binding happens now, on the calling thread, but the query runs only when the Single is
    // subscribed. Every subscription re-runs the same bound statement, so the statement must
    // outlive the first call.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one non-null row, even for an empty table. The branches
          // below only matter if the query text changes.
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
          // A Single cannot emit null, so a missing or null count becomes an
          // EmptyResultSetException and reaches subscribers through onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when the exception above is thrown. The
          // statement is kept for later subscriptions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the Callable is garbage-collected. Releasing it
        // inside call() would break a second subscription, which would then run a statement
        // already returned to the pool.
        _statement.release();
      }
    });
  }

  @Override
  public List<Kta> getKtasByType(final Kta.Type type) {
    final String _sql = "SELECT * FROM Kta WHERE Kta.type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _typeArg = __typeConverters.typeToString(type);
    // As in the count query, binding NULL matches no rows, because "= NULL" is never true in SQL.
    if (_typeArg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _typeArg);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order of "SELECT *". A renamed or dropped column makes
      // getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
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
      // getCount only presizes the list. The loop below still decides how many items are added.
      final List<Kta> _result = new ArrayList<Kta>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row, and none when
      // the result is empty.
      while(_cursor.moveToNext()) {
        final Kta _item;
        _item = new Kta();
        final Long _tmpId;
        // Numeric columns are checked with isNull first because getLong, getInt and getDouble
        // return 0 for SQL NULL. The boxed types keep "not set" distinct from a real 0.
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
        // getString already returns null for SQL NULL, so text columns need no isNull check. The
        // converter receives that null and decides what it maps to.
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
        // Dates are stored as long timestamps. A NULL column reaches timestampToDate as a null
        // Long, never as 0.
        final Long _tmpPublishDate;
        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
          _tmpPublishDate = null;
        } else {
          _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
        }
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
        // Coordinates are read as doubles. A missing latitude or longitude stays null rather than
        // becoming 0.0, which is a real position.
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
        // Booleans are stored as integers. Any non-zero value reads as true, 0 as false, and NULL
        // as null. For example 1 and 2 both give true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDirectInvitation)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDirectInvitation);
        }
        final Boolean _tmpDirectInvitation;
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
        // The transport and waiting fields below go through the package-level converters, not
        // Kta.TypeConverters. Changing their stored string form means changing that class.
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
        // Prices are stored as text and read with getString. The BigDecimal is built from the
        // stored string by stringToBigDecimal, not from a double column.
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
        // VAT is stored as text and mapped by stringToVat. Invitation and price-offer VAT share
        // this mapping, so a change to it affects both.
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
        // minimumBillingInterval is stored as text and mapped through the package-level converter,
        // like the other enum-like fields read via __typeConverters_1.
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
      return _result;
    } finally {
      // Unlike the Single query, this statement is used once, so the cursor and the pooled
      // statement are both freed here. This happens on success and when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
