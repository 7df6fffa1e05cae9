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
 * Room DAO for the mhc_selected_tests table. It maps each row to MhcSelectedTestsEntity, column by
 * column.
 */
@SuppressWarnings("unchecked")
public final class MhcSelectedTestsEntityDao_Impl implements MhcSelectedTestsEntityDao {
  /**
   * Database that every query runs against; it also supplies the invalidation tracker behind the
   * LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Emits the row for the given testid, or null when no such row exists. It emits again after any
   * change to the table.
   */
  @Override
  public LiveData<MhcSelectedTestsEntity> getProvidedTestLiveData(final int currTestId) {
    final String _sql = "SELECT * FROM mhc_selected_tests where testid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currTestId);
    // Re-runs the callable whenever mhc_selected_tests is invalidated, so observers see each
    // insert, update or delete of that table. The false flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mhc_selected_tests"}, false, new Callable<MhcSelectedTestsEntity>() {
      @Override
      public MhcSelectedTestsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before rows are read. A renamed or dropped
          // column throws here instead of silently reading the wrong field.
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
          // Only the first row is mapped. If several rows share a testid, which one wins depends
          // on SQLite's scan order.
          if(_cursor.moveToFirst()) {
            _result = new MhcSelectedTestsEntity();
            // Numeric columns are read without a null check, unlike the text and date columns.
            _result.setTestId(_cursor.getInt(_cursorIndexOfTestId));
            _result.setTestGroupId(_cursor.getInt(_cursorIndexOfTestGroupId));
            _result.setTestGroupDesc(_cursor.isNull(_cursorIndexOfTestGroupDesc) ? null : _cursor.getString(_cursorIndexOfTestGroupDesc));
            _result.setGroupPriority(_cursor.getInt(_cursorIndexOfGroupPriority));
            _result.setGroupNumOfTests(_cursor.getInt(_cursorIndexOfGroupNumOfTests));
            _result.setTestGroupImgPrefix(_cursor.isNull(_cursorIndexOfTestGroupImgPrefix) ? null : _cursor.getString(_cursorIndexOfTestGroupImgPrefix));
            _result.setTestGroupName(_cursor.isNull(_cursorIndexOfTestGroupName) ? null : _cursor.getString(_cursorIndexOfTestGroupName));
            // Booleans are stored as integers; any nonzero value reads as true, for example 2 maps
            // to true.
            _result.setTestAuto(_cursor.getInt(_cursorIndexOfTestAuto) != 0);
            _result.setTestDefaultProgress(_cursor.getInt(_cursorIndexOfTestDefaultProgress));
            _result.setTestDesc(_cursor.isNull(_cursorIndexOfTestDesc) ? null : _cursor.getString(_cursorIndexOfTestDesc));
            _result.setTestImgNamePrefix(_cursor.isNull(_cursorIndexOfTestImgNamePrefix) ? null : _cursor.getString(_cursorIndexOfTestImgNamePrefix));
            _result.setTestName(_cursor.isNull(_cursorIndexOfTestName) ? null : _cursor.getString(_cursorIndexOfTestName));
            _result.setTestPriority(_cursor.getInt(_cursorIndexOfTestPriority));
            _result.setTestWeight(_cursor.getFloat(_cursorIndexOfTestWeight));
            _result.setSelected(_cursor.getInt(_cursorIndexOfSelected) != 0);
            _result.setTestDone(_cursor.getInt(_cursorIndexOfTestDone) != 0);
            // A NULL column passes null to the converter, so an absent date stays absent rather
            // than becoming a timestamp.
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
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every re-run of this LiveData query, so it is released only
      // when the callable is finalized, not after each query. Releasing it earlier would leave
      // later re-runs with a recycled statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getRemainingTestsOfGroup(final int currTestGroup) {
    // Rows whose teststatuskey is NULL are never counted, because NULL = 'result_not_attempted' is
    // not true in SQLite. A test is counted only when istestdone is exactly 0; the mappers below
    // treat any nonzero value as done.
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
          // COUNT returns exactly one row even when nothing matches, for example 0 for an empty
          // group, so the null result here only appears if the row or value is absent.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same rule as above: the bound statement must outlive every re-run of the count query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking twin of getRemainingTestsOfGroup with the same filter; the caller must not be on the
   * main thread.
   */
  @Override
  public int getRemainingTestsOfGroupNormal(int currTestGroup) {
    final String _sql = "SELECT COUNT(0) FROM mhc_selected_tests where testgroupid=? AND istestdone=0 AND teststatuskey='result_not_attempted' ORDER BY grouppriority,testpriority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currTestGroup);
    // Throws if called from inside a suspending transaction, where a blocking query could
    // deadlock.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Falls back to 0 rather than null, because the return type is a primitive int.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // One-shot query, so the statement goes back to the pool as soon as the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Returns the test itself together with every row whose subtestof equals its id. The list is
   * empty when the id matches nothing.
   */
  @Override
  public List<MhcSelectedTestsEntity> getSubTests(int currentTestId) {
    // The whole list is ordered by group and then test priority, so the parent row is first only
    // if its priorities sort first.
    final String _sql = "SELECT * FROM mhc_selected_tests where (subtestof=? OR testid=?) " +
            " ORDER BY grouppriority,testpriority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentTestId);
    // The same id fills both placeholders; they are bound separately because each ? takes its own
    // slot.
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentTestId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same lookup as in getProvidedTestLiveData, done once per query rather than once per row.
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
      // Pre-sized to the row count so adding every row never grows the list.
      final List<MhcSelectedTestsEntity> _result = new ArrayList<MhcSelectedTestsEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, including the
      // first.
      while(_cursor.moveToNext()) {
        final MhcSelectedTestsEntity _item;
        _item = new MhcSelectedTestsEntity();
        _item.setTestId(_cursor.getInt(_cursorIndexOfTestId));
        _item.setTestGroupId(_cursor.getInt(_cursorIndexOfTestGroupId));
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
        // Same null-preserving date read as in the single-row mapper; the boxed Long keeps NULL
        // distinct from 0.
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

}
