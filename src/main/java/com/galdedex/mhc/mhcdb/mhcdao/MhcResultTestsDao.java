/*
 * Room data-access interface for the mhc_result_tests table. It can delete every row, and it can
 * read all rows, only rows with status 'result_pass', or rows other than 'result_not_picked'
 * ordered by group priority, each as a plain list or as LiveData. Inserts are bulk and replace
 * rows on key conflict.
 */
package com.galdedex.mhc.mhcdb.mhcdao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galdedex.mhc.mhcdb.dbentities.MhcResultTestsEntity;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;

import java.util.List;

@Dao
public interface MhcResultTestsDao {

    @Query("DELETE FROM mhc_result_tests")
    void deleteAll();

    @Query("SELECT * FROM mhc_result_tests")
    List<MhcSelectedTestsEntity> getAll();

    @Query("SELECT * FROM mhc_result_tests")
    LiveData<List<MhcSelectedTestsEntity>> getAllWithLiveData();

    @Query("SELECT * FROM mhc_result_tests where teststatuskey ='result_pass'")
    LiveData<List<MhcSelectedTestsEntity>> getAllCompletedTestsLiveData();

    @Query("SELECT * FROM mhc_result_tests where teststatuskey ='result_pass'")
    List<MhcSelectedTestsEntity> getAllCompletedTests();

    @Query("SELECT * FROM mhc_result_tests where teststatuskey !='result_not_picked' ORDER BY grouppriority ASC")
    LiveData<List<MhcSelectedTestsEntity>> getAllWithOutNotPickedLiveData();

    /**
     * REPLACE deletes a conflicting row and inserts the new one, so inserting the same keys again
     * overwrites the earlier results.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MhcResultTestsEntity> mhcResultTestsEntityList);
}
