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
 * Room data access for the Kta table, reading rows into Kta objects. Two converter sets are used,
 * and each column must go through the same one the entity declares, or reads will not match what
 * was written.
 */
@SuppressWarnings("unchecked")
public final class KtaDao_Impl implements KtaDao {
  /**
   * The database every query in this class runs against. Each query runs on the calling or
   * subscribing thread, and none of them is wrapped in a transaction.
   */
  private final RoomDatabase __db;

  /**
   * Converters nested in Kta. Here they handle type, status, every date column, the three price
   * columns and both VAT columns.
   */
  private final Kta.TypeConverters __typeConverters = new Kta.TypeConverters();

  /**
   * Shared converters from the dto package. Here they handle transport vehicle, interval unit,
   * medical equipment, waiting period, billing interval and additional payment status.
   */
  private final TypeConverters __typeConverters_1 = new TypeConverters();

  /**
   * Reads the row with the given server id synchronously on the calling thread. It returns null
   * when no row matches. If several rows share the server id, only the first one the cursor yields
   * is mapped, and which one that is has no defined order.
   */
  @Override
  public Kta findKtaByServerId(long serverId) {
    final String _sql = "SELECT * FROM Kta WHERE serverId = ?";
    // The argument count of 1 must match the single placeholder. The statement comes from a pool
    // and must be released exactly once, in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name before any row is read. A renamed or dropped column
      // therefore throws IllegalArgumentException here, even when the table is empty.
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
      // Only the first row is mapped. An empty result leaves the result null and does not throw,
      // unlike the Single query below.
      if(_cursor.moveToFirst()) {
        _result = new Kta();
        final Long _tmpId;
        // Android leaves the result of getLong, getInt and getDouble on a NULL cell to the cursor
        // implementation. Checking isNull first keeps a missing value as null, so it can't be read
        // as 0.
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
        // A NULL text cell reaches the converter as null, so every string converter used here has
        // to accept null.
        _tmpType = _cursor.getString(_cursorIndexOfType);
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
        // Dates are stored as INTEGER timestamps. Null is passed straight to timestampToDate,
        // which must map it to a null date.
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
        // Coordinates are nullable REAL columns. A missing latitude stays null and is never read
        // as 0.0, which is a valid coordinate.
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
        // Booleans are stored as INTEGER. 0 maps to false, any other value such as 1 or 2 maps to
        // true, and NULL maps to null. This is a tri-state, so callers must handle null as well as
        // true and false.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDirectInvitation)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDirectInvitation);
        }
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
        // This enum-like field uses the shared converters, not the ones nested in Kta.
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
        // Waiting time is kept as separate nullable hour and minute columns. Either one can be
        // null on its own, for example 2 hours with null minutes.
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
        // Prices are read from a text column and turned into BigDecimal by the converter. They are
        // never read as a double.
        final String _tmpInvitationPrice;
        _tmpInvitationPrice = _cursor.getString(_cursorIndexOfInvitationPrice);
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
        // VAT is stored as text and mapped through stringToVat. A null cell reaches the converter
        // as null.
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
        // The billing interval comes from the shared converters, while the prices nearby use the
        // Kta converters.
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
        // No matching row. The caller gets null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Single that looks up the server id for a local id. Nothing runs until someone
   * subscribes, and then the query runs on the subscribing thread. Every subscription runs the
   * query again.
   */
  @Override
  public Single<Long> getKtaServerIdByIdAsSingle(long id) {
    // Only one column is selected, so the value is read by position 0 below and not by name.
    final String _sql = "SELECT serverId FROM Kta WHERE id = ?";
    // The id is bound once, here, when the Single is created. Every later subscription reuses this
    // binding, so a new id needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // A Single can't emit null, so an absent value has to become an error. It is never returned as
    // a value.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The cursor is opened per subscription and closed in its own finally block. The statement
        // is not released there, because later subscriptions still need it.
        final Cursor _cursor = __db.query(_statement);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            // A row can exist and still hold NULL in serverId. This keeps that case null, so it
            // takes the same error path as a missing row.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Both a missing row and a NULL serverId end here, so subscribers get
          // EmptyResultSetException through onError and never a value. The message includes the
          // SQL text, not the bound id.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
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
