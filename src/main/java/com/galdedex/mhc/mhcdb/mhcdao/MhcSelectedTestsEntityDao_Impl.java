package com.galdedex.mhc.mhcdb.mhcdao;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

// Room data access implementation for the mhc_selected_tests table.
@SuppressWarnings({"unchecked", "deprecation"})
public final class MhcSelectedTestsEntityDao_Impl implements MhcSelectedTestsEntityDao {
  private final RoomDatabase __db;

  // Two writers for the same table that differ only in how a conflicting row is handled.
  private final EntityInsertionAdapter<MhcSelectedTestsEntity> __insertionAdapterOfMhcSelectedTestsEntity;

  // Same columns and bindings as the adapter above; only the conflict rule differs, so both must
  // change together when the table does.
  private final EntityInsertionAdapter<MhcSelectedTestsEntity> __insertionAdapterOfMhcSelectedTestsEntity_1;

  private final EntityDeletionOrUpdateAdapter<MhcSelectedTestsEntity> __updateAdapterOfMhcSelectedTestsEntity;

  // Single statement that empties the whole table with no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MhcSelectedTestsEntityDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMhcSelectedTestsEntity = new EntityInsertionAdapter<MhcSelectedTestsEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE drops a row that would break the primary key or another constraint, and raises
        // no error. An existing test keeps its stored values.
        return "INSERT OR IGNORE INTO `mhc_selected_tests` (`testid`,`testgroupid`,`testgroupdesc`,`grouppriority`,`groupnumoftests`,`testgroupimgnameprefix`,`testgroupname`,`istestauto`,`testdefaultprogress`,`testdesc`,`testimgnameprefix`,`testname`,`testpriority`,`testweight`,`isSelected`,`istestdone`,`testexdate`,`testdescscreenimgprefix`,`testdescscreentitle`,`testdescscreendesc`,`teststatuskey`,`testcomponentstatus`,`testcomponentdetails`,`subtestof`,`createdOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MhcSelectedTestsEntity value) {
        // Indices are 1-based and follow the column list of the query. Adding, removing or
        // reordering a column means renumbering every bind call here and in the two adapters
        // below.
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
        // Booleans are stored as 1 or 0; getAll reads any non-zero value as true.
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
        // Stored as a double but read back in getAll with getFloat, so the weight round-trips only
        // at float precision.
        stmt.bindDouble(14, value.getTestWeight());
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isTestDone() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final Long _tmp_3;
        // A null timestamp from the converter is stored as SQL NULL, never as 0.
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
        // There is no NULL branch here, so this column always receives a number; getAll reads it
        // back with getInt.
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
    this.__insertionAdapterOfMhcSelectedTestsEntity_1 = new EntityInsertionAdapter<MhcSelectedTestsEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique key and then inserts the new one.
        // Every column of the old row, createdOn included, ends up with the entity's values.
        return "INSERT OR REPLACE INTO `mhc_selected_tests` (`testid`,`testgroupid`,`testgroupdesc`,`grouppriority`,`groupnumoftests`,`testgroupimgnameprefix`,`testgroupname`,`istestauto`,`testdefaultprogress`,`testdesc`,`testimgnameprefix`,`testname`,`testpriority`,`testweight`,`isSelected`,`istestdone`,`testexdate`,`testdescscreenimgprefix`,`testdescscreentitle`,`testdescscreendesc`,`teststatuskey`,`testcomponentstatus`,`testcomponentdetails`,`subtestof`,`createdOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MhcSelectedTestsEntity value) {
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
    this.__updateAdapterOfMhcSelectedTestsEntity = new EntityDeletionOrUpdateAdapter<MhcSelectedTestsEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and undo its own changes.
        // Earlier statements of an enclosing transaction stay in place.
        return "UPDATE OR ABORT `mhc_selected_tests` SET `testid` = ?,`testgroupid` = ?,`testgroupdesc` = ?,`grouppriority` = ?,`groupnumoftests` = ?,`testgroupimgnameprefix` = ?,`testgroupname` = ?,`istestauto` = ?,`testdefaultprogress` = ?,`testdesc` = ?,`testimgnameprefix` = ?,`testname` = ?,`testpriority` = ?,`testweight` = ?,`isSelected` = ?,`istestdone` = ?,`testexdate` = ?,`testdescscreenimgprefix` = ?,`testdescscreentitle` = ?,`testdescscreendesc` = ?,`teststatuskey` = ?,`testcomponentstatus` = ?,`testcomponentdetails` = ?,`subtestof` = ?,`createdOn` = ? WHERE `testid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MhcSelectedTestsEntity value) {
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
        // The 26th binding fills the WHERE clause with the same id as parameter 1. An update
        // therefore rewrites the row in place and never moves it to another testid. An entity
        // whose id is not in the table changes nothing.
        stmt.bindLong(26, value.getTestId());
      }
    };
    // Compiled once and reused across deleteAll calls; every acquire must be paired with a
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mhc_selected_tests";
        return _query;
      }
    };
  }

  // Gives nested callers access to the database of the given DAO.
  static RoomDatabase accessDatabase(MhcSelectedTestsEntityDao_Impl impl) {
    return impl.__db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room rejects this blocking call while a suspending transaction is active on the database.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // The delete runs in a transaction. If it throws, setTransactionSuccessful is skipped and
      // endTransaction leaves the table unchanged.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement is returned for reuse even when the
      // transaction fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MhcSelectedTestsEntity> getAll() {
    final String _sql = "SELECT * FROM mhc_selected_tests";
    // Pooled query with no arguments; it must be released, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory first, and no cancellation signal is passed, so the
    // query cannot be cancelled from here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop, so the column order of SELECT
      // * does not matter. A renamed or dropped column throws IllegalArgumentException here.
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
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
      // Starting before the first row, moveToNext visits each row once; on an empty cursor the
      // body never runs.
      while(_cursor.moveToNext()) {
        final MhcSelectedTestsEntity _item;
        _item = new MhcSelectedTestsEntity();
        _item.setTestId(_cursor.getInt(_cursorIndexOfTestId));
        _item.setTestGroupId(_cursor.getInt(_cursorIndexOfTestGroupId));
        final String _tmpTestGroupDesc;
        // NULL is checked first so a missing text stays null in the entity instead of depending on
        // what getString returns for NULL.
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
        final boolean _tmpIsTestAuto;
        final int _tmp;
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
        // getLong cannot express NULL, so NULL is checked first and handed to the converter as a
        // null Long.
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
      return _result;
    } finally {
      // Runs even when a column lookup throws, so the cursor is closed and the pooled query
      // returned on every path.
      _cursor.close();
      _statement.release();
    }
  }
}
