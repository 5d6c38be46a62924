/*
 * Builds and opens the SQLite store behind DeTouroDatabase using Room, and hands out one lazily
 * created DAO per entity table. createOpenHelper wires a RoomOpenHelper delegate that creates the
 * six tables and their indexes on a fresh database, drops them for destructive rebuilds, turns on
 * foreign-key enforcement on every open, and, after a migration, checks the live schema against
 * the expected column, key and index layout. clearAllTables empties every table in a single
 * transaction while relaxing foreign-key checks. The DAO getters share the instance as their lock,
 * so each DAO is built at most once and reused.
 */
package de.teldetix.detouro.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeTouroDatabase_Impl extends DeTouroDatabase {
  // Each DAO field is cached once by its getter below. volatile lets the unlocked null check see a
  // fully built instance that another thread published inside the synchronized block.
  private volatile CompanyDao _companyDao;

  private volatile RightsDao _rightsDao;

  private volatile KtaDao _ktaDao;

  private volatile ScheduledRidesDao _scheduledRidesDao;

  private volatile AdditionalPaymentStatusChangeDao _additionalPaymentStatusChangeDao;

  private volatile SignatureDao _signatureDao;

  // Returns the helper Room uses to open the file. The RoomOpenHelper callback decides, using
  // schema version 2 and the stored identity hash, whether to create, migrate or simply open the
  // database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash string must equal the one that createAllTables writes into room_master_table.
    // The second is a further hash that RoomOpenHelper also accepts when it checks an existing
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs on a database that has no tables yet. The statements run in order, so every parent
      // table exists before a child table declares a foreign key to it.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In SQLite, INTEGER PRIMARY KEY AUTOINCREMENT makes id an alias of the rowid, and deleted
        // ids are never reused. Every other column allows NULL, which matches the nullable columns
        // that validateMigration expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Company` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user` TEXT, `serverId` INTEGER, `email` TEXT, `gender` TEXT, `givenName` TEXT, `familyName` TEXT, `companyName` TEXT, `ik` TEXT, `street` TEXT, `houseNumber` TEXT, `zip` TEXT, `city` TEXT, `tradeRegister` TEXT, `ustId` TEXT, `taxNumber` TEXT, `telephone` TEXT, `mobilephone` TEXT, `fax` TEXT, `bankAccountHolder` TEXT, `iban` TEXT, `bic` TEXT, `creditInstitution` TEXT, `targetZip` TEXT, `targetRadius` INTEGER, `costBearerFilter` TEXT, `billingInterval` TEXT)");
        // Right rows point at Company.id. ON DELETE CASCADE removes a company's Right rows when
        // the company row is deleted, but only while foreign keys are enforced, which onOpen
        // switches on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Right` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `companyId` INTEGER, `action` TEXT, FOREIGN KEY(`companyId`) REFERENCES `Company`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A plain, non-unique index on the child key, so that cascade lookups and queries by
        // companyId need not scan the table. validateMigration expects exactly this index name and
        // column.
        _db.execSQL("CREATE  INDEX `index_Right_companyId` ON `Right` (`companyId`)");
        // Kta has no foreign keys and no indexes. AdditionalPaymentStatusChange and Signature hang
        // off its id, so it must be created before them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Kta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER, `type` TEXT, `ktaNumber` TEXT, `status` TEXT, `insurantFamilyName` TEXT, `insurantGivenName` TEXT, `insurantPhone` TEXT, `costBearer` TEXT, `publishDate` INTEGER, `expirationDate` INTEGER, `assignDate` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `originName` TEXT, `originStreet` TEXT, `originZip` TEXT, `originCity` TEXT, `originLatitude` REAL, `originLongitude` REAL, `destinationName` TEXT, `destinationStreet` TEXT, `destinationZip` TEXT, `destinationCity` TEXT, `destinationLatitude` REAL, `destinationLongitude` REAL, `estimatedDistance` INTEGER, `numberOfRides` INTEGER, `rideType` TEXT, `isDirectInvitation` INTEGER, `isContractInvitation` INTEGER, `transportVehicle` TEXT, `transportInterval` INTEGER, `transportIntervalUnit` TEXT, `transportFixDays` TEXT, `transportComment` TEXT, `medicalEquipment` TEXT, `medicalEquipmentOther` TEXT, `waitingPeriod` TEXT, `waitingPeriodHours` INTEGER, `waitingPeriodMinutes` INTEGER, `waitingPeriodComment` TEXT, `viewed` INTEGER, `marked` INTEGER, `invitationPrice` TEXT, `invitationDate` INTEGER, `invitationVat` TEXT, `invitationDeclined` INTEGER, `priceOffer` TEXT, `priceOfferDate` INTEGER, `priceOfferVat` TEXT, `priceOfferWithdrawn` INTEGER, `gkz` TEXT, `minimumBillingInterval` TEXT, `completedSignaturesNumber` INTEGER, `additionalPaymentStatus` TEXT, `additionalPaymentPrice` TEXT)");
        // ScheduledRide refers to its Kta by ktaServerId and ktaNumber copied as plain columns,
        // not by a foreign key. Deleting a Kta therefore leaves its ScheduledRide rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduledRide` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER, `ktaServerId` INTEGER, `ktaNumber` TEXT, `insurantFamilyName` TEXT, `insurantGivenName` TEXT, `insurantPhone` TEXT, `costBearer` TEXT, `originName` TEXT, `originStreet` TEXT, `originZip` TEXT, `originCity` TEXT, `destinationName` TEXT, `destinationStreet` TEXT, `destinationZip` TEXT, `destinationCity` TEXT, `distance` REAL, `direction` TEXT, `rideDate` INTEGER, `numberPlate` TEXT, `transportVehicle` TEXT, `transportInterval` INTEGER, `transportIntervalUnit` TEXT, `transportFixDays` TEXT, `transportComment` TEXT, `medicalEquipment` TEXT, `waitingPeriod` TEXT, `waitingPeriodHours` INTEGER, `waitingPeriodMinutes` INTEGER, `waitingPeriodComment` TEXT, `signDate` INTEGER, `signatureImagePath` TEXT, `synced` INTEGER)");
        // Status-change rows cascade away with their parent Kta row, the same way Right rows
        // follow Company.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdditionalPaymentStatusChange` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ktaId` INTEGER, `date` INTEGER, `oldStatus` TEXT, `newStatus` TEXT, FOREIGN KEY(`ktaId`) REFERENCES `Kta`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_AdditionalPaymentStatusChange_ktaId` ON `AdditionalPaymentStatusChange` (`ktaId`)");
        // Signature rows also cascade on Kta deletion and get their own ktaId index on the next
        // line.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Signature` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ktaId` INTEGER, `type` TEXT, `direction` TEXT, `rideDate` INTEGER, `signDate` INTEGER, `billed` INTEGER, `synced` INTEGER, `imagePath` TEXT, FOREIGN KEY(`ktaId`) REFERENCES `Kta`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_Signature_ktaId` ON `Signature` (`ktaId`)");
        // Room's bookkeeping table, which holds the schema identity hash. It is not listed in
        // dropAllTables or clearAllTables, so the hash survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with the fixed id, so re-running this creation
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f97828daac8f8c6cb4aadfd6d08f1352\")");
      }

      // Used when the schema is rebuilt from scratch. Each index goes away together with its table
      // in SQLite. room_master_table is left in place, and createAllTables later replaces its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping Company while foreign keys are on performs an implicit delete that cascades
        // into Right. Right is then dropped on the next line anyway.
        _db.execSQL("DROP TABLE IF EXISTS `Company`");
        _db.execSQL("DROP TABLE IF EXISTS `Right`");
        _db.execSQL("DROP TABLE IF EXISTS `Kta`");
        _db.execSQL("DROP TABLE IF EXISTS `ScheduledRide`");
        _db.execSQL("DROP TABLE IF EXISTS `AdditionalPaymentStatusChange`");
        _db.execSQL("DROP TABLE IF EXISTS `Signature`");
      }

      // Invoked after the tables exist on a brand-new database. It only forwards to the callbacks
      // registered with the builder, in their list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added to the builder, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including the first one after creation or migration. The order
      // matters: the database is stored before the invalidation tracker, which uses it, is set up.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Publishes the open connection to the base class so that transactions and queries made
        // through it target this handle.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's change tracking on this connection. The tracker is built from the table
        // list in createInvalidationTracker, so observed queries are refreshed after writes.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, after foreign keys and tracking are active, so their writes are
        // enforced and observed.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after a migration path has been applied. For each of the six tables it builds the
      // expected TableInfo, reads the actual one from the database with TableInfo.read, and throws
      // IllegalStateException at the first mismatch, printing both forms. A column added to a
      // CREATE statement but not here, or the reverse, makes every migrated database fail this
      // check.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The argument is only a sizing hint for the map, which receives 27 entries. Correctness
        // does not depend on it.
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(27);
        // The Column arguments are name, SQL type affinity, notNull and primary-key position. Here
        // false means NULL is allowed, and 1 marks id as the first and only primary-key column.
        // Every other column carries 0.
        _columnsCompany.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsCompany.put("user", new TableInfo.Column("user", "TEXT", false, 0));
        _columnsCompany.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0));
        _columnsCompany.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsCompany.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsCompany.put("givenName", new TableInfo.Column("givenName", "TEXT", false, 0));
        _columnsCompany.put("familyName", new TableInfo.Column("familyName", "TEXT", false, 0));
        _columnsCompany.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0));
        _columnsCompany.put("ik", new TableInfo.Column("ik", "TEXT", false, 0));
        _columnsCompany.put("street", new TableInfo.Column("street", "TEXT", false, 0));
        _columnsCompany.put("houseNumber", new TableInfo.Column("houseNumber", "TEXT", false, 0));
        _columnsCompany.put("zip", new TableInfo.Column("zip", "TEXT", false, 0));
        _columnsCompany.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsCompany.put("tradeRegister", new TableInfo.Column("tradeRegister", "TEXT", false, 0));
        _columnsCompany.put("ustId", new TableInfo.Column("ustId", "TEXT", false, 0));
        _columnsCompany.put("taxNumber", new TableInfo.Column("taxNumber", "TEXT", false, 0));
        _columnsCompany.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0));
        _columnsCompany.put("mobilephone", new TableInfo.Column("mobilephone", "TEXT", false, 0));
        _columnsCompany.put("fax", new TableInfo.Column("fax", "TEXT", false, 0));
        _columnsCompany.put("bankAccountHolder", new TableInfo.Column("bankAccountHolder", "TEXT", false, 0));
        _columnsCompany.put("iban", new TableInfo.Column("iban", "TEXT", false, 0));
        _columnsCompany.put("bic", new TableInfo.Column("bic", "TEXT", false, 0));
        _columnsCompany.put("creditInstitution", new TableInfo.Column("creditInstitution", "TEXT", false, 0));
        _columnsCompany.put("targetZip", new TableInfo.Column("targetZip", "TEXT", false, 0));
        _columnsCompany.put("targetRadius", new TableInfo.Column("targetRadius", "INTEGER", false, 0));
        _columnsCompany.put("costBearerFilter", new TableInfo.Column("costBearerFilter", "TEXT", false, 0));
        _columnsCompany.put("billingInterval", new TableInfo.Column("billingInterval", "TEXT", false, 0));
        // Company has no foreign keys and no indexes. Empty sets are still required, because
        // TableInfo equality compares these sets too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("Company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        // Reads the table's actual columns, foreign keys and indexes from the migrated database,
        // as SQLite reports them.
        final TableInfo _existingCompany = TableInfo.read(_db, "Company");
        // A single difference in any column name, type, nullability, key position, foreign key or
        // index fails the whole check.
        if (! _infoCompany.equals(_existingCompany)) {
          throw new IllegalStateException("Migration didn't properly handle Company(de.teldetix.detouro.db.dto.Company).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        // Right has three columns: id, companyId and action.
        final HashMap<String, TableInfo.Column> _columnsRight = new HashMap<String, TableInfo.Column>(3);
        _columnsRight.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsRight.put("companyId", new TableInfo.Column("companyId", "INTEGER", false, 0));
        _columnsRight.put("action", new TableInfo.Column("action", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRight = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns. They must match the clause in the CREATE statement for
        // Right.
        _foreignKeysRight.add(new TableInfo.ForeignKey("Company", "CASCADE", "NO ACTION", Arrays.asList("companyId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRight = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique. Several Right rows may share one companyId.
        _indicesRight.add(new TableInfo.Index("index_Right_companyId", false, Arrays.asList("companyId")));
        final TableInfo _infoRight = new TableInfo("Right", _columnsRight, _foreignKeysRight, _indicesRight);
        final TableInfo _existingRight = TableInfo.read(_db, "Right");
        if (! _infoRight.equals(_existingRight)) {
          throw new IllegalStateException("Migration didn't properly handle Right(de.teldetix.detouro.db.dto.Right).\n"
                  + " Expected:\n" + _infoRight + "\n"
                  + " Found:\n" + _existingRight);
        }
        // Kta is checked with 57 columns and, like Company, with empty foreign-key and index sets.
        final HashMap<String, TableInfo.Column> _columnsKta = new HashMap<String, TableInfo.Column>(57);
        _columnsKta.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsKta.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0));
        _columnsKta.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsKta.put("ktaNumber", new TableInfo.Column("ktaNumber", "TEXT", false, 0));
        _columnsKta.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsKta.put("insurantFamilyName", new TableInfo.Column("insurantFamilyName", "TEXT", false, 0));
        _columnsKta.put("insurantGivenName", new TableInfo.Column("insurantGivenName", "TEXT", false, 0));
        _columnsKta.put("insurantPhone", new TableInfo.Column("insurantPhone", "TEXT", false, 0));
        _columnsKta.put("costBearer", new TableInfo.Column("costBearer", "TEXT", false, 0));
        _columnsKta.put("publishDate", new TableInfo.Column("publishDate", "INTEGER", false, 0));
        _columnsKta.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", false, 0));
        _columnsKta.put("assignDate", new TableInfo.Column("assignDate", "INTEGER", false, 0));
        _columnsKta.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0));
        _columnsKta.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0));
        _columnsKta.put("originName", new TableInfo.Column("originName", "TEXT", false, 0));
        _columnsKta.put("originStreet", new TableInfo.Column("originStreet", "TEXT", false, 0));
        _columnsKta.put("originZip", new TableInfo.Column("originZip", "TEXT", false, 0));
        _columnsKta.put("originCity", new TableInfo.Column("originCity", "TEXT", false, 0));
        _columnsKta.put("originLatitude", new TableInfo.Column("originLatitude", "REAL", false, 0));
        _columnsKta.put("originLongitude", new TableInfo.Column("originLongitude", "REAL", false, 0));
        _columnsKta.put("destinationName", new TableInfo.Column("destinationName", "TEXT", false, 0));
        _columnsKta.put("destinationStreet", new TableInfo.Column("destinationStreet", "TEXT", false, 0));
        _columnsKta.put("destinationZip", new TableInfo.Column("destinationZip", "TEXT", false, 0));
        _columnsKta.put("destinationCity", new TableInfo.Column("destinationCity", "TEXT", false, 0));
        _columnsKta.put("destinationLatitude", new TableInfo.Column("destinationLatitude", "REAL", false, 0));
        _columnsKta.put("destinationLongitude", new TableInfo.Column("destinationLongitude", "REAL", false, 0));
        _columnsKta.put("estimatedDistance", new TableInfo.Column("estimatedDistance", "INTEGER", false, 0));
        _columnsKta.put("numberOfRides", new TableInfo.Column("numberOfRides", "INTEGER", false, 0));
        _columnsKta.put("rideType", new TableInfo.Column("rideType", "TEXT", false, 0));
        _columnsKta.put("isDirectInvitation", new TableInfo.Column("isDirectInvitation", "INTEGER", false, 0));
        _columnsKta.put("isContractInvitation", new TableInfo.Column("isContractInvitation", "INTEGER", false, 0));
        _columnsKta.put("transportVehicle", new TableInfo.Column("transportVehicle", "TEXT", false, 0));
        _columnsKta.put("transportInterval", new TableInfo.Column("transportInterval", "INTEGER", false, 0));
        _columnsKta.put("transportIntervalUnit", new TableInfo.Column("transportIntervalUnit", "TEXT", false, 0));
        _columnsKta.put("transportFixDays", new TableInfo.Column("transportFixDays", "TEXT", false, 0));
        _columnsKta.put("transportComment", new TableInfo.Column("transportComment", "TEXT", false, 0));
        _columnsKta.put("medicalEquipment", new TableInfo.Column("medicalEquipment", "TEXT", false, 0));
        _columnsKta.put("medicalEquipmentOther", new TableInfo.Column("medicalEquipmentOther", "TEXT", false, 0));
        _columnsKta.put("waitingPeriod", new TableInfo.Column("waitingPeriod", "TEXT", false, 0));
        _columnsKta.put("waitingPeriodHours", new TableInfo.Column("waitingPeriodHours", "INTEGER", false, 0));
        _columnsKta.put("waitingPeriodMinutes", new TableInfo.Column("waitingPeriodMinutes", "INTEGER", false, 0));
        _columnsKta.put("waitingPeriodComment", new TableInfo.Column("waitingPeriodComment", "TEXT", false, 0));
        _columnsKta.put("viewed", new TableInfo.Column("viewed", "INTEGER", false, 0));
        _columnsKta.put("marked", new TableInfo.Column("marked", "INTEGER", false, 0));
        _columnsKta.put("invitationPrice", new TableInfo.Column("invitationPrice", "TEXT", false, 0));
        _columnsKta.put("invitationDate", new TableInfo.Column("invitationDate", "INTEGER", false, 0));
        _columnsKta.put("invitationVat", new TableInfo.Column("invitationVat", "TEXT", false, 0));
        _columnsKta.put("invitationDeclined", new TableInfo.Column("invitationDeclined", "INTEGER", false, 0));
        _columnsKta.put("priceOffer", new TableInfo.Column("priceOffer", "TEXT", false, 0));
        _columnsKta.put("priceOfferDate", new TableInfo.Column("priceOfferDate", "INTEGER", false, 0));
        _columnsKta.put("priceOfferVat", new TableInfo.Column("priceOfferVat", "TEXT", false, 0));
        _columnsKta.put("priceOfferWithdrawn", new TableInfo.Column("priceOfferWithdrawn", "INTEGER", false, 0));
        _columnsKta.put("gkz", new TableInfo.Column("gkz", "TEXT", false, 0));
        _columnsKta.put("minimumBillingInterval", new TableInfo.Column("minimumBillingInterval", "TEXT", false, 0));
        _columnsKta.put("completedSignaturesNumber", new TableInfo.Column("completedSignaturesNumber", "INTEGER", false, 0));
        _columnsKta.put("additionalPaymentStatus", new TableInfo.Column("additionalPaymentStatus", "TEXT", false, 0));
        _columnsKta.put("additionalPaymentPrice", new TableInfo.Column("additionalPaymentPrice", "TEXT", false, 0));
        // Kta declares no foreign keys or indexes, so a migration that adds one here would also
        // need to add it to the CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysKta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKta = new TableInfo("Kta", _columnsKta, _foreignKeysKta, _indicesKta);
        final TableInfo _existingKta = TableInfo.read(_db, "Kta");
        if (! _infoKta.equals(_existingKta)) {
          throw new IllegalStateException("Migration didn't properly handle Kta(de.teldetix.detouro.db.dto.Kta).\n"
                  + " Expected:\n" + _infoKta + "\n"
                  + " Found:\n" + _existingKta);
        }
        // ScheduledRide is checked with 33 columns. distance is REAL here, while Kta stores
        // estimatedDistance as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsScheduledRide = new HashMap<String, TableInfo.Column>(33);
        _columnsScheduledRide.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsScheduledRide.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0));
        _columnsScheduledRide.put("ktaServerId", new TableInfo.Column("ktaServerId", "INTEGER", false, 0));
        _columnsScheduledRide.put("ktaNumber", new TableInfo.Column("ktaNumber", "TEXT", false, 0));
        _columnsScheduledRide.put("insurantFamilyName", new TableInfo.Column("insurantFamilyName", "TEXT", false, 0));
        _columnsScheduledRide.put("insurantGivenName", new TableInfo.Column("insurantGivenName", "TEXT", false, 0));
        _columnsScheduledRide.put("insurantPhone", new TableInfo.Column("insurantPhone", "TEXT", false, 0));
        _columnsScheduledRide.put("costBearer", new TableInfo.Column("costBearer", "TEXT", false, 0));
        _columnsScheduledRide.put("originName", new TableInfo.Column("originName", "TEXT", false, 0));
        _columnsScheduledRide.put("originStreet", new TableInfo.Column("originStreet", "TEXT", false, 0));
        _columnsScheduledRide.put("originZip", new TableInfo.Column("originZip", "TEXT", false, 0));
        _columnsScheduledRide.put("originCity", new TableInfo.Column("originCity", "TEXT", false, 0));
        _columnsScheduledRide.put("destinationName", new TableInfo.Column("destinationName", "TEXT", false, 0));
        _columnsScheduledRide.put("destinationStreet", new TableInfo.Column("destinationStreet", "TEXT", false, 0));
        _columnsScheduledRide.put("destinationZip", new TableInfo.Column("destinationZip", "TEXT", false, 0));
        _columnsScheduledRide.put("destinationCity", new TableInfo.Column("destinationCity", "TEXT", false, 0));
        _columnsScheduledRide.put("distance", new TableInfo.Column("distance", "REAL", false, 0));
        _columnsScheduledRide.put("direction", new TableInfo.Column("direction", "TEXT", false, 0));
        _columnsScheduledRide.put("rideDate", new TableInfo.Column("rideDate", "INTEGER", false, 0));
        _columnsScheduledRide.put("numberPlate", new TableInfo.Column("numberPlate", "TEXT", false, 0));
        _columnsScheduledRide.put("transportVehicle", new TableInfo.Column("transportVehicle", "TEXT", false, 0));
        _columnsScheduledRide.put("transportInterval", new TableInfo.Column("transportInterval", "INTEGER", false, 0));
        _columnsScheduledRide.put("transportIntervalUnit", new TableInfo.Column("transportIntervalUnit", "TEXT", false, 0));
        _columnsScheduledRide.put("transportFixDays", new TableInfo.Column("transportFixDays", "TEXT", false, 0));
        _columnsScheduledRide.put("transportComment", new TableInfo.Column("transportComment", "TEXT", false, 0));
        _columnsScheduledRide.put("medicalEquipment", new TableInfo.Column("medicalEquipment", "TEXT", false, 0));
        _columnsScheduledRide.put("waitingPeriod", new TableInfo.Column("waitingPeriod", "TEXT", false, 0));
        _columnsScheduledRide.put("waitingPeriodHours", new TableInfo.Column("waitingPeriodHours", "INTEGER", false, 0));
        _columnsScheduledRide.put("waitingPeriodMinutes", new TableInfo.Column("waitingPeriodMinutes", "INTEGER", false, 0));
        _columnsScheduledRide.put("waitingPeriodComment", new TableInfo.Column("waitingPeriodComment", "TEXT", false, 0));
        _columnsScheduledRide.put("signDate", new TableInfo.Column("signDate", "INTEGER", false, 0));
        _columnsScheduledRide.put("signatureImagePath", new TableInfo.Column("signatureImagePath", "TEXT", false, 0));
        _columnsScheduledRide.put("synced", new TableInfo.Column("synced", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduledRide = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduledRide = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduledRide = new TableInfo("ScheduledRide", _columnsScheduledRide, _foreignKeysScheduledRide, _indicesScheduledRide);
        final TableInfo _existingScheduledRide = TableInfo.read(_db, "ScheduledRide");
        if (! _infoScheduledRide.equals(_existingScheduledRide)) {
          throw new IllegalStateException("Migration didn't properly handle ScheduledRide(de.teldetix.detouro.db.dto.ScheduledRide).\n"
                  + " Expected:\n" + _infoScheduledRide + "\n"
                  + " Found:\n" + _existingScheduledRide);
        }
        // The expected layout of the five columns in AdditionalPaymentStatusChange, mirroring its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAdditionalPaymentStatusChange = new HashMap<String, TableInfo.Column>(5);
        _columnsAdditionalPaymentStatusChange.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsAdditionalPaymentStatusChange.put("ktaId", new TableInfo.Column("ktaId", "INTEGER", false, 0));
        _columnsAdditionalPaymentStatusChange.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsAdditionalPaymentStatusChange.put("oldStatus", new TableInfo.Column("oldStatus", "TEXT", false, 0));
        _columnsAdditionalPaymentStatusChange.put("newStatus", new TableInfo.Column("newStatus", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdditionalPaymentStatusChange = new HashSet<TableInfo.ForeignKey>(1);
        // The cascade on Kta deletion must appear both in the schema and in this expected key, or
        // migrated databases fail validation.
        _foreignKeysAdditionalPaymentStatusChange.add(new TableInfo.ForeignKey("Kta", "CASCADE", "NO ACTION", Arrays.asList("ktaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAdditionalPaymentStatusChange = new HashSet<TableInfo.Index>(1);
        _indicesAdditionalPaymentStatusChange.add(new TableInfo.Index("index_AdditionalPaymentStatusChange_ktaId", false, Arrays.asList("ktaId")));
        final TableInfo _infoAdditionalPaymentStatusChange = new TableInfo("AdditionalPaymentStatusChange", _columnsAdditionalPaymentStatusChange, _foreignKeysAdditionalPaymentStatusChange, _indicesAdditionalPaymentStatusChange);
        final TableInfo _existingAdditionalPaymentStatusChange = TableInfo.read(_db, "AdditionalPaymentStatusChange");
        if (! _infoAdditionalPaymentStatusChange.equals(_existingAdditionalPaymentStatusChange)) {
          throw new IllegalStateException("Migration didn't properly handle AdditionalPaymentStatusChange(de.teldetix.detouro.db.dto.AdditionalPaymentStatusChange).\n"
                  + " Expected:\n" + _infoAdditionalPaymentStatusChange + "\n"
                  + " Found:\n" + _existingAdditionalPaymentStatusChange);
        }
        // Signature is checked with nine columns. Its ktaId foreign key and index are added below
        // in the same form as for AdditionalPaymentStatusChange.
        final HashMap<String, TableInfo.Column> _columnsSignature = new HashMap<String, TableInfo.Column>(9);
        _columnsSignature.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsSignature.put("ktaId", new TableInfo.Column("ktaId", "INTEGER", false, 0));
        _columnsSignature.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsSignature.put("direction", new TableInfo.Column("direction", "TEXT", false, 0));
        _columnsSignature.put("rideDate", new TableInfo.Column("rideDate", "INTEGER", false, 0));
        _columnsSignature.put("signDate", new TableInfo.Column("signDate", "INTEGER", false, 0));
        _columnsSignature.put("billed", new TableInfo.Column("billed", "INTEGER", false, 0));
        _columnsSignature.put("synced", new TableInfo.Column("synced", "INTEGER", false, 0));
        _columnsSignature.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignature = new HashSet<TableInfo.ForeignKey>(1);
        // Declares the same CASCADE and NO ACTION pair as the CREATE statement for Signature.
        _foreignKeysSignature.add(new TableInfo.ForeignKey("Kta", "CASCADE", "NO ACTION", Arrays.asList("ktaId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSignature = new HashSet<TableInfo.Index>(1);
        _indicesSignature.add(new TableInfo.Index("index_Signature_ktaId", false, Arrays.asList("ktaId")));
        final TableInfo _infoSignature = new TableInfo("Signature", _columnsSignature, _foreignKeysSignature, _indicesSignature);
        final TableInfo _existingSignature = TableInfo.read(_db, "Signature");
        if (! _infoSignature.equals(_existingSignature)) {
          throw new IllegalStateException("Migration didn't properly handle Signature(de.teldetix.detouro.db.dto.Signature).\n"
                  + " Expected:\n" + _infoSignature + "\n"
                  + " Found:\n" + _existingSignature);
        }
      }
    }, "f97828daac8f8c6cb4aadfd6d08f1352", "0571a1f1510a9403aebb8f3f2f8ec548");
    // The file name comes from the builder configuration. A null name is passed through unchanged
    // to the helper factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the actual SQLite helper. The callback above only
    // runs when that helper opens the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table that observers can watch. A table left out here would never trigger
  // refreshes of queries that read it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Company","Right","Kta","ScheduledRide","AdditionalPaymentStatusChange","Signature");
  }

  // Deletes all rows from the six tables but keeps the schema and room_master_table. It must not
  // run on the main thread, because the VACUUM and checkpoint at the end can take long on a large
  // file.
  @Override
  public void clearAllTables() {
    // Throws when called from the main thread, before any database work starts.
    super.assertNotMainThread();
    // Opening for writing creates or migrates the database first if that has not yet happened.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // defer_foreign_keys lasts only until the current transaction ends, so it has to be issued
      // after beginTransaction.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Company is emptied before its child Right. With checks deferred to commit or switched off,
      // the temporary order of the tables does not raise a constraint error, and by commit every
      // table is empty.
      _db.execSQL("DELETE FROM `Company`");
      _db.execSQL("DELETE FROM `Right`");
      _db.execSQL("DELETE FROM `Kta`");
      _db.execSQL("DELETE FROM `ScheduledRide`");
      _db.execSQL("DELETE FROM `AdditionalPaymentStatusChange`");
      _db.execSQL("DELETE FROM `Signature`");
      // Without this mark, endTransaction rolls back and every delete is discarded.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, depending on whether setTransactionSuccessful was reached.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies the write-ahead log back into the main file, so that the deleted
      // pages are there before VACUUM. The cursor is closed at once because only the side effect
      // is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one. It rebuilds the file without the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the fast path returns the cached DAO without locking. Say two threads
  // call this first at the same time: both see null and queue on the lock, the first builds
  // CompanyDao_Impl, and the second finds it set and returns the same instance.
  @Override
  public CompanyDao companyDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      // Locks on the database object itself. Every DAO getter here shares this lock, so building
      // one DAO briefly blocks the first-time creation of the others.
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }

  // The same cached, lock-guarded creation pattern as companyDao, for RightsDao_Impl.
  @Override
  public RightsDao rightsDao() {
    if (_rightsDao != null) {
      return _rightsDao;
    } else {
      synchronized(this) {
        if(_rightsDao == null) {
          _rightsDao = new RightsDao_Impl(this);
        }
        return _rightsDao;
      }
    }
  }

  // The same pattern, building KtaDao_Impl once and returning it on every later call.
  @Override
  public KtaDao ktaDao() {
    if (_ktaDao != null) {
      return _ktaDao;
    } else {
      synchronized(this) {
        if(_ktaDao == null) {
          _ktaDao = new KtaDao_Impl(this);
        }
        return _ktaDao;
      }
    }
  }

  // The same pattern, building ScheduledRidesDao_Impl at most once.
  @Override
  public ScheduledRidesDao scheduledRidesDao() {
    if (_scheduledRidesDao != null) {
      return _scheduledRidesDao;
    } else {
      synchronized(this) {
        if(_scheduledRidesDao == null) {
          _scheduledRidesDao = new ScheduledRidesDao_Impl(this);
        }
        return _scheduledRidesDao;
      }
    }
  }

  // The same pattern, building AdditionalPaymentStatusChangeDao_Impl at most once.
  @Override
  public AdditionalPaymentStatusChangeDao additionalPaymentStatusChangeDao() {
    if (_additionalPaymentStatusChangeDao != null) {
      return _additionalPaymentStatusChangeDao;
    } else {
      synchronized(this) {
        if(_additionalPaymentStatusChangeDao == null) {
          _additionalPaymentStatusChangeDao = new AdditionalPaymentStatusChangeDao_Impl(this);
        }
        return _additionalPaymentStatusChangeDao;
      }
    }
  }

  // The same pattern, building SignatureDao_Impl at most once. Every DAO receives this database so
  // that it shares its connection, transactions and invalidation tracker.
  @Override
  public SignatureDao signatureDao() {
    if (_signatureDao != null) {
      return _signatureDao;
    } else {
      synchronized(this) {
        if(_signatureDao == null) {
          _signatureDao = new SignatureDao_Impl(this);
        }
        return _signatureDao;
      }
    }
  }
}
