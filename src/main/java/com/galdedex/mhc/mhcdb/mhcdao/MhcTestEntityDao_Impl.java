/*
 * Maps MhcTestEntity objects to and from rows of the SQLite table mhc_tests through Room, and
 * carries out every read and write declared by MhcTestEntityDao. Writes go through four reusable
 * helpers built in the constructor: two insert adapters that differ only in how they treat key
 * conflicts, one update adapter keyed on testid, and one shared DELETE statement. Each write opens
 * a transaction on the shared RoomDatabase, runs its helper, marks the transaction successful, and
 * ends it, so a failure part way rolls back the whole call. Reads either block and return a List
 * at once, or return LiveData that Room re-queries whenever mhc_tests changes. Every read copies
 * all twenty columns into a fresh entity per row using the same column-by-column rules, so the
 * bind order in the adapters and the column names looked up in the readers must stay in step with
 * the table.
 */
package com.galdedex.mhc.mhcdb.mhcdao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galdedex.mhc.mhcdb.dataconverter.DateConverter;
import com.galdedex.mhc.mhcdb.dbentities.MhcTestEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields below are declared with raw types, so handing them typed MhcTestEntity values
 * would raise unchecked warnings; this annotation silences them for the whole class.
 */
@SuppressWarnings("unchecked")
public final class MhcTestEntityDao_Impl implements MhcTestEntityDao {
  /**
   * The one database that every statement, transaction and invalidation listener in this class
   * runs against; it is set once in the constructor and shared by all adapters and queries.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper that writes with INSERT OR REPLACE, so a row that clashes with an existing key
   * is overwritten; only insert uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMhcTestEntity;

  /**
   * Insert helper that writes with INSERT OR IGNORE, so a clashing row is skipped and the stored
   * row kept; only insertAll uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMhcTestEntity_1;

  /**
   * Update helper whose statement rewrites all twenty columns of the row matched by testid; both
   * update and updateAll go through it.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMhcTestEntity;

  /**
   * Reusable DELETE statement for deleteAll, handed out by acquire and returned by release so one
   * compiled statement can serve repeated calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every write helper up front against the given database, so each later insert, update or
   * delete reuses the same statement text and bind logic instead of building them per call.
   */
  public MhcTestEntityDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous adapter supplies two things: the SQL text, and a bind method that copies an
    // entity's fields into that statement's numbered parameters.
    this.__insertionAdapterOfMhcTestEntity = new EntityInsertionAdapter<MhcTestEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column list fixes parameter positions 1 to 20 in this exact order; bind below must
        // use the same numbering, so adding or moving a column means changing both together.
        return "INSERT OR REPLACE INTO `mhc_tests` (`testid`,`testgroupid`,`testgroupdesc`,`grouppriority`,`groupnumoftests`,`testgroupimgnameprefix`,`testgroupname`,`istestauto`,`ishardwarepresent`,`testdefaultprogress`,`testdesc`,`testimgnameprefix`,`testname`,`testpriority`,`testweight`,`testdescscreenimgprefix`,`testdescscreentitle`,`testdescscreendesc`,`subtestof`,`createdOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MhcTestEntity value) {
        // Positions are one-based and follow the column list: testid is parameter 1, testgroupid
        // parameter 2, and so on up to createdOn at 20.
        stmt.bindLong(1, value.getTestId());
        stmt.bindLong(2, value.getTestGroupId());
        // Nullable text fields are bound as SQL NULL when absent; bindString is only reached with
        // a non-null value.
        if (value.getTestGroupDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTestGroupDesc());
        }
        // Numeric fields such as group priority and group test count are bound as longs with no
        // null check, so they always store a number.
        stmt.bindLong(4, value.getGroupPriority());
        stmt.bindLong(5, value.getGroupNumOfTests());
        if (value.getTestGroupImgPrefix() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTestGroupImgPrefix());
        }
        if (value.getTestGroupName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTestGroupName());
        }
        // SQLite has no boolean type, so the auto-test flag is stored as the integer 1 for true
        // and 0 for false.
        final int _tmp;
        _tmp = value.isTestAuto() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // The hardware-present flag uses the same 1 or 0 encoding; the readers below filter on
        // ishardwarepresent=1, so this value decides whether a row is returned at all.
        final int _tmp_1;
        _tmp_1 = value.isHardwarePresent() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getTestDefaultProgress());
        if (value.getTestDesc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTestDesc());
        }
        if (value.getTestImgNamePrefix() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTestImgNamePrefix());
        }
        if (value.getTestName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTestName());
        }
        stmt.bindLong(14, value.getTestPriority());
        // The weight is bound with bindDouble, so it is stored as a floating-point value; the
        // readers take it back with getFloat.
        stmt.bindDouble(15, value.getTestWeight());
        if (value.getTestDescScreenImgPrefix() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTestDescScreenImgPrefix());
        }
        if (value.getTestDescScreenTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTestDescScreenTitle());
        }
        if (value.getTestDescScreenDesc() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTestDescScreenDesc());
        }
        // The parent-test reference is bound as a plain number with no null path, so every row
        // stores some value in subtestof.
        stmt.bindLong(19, value.getSubTestOf());
        // createdOn is turned into a Long by DateConverter.toTimestamp; when that yields null,
        // parameter 20 is bound as NULL instead of a number.
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getCreatedOn());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
      }
    };
    // Same column list and bind logic as the first adapter; only the conflict clause in the SQL
    // differs.
    this.__insertionAdapterOfMhcTestEntity_1 = new EntityInsertionAdapter<MhcTestEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE leaves an existing row untouched when the new one clashes on a key or unique
        // column, so a bulk insert through this adapter never overwrites stored data.
        return "INSERT OR IGNORE INTO `mhc_tests` (`testid`,`testgroupid`,`testgroupdesc`,`grouppriority`,`groupnumoftests`,`testgroupimgnameprefix`,`testgroupname`,`istestauto`,`ishardwarepresent`,`testdefaultprogress`,`testdesc`,`testimgnameprefix`,`testname`,`testpriority`,`testweight`,`testdescscreenimgprefix`,`testdescscreentitle`,`testdescscreendesc`,`subtestof`,`createdOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MhcTestEntity value) {
        // Parameters again follow the column order of the statement above, one-based, ending with
        // createdOn at position 20.
        stmt.bindLong(1, value.getTestId());
        stmt.bindLong(2, value.getTestGroupId());
        if (value.getTestGroupDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTestGroupDesc());
        }
        stmt.bindLong(4, value.getGroupPriority());
        stmt.bindLong(5, value.getGroupNumOfTests());
        if (value.getTestGroupImgPrefix() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTestGroupImgPrefix());
        }
        if (value.getTestGroupName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTestGroupName());
        }
        // Booleans become 1 or 0 here as well, keeping both insert paths byte-for-byte consistent
        // so reads behave the same whichever path wrote the row.
        final int _tmp;
        _tmp = value.isTestAuto() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isHardwarePresent() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getTestDefaultProgress());
        if (value.getTestDesc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTestDesc());
        }
        if (value.getTestImgNamePrefix() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTestImgNamePrefix());
        }
        if (value.getTestName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTestName());
        }
        stmt.bindLong(14, value.getTestPriority());
        // Weight stored as a double, matching the REPLACE adapter.
        stmt.bindDouble(15, value.getTestWeight());
        if (value.getTestDescScreenImgPrefix() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTestDescScreenImgPrefix());
        }
        if (value.getTestDescScreenTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTestDescScreenTitle());
        }
        if (value.getTestDescScreenDesc() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTestDescScreenDesc());
        }
        stmt.bindLong(19, value.getSubTestOf());
        // A null timestamp from the converter becomes a NULL createdOn, exactly as in the REPLACE
        // adapter.
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getCreatedOn());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
      }
    };
    // The update adapter rewrites one existing row, locating it by the entity's testid.
    this.__updateAdapterOfMhcTestEntity = new EntityDeletionOrUpdateAdapter<MhcTestEntity>(__db) {
      @Override
      protected String createQuery() {
        // Twenty SET parameters plus one WHERE parameter make 21 in total; OR ABORT means a
        // constraint failure stops the statement with an error that propagates to the caller.
        return "UPDATE OR ABORT `mhc_tests` SET `testid` = ?,`testgroupid` = ?,`testgroupdesc` = ?,`grouppriority` = ?,`groupnumoftests` = ?,`testgroupimgnameprefix` = ?,`testgroupname` = ?,`istestauto` = ?,`ishardwarepresent` = ?,`testdefaultprogress` = ?,`testdesc` = ?,`testimgnameprefix` = ?,`testname` = ?,`testpriority` = ?,`testweight` = ?,`testdescscreenimgprefix` = ?,`testdescscreentitle` = ?,`testdescscreendesc` = ?,`subtestof` = ?,`createdOn` = ? WHERE `testid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MhcTestEntity value) {
        // Positions 1 to 20 are the new column values in the same order as the insert statements.
        stmt.bindLong(1, value.getTestId());
        stmt.bindLong(2, value.getTestGroupId());
        if (value.getTestGroupDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTestGroupDesc());
        }
        stmt.bindLong(4, value.getGroupPriority());
        stmt.bindLong(5, value.getGroupNumOfTests());
        if (value.getTestGroupImgPrefix() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTestGroupImgPrefix());
        }
        if (value.getTestGroupName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTestGroupName());
        }
        // Flags are written as 1 or 0 so rows changed by update match rows written by either
        // insert path.
        final int _tmp;
        _tmp = value.isTestAuto() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isHardwarePresent() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getTestDefaultProgress());
        if (value.getTestDesc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTestDesc());
        }
        if (value.getTestImgNamePrefix() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTestImgNamePrefix());
        }
        if (value.getTestName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTestName());
        }
        stmt.bindLong(14, value.getTestPriority());
        stmt.bindDouble(15, value.getTestWeight());
        if (value.getTestDescScreenImgPrefix() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTestDescScreenImgPrefix());
        }
        if (value.getTestDescScreenTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTestDescScreenTitle());
        }
        if (value.getTestDescScreenDesc() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTestDescScreenDesc());
        }
        stmt.bindLong(19, value.getSubTestOf());
        final Long _tmp_2;
        // createdOn goes through the same converter; a null result stores NULL rather than keeping
        // the old value.
        _tmp_2 = DateConverter.toTimestamp(value.getCreatedOn());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
        // Position 21 feeds the WHERE clause with the same testid as position 1; for an entity
        // with testid 5, both get 5, so this adapter rewrites row 5 and cannot move a row to a
        // different testid.
        stmt.bindLong(21, value.getTestId());
      }
    };
    // Shared statement for wiping the table; its text never changes, so one compiled copy serves
    // every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes, including rows whose ishardwarepresent is 0 that the
        // filtered reads never show.
        final String _query = "DELETE FROM mhc_tests";
        return _query;
      }
    };
  }

  /**
   * Reports which type converters the database builder must supply for this class; the list is
   * empty because DateConverter is called through static methods directly.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Clears mhc_tests inside one transaction, borrowing the shared statement for the duration of
   * the call.
   */
  @Override
  public void deleteAll() {
    // Room's guard against running this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it must be handed back with release once the call
    // ends, whether it succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // The delete runs inside its own transaction so it commits as a single unit.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marks the work for commit; if executeUpdateDelete throws, this line is skipped and
        // endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement in the outer finally, so it is released even when beginning or
      // ending the transaction throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Blocking read of every row whose hardware flag is stored as 1; must not be called on a thread
   * that cannot block.
   */
  @Override
  public List<MhcTestEntity> getAll() {
    // No ORDER BY, so rows come back in whatever order SQLite returns them; callers needing a
    // stable order must sort themselves.
    final String _sql = "SELECT * FROM mhc_tests WHERE ishardwarepresent=1";
    // The query text has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly against the database; false means the cursor is used as returned
    // rather than copied, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the row loop; getColumnIndexOrThrow
      // fails at once if a column is missing from the result instead of returning a bad index.
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testid");
      final int _cursorIndexOfTestGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupid");
      final int _cursorIndexOfTestGroupDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupdesc");
      final int _cursorIndexOfGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "grouppriority");
      final int _cursorIndexOfGroupNumOfTests = CursorUtil.getColumnIndexOrThrow(_cursor, "groupnumoftests");
      final int _cursorIndexOfTestGroupImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupimgnameprefix");
      final int _cursorIndexOfTestGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupname");
      final int _cursorIndexOfTestAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "istestauto");
      final int _cursorIndexOfHardwarePresent = CursorUtil.getColumnIndexOrThrow(_cursor, "ishardwarepresent");
      final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
      final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
      final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
      final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
      final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
      final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
      final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
      final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
      final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      // The list is presized to the cursor's row count; with zero matching rows the loop never
      // runs and an empty list is returned, never null.
      final List<MhcTestEntity> _result = new ArrayList<MhcTestEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MhcTestEntity _item;
        // A fresh entity is built for each row and filled field by field through its setters.
        _item = new MhcTestEntity();
        final int _tmpTestId;
        // Integer columns are read with getInt and have no null check; a NULL stored there would
        // come back as 0.
        _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
        _item.setTestId(_tmpTestId);
        final int _tmpTestGroupId;
        _tmpTestGroupId = _cursor.getInt(_cursorIndexOfTestGroupId);
        _item.setTestGroupId(_tmpTestGroupId);
        final String _tmpTestGroupDesc;
        // Text columns are checked with isNull first, so a stored NULL reaches the entity as null
        // rather than going through getString.
        if (_cursor.isNull(_cursorIndexOfTestGroupDesc)) {
          _tmpTestGroupDesc = null;
        } else {
          _tmpTestGroupDesc = _cursor.getString(_cursorIndexOfTestGroupDesc);
        }
        _item.setTestGroupDesc(_tmpTestGroupDesc);
        final int _tmpGroupPriority;
        _tmpGroupPriority = _cursor.getInt(_cursorIndexOfGroupPriority);
        _item.setGroupPriority(_tmpGroupPriority);
        final int _tmpGroupNumOfTests;
        _tmpGroupNumOfTests = _cursor.getInt(_cursorIndexOfGroupNumOfTests);
        _item.setGroupNumOfTests(_tmpGroupNumOfTests);
        final String _tmpTestGroupImgPrefix;
        if (_cursor.isNull(_cursorIndexOfTestGroupImgPrefix)) {
          _tmpTestGroupImgPrefix = null;
        } else {
          _tmpTestGroupImgPrefix = _cursor.getString(_cursorIndexOfTestGroupImgPrefix);
        }
        _item.setTestGroupImgPrefix(_tmpTestGroupImgPrefix);
        final String _tmpTestGroupName;
        if (_cursor.isNull(_cursorIndexOfTestGroupName)) {
          _tmpTestGroupName = null;
        } else {
          _tmpTestGroupName = _cursor.getString(_cursorIndexOfTestGroupName);
        }
        _item.setTestGroupName(_tmpTestGroupName);
        final boolean _tmpIsTestAuto;
        final int _tmp;
        // Any nonzero stored integer reads back as true; for example 1 gives true, 0 gives false,
        // and a stray 2 would also give true.
        _tmp = _cursor.getInt(_cursorIndexOfTestAuto);
        _tmpIsTestAuto = _tmp != 0;
        _item.setTestAuto(_tmpIsTestAuto);
        final boolean _tmpIsHardwarePresent;
        final int _tmp_1;
        // Every row here passed the ishardwarepresent=1 filter, so this flag is always true in the
        // results of this method.
        _tmp_1 = _cursor.getInt(_cursorIndexOfHardwarePresent);
        _tmpIsHardwarePresent = _tmp_1 != 0;
        _item.setHardwarePresent(_tmpIsHardwarePresent);
        final int _tmpTestDefaultProgress;
        _tmpTestDefaultProgress = _cursor.getInt(_cursorIndexOfTestDefaultProgress);
        _item.setTestDefaultProgress(_tmpTestDefaultProgress);
        final String _tmpTestDesc;
        if (_cursor.isNull(_cursorIndexOfTestDesc)) {
          _tmpTestDesc = null;
        } else {
          _tmpTestDesc = _cursor.getString(_cursorIndexOfTestDesc);
        }
        _item.setTestDesc(_tmpTestDesc);
        final String _tmpTestImgNamePrefix;
        if (_cursor.isNull(_cursorIndexOfTestImgNamePrefix)) {
          _tmpTestImgNamePrefix = null;
        } else {
          _tmpTestImgNamePrefix = _cursor.getString(_cursorIndexOfTestImgNamePrefix);
        }
        _item.setTestImgNamePrefix(_tmpTestImgNamePrefix);
        final String _tmpTestName;
        if (_cursor.isNull(_cursorIndexOfTestName)) {
          _tmpTestName = null;
        } else {
          _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        }
        _item.setTestName(_tmpTestName);
        final int _tmpTestPriority;
        _tmpTestPriority = _cursor.getInt(_cursorIndexOfTestPriority);
        _item.setTestPriority(_tmpTestPriority);
        final float _tmpTestWeight;
        // Weight is read as a float, the narrower type, even though it was bound as a double.
        _tmpTestWeight = _cursor.getFloat(_cursorIndexOfTestWeight);
        _item.setTestWeight(_tmpTestWeight);
        final String _tmpTestDescScreenImgPrefix;
        if (_cursor.isNull(_cursorIndexOfTestDescScreenImgPrefix)) {
          _tmpTestDescScreenImgPrefix = null;
        } else {
          _tmpTestDescScreenImgPrefix = _cursor.getString(_cursorIndexOfTestDescScreenImgPrefix);
        }
        _item.setTestDescScreenImgPrefix(_tmpTestDescScreenImgPrefix);
        final String _tmpTestDescScreenTitle;
        if (_cursor.isNull(_cursorIndexOfTestDescScreenTitle)) {
          _tmpTestDescScreenTitle = null;
        } else {
          _tmpTestDescScreenTitle = _cursor.getString(_cursorIndexOfTestDescScreenTitle);
        }
        _item.setTestDescScreenTitle(_tmpTestDescScreenTitle);
        final String _tmpTestDescScreenDesc;
        if (_cursor.isNull(_cursorIndexOfTestDescScreenDesc)) {
          _tmpTestDescScreenDesc = null;
        } else {
          _tmpTestDescScreenDesc = _cursor.getString(_cursorIndexOfTestDescScreenDesc);
        }
        _item.setTestDescScreenDesc(_tmpTestDescScreenDesc);
        final int _tmpSubTestOf;
        // subtestof is read as a plain int, the same value getSubTests compares against its list.
        _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
        _item.setSubTestOf(_tmpSubTestOf);
        final Date _tmpCreatedOn;
        final Long _tmp_2;
        // A NULL createdOn is passed to DateConverter.toDate as a null Long; otherwise the stored
        // number is boxed and converted.
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        _tmpCreatedOn = DateConverter.toDate(_tmp_2);
        _item.setCreatedOn(_tmpCreatedOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable read of the hardware-present rows, sorted by grouppriority; the returned LiveData
   * re-runs the query each time mhc_tests changes.
   */
  @Override
  public LiveData<List<MhcTestEntity>> getAllTests() {
    // Rows are sorted by grouppriority ascending; rows with equal group priority have no defined
    // order between them.
    final String _sql = "select * from mhc_tests WHERE ishardwarepresent=1 ORDER BY grouppriority ASC";
    // The query is acquired once here and reused by every re-run of the callable below, so it
    // cannot be released after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's invalidation tracker watches the table named here; the callable runs when the
    // LiveData becomes active and again after any write to mhc_tests, with false meaning the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_tests"}, false, new Callable<List<MhcTestEntity>>() {
      @Override
      public List<MhcTestEntity> call() throws Exception {
        // Each run opens a new cursor over the same shared query, so every observer update
        // reflects the table as it stands at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved anew on every run, because each run gets a new cursor.
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testid");
          final int _cursorIndexOfTestGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupid");
          final int _cursorIndexOfTestGroupDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupdesc");
          final int _cursorIndexOfGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "grouppriority");
          final int _cursorIndexOfGroupNumOfTests = CursorUtil.getColumnIndexOrThrow(_cursor, "groupnumoftests");
          final int _cursorIndexOfTestGroupImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupimgnameprefix");
          final int _cursorIndexOfTestGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupname");
          final int _cursorIndexOfTestAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "istestauto");
          final int _cursorIndexOfHardwarePresent = CursorUtil.getColumnIndexOrThrow(_cursor, "ishardwarepresent");
          final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
          final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
          final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
          final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
          final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
          final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
          final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
          final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
          final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // An empty table or no hardware-present rows yields an empty list delivered to
          // observers, not null.
          final List<MhcTestEntity> _result = new ArrayList<MhcTestEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MhcTestEntity _item;
            _item = new MhcTestEntity();
            final int _tmpTestId;
            _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
            _item.setTestId(_tmpTestId);
            final int _tmpTestGroupId;
            _tmpTestGroupId = _cursor.getInt(_cursorIndexOfTestGroupId);
            _item.setTestGroupId(_tmpTestGroupId);
            final String _tmpTestGroupDesc;
            if (_cursor.isNull(_cursorIndexOfTestGroupDesc)) {
              _tmpTestGroupDesc = null;
            } else {
              _tmpTestGroupDesc = _cursor.getString(_cursorIndexOfTestGroupDesc);
            }
            _item.setTestGroupDesc(_tmpTestGroupDesc);
            final int _tmpGroupPriority;
            _tmpGroupPriority = _cursor.getInt(_cursorIndexOfGroupPriority);
            _item.setGroupPriority(_tmpGroupPriority);
            final int _tmpGroupNumOfTests;
            _tmpGroupNumOfTests = _cursor.getInt(_cursorIndexOfGroupNumOfTests);
            _item.setGroupNumOfTests(_tmpGroupNumOfTests);
            final String _tmpTestGroupImgPrefix;
            if (_cursor.isNull(_cursorIndexOfTestGroupImgPrefix)) {
              _tmpTestGroupImgPrefix = null;
            } else {
              _tmpTestGroupImgPrefix = _cursor.getString(_cursorIndexOfTestGroupImgPrefix);
            }
            _item.setTestGroupImgPrefix(_tmpTestGroupImgPrefix);
            final String _tmpTestGroupName;
            if (_cursor.isNull(_cursorIndexOfTestGroupName)) {
              _tmpTestGroupName = null;
            } else {
              _tmpTestGroupName = _cursor.getString(_cursorIndexOfTestGroupName);
            }
            _item.setTestGroupName(_tmpTestGroupName);
            final boolean _tmpIsTestAuto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTestAuto);
            // Same nonzero-is-true rule as the blocking reads, so both kinds of read decode flags
            // identically.
            _tmpIsTestAuto = _tmp != 0;
            _item.setTestAuto(_tmpIsTestAuto);
            final boolean _tmpIsHardwarePresent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHardwarePresent);
            _tmpIsHardwarePresent = _tmp_1 != 0;
            _item.setHardwarePresent(_tmpIsHardwarePresent);
            final int _tmpTestDefaultProgress;
            _tmpTestDefaultProgress = _cursor.getInt(_cursorIndexOfTestDefaultProgress);
            _item.setTestDefaultProgress(_tmpTestDefaultProgress);
            final String _tmpTestDesc;
            if (_cursor.isNull(_cursorIndexOfTestDesc)) {
              _tmpTestDesc = null;
            } else {
              _tmpTestDesc = _cursor.getString(_cursorIndexOfTestDesc);
            }
            _item.setTestDesc(_tmpTestDesc);
            final String _tmpTestImgNamePrefix;
            if (_cursor.isNull(_cursorIndexOfTestImgNamePrefix)) {
              _tmpTestImgNamePrefix = null;
            } else {
              _tmpTestImgNamePrefix = _cursor.getString(_cursorIndexOfTestImgNamePrefix);
            }
            _item.setTestImgNamePrefix(_tmpTestImgNamePrefix);
            final String _tmpTestName;
            if (_cursor.isNull(_cursorIndexOfTestName)) {
              _tmpTestName = null;
            } else {
              _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
            }
            _item.setTestName(_tmpTestName);
            final int _tmpTestPriority;
            _tmpTestPriority = _cursor.getInt(_cursorIndexOfTestPriority);
            _item.setTestPriority(_tmpTestPriority);
            final float _tmpTestWeight;
            _tmpTestWeight = _cursor.getFloat(_cursorIndexOfTestWeight);
            _item.setTestWeight(_tmpTestWeight);
            final String _tmpTestDescScreenImgPrefix;
            if (_cursor.isNull(_cursorIndexOfTestDescScreenImgPrefix)) {
              _tmpTestDescScreenImgPrefix = null;
            } else {
              _tmpTestDescScreenImgPrefix = _cursor.getString(_cursorIndexOfTestDescScreenImgPrefix);
            }
            _item.setTestDescScreenImgPrefix(_tmpTestDescScreenImgPrefix);
            final String _tmpTestDescScreenTitle;
            if (_cursor.isNull(_cursorIndexOfTestDescScreenTitle)) {
              _tmpTestDescScreenTitle = null;
            } else {
              _tmpTestDescScreenTitle = _cursor.getString(_cursorIndexOfTestDescScreenTitle);
            }
            _item.setTestDescScreenTitle(_tmpTestDescScreenTitle);
            final String _tmpTestDescScreenDesc;
            if (_cursor.isNull(_cursorIndexOfTestDescScreenDesc)) {
              _tmpTestDescScreenDesc = null;
            } else {
              _tmpTestDescScreenDesc = _cursor.getString(_cursorIndexOfTestDescScreenDesc);
            }
            _item.setTestDescScreenDesc(_tmpTestDescScreenDesc);
            final int _tmpSubTestOf;
            _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
            _item.setSubTestOf(_tmpSubTestOf);
            final Date _tmpCreatedOn;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            // Dates are rebuilt through DateConverter.toDate exactly as in getAll, nulls included.
            _tmpCreatedOn = DateConverter.toDate(_tmp_2);
            _item.setCreatedOn(_tmpCreatedOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query stays alive because later table
          // changes will run it again.
          _cursor.close();
        }
      }

      // The shared query is released only when this callable is garbage collected, since until
      // then any table change may need it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable read of hardware-present rows whose testid is in the given list; the IN list is
   * built with one placeholder per element.
   */
  @Override
  public LiveData<List<MhcTestEntity>> getSelectedTests(List<Integer> testIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The statement text is assembled at call time because the number of placeholders depends on
    // how many ids are passed.
    _stringBuilder.append("select * from mhc_tests where ishardwarepresent=1 AND testid IN(");
    // A null list still gets one placeholder so the SQL stays valid; that slot is bound to NULL
    // below.
    final int _inputSize = testIds == null ? 1 : testIds.size();
    // Appends comma-separated question marks; for ids [3, 7] the text becomes "...testid IN(?,?)".
    // An empty list adds none, giving "IN()", which SQLite accepts and treats as matching no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per placeholder; the leading 0 counts the query's fixed arguments, of which
    // there are none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters are one-based, so binding starts at 1 and moves up one slot per list
    // element.
    int _argIndex = 1;
    // With a null list the single slot gets NULL, and testid IN (NULL) is never true, so the
    // LiveData delivers an empty list.
    if (testIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Elements are bound in list order; for [3, 7], slot 1 gets 3 and slot 2 gets 7. A null
      // element binds NULL, which matches nothing, while the other ids still match.
      for (Integer _item : testIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // Values are bound once, before the LiveData is returned, so changing the caller's list
    // afterwards does not change which rows are watched; a new selection needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_tests"}, false, new Callable<List<MhcTestEntity>>() {
      @Override
      public List<MhcTestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testid");
          final int _cursorIndexOfTestGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupid");
          final int _cursorIndexOfTestGroupDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupdesc");
          final int _cursorIndexOfGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "grouppriority");
          final int _cursorIndexOfGroupNumOfTests = CursorUtil.getColumnIndexOrThrow(_cursor, "groupnumoftests");
          final int _cursorIndexOfTestGroupImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupimgnameprefix");
          final int _cursorIndexOfTestGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupname");
          final int _cursorIndexOfTestAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "istestauto");
          final int _cursorIndexOfHardwarePresent = CursorUtil.getColumnIndexOrThrow(_cursor, "ishardwarepresent");
          final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
          final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
          final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
          final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
          final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
          final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
          final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
          final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
          final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // Results follow whatever order SQLite returns, not the order of ids in the input list,
          // and an id listed twice still returns its row once.
          final List<MhcTestEntity> _result = new ArrayList<MhcTestEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MhcTestEntity _item_1;
            _item_1 = new MhcTestEntity();
            final int _tmpTestId;
            _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
            _item_1.setTestId(_tmpTestId);
            final int _tmpTestGroupId;
            _tmpTestGroupId = _cursor.getInt(_cursorIndexOfTestGroupId);
            _item_1.setTestGroupId(_tmpTestGroupId);
            final String _tmpTestGroupDesc;
            if (_cursor.isNull(_cursorIndexOfTestGroupDesc)) {
              _tmpTestGroupDesc = null;
            } else {
              _tmpTestGroupDesc = _cursor.getString(_cursorIndexOfTestGroupDesc);
            }
            _item_1.setTestGroupDesc(_tmpTestGroupDesc);
            final int _tmpGroupPriority;
            _tmpGroupPriority = _cursor.getInt(_cursorIndexOfGroupPriority);
            _item_1.setGroupPriority(_tmpGroupPriority);
            final int _tmpGroupNumOfTests;
            _tmpGroupNumOfTests = _cursor.getInt(_cursorIndexOfGroupNumOfTests);
            _item_1.setGroupNumOfTests(_tmpGroupNumOfTests);
            final String _tmpTestGroupImgPrefix;
            if (_cursor.isNull(_cursorIndexOfTestGroupImgPrefix)) {
              _tmpTestGroupImgPrefix = null;
            } else {
              _tmpTestGroupImgPrefix = _cursor.getString(_cursorIndexOfTestGroupImgPrefix);
            }
            _item_1.setTestGroupImgPrefix(_tmpTestGroupImgPrefix);
            final String _tmpTestGroupName;
            if (_cursor.isNull(_cursorIndexOfTestGroupName)) {
              _tmpTestGroupName = null;
            } else {
              _tmpTestGroupName = _cursor.getString(_cursorIndexOfTestGroupName);
            }
            _item_1.setTestGroupName(_tmpTestGroupName);
            final boolean _tmpIsTestAuto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTestAuto);
            // A stored 0 gives false; any other integer gives true.
            _tmpIsTestAuto = _tmp != 0;
            _item_1.setTestAuto(_tmpIsTestAuto);
            final boolean _tmpIsHardwarePresent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHardwarePresent);
            _tmpIsHardwarePresent = _tmp_1 != 0;
            _item_1.setHardwarePresent(_tmpIsHardwarePresent);
            final int _tmpTestDefaultProgress;
            _tmpTestDefaultProgress = _cursor.getInt(_cursorIndexOfTestDefaultProgress);
            _item_1.setTestDefaultProgress(_tmpTestDefaultProgress);
            final String _tmpTestDesc;
            if (_cursor.isNull(_cursorIndexOfTestDesc)) {
              _tmpTestDesc = null;
            } else {
              _tmpTestDesc = _cursor.getString(_cursorIndexOfTestDesc);
            }
            _item_1.setTestDesc(_tmpTestDesc);
            final String _tmpTestImgNamePrefix;
            if (_cursor.isNull(_cursorIndexOfTestImgNamePrefix)) {
              _tmpTestImgNamePrefix = null;
            } else {
              _tmpTestImgNamePrefix = _cursor.getString(_cursorIndexOfTestImgNamePrefix);
            }
            _item_1.setTestImgNamePrefix(_tmpTestImgNamePrefix);
            final String _tmpTestName;
            if (_cursor.isNull(_cursorIndexOfTestName)) {
              _tmpTestName = null;
            } else {
              _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
            }
            _item_1.setTestName(_tmpTestName);
            final int _tmpTestPriority;
            _tmpTestPriority = _cursor.getInt(_cursorIndexOfTestPriority);
            _item_1.setTestPriority(_tmpTestPriority);
            final float _tmpTestWeight;
            _tmpTestWeight = _cursor.getFloat(_cursorIndexOfTestWeight);
            _item_1.setTestWeight(_tmpTestWeight);
            final String _tmpTestDescScreenImgPrefix;
            if (_cursor.isNull(_cursorIndexOfTestDescScreenImgPrefix)) {
              _tmpTestDescScreenImgPrefix = null;
            } else {
              _tmpTestDescScreenImgPrefix = _cursor.getString(_cursorIndexOfTestDescScreenImgPrefix);
            }
            _item_1.setTestDescScreenImgPrefix(_tmpTestDescScreenImgPrefix);
            final String _tmpTestDescScreenTitle;
            if (_cursor.isNull(_cursorIndexOfTestDescScreenTitle)) {
              _tmpTestDescScreenTitle = null;
            } else {
              _tmpTestDescScreenTitle = _cursor.getString(_cursorIndexOfTestDescScreenTitle);
            }
            _item_1.setTestDescScreenTitle(_tmpTestDescScreenTitle);
            final String _tmpTestDescScreenDesc;
            if (_cursor.isNull(_cursorIndexOfTestDescScreenDesc)) {
              _tmpTestDescScreenDesc = null;
            } else {
              _tmpTestDescScreenDesc = _cursor.getString(_cursorIndexOfTestDescScreenDesc);
            }
            _item_1.setTestDescScreenDesc(_tmpTestDescScreenDesc);
            final int _tmpSubTestOf;
            _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
            _item_1.setSubTestOf(_tmpSubTestOf);
            final Date _tmpCreatedOn;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            // A NULL timestamp column becomes a null Long handed to DateConverter.toDate.
            _tmpCreatedOn = DateConverter.toDate(_tmp_2);
            _item_1.setCreatedOn(_tmpCreatedOn);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed after each run while the bound query is kept for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The bound query, with its captured ids, is released only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable read of rows whose testgroupid is in the given list; unlike the other list reads,
   * there is no hardware-present filter, so rows with ishardwarepresent 0 are included.
   */
  @Override
  public LiveData<List<MhcTestEntity>> getSelectedTestsByGroup(List<Integer> testIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The list values are compared against testgroupid, not testid, despite the parameter's name.
    _stringBuilder.append("select * from mhc_tests where testgroupid IN(");
    // Null list handling matches getSelectedTests: one placeholder bound to NULL, so nothing
    // matches and an empty list is delivered.
    final int _inputSize = testIds == null ? 1 : testIds.size();
    // For groups [1, 2, 2], three placeholders are made; the repeated 2 does not duplicate any row
    // in the result.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bound values are fixed at call time and held by the query until the LiveData's callable is
    // collected.
    if (testIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : testIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // Re-runs whenever mhc_tests changes, delivering a freshly mapped list each time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_tests"}, false, new Callable<List<MhcTestEntity>>() {
      @Override
      public List<MhcTestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testid");
          final int _cursorIndexOfTestGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupid");
          final int _cursorIndexOfTestGroupDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupdesc");
          final int _cursorIndexOfGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "grouppriority");
          final int _cursorIndexOfGroupNumOfTests = CursorUtil.getColumnIndexOrThrow(_cursor, "groupnumoftests");
          final int _cursorIndexOfTestGroupImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupimgnameprefix");
          final int _cursorIndexOfTestGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupname");
          final int _cursorIndexOfTestAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "istestauto");
          final int _cursorIndexOfHardwarePresent = CursorUtil.getColumnIndexOrThrow(_cursor, "ishardwarepresent");
          final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
          final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
          final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
          final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
          final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
          final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
          final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
          final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
          final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // No ORDER BY here either, so tests from different groups may arrive interleaved.
          final List<MhcTestEntity> _result = new ArrayList<MhcTestEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MhcTestEntity _item_1;
            _item_1 = new MhcTestEntity();
            final int _tmpTestId;
            _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
            _item_1.setTestId(_tmpTestId);
            final int _tmpTestGroupId;
            _tmpTestGroupId = _cursor.getInt(_cursorIndexOfTestGroupId);
            _item_1.setTestGroupId(_tmpTestGroupId);
            final String _tmpTestGroupDesc;
            if (_cursor.isNull(_cursorIndexOfTestGroupDesc)) {
              _tmpTestGroupDesc = null;
            } else {
              _tmpTestGroupDesc = _cursor.getString(_cursorIndexOfTestGroupDesc);
            }
            _item_1.setTestGroupDesc(_tmpTestGroupDesc);
            final int _tmpGroupPriority;
            _tmpGroupPriority = _cursor.getInt(_cursorIndexOfGroupPriority);
            _item_1.setGroupPriority(_tmpGroupPriority);
            final int _tmpGroupNumOfTests;
            _tmpGroupNumOfTests = _cursor.getInt(_cursorIndexOfGroupNumOfTests);
            _item_1.setGroupNumOfTests(_tmpGroupNumOfTests);
            final String _tmpTestGroupImgPrefix;
            if (_cursor.isNull(_cursorIndexOfTestGroupImgPrefix)) {
              _tmpTestGroupImgPrefix = null;
            } else {
              _tmpTestGroupImgPrefix = _cursor.getString(_cursorIndexOfTestGroupImgPrefix);
            }
            _item_1.setTestGroupImgPrefix(_tmpTestGroupImgPrefix);
            final String _tmpTestGroupName;
            if (_cursor.isNull(_cursorIndexOfTestGroupName)) {
              _tmpTestGroupName = null;
            } else {
              _tmpTestGroupName = _cursor.getString(_cursorIndexOfTestGroupName);
            }
            _item_1.setTestGroupName(_tmpTestGroupName);
            final boolean _tmpIsTestAuto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTestAuto);
            // Flags decode by the nonzero rule, and because of the missing hardware filter, false
            // does appear in this result.
            _tmpIsTestAuto = _tmp != 0;
            _item_1.setTestAuto(_tmpIsTestAuto);
            final boolean _tmpIsHardwarePresent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHardwarePresent);
            _tmpIsHardwarePresent = _tmp_1 != 0;
            _item_1.setHardwarePresent(_tmpIsHardwarePresent);
            final int _tmpTestDefaultProgress;
            _tmpTestDefaultProgress = _cursor.getInt(_cursorIndexOfTestDefaultProgress);
            _item_1.setTestDefaultProgress(_tmpTestDefaultProgress);
            final String _tmpTestDesc;
            if (_cursor.isNull(_cursorIndexOfTestDesc)) {
              _tmpTestDesc = null;
            } else {
              _tmpTestDesc = _cursor.getString(_cursorIndexOfTestDesc);
            }
            _item_1.setTestDesc(_tmpTestDesc);
            final String _tmpTestImgNamePrefix;
            if (_cursor.isNull(_cursorIndexOfTestImgNamePrefix)) {
              _tmpTestImgNamePrefix = null;
            } else {
              _tmpTestImgNamePrefix = _cursor.getString(_cursorIndexOfTestImgNamePrefix);
            }
            _item_1.setTestImgNamePrefix(_tmpTestImgNamePrefix);
            final String _tmpTestName;
            if (_cursor.isNull(_cursorIndexOfTestName)) {
              _tmpTestName = null;
            } else {
              _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
            }
            _item_1.setTestName(_tmpTestName);
            final int _tmpTestPriority;
            _tmpTestPriority = _cursor.getInt(_cursorIndexOfTestPriority);
            _item_1.setTestPriority(_tmpTestPriority);
            final float _tmpTestWeight;
            _tmpTestWeight = _cursor.getFloat(_cursorIndexOfTestWeight);
            _item_1.setTestWeight(_tmpTestWeight);
            final String _tmpTestDescScreenImgPrefix;
            if (_cursor.isNull(_cursorIndexOfTestDescScreenImgPrefix)) {
              _tmpTestDescScreenImgPrefix = null;
            } else {
              _tmpTestDescScreenImgPrefix = _cursor.getString(_cursorIndexOfTestDescScreenImgPrefix);
            }
            _item_1.setTestDescScreenImgPrefix(_tmpTestDescScreenImgPrefix);
            final String _tmpTestDescScreenTitle;
            if (_cursor.isNull(_cursorIndexOfTestDescScreenTitle)) {
              _tmpTestDescScreenTitle = null;
            } else {
              _tmpTestDescScreenTitle = _cursor.getString(_cursorIndexOfTestDescScreenTitle);
            }
            _item_1.setTestDescScreenTitle(_tmpTestDescScreenTitle);
            final String _tmpTestDescScreenDesc;
            if (_cursor.isNull(_cursorIndexOfTestDescScreenDesc)) {
              _tmpTestDescScreenDesc = null;
            } else {
              _tmpTestDescScreenDesc = _cursor.getString(_cursorIndexOfTestDescScreenDesc);
            }
            _item_1.setTestDescScreenDesc(_tmpTestDescScreenDesc);
            final int _tmpSubTestOf;
            _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
            _item_1.setSubTestOf(_tmpSubTestOf);
            final Date _tmpCreatedOn;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            _tmpCreatedOn = DateConverter.toDate(_tmp_2);
            _item_1.setCreatedOn(_tmpCreatedOn);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closing only the cursor keeps the query available for the next re-run.
          _cursor.close();
        }
      }

      // Releases the captured query once the LiveData's callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of getSelectedTestsByGroup: same SQL and binding, but the rows are mapped
   * and returned at once rather than observed.
   */
  @Override
  public List<MhcTestEntity> getSelectedTestsByGroupList(List<Integer> testIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches testgroupid against the list with no hardware-present filter, exactly like the
    // observable version.
    _stringBuilder.append("select * from mhc_tests where testgroupid IN(");
    // A null list yields one NULL-bound placeholder and so an empty result; an empty list yields
    // "IN()" and also an empty result.
    final int _inputSize = testIds == null ? 1 : testIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each list element fills the next one-based slot; null elements bind NULL and match no group.
    if (testIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : testIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // The guard is checked after binding but before the query runs, so a call from inside a
    // suspending transaction fails before touching the table.
    __db.assertNotSuspendingTransaction();
    // The query runs immediately on the calling thread, so this must not be called where blocking
    // is forbidden.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testid");
      final int _cursorIndexOfTestGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupid");
      final int _cursorIndexOfTestGroupDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupdesc");
      final int _cursorIndexOfGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "grouppriority");
      final int _cursorIndexOfGroupNumOfTests = CursorUtil.getColumnIndexOrThrow(_cursor, "groupnumoftests");
      final int _cursorIndexOfTestGroupImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupimgnameprefix");
      final int _cursorIndexOfTestGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupname");
      final int _cursorIndexOfTestAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "istestauto");
      final int _cursorIndexOfHardwarePresent = CursorUtil.getColumnIndexOrThrow(_cursor, "ishardwarepresent");
      final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
      final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
      final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
      final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
      final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
      final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
      final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
      final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
      final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      // An unmatched or empty selection gives an empty list, never null.
      final List<MhcTestEntity> _result = new ArrayList<MhcTestEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MhcTestEntity _item_1;
        _item_1 = new MhcTestEntity();
        final int _tmpTestId;
        _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
        _item_1.setTestId(_tmpTestId);
        final int _tmpTestGroupId;
        _tmpTestGroupId = _cursor.getInt(_cursorIndexOfTestGroupId);
        _item_1.setTestGroupId(_tmpTestGroupId);
        final String _tmpTestGroupDesc;
        if (_cursor.isNull(_cursorIndexOfTestGroupDesc)) {
          _tmpTestGroupDesc = null;
        } else {
          _tmpTestGroupDesc = _cursor.getString(_cursorIndexOfTestGroupDesc);
        }
        _item_1.setTestGroupDesc(_tmpTestGroupDesc);
        final int _tmpGroupPriority;
        _tmpGroupPriority = _cursor.getInt(_cursorIndexOfGroupPriority);
        _item_1.setGroupPriority(_tmpGroupPriority);
        final int _tmpGroupNumOfTests;
        _tmpGroupNumOfTests = _cursor.getInt(_cursorIndexOfGroupNumOfTests);
        _item_1.setGroupNumOfTests(_tmpGroupNumOfTests);
        final String _tmpTestGroupImgPrefix;
        if (_cursor.isNull(_cursorIndexOfTestGroupImgPrefix)) {
          _tmpTestGroupImgPrefix = null;
        } else {
          _tmpTestGroupImgPrefix = _cursor.getString(_cursorIndexOfTestGroupImgPrefix);
        }
        _item_1.setTestGroupImgPrefix(_tmpTestGroupImgPrefix);
        final String _tmpTestGroupName;
        if (_cursor.isNull(_cursorIndexOfTestGroupName)) {
          _tmpTestGroupName = null;
        } else {
          _tmpTestGroupName = _cursor.getString(_cursorIndexOfTestGroupName);
        }
        _item_1.setTestGroupName(_tmpTestGroupName);
        final boolean _tmpIsTestAuto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTestAuto);
        // Nonzero stored values read as true; 0 reads as false.
        _tmpIsTestAuto = _tmp != 0;
        _item_1.setTestAuto(_tmpIsTestAuto);
        final boolean _tmpIsHardwarePresent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHardwarePresent);
        _tmpIsHardwarePresent = _tmp_1 != 0;
        _item_1.setHardwarePresent(_tmpIsHardwarePresent);
        final int _tmpTestDefaultProgress;
        _tmpTestDefaultProgress = _cursor.getInt(_cursorIndexOfTestDefaultProgress);
        _item_1.setTestDefaultProgress(_tmpTestDefaultProgress);
        final String _tmpTestDesc;
        if (_cursor.isNull(_cursorIndexOfTestDesc)) {
          _tmpTestDesc = null;
        } else {
          _tmpTestDesc = _cursor.getString(_cursorIndexOfTestDesc);
        }
        _item_1.setTestDesc(_tmpTestDesc);
        final String _tmpTestImgNamePrefix;
        if (_cursor.isNull(_cursorIndexOfTestImgNamePrefix)) {
          _tmpTestImgNamePrefix = null;
        } else {
          _tmpTestImgNamePrefix = _cursor.getString(_cursorIndexOfTestImgNamePrefix);
        }
        _item_1.setTestImgNamePrefix(_tmpTestImgNamePrefix);
        final String _tmpTestName;
        if (_cursor.isNull(_cursorIndexOfTestName)) {
          _tmpTestName = null;
        } else {
          _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        }
        _item_1.setTestName(_tmpTestName);
        final int _tmpTestPriority;
        _tmpTestPriority = _cursor.getInt(_cursorIndexOfTestPriority);
        _item_1.setTestPriority(_tmpTestPriority);
        final float _tmpTestWeight;
        _tmpTestWeight = _cursor.getFloat(_cursorIndexOfTestWeight);
        _item_1.setTestWeight(_tmpTestWeight);
        final String _tmpTestDescScreenImgPrefix;
        if (_cursor.isNull(_cursorIndexOfTestDescScreenImgPrefix)) {
          _tmpTestDescScreenImgPrefix = null;
        } else {
          _tmpTestDescScreenImgPrefix = _cursor.getString(_cursorIndexOfTestDescScreenImgPrefix);
        }
        _item_1.setTestDescScreenImgPrefix(_tmpTestDescScreenImgPrefix);
        final String _tmpTestDescScreenTitle;
        if (_cursor.isNull(_cursorIndexOfTestDescScreenTitle)) {
          _tmpTestDescScreenTitle = null;
        } else {
          _tmpTestDescScreenTitle = _cursor.getString(_cursorIndexOfTestDescScreenTitle);
        }
        _item_1.setTestDescScreenTitle(_tmpTestDescScreenTitle);
        final String _tmpTestDescScreenDesc;
        if (_cursor.isNull(_cursorIndexOfTestDescScreenDesc)) {
          _tmpTestDescScreenDesc = null;
        } else {
          _tmpTestDescScreenDesc = _cursor.getString(_cursorIndexOfTestDescScreenDesc);
        }
        _item_1.setTestDescScreenDesc(_tmpTestDescScreenDesc);
        final int _tmpSubTestOf;
        _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
        _item_1.setSubTestOf(_tmpSubTestOf);
        final Date _tmpCreatedOn;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        // createdOn goes through the same null-aware conversion as every other reader.
        _tmpCreatedOn = DateConverter.toDate(_tmp_2);
        _item_1.setCreatedOn(_tmpCreatedOn);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Unlike the LiveData readers, this method releases the query right after use because
      // nothing will run it again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of hardware-present rows whose subtestof value appears in the given list.
   */
  @Override
  public List<MhcTestEntity> getSubTests(List<Integer> testIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The list holds parent values matched against subtestof; for [10], it returns every
    // hardware-present row stored with subtestof 10.
    _stringBuilder.append("select * from mhc_tests where ishardwarepresent=1 AND subtestof IN(");
    // Null input again produces one placeholder bound to NULL, so no row matches and the list is
    // empty.
    final int _inputSize = testIds == null ? 1 : testIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding runs before the guard and query, in the same order as the other blocking list reads.
    if (testIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : testIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // Room's check against blocking calls inside a suspending transaction, made just before the
    // query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testid");
      final int _cursorIndexOfTestGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupid");
      final int _cursorIndexOfTestGroupDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupdesc");
      final int _cursorIndexOfGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "grouppriority");
      final int _cursorIndexOfGroupNumOfTests = CursorUtil.getColumnIndexOrThrow(_cursor, "groupnumoftests");
      final int _cursorIndexOfTestGroupImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupimgnameprefix");
      final int _cursorIndexOfTestGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupname");
      final int _cursorIndexOfTestAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "istestauto");
      final int _cursorIndexOfHardwarePresent = CursorUtil.getColumnIndexOrThrow(_cursor, "ishardwarepresent");
      final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
      final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
      final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
      final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
      final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
      final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
      final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
      final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
      final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      // The result is presized from the cursor count; a parent with no matching hardware-present
      // children gives an empty list.
      final List<MhcTestEntity> _result = new ArrayList<MhcTestEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MhcTestEntity _item_1;
        _item_1 = new MhcTestEntity();
        final int _tmpTestId;
        _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
        _item_1.setTestId(_tmpTestId);
        final int _tmpTestGroupId;
        _tmpTestGroupId = _cursor.getInt(_cursorIndexOfTestGroupId);
        _item_1.setTestGroupId(_tmpTestGroupId);
        final String _tmpTestGroupDesc;
        if (_cursor.isNull(_cursorIndexOfTestGroupDesc)) {
          _tmpTestGroupDesc = null;
        } else {
          _tmpTestGroupDesc = _cursor.getString(_cursorIndexOfTestGroupDesc);
        }
        _item_1.setTestGroupDesc(_tmpTestGroupDesc);
        final int _tmpGroupPriority;
        _tmpGroupPriority = _cursor.getInt(_cursorIndexOfGroupPriority);
        _item_1.setGroupPriority(_tmpGroupPriority);
        final int _tmpGroupNumOfTests;
        _tmpGroupNumOfTests = _cursor.getInt(_cursorIndexOfGroupNumOfTests);
        _item_1.setGroupNumOfTests(_tmpGroupNumOfTests);
        final String _tmpTestGroupImgPrefix;
        if (_cursor.isNull(_cursorIndexOfTestGroupImgPrefix)) {
          _tmpTestGroupImgPrefix = null;
        } else {
          _tmpTestGroupImgPrefix = _cursor.getString(_cursorIndexOfTestGroupImgPrefix);
        }
        _item_1.setTestGroupImgPrefix(_tmpTestGroupImgPrefix);
        final String _tmpTestGroupName;
        if (_cursor.isNull(_cursorIndexOfTestGroupName)) {
          _tmpTestGroupName = null;
        } else {
          _tmpTestGroupName = _cursor.getString(_cursorIndexOfTestGroupName);
        }
        _item_1.setTestGroupName(_tmpTestGroupName);
        final boolean _tmpIsTestAuto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTestAuto);
        _tmpIsTestAuto = _tmp != 0;
        _item_1.setTestAuto(_tmpIsTestAuto);
        final boolean _tmpIsHardwarePresent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHardwarePresent);
        // Because of the ishardwarepresent=1 filter, every row returned here reads back with this
        // flag true.
        _tmpIsHardwarePresent = _tmp_1 != 0;
        _item_1.setHardwarePresent(_tmpIsHardwarePresent);
        final int _tmpTestDefaultProgress;
        _tmpTestDefaultProgress = _cursor.getInt(_cursorIndexOfTestDefaultProgress);
        _item_1.setTestDefaultProgress(_tmpTestDefaultProgress);
        final String _tmpTestDesc;
        if (_cursor.isNull(_cursorIndexOfTestDesc)) {
          _tmpTestDesc = null;
        } else {
          _tmpTestDesc = _cursor.getString(_cursorIndexOfTestDesc);
        }
        _item_1.setTestDesc(_tmpTestDesc);
        final String _tmpTestImgNamePrefix;
        if (_cursor.isNull(_cursorIndexOfTestImgNamePrefix)) {
          _tmpTestImgNamePrefix = null;
        } else {
          _tmpTestImgNamePrefix = _cursor.getString(_cursorIndexOfTestImgNamePrefix);
        }
        _item_1.setTestImgNamePrefix(_tmpTestImgNamePrefix);
        final String _tmpTestName;
        if (_cursor.isNull(_cursorIndexOfTestName)) {
          _tmpTestName = null;
        } else {
          _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        }
        _item_1.setTestName(_tmpTestName);
        final int _tmpTestPriority;
        _tmpTestPriority = _cursor.getInt(_cursorIndexOfTestPriority);
        _item_1.setTestPriority(_tmpTestPriority);
        final float _tmpTestWeight;
        _tmpTestWeight = _cursor.getFloat(_cursorIndexOfTestWeight);
        _item_1.setTestWeight(_tmpTestWeight);
        final String _tmpTestDescScreenImgPrefix;
        if (_cursor.isNull(_cursorIndexOfTestDescScreenImgPrefix)) {
          _tmpTestDescScreenImgPrefix = null;
        } else {
          _tmpTestDescScreenImgPrefix = _cursor.getString(_cursorIndexOfTestDescScreenImgPrefix);
        }
        _item_1.setTestDescScreenImgPrefix(_tmpTestDescScreenImgPrefix);
        final String _tmpTestDescScreenTitle;
        if (_cursor.isNull(_cursorIndexOfTestDescScreenTitle)) {
          _tmpTestDescScreenTitle = null;
        } else {
          _tmpTestDescScreenTitle = _cursor.getString(_cursorIndexOfTestDescScreenTitle);
        }
        _item_1.setTestDescScreenTitle(_tmpTestDescScreenTitle);
        final String _tmpTestDescScreenDesc;
        if (_cursor.isNull(_cursorIndexOfTestDescScreenDesc)) {
          _tmpTestDescScreenDesc = null;
        } else {
          _tmpTestDescScreenDesc = _cursor.getString(_cursorIndexOfTestDescScreenDesc);
        }
        _item_1.setTestDescScreenDesc(_tmpTestDescScreenDesc);
        final int _tmpSubTestOf;
        _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
        _item_1.setSubTestOf(_tmpSubTestOf);
        final Date _tmpCreatedOn;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        // A null stored date reaches DateConverter.toDate as a null Long, as in every reader
        // above.
        _tmpCreatedOn = DateConverter.toDate(_tmp_2);
        _item_1.setCreatedOn(_tmpCreatedOn);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cursor and query are both freed in finally, so an exception while mapping still releases
      // them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes one entity with INSERT OR REPLACE, so an existing row with a clashing key is replaced
   * by this one.
   */
  @Override
  public void insert(MhcTestEntity item) {
    __db.assertNotSuspendingTransaction();
    // The single insert still runs in its own transaction, committed only when the adapter returns
    // normally.
    __db.beginTransaction();
    try {
      // Delegates binding and execution to the REPLACE adapter, which fills all twenty columns
      // from the entity.
      __insertionAdapterOfMhcTestEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; an exception from the
      // insert rolls it back.
      __db.endTransaction();
    }
  }

  /**
   * Writes a batch with INSERT OR IGNORE in one transaction; rows that clash with stored keys are
   * skipped while the rest are added.
   */
  @Override
  public void insertAll(List<MhcTestEntity> testItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The IGNORE adapter inserts each list element in turn within the one open transaction, so
      // the batch commits or rolls back as a whole.
      __insertionAdapterOfMhcTestEntity_1.insert(testItems);
      __db.setTransactionSuccessful();
    } finally {
      // Any exception skips the success mark, so endTransaction undoes every row already inserted
      // in this batch.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row whose testid equals the entity's; when no row has that testid, the
   * UPDATE matches nothing and the table is unchanged.
   */
  @Override
  public void update(MhcTestEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity into the 21-parameter UPDATE and runs it once.
      __updateAdapterOfMhcTestEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      // A constraint failure under OR ABORT throws before the success mark, so ending here rolls
      // the update back.
      __db.endTransaction();
    }
  }

  /**
   * Applies one UPDATE per list element inside a single transaction, each matched by its own
   * testid.
   */
  @Override
  public void updateAll(List<MhcTestEntity> testItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update statement for each entity in list order; entities whose
      // testid has no row change nothing.
      __updateAdapterOfMhcTestEntity.handleMultiple(testItems);
      __db.setTransactionSuccessful();
    } finally {
      // If any single update aborts, the whole batch is rolled back here, leaving the table as it
      // was before the call.
      __db.endTransaction();
    }
  }
}
