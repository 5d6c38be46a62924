package de.teldetix.detouro.db;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import de.teldetix.detouro.db.dto.Kta;
import de.teldetix.detouro.db.dto.TypeConverters;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of the Kta table to Kta objects for paged display. Every column listed in the read
 * loop must exist in the table, and every NULL-able numeric or flag column keeps null rather than
 * a default.
 */
public final class KtaDao_Impl implements KtaDao {
  private final RoomDatabase __db;

  /**
   * This converter handles type, status, the date columns, the prices and the VAT values. The
   * second converter below handles the transport, equipment, waiting, billing and payment-status
   * columns. Calls must go to the instance that owns the matching method.
   */
  private final Kta.TypeConverters __typeConverters = new Kta.TypeConverters();

  private final TypeConverters __typeConverters_1 = new TypeConverters();

  /**
   * Returns a paging factory over the public Kta rows. Page keys are integer row offsets into the
   * query result, so a row inserted above the current position shifts later pages until
   * invalidation reloads them.
   */
  @Override
  public DataSource.Factory<Integer, Kta> getPublicKtasAsDataSourceFactory() {
    // Only rows whose type column holds the text Public are paged, newest publishDate first. The
    // literal must match the text the type converter stores for that value, or the list comes back
    // empty. Rows with a NULL publishDate sort after all dated rows in SQLite's descending order.
    final String _sql = "SELECT Kta.* FROM Kta WHERE Kta.type = \"Public\" ORDER BY Kta.publishDate DESC";
    // The query takes no bind arguments. The same statement object is shared by every data source
    // this factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Kta>() {
      @Override
      public LimitOffsetDataSource<Kta> create() {
        // The table array names every table the query reads; any write to Kta invalidates the
        // current data source and the paging list reloads from a new one. A table joined into the
        // query later must be added here, or its changes will not refresh the list. The false flag
        // runs each page load outside a transaction.
        return new LimitOffsetDataSource<Kta>(__db, _statement, false, new String[]{"Kta"}) {
          @Override
          protected List<Kta> convertRows(Cursor cursor) {
            // Column indexes are resolved once per page, not once per row. getColumnIndexOrThrow
            // throws IllegalArgumentException if a column is missing, so renaming an entity field
            // without renaming its column fails here at load time.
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
            // The list is presized to the page's row count, so it does not grow while rows are
            // added.
            final List<Kta> _result = new ArrayList<Kta>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one.
            // The loop ends when the window is exhausted.
            while(cursor.moveToNext()) {
              final Kta _item;
              _item = new Kta();
              final Long _tmpId;
              // The isNull check is needed because getLong returns 0 for a NULL column, so without
              // it an unsaved id would come back as 0 instead of null. The same pattern guards
              // every nullable numeric column below.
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
              // getString returns null for a NULL column, so text columns need no isNull check.
              // Each converter must therefore accept null input.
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
              // Dates are stored as epoch-based longs. NULL stays null here and reaches
              // timestampToDate as null, never as 0, which would otherwise become the epoch start.
              final Long _tmp_2;
              if (cursor.isNull(_cursorIndexOfPublishDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getLong(_cursorIndexOfPublishDate);
              }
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
              // Without the isNull check, getDouble returns 0.0 for NULL, which would turn a
              // missing coordinate into a real point at latitude or longitude zero.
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
              // Flags are stored as integers: 0 maps to false, any other value to true (for
              // example 1 or 2 both give true), and NULL stays null. These fields therefore have
              // three states, and callers must handle null rather than treat it as false.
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
              // From here on, the enum-like transport, equipment, waiting-period, billing and
              // payment-status columns go through the second converter instance.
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
              // The unit is converted separately from transportInterval. Either one can be null
              // independently of the other, since the interval uses its own isNull check.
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
              // Hours and minutes are separate nullable integers. A NULL in one does not clear the
              // other.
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
              // Prices are read as text and handed to stringToBigDecimal, not read with getDouble,
              // so the stored decimal string reaches the converter unchanged. A NULL column
              // reaches the converter as null.
              _tmp_16 = cursor.getString(_cursorIndexOfInvitationPrice);
              // invitationPrice, priceOffer and additionalPaymentPrice all share the same
              // text-to-BigDecimal conversion, so a format change in storage affects all three.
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
              // Both VAT columns go through stringToVat on the first converter, not through
              // stringToBigDecimal.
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
              // Rows are appended in cursor order, so each page keeps the newest-first ordering of
              // the query.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
