/*
 * Stores Company records in the Company table of a Room database and reads them back as a single
 * LiveData value, a plain list, a LiveData list or an RxJava Single. Writes go through three
 * adapters built once in the constructor: insert and update bind the same 27 columns in the same
 * order, delete binds only id, and each batch call wraps its adapter in its own transaction. Reads
 * bind their argument into a pooled RoomSQLiteQuery and copy each cursor row field by field into a
 * new Company. Gender, costBearerFilter and billingInterval are turned back from strings by the
 * same two converter fields used on write. The LiveData reads watch the Company table and re-run
 * their query after any change to it.
 */
package de.teldetix.detouro.db;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.teldetix.detouro.db.dto.Company;
import de.teldetix.detouro.db.dto.TypeConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Needed because the adapter fields are declared with raw types, so passing a List<Company> to
 * them compiles only with unchecked conversions.
 */
@SuppressWarnings("unchecked")
public final class CompanyDao_Impl implements CompanyDao {
  /**
   * Every transaction, query, adapter and invalidation observer in this class goes through this
   * one database, which the caller supplies to the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Raw-typed field holding the insert adapter built in the constructor; its insert(List) binds
   * and runs the INSERT statement once per element.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCompany;

  /**
   * Delete adapter; handleMultiple binds each element's id and runs the DELETE once per element.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCompany;

  /**
   * Update adapter; handleMultiple binds all fields of each element and runs the UPDATE once per
   * element.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCompany;

  /**
   * Converts gender and costBearerFilter in both directions. Writes and reads use the same
   * instance, so the string stored for a value is the one turned back into it on read.
   */
  private final Company.TypeConverters __companyTypeConverters = new Company.TypeConverters();

  /**
   * Converts billingInterval to and from its stored string, used in all three bind methods' write
   * paths and in every read.
   */
  private final TypeConverters __typeConverters = new TypeConverters();

  /**
   * All three adapters are anonymous subclasses tied to the same database. Each bind method must
   * fill placeholders in exactly the order its SQL lists them.
   */
  public CompanyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as an id that already exists, fail the
        // statement. Because insert(List) runs inside a transaction that is then never marked
        // successful, no row of that batch remains. The 27 placeholders map one to one onto bind
        // indices 1 through 27 below.
        return "INSERT OR ABORT INTO `Company`(`id`,`user`,`serverId`,`email`,`gender`,`givenName`,`familyName`,`companyName`,`ik`,`street`,`houseNumber`,`zip`,`city`,`tradeRegister`,`ustId`,`taxNumber`,`telephone`,`mobilephone`,`fax`,`bankAccountHolder`,`iban`,`bic`,`creditInstitution`,`targetZip`,`targetRadius`,`costBearerFilter`,`billingInterval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        // Boxed Long fields get a null check before binding because bindLong takes a primitive and
        // unboxing null would throw NullPointerException. A null id is written as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUser() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getServerId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        final String _tmp;
        // The converter's string, not the gender object, is what gets bound. If the converter
        // yields null, the column is written as NULL.
        _tmp = __companyTypeConverters.genderToString(value.getGender());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getGivenName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGivenName());
        }
        if (value.getFamilyName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFamilyName());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompanyName());
        }
        if (value.getIk() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIk());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStreet());
        }
        if (value.getHouseNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHouseNumber());
        }
        if (value.getZip() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getZip());
        }
        if (value.getCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCity());
        }
        if (value.getTradeRegister() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTradeRegister());
        }
        if (value.getUstId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUstId());
        }
        if (value.getTaxNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTaxNumber());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTelephone());
        }
        if (value.getMobilephone() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMobilephone());
        }
        if (value.getFax() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFax());
        }
        if (value.getBankAccountHolder() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBankAccountHolder());
        }
        if (value.getIban() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIban());
        }
        if (value.getBic() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBic());
        }
        if (value.getCreditInstitution() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCreditInstitution());
        }
        if (value.getTargetZip() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTargetZip());
        }
        // The boxed targetRadius is widened to long for bindLong. On read it comes back through
        // getInt into an Integer.
        if (value.getTargetRadius() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getTargetRadius());
        }
        final String _tmp_1;
        // The costBearerFilter value is stored as whatever string the Company converter produces;
        // a null result becomes NULL.
        _tmp_1 = __companyTypeConverters.costBearerFilterToString(value.getCostBearerFilter());
        if (_tmp_1 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_1);
        }
        final String _tmp_2;
        // billingInterval uses the shared converter class rather than the Company one, but follows
        // the same null-to-NULL rule.
        _tmp_2 = __typeConverters.billingIntervalToString(value.getBillingInterval());
        if (_tmp_2 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfCompany = new EntityDeletionOrUpdateAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the passed Company are ignored. A
        // Company with a null id binds NULL, and because `id = NULL` is never true in SQL, nothing
        // is deleted for it.
        return "DELETE FROM `Company` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        // The only parameter is the id; this has to stay in step with the single placeholder in
        // the DELETE above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCompany = new EntityDeletionOrUpdateAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is overwritten, and the row is located by the trailing `id =
        // ?`, giving 28 placeholders. A Company whose id matches no row changes nothing and raises
        // no error. A null id matches nothing.
        return "UPDATE OR ABORT `Company` SET `id` = ?,`user` = ?,`serverId` = ?,`email` = ?,`gender` = ?,`givenName` = ?,`familyName` = ?,`companyName` = ?,`ik` = ?,`street` = ?,`houseNumber` = ?,`zip` = ?,`city` = ?,`tradeRegister` = ?,`ustId` = ?,`taxNumber` = ?,`telephone` = ?,`mobilephone` = ?,`fax` = ?,`bankAccountHolder` = ?,`iban` = ?,`bic` = ?,`creditInstitution` = ?,`targetZip` = ?,`targetRadius` = ?,`costBearerFilter` = ?,`billingInterval` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        // Indices 1 to 27 repeat the insert binding exactly. Only index 28, the WHERE key, is
        // extra.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUser() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getServerId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        final String _tmp;
        _tmp = __companyTypeConverters.genderToString(value.getGender());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getGivenName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGivenName());
        }
        if (value.getFamilyName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFamilyName());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompanyName());
        }
        if (value.getIk() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIk());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStreet());
        }
        if (value.getHouseNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHouseNumber());
        }
        if (value.getZip() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getZip());
        }
        if (value.getCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCity());
        }
        if (value.getTradeRegister() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTradeRegister());
        }
        if (value.getUstId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUstId());
        }
        if (value.getTaxNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTaxNumber());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTelephone());
        }
        if (value.getMobilephone() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMobilephone());
        }
        if (value.getFax() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFax());
        }
        if (value.getBankAccountHolder() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBankAccountHolder());
        }
        if (value.getIban() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIban());
        }
        if (value.getBic() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBic());
        }
        if (value.getCreditInstitution() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCreditInstitution());
        }
        if (value.getTargetZip() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTargetZip());
        }
        if (value.getTargetRadius() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getTargetRadius());
        }
        final String _tmp_1;
        _tmp_1 = __companyTypeConverters.costBearerFilterToString(value.getCostBearerFilter());
        if (_tmp_1 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __typeConverters.billingIntervalToString(value.getBillingInterval());
        if (_tmp_2 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_2);
        }
        // Index 28 binds the same id as index 1. For example, a Company with id 5 runs SET id = 5
        // … WHERE id = 5, so the row keeps its key while its other columns are replaced.
        if (value.getId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getId());
        }
      }
    };
  }

  /**
   * If any insert in the list throws, setTransactionSuccessful is skipped and endTransaction in
   * the finally block rolls the whole batch back. An empty list commits an empty transaction.
   */
  @Override
  public void insert(final List<Company> companies) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompany.insert(companies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The affected-row count from handleMultiple is dropped, so callers cannot tell how many of the
   * given companies actually existed. A failure partway rolls back every delete in the list.
   */
  @Override
  public void delete(final List<Company> companies) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCompany.handleMultiple(companies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All updates in the list succeed or fail together. Elements whose id matches no row are
   * silently skipped by SQL and do not abort the batch.
   */
  @Override
  public void update(final List<Company> companies) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCompany.handleMultiple(companies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The query is not run here: the returned LiveData runs compute on the database's query
   * executor. The one acquired statement is reused for every recompute and is only released in
   * finalize, when the ComputableLiveData is collected.
   */
  @Override
  public LiveData<Company> get(final long companyId) {
    final String _sql = "SELECT * FROM Company WHERE Company.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    return new ComputableLiveData<Company>(__db.getQueryExecutor()) {
      // Created on the first compute. The invalidation tracker only holds it weakly, so this field
      // is what keeps it alive while the LiveData exists.
      private InvalidationTracker.Observer _observer;

      @Override
      protected Company compute() {
        if (_observer == null) {
          // The observer is registered for the whole Company table, not for companyId. A write to
          // any company therefore triggers a fresh query here.
          _observer = new InvalidationTracker.Observer("Company") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the ComputableLiveData stale so it schedules compute again on the query
              // executor and posts the newly read row.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The result is read as SELECT *, so each needed column is looked up by name.
        // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks one of them.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUser = _cursor.getColumnIndexOrThrow("user");
          final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfGivenName = _cursor.getColumnIndexOrThrow("givenName");
          final int _cursorIndexOfFamilyName = _cursor.getColumnIndexOrThrow("familyName");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfIk = _cursor.getColumnIndexOrThrow("ik");
          final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
          final int _cursorIndexOfHouseNumber = _cursor.getColumnIndexOrThrow("houseNumber");
          final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfTradeRegister = _cursor.getColumnIndexOrThrow("tradeRegister");
          final int _cursorIndexOfUstId = _cursor.getColumnIndexOrThrow("ustId");
          final int _cursorIndexOfTaxNumber = _cursor.getColumnIndexOrThrow("taxNumber");
          final int _cursorIndexOfTelephone = _cursor.getColumnIndexOrThrow("telephone");
          final int _cursorIndexOfMobilephone = _cursor.getColumnIndexOrThrow("mobilephone");
          final int _cursorIndexOfFax = _cursor.getColumnIndexOrThrow("fax");
          final int _cursorIndexOfBankAccountHolder = _cursor.getColumnIndexOrThrow("bankAccountHolder");
          final int _cursorIndexOfIban = _cursor.getColumnIndexOrThrow("iban");
          final int _cursorIndexOfBic = _cursor.getColumnIndexOrThrow("bic");
          final int _cursorIndexOfCreditInstitution = _cursor.getColumnIndexOrThrow("creditInstitution");
          final int _cursorIndexOfTargetZip = _cursor.getColumnIndexOrThrow("targetZip");
          final int _cursorIndexOfTargetRadius = _cursor.getColumnIndexOrThrow("targetRadius");
          final int _cursorIndexOfCostBearerFilter = _cursor.getColumnIndexOrThrow("costBearerFilter");
          final int _cursorIndexOfBillingInterval = _cursor.getColumnIndexOrThrow("billingInterval");
          final Company _result;
          // Only the first row is read. When no row has this id, the LiveData receives null, so
          // observers must handle a missing company.
          if(_cursor.moveToFirst()) {
            _result = new Company();
            final Long _tmpId;
            // Checking isNull keeps a NULL id as null instead of depending on what getLong returns
            // for NULL. serverId and targetRadius below use the same pattern.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpUser;
            // String columns need no null check: the value from getString goes straight to the
            // setter.
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            _result.setUser(_tmpUser);
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            _result.setServerId(_tmpServerId);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfGender);
            // The raw, possibly null string is handed to the converter, which decides what a
            // stored NULL or unknown string becomes.
            _result.setGender(__companyTypeConverters.stringToGender(_tmp));
            final String _tmpGivenName;
            _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName);
            _result.setGivenName(_tmpGivenName);
            final String _tmpFamilyName;
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            _result.setFamilyName(_tmpFamilyName);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            _result.setCompanyName(_tmpCompanyName);
            final String _tmpIk;
            _tmpIk = _cursor.getString(_cursorIndexOfIk);
            _result.setIk(_tmpIk);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            _result.setStreet(_tmpStreet);
            final String _tmpHouseNumber;
            _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
            _result.setHouseNumber(_tmpHouseNumber);
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            _result.setZip(_tmpZip);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _result.setCity(_tmpCity);
            final String _tmpTradeRegister;
            _tmpTradeRegister = _cursor.getString(_cursorIndexOfTradeRegister);
            _result.setTradeRegister(_tmpTradeRegister);
            final String _tmpUstId;
            _tmpUstId = _cursor.getString(_cursorIndexOfUstId);
            _result.setUstId(_tmpUstId);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _result.setTaxNumber(_tmpTaxNumber);
            final String _tmpTelephone;
            _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            _result.setTelephone(_tmpTelephone);
            final String _tmpMobilephone;
            _tmpMobilephone = _cursor.getString(_cursorIndexOfMobilephone);
            _result.setMobilephone(_tmpMobilephone);
            final String _tmpFax;
            _tmpFax = _cursor.getString(_cursorIndexOfFax);
            _result.setFax(_tmpFax);
            final String _tmpBankAccountHolder;
            _tmpBankAccountHolder = _cursor.getString(_cursorIndexOfBankAccountHolder);
            _result.setBankAccountHolder(_tmpBankAccountHolder);
            final String _tmpIban;
            _tmpIban = _cursor.getString(_cursorIndexOfIban);
            _result.setIban(_tmpIban);
            final String _tmpBic;
            _tmpBic = _cursor.getString(_cursorIndexOfBic);
            _result.setBic(_tmpBic);
            final String _tmpCreditInstitution;
            _tmpCreditInstitution = _cursor.getString(_cursorIndexOfCreditInstitution);
            _result.setCreditInstitution(_tmpCreditInstitution);
            final String _tmpTargetZip;
            _tmpTargetZip = _cursor.getString(_cursorIndexOfTargetZip);
            _result.setTargetZip(_tmpTargetZip);
            final Integer _tmpTargetRadius;
            if (_cursor.isNull(_cursorIndexOfTargetRadius)) {
              _tmpTargetRadius = null;
            } else {
              // Read with getInt although it was written with bindLong. This matches because the
              // value always starts as an Integer on the way in.
              _tmpTargetRadius = _cursor.getInt(_cursorIndexOfTargetRadius);
            }
            _result.setTargetRadius(_tmpTargetRadius);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCostBearerFilter);
            // The converter field that wrote costBearerFilter also reads it back, so both
            // directions stay in step.
            _result.setCostBearerFilter(__companyTypeConverters.stringToCostBearerFilter(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBillingInterval);
            _result.setBillingInterval(__typeConverters.stringToBillingInterval(_tmp_2));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every compute. The statement stays open because the next
          // invalidation reuses it.
          _cursor.close();
        }
      }

      // The pooled statement is released only here, since compute may need it again for as long as
      // this object lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Single.fromCallable defers the query until subscription and runs it on whatever scheduler the
   * subscriber chooses. Every subscription re-runs the same bound statement.
   */
  @Override
  public Single<Long> getServerCompanyId(final long companyId) {
    final String _sql = "SELECT Company.serverId FROM Company WHERE Company.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The statement selects only serverId, so column index 0 is the only one read.
        final Cursor _cursor = __db.query(_statement);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            // A NULL serverId and a missing row both end with _result null.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          // A Single cannot emit null, so both empty cases surface as an EmptyResultSetException
          // error. For example, companyId 7 with serverId NULL gives onError, not a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release is tied to the Callable's collection, so the statement stays usable for repeated
      // subscriptions to the same Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs synchronously on the calling thread and returns a snapshot that does not update after
   * later writes.
   */
  @Override
  public List<Company> getCompanies(final String user) {
    final String _sql = "SELECT * FROM Company WHERE Company.user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null user is bound as NULL, and since `user = NULL` is never true in SQL, the result is an
    // empty list rather than companies whose user column is NULL.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUser = _cursor.getColumnIndexOrThrow("user");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfGivenName = _cursor.getColumnIndexOrThrow("givenName");
      final int _cursorIndexOfFamilyName = _cursor.getColumnIndexOrThrow("familyName");
      final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
      final int _cursorIndexOfIk = _cursor.getColumnIndexOrThrow("ik");
      final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
      final int _cursorIndexOfHouseNumber = _cursor.getColumnIndexOrThrow("houseNumber");
      final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfTradeRegister = _cursor.getColumnIndexOrThrow("tradeRegister");
      final int _cursorIndexOfUstId = _cursor.getColumnIndexOrThrow("ustId");
      final int _cursorIndexOfTaxNumber = _cursor.getColumnIndexOrThrow("taxNumber");
      final int _cursorIndexOfTelephone = _cursor.getColumnIndexOrThrow("telephone");
      final int _cursorIndexOfMobilephone = _cursor.getColumnIndexOrThrow("mobilephone");
      final int _cursorIndexOfFax = _cursor.getColumnIndexOrThrow("fax");
      final int _cursorIndexOfBankAccountHolder = _cursor.getColumnIndexOrThrow("bankAccountHolder");
      final int _cursorIndexOfIban = _cursor.getColumnIndexOrThrow("iban");
      final int _cursorIndexOfBic = _cursor.getColumnIndexOrThrow("bic");
      final int _cursorIndexOfCreditInstitution = _cursor.getColumnIndexOrThrow("creditInstitution");
      final int _cursorIndexOfTargetZip = _cursor.getColumnIndexOrThrow("targetZip");
      final int _cursorIndexOfTargetRadius = _cursor.getColumnIndexOrThrow("targetRadius");
      final int _cursorIndexOfCostBearerFilter = _cursor.getColumnIndexOrThrow("costBearerFilter");
      final int _cursorIndexOfBillingInterval = _cursor.getColumnIndexOrThrow("billingInterval");
      // The list is presized to the row count so the loop appends without regrowing.
      final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once. With no
      // matching rows the loop is skipped and an empty list is returned, never null.
      while(_cursor.moveToNext()) {
        final Company _item;
        _item = new Company();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        _item.setUser(_tmpUser);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(__companyTypeConverters.stringToGender(_tmp));
        final String _tmpGivenName;
        _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName);
        _item.setGivenName(_tmpGivenName);
        final String _tmpFamilyName;
        _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
        _item.setFamilyName(_tmpFamilyName);
        final String _tmpCompanyName;
        _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        _item.setCompanyName(_tmpCompanyName);
        final String _tmpIk;
        _tmpIk = _cursor.getString(_cursorIndexOfIk);
        _item.setIk(_tmpIk);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        _item.setStreet(_tmpStreet);
        final String _tmpHouseNumber;
        _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
        _item.setHouseNumber(_tmpHouseNumber);
        final String _tmpZip;
        _tmpZip = _cursor.getString(_cursorIndexOfZip);
        _item.setZip(_tmpZip);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpTradeRegister;
        _tmpTradeRegister = _cursor.getString(_cursorIndexOfTradeRegister);
        _item.setTradeRegister(_tmpTradeRegister);
        final String _tmpUstId;
        _tmpUstId = _cursor.getString(_cursorIndexOfUstId);
        _item.setUstId(_tmpUstId);
        final String _tmpTaxNumber;
        _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
        _item.setTaxNumber(_tmpTaxNumber);
        final String _tmpTelephone;
        _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        _item.setTelephone(_tmpTelephone);
        final String _tmpMobilephone;
        _tmpMobilephone = _cursor.getString(_cursorIndexOfMobilephone);
        _item.setMobilephone(_tmpMobilephone);
        final String _tmpFax;
        _tmpFax = _cursor.getString(_cursorIndexOfFax);
        _item.setFax(_tmpFax);
        final String _tmpBankAccountHolder;
        _tmpBankAccountHolder = _cursor.getString(_cursorIndexOfBankAccountHolder);
        _item.setBankAccountHolder(_tmpBankAccountHolder);
        final String _tmpIban;
        _tmpIban = _cursor.getString(_cursorIndexOfIban);
        _item.setIban(_tmpIban);
        final String _tmpBic;
        _tmpBic = _cursor.getString(_cursorIndexOfBic);
        _item.setBic(_tmpBic);
        final String _tmpCreditInstitution;
        _tmpCreditInstitution = _cursor.getString(_cursorIndexOfCreditInstitution);
        _item.setCreditInstitution(_tmpCreditInstitution);
        final String _tmpTargetZip;
        _tmpTargetZip = _cursor.getString(_cursorIndexOfTargetZip);
        _item.setTargetZip(_tmpTargetZip);
        final Integer _tmpTargetRadius;
        if (_cursor.isNull(_cursorIndexOfTargetRadius)) {
          _tmpTargetRadius = null;
        } else {
          _tmpTargetRadius = _cursor.getInt(_cursorIndexOfTargetRadius);
        }
        _item.setTargetRadius(_tmpTargetRadius);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCostBearerFilter);
        _item.setCostBearerFilter(__companyTypeConverters.stringToCostBearerFilter(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfBillingInterval);
        _item.setBillingInterval(__typeConverters.stringToBillingInterval(_tmp_2));
        // Each row becomes a separate Company; the objects are not shared with any other call or
        // cached.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are released at once, unlike in the LiveData and Single methods, because this
      // statement is never run again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list counterpart of get: the query runs on the query executor, and every change to the
   * Company table re-reads the whole list for this user.
   */
  @Override
  public LiveData<List<Company>> getCompaniesAsLiveData(final String user) {
    final String _sql = "SELECT * FROM Company WHERE Company.user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The same null rule as getCompanies: a null user makes the LiveData post an empty list.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    return new ComputableLiveData<List<Company>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Company> compute() {
        if (_observer == null) {
          // Watching the whole table means any insert, update or delete of any company, not only
          // this user's, re-runs the query.
          _observer = new InvalidationTracker.Observer("Company") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUser = _cursor.getColumnIndexOrThrow("user");
          final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfGivenName = _cursor.getColumnIndexOrThrow("givenName");
          final int _cursorIndexOfFamilyName = _cursor.getColumnIndexOrThrow("familyName");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfIk = _cursor.getColumnIndexOrThrow("ik");
          final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
          final int _cursorIndexOfHouseNumber = _cursor.getColumnIndexOrThrow("houseNumber");
          final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfTradeRegister = _cursor.getColumnIndexOrThrow("tradeRegister");
          final int _cursorIndexOfUstId = _cursor.getColumnIndexOrThrow("ustId");
          final int _cursorIndexOfTaxNumber = _cursor.getColumnIndexOrThrow("taxNumber");
          final int _cursorIndexOfTelephone = _cursor.getColumnIndexOrThrow("telephone");
          final int _cursorIndexOfMobilephone = _cursor.getColumnIndexOrThrow("mobilephone");
          final int _cursorIndexOfFax = _cursor.getColumnIndexOrThrow("fax");
          final int _cursorIndexOfBankAccountHolder = _cursor.getColumnIndexOrThrow("bankAccountHolder");
          final int _cursorIndexOfIban = _cursor.getColumnIndexOrThrow("iban");
          final int _cursorIndexOfBic = _cursor.getColumnIndexOrThrow("bic");
          final int _cursorIndexOfCreditInstitution = _cursor.getColumnIndexOrThrow("creditInstitution");
          final int _cursorIndexOfTargetZip = _cursor.getColumnIndexOrThrow("targetZip");
          final int _cursorIndexOfTargetRadius = _cursor.getColumnIndexOrThrow("targetRadius");
          final int _cursorIndexOfCostBearerFilter = _cursor.getColumnIndexOrThrow("costBearerFilter");
          final int _cursorIndexOfBillingInterval = _cursor.getColumnIndexOrThrow("billingInterval");
          // Each recompute builds a new list, so observers never see a list being filled in place.
          final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Company _item;
            _item = new Company();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpUser;
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            _item.setUser(_tmpUser);
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            _item.setServerId(_tmpServerId);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfGender);
            _item.setGender(__companyTypeConverters.stringToGender(_tmp));
            final String _tmpGivenName;
            _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName);
            _item.setGivenName(_tmpGivenName);
            final String _tmpFamilyName;
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            _item.setFamilyName(_tmpFamilyName);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            _item.setCompanyName(_tmpCompanyName);
            final String _tmpIk;
            _tmpIk = _cursor.getString(_cursorIndexOfIk);
            _item.setIk(_tmpIk);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            _item.setStreet(_tmpStreet);
            final String _tmpHouseNumber;
            _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
            _item.setHouseNumber(_tmpHouseNumber);
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            _item.setZip(_tmpZip);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpTradeRegister;
            _tmpTradeRegister = _cursor.getString(_cursorIndexOfTradeRegister);
            _item.setTradeRegister(_tmpTradeRegister);
            final String _tmpUstId;
            _tmpUstId = _cursor.getString(_cursorIndexOfUstId);
            _item.setUstId(_tmpUstId);
            final String _tmpTaxNumber;
            _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            _item.setTaxNumber(_tmpTaxNumber);
            final String _tmpTelephone;
            _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            _item.setTelephone(_tmpTelephone);
            final String _tmpMobilephone;
            _tmpMobilephone = _cursor.getString(_cursorIndexOfMobilephone);
            _item.setMobilephone(_tmpMobilephone);
            final String _tmpFax;
            _tmpFax = _cursor.getString(_cursorIndexOfFax);
            _item.setFax(_tmpFax);
            final String _tmpBankAccountHolder;
            _tmpBankAccountHolder = _cursor.getString(_cursorIndexOfBankAccountHolder);
            _item.setBankAccountHolder(_tmpBankAccountHolder);
            final String _tmpIban;
            _tmpIban = _cursor.getString(_cursorIndexOfIban);
            _item.setIban(_tmpIban);
            final String _tmpBic;
            _tmpBic = _cursor.getString(_cursorIndexOfBic);
            _item.setBic(_tmpBic);
            final String _tmpCreditInstitution;
            _tmpCreditInstitution = _cursor.getString(_cursorIndexOfCreditInstitution);
            _item.setCreditInstitution(_tmpCreditInstitution);
            final String _tmpTargetZip;
            _tmpTargetZip = _cursor.getString(_cursorIndexOfTargetZip);
            _item.setTargetZip(_tmpTargetZip);
            final Integer _tmpTargetRadius;
            if (_cursor.isNull(_cursorIndexOfTargetRadius)) {
              _tmpTargetRadius = null;
            } else {
              _tmpTargetRadius = _cursor.getInt(_cursorIndexOfTargetRadius);
            }
            _item.setTargetRadius(_tmpTargetRadius);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCostBearerFilter);
            _item.setCostBearerFilter(__companyTypeConverters.stringToCostBearerFilter(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBillingInterval);
            _item.setBillingInterval(__typeConverters.stringToBillingInterval(_tmp_2));
            _result.add(_item);
          }
          // An empty match posts an empty list, not null, unlike get.
          return _result;
        } finally {
          // The cursor is closed after every compute. The statement stays bound to the same user
          // for the next recompute.
          _cursor.close();
        }
      }

      // The statement is released only when this ComputableLiveData is collected, matching the
      // reuse across invalidations.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
