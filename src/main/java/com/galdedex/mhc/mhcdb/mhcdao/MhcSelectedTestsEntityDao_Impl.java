/*
 * Maps rows of the mhc_selected_tests table to MhcSelectedTestsEntity objects and back, for 25
 * columns per row. The constructor builds four write helpers once: an INSERT OR IGNORE adapter, an
 * INSERT OR REPLACE adapter, an UPDATE adapter keyed on testid, and a shared DELETE statement.
 * Each write method wraps its work in its own transaction. Reads come in two forms. Blocking
 * methods run their query on the calling thread and return a list, entity or count. LiveData
 * methods rerun their query on a background executor whenever the invalidation tracker reports a
 * write to the table. Dates pass through DateConverter, and booleans are stored as 1 or 0.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galdedex.mhc.mhcdb.dataconverter.DateConverter;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

// Room data access implementation for the mhc_selected_tests table.
@SuppressWarnings({"unchecked", "deprecation"})
public final class MhcSelectedTestsEntityDao_Impl implements MhcSelectedTestsEntityDao {
  // The database that every method here reads and writes. The three adapters and the shared delete
  // statement are created against it. The LiveData methods register with its invalidation tracker,
  // and the blocking methods call its assertNotSuspendingTransaction before opening a cursor or
  // transaction. That call throws when the calling thread is inside a suspending transaction.
  // Nothing else is stored on the DAO, so all per-call state lives in local query objects and
  // cursors.
  private final RoomDatabase __db;

  // Insert adapter behind insertAll, using INSERT OR IGNORE. It holds one compiled statement and
  // rebinds all 25 parameters for each entity in a batch. A row that would break a uniqueness or
  // not-null rule of the table is skipped without an error, and the rest of the batch goes on. A
  // test that is already stored keeps its stored values, including istestdone and teststatuskey,
  // even if the incoming entity carries different ones.
  private final EntityInsertionAdapter<MhcSelectedTestsEntity> __insertionAdapterOfMhcSelectedTestsEntity;

  // Insert adapter behind insertAllWithReplace, using INSERT OR REPLACE. Its column order and bind
  // code match the first adapter. When an incoming row collides with a stored one, SQLite deletes
  // the stored row and inserts the incoming one, so every column takes the new value. Example: a
  // stored row and an incoming entity both carry testid 4, the stored row is done and the entity
  // is not. If testid is the colliding key, the row afterwards reads as not done.
  private final EntityInsertionAdapter<MhcSelectedTestsEntity> __insertionAdapterOfMhcSelectedTestsEntity_1;

  // Update adapter behind update and updateAll. Its statement sets all 25 columns from the entity
  // and finds the row by testid, binding the entity's testid again as parameter 26. OR ABORT makes
  // a constraint failure throw from the statement. That exception skips setTransactionSuccessful
  // in the calling method, so the transaction rolls back.
  private final EntityDeletionOrUpdateAdapter<MhcSelectedTestsEntity> __updateAdapterOfMhcSelectedTestsEntity;

  // Reusable compiled DELETE for deleteAll. acquire hands out the cached statement and marks it in
  // use, and release clears that mark. deleteAll must therefore release it in a finally block.
  // Otherwise the cached copy stays marked and every later call compiles a fresh statement instead
  // of reusing it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Creates the four write helpers but does not touch the database yet, because each helper
  // compiles its SQL on first acquire. The column lists and bind orders of the three adapters must
  // match each other and the column names read by the cursor loops below. Adding, removing or
  // renaming a column means editing every one of those places together.
  public MhcSelectedTestsEntityDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    // createQuery gives the SQL text used when the shared statement is first compiled. bind copies
    // one entity into that statement before each executeInsert.
    this.__insertionAdapterOfMhcSelectedTestsEntity = new EntityInsertionAdapter<MhcSelectedTestsEntity>(__db) {
      @Override
      protected String createQuery() {
        // Names and placeholders pair up by position: the Nth column name receives whatever bind
        // puts at index N. SQLite accepts most values in most columns. So reordering names here
        // without reordering bind would store values in the wrong columns without any error, and
        // the mix-up would only show when the rows are read back.
        return "INSERT OR IGNORE INTO `mhc_selected_tests` (`testid`,`testgroupid`,`testgroupdesc`,`grouppriority`,`groupnumoftests`,`testgroupimgnameprefix`,`testgroupname`,`istestauto`,`testdefaultprogress`,`testdesc`,`testimgnameprefix`,`testname`,`testpriority`,`testweight`,`isSelected`,`istestdone`,`testexdate`,`testdescscreenimgprefix`,`testdescscreentitle`,`testdescscreendesc`,`teststatuskey`,`testcomponentstatus`,`testcomponentdetails`,`subtestof`,`createdOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MhcSelectedTestsEntity value) {
        // SQLite parameters are numbered from 1. Primitive int getters go straight to bindLong and
        // cannot be null, so they need no null branch. Each String field and each converted Date
        // value is checked for null before binding.
        stmt.bindLong(1, value.getTestId());
        stmt.bindLong(2, value.getTestGroupId());
        // A missing string is bound with bindNull because bindString does not accept null. The
        // read loops mirror this with isNull checks. A null field therefore comes back as a Java
        // null after a write and read, not as the text null.
        if (value.getTestGroupDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTestGroupDesc());
        }
        // groupnumoftests is stored exactly as the entity holds it. Nothing here checks it against
        // the number of rows that share the group id, so it can differ from what
        // getListOfTestsInGroup returns.
        stmt.bindLong(4, value.getGroupPriority());
        stmt.bindLong(5, value.getGroupNumOfTests());
        // The getter getTestGroupImgPrefix feeds the column testgroupimgnameprefix, and the read
        // loops map that column back through setTestGroupImgPrefix. A rename has to update the
        // getter, the setter and every literal column name together.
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
        // SQLite has no boolean type, so isTestAuto is stored as 1 or 0. The read loops turn any
        // nonzero value into true. A value of 2 written by other code would still read as true.
        final int _tmp;
        _tmp = value.isTestAuto() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getTestDefaultProgress());
        if (value.getTestDesc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTestDesc());
        }
        if (value.getTestImgNamePrefix() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTestImgNamePrefix());
        }
        if (value.getTestName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTestName());
        }
        stmt.bindLong(13, value.getTestPriority());
        // The float weight is widened to double for binding and narrowed back with getFloat when
        // read. Example: 0.1f is stored as 0.10000000149011612 and reads back as exactly 0.1f, so
        // the float value survives the round trip.
        stmt.bindDouble(14, value.getTestWeight());
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isTestDone() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        // The Date goes through DateConverter.toTimestamp to a Long, and the null check on that
        // result chooses between bindNull and bindLong. The read loops pass the stored Long, or
        // null for SQL NULL, to DateConverter.toDate. The two conversions must stay inverses of
        // each other, or a date changes every time a row is saved and reloaded.
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getTestExDate());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        if (value.getTestDescScreenImgPrefix() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTestDescScreenImgPrefix());
        }
        if (value.getTestDescScreenTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTestDescScreenTitle());
        }
        if (value.getTestDescScreenDesc() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTestDescScreenDesc());
        }
        if (value.getTestStatusKey() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTestStatusKey());
        }
        if (value.getTestComponentStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTestComponentStatus());
        }
        // getTestcomponentdetail feeds the column spelled testcomponentdetails. The read loops
        // look that column up by the plural name and pass it to setTestcomponentdetail, so both
        // spellings must be kept as they are.
        if (value.getTestcomponentdetail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTestcomponentdetail());
        }
        // subtestof is a primitive int and is bound as a number here. getSubTests,
        // getSubTestsOfProvidedTest, both getLiveSubTestsOfProvidedTest methods and
        // getNextTestForExecute(int) select rows by this value. A change to what it holds affects
        // all of those queries.
        stmt.bindLong(24, value.getSubTestOf());
        final Long _tmp_4;
        // createdOn is the 25th and last value. It uses the same converter and null handling as
        // testexdate.
        _tmp_4 = DateConverter.toTimestamp(value.getCreatedOn());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_4);
        }
      }
    };
    // Matches the first adapter except for the OR REPLACE conflict clause. A change to the column
    // list or bind order in one adapter needs the same change here and in the update adapter.
    this.__insertionAdapterOfMhcSelectedTestsEntity_1 = new EntityInsertionAdapter<MhcSelectedTestsEntity>(__db) {
      @Override
      protected String createQuery() {
        // Under OR REPLACE a colliding stored row is deleted and a new row inserted, rather than
        // changed in place. The result holds only what the incoming entity carries, never a mix of
        // old and new column values.
        return "INSERT OR REPLACE INTO `mhc_selected_tests` (`testid`,`testgroupid`,`testgroupdesc`,`grouppriority`,`groupnumoftests`,`testgroupimgnameprefix`,`testgroupname`,`istestauto`,`testdefaultprogress`,`testdesc`,`testimgnameprefix`,`testname`,`testpriority`,`testweight`,`isSelected`,`istestdone`,`testexdate`,`testdescscreenimgprefix`,`testdescscreentitle`,`testdescscreendesc`,`teststatuskey`,`testcomponentstatus`,`testcomponentdetails`,`subtestof`,`createdOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MhcSelectedTestsEntity value) {
        // The bind code repeats the first adapter index for index. Both insert methods therefore
        // store the same values for the same entity and differ only when a conflict happens.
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
        final int _tmp;
        _tmp = value.isTestAuto() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getTestDefaultProgress());
        if (value.getTestDesc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTestDesc());
        }
        if (value.getTestImgNamePrefix() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTestImgNamePrefix());
        }
        if (value.getTestName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTestName());
        }
        stmt.bindLong(13, value.getTestPriority());
        stmt.bindDouble(14, value.getTestWeight());
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isTestDone() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getTestExDate());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        if (value.getTestDescScreenImgPrefix() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTestDescScreenImgPrefix());
        }
        if (value.getTestDescScreenTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTestDescScreenTitle());
        }
        if (value.getTestDescScreenDesc() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTestDescScreenDesc());
        }
        if (value.getTestStatusKey() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTestStatusKey());
        }
        if (value.getTestComponentStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTestComponentStatus());
        }
        if (value.getTestcomponentdetail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTestcomponentdetail());
        }
        stmt.bindLong(24, value.getSubTestOf());
        final Long _tmp_4;
        _tmp_4 = DateConverter.toTimestamp(value.getCreatedOn());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_4);
        }
      }
    };
    // Reuses the 25 insert bindings in the same order and adds one more for the WHERE clause.
    this.__updateAdapterOfMhcSelectedTestsEntity = new EntityDeletionOrUpdateAdapter<MhcSelectedTestsEntity>(__db) {
      @Override
      protected String createQuery() {
        // WHERE testid = ? picks the row to rewrite. Parameter 1 (the new testid) and parameter 26
        // (the match key) both come from getTestId, so this statement cannot move a row to a
        // different testid. It rewrites the row that already has the entity's testid. If no row
        // has it, nothing changes and no error is raised.
        return "UPDATE OR ABORT `mhc_selected_tests` SET `testid` = ?,`testgroupid` = ?,`testgroupdesc` = ?,`grouppriority` = ?,`groupnumoftests` = ?,`testgroupimgnameprefix` = ?,`testgroupname` = ?,`istestauto` = ?,`testdefaultprogress` = ?,`testdesc` = ?,`testimgnameprefix` = ?,`testname` = ?,`testpriority` = ?,`testweight` = ?,`isSelected` = ?,`istestdone` = ?,`testexdate` = ?,`testdescscreenimgprefix` = ?,`testdescscreentitle` = ?,`testdescscreendesc` = ?,`teststatuskey` = ?,`testcomponentstatus` = ?,`testcomponentdetails` = ?,`subtestof` = ?,`createdOn` = ? WHERE `testid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MhcSelectedTestsEntity value) {
        // Indexes 1 to 25 follow the SET list in the same order as the two insert adapters, so up
        // to the extra key at the end the three bind methods read alike.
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
        final int _tmp;
        _tmp = value.isTestAuto() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getTestDefaultProgress());
        if (value.getTestDesc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTestDesc());
        }
        if (value.getTestImgNamePrefix() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTestImgNamePrefix());
        }
        if (value.getTestName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTestName());
        }
        stmt.bindLong(13, value.getTestPriority());
        stmt.bindDouble(14, value.getTestWeight());
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isTestDone() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getTestExDate());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        if (value.getTestDescScreenImgPrefix() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTestDescScreenImgPrefix());
        }
        if (value.getTestDescScreenTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTestDescScreenTitle());
        }
        if (value.getTestDescScreenDesc() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTestDescScreenDesc());
        }
        if (value.getTestStatusKey() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTestStatusKey());
        }
        if (value.getTestComponentStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTestComponentStatus());
        }
        if (value.getTestcomponentdetail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTestcomponentdetail());
        }
        stmt.bindLong(24, value.getSubTestOf());
        final Long _tmp_4;
        _tmp_4 = DateConverter.toTimestamp(value.getCreatedOn());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_4);
        }
        // Fills the WHERE clause. An unbound parameter acts as NULL, and testid = NULL matches no
        // row, so without this binding every update would change nothing.
        stmt.bindLong(26, value.getTestId());
      }
    };
    // Shared statement for deleteAll. It takes no parameters, so the cached compiled statement is
    // reused without binding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row is removed, including done, failed and
        // 'result_not_picked' rows that the filtered queries skip.
        final String _query = "DELETE FROM mhc_selected_tests";
        return _query;
      }
    };
  }

  // Gives nested callers access to the database of the given DAO.
  static RoomDatabase accessDatabase(MhcSelectedTestsEntityDao_Impl impl) {
    return impl.__db;
  }

  // Returns an empty list: this DAO asks the database for no converter instances. DateConverter is
  // instead called through static methods directly in the bind code and the read loops.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Removes every row in one transaction. The statement is acquired before the transaction opens
  // and released after it closes, so the release runs even when executeUpdateDelete throws and the
  // delete rolls back. Every LiveData method in this class watches mhc_selected_tests, so their
  // observers get an empty result on the next rerun after the transaction ends.
  @Override
  public void deleteAll() {
    // Throws before anything is acquired or opened when the caller is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The acquire sits outside the try blocks, so the outer finally only releases a statement that
    // was actually handed out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marking success before endTransaction is what lets the delete commit. If
        // executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
        // back, leaving the table unchanged.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the shared slot so the next deleteAll reuses it instead of
      // compiling another.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row as a new list of entities. The query has no ORDER BY, so rows come back in
  // the order SQLite scans them, not by priority. An empty table gives an empty list, not null.
  // The query runs on the calling thread and blocks until all rows are mapped.
  @Override
  public List<MhcSelectedTestsEntity> getAll() {
    final String _sql = "SELECT * FROM mhc_selected_tests";
    // acquire takes a query object from a shared pool. With zero arguments nothing needs binding.
    // The finally block hands the object back to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor into memory, and null means no
    // cancellation signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the loop reads by index.
      // getColumnIndexOrThrow throws if a name is missing from the result. A renamed column that
      // is not updated here therefore fails on the first call instead of filling entities with the
      // wrong data.
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testid");
      final int _cursorIndexOfTestGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupid");
      final int _cursorIndexOfTestGroupDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupdesc");
      final int _cursorIndexOfGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "grouppriority");
      final int _cursorIndexOfGroupNumOfTests = CursorUtil.getColumnIndexOrThrow(_cursor, "groupnumoftests");
      final int _cursorIndexOfTestGroupImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupimgnameprefix");
      final int _cursorIndexOfTestGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupname");
      final int _cursorIndexOfIsTestAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "istestauto");
      final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
      final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
      final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
      final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
      final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
      final int _cursorIndexOfTestExdate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
      final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
      final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
      final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
      final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
      final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
      final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
      final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      // The list is sized to the cursor's row count, and one entity is added per row.
      final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
      // The cursor starts before the first row and moveToNext returns false after the last, so an
      // empty result skips the loop and returns an empty list.
      while(_cursor.moveToNext()) {
        final MhcSelectedTestsEntity _item;
        _item = new MhcSelectedTestsEntity();
        // Integer columns go straight into setters without a null branch. The matching entity
        // fields are primitives, and the adapters bind them with bindLong rather than bindNull.
        _item.setTestId(_cursor.getInt(_cursorIndexOfTestId));
        _item.setTestGroupId(_cursor.getInt(_cursorIndexOfTestGroupId));
        final String _tmpTestGroupDesc;
        // isNull is checked before getString, so a stored NULL becomes a Java null directly
        // instead of depending on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfTestGroupDesc)) {
          _tmpTestGroupDesc = null;
        } else {
          _tmpTestGroupDesc = _cursor.getString(_cursorIndexOfTestGroupDesc);
        }
        // The column testgroupdesc and the setter setTestGroupDesc pair here. Each read loop in
        // this class repeats these pairings and must be changed along with the adapters.
        _item.setTestGroupDesc(_tmpTestGroupDesc);
        _item.setGroupPriority(_cursor.getInt(_cursorIndexOfGroupPriority));
        _item.setGroupNumOfTests(_cursor.getInt(_cursorIndexOfGroupNumOfTests));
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
        // A stored 1 becomes true and 0 becomes false. The != 0 test is the inverse of the 1/0
        // encoding in the adapters.
        _tmp = _cursor.getInt(_cursorIndexOfIsTestAuto);
        _tmpIsTestAuto = _tmp != 0;
        _item.setTestAuto(_tmpIsTestAuto);
        _item.setTestDefaultProgress(_cursor.getInt(_cursorIndexOfTestDefaultProgress));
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
        _item.setTestPriority(_cursor.getInt(_cursorIndexOfTestPriority));
        // getFloat narrows the stored double back to the entity's float weight.
        _item.setTestWeight(_cursor.getFloat(_cursorIndexOfTestWeight));
        final boolean _tmpIsSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_1 != 0;
        _item.setSelected(_tmpIsSelected);
        final boolean _tmpIsTestDone;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTestDone);
        _tmpIsTestDone = _tmp_2 != 0;
        _item.setTestDone(_tmpIsTestDone);
        final Date _tmpTestExDate;
        final Long _tmp_3;
        // Checking isNull first keeps a missing date apart from a stored timestamp of 0.
        // DateConverter.toDate then gets null for the first and a Long of 0 for the second.
        if (_cursor.isNull(_cursorIndexOfTestExdate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTestExdate);
        }
        _tmpTestExDate = DateConverter.toDate(_tmp_3);
        _item.setTestExDate(_tmpTestExDate);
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
        final String _tmpTestStatusKey;
        if (_cursor.isNull(_cursorIndexOfTestStatusKey)) {
          _tmpTestStatusKey = null;
        } else {
          _tmpTestStatusKey = _cursor.getString(_cursorIndexOfTestStatusKey);
        }
        _item.setTestStatusKey(_tmpTestStatusKey);
        final String _tmpTestComponentStatus;
        if (_cursor.isNull(_cursorIndexOfTestComponentStatus)) {
          _tmpTestComponentStatus = null;
        } else {
          _tmpTestComponentStatus = _cursor.getString(_cursorIndexOfTestComponentStatus);
        }
        _item.setTestComponentStatus(_tmpTestComponentStatus);
        final String _tmpTestcomponentdetail;
        if (_cursor.isNull(_cursorIndexOfTestcomponentdetail)) {
          _tmpTestcomponentdetail = null;
        } else {
          _tmpTestcomponentdetail = _cursor.getString(_cursorIndexOfTestcomponentdetail);
        }
        _item.setTestcomponentdetail(_tmpTestcomponentdetail);
        // subtestof comes back as the plain int the adapters stored. The relationship queries
        // below compare against this value.
        _item.setSubTestOf(_cursor.getInt(_cursorIndexOfSubTestOf));
        final Date _tmpCreatedOn;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        _tmpCreatedOn = DateConverter.toDate(_tmp_4);
        _item.setCreatedOn(_tmpCreatedOn);
        _result.add(_item);
      }
      // The list is returned, but the finally block runs first and closes the cursor and releases
      // the query.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on both success and exception, so
      // a failed column lookup leaves neither open.
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of tests with istestdone 0 and status 'result_not_attempted', in priority order.
  // Nothing runs on the calling thread. The LiveData runs the query on a background executor when
  // it becomes active, and again after each write to mhc_selected_tests, and delivers a fresh list
  // each time. A row whose status changes drops out on the next rerun, even while istestdone stays
  // 0.
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getAllRemainingTests() {
    // The query sorts by grouppriority first and breaks ties by testpriority, both ascending.
    // Example: rows (group 2, test 1), (group 1, test 5) and (group 1, test 3) come back as (1,3),
    // (1,5), (2,1).
    final String _sql = "SELECT * FROM mhc_selected_tests where istestdone=0 AND teststatuskey='result_not_attempted' ORDER BY grouppriority,testpriority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The string array names the tables whose writes trigger a rerun, and false means the query
    // does not run inside a transaction. Every write method in this class changes
    // mhc_selected_tests, so insertAll, update, updateAll and deleteAll all refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"}, false, new Callable<List<MhcSelectedTestsEntity>>() {
      @Override
      public List<MhcSelectedTestsEntity> call() {
        // Each rerun reuses the same query object, which is why the object is released in finalize
        // and not after the first run.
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
          final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
          final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
          final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
          final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
          final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
          final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
          final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
          final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
          final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
          final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
          final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
          final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
          final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // Each rerun builds a new list and new entities. Changes a caller makes to an entity
          // from an earlier delivery do not carry into the next one, and are not saved unless the
          // caller passes that entity to update.
          final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MhcSelectedTestsEntity _item;
            _item = new MhcSelectedTestsEntity();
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
            final boolean _tmpTestAuto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTestAuto);
            _tmpTestAuto = _tmp != 0;
            _item.setTestAuto(_tmpTestAuto);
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
            final boolean _tmpSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_1 != 0;
            _item.setSelected(_tmpSelected);
            final boolean _tmpTestDone;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTestDone);
            _tmpTestDone = _tmp_2 != 0;
            _item.setTestDone(_tmpTestDone);
            final Date _tmpTestExDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTestExDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfTestExDate);
            }
            _tmpTestExDate = DateConverter.toDate(_tmp_3);
            _item.setTestExDate(_tmpTestExDate);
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
            final String _tmpTestStatusKey;
            if (_cursor.isNull(_cursorIndexOfTestStatusKey)) {
              _tmpTestStatusKey = null;
            } else {
              _tmpTestStatusKey = _cursor.getString(_cursorIndexOfTestStatusKey);
            }
            _item.setTestStatusKey(_tmpTestStatusKey);
            final String _tmpTestComponentStatus;
            if (_cursor.isNull(_cursorIndexOfTestComponentStatus)) {
              _tmpTestComponentStatus = null;
            } else {
              _tmpTestComponentStatus = _cursor.getString(_cursorIndexOfTestComponentStatus);
            }
            _item.setTestComponentStatus(_tmpTestComponentStatus);
            final String _tmpTestcomponentdetail;
            if (_cursor.isNull(_cursorIndexOfTestcomponentdetail)) {
              _tmpTestcomponentdetail = null;
            } else {
              _tmpTestcomponentdetail = _cursor.getString(_cursorIndexOfTestcomponentdetail);
            }
            _item.setTestcomponentdetail(_tmpTestcomponentdetail);
            final int _tmpSubTestOf;
            _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
            _item.setSubTestOf(_tmpSubTestOf);
            final Date _tmpCreatedOn;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            _tmpCreatedOn = DateConverter.toDate(_tmp_4);
            _item.setCreatedOn(_tmpCreatedOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after a run. The query object stays ready for the next
          // rerun.
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is garbage collected. That happens once the
      // LiveData holding the callable is no longer referenced, and until then the query object
      // stays out of the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list like getAllRemainingTests, with the same ordering and istestdone 0 condition, but it
  // also includes rows whose status is 'result_fail'. A failed test stays here until it is marked
  // done or given another status, and leaves on the next rerun after that write.
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getAllRemainingTestsForRetry() {
    // The parentheses keep the OR inside the status test. Without them AND would bind first, and a
    // 'result_fail' row would be returned even with istestdone 1. Example: a row with istestdone 1
    // and status 'result_fail' is excluded here, while the same row with istestdone 0 is included.
    final String _sql = "SELECT * FROM mhc_selected_tests where istestdone=0 AND (teststatuskey='result_not_attempted'  OR teststatuskey='result_fail') ORDER BY grouppriority,testpriority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"}, false, new Callable<List<MhcSelectedTestsEntity>>() {
      @Override
      public List<MhcSelectedTestsEntity> call() {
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
          final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
          final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
          final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
          final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
          final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
          final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
          final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
          final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
          final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
          final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
          final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
          final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
          final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MhcSelectedTestsEntity _item;
            _item = new MhcSelectedTestsEntity();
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
            final boolean _tmpTestAuto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTestAuto);
            _tmpTestAuto = _tmp != 0;
            _item.setTestAuto(_tmpTestAuto);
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
            final boolean _tmpSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_1 != 0;
            _item.setSelected(_tmpSelected);
            final boolean _tmpTestDone;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTestDone);
            _tmpTestDone = _tmp_2 != 0;
            _item.setTestDone(_tmpTestDone);
            final Date _tmpTestExDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTestExDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfTestExDate);
            }
            _tmpTestExDate = DateConverter.toDate(_tmp_3);
            _item.setTestExDate(_tmpTestExDate);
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
            final String _tmpTestStatusKey;
            if (_cursor.isNull(_cursorIndexOfTestStatusKey)) {
              _tmpTestStatusKey = null;
            } else {
              _tmpTestStatusKey = _cursor.getString(_cursorIndexOfTestStatusKey);
            }
            _item.setTestStatusKey(_tmpTestStatusKey);
            final String _tmpTestComponentStatus;
            if (_cursor.isNull(_cursorIndexOfTestComponentStatus)) {
              _tmpTestComponentStatus = null;
            } else {
              _tmpTestComponentStatus = _cursor.getString(_cursorIndexOfTestComponentStatus);
            }
            _item.setTestComponentStatus(_tmpTestComponentStatus);
            final String _tmpTestcomponentdetail;
            if (_cursor.isNull(_cursorIndexOfTestcomponentdetail)) {
              _tmpTestcomponentdetail = null;
            } else {
              _tmpTestcomponentdetail = _cursor.getString(_cursorIndexOfTestcomponentdetail);
            }
            _item.setTestcomponentdetail(_tmpTestcomponentdetail);
            final int _tmpSubTestOf;
            _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
            _item.setSubTestOf(_tmpSubTestOf);
            final Date _tmpCreatedOn;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            _tmpCreatedOn = DateConverter.toDate(_tmp_4);
            _item.setCreatedOn(_tmpCreatedOn);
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
    });
  }

  // Live list of undone rows in one group, matched on testgroupid. Unlike getAllRemainingTests it
  // does not filter on teststatuskey and has no ORDER BY. Failed or not-picked rows with
  // istestdone 0 appear too, in the order SQLite scans them.
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getAllRemainingTestsOfGroup(int groupid) {
    // A group id with no undone rows gives an empty list, not null.
    final String _sql = "SELECT * FROM mhc_selected_tests where istestdone=0 AND testgroupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once when the LiveData is created, and every rerun reuses it. Watching
    // another group needs a new call and a new LiveData.
    _statement.bindLong(_argIndex, groupid);
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"}, false, new Callable<List<MhcSelectedTestsEntity>>() {
      @Override
      public List<MhcSelectedTestsEntity> call() throws Exception {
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
          final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
          final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
          final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
          final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
          final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
          final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
          final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
          final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
          final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
          final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
          final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
          final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
          final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MhcSelectedTestsEntity _item;
            _item = new MhcSelectedTestsEntity();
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
            final boolean _tmpTestAuto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTestAuto);
            _tmpTestAuto = _tmp != 0;
            _item.setTestAuto(_tmpTestAuto);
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
            final boolean _tmpSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_1 != 0;
            _item.setSelected(_tmpSelected);
            final boolean _tmpTestDone;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTestDone);
            _tmpTestDone = _tmp_2 != 0;
            _item.setTestDone(_tmpTestDone);
            final Date _tmpTestExDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTestExDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfTestExDate);
            }
            _tmpTestExDate = DateConverter.toDate(_tmp_3);
            _item.setTestExDate(_tmpTestExDate);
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
            final String _tmpTestStatusKey;
            if (_cursor.isNull(_cursorIndexOfTestStatusKey)) {
              _tmpTestStatusKey = null;
            } else {
              _tmpTestStatusKey = _cursor.getString(_cursorIndexOfTestStatusKey);
            }
            _item.setTestStatusKey(_tmpTestStatusKey);
            final String _tmpTestComponentStatus;
            if (_cursor.isNull(_cursorIndexOfTestComponentStatus)) {
              _tmpTestComponentStatus = null;
            } else {
              _tmpTestComponentStatus = _cursor.getString(_cursorIndexOfTestComponentStatus);
            }
            _item.setTestComponentStatus(_tmpTestComponentStatus);
            final String _tmpTestcomponentdetail;
            if (_cursor.isNull(_cursorIndexOfTestcomponentdetail)) {
              _tmpTestcomponentdetail = null;
            } else {
              _tmpTestcomponentdetail = _cursor.getString(_cursorIndexOfTestcomponentdetail);
            }
            _item.setTestcomponentdetail(_tmpTestcomponentdetail);
            final int _tmpSubTestOf;
            _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
            _item.setSubTestOf(_tmpSubTestOf);
            final Date _tmpCreatedOn;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            _tmpCreatedOn = DateConverter.toDate(_tmp_4);
            _item.setCreatedOn(_tmpCreatedOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the bound group id stays in the query for
          // later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * DAO for getting all the tests that are not attempted
   * @return List<MhcSelectedTestsEntity>
   */
  @Override
  public List<MhcSelectedTestsEntity> getAllRemainingTestsWithoutLiveData() {
    // Blocking counterpart of getAllRemainingTests, with the same filter and order. It returns a
    // snapshot taken at the moment of the call, and later writes do not change the returned list.
    // An empty list means no row is both undone and still 'result_not_attempted'.
    final String _sql = "SELECT * FROM mhc_selected_tests where istestdone=0 AND teststatuskey='result_not_attempted' ORDER BY grouppriority,testpriority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the cursor opens, so a call inside a suspending transaction throws instead of
    // running the query.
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
      final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
      final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
      final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
      final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
      final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
      final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
      final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
      final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
      final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
      final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
      final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
      final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
      final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      // The mapping below uses the same column-to-setter pairs as the live version, so both forms
      // build equal entities from the same rows.
      final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MhcSelectedTestsEntity _item;
        _item = new MhcSelectedTestsEntity();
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
        final boolean _tmpTestAuto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTestAuto);
        _tmpTestAuto = _tmp != 0;
        _item.setTestAuto(_tmpTestAuto);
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
        final boolean _tmpSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_1 != 0;
        _item.setSelected(_tmpSelected);
        final boolean _tmpTestDone;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTestDone);
        _tmpTestDone = _tmp_2 != 0;
        _item.setTestDone(_tmpTestDone);
        final Date _tmpTestExDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTestExDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTestExDate);
        }
        _tmpTestExDate = DateConverter.toDate(_tmp_3);
        _item.setTestExDate(_tmpTestExDate);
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
        final String _tmpTestStatusKey;
        if (_cursor.isNull(_cursorIndexOfTestStatusKey)) {
          _tmpTestStatusKey = null;
        } else {
          _tmpTestStatusKey = _cursor.getString(_cursorIndexOfTestStatusKey);
        }
        _item.setTestStatusKey(_tmpTestStatusKey);
        final String _tmpTestComponentStatus;
        if (_cursor.isNull(_cursorIndexOfTestComponentStatus)) {
          _tmpTestComponentStatus = null;
        } else {
          _tmpTestComponentStatus = _cursor.getString(_cursorIndexOfTestComponentStatus);
        }
        _item.setTestComponentStatus(_tmpTestComponentStatus);
        final String _tmpTestcomponentdetail;
        if (_cursor.isNull(_cursorIndexOfTestcomponentdetail)) {
          _tmpTestcomponentdetail = null;
        } else {
          _tmpTestcomponentdetail = _cursor.getString(_cursorIndexOfTestcomponentdetail);
        }
        _item.setTestcomponentdetail(_tmpTestcomponentdetail);
        final int _tmpSubTestOf;
        _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
        _item.setSubTestOf(_tmpSubTestOf);
        final Date _tmpCreatedOn;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        _tmpCreatedOn = DateConverter.toDate(_tmp_4);
        _item.setCreatedOn(_tmpCreatedOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike the live versions, the query is released right after this single run because
      // nothing will run it again.
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of rows whose status is anything but 'result_not_picked', ordered by group then test
  // priority. It includes done and failed rows alike. Rows with a NULL teststatuskey are also left
  // out, because NULL != 'result_not_picked' evaluates to NULL and WHERE treats that as false.
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getAllSelectedTest() {
    // Example: three rows with statuses 'result_not_picked', 'result_fail' and NULL return only
    // the 'result_fail' row.
    final String _sql = "SELECT * FROM mhc_selected_tests where teststatuskey !='result_not_picked' ORDER BY grouppriority,testpriority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"}, false, new Callable<List<MhcSelectedTestsEntity>>() {
      @Override
      public List<MhcSelectedTestsEntity> call() throws Exception {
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
          final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
          final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
          final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
          final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
          final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
          final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
          final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
          final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
          final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
          final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
          final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
          final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
          final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MhcSelectedTestsEntity _item;
            _item = new MhcSelectedTestsEntity();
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
            final boolean _tmpTestAuto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTestAuto);
            _tmpTestAuto = _tmp != 0;
            _item.setTestAuto(_tmpTestAuto);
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
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            _item.setSelected(_tmpIsSelected);
            final boolean _tmpTestDone;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTestDone);
            _tmpTestDone = _tmp_2 != 0;
            _item.setTestDone(_tmpTestDone);
            // java.util.Date written in full is the same type as the imported Date used by the
            // other methods.
            final java.util.Date _tmpTestExDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTestExDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfTestExDate);
            }
            _tmpTestExDate = DateConverter.toDate(_tmp_3);
            _item.setTestExDate(_tmpTestExDate);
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
            final String _tmpTestStatusKey;
            if (_cursor.isNull(_cursorIndexOfTestStatusKey)) {
              _tmpTestStatusKey = null;
            } else {
              _tmpTestStatusKey = _cursor.getString(_cursorIndexOfTestStatusKey);
            }
            _item.setTestStatusKey(_tmpTestStatusKey);
            final String _tmpTestComponentStatus;
            if (_cursor.isNull(_cursorIndexOfTestComponentStatus)) {
              _tmpTestComponentStatus = null;
            } else {
              _tmpTestComponentStatus = _cursor.getString(_cursorIndexOfTestComponentStatus);
            }
            _item.setTestComponentStatus(_tmpTestComponentStatus);
            final String _tmpTestcomponentdetail;
            if (_cursor.isNull(_cursorIndexOfTestcomponentdetail)) {
              _tmpTestcomponentdetail = null;
            } else {
              _tmpTestcomponentdetail = _cursor.getString(_cursorIndexOfTestcomponentdetail);
            }
            _item.setTestcomponentdetail(_tmpTestcomponentdetail);
            final int _tmpSubTestOf;
            _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
            _item.setSubTestOf(_tmpSubTestOf);
            final java.util.Date _tmpCreatedOn;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            _tmpCreatedOn = DateConverter.toDate(_tmp_4);
            _item.setCreatedOn(_tmpCreatedOn);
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
    });
  }

  // Live version of getAll: every row, with no filter and no ORDER BY, delivered again after each
  // write to the table. Each rerun scans the whole table and builds a new entity for every row.
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getAllWithLiveData() {
    // With no WHERE clause the list includes 'result_not_picked' rows and rows with a NULL status,
    // which the filtered queries leave out.
    final String _sql = "SELECT * FROM mhc_selected_tests";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"}, false, new Callable<List<MhcSelectedTestsEntity>>() {
      @Override
      public List<MhcSelectedTestsEntity> call() throws Exception {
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
          final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
          final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
          final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
          final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
          final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
          final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
          final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
          final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
          final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
          final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
          final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
          final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
          final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MhcSelectedTestsEntity _item;
            _item = new MhcSelectedTestsEntity();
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
            final boolean _tmpTestAuto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTestAuto);
            _tmpTestAuto = _tmp != 0;
            _item.setTestAuto(_tmpTestAuto);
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
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            _item.setSelected(_tmpIsSelected);
            final boolean _tmpTestDone;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTestDone);
            _tmpTestDone = _tmp_2 != 0;
            _item.setTestDone(_tmpTestDone);
            final java.util.Date _tmpTestExDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTestExDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfTestExDate);
            }
            _tmpTestExDate = DateConverter.toDate(_tmp_3);
            _item.setTestExDate(_tmpTestExDate);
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
            final String _tmpTestStatusKey;
            if (_cursor.isNull(_cursorIndexOfTestStatusKey)) {
              _tmpTestStatusKey = null;
            } else {
              _tmpTestStatusKey = _cursor.getString(_cursorIndexOfTestStatusKey);
            }
            _item.setTestStatusKey(_tmpTestStatusKey);
            final String _tmpTestComponentStatus;
            if (_cursor.isNull(_cursorIndexOfTestComponentStatus)) {
              _tmpTestComponentStatus = null;
            } else {
              _tmpTestComponentStatus = _cursor.getString(_cursorIndexOfTestComponentStatus);
            }
            _item.setTestComponentStatus(_tmpTestComponentStatus);
            final String _tmpTestcomponentdetail;
            if (_cursor.isNull(_cursorIndexOfTestcomponentdetail)) {
              _tmpTestcomponentdetail = null;
            } else {
              _tmpTestcomponentdetail = _cursor.getString(_cursorIndexOfTestcomponentdetail);
            }
            _item.setTestcomponentdetail(_tmpTestcomponentdetail);
            final int _tmpSubTestOf;
            _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
            _item.setSubTestOf(_tmpSubTestOf);
            final java.util.Date _tmpCreatedOn;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            _tmpCreatedOn = DateConverter.toDate(_tmp_4);
            _item.setCreatedOn(_tmpCreatedOn);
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
    });
  }

  // Live list with the same status filter as getAllSelectedTest but no ORDER BY, so rows come in
  // the order SQLite scans them. Rows with a NULL teststatuskey are excluded here too, by the same
  // NULL comparison rule.
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getAllWithOutNotPickedLiveData() {
    // Example: rows with statuses 'result_fail', 'result_not_attempted' and 'result_not_picked'
    // give two rows in scan order. getAllSelectedTest gives the same two rows sorted by priority.
    final String _sql = "SELECT * FROM mhc_selected_tests where teststatuskey !='result_not_picked'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"},false,new Callable<List<MhcSelectedTestsEntity>>() {
      @Override
      public List<MhcSelectedTestsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testid");
          final int _cursorIndexOfTestGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupid");
          final int _cursorIndexOfTestGroupDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupdesc");
          final int _cursorIndexOfGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "grouppriority");
          final int _cursorIndexOfGroupNumOfTests = CursorUtil.getColumnIndexOrThrow(_cursor, "groupnumoftests");
          final int _cursorIndexOfTestGroupImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupimgnameprefix");
          final int _cursorIndexOfTestGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupname");
          final int _cursorIndexOfIsTestAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "istestauto");
          final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
          final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
          final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
          final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
          final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
          final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
          final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
          final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
          final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
          final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
          final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
          final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
          final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MhcSelectedTestsEntity _item;
            _item = new MhcSelectedTestsEntity();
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
            _tmp = _cursor.getInt(_cursorIndexOfIsTestAuto);
            _tmpIsTestAuto = _tmp != 0;
            _item.setTestAuto(_tmpIsTestAuto);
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
            final boolean _tmpSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_1 != 0;
            _item.setSelected(_tmpSelected);
            final boolean _tmpIsTestDone;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTestDone);
            _tmpIsTestDone = _tmp_2 != 0;
            _item.setTestDone(_tmpIsTestDone);
            final Date _tmpTestExDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTestExDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfTestExDate);
            }
            _tmpTestExDate = DateConverter.toDate(_tmp_3);
            _item.setTestExDate(_tmpTestExDate);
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
            final String _tmpTestStatusKey;
            if (_cursor.isNull(_cursorIndexOfTestStatusKey)) {
              _tmpTestStatusKey = null;
            } else {
              _tmpTestStatusKey = _cursor.getString(_cursorIndexOfTestStatusKey);
            }
            _item.setTestStatusKey(_tmpTestStatusKey);
            final String _tmpTestComponentStatus;
            if (_cursor.isNull(_cursorIndexOfTestComponentStatus)) {
              _tmpTestComponentStatus = null;
            } else {
              _tmpTestComponentStatus = _cursor.getString(_cursorIndexOfTestComponentStatus);
            }
            _item.setTestComponentStatus(_tmpTestComponentStatus);
            final String _tmpTestcomponentdetail;
            if (_cursor.isNull(_cursorIndexOfTestcomponentdetail)) {
              _tmpTestcomponentdetail = null;
            } else {
              _tmpTestcomponentdetail = _cursor.getString(_cursorIndexOfTestcomponentdetail);
            }
            _item.setTestcomponentdetail(_tmpTestcomponentdetail);
            final int _tmpSubTestOf;
            _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
            _item.setSubTestOf(_tmpSubTestOf);
            final Date _tmpCreatedOn;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            _tmpCreatedOn = DateConverter.toDate(_tmp_4);
            _item.setCreatedOn(_tmpCreatedOn);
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
    });
  }

  // Blocking count of rows whose istestdone is exactly 1. The adapters write the flag as 1 or 0,
  // so this counts the rows saved with isTestDone true. A value such as 2 written by other code
  // would read back as done in the entity loops but is not counted here.
  @Override
  public int getCompletedTestCount() {
    // COUNT(istestdone) counts the non-NULL values among the matched rows. With WHERE istestdone =
    // 1 none of them is NULL, so the result is the number of done rows. Example: eight rows, three
    // with istestdone 1, give 3.
    final String _sql = "SELECT COUNT(istestdone) FROM mhc_selected_tests WHERE istestdone = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row even for an empty table, holding 0, so the else branch
      // only covers a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of at most three rows whose testgroupname equals 'Buttons', lowest testpriority
  // first. SQLite's default comparison is case-sensitive, so a group stored as 'buttons' would not
  // match. There is no filter on istestdone or status, so done and failed rows can fill the three
  // slots.
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getHardwareButtonTestList() {
    // LIMIT 3 applies after sorting. Example: five matching rows with priorities 4, 1, 3, 2 and 5
    // give a list with priorities 1, 2 and 3.
    final String _sql = "SELECT * FROM mhc_selected_tests where testgroupname = 'Buttons' ORDER BY testpriority ASC LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"},false,new Callable<List<MhcSelectedTestsEntity>>() {
      @Override
      public List<MhcSelectedTestsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testid");
          final int _cursorIndexOfTestGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupid");
          final int _cursorIndexOfTestGroupDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupdesc");
          final int _cursorIndexOfGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "grouppriority");
          final int _cursorIndexOfGroupNumOfTests = CursorUtil.getColumnIndexOrThrow(_cursor, "groupnumoftests");
          final int _cursorIndexOfTestGroupImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupimgnameprefix");
          final int _cursorIndexOfTestGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupname");
          final int _cursorIndexOfIsTestAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "istestauto");
          final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
          final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
          final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
          final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
          final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
          final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
          final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
          final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
          final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
          final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
          final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
          final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
          final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MhcSelectedTestsEntity _item;
            _item = new MhcSelectedTestsEntity();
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
            _tmp = _cursor.getInt(_cursorIndexOfIsTestAuto);
            _tmpIsTestAuto = _tmp != 0;
            _item.setTestAuto(_tmpIsTestAuto);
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
            final boolean _tmpSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_1 != 0;
            _item.setSelected(_tmpSelected);
            final boolean _tmpIsTestDone;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTestDone);
            _tmpIsTestDone = _tmp_2 != 0;
            _item.setTestDone(_tmpIsTestDone);
            final Date _tmpTestExDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTestExDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfTestExDate);
            }
            _tmpTestExDate = DateConverter.toDate(_tmp_3);
            _item.setTestExDate(_tmpTestExDate);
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
            final String _tmpTestStatusKey;
            if (_cursor.isNull(_cursorIndexOfTestStatusKey)) {
              _tmpTestStatusKey = null;
            } else {
              _tmpTestStatusKey = _cursor.getString(_cursorIndexOfTestStatusKey);
            }
            _item.setTestStatusKey(_tmpTestStatusKey);
            final String _tmpTestComponentStatus;
            if (_cursor.isNull(_cursorIndexOfTestComponentStatus)) {
              _tmpTestComponentStatus = null;
            } else {
              _tmpTestComponentStatus = _cursor.getString(_cursorIndexOfTestComponentStatus);
            }
            _item.setTestComponentStatus(_tmpTestComponentStatus);
            final String _tmpTestcomponentdetail;
            if (_cursor.isNull(_cursorIndexOfTestcomponentdetail)) {
              _tmpTestcomponentdetail = null;
            } else {
              _tmpTestcomponentdetail = _cursor.getString(_cursorIndexOfTestcomponentdetail);
            }
            _item.setTestcomponentdetail(_tmpTestcomponentdetail);
            final int _tmpSubTestOf;
            _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
            _item.setSubTestOf(_tmpSubTestOf);
            final Date _tmpCreatedOn;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            _tmpCreatedOn = DateConverter.toDate(_tmp_4);
            _item.setCreatedOn(_tmpCreatedOn);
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
    });
  }

  // Live list of only the test names in one group, ordered like the other priority queries. A
  // group with no rows gives an empty list. A row with a NULL testname adds a null entry instead
  // of being skipped, so the list length equals the number of rows in the group.
  @Override
  public LiveData<List<String>> getListOfTestsInGroup(int groupID) {
    // Only testname is selected, so the cursor has a single column and the loop reads index 0
    // without looking up a name.
    final String _sql = "SELECT testname FROM mhc_selected_tests where testgroupid=?  ORDER BY grouppriority,testpriority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupID);
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"},false,new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL name is added as null. Callers that display or compare the names must allow
            // for null entries.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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
    });
  }

  // Blocking copy of getListOfTestsInGroup with the same SQL. It returns the names as they are at
  // the time of the call and releases the query in its finally block.
  @Override
  public List<String> getListOfTestsInGroupNormal(int groupID) {
    final String _sql = "SELECT testname FROM mhc_selected_tests where testgroupid=?  ORDER BY grouppriority,testpriority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupID);
    // This form runs on the calling thread, so the suspension check guards it before the cursor
    // opens.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of the row whose testid equals the argument together with every row whose subtestof
  // equals it. There is no filter on istestdone or status. Rows are sorted by priority as a single
  // set, so the row with the given testid is not guaranteed to come first. If that id exists
  // nowhere in the table, the list is empty.
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getLiveSubTestsOfProvidedTest(final int testId) {
    // Example for 7, with all rows in one group priority: rows testid 7 (test priority 2), testid
    // 8 with subtestof 7 (priority 1) and testid 9 with subtestof 3 give 8 then 7. Row 9 is
    // excluded.
    final String _sql = "SELECT * FROM mhc_selected_tests where (subtestof=? OR testid=?)  ORDER BY grouppriority,testpriority ASC";
        // There are two placeholders, one for each side of the OR, and both get the same id. If
        // one were left unbound it would act as NULL, and that side of the OR would match nothing.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, testId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, testId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"}, false, new Callable<List<MhcSelectedTestsEntity>>() {
      // finalize is written before call in this callable. The order of the two methods makes no
      // difference; it releases the query once the callable is garbage collected, as in the other
      // LiveData methods.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<MhcSelectedTestsEntity> call() throws Exception {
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
          final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
          final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
          final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
          final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
          final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
          final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
          final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
          final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
          final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
          final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
          final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
          final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
          final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MhcSelectedTestsEntity _item;
            _item = new MhcSelectedTestsEntity();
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
            _tmpIsTestAuto = _tmp != 0;
            _item.setTestAuto(_tmpIsTestAuto);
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
            final boolean _tmpSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_1 != 0;
            _item.setSelected(_tmpSelected);
            final boolean _tmpTestDone;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTestDone);
            _tmpTestDone = _tmp_2 != 0;
            _item.setTestDone(_tmpTestDone);
            // Here the Long temporary is read before the Date variable is declared. The resulting
            // value is the same as in the loops that declare the Date first.
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTestExDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfTestExDate);
            }
            final Date _tmpTestExDate;
            _tmpTestExDate = DateConverter.toDate(_tmp_3);
            _item.setTestExDate(_tmpTestExDate);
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
            final String _tmpTestStatusKey;
            if (_cursor.isNull(_cursorIndexOfTestStatusKey)) {
              _tmpTestStatusKey = null;
            } else {
              _tmpTestStatusKey = _cursor.getString(_cursorIndexOfTestStatusKey);
            }
            _item.setTestStatusKey(_tmpTestStatusKey);
            final String _tmpTestComponentStatus;
            if (_cursor.isNull(_cursorIndexOfTestComponentStatus)) {
              _tmpTestComponentStatus = null;
            } else {
              _tmpTestComponentStatus = _cursor.getString(_cursorIndexOfTestComponentStatus);
            }
            _item.setTestComponentStatus(_tmpTestComponentStatus);
            final String _tmpTestcomponentdetail;
            if (_cursor.isNull(_cursorIndexOfTestcomponentdetail)) {
              _tmpTestcomponentdetail = null;
            } else {
              _tmpTestcomponentdetail = _cursor.getString(_cursorIndexOfTestcomponentdetail);
            }
            _item.setTestcomponentdetail(_tmpTestcomponentdetail);
            final int _tmpSubTestOf;
            _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
            _item.setSubTestOf(_tmpSubTestOf);
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            final Date _tmpCreatedOn;
            _tmpCreatedOn = DateConverter.toDate(_tmp_4);
            _item.setCreatedOn(_tmpCreatedOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Runs on the calling thread and returns a plain list. Compared with
  // getLiveSubTestsOfProvidedTest it also requires status 'result_not_attempted'. The row with the
  // given testid drops out once its status changes, even while its subtests are still pending.
  @Override
  public List<MhcSelectedTestsEntity> getLiveSubTestsOfProvidedTestNormal(final int testId) {
    // The status condition applies to the whole OR in parentheses, so it filters both the row
    // itself and its subtests. Example for 7: a row with subtestof 7 and status 'result_fail' is
    // excluded, and so is testid 7 if its status is anything but 'result_not_attempted'.
    // istestdone is not checked here.
    final String _sql = "SELECT * FROM mhc_selected_tests where (subtestof=? OR testid=?) AND teststatuskey='result_not_attempted'  ORDER BY grouppriority,testpriority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, testId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, testId);
    // Checked after both ids are bound and before the cursor opens, so a call inside a suspending
    // transaction throws instead of returning rows.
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
      final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
      final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
      final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
      final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
      final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
      final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
      final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
      final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
      final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
      final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
      final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
      final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
      final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MhcSelectedTestsEntity _item;
        _item = new MhcSelectedTestsEntity();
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
        _tmpIsTestAuto = _tmp != 0;
        _item.setTestAuto(_tmpIsTestAuto);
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
        final boolean _tmpSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_1 != 0;
        _item.setSelected(_tmpSelected);
        final boolean _tmpTestDone;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTestDone);
        _tmpTestDone = _tmp_2 != 0;
        _item.setTestDone(_tmpTestDone);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTestExDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTestExDate);
        }
        final Date _tmpTestExDate;
        _tmpTestExDate = DateConverter.toDate(_tmp_3);
        _item.setTestExDate(_tmpTestExDate);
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
        final String _tmpTestStatusKey;
        if (_cursor.isNull(_cursorIndexOfTestStatusKey)) {
          _tmpTestStatusKey = null;
        } else {
          _tmpTestStatusKey = _cursor.getString(_cursorIndexOfTestStatusKey);
        }
        _item.setTestStatusKey(_tmpTestStatusKey);
        final String _tmpTestComponentStatus;
        if (_cursor.isNull(_cursorIndexOfTestComponentStatus)) {
          _tmpTestComponentStatus = null;
        } else {
          _tmpTestComponentStatus = _cursor.getString(_cursorIndexOfTestComponentStatus);
        }
        _item.setTestComponentStatus(_tmpTestComponentStatus);
        final String _tmpTestcomponentdetail;
        if (_cursor.isNull(_cursorIndexOfTestcomponentdetail)) {
          _tmpTestcomponentdetail = null;
        } else {
          _tmpTestcomponentdetail = _cursor.getString(_cursorIndexOfTestcomponentdetail);
        }
        _item.setTestcomponentdetail(_tmpTestcomponentdetail);
        final int _tmpSubTestOf;
        _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
        _item.setSubTestOf(_tmpSubTestOf);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        final Date _tmpCreatedOn;
        _tmpCreatedOn = DateConverter.toDate(_tmp_4);
        _item.setCreatedOn(_tmpCreatedOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of at most two rows that are undone, still 'result_not_attempted' and have subtestof
  // no greater than the argument. Because of LIMIT 2, the first element is the best row in
  // priority order and the second, when present, is the one after it. An empty list means no row
  // qualifies. Each write to the table reruns the query, so marking the first row done shifts the
  // second into first place.
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getNextTestForExecute(int maxSubTestOf) {
    // Every row whose subtestof is at or below the bound qualifies. Example: with maxSubTestOf 0,
    // rows with subtestof 3 are left out, while rows with 0 or a negative value qualify, and the
    // two best by group then test priority are returned.
    final String _sql = "SELECT * FROM mhc_selected_tests where istestdone=0 AND subtestof<=? AND teststatuskey='result_not_attempted'  ORDER BY grouppriority,testpriority ASC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bound is fixed when the LiveData is created. Using a different value needs a new call
    // and a new LiveData.
    _statement.bindLong(_argIndex, maxSubTestOf);
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"},false,new Callable<List<MhcSelectedTestsEntity>>() {
      @Override
      public List<MhcSelectedTestsEntity> call() throws Exception {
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
          final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
          final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
          final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
          final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
          final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
          final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
          final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
          final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
          final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
          final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
          final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
          final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
          final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MhcSelectedTestsEntity _item;
            _item = new MhcSelectedTestsEntity();
            // This loop passes cursor values straight into setters instead of through temporaries.
            // The field order, null checks and conversions match the other read loops.
            _item.setTestId(_cursor.getInt(_cursorIndexOfTestId));
            _item.setTestGroupId(_cursor.getInt(_cursorIndexOfTestGroupId));
            final String _tmpTestGroupDesc;
            if (_cursor.isNull(_cursorIndexOfTestGroupDesc)) {
              _tmpTestGroupDesc = null;
            } else {
              _tmpTestGroupDesc = _cursor.getString(_cursorIndexOfTestGroupDesc);
            }
            _item.setTestGroupDesc(_tmpTestGroupDesc);
            _item.setGroupPriority(_cursor.getInt(_cursorIndexOfGroupPriority));
            _item.setGroupNumOfTests(_cursor.getInt(_cursorIndexOfGroupNumOfTests));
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
            final boolean _tmpTestAuto;
            _tmpTestAuto = _cursor.getInt(_cursorIndexOfTestAuto) != 0;
            _item.setTestAuto(_tmpTestAuto);
            _item.setTestDefaultProgress(_cursor.getInt(_cursorIndexOfTestDefaultProgress));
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
            _item.setTestPriority(_cursor.getInt(_cursorIndexOfTestPriority));
            _item.setTestWeight(_cursor.getFloat(_cursorIndexOfTestWeight));
            final boolean _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
            _item.setSelected(_tmpSelected);
            final boolean _tmpTestDone;
            _tmpTestDone = _cursor.getInt(_cursorIndexOfTestDone) != 0;
            _item.setTestDone(_tmpTestDone);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTestExDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTestExDate);
            }
            _item.setTestExDate(DateConverter.toDate(_tmp));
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
            final String _tmpTestStatusKey;
            if (_cursor.isNull(_cursorIndexOfTestStatusKey)) {
              _tmpTestStatusKey = null;
            } else {
              _tmpTestStatusKey = _cursor.getString(_cursorIndexOfTestStatusKey);
            }
            _item.setTestStatusKey(_tmpTestStatusKey);
            final String _tmpTestComponentStatus;
            if (_cursor.isNull(_cursorIndexOfTestComponentStatus)) {
              _tmpTestComponentStatus = null;
            } else {
              _tmpTestComponentStatus = _cursor.getString(_cursorIndexOfTestComponentStatus);
            }
            _item.setTestComponentStatus(_tmpTestComponentStatus);
            final String _tmpTestcomponentdetail;
            if (_cursor.isNull(_cursorIndexOfTestcomponentdetail)) {
              _tmpTestcomponentdetail = null;
            } else {
              _tmpTestcomponentdetail = _cursor.getString(_cursorIndexOfTestcomponentdetail);
            }
            _item.setTestcomponentdetail(_tmpTestcomponentdetail);
            _item.setSubTestOf(_cursor.getInt(_cursorIndexOfSubTestOf));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            _item.setCreatedOn(DateConverter.toDate(_tmp_1));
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
    });
  }

  // Blocking lookup of one row by testid. It returns null when no row matches, so callers must
  // check before use. If several rows shared the id, only the first would be mapped and the rest
  // ignored.
  @Override
  public MhcSelectedTestsEntity getProvidedTest(int id) {
    // testid is also the column the update adapter matches on, so this lookup finds the same row
    // that update would rewrite for an entity with this id.
    final String _sql = "SELECT * FROM mhc_selected_tests where testid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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
      final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
      final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
      final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
      final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
      final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
      final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
      final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
      final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
      final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
      final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
      final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
      final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
      final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final MhcSelectedTestsEntity _result;
      // moveToFirst returns false for an empty result, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        _result = new MhcSelectedTestsEntity();
        _result.setTestId(_cursor.getInt(_cursorIndexOfTestId));
        _result.setTestGroupId(_cursor.getInt(_cursorIndexOfTestGroupId));
        final String _tmpTestGroupDesc;
        if (_cursor.isNull(_cursorIndexOfTestGroupDesc)) {
          _tmpTestGroupDesc = null;
        } else {
          _tmpTestGroupDesc = _cursor.getString(_cursorIndexOfTestGroupDesc);
        }
        _result.setTestGroupDesc(_tmpTestGroupDesc);
        _result.setGroupPriority(_cursor.getInt(_cursorIndexOfGroupPriority));
        _result.setGroupNumOfTests(_cursor.getInt(_cursorIndexOfGroupNumOfTests));
        final String _tmpTestGroupImgPrefix;
        if (_cursor.isNull(_cursorIndexOfTestGroupImgPrefix)) {
          _tmpTestGroupImgPrefix = null;
        } else {
          _tmpTestGroupImgPrefix = _cursor.getString(_cursorIndexOfTestGroupImgPrefix);
        }
        _result.setTestGroupImgPrefix(_tmpTestGroupImgPrefix);
        final String _tmpTestGroupName;
        if (_cursor.isNull(_cursorIndexOfTestGroupName)) {
          _tmpTestGroupName = null;
        } else {
          _tmpTestGroupName = _cursor.getString(_cursorIndexOfTestGroupName);
        }
        _result.setTestGroupName(_tmpTestGroupName);
        final boolean _tmpTestAuto;
        _tmpTestAuto = _cursor.getInt(_cursorIndexOfTestAuto) != 0;
        _result.setTestAuto(_tmpTestAuto);
        _result.setTestDefaultProgress(_cursor.getInt(_cursorIndexOfTestDefaultProgress));
        final String _tmpTestDesc;
        if (_cursor.isNull(_cursorIndexOfTestDesc)) {
          _tmpTestDesc = null;
        } else {
          _tmpTestDesc = _cursor.getString(_cursorIndexOfTestDesc);
        }
        _result.setTestDesc(_tmpTestDesc);
        final String _tmpTestImgNamePrefix;
        if (_cursor.isNull(_cursorIndexOfTestImgNamePrefix)) {
          _tmpTestImgNamePrefix = null;
        } else {
          _tmpTestImgNamePrefix = _cursor.getString(_cursorIndexOfTestImgNamePrefix);
        }
        _result.setTestImgNamePrefix(_tmpTestImgNamePrefix);
        final String _tmpTestName;
        if (_cursor.isNull(_cursorIndexOfTestName)) {
          _tmpTestName = null;
        } else {
          _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        }
        _result.setTestName(_tmpTestName);
        _result.setTestPriority(_cursor.getInt(_cursorIndexOfTestPriority));
        _result.setTestWeight(_cursor.getFloat(_cursorIndexOfTestWeight));
        final boolean _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
        _result.setSelected(_tmpSelected);
        final boolean _tmpTestDone;
        _tmpTestDone = _cursor.getInt(_cursorIndexOfTestDone) != 0;
        _result.setTestDone(_tmpTestDone);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTestExDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTestExDate);
        }
        _result.setTestExDate(DateConverter.toDate(_tmp));
        final String _tmpTestDescScreenImgPrefix;
        if (_cursor.isNull(_cursorIndexOfTestDescScreenImgPrefix)) {
          _tmpTestDescScreenImgPrefix = null;
        } else {
          _tmpTestDescScreenImgPrefix = _cursor.getString(_cursorIndexOfTestDescScreenImgPrefix);
        }
        _result.setTestDescScreenImgPrefix(_tmpTestDescScreenImgPrefix);
        final String _tmpTestDescScreenTitle;
        if (_cursor.isNull(_cursorIndexOfTestDescScreenTitle)) {
          _tmpTestDescScreenTitle = null;
        } else {
          _tmpTestDescScreenTitle = _cursor.getString(_cursorIndexOfTestDescScreenTitle);
        }
        _result.setTestDescScreenTitle(_tmpTestDescScreenTitle);
        final String _tmpTestDescScreenDesc;
        if (_cursor.isNull(_cursorIndexOfTestDescScreenDesc)) {
          _tmpTestDescScreenDesc = null;
        } else {
          _tmpTestDescScreenDesc = _cursor.getString(_cursorIndexOfTestDescScreenDesc);
        }
        _result.setTestDescScreenDesc(_tmpTestDescScreenDesc);
        final String _tmpTestStatusKey;
        if (_cursor.isNull(_cursorIndexOfTestStatusKey)) {
          _tmpTestStatusKey = null;
        } else {
          _tmpTestStatusKey = _cursor.getString(_cursorIndexOfTestStatusKey);
        }
        _result.setTestStatusKey(_tmpTestStatusKey);
        final String _tmpTestComponentStatus;
        if (_cursor.isNull(_cursorIndexOfTestComponentStatus)) {
          _tmpTestComponentStatus = null;
        } else {
          _tmpTestComponentStatus = _cursor.getString(_cursorIndexOfTestComponentStatus);
        }
        _result.setTestComponentStatus(_tmpTestComponentStatus);
        final String _tmpTestcomponentdetail;
        if (_cursor.isNull(_cursorIndexOfTestcomponentdetail)) {
          _tmpTestcomponentdetail = null;
        } else {
          _tmpTestcomponentdetail = _cursor.getString(_cursorIndexOfTestcomponentdetail);
        }
        _result.setTestcomponentdetail(_tmpTestcomponentdetail);
        _result.setSubTestOf(_cursor.getInt(_cursorIndexOfSubTestOf));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        _result.setCreatedOn(DateConverter.toDate(_tmp_1));
      } else {
        // A missing id gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live lookup of one row by testid. The LiveData delivers null while no row has that id and
  // delivers the entity after a matching row is inserted, because every write to the table reruns
  // the query. Each delivery is a new entity, so later updates to the row show up as new objects.
  @Override
  public LiveData<MhcSelectedTestsEntity> getProvidedTestLiveData(final int currTestId) {
    final String _sql = "SELECT * FROM mhc_selected_tests where testid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currTestId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"}, false, new Callable<MhcSelectedTestsEntity>() {
      @Override
      public MhcSelectedTestsEntity call() throws Exception {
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
          final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
          final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
          final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
          final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
          final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
          final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
          final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
          final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
          final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
          final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
          final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
          final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
          final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final MhcSelectedTestsEntity _result;
          // Only the first row is mapped; any further rows with the same testid would be ignored.
          if(_cursor.moveToFirst()) {
            _result = new MhcSelectedTestsEntity();
            _result.setTestId(_cursor.getInt(_cursorIndexOfTestId));
            _result.setTestGroupId(_cursor.getInt(_cursorIndexOfTestGroupId));
            // The ternary does the same null check as the if-else blocks elsewhere: isNull first,
            // then getString only for a non-NULL value.
            _result.setTestGroupDesc(_cursor.isNull(_cursorIndexOfTestGroupDesc) ? null : _cursor.getString(_cursorIndexOfTestGroupDesc));
            _result.setGroupPriority(_cursor.getInt(_cursorIndexOfGroupPriority));
            _result.setGroupNumOfTests(_cursor.getInt(_cursorIndexOfGroupNumOfTests));
            _result.setTestGroupImgPrefix(_cursor.isNull(_cursorIndexOfTestGroupImgPrefix) ? null : _cursor.getString(_cursorIndexOfTestGroupImgPrefix));
            _result.setTestGroupName(_cursor.isNull(_cursorIndexOfTestGroupName) ? null : _cursor.getString(_cursorIndexOfTestGroupName));
            _result.setTestAuto(_cursor.getInt(_cursorIndexOfTestAuto) != 0);
            _result.setTestDefaultProgress(_cursor.getInt(_cursorIndexOfTestDefaultProgress));
            _result.setTestDesc(_cursor.isNull(_cursorIndexOfTestDesc) ? null : _cursor.getString(_cursorIndexOfTestDesc));
            _result.setTestImgNamePrefix(_cursor.isNull(_cursorIndexOfTestImgNamePrefix) ? null : _cursor.getString(_cursorIndexOfTestImgNamePrefix));
            _result.setTestName(_cursor.isNull(_cursorIndexOfTestName) ? null : _cursor.getString(_cursorIndexOfTestName));
            _result.setTestPriority(_cursor.getInt(_cursorIndexOfTestPriority));
            _result.setTestWeight(_cursor.getFloat(_cursorIndexOfTestWeight));
            _result.setSelected(_cursor.getInt(_cursorIndexOfSelected) != 0);
            _result.setTestDone(_cursor.getInt(_cursorIndexOfTestDone) != 0);
            // Mixing null and a long in the ternary makes the whole expression a boxed Long. When
            // the null branch is taken, no unboxing happens, and DateConverter.toDate receives
            // null just as in the loops that use a separate Long variable.
            _result.setTestExDate(DateConverter.toDate(_cursor.isNull(_cursorIndexOfTestExDate) ? null : _cursor.getLong(_cursorIndexOfTestExDate)));
            _result.setTestDescScreenImgPrefix(_cursor.isNull(_cursorIndexOfTestDescScreenImgPrefix) ? null : _cursor.getString(_cursorIndexOfTestDescScreenImgPrefix));
            _result.setTestDescScreenTitle(_cursor.isNull(_cursorIndexOfTestDescScreenTitle) ? null : _cursor.getString(_cursorIndexOfTestDescScreenTitle));
            _result.setTestDescScreenDesc(_cursor.isNull(_cursorIndexOfTestDescScreenDesc) ? null : _cursor.getString(_cursorIndexOfTestDescScreenDesc));
            _result.setTestStatusKey(_cursor.isNull(_cursorIndexOfTestStatusKey) ? null : _cursor.getString(_cursorIndexOfTestStatusKey));
            _result.setTestComponentStatus(_cursor.isNull(_cursorIndexOfTestComponentStatus) ? null : _cursor.getString(_cursorIndexOfTestComponentStatus));
            _result.setTestcomponentdetail(_cursor.isNull(_cursorIndexOfTestcomponentdetail) ? null : _cursor.getString(_cursorIndexOfTestcomponentdetail));
            _result.setSubTestOf(_cursor.getInt(_cursorIndexOfSubTestOf));
            _result.setCreatedOn(DateConverter.toDate(_cursor.isNull(_cursorIndexOfCreatedOn) ? null : _cursor.getLong(_cursorIndexOfCreatedOn)));
          } else {
            // Observers get null while the id is absent, for example after deleteAll, and the
            // entity again on the first rerun after a row with that id is inserted.
            _result = null;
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
    });
  }

  // Live count of rows in one group with istestdone 0 and status 'result_not_attempted', delivered
  // as an Integer. COUNT always returns one non-NULL row, so the value delivered is a number, and
  // 0 for a group with no such rows. The ORDER BY has no effect on a single aggregate row.
  @Override
  public LiveData<Integer> getRemainingTestsOfGroup(final int currTestGroup) {
    // Example: a group with four rows, one done, one undone but 'result_fail', and two undone and
    // 'result_not_attempted', counts 2.
    final String _sql = "SELECT COUNT(0) FROM mhc_selected_tests where testgroupid=? AND istestdone=0 AND teststatuskey='result_not_attempted' ORDER BY grouppriority,testpriority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currTestGroup);
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The isNull check lets the boxed result hold null, which the else branch below also
            // yields for a cursor with no rows.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // Null is used only when the cursor has no row at all, which a COUNT query does not
            // produce.
            _result = null;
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
    });
  }

  // Blocking version of getRemainingTestsOfGroup returning a primitive int. Where the live version
  // would deliver null for a cursor without rows, this one returns 0.
  @Override
  public int getRemainingTestsOfGroupNormal(int currTestGroup) {
    // Same SQL as the live version, so both report the same count when run at the same moment.
    final String _sql = "SELECT COUNT(0) FROM mhc_selected_tests where testgroupid=? AND istestdone=0 AND teststatuskey='result_not_attempted' ORDER BY grouppriority,testpriority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currTestGroup);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // getInt(0) reads the single COUNT column. A group with no matching rows gets 0 from COUNT
      // itself, not from the else branch.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking form of getLiveSubTestsOfProvidedTest. It returns the row with the given testid plus
  // every row whose subtestof equals it, with no filter on istestdone or status, ordered by group
  // then test priority. An id absent from both columns gives an empty list.
  @Override
  public List<MhcSelectedTestsEntity> getSubTests(int currentTestId) {
    // The SQL is split across two string literals that are joined into one. The leading space of
    // the second piece keeps ORDER BY separate from the closing parenthesis.
    final String _sql = "SELECT * FROM mhc_selected_tests where (subtestof=? OR testid=?) " +
            " ORDER BY grouppriority,testpriority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentTestId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentTestId);
    this.__db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
      final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
      final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
      final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
      final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
      final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
      final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
      final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
      final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
      final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
      final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
      final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
      final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MhcSelectedTestsEntity _item;
        _item = new MhcSelectedTestsEntity();
        _item.setTestId(_cursor.getInt(_cursorIndexOfTestId));
        _item.setTestGroupId(_cursor.getInt(_cursorIndexOfTestGroupId));
        // The ternaries here do the same as the if-else blocks elsewhere: a NULL column becomes
        // null and anything else is read with getString.
        _item.setTestGroupDesc(_cursor.isNull(_cursorIndexOfTestGroupDesc) ? null : _cursor.getString(_cursorIndexOfTestGroupDesc));
        _item.setGroupPriority(_cursor.getInt(_cursorIndexOfGroupPriority));
        _item.setGroupNumOfTests(_cursor.getInt(_cursorIndexOfGroupNumOfTests));
        _item.setTestGroupImgPrefix(_cursor.isNull(_cursorIndexOfTestGroupImgPrefix) ? null : _cursor.getString(_cursorIndexOfTestGroupImgPrefix));
        _item.setTestGroupName(_cursor.isNull(_cursorIndexOfTestGroupName) ? null : _cursor.getString(_cursorIndexOfTestGroupName));
        final boolean _tmpTestAuto;
        _tmpTestAuto = _cursor.getInt(_cursorIndexOfTestAuto) != 0;
        _item.setTestAuto(_tmpTestAuto);
        _item.setTestDefaultProgress(_cursor.getInt(_cursorIndexOfTestDefaultProgress));
        _item.setTestDesc(_cursor.isNull(_cursorIndexOfTestDesc) ? null : _cursor.getString(_cursorIndexOfTestDesc));
        _item.setTestImgNamePrefix(_cursor.isNull(_cursorIndexOfTestImgNamePrefix) ? null : _cursor.getString(_cursorIndexOfTestImgNamePrefix));
        _item.setTestName(_cursor.isNull(_cursorIndexOfTestName) ? null : _cursor.getString(_cursorIndexOfTestName));
        _item.setTestPriority(_cursor.getInt(_cursorIndexOfTestPriority));
        _item.setTestWeight(_cursor.getFloat(_cursorIndexOfTestWeight));
        final boolean _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
        _item.setSelected(_tmpSelected);
        final boolean _tmpTestDone;
        _tmpTestDone = _cursor.getInt(_cursorIndexOfTestDone) != 0;
        _item.setTestDone(_tmpTestDone);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTestExDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTestExDate);
        }
        _item.setTestExDate(DateConverter.toDate(_tmp));
        _item.setTestDescScreenImgPrefix(_cursor.isNull(_cursorIndexOfTestDescScreenImgPrefix) ? null : _cursor.getString(_cursorIndexOfTestDescScreenImgPrefix));
        _item.setTestDescScreenTitle(_cursor.isNull(_cursorIndexOfTestDescScreenTitle) ? null : _cursor.getString(_cursorIndexOfTestDescScreenTitle));
        _item.setTestDescScreenDesc(_cursor.isNull(_cursorIndexOfTestDescScreenDesc) ? null : _cursor.getString(_cursorIndexOfTestDescScreenDesc));
        _item.setTestStatusKey(_cursor.isNull(_cursorIndexOfTestStatusKey) ? null : _cursor.getString(_cursorIndexOfTestStatusKey));
        _item.setTestComponentStatus(_cursor.isNull(_cursorIndexOfTestComponentStatus) ? null : _cursor.getString(_cursorIndexOfTestComponentStatus));
        _item.setTestcomponentdetail(_cursor.isNull(_cursorIndexOfTestcomponentdetail) ? null : _cursor.getString(_cursorIndexOfTestcomponentdetail));
        _item.setSubTestOf(_cursor.getInt(_cursorIndexOfSubTestOf));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        _item.setCreatedOn(DateConverter.toDate(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking count of distinct testgroupid values among rows whose status is not
  // 'result_not_picked'. A group is counted once however many of its rows qualify, and it is
  // counted if even one row does.
  @Override
  public int getTotalGroupSelected() {
    // Example: rows in groups 1, 1, 2 and 3, where the only group-3 row is 'result_not_picked',
    // give 2. Rows with a NULL status fail the != test and are not counted. The ORDER BY and the
    // trailing semicolon do not change the single result.
    final String _sql = "SELECT  COUNT(DISTINCT testgroupid)  FROM mhc_selected_tests WHERE teststatuskey !='result_not_picked' ORDER BY testgroupid;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT(DISTINCT ...) over no qualifying rows still returns one row holding 0, so an empty
        // table gives 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking count of all rows. COUNT(testid) skips rows whose testid is NULL, but rows written by
  // the adapters here have testid bound from a primitive int with bindLong, so those rows are all
  // counted.
  @Override
  public int getTotalTestCount() {
    // Example: a table of twelve rows gives 12, whether the rows are done, failed or not picked,
    // since no status filter applies.
    final String _sql = "SELECT COUNT(testid) FROM mhc_selected_tests";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts the list in one transaction through the OR IGNORE adapter. Rows that collide with
  // stored ones are skipped, and the stored versions are kept unchanged. If any insert throws, the
  // transaction is never marked successful and every row from this call is rolled back. An empty
  // list opens and commits a transaction that changes nothing.
  @Override
  public void insertAll(List<MhcSelectedTestsEntity> lSelectedTests) {
    // The suspension check comes before beginTransaction, so no transaction is left open when it
    // throws.
    __db.assertNotSuspendingTransaction();
    // One transaction makes the batch all or nothing and commits it once instead of once per row.
    // LiveData observers get a single rerun after the commit rather than one per row.
    __db.beginTransaction();
    try {
      // The list form of insert acquires the adapter's statement once, binds and runs it for each
      // entity in list order, then releases it.
      __insertionAdapterOfMhcSelectedTestsEntity.insert(lSelectedTests);
      // Reached only if every insert returned without throwing. endTransaction then commits.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on every path. Without a prior setTransactionSuccessful it rolls back
      // everything done since beginTransaction.
      __db.endTransaction();
    }
  }

  // Same transaction handling as insertAll but through the OR REPLACE adapter, so incoming
  // entities overwrite stored rows they collide with. Entities are inserted in list order. Within
  // one list, a later entity that collides with an earlier one replaces it, so the last occurrence
  // wins.
  @Override
  public void insertAllWithReplace(List<MhcSelectedTestsEntity> lSelectedTests) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The replace adapter has its own cached statement, separate from the ignore adapter's, so
      // the two insert methods never wait on or share each other's compiled statement.
      __insertionAdapterOfMhcSelectedTestsEntity_1.insert(lSelectedTests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites all 25 columns of the row whose testid matches the entity, inside a transaction. The
  // affected row count is discarded, so this method gives the caller no way to tell whether a row
  // existed. An entity whose testid is not stored changes nothing.
  @Override
  public void update(MhcSelectedTestsEntity mhcSelectedTestsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity, runs the UPDATE and returns how many rows changed. This method
      // ignores that count.
      __updateAdapterOfMhcSelectedTestsEntity.handle(mhcSelectedTestsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the update statement for each entity in list order within one transaction. If one entity
  // fails under OR ABORT, the exception skips setTransactionSuccessful and the earlier updates
  // from this call roll back too. Entities without a matching row are passed over silently.
  @Override
  public void updateAll(List<MhcSelectedTestsEntity> lSelectedTests) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the shared update statement for each entity in the list and adds up
      // the affected rows. The total is discarded here, as in update.
      __updateAdapterOfMhcSelectedTestsEntity.handleMultiple(lSelectedTests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Live list of the two best-priority rows that are undone and still 'result_not_attempted'. This
  // overload is getNextTestForExecute(int) without the subtestof bound. Example: if the best row
  // has subtestof 5, it is returned here, but getNextTestForExecute(0) would skip it and return
  // the next qualifying rows.
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getNextTestForExecute() {
    // No parameters are bound, so the same query serves every rerun for the life of the LiveData,
    // and only the table's contents change what comes back.
    final String _sql = "SELECT * FROM mhc_selected_tests where istestdone=0  AND teststatuskey='result_not_attempted'  ORDER BY grouppriority,testpriority ASC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"}, false, new Callable<List<MhcSelectedTestsEntity>>() {
      @Override
      public List<MhcSelectedTestsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testid");
          final int _cursorIndexOfTestGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupid");
          final int _cursorIndexOfTestGroupDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupdesc");
          final int _cursorIndexOfGroupPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "grouppriority");
          final int _cursorIndexOfGroupNumOfTests = CursorUtil.getColumnIndexOrThrow(_cursor, "groupnumoftests");
          final int _cursorIndexOfTestGroupImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupimgnameprefix");
          final int _cursorIndexOfTestGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "testgroupname");
          final int _cursorIndexOfIsAutoTest = CursorUtil.getColumnIndexOrThrow(_cursor, "istestauto");
          final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
          final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
          final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
          final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
          final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
          final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
          final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
          final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
          final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
          final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
          final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
          final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
          final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MhcSelectedTestsEntity _item;
            _item = new MhcSelectedTestsEntity();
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
            final boolean _tmpIsAutoTest;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAutoTest);
            _tmpIsAutoTest = _tmp != 0;
            _item.setTestAuto(_tmpIsAutoTest);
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
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            _item.setSelected(_tmpIsSelected);
            final boolean _tmpIsTestDone;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTestDone);
            _tmpIsTestDone = _tmp_2 != 0;
            _item.setTestDone(_tmpIsTestDone);
            final Date _tmpTestExDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTestExDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfTestExDate);
            }
            _tmpTestExDate = DateConverter.toDate(_tmp_3);
            _item.setTestExDate(_tmpTestExDate);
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
            final String _tmpTestStatusKey;
            if (_cursor.isNull(_cursorIndexOfTestStatusKey)) {
              _tmpTestStatusKey = null;
            } else {
              _tmpTestStatusKey = _cursor.getString(_cursorIndexOfTestStatusKey);
            }
            _item.setTestStatusKey(_tmpTestStatusKey);
            final String _tmpTestComponentStatus;
            if (_cursor.isNull(_cursorIndexOfTestComponentStatus)) {
              _tmpTestComponentStatus = null;
            } else {
              _tmpTestComponentStatus = _cursor.getString(_cursorIndexOfTestComponentStatus);
            }
            _item.setTestComponentStatus(_tmpTestComponentStatus);
            final String _tmpTestcomponentdetail;
            if (_cursor.isNull(_cursorIndexOfTestcomponentdetail)) {
              _tmpTestcomponentdetail = null;
            } else {
              _tmpTestcomponentdetail = _cursor.getString(_cursorIndexOfTestcomponentdetail);
            }
            _item.setTestcomponentdetail(_tmpTestcomponentdetail);
            final int _tmpSubTestOf;
            _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
            _item.setSubTestOf(_tmpSubTestOf);
            final Date _tmpCreatedOn;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
            }
            _tmpCreatedOn = DateConverter.toDate(_tmp_4);
            _item.setCreatedOn(_tmpCreatedOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the query stays held until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking list of rows whose subtestof equals the argument and that are undone and still
  // 'result_not_attempted', in priority order. Unlike getSubTests, the row whose testid equals the
  // argument is included only if its own subtestof equals the argument too.
  @Override
  public List<MhcSelectedTestsEntity> getSubTestsOfProvidedTest(int testID) {
    // Example for 7: three rows with subtestof 7, one 'result_not_attempted', one 'result_fail',
    // and one 'result_not_attempted' but done, give a one-element list holding the first.
    final String _sql = "SELECT * FROM mhc_selected_tests where istestdone=0 AND subtestof=? AND teststatuskey='result_not_attempted'  ORDER BY grouppriority,testpriority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, testID);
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
      final int _cursorIndexOfIsAutoTest = CursorUtil.getColumnIndexOrThrow(_cursor, "istestauto");
      final int _cursorIndexOfTestDefaultProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "testdefaultprogress");
      final int _cursorIndexOfTestDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdesc");
      final int _cursorIndexOfTestImgNamePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testimgnameprefix");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testname");
      final int _cursorIndexOfTestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "testpriority");
      final int _cursorIndexOfTestWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "testweight");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfTestDone = CursorUtil.getColumnIndexOrThrow(_cursor, "istestdone");
      final int _cursorIndexOfTestExDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testexdate");
      final int _cursorIndexOfTestDescScreenImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreenimgprefix");
      final int _cursorIndexOfTestDescScreenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreentitle");
      final int _cursorIndexOfTestDescScreenDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "testdescscreendesc");
      final int _cursorIndexOfTestStatusKey = CursorUtil.getColumnIndexOrThrow(_cursor, "teststatuskey");
      final int _cursorIndexOfTestComponentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentstatus");
      final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
      final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MhcSelectedTestsEntity _item;
        _item = new MhcSelectedTestsEntity();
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
        final boolean _tmpIsAutoTest;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAutoTest);
        _tmpIsAutoTest = _tmp != 0;
        _item.setTestAuto(_tmpIsAutoTest);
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
        final boolean _tmpIsSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_1 != 0;
        _item.setSelected(_tmpIsSelected);
        final boolean _tmpIsTestDone;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTestDone);
        _tmpIsTestDone = _tmp_2 != 0;
        _item.setTestDone(_tmpIsTestDone);
        final Date _tmpTestExDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTestExDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTestExDate);
        }
        _tmpTestExDate = DateConverter.toDate(_tmp_3);
        _item.setTestExDate(_tmpTestExDate);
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
        final String _tmpTestStatusKey;
        if (_cursor.isNull(_cursorIndexOfTestStatusKey)) {
          _tmpTestStatusKey = null;
        } else {
          _tmpTestStatusKey = _cursor.getString(_cursorIndexOfTestStatusKey);
        }
        _item.setTestStatusKey(_tmpTestStatusKey);
        final String _tmpTestComponentStatus;
        if (_cursor.isNull(_cursorIndexOfTestComponentStatus)) {
          _tmpTestComponentStatus = null;
        } else {
          _tmpTestComponentStatus = _cursor.getString(_cursorIndexOfTestComponentStatus);
        }
        _item.setTestComponentStatus(_tmpTestComponentStatus);
        final String _tmpTestcomponentdetail;
        if (_cursor.isNull(_cursorIndexOfTestcomponentdetail)) {
          _tmpTestcomponentdetail = null;
        } else {
          _tmpTestcomponentdetail = _cursor.getString(_cursorIndexOfTestcomponentdetail);
        }
        _item.setTestcomponentdetail(_tmpTestcomponentdetail);
        final int _tmpSubTestOf;
        _tmpSubTestOf = _cursor.getInt(_cursorIndexOfSubTestOf);
        _item.setSubTestOf(_tmpSubTestOf);
        final Date _tmpCreatedOn;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        _tmpCreatedOn = DateConverter.toDate(_tmp_4);
        _item.setCreatedOn(_tmpCreatedOn);
        _result.add(_item);
      }
      // An empty list means no pending rows point at the given id through subtestof.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
