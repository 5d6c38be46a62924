/*
 * Reads and writes rights in Room. Three adapters, built once in the constructor, handle insert,
 * delete by id and update by id, and each list call runs in one transaction. A company's rights
 * can be read three ways: as LiveData that queries again after any write to the table, as an
 * RxJava Single that queries each time it is subscribed, or as a blocking list on the calling
 * thread. All three reads map id, companyId and action the same way. Only the blocking read
 * releases its statement at once.
 */
package de.teldetix.detouro.db;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.teldetix.detouro.db.dto.Right;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room data access for the `Right` table. The table name is always quoted, because RIGHT is an
 * SQLite keyword.
 */
@SuppressWarnings("unchecked")
public final class RightsDao_Impl implements RightsDao {
  /**
   * Supplies the transactions, compiled statements and invalidation tracker that every method here
   * uses.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRight;

  /**
   * Deletes by id only, so the other fields of the Right passed in play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRight;

  /**
   * Rewrites all three columns of the row whose id matches.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRight;

  /**
   * Converts the action column between Right.Action and its stored text.
   */
  private final Right.TypeConverters __rightTypeConverters = new Right.TypeConverters();

  public RightsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRight = new EntityInsertionAdapter<Right>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure throws, and the transaction in insert rolls back the
        // whole list.
        return "INSERT OR ABORT INTO `Right`(`id`,`companyId`,`action`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Right value) {
        // Nullable ids are bound as NULL explicitly, because a null Long would fail when unboxed
        // for bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCompanyId());
        }
        final String _tmp;
        _tmp = __rightTypeConverters.actionToString(value.getAction());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfRight = new EntityDeletionOrUpdateAdapter<Right>(__db) {
      @Override
      public String createQuery() {
        // A Right with a null id binds NULL, which matches no row, so nothing is deleted.
        return "DELETE FROM `Right` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Right value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRight = new EntityDeletionOrUpdateAdapter<Right>(__db) {
      @Override
      public String createQuery() {
        // Both the new id (placeholder 1) and the WHERE id (placeholder 4) come from getId. For a
        // Right with id 5 and companyId 2, the row with id 5 gets id 5 and companyId 2, so update
        // never changes an id.
        return "UPDATE OR ABORT `Right` SET `id` = ?,`companyId` = ?,`action` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Right value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCompanyId());
        }
        final String _tmp;
        _tmp = __rightTypeConverters.actionToString(value.getAction());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Same value as placeholder 1; it selects the row.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final List<Right> rights) {
    __db.beginTransaction();
    try {
      // One transaction: if any row throws, none of the list stays.
      __insertionAdapterOfRight.insert(rights);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Right> rights) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once per element. An element with no matching row
      // is skipped without error.
      __deletionAdapterOfRight.handleMultiple(rights);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Right> rights) {
    __db.beginTransaction();
    try {
      // A Right whose id has no row changes nothing and raises no error. Rows are not inserted.
      __updateAdapterOfRight.handleMultiple(rights);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Right>> getRightsAsLiveData(final long companyId) {
    final String _sql = "SELECT * FROM `Right` WHERE companyId = ?";
    // Pooled statement with one argument slot. It is held until finalize, because every compute
    // reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    // compute runs on Room's query executor when the LiveData becomes active and after each
    // invalidate.
    return new ComputableLiveData<List<Right>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Right> compute() {
        if (_observer == null) {
          // A write to the Right table for any company recomputes this list.
          _observer = new InvalidationTracker.Observer("Right") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so it is dropped once this object and its
          // observer are collected.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
          final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action");
          final List<Right> _result = new ArrayList<Right>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Right _item;
            _item = new Right();
            final Long _tmpId;
            // isNull is checked first so that NULL ids and company ids stay null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            }
            _item.setCompanyId(_tmpCompanyId);
            final String _tmp;
            // A NULL action arrives as null and goes to the converter as is.
            _tmp = _cursor.getString(_cursorIndexOfAction);
            _item.setAction(__rightTypeConverters.stringToAction(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Single<List<Right>> getRightsAsSingle(final long companyId) {
    // The statement is built and bound when the method is called, but nothing is read until the
    // Single is subscribed.
    final String _sql = "SELECT * FROM `Right` WHERE companyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    // fromCallable runs the query again on each subscription, on whatever scheduler the subscriber
    // chooses, and passes a thrown exception on as an error. There is no invalidation observer, so
    // later writes are not followed.
    return Single.fromCallable(new Callable<List<Right>>() {
      @Override
      public List<Right> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
          final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action");
          final List<Right> _result = new ArrayList<Right>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Right _item;
            _item = new Right();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            }
            _item.setCompanyId(_tmpCompanyId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAction);
            _item.setAction(__rightTypeConverters.stringToAction(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must survive for later subscriptions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when the Callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<Right> getRights(final long companyId) {
    final String _sql = "SELECT * FROM `Right` WHERE companyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
      final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action");
      // Presized with the row count; an empty result gives an empty list, not null.
      final List<Right> _result = new ArrayList<Right>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Right _item;
        _item = new Right();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpCompanyId;
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompanyId = null;
        } else {
          _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        }
        _item.setCompanyId(_tmpCompanyId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAction);
        _item.setAction(__rightTypeConverters.stringToAction(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // A one-shot query: the statement is released right after the cursor closes, even when
      // mapping throws.
      _statement.release();
    }
  }
}
