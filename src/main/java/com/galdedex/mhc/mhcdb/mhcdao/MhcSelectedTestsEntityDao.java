/*
 * Room data-access interface for the mhc_selected_tests table, which drives test execution. Each
 * row carries a status key, an istestdone flag, a parent id in subtestof, a group id, and group
 * and test priorities. Most queries select rows still to run (istestdone=0 with status
 * 'result_not_attempted') sorted by grouppriority and then testpriority, so the first row is the
 * next one to run. Synchronous and LiveData forms both exist, and the LiveData forms re-emit when
 * the table changes.
 */
package com.galdedex.mhc.mhcdb.mhcdao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;

import java.util.List;

@Dao
public interface MhcSelectedTestsEntityDao {

    @Query("DELETE FROM mhc_selected_tests")
    void deleteAll();

    @Query("SELECT * FROM mhc_selected_tests")
    List<MhcSelectedTestsEntity> getAll();

    @Query("SELECT * FROM mhc_selected_tests")
    LiveData<List<MhcSelectedTestsEntity>> getAllWithLiveData();

    @Query("SELECT * FROM mhc_selected_tests where teststatuskey !='result_not_picked'")
    LiveData<List<MhcSelectedTestsEntity>> getAllWithOutNotPickedLiveData();

    @Query("SELECT * FROM mhc_selected_tests where teststatuskey !='result_not_picked' ORDER BY grouppriority,testpriority ASC")
    LiveData<List<MhcSelectedTestsEntity>> getAllSelectedTest();

    /**
     * IGNORE keeps the existing row on key conflict, so inserting a selection again leaves stored
     * progress as it was; insertAllWithReplace overwrites it instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<MhcSelectedTestsEntity> mhcSelectedTestsEntityList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllWithReplace(List<MhcSelectedTestsEntity> mhcSelectedTestsEntityList);

    @Update
    void update(MhcSelectedTestsEntity mhcSelectedTestsEntity);

    @Update
    void updateAll(List<MhcSelectedTestsEntity> mhcSelectedTestsEntityList);

    @Query("SELECT * FROM mhc_selected_tests where testid=:testId")
    LiveData<MhcSelectedTestsEntity> getProvidedTestLiveData(int testId);

    /**
     * Returns null when no row has the given testid.
     */
    @Query("SELECT * FROM mhc_selected_tests where testid=:testId")
    MhcSelectedTestsEntity getProvidedTest(int testId);

    /**
     * Matches the parent row and its sub-tests together, and keeps only those not yet attempted.
     * For testId 5 it returns row 5 plus every row with subtestof 5, in priority order.
     */
    @Query("SELECT * FROM mhc_selected_tests where (subtestof=:testId OR testid=:testId) AND teststatuskey='result_not_attempted'  ORDER BY grouppriority,testpriority ASC")
    List<MhcSelectedTestsEntity> getLiveSubTestsOfProvidedTestNormal(int testId);

    @Query("SELECT * FROM mhc_selected_tests where (subtestof=:testId OR testid=:testId)  ORDER BY grouppriority,testpriority ASC")
    LiveData<List<MhcSelectedTestsEntity>> getLiveSubTestsOfProvidedTest(int testId);

    @Query("SELECT * FROM mhc_selected_tests where (subtestof=:testId OR testid=:testId)  ORDER BY grouppriority,testpriority ASC")
    List<MhcSelectedTestsEntity> getSubTests(int testId);

    /**
     * Unlike getSubTests, this excludes the parent row and rows already marked done.
     */
    @Query("SELECT * FROM mhc_selected_tests where istestdone=0 AND subtestof=:testId AND teststatuskey='result_not_attempted'  ORDER BY grouppriority,testpriority ASC")
    List<MhcSelectedTestsEntity> getSubTestsOfProvidedTest(int testId);

    /**
     * LIMIT 2 returns at most the two highest-priority remaining tests, so a caller sees the next
     * test and the one after it. The list shrinks to one row and then none as the run ends.
     */
    @Query("SELECT * FROM mhc_selected_tests where istestdone=0  AND teststatuskey='result_not_attempted'  ORDER BY grouppriority,testpriority ASC LIMIT 2")
    LiveData<List<MhcSelectedTestsEntity>> getNextTestForExecute();

    /**
     * subtestof<=testId compares parent ids numerically, so only tests whose parent id is no
     * greater than the given value qualify.
     */
    @Query("SELECT * FROM mhc_selected_tests where istestdone=0 AND subtestof<=:testId AND teststatuskey='result_not_attempted'  ORDER BY grouppriority,testpriority ASC LIMIT 2")
    LiveData<List<MhcSelectedTestsEntity>> getNextTestForExecute(int testId);

    @Query("SELECT testname FROM mhc_selected_tests where testgroupid=:groupID  ORDER BY grouppriority,testpriority ASC")
    LiveData<List<String>> getListOfTestsInGroup(int groupID);

    @Query("SELECT testname FROM mhc_selected_tests where testgroupid=:groupID  ORDER BY grouppriority,testpriority ASC")
    List<String> getListOfTestsInGroupNormal(int groupID);

    @Query("SELECT * FROM mhc_selected_tests where istestdone=0 AND teststatuskey='result_not_attempted' ORDER BY grouppriority,testpriority ASC")
    List<MhcSelectedTestsEntity> getAllRemainingTestsWithoutLiveData();

    @Query("SELECT * FROM mhc_selected_tests where istestdone=0 AND teststatuskey='result_not_attempted' ORDER BY grouppriority,testpriority ASC")
    LiveData<List<MhcSelectedTestsEntity>> getAllRemainingTests();

    /**
     * Also includes failed tests, so a retry pass can run them again.
     */
    @Query("SELECT * FROM mhc_selected_tests where istestdone=0 AND (teststatuskey='result_not_attempted'  OR teststatuskey='result_fail') ORDER BY grouppriority,testpriority ASC")
    LiveData<List<MhcSelectedTestsEntity>> getAllRemainingTestsForRetry();

    /**
     * COUNT yields a single value, so the ORDER BY does not change the result; with no matching
     * row the count is 0.
     */
    @Query("SELECT COUNT(0) FROM mhc_selected_tests where testgroupid=:groupID AND istestdone=0 AND teststatuskey='result_not_attempted' ORDER BY grouppriority,testpriority ASC")
    int getRemainingTestsOfGroupNormal(int groupID);

    @Query("SELECT COUNT(0) FROM mhc_selected_tests where testgroupid=:groupID AND istestdone=0 AND teststatuskey='result_not_attempted' ORDER BY grouppriority,testpriority ASC")
    LiveData<Integer> getRemainingTestsOfGroup(int groupID);

    @Query("SELECT * FROM mhc_selected_tests where istestdone=0 AND testgroupid=:groupId")
    LiveData<List<MhcSelectedTestsEntity>> getAllRemainingTestsOfGroup(int groupId);

    /**
     * Counts rows whose testid is non-null, whatever their status or done flag.
     */
    @Query("SELECT COUNT(testid) FROM mhc_selected_tests")
    int getTotalTestCount();

    /**
     * Counts distinct groups that have at least one row not marked 'result_not_picked'.
     */
    @Query("SELECT  COUNT(DISTINCT testgroupid)  FROM mhc_selected_tests WHERE teststatuskey !='result_not_picked' ORDER BY testgroupid;")
    int getTotalGroupSelected();

    /**
     * Counts rows with istestdone = 1, whatever their status key.
     */
    @Query("SELECT COUNT(istestdone) FROM mhc_selected_tests WHERE istestdone = 1")
    int getCompletedTestCount();

    /**
     * Selects by group name rather than by id, and caps the result at three rows ordered by test
     * priority.
     */
    @Query("SELECT * FROM mhc_selected_tests where testgroupname = 'Buttons' ORDER BY testpriority ASC LIMIT 3")
    LiveData<List<MhcSelectedTestsEntity>> getHardwareButtonTestList();
}
