/*
 * Reads and writes status-change rows in Room. insert writes a whole list in one transaction.
 * deleteByKtaIds builds an IN statement sized to its argument and runs it in a transaction.
 * getByKtaIdAsLiveData returns one KTA's changes, newest first, as LiveData. That LiveData queries
 * on Room's executor and queries again whenever the table is written. The insertion adapter and
 * the read path use the same two converters in opposite directions, so a stored change reads back
 * with its date and statuses intact.
 */
package de.teldetix.detouro.db;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.teldetix.detouro.db.dto.AdditionalPaymentStatusChange;
import de.teldetix.detouro.db.dto.Kta;
import de.teldetix.detouro.db.dto.TypeConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room data access for AdditionalPaymentStatusChange rows. Dates go through Kta.TypeConverters,
 * the two statuses through the shared dto TypeConverters.
 */
@SuppressWarnings("unchecked")
public final class AdditionalPaymentStatusChangeDao_Impl implements AdditionalPaymentStatusChangeDao {
  /**
   * Supplies the transactions, compiled statements, query executor and invalidation tracker that
   * every method here uses.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAdditionalPaymentStatusChange;

  private final Kta.TypeConverters __ktaTypeConverters = new Kta.TypeConverters();

  private final TypeConverters __typeConverters = new TypeConverters();

  public AdditionalPaymentStatusChangeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the statement from createQuery and binds each entity to the five
    // placeholders in column order.
    this.__insertionAdapterOfAdditionalPaymentStatusChange = new EntityInsertionAdapter<AdditionalPaymentStatusChange>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row that breaks a constraint throws. Inside insert's transaction, the rows
        // written before it are then rolled back too.
        return "INSERT OR ABORT INTO `AdditionalPaymentStatusChange`(`id`,`ktaId`,`date`,`oldStatus`,`newStatus`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalPaymentStatusChange value) {
        // Null is bound as NULL explicitly, because passing a null Long to bindLong would fail on
        // unboxing.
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
        final Long _tmp;
        // The date is stored as the Long that the converter returns, and a null result is stored
        // as NULL.
        _tmp = __ktaTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final String _tmp_1;
        // Both statuses are stored as converter text, and a null result is stored as NULL.
        _tmp_1 = __typeConverters.additionalPaymentStatusToString(value.getOldStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __typeConverters.additionalPaymentStatusToString(value.getNewStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
  }

  @Override
  public void insert(final List<AdditionalPaymentStatusChange> additionalPaymentStatusChange) {
    // One transaction for the list: if any row throws, endTransaction runs without
    // setTransactionSuccessful and no row of the list stays.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdditionalPaymentStatusChange.insert(additionalPaymentStatusChange);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKtaIds(final List<Long> ktaIds) {
    // The placeholder count depends on the list size, so the statement is built per call and not
    // shared. An empty list yields "IN ()", which matches no row.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM AdditionalPaymentStatusChange WHERE ktaId IN (");
    // Example: for ids [3, 7] the SQL ends "ktaId IN (?,?)", and the loop binds 3 to index 1 and 7
    // to index 2.
    final int _inputSize = ktaIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ktaIds) {
      // A null element binds NULL, and "IN (NULL)" never matches, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AdditionalPaymentStatusChange>> getByKtaIdAsLiveData(final long ktaId) {
    final String _sql = "SELECT * FROM AdditionalPaymentStatusChange WHERE ktaId = ? ORDER BY date DESC";
    // Takes a pooled statement with room for one argument. The finalize below returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ktaId);
    // ComputableLiveData runs compute on the query executor, off the main thread, when the
    // LiveData becomes active and again after each invalidate.
    return new ComputableLiveData<List<AdditionalPaymentStatusChange>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AdditionalPaymentStatusChange> compute() {
        // The observer is created on the first compute and registered once. Later computes reuse
        // it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("AdditionalPaymentStatusChange") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // A write to the table for any KTA, not just this one, marks the list stale and
              // queues a new compute.
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so it stays registered only while this object
          // keeps _observer.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Every compute runs the same bound statement, so it cannot be released between computes.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if SELECT * no longer returns a column of that name.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfKtaId = _cursor.getColumnIndexOrThrow("ktaId");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfOldStatus = _cursor.getColumnIndexOrThrow("oldStatus");
          final int _cursorIndexOfNewStatus = _cursor.getColumnIndexOrThrow("newStatus");
          final List<AdditionalPaymentStatusChange> _result = new ArrayList<AdditionalPaymentStatusChange>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdditionalPaymentStatusChange _item;
            _item = new AdditionalPaymentStatusChange();
            final Long _tmpId;
            // isNull is checked first so that a NULL column becomes null instead of a number.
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
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _item.setDate(__ktaTypeConverters.timestampToDate(_tmp));
            final String _tmp_1;
            // A NULL column comes back as null and goes to the converter unchanged.
            _tmp_1 = _cursor.getString(_cursorIndexOfOldStatus);
            _item.setOldStatus(__typeConverters.stringToAdditionalPaymentStatus(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfNewStatus);
            _item.setNewStatus(__typeConverters.stringToAdditionalPaymentStatus(_tmp_2));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a converter throws. The statement stays open for the
          // next compute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when this object is garbage collected, because
        // every recompute needs it.
        _statement.release();
      }
    }.getLiveData();
  }
}
