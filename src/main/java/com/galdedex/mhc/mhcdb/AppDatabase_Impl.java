/*
 * Defines the Room database class that creates, checks and opens three tables of test records:
 * `mhc_tests`, `mhc_selected_tests` and `mhc_result_tests`. When the database opens, the
 * `RoomOpenHelper` built in `createOpenHelper` either creates the tables or compares each live
 * table with the expected column set and fails on the first mismatch. An `InvalidationTracker`
 * watches the same three table names so observers hear about writes. One DAO object per table is
 * built on first request and then reused; each wraps this database instance. `clearAllTables`
 * empties all three tables in one transaction and then compacts the file.
 */
package com.galdedex.mhc.mhcdb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galdedex.mhc.mhcdb.mhcdao.MhcResultTestsDao;
import com.galdedex.mhc.mhcdb.mhcdao.MhcResultTestsDao_Impl;
import com.galdedex.mhc.mhcdb.mhcdao.MhcSelectedTestsEntityDao;
import com.galdedex.mhc.mhcdb.mhcdao.MhcSelectedTestsEntityDao_Impl;
import com.galdedex.mhc.mhcdb.mhcdao.MhcTestEntityDao;
import com.galdedex.mhc.mhcdb.mhcdao.MhcTestEntityDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room subclass for `AppDatabase` that holds schema version 2; changing any table here requires
 * matching changes in `createAllTables`, `onValidateSchema`, `createInvalidationTracker` and
 * `clearAllTables`, which all name the tables directly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, created once on first call to `mhcTestEntityDao()`; `volatile` lets the unlocked
  // null check in the getter see an instance fully built by another thread.
  private volatile MhcTestEntityDao _mhcTestEntityDao;

  // Cached DAO for `mhc_selected_tests`, filled lazily by `mhcSelectedTestsEntityDao()` under the
  // same double-checked scheme.
  private volatile MhcSelectedTestsEntityDao _mhcSelectedTestsEntityDao;

  // Cached DAO for `mhc_result_tests`, filled lazily by `mhcResultTestsDao()`; stays null until
  // that getter is first called.
  private volatile MhcResultTestsDao _mhcResultTestsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The delegate's constructor argument 2 is the schema version; `RoomOpenHelper` compares it
    // with the version stored in the file to pick create, migrate or validate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `mhc_tests` has 20 columns with `testid` as the only primary key; unlike the other two
        // tables it has `ishardwarepresent`, and its three `testdescscreen*` columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mhc_tests` (`testid` INTEGER NOT NULL, `testgroupid` INTEGER NOT NULL, `testgroupdesc` TEXT NOT NULL, `grouppriority` INTEGER NOT NULL, `groupnumoftests` INTEGER NOT NULL, `testgroupimgnameprefix` TEXT NOT NULL, `testgroupname` TEXT NOT NULL, `istestauto` INTEGER NOT NULL, `ishardwarepresent` INTEGER NOT NULL, `testdefaultprogress` INTEGER NOT NULL, `testdesc` TEXT, `testimgnameprefix` TEXT, `testname` TEXT NOT NULL, `testpriority` INTEGER NOT NULL, `testweight` REAL NOT NULL, `testdescscreenimgprefix` TEXT NOT NULL, `testdescscreentitle` TEXT NOT NULL, `testdescscreendesc` TEXT NOT NULL, `subtestof` INTEGER NOT NULL, `createdOn` INTEGER, PRIMARY KEY(`testid`))");
        // `mhc_selected_tests` has 25 columns: it drops `ishardwarepresent` and adds selection,
        // completion, expiry-date and status columns, and its `testdescscreen*` columns may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mhc_selected_tests` (`testid` INTEGER NOT NULL, `testgroupid` INTEGER NOT NULL, `testgroupdesc` TEXT NOT NULL, `grouppriority` INTEGER NOT NULL, `groupnumoftests` INTEGER NOT NULL, `testgroupimgnameprefix` TEXT NOT NULL, `testgroupname` TEXT NOT NULL, `istestauto` INTEGER NOT NULL, `testdefaultprogress` INTEGER NOT NULL, `testdesc` TEXT, `testimgnameprefix` TEXT, `testname` TEXT NOT NULL, `testpriority` INTEGER NOT NULL, `testweight` REAL NOT NULL, `isSelected` INTEGER NOT NULL, `istestdone` INTEGER NOT NULL, `testexdate` INTEGER, `testdescscreenimgprefix` TEXT, `testdescscreentitle` TEXT, `testdescscreendesc` TEXT, `teststatuskey` TEXT, `testcomponentstatus` TEXT, `testcomponentdetails` TEXT, `subtestof` INTEGER NOT NULL, `createdOn` INTEGER, PRIMARY KEY(`testid`))");
        // `mhc_result_tests` has exactly the same 25-column layout as `mhc_selected_tests`, so a
        // row can move between them column for column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mhc_result_tests` (`testid` INTEGER NOT NULL, `testgroupid` INTEGER NOT NULL, `testgroupdesc` TEXT NOT NULL, `grouppriority` INTEGER NOT NULL, `groupnumoftests` INTEGER NOT NULL, `testgroupimgnameprefix` TEXT NOT NULL, `testgroupname` TEXT NOT NULL, `istestauto` INTEGER NOT NULL, `testdefaultprogress` INTEGER NOT NULL, `testdesc` TEXT, `testimgnameprefix` TEXT, `testname` TEXT NOT NULL, `testpriority` INTEGER NOT NULL, `testweight` REAL NOT NULL, `isSelected` INTEGER NOT NULL, `istestdone` INTEGER NOT NULL, `testexdate` INTEGER, `testdescscreenimgprefix` TEXT, `testdescscreentitle` TEXT, `testdescscreendesc` TEXT, `teststatuskey` TEXT, `testcomponentstatus` TEXT, `testcomponentdetails` TEXT, `subtestof` INTEGER NOT NULL, `createdOn` INTEGER, PRIMARY KEY(`testid`))");
        // Room keeps its identity record in this one-row table; it is created on first open and is
        // not touched by `dropAllTables`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed id 42 with INSERT OR REPLACE keeps a single row, so calling this again overwrites
        // the stored identity instead of adding a second one. The string must equal the first
        // identity string passed after the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1ff492c2495b4dffe4a36b97fdcf779')");
      }

      // Runs during destructive migration: the three data tables are dropped before
      // `createAllTables` rebuilds them, and every registered callback is then told that data was
      // lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop succeed on a file where a table was never created or is already
        // gone.
        _db.execSQL("DROP TABLE IF EXISTS `mhc_tests`");
        _db.execSQL("DROP TABLE IF EXISTS `mhc_selected_tests`");
        _db.execSQL("DROP TABLE IF EXISTS `mhc_result_tests`");
        // `mCallbacks` is null when no callbacks were registered, so each loop here and below is
        // guarded rather than assuming a list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called only after a fresh file's tables have been created; this class adds no work of its
      // own and just forwards to registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters: the open database is stored in `mDatabase` and the invalidation tracker is
      // set up on it before user `onOpen` callbacks run, so those callbacks start with a ready
      // tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step; it removes FTS sync triggers that could fire while tables
      // are altered. No FTS tables are declared here.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because there are no FTS tables whose triggers would need rebuilding after
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected `TableInfo` for each table in order and compares it with what
      // `TableInfo.read` finds in the file. It returns a failure for the first table that differs,
      // naming the entity class and printing both layouts, so later tables are not checked once
      // one fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 20 matches the column count of `mhc_tests`. In each `Column`, the
        // boolean is NOT NULL and the integer is the primary-key position, where 1 is the first
        // key column and 0 means not part of the key.
        final HashMap<String, TableInfo.Column> _columnsMhcTests = new HashMap<String, TableInfo.Column>(20);
        _columnsMhcTests.put("testid", new TableInfo.Column("testid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("testgroupid", new TableInfo.Column("testgroupid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("testgroupdesc", new TableInfo.Column("testgroupdesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("grouppriority", new TableInfo.Column("grouppriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("groupnumoftests", new TableInfo.Column("groupnumoftests", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("testgroupimgnameprefix", new TableInfo.Column("testgroupimgnameprefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("testgroupname", new TableInfo.Column("testgroupname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("istestauto", new TableInfo.Column("istestauto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("ishardwarepresent", new TableInfo.Column("ishardwarepresent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("testdefaultprogress", new TableInfo.Column("testdefaultprogress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("testdesc", new TableInfo.Column("testdesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("testimgnameprefix", new TableInfo.Column("testimgnameprefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("testname", new TableInfo.Column("testname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("testpriority", new TableInfo.Column("testpriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("testweight", new TableInfo.Column("testweight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("testdescscreenimgprefix", new TableInfo.Column("testdescscreenimgprefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("testdescscreentitle", new TableInfo.Column("testdescscreentitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("testdescscreendesc", new TableInfo.Column("testdescscreendesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcTests.put("subtestof", new TableInfo.Column("subtestof", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `createdOn` is nullable here and in both other tables, matching the DDL in
        // `createAllTables`.
        _columnsMhcTests.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean validation also fails if a foreign key or index is
        // added to the live table without being declared here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMhcTests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMhcTests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMhcTests = new TableInfo("mhc_tests", _columnsMhcTests, _foreignKeysMhcTests, _indicesMhcTests);
        final TableInfo _existingMhcTests = TableInfo.read(_db, "mhc_tests");
        // `TableInfo.equals` compares names, columns, foreign keys and indices, so a nullability
        // or type change in one column is enough to fail.
        if (! _infoMhcTests.equals(_existingMhcTests)) {
          return new RoomOpenHelper.ValidationResult(false, "mhc_tests(com.galdedex.mhc.mhcdb.dbentities.MhcTestEntity).\n"
                  + " Expected:\n" + _infoMhcTests + "\n"
                  + " Found:\n" + _existingMhcTests);
        }
        // Capacity 25 matches the 25 columns of `mhc_selected_tests`.
        final HashMap<String, TableInfo.Column> _columnsMhcSelectedTests = new HashMap<String, TableInfo.Column>(25);
        _columnsMhcSelectedTests.put("testid", new TableInfo.Column("testid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testgroupid", new TableInfo.Column("testgroupid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testgroupdesc", new TableInfo.Column("testgroupdesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("grouppriority", new TableInfo.Column("grouppriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("groupnumoftests", new TableInfo.Column("groupnumoftests", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testgroupimgnameprefix", new TableInfo.Column("testgroupimgnameprefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testgroupname", new TableInfo.Column("testgroupname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("istestauto", new TableInfo.Column("istestauto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testdefaultprogress", new TableInfo.Column("testdefaultprogress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testdesc", new TableInfo.Column("testdesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testimgnameprefix", new TableInfo.Column("testimgnameprefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testname", new TableInfo.Column("testname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testpriority", new TableInfo.Column("testpriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testweight", new TableInfo.Column("testweight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("istestdone", new TableInfo.Column("istestdone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testexdate", new TableInfo.Column("testexdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testdescscreenimgprefix", new TableInfo.Column("testdescscreenimgprefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testdescscreentitle", new TableInfo.Column("testdescscreentitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testdescscreendesc", new TableInfo.Column("testdescscreendesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("teststatuskey", new TableInfo.Column("teststatuskey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testcomponentstatus", new TableInfo.Column("testcomponentstatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("testcomponentdetails", new TableInfo.Column("testcomponentdetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("subtestof", new TableInfo.Column("subtestof", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcSelectedTests.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMhcSelectedTests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMhcSelectedTests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMhcSelectedTests = new TableInfo("mhc_selected_tests", _columnsMhcSelectedTests, _foreignKeysMhcSelectedTests, _indicesMhcSelectedTests);
        final TableInfo _existingMhcSelectedTests = TableInfo.read(_db, "mhc_selected_tests");
        if (! _infoMhcSelectedTests.equals(_existingMhcSelectedTests)) {
          return new RoomOpenHelper.ValidationResult(false, "mhc_selected_tests(com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity).\n"
                  + " Expected:\n" + _infoMhcSelectedTests + "\n"
                  + " Found:\n" + _existingMhcSelectedTests);
        }
        // Same 25-column expectation as `mhc_selected_tests`; the entity class named in the error
        // message is the only difference apart from the table name.
        final HashMap<String, TableInfo.Column> _columnsMhcResultTests = new HashMap<String, TableInfo.Column>(25);
        _columnsMhcResultTests.put("testid", new TableInfo.Column("testid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testgroupid", new TableInfo.Column("testgroupid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testgroupdesc", new TableInfo.Column("testgroupdesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("grouppriority", new TableInfo.Column("grouppriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("groupnumoftests", new TableInfo.Column("groupnumoftests", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testgroupimgnameprefix", new TableInfo.Column("testgroupimgnameprefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testgroupname", new TableInfo.Column("testgroupname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("istestauto", new TableInfo.Column("istestauto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testdefaultprogress", new TableInfo.Column("testdefaultprogress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testdesc", new TableInfo.Column("testdesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testimgnameprefix", new TableInfo.Column("testimgnameprefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testname", new TableInfo.Column("testname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testpriority", new TableInfo.Column("testpriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testweight", new TableInfo.Column("testweight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("istestdone", new TableInfo.Column("istestdone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testexdate", new TableInfo.Column("testexdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testdescscreenimgprefix", new TableInfo.Column("testdescscreenimgprefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testdescscreentitle", new TableInfo.Column("testdescscreentitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testdescscreendesc", new TableInfo.Column("testdescscreendesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("teststatuskey", new TableInfo.Column("teststatuskey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testcomponentstatus", new TableInfo.Column("testcomponentstatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("testcomponentdetails", new TableInfo.Column("testcomponentdetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("subtestof", new TableInfo.Column("subtestof", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMhcResultTests.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMhcResultTests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMhcResultTests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMhcResultTests = new TableInfo("mhc_result_tests", _columnsMhcResultTests, _foreignKeysMhcResultTests, _indicesMhcResultTests);
        final TableInfo _existingMhcResultTests = TableInfo.read(_db, "mhc_result_tests");
        if (! _infoMhcResultTests.equals(_existingMhcResultTests)) {
          return new RoomOpenHelper.ValidationResult(false, "mhc_result_tests(com.galdedex.mhc.mhcdb.dbentities.MhcResultTestsEntity).\n"
                  + " Expected:\n" + _infoMhcResultTests + "\n"
                  + " Found:\n" + _existingMhcResultTests);
        }
        // Reached only when all three tables match, and the null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a1ff492c2495b4dffe4a36b97fdcf779", "6f852f82e9b7a9f608c902c7d9bf56c4");
    // `configuration.name` is used as the database file name; Room's in-memory builds pass a null
    // name, which the SQLite helper treats as an unnamed in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the helper; the file is opened later, the first
    // time a readable or writable database is requested, which is when the callback above runs.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the three observed tables for change notification. The empty shadow-table and view maps
  // mean no FTS tables or views are tracked, so a new table must be added to the name list here
  // for observers to see its writes.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mhc_tests","mhc_selected_tests","mhc_result_tests");
  }

  // Deletes every row from all three tables in one transaction, so a failure part way rolls back
  // and leaves all of them unchanged.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below do blocking disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE keeps the tables and their schema, unlike `dropAllTables`, so validation still
      // passes on the next open.
      _db.execSQL("DELETE FROM `mhc_tests`");
      _db.execSQL("DELETE FROM `mhc_selected_tests`");
      _db.execSQL("DELETE FROM `mhc_result_tests`");
      super.setTransactionSuccessful();
    } finally {
      // `endTransaction` runs even when a delete throws; without `setTransactionSuccessful` having
      // been reached, the deletes are rolled back.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages into the main file before compaction; the
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction
      // opened by the caller is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, letting Room check
  // that every required converter was supplied before a DAO uses it.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MhcTestEntityDao.class, MhcTestEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MhcSelectedTestsEntityDao.class, MhcSelectedTestsEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MhcResultTestsDao.class, MhcResultTestsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no auto-migration specs are declared for this database.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist, so an upgrade of an older file to version 2 must come from
  // migrations supplied in the database configuration.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  // Double-checked lazy creation: the unlocked read returns the cached DAO fast, and the second
  // null check under the lock stops two threads from each building one.
  @Override
  public MhcTestEntityDao mhcTestEntityDao() {
    if (_mhcTestEntityDao != null) {
      return _mhcTestEntityDao;
    } else {
      // All three DAO getters lock on this database object, so first-time creation of different
      // DAOs is serialized too.
      synchronized(this) {
        if(_mhcTestEntityDao == null) {
          _mhcTestEntityDao = new MhcTestEntityDao_Impl(this);
        }
        return _mhcTestEntityDao;
      }
    }
  }

  // Same lazy, single-instance pattern as `mhcTestEntityDao()`, for the selected-tests DAO.
  @Override
  public MhcSelectedTestsEntityDao mhcSelectedTestsEntityDao() {
    if (_mhcSelectedTestsEntityDao != null) {
      return _mhcSelectedTestsEntityDao;
    } else {
      synchronized(this) {
        if(_mhcSelectedTestsEntityDao == null) {
          _mhcSelectedTestsEntityDao = new MhcSelectedTestsEntityDao_Impl(this);
        }
        return _mhcSelectedTestsEntityDao;
      }
    }
  }

  // Same lazy, single-instance pattern again; the DAO receives this database so its queries run
  // through the same open helper and invalidation tracker.
  @Override
  public MhcResultTestsDao mhcResultTestsDao() {
    if (_mhcResultTestsDao != null) {
      return _mhcResultTestsDao;
    } else {
      synchronized(this) {
        if(_mhcResultTestsDao == null) {
          _mhcResultTestsDao = new MhcResultTestsDao_Impl(this);
        }
        return _mhcResultTestsDao;
      }
    }
  }
}
