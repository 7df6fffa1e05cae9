/*
 * Room data-access interface for the mhc_tests catalog table. Most reads keep only rows with
 * ishardwarepresent=1, so tests for absent hardware are left out; the two group-based queries do
 * not apply that filter.
 */
package com.galdedex.mhc.mhcdb.mhcdao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.galdedex.mhc.mhcdb.dbentities.MhcTestEntity;

import java.util.List;

@Dao
public interface MhcTestEntityDao {

    @Query("DELETE FROM mhc_tests")
    void deleteAll();

    @Query("SELECT * FROM mhc_tests WHERE ishardwarepresent=1")
    List<MhcTestEntity> getAll();

    /**
     * IGNORE keeps existing catalog rows on key conflict, whereas insert replaces a single row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<MhcTestEntity> mhcTestEntityList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MhcTestEntity mhcTestEntity);

    @Update
    void updateAll(List<MhcTestEntity> mhcTestEntities);

    @Update
    void update(MhcTestEntity mhcTestEntity);

    /**
     * Room expands the IN list into one bind parameter per id, and an empty list matches no rows.
     */
    @Query("select * from mhc_tests where ishardwarepresent=1 AND testid IN(:selectedIds)")
    LiveData<List<MhcTestEntity>> getSelectedTests(List<Integer> selectedIds);

    /**
     * Returns the children whose subtestof is one of the given parent ids, not the parents
     * themselves.
     */
    @Query("select * from mhc_tests where ishardwarepresent=1 AND subtestof IN(:selectedIds)")
    List<MhcTestEntity> getSubTests(List<Integer> selectedIds);

    @Query("select * from mhc_tests where testgroupid IN(:selectedGroupIds)")
    LiveData<List<MhcTestEntity>> getSelectedTestsByGroup(List<Integer> selectedGroupIds);

    @Query("select * from mhc_tests where testgroupid IN(:selectedGroupIds)")
    List<MhcTestEntity> getSelectedTestsByGroupList(List<Integer> selectedGroupIds);

    @Query("select * from mhc_tests WHERE ishardwarepresent=1 ORDER BY grouppriority ASC")
    LiveData<List<MhcTestEntity>> getAllTests();
}
