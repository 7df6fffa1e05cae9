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

// Room DAO implementation that reads rows of the mhc_selected_tests table.
public final class MhcSelectedTestsEntityDao_Impl implements MhcSelectedTestsEntityDao {
  private final RoomDatabase __db;

  /**
   * Returns at most the next two runnable tests whose subtestof is at or below maxSubTestOf. The
   * list is empty rather than null when nothing qualifies.
   */
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getNextTestForExecute(int maxSubTestOf) {
    // Only unfinished rows with the exact status key 'result_not_attempted' qualify. A row whose
    // teststatuskey is NULL never matches. ASC applies to testpriority, and grouppriority also
    // sorts ascending by default. For example, with maxSubTestOf 3 and candidate rows
    // (grouppriority, testpriority) of (1,5), (2,1) and (1,2), the result is (1,2) then (1,5).
    // LIMIT 2 caps the list at two rows.
    final String _sql = "SELECT * FROM mhc_selected_tests where istestdone=0 AND subtestof<=? AND teststatuskey='result_not_attempted'  ORDER BY grouppriority,testpriority ASC LIMIT 2";
    // The argument count 1 matches the single ? placeholder. Adding a placeholder requires raising
    // this count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    // The int is widened to a long for binding. Any int value fits.
    _statement.bindLong(_argIndex, maxSubTestOf);
    // Room re-runs the callable on every change to mhc_selected_tests while the LiveData has an
    // active observer, so callers always see the current next tests. The false flag means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"},false,new Callable<List<MhcSelectedTestsEntity>>() {
      @Override
      public List<MhcSelectedTestsEntity> call() throws Exception {
        // The cursor is closed in the finally block on every run. The statement stays bound for
        // the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is resolved by name, so the order of columns in the table does not matter.
          // A missing column throws instead of reading the wrong field, so renaming a column
          // requires changing these names.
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
          // The column is named testcomponentdetails while the setter is setTestcomponentdetail.
          // Keep both names as they stand when editing.
          final int _cursorIndexOfTestcomponentdetail = CursorUtil.getColumnIndexOrThrow(_cursor, "testcomponentdetails");
          final int _cursorIndexOfSubTestOf = CursorUtil.getColumnIndexOrThrow(_cursor, "subtestof");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // The list is presized to the row count, which the LIMIT keeps at two or fewer.
          final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MhcSelectedTestsEntity _item;
            _item = new MhcSelectedTestsEntity();
            // Integer and float columns are read without a null check. Only text and date columns
            // are checked for NULL.
            _item.setTestId(_cursor.getInt(_cursorIndexOfTestId));
            _item.setTestGroupId(_cursor.getInt(_cursorIndexOfTestGroupId));
            final String _tmpTestGroupDesc;
            // A NULL text column is passed on as a Java null rather than an empty string.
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
            // Booleans are stored as integers. Any non-zero value reads as true, and zero as
            // false.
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
            // testweight is read as a float, so a stored value with more precision is narrowed.
            _item.setTestWeight(_cursor.getFloat(_cursorIndexOfTestWeight));
            final boolean _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
            _item.setSelected(_tmpSelected);
            final boolean _tmpTestDone;
            _tmpTestDone = _cursor.getInt(_cursorIndexOfTestDone) != 0;
            _item.setTestDone(_tmpTestDone);
            // testexdate is stored as a number and turned into a date by DateConverter.toDate. A
            // NULL column is passed to it as a null Long.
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
            // createdOn goes through the same number-to-date conversion as testexdate.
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

      // The same statement is bound once and reused on every re-run of call(), so it cannot be
      // released after each query. It is handed back only when the callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous lookup by testid. Returns null when no row has that id.
   */
  @Override
  public MhcSelectedTestsEntity getProvidedTest(int id) {
    // testid is bound as a parameter, never concatenated into the SQL text.
    final String _sql = "SELECT * FROM mhc_selected_tests where testid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // This is a blocking read. Room rejects it when it is called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor, and null means no cancellation signal, so
    // the query cannot be cancelled once started.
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
      // Only the first row is mapped. If several rows share the testid, the rest are ignored.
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
        // This mirrors the date conversion in the LiveData query, so the two methods must change
        // together when the entity gains or loses a column.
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
        // A missing test yields null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
