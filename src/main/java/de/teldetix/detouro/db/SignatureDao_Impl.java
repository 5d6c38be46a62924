/*
 * Stores and reads Signature rows in a Room-managed SQLite table. Writes go through one insertion
 * adapter, one deletion adapter and two shared prepared statements. Reads map cursor columns back
 * into Signature objects using the same three converter instances that the writes use. Each write
 * opens a transaction on the shared database and ends it in a finally block, so an exception
 * thrown before setTransactionSuccessful rolls the change back. Reads come as blocking calls, a
 * paging DataSource.Factory, or LiveData that recomputes when the Signature table changes;
 * booleans are stored as 0/1 and nulls pass through both ways.
 */
package de.teldetix.detouro.db;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.teldetix.detouro.db.dto.Kta;
import de.teldetix.detouro.db.dto.Signature;
import de.teldetix.detouro.db.dto.TypeConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Unchecked warnings are suppressed because the adapter and statement fields below are declared
 * with raw types.
 */
@SuppressWarnings("unchecked")
public final class SignatureDao_Impl implements SignatureDao {
  /**
   * Database shared by every adapter, statement and query here; transactions, the query executor
   * and the invalidation tracker all come from it.
   */
  private final RoomDatabase db;

  /**
   * Raw-typed adapter that binds a Signature into the nine-placeholder INSERT built in the
   * constructor.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSignature;

  /**
   * Converts the type field to and from its stored string form, in bind and in every row mapping.
   */
  private final Signature.TypeConverters typeConverters = new Signature.TypeConverters();

  /**
   * Used only for the direction field, through directionToString when writing and
   * stringToDirection when reading.
   */
  private final TypeConverters directionConverters = new TypeConverters();

  /**
   * Used for both rideDate and signDate, turning a date into a Long timestamp and back; a null
   * timestamp is stored as NULL.
   */
  private final Kta.TypeConverters dateConverters = new Kta.TypeConverters();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSignature;

  /**
   * Reusable UPDATE that marks one row synced; each call acquires it and releases it again so the
   * compiled statement can be shared.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetSignatureSynced;

  /**
   * Reusable DELETE of the synced rows for one ktaId, acquired and released per call like the
   * statement above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSynced;

  /**
   * Builds every adapter and shared statement once against the given database; no SQL is run here,
   * only in the methods below.
   */
  public SignatureDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSignature = new EntityInsertionAdapter<Signature>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert whose id already exists fail with a constraint error instead of
        // replacing the row. The nine placeholders must keep the column order that bind() follows.
        return "INSERT OR ABORT INTO `Signature`(`id`,`ktaId`,`type`,`direction`,`rideDate`,`signDate`,`billed`,`synced`,`imagePath`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Signature value) {
        // Each nullable field follows the same pattern: a null value binds SQL NULL, otherwise the
        // value is bound at its fixed 1-based index.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getKtaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getKtaId());
        }
        final String _tmp;
        // The converter result, not the raw field, decides between NULL and a string, so a
        // converter that maps some value to null also stores NULL.
        _tmp = typeConverters.typeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = directionConverters.directionToString(value.getDirection());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final Long _tmp_2;
        // Both dates go through the same converter; the read side reverses it with
        // timestampToDate.
        _tmp_2 = dateConverters.dateToTimestamp(value.getRideDate());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = dateConverters.dateToTimestamp(value.getSignDate());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final Integer _tmp_4;
        // A Boolean becomes 1 for true, 0 for false and stays null for null, which binds NULL; for
        // example, billed = false is stored as 0.
        if (value.getBilled() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getBilled() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getSynced() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getSynced() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_5);
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImagePath());
        }
      }
    };
    this.__deletionAdapterOfSignature = new EntityDeletionOrUpdateAdapter<Signature>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone, and the other fields of the passed object are ignored. A
        // null id binds NULL, and `id = NULL` matches no row, so nothing is deleted.
        return "DELETE FROM `Signature` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Signature value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfSetSignatureSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets synced to 1 for a single id; an id with no row leaves the table unchanged without
        // raising an error.
        final String _query = "UPDATE Signature SET synced = 1 WHERE Signature.id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows of this ktaId whose synced equals 1; rows holding 0 or NULL are kept.
        final String _query = "DELETE FROM Signature WHERE Signature.ktaId = ? AND Signature.synced = 1";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Signature signature) {
    // The transaction wraps the single insert so that an aborted insert is rolled back by
    // endTransaction.
    db.beginTransaction();
    try {
      // Returns the rowid of the inserted row. On a constraint failure the exception propagates
      // and setTransactionSuccessful is skipped.
      long _result = __insertionAdapterOfSignature.insertAndReturnId(signature);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Signature> signatures) {
    // All rows of the list share one transaction, so if any row fails, for example with a
    // duplicate id under OR ABORT, none of the list is kept.
    db.beginTransaction();
    try {
      __insertionAdapterOfSignature.insert(signatures);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final Signature signature) {
    db.beginTransaction();
    try {
      // handle() binds the id and runs the DELETE once for this object.
      __deletionAdapterOfSignature.handle(signature);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void setSignatureSynced(final long signatureId) {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it goes back to the shared slot even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSignatureSynced.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      // Index 1 is the only placeholder, the id in the WHERE clause.
      _stmt.bindLong(_argIndex, signatureId);
      // The number of rows affected is returned by this call but not used; the method gives no
      // sign of whether a row matched.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfSetSignatureSynced.release(_stmt);
    }
  }

  @Override
  public void deleteSyncedSignaturesByKtaId(final long ktaId) {
    // Same acquire, bind, execute and release order as setSignatureSynced; here the single
    // placeholder holds the ktaId.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSynced.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, ktaId);
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteSynced.release(_stmt);
    }
  }

  @Override
  public Signature get(final long id) {
    // Blocking lookup by primary key; it runs on the calling thread and returns null when no row
    // matches.
    final String _sql = "SELECT * FROM Signature WHERE Signature.id = ?";
    // The query object comes from a shared pool sized for one argument and is handed back in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up by name once per cursor, so the table's column order does
      // not matter; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKtaId = _cursor.getColumnIndexOrThrow("ktaId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfDirection = _cursor.getColumnIndexOrThrow("direction");
      final int _cursorIndexOfRideDate = _cursor.getColumnIndexOrThrow("rideDate");
      final int _cursorIndexOfSignDate = _cursor.getColumnIndexOrThrow("signDate");
      final int _cursorIndexOfBilled = _cursor.getColumnIndexOrThrow("billed");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("synced");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final Signature _result;
      // Only the first row is mapped; an empty result leaves _result null.
      if(_cursor.moveToFirst()) {
        _result = new Signature();
        final Long _tmpId;
        // isNull is checked before getLong because getLong on a NULL column gives 0, which would
        // turn a missing id into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpKtaId;
        if (_cursor.isNull(_cursorIndexOfKtaId)) {
          _tmpKtaId = null;
        } else {
          _tmpKtaId = _cursor.getLong(_cursorIndexOfKtaId);
        }
        _result.setKtaId(_tmpKtaId);
        final String _tmp;
        // getString yields null for a NULL column, and that null is passed straight to the
        // converter.
        _tmp = _cursor.getString(_cursorIndexOfType);
        _result.setType(typeConverters.stringToType(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDirection);
        _result.setDirection(directionConverters.stringToDirection(_tmp_1));
        final Long _tmp_2;
        // The NULL check keeps a missing date as null instead of letting getLong return 0, which
        // would become timestamp 0.
        if (_cursor.isNull(_cursorIndexOfRideDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfRideDate);
        }
        _result.setRideDate(dateConverters.timestampToDate(_tmp_2));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSignDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSignDate);
        }
        _result.setSignDate(dateConverters.timestampToDate(_tmp_3));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBilled)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBilled);
        }
        final Boolean _tmp_5;
        if(_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          // Any non-zero integer reads back as true, so a stored 2 would become true; NULL stays
          // null.
          _tmp_5 = _tmp_4 != 0;
        }
        _result.setBilled(_tmp_5);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSynced)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfSynced);
        }
        final Boolean _tmp_7;
        if(_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _result.setSynced(_tmp_7);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _result.setImagePath( _tmpImagePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether the mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, Signature> getSignaturesByKtaIdAsDataSourceFactory(final long ktaId) {
    // Rows are sorted by rideDate and then by direction, and direction sorts by its stored string
    // form.
    final String _sql = "SELECT * FROM Signature WHERE Signature.ktaId = ? ORDER BY Signature.rideDate, Signature.direction";
    // The query is acquired once and shared by every DataSource this factory creates; nothing in
    // this method releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ktaId);
    return new DataSource.Factory<Integer, Signature>() {
      @Override
      public LimitOffsetDataSource<Signature> create() {
        // Each page wraps this query with LIMIT/OFFSET and the data source watches the Signature
        // table to invalidate itself; false means pages are not loaded inside a transaction.
        return new LimitOffsetDataSource<Signature>(db, _statement, false, "Signature") {
          @Override
          protected List<Signature> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfKtaId = cursor.getColumnIndexOrThrow("ktaId");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfDirection = cursor.getColumnIndexOrThrow("direction");
            final int _cursorIndexOfRideDate = cursor.getColumnIndexOrThrow("rideDate");
            final int _cursorIndexOfSignDate = cursor.getColumnIndexOrThrow("signDate");
            final int _cursorIndexOfBilled = cursor.getColumnIndexOrThrow("billed");
            final int _cursorIndexOfSynced = cursor.getColumnIndexOrThrow("synced");
            final int _cursorIndexOfImagePath = cursor.getColumnIndexOrThrow("imagePath");
            // The list is sized to the page's row count to avoid regrowing.
            final List<Signature> _result = new ArrayList<Signature>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Signature _item;
              _item = new Signature();
              final Long _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getLong(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final Long _tmpKtaId;
              if (cursor.isNull(_cursorIndexOfKtaId)) {
                _tmpKtaId = null;
              } else {
                _tmpKtaId = cursor.getLong(_cursorIndexOfKtaId);
              }
              _item.setKtaId(_tmpKtaId);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfType);
              _item.setType(typeConverters.stringToType(_tmp));
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfDirection);
              _item.setDirection(directionConverters.stringToDirection(_tmp_1));
              final Long _tmp_2;
              if (cursor.isNull(_cursorIndexOfRideDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getLong(_cursorIndexOfRideDate);
              }
              _item.setRideDate(dateConverters.timestampToDate(_tmp_2));
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfSignDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfSignDate);
              }
              _item.setSignDate(dateConverters.timestampToDate(_tmp_3));
              final Integer _tmp_4;
              if (cursor.isNull(_cursorIndexOfBilled)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfBilled);
              }
              final Boolean _tmp_5;
              if(_tmp_4 == null) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _tmp_4 != 0;
              }
              _item.setBilled(_tmp_5);
              final Integer _tmp_6;
              if (cursor.isNull(_cursorIndexOfSynced)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getInt(_cursorIndexOfSynced);
              }
              final Boolean _tmp_7;
              if(_tmp_6 == null) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _tmp_6 != 0;
              }
              _item.setSynced(_tmp_7);
              final String _tmpImagePath;
              _tmpImagePath = cursor.getString(_cursorIndexOfImagePath);
              // Each row is mapped field by field exactly as in get(), with the same NULL handling
              // for ids, dates and booleans.
              _item.setImagePath( _tmpImagePath);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public LiveData<List<Signature>> getSignaturesByKtaIdAsLiveData(final long ktaId) {
    // Same ordering as the paging query, but the whole result for the ktaId is loaded into one
    // list.
    final String _sql = "SELECT * FROM Signature WHERE Signature.ktaId = ? ORDER BY Signature.rideDate, Signature.direction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ktaId);
    // compute() runs on the database's query executor rather than on the calling thread, and its
    // result is posted to the LiveData.
    return new ComputableLiveData<List<Signature>>(db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Signature> compute() {
        // The observer is created and registered only on the first compute; later recomputes reuse
        // it instead of adding duplicates.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Signature") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change reported for the Signature table marks the data stale, which triggers a
              // fresh compute and a new list.
              invalidate();
            }
          };
          // It is registered as a weak observer, so the tracker does not keep this LiveData
          // reachable.
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed after each compute, but the query itself stays bound because every
        // recompute runs it again.
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfKtaId = _cursor.getColumnIndexOrThrow("ktaId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfDirection = _cursor.getColumnIndexOrThrow("direction");
          final int _cursorIndexOfRideDate = _cursor.getColumnIndexOrThrow("rideDate");
          final int _cursorIndexOfSignDate = _cursor.getColumnIndexOrThrow("signDate");
          final int _cursorIndexOfBilled = _cursor.getColumnIndexOrThrow("billed");
          final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("synced");
          final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
          // An empty result yields an empty list, not null.
          final List<Signature> _result = new ArrayList<Signature>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Signature _item;
            _item = new Signature();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpKtaId;
            if (_cursor.isNull(_cursorIndexOfKtaId)) {
              _tmpKtaId = null;
            } else {
              _tmpKtaId = _cursor.getLong(_cursorIndexOfKtaId);
            }
            _item.setKtaId(_tmpKtaId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _item.setType(typeConverters.stringToType(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDirection);
            _item.setDirection(directionConverters.stringToDirection(_tmp_1));
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRideDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfRideDate);
            }
            _item.setRideDate(dateConverters.timestampToDate(_tmp_2));
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSignDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfSignDate);
            }
            _item.setSignDate(dateConverters.timestampToDate(_tmp_3));
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBilled)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfBilled);
            }
            final Boolean _tmp_5;
            if(_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            _item.setBilled(_tmp_5);
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSynced)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfSynced);
            }
            final Boolean _tmp_7;
            if(_tmp_6 == null) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _tmp_6 != 0;
            }
            _item.setSynced(_tmp_7);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            _item.setImagePath( _tmpImagePath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this object is finalized, since recomputes need
        // it for as long as the LiveData lives.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<Signature> getNotSyncedSignaturesByKtaId(final long ktaId) {
    // Rows whose synced is NULL are not returned, because NULL != 1 evaluates to NULL in SQL; rows
    // holding 0 are returned.
    final String _sql = "SELECT * FROM Signature WHERE Signature.ktaId = ? AND Signature.synced != 1 ORDER BY Signature.rideDate, Signature.direction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ktaId);
    // A blocking call on the caller's thread, unlike the LiveData variant above.
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKtaId = _cursor.getColumnIndexOrThrow("ktaId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfDirection = _cursor.getColumnIndexOrThrow("direction");
      final int _cursorIndexOfRideDate = _cursor.getColumnIndexOrThrow("rideDate");
      final int _cursorIndexOfSignDate = _cursor.getColumnIndexOrThrow("signDate");
      final int _cursorIndexOfBilled = _cursor.getColumnIndexOrThrow("billed");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("synced");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final List<Signature> _result = new ArrayList<Signature>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Signature _item;
        _item = new Signature();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpKtaId;
        if (_cursor.isNull(_cursorIndexOfKtaId)) {
          _tmpKtaId = null;
        } else {
          _tmpKtaId = _cursor.getLong(_cursorIndexOfKtaId);
        }
        _item.setKtaId(_tmpKtaId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _item.setType(typeConverters.stringToType(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDirection);
        _item.setDirection(directionConverters.stringToDirection(_tmp_1));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRideDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfRideDate);
        }
        _item.setRideDate(dateConverters.timestampToDate(_tmp_2));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSignDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSignDate);
        }
        _item.setSignDate(dateConverters.timestampToDate(_tmp_3));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBilled)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfBilled);
        }
        final Boolean _tmp_5;
        if(_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.setBilled(_tmp_5);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSynced)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfSynced);
        }
        final Boolean _tmp_7;
        if(_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _item.setSynced(_tmp_7);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImagePath( _tmpImagePath);
        _result.add(_item);
      }
      // Returns an empty list when every row of the ktaId has synced set to 1 or NULL.
      return _result;
    } finally {
      // Cleanup mirrors get(): close the cursor, then give the query back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getSignatureCountByKtaId(final long ktaId) {
    // COUNT(*) always produces exactly one row, so a ktaId with no signatures gives 0 rather than
    // an empty cursor.
    final String _sql = "SELECT COUNT(*) FROM Signature WHERE Signature.ktaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ktaId);
    return new ComputableLiveData<Integer>(db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Integer compute() {
        // Registers the same lazy, weak Signature-table observer as the list LiveData, so any
        // insert, delete or sync update recomputes the count.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Signature") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final Integer _result;
          // The first row holds the count in column 0; the null branches would only apply if the
          // cursor came back empty or NULL.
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
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled count query once this object is finalized, as in the list LiveData.
        _statement.release();
      }
    }.getLiveData();
  }
}
