package com.galdedex.mhc.mhcdb.mhcdao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galdedex.mhc.mhcdb.dataconverter.DateConverter;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Read-only DAO for the mhc_selected_tests table. Both queries here return LiveData that re-runs
 * whenever that table is invalidated, and map each row into a MhcSelectedTestsEntity by column
 * name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MhcSelectedTestsEntityDao_Impl implements MhcSelectedTestsEntityDao {
  // Every query and invalidation subscription goes through this database, so both LiveData results
  // follow writes made through it to mhc_selected_tests.
  private final RoomDatabase __db;

  // Lists tests that are neither done nor attempted, in display order. An empty table or no
  // matching rows gives an empty list, never null.
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getAllRemainingTests() {
    // Both conditions must hold, so a row marked done is left out even if its status key is still
    // result_not_attempted. ASC binds only to testpriority, but SQLite sorts grouppriority
    // ascending by default too. Rows sort by group first, then by test within the group. For
    // example (group 1, test 3) comes before (group 2, test 1).
    final String _sql = "SELECT * FROM mhc_selected_tests where istestdone=0 AND teststatuskey='result_not_attempted' ORDER BY grouppriority,testpriority ASC";
    // The query has no bind arguments, hence 0. The statement is acquired once here and reused on
    // every re-run of the Callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list must name every table the query reads, or writes to a missing table would not
    // refresh observers. false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"}, false, new Callable<List<MhcSelectedTestsEntity>>() {
      @Override
      public List<MhcSelectedTestsEntity> call() {
        // null passes no cancellation signal, so a started query runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name, so the column order of SELECT * does not matter.
          // Renaming any of these columns makes the lookup throw instead of reading the wrong
          // field. The names must match the schema exactly, including isSelected, createdOn and
          // the plural testcomponentdetails.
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
          // Presized to the row count so the list does not grow during the loop.
          final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MhcSelectedTestsEntity _item;
            _item = new MhcSelectedTestsEntity();
            final int _tmpTestId;
            // Integer columns are read without a null check, so these columns are expected to hold
            // values.
            _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
            _item.setTestId(_tmpTestId);
            final int _tmpTestGroupId;
            _tmpTestGroupId = _cursor.getInt(_cursorIndexOfTestGroupId);
            _item.setTestGroupId(_tmpTestGroupId);
            final String _tmpTestGroupDesc;
            // Text columns keep SQL NULL as Java null rather than turning it into an empty string.
            // Callers must handle null for every String field.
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
            // Flags are stored as integers, and any nonzero value maps to true, not only 1.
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
            // testweight is read as a float, so a value stored with more precision is narrowed
            // here.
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
            // Date columns go through a nullable Long so that a NULL is never read as 0 before
            // conversion.
            if (_cursor.isNull(_cursorIndexOfTestExDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfTestExDate);
            }
            // DateConverter.toDate receives null for a NULL column and the epoch value otherwise.
            // The same converter must be used when writing so values round-trip.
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
            // subtestof is read as a plain int with no null check, unlike the text and date
            // columns.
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
            // Rows are appended in cursor order, so the list keeps the ORDER BY of the query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or a setter throws
          // partway through.
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is collected, not after each call().
      // Releasing it inside call() would break the next re-run after an invalidation.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Like getAllRemainingTests, but it also includes failed tests so they can be run again. Done
  // rows are still excluded whatever their status key.
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getAllRemainingTestsForRetry() {
    // The OR is parenthesised so istestdone=0 applies to both status keys. Without the brackets,
    // every result_fail row would match regardless of istestdone. The ordering is the same
    // group-then-test ascending order as the non-retry query.
    final String _sql = "SELECT * FROM mhc_selected_tests where istestdone=0 AND (teststatuskey='result_not_attempted'  OR teststatuskey='result_fail') ORDER BY grouppriority,testpriority ASC";
    // No bind arguments. The statement lives as long as the returned LiveData's Callable and is
    // released in its finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the same single table, so any write to mhc_selected_tests re-runs this query. The
    // query does not run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"}, false, new Callable<List<MhcSelectedTestsEntity>>() {
      @Override
      public List<MhcSelectedTestsEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same by-name column lookup as the non-retry query. Any schema rename must be reflected
          // in both methods, because each keeps its own copy of the mapping.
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
            // As above, text columns keep NULL as null.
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
            // A test reaching this point always has istestdone=0 because of the WHERE clause, so
            // this flag is false for every returned row.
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
            // createdOn is nullable, and a NULL stays null rather than becoming the epoch.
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
          // The cursor is closed on every path, including a thrown exception during mapping.
          _cursor.close();
        }
      }

      // As in the non-retry query, the release is deferred to finalize because the statement is
      // reused across invalidation re-runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
