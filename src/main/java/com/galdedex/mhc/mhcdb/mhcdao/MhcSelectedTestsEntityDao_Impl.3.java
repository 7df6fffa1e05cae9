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
 * Room DAO implementation over the table mhc_selected_tests. Both queries map all 25 columns into
 * MhcSelectedTestsEntity in the same way. A column added to the entity must be read in both
 * mapping loops, or one method will leave it unset.
 */
public final class MhcSelectedTestsEntityDao_Impl implements MhcSelectedTestsEntityDao {
  private final RoomDatabase __db;

  /**
   * Returns the tests of one group that are not yet done. The query runs when the LiveData becomes
   * active, and again after each write to mhc_selected_tests while it is observed.
   */
  @Override
  public LiveData<List<MhcSelectedTestsEntity>> getAllRemainingTestsOfGroup(int groupid) {
    // There is no ORDER BY here, so the list order is whatever SQLite returns and may differ from
    // getAllRemainingTestsWithoutLiveData. Only rows whose istestdone is exactly 0 match, so a
    // NULL istestdone is excluded too.
    final String _sql = "SELECT * FROM mhc_selected_tests where istestdone=0 AND testgroupid=?";
    // The argument count must equal the number of ? placeholders. Here there is one, for
    // testgroupid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indices start at 1, not 0.
    _statement.bindLong(_argIndex, groupid);
    // Only writes to mhc_selected_tests trigger a rerun. The false flag means the query is not
    // wrapped in a transaction. Each rerun builds a new list, so a list already handed to
    // observers is never changed afterwards.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"}, false, new Callable<List<MhcSelectedTestsEntity>>() {
      @Override
      public List<MhcSelectedTestsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop. A renamed or dropped
          // column makes this throw rather than silently read another column. Setter names do not
          // always mirror column names: testcomponentdetails feeds setTestcomponentdetail, and
          // testgroupimgnameprefix feeds setTestGroupImgPrefix.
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
          // The list is presized to the row count. An empty result yields an empty list, never
          // null.
          final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext reads every row including the
          // first. With zero rows the loop body never runs.
          while(_cursor.moveToNext()) {
            final MhcSelectedTestsEntity _item;
            _item = new MhcSelectedTestsEntity();
            final int _tmpTestId;
            // Integer columns are read without a null check. A NULL in testid, the priorities or
            // subtestof reaches the setter as whatever getInt returns for NULL, not as a missing
            // value.
            _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
            _item.setTestId(_tmpTestId);
            final int _tmpTestGroupId;
            _tmpTestGroupId = _cursor.getInt(_cursorIndexOfTestGroupId);
            _item.setTestGroupId(_tmpTestGroupId);
            final String _tmpTestGroupDesc;
            // String columns are checked for NULL first, so a NULL column always becomes null on
            // the entity.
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
            // Booleans are stored as integers. Any non-zero value reads as true, so 2 or -1 both
            // become true, and only 0 becomes false. The istestdone=0 filter in the WHERE clause
            // relies on the same encoding.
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
            // testweight is narrowed to float. A stored value such as 0.1 comes back as the
            // nearest float, not as the exact stored double.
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
            // A boxed Long keeps a NULL column distinct from a stored 0 before conversion. What a
            // null becomes is decided by DateConverter.toDate.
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
          // Only the cursor is closed on each run. The statement stays bound for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this Callable is finalized, not at the end of
        // call(). The LiveData reruns call() with the same bound statement after every change to
        // mhc_selected_tests, so releasing it earlier would return it to the shared pool while it
        // is still needed.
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
    // Rows come out ordered by grouppriority, then by testpriority within each group. ASC applies
    // only to testpriority, and grouppriority is ascending by default. A row is excluded unless
    // teststatuskey equals the literal exactly, so a NULL or any other status never matches. Rows
    // with a non-zero istestdone are excluded as well.
    final String _sql = "SELECT * FROM mhc_selected_tests where istestdone=0 AND teststatuskey='result_not_attempted' ORDER BY grouppriority,testpriority ASC";
    // The argument count is zero because the query has no placeholders. The status key is written
    // into the SQL itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking query. The check throws if it is called on a thread that holds a
    // suspending transaction, instead of running the query there.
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
      // This runs in finally after the cursor is closed. The statement goes back to the pool even
      // when a column lookup or the row mapping throws.
      _statement.release();
    }
  }
}
