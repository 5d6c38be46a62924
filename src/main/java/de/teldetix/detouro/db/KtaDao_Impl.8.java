package de.teldetix.detouro.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import de.teldetix.detouro.db.dto.Kta;
import de.teldetix.detouro.db.dto.TypeConverters;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads Kta rows from the Room database and copies every column into a new Kta through its
 * setters. Each nullable numeric or flag column is checked with isNull first, so SQL NULL becomes
 * a Java null rather than 0 or false.
 */
public final class KtaDao_Impl implements KtaDao {
  private final RoomDatabase __db;

  /**
   * Handles type, status, dates, ride type, prices and VAT for Kta rows.
   */
  private final Kta.TypeConverters __typeConverters = new Kta.TypeConverters();

  /**
   * Handles the transport, medical equipment, waiting period, billing interval and additional
   * payment columns. Mixing up the two converter fields would not compile only where the method
   * names differ.
   */
  private final TypeConverters __typeConverters_1 = new TypeConverters();

  @Override
  public java.util.List<Kta> getKtasWithNotSyncedSignaturesByType(Kta.Type type) {
    final String _sql = "SELECT Kta.* FROM Kta INNER JOIN Signature ON Kta.id = signature.ktaId WHERE signature.synced != 1 AND Kta.type = ? GROUP BY kta.id";
    // The query object comes from a shared pool sized for one bind argument. It must be released
    // exactly once, which the finally block does, and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // If the converter yields null, NULL is bound instead. Kta.type = NULL is never true in SQL,
    // so that case returns an empty list rather than failing.
    final String _tmp = __typeConverters.typeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // SELECT Kta.* returns only Kta's columns, so "id" here is Kta.id and not the Signature
      // column of the same name. Each index is looked up once before the loop, and a missing name
      // throws IllegalArgumentException. A renamed or removed Kta column therefore fails here,
      // before any row is mapped.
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
      // The list is sized from the row count. An empty cursor gives an empty list, never null.
      final List<Kta> _result = new ArrayList<Kta>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Kta _item;
        _item = new Kta();
        final Long _tmpId;
        // The null check must come before getLong, because Cursor.getLong returns 0 for a NULL
        // cell. Without it, a missing id would turn into 0 instead of null.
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
        final Kta.Type _tmpType;
        final String _tmp_1;
        // getString returns null for a NULL cell, so stringToType must accept null. The same holds
        // for every string-based converter call below.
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
        final java.util.Date _tmpPublishDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPublishDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPublishDate);
        }
        // Dates are stored as epoch-style Long values. A NULL column reaches timestampToDate as
        // null, so that converter must handle null as well.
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
          // Read with getInt, so a stored value outside the int range does not keep its value.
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
        // Flags are stored as integers, and any non-zero value reads as true, so 2 becomes true.
        // NULL stays null, which keeps "unknown" apart from false.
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
        // This and the other enum-like columns are read as text. Any spelling the converter does
        // not recognise is handled by that converter, not here.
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
        final BigDecimal _tmpInvitationPrice;
        final String _tmp_17;
        _tmp_17 = _cursor.getString(_cursorIndexOfInvitationPrice);
        // Prices are kept as text, so the stored decimal reaches BigDecimal without passing
        // through a double. For example, "12.10" keeps both decimal places.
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
        // VAT is also text and goes through the Kta converter. That differs from the billing and
        // payment columns, which use the second converter instance.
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
        // The SQL has no ORDER BY, so callers must not rely on the order of the returned list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a converter or setter throws partway through a row. That way the cursor is
      // closed and the pooled statement is handed back on every path.
      _cursor.close();
      // Hands the statement back to the pool after the cursor is closed, keeping that order.
      _statement.release();
    }
  }
}
