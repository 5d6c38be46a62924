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
 * Reads Kta rows through Room and maps every column onto a Kta object. Nullable columns are
 * checked one by one so SQL NULL stays null rather than becoming 0 or false.
 */
public final class KtaDao_Impl implements KtaDao {
    private final RoomDatabase __db;

    /**
     * Converts type, status, ride type, dates, prices and VAT for the Kta columns.
     */
    private final Kta.TypeConverters __typeConverters = new Kta.TypeConverters();

    /**
     * Separate converter for the transport, medical equipment, waiting period, billing interval
     * and additional payment columns. It is a different class from the one above and is not
     * interchangeable with it.
     */
    private final TypeConverters __typeConverters_1 = new TypeConverters();

    @Override
    public LiveData<Kta> getKtaByIdAsLiveData(final long id) {
        final String _sql = "SELECT * FROM Kta WHERE id = ?";
        // The argument count of 1 must equal the number of placeholders in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite bind positions are 1-based, so the single placeholder in the SQL is position 1.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // compute() runs on the database query executor rather than the caller's thread, so
        // callers get the LiveData at once and the value arrives later.
        return new ComputableLiveData<Kta>(__db.getQueryExecutor()) {
            // The observer is kept in this field because addWeakObserver holds it only weakly;
            // without this strong reference it could be garbage collected and the LiveData would
            // stop refreshing after table changes.
            private InvalidationTracker.Observer _observer;

            @Override
            protected Kta compute() {
                // Register once so that changes to the Kta table re-run this query
                if (_observer == null) {
                    // The observed table name has to match the table in the SQL above, or writes
                    // to that table would not trigger a refresh.
                    _observer = new InvalidationTracker.Observer("Kta") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks the current value stale so compute() runs again on the query
                            // executor and posts the new row.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }

                Cursor _cursor = __db.query(_statement);
                try {
                    // Columns are looked up by name once per run. getColumnIndexOrThrow throws
                    // IllegalArgumentException if a column is missing, so a renamed or dropped
                    // column fails here before any field is read.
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
                    // Only the first row is read. If the query returns no rows, moveToFirst() is
                    // false and the LiveData emits null instead of an empty Kta.
                    if(_cursor.moveToFirst()) {
                        _result = new Kta();
                        final Long _tmpId;
                        // getLong gives 0 for a NULL column, so the isNull check is what keeps an
                        // absent id as null rather than 0.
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
                        // getString returns null for a NULL column, so stringToType and the other
                        // string converters below receive null for unset values and must accept
                        // it.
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
                        // Dates are stored as long timestamps. A NULL column reaches
                        // timestampToDate as null rather than 0, so an unset date is not turned
                        // into the epoch.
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
                        // 0.0 is a valid latitude or longitude, so NULL is kept as null here
                        // instead of being read through getDouble.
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
                        // Whole-number columns follow the same rule: NULL becomes a null Integer,
                        // never 0.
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
                        // Boolean flags are stored as integers. NULL maps to null, 0 to false and
                        // any other value to true, so a stored 2 reads as true.
                        final Boolean _tmpDirectInvitation;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfDirectInvitation)) {_tmp_8 = null;} else {_tmp_8 = _cursor.getInt(_cursorIndexOfDirectInvitation);}
                        _tmpDirectInvitation = _tmp_8 == null ? null : _tmp_8 != 0;
                        _result.setDirectInvitation(_tmpDirectInvitation);
                        final Boolean _tmpContractInvitation;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfContractInvitation)) {_tmp_9 = null;} else {_tmp_9 = _cursor.getInt(_cursorIndexOfContractInvitation);}
                        _tmpContractInvitation = _tmp_9 == null ? null : _tmp_9 != 0;
                        _result.setContractInvitation(_tmpContractInvitation);
                        // The transport, medical equipment, waiting period, billing interval and
                        // additional payment fields go through the second converter instance, not
                        // the Kta one.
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
                        // Prices are read as text and turned into BigDecimal by
                        // stringToBigDecimal, so the stored decimal digits reach the object
                        // without passing through a double.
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
                        // Both VAT columns are read as text and converted by stringToVat from the
                        // Kta converters.
                        _tmp_18 = _cursor.getString(_cursorIndexOfInvitationVat);
                        _result.setInvitationVat(__typeConverters.stringToVat(_tmp_18));
                        final Boolean _tmpInvitationDeclined;
                        final Integer _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfInvitationDeclined)) {_tmp_19 = null;} else {_tmp_19 = _cursor.getInt(_cursorIndexOfInvitationDeclined);}
                        _tmpInvitationDeclined = _tmp_19 == null ? null : _tmp_19 != 0;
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
                        _result = null;
                    }
                    return _result;

                } finally {
                    // The cursor is closed in finally, so it is released even if a column lookup
                    // or a converter throws. The statement stays open for the next run.
                    _cursor.close();

                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled statement only when this LiveData object is collected,
                // because every compute() run reuses the same bound statement and releasing it
                // after one query would break later re-runs.
                _statement.release();

            }
        }.getLiveData();
    }

}
