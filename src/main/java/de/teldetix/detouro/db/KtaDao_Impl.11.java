package de.teldetix.detouro.db;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import de.teldetix.detouro.db.dto.Kta;
import de.teldetix.detouro.db.dto.TypeConverters;
import java.util.Set;

/**
 * Maps rows of the Kta table onto Kta objects, using two converter classes for the columns that
 * need conversion.
 */
public final class KtaDao_Impl implements KtaDao {
  private final RoomDatabase __db;

  /**
   * This converter handles type, status, timestamps, BigDecimal prices and VAT values for this
   * entity.
   */
  private final Kta.TypeConverters __typeConverters = new Kta.TypeConverters();

  /**
   * This package-level converter handles transport vehicle, interval unit, medical equipment,
   * waiting period, billing interval and additional payment status.
   */
  private final TypeConverters __typeConverters_1 = new TypeConverters();

  // Live query for a single Kta row by server id; each cursor column is mapped onto the Kta object.
  @Override
  public LiveData<Kta> getKtaByServerIdAsLiveData(final long serverId) {
    final String _sql = "SELECT * FROM Kta WHERE serverId = ?";
    // The argument count of 1 must match the single ? placeholder in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, outside compute(). Every recompute reuses this binding, so
    // serverId is fixed for the life of the returned LiveData.
    _statement.bindLong(_argIndex, serverId);
    // compute() runs on the database's query executor, not the main thread. The first query runs
    // once the LiveData becomes active.
    final ComputableLiveData<Kta> _result = new ComputableLiveData<Kta>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Kta compute() {
        // The observer is registered only on the first compute. Later recomputes reuse it, which
        // stops a second observer from being added on every invalidation.
        if (_observer == null) {
          // The observer watches the whole Kta table, not one row. Any write to Kta triggers a
          // recompute, even one that touches only rows with a different serverId.
          _observer = new InvalidationTracker.Observer("Kta") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Schedules compute() to run again on the query executor, so the LiveData emits a
              // freshly read row after each change to the table.
              invalidate();
            }
          };
          // The tracker keeps only a weak reference to the observer, so the _observer field is
          // what keeps it alive. If it were held only in a local variable, it could be
          // garbage-collected, and updates would silently stop.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name rather than by position. If a column named here is
          // missing from the table, getColumnIndexOrThrow throws IllegalArgumentException, and no
          // value is emitted for that computation.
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
          // This _result is the row object. It is separate from the enclosing ComputableLiveData,
          // which has the same name.
          final Kta _result;
          // Only the first matching row is read. If several rows share the serverId, the rest are
          // ignored, and when no row matches, null is emitted instead of a Kta.
          if(_cursor.moveToFirst()) {
            _result = new Kta();
            final Long _tmpId;
            // NULL is tested before getLong because reading NULL through getLong is
            // implementation-defined. The check keeps a missing id as null rather than 0.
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
            // getString returns null for a NULL column. The converter then receives null, and
            // whatever it returns for null is stored on the Kta.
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
            // Dates are stored as Long timestamps. A NULL column is passed to timestampToDate as
            // null rather than as 0.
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
            // Coordinates are nullable Doubles, so a missing latitude stays null rather than
            // becoming 0.0, which is itself a valid coordinate.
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
              // getInt keeps only 32 bits. A stored value outside the int range would come back
              // truncated.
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
            // The integer is checked for null first because unboxing a null Integer in the
            // comparison would throw NullPointerException.
            if(_tmp_8 == null) {
              _tmpIsDirectInvitation = null;
            } else {
              // Flags are stored as integers and any non-zero value counts as true: 0 gives false,
              // while 1 or 2 give true. A NULL column stays null, so the flag has three states.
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
            // Prices are stored as text and turned into BigDecimal by the converter, so the value
            // is never read as a floating-point number.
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
            // The VAT text is mapped by stringToVat, and the same converter is used for the price
            // offer VAT below.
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
            // The billing interval comes from the package-level converter, not the Kta one, like
            // the other transport-related enums.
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
            _result = null;
          }
          // The Kta holds only copied values and no reference to the cursor, so returning it
          // before the finally block closes the cursor is fine.
          return _result;
        } finally {
          // Runs on every path, including when a column lookup or a converter throws, so a failed
          // read never leaves the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the RoomSQLiteQuery pool only when this object is finalized.
        // It has to stay held until then because every recompute runs the same bound statement
        // again.
        _statement.release();
      }
    };
    // Callers observe this LiveData. Each emission is either a newly built Kta or null when no row
    // matches.
    return _result.getLiveData();
  }

}
