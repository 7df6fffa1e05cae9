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
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over mhc_selected_tests. Every query goes through __db, and both read methods return
 * LiveData that refreshes when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MhcSelectedTestsEntityDao_Impl implements MhcSelectedTestsEntityDao {
  private final RoomDatabase __db;

  // Lists tests whose status key is set and is not 'result_not_picked', ordered by group priority,
  // then test priority.
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getAllSelectedTest() {
    // The != filter also drops rows whose teststatuskey is NULL, because in SQL a comparison with
    // NULL is never true. Only rows with a non-null key other than 'result_not_picked' reach the
    // list. ASC binds to testpriority only, but grouppriority also sorts ascending by default, so
    // (group, test) priorities come out as (1,2), (1,5), (2,1). Rows tied on both columns have no
    // fixed order.
    final String _sql = "SELECT * FROM mhc_selected_tests where teststatuskey !='result_not_picked' ORDER BY grouppriority,testpriority ASC";
    // No bind arguments; the query text is fixed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers are re-queried whenever mhc_selected_tests is written, so this table name must
    // match the FROM clause or updates would not reach them. The false flag means the query is not
    // run inside a transaction. call() runs off the main thread, on Room's query executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"}, false, new Callable<List<MhcSelectedTestsEntity>>() {
      @Override
      public List<MhcSelectedTestsEntity> call() throws Exception {
        // The false argument takes the cursor as is, without copying it into memory. No
        // cancellation signal is passed, so a running query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once per run, before the loop, so reads stay correct if
          // SELECT * returns the columns in a different order. Each lookup throws if the name is
          // absent, so a renamed column fails on the first emission instead of reading another
          // column's data. Names must match the entity columns exactly, including the plural
          // testcomponentdetails.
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
          // Sized from the row count to avoid regrowth. An empty table yields an empty list, never
          // null.
          final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row once and does not
          // run at all on an empty result.
          while(_cursor.moveToNext()) {
            final MhcSelectedTestsEntity _item;
            _item = new MhcSelectedTestsEntity();
            final int _tmpTestId;
            // Integer columns are read without an isNull check. On Android's SQLite cursor a NULL
            // reads as 0, so a missing id, priority or subtestof cannot be told apart from a
            // stored 0.
            _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
            _item.setTestId(_tmpTestId);
            final int _tmpTestGroupId;
            _tmpTestGroupId = _cursor.getInt(_cursorIndexOfTestGroupId);
            _item.setTestGroupId(_tmpTestGroupId);
            final String _tmpTestGroupDesc;
            // Text columns keep NULL as null rather than an empty string, so callers must handle
            // null for every string field.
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
            // Booleans are stored as integers, and any non-zero value counts as true, so 2 or -1
            // read as true. Only 0 reads as false.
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
            // getFloat narrows the stored REAL, so a weight saved as a double comes back at float
            // precision.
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
            // Kept as a boxed Long so a NULL column reaches DateConverter.toDate as null rather
            // than as 0L, which would be a real instant.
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
            // Same null handling as testexdate: NULL is passed on as null, not as 0L.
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
          // Closed in finally so the cursor is released even when a column lookup or a converter
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is collected. The LiveData may
        // rerun call() on every table change, and each run reuses this same statement. Releasing
        // it after one run would hand it to another query while this one still needs it.
        _statement.release();
      }
    });
  }

  // Lists every row of mhc_selected_tests, unfiltered and unordered.
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getAllWithLiveData() {
    // With no WHERE and no ORDER BY, row order is whatever SQLite yields and may differ between
    // runs. Unlike getAllSelectedTest, this includes 'result_not_picked' rows and rows with a NULL
    // status key.
    final String _sql = "SELECT * FROM mhc_selected_tests";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same invalidation rule as getAllSelectedTest: any write to mhc_selected_tests reruns the
    // whole query and emits a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"}, false, new Callable<List<MhcSelectedTestsEntity>>() {
      @Override
      public List<MhcSelectedTestsEntity> call() throws Exception {
        // Same cursor options as in getAllSelectedTest: not copied, not cancellable.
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
          // Closed in finally for the same reason as in getAllSelectedTest.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
