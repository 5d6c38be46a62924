package de.teldetix.detouro.db;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.teldetix.detouro.db.dto.Kta;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * This class implements KtaDao on top of Room. Every write runs inside its own transaction, which
 * commits only when the step before endTransaction is reached.
 */
@SuppressWarnings("unchecked")
public final class KtaDao_Impl implements KtaDao {
  /**
   * This converter translates BigDecimal, Date and Kta.Vat values into the String and Long forms
   * that the statements bind.
   */
  private final Kta.TypeConverters __typeConverters = new Kta.TypeConverters();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Kta> __insertionAdapterOfKta;

  private final EntityDeletionOrUpdateAdapter<Kta> __deletionAdapterOfKta;

  private final EntityDeletionOrUpdateAdapter<Kta> __updateAdapterOfKta;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePriceOffer;

  private final SharedSQLiteStatement __preparedStmtOfAcceptContractInvitation;

  private final SharedSQLiteStatement __preparedStmtOfDeclineInvitation;

  private final SharedSQLiteStatement __preparedStmtOfWithdrawPriceOffer;

  private final SharedSQLiteStatement __preparedStmtOfIncrementCompletedSignatures;

  private final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

  private final SharedSQLiteStatement __preparedStmtOfBookmarkKta;

  private final SharedSQLiteStatement __preparedStmtOfUnbookmarkKta;

  @Override
  public long insert(final Kta kta) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfKta.insertAndReturnId(kta);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<Kta> ktaList) {
    // The whole list is inserted in one transaction, so an exception on any element rolls back
    // every row. The returned ids follow the order of the input list.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfKta.insertAndReturnIdsList(ktaList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Kta> ktaList) {
    __db.beginTransaction();
    try {
      // All deletions commit together or not at all; an empty list commits nothing.
      __deletionAdapterOfKta.handleMultiple(ktaList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Kta kta) {
    __db.beginTransaction();
    try {
      __updateAdapterOfKta.handle(kta);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Kta> ktaList) {
    __db.beginTransaction();
    try {
      __updateAdapterOfKta.handleMultiple(ktaList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePriceOffer(final long ktaId, final BigDecimal priceOfferAmount,
      final Date priceOfferSendDate, final Kta.Vat priceOfferVat) {
    // The shared statement is acquired before the transaction opens and released only in the
    // finally block, after endTransaction. It goes back to the shared holder for the next call
    // even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePriceOffer.acquire();
    __db.beginTransaction();
    try {
      // Parameter indices are 1-based and follow the placeholder order of the update: amount, send
      // date, VAT, then the id at index 4. Reordering these bindings without changing that order
      // would write values into the wrong columns.
      int _argIndex = 1;
      final String _tmp = __typeConverters.bigDecimalToString(priceOfferAmount);
      // A null converted value is bound as SQL NULL rather than passed to bindString, so a null
      // amount clears the stored amount.
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      final Long _tmp_1 = __typeConverters.dateToTimestamp(priceOfferSendDate);
      // A null Long cannot be unboxed into bindLong's primitive parameter, so a null date is bound
      // as SQL NULL instead.
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      _argIndex = 3;
      final String _tmp_2 = __typeConverters.vatToString(priceOfferVat);
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp_2);
      }
      _argIndex = 4;
      _stmt.bindLong(_argIndex, ktaId);
      // The affected-row count is discarded, so an id that matches no row changes nothing and is
      // not reported to the caller.
      _stmt.executeUpdateDelete();
      // Without this call, endTransaction rolls the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePriceOffer.release(_stmt);
    }
  }

  @Override
  public void acceptContractInvitation(final long ktaId, final Date contractInvitationAcceptDate) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfAcceptContractInvitation.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final Long _tmp = __typeConverters.dateToTimestamp(contractInvitationAcceptDate);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, ktaId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAcceptContractInvitation.release(_stmt);
    }
  }

  @Override
  public void declineInvitation(final long ktaId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeclineInvitation.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, ktaId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeclineInvitation.release(_stmt);
    }
  }

  @Override
  public void withdrawPriceOffer(final long ktaId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfWithdrawPriceOffer.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, ktaId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfWithdrawPriceOffer.release(_stmt);
    }
  }

  @Override
  public void incrementCompletedSignatures(final long ktaId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementCompletedSignatures.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, ktaId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementCompletedSignatures.release(_stmt);
    }
  }

  @Override
  public void markAsRead(final long ktaId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsRead.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, ktaId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAsRead.release(_stmt);
    }
  }

  @Override
  public void bookmarkKta(final long ktaId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfBookmarkKta.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, ktaId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfBookmarkKta.release(_stmt);
    }
  }

  @Override
  public void unbookmarkKta(final long ktaId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnbookmarkKta.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, ktaId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnbookmarkKta.release(_stmt);
    }
  }
}
