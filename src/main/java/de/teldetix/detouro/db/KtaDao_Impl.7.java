package de.teldetix.detouro.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import de.teldetix.detouro.db.dto.Kta;
import de.teldetix.detouro.db.dto.TypeConverters;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of the Kta table onto Kta objects. Column names are looked up by name, not position,
 * so the order of columns in the table does not matter.
 */
public final class KtaDao_Impl implements KtaDao {
  /**
   * Converters for type, status, ride type, dates, prices and VAT are taken from
   * Kta.TypeConverters. Moving one of these methods to the other converter class means switching
   * the field used below.
   */
  private final Kta.TypeConverters __typeConverters = new Kta.TypeConverters();

  /**
   * Converters for transport vehicle, interval unit, medical equipment, waiting period, billing
   * interval and additional payment status are taken from this instance.
   */
  private final TypeConverters __typeConverters_1 = new TypeConverters();

  private final RoomDatabase __db;

  /**
   * Reads every Kta that has at least one signature not yet synced, mapping each row onto a Kta.
   */
  @Override
  public List<Kta> getKtasWithNotSyncedSignatures() {
    // The inner join yields one row per matching signature, and GROUP BY Kta.id folds them, so a
    // Kta with three unsynced signatures still appears once. A Kta with no signatures never
    // appears. Because SQL treats NULL != 1 as not true, a signature whose synced is NULL does not
    // count as unsynced. Selecting only Kta.* means names like "id" below can only match Kta's
    // columns, never the signature's.
    final String _sql = "SELECT Kta.* FROM Kta INNER JOIN Signature ON Kta.id = signature.ktaId WHERE signature.synced != 1 GROUP BY Kta.id";
    // The query has no parameters, hence zero bind arguments. The statement must be released once
    // reading is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    final List<Kta> _result;
    try {
      // Indexes are resolved once, before the loop. If any expected column is missing from the
      // table, this throws and the finally block still closes the cursor.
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
      // Presized to the row count. An empty result gives an empty list, never null.
      _result = new ArrayList<Kta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each row gets a fresh object, so no state carries over from the previous row.
        final Kta _item = new Kta();
        final Long _tmpId;
        // getLong cannot report SQL NULL (SQLite cursors give 0), so NULL is checked first. This
        // keeps a missing id distinct from an id of 0.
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
        // getString returns null for a NULL column, so the converter must accept null.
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
        // Dates are stored as integer timestamps. NULL is passed to the converter as null rather
        // than as timestamp 0.
        _item.setPublishDate(__typeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfPublishDate) ? null : _cursor.getLong(_cursorIndexOfPublishDate)));
        _item.setExpirationDate(__typeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfExpirationDate) ? null : _cursor.getLong(_cursorIndexOfExpirationDate)));
        _item.setAssignDate(__typeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfAssignDate) ? null : _cursor.getLong(_cursorIndexOfAssignDate)));
        // Same NULL handling as the dates above, written out in full.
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
        // Coordinates stay null when unknown, instead of collapsing to 0.0, which is a real
        // position.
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
        // NULL distance stays null rather than reading as 0.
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
        // Flags are stored as integers and read as three states. NULL gives null, 0 gives false,
        // and any other value gives true, so 2 also reads as true.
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
        // The transport fields use the second converter instance.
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
        // Fix days are kept as raw text with no conversion.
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
        // Hours and minutes are read separately, and each may be null on its own.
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
        // Same three-state rule as the invitation flags: NULL stays null, non-zero is true.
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
        // Prices are read as text and parsed into BigDecimal, so they never pass through a double.
        // For example, "19.99" keeps its exact value and scale.
        _item.setInvitationPrice(__typeConverters.stringToBigDecimal(_cursor.getString(_cursorIndexOfInvitationPrice)));
        // Invitation date uses the same null-preserving timestamp path as the other dates.
        _item.setInvitationDate(__typeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfInvitationDate) ? null : _cursor.getLong(_cursorIndexOfInvitationDate)));
        // VAT is read as text and converted. A NULL column reaches the converter as null.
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
        // The billing interval comes from the second converter class, unlike the price fields
        // around it.
        _item.setMinimumBillingInterval(__typeConverters_1.stringToBillingInterval(_cursor.getString(_cursorIndexOfMinimumBillingInterval)));
        final Integer _tmpCompletedSignaturesNumber;
        if (_cursor.isNull(_cursorIndexOfCompletedSignaturesNumber)) {
          _tmpCompletedSignaturesNumber = null;
        } else {
          _tmpCompletedSignaturesNumber = _cursor.getInt(_cursorIndexOfCompletedSignaturesNumber);
        }
        _item.setCompletedSignaturesNumber(_tmpCompletedSignaturesNumber);
        _item.setAdditionalPaymentStatus(__typeConverters_1.stringToAdditionalPaymentStatus(_cursor.getString(_cursorIndexOfAdditionalPaymentStatus)));
        // The additional payment price uses the BigDecimal converter from the first class, while
        // its status uses the second.
        _item.setAdditionalPaymentPrice(__typeConverters.stringToBigDecimal(_cursor.getString(_cursorIndexOfAdditionalPaymentPrice)));
        _result.add(_item);
      }
    } finally {
      // Closing first frees the cursor's window before the statement goes back to the pool.
      _cursor.close();
      // Returns the statement to the shared pool, so _statement must not be touched after this.
      _statement.release();
    }
    // The list is built fresh on each call and belongs to the caller.
    return _result;
  }
}
