/*
 * Wraps Room DAO queries for the test catalogue and the selected-test table in MediatorLiveData
 * objects that forward results only once the database's creation flag holds a value. The
 * constructor wires four long-lived mediators. Each is fed by one DAO query and relayed through a
 * private handler that checks the flag before calling postValue. The public getters return these
 * same objects. The per-group, by-groups and buy-back queries instead build a fresh mediator on
 * each call. One instance is shared through getInstance, so every caller observes the same
 * long-lived mediators.
 */
package com.galdedex.mhc.mhcdb;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcdb.dbentities.MhcTestEntity;

import java.util.ArrayList;
import java.util.List;

public class MhcDataRepository {
    /**
     * Created lazily and set once inside the synchronized block; nothing resets it.
     */
    private static MhcDataRepository instance;
    private final AppDatabase database;

    /**
     * Both getSelectedTestsByGroups and getSelectedTestsForBuyBack overwrite this one field, and
     * their handlers post to whatever mediator it holds when a result arrives.
     */
    private MediatorLiveData selectedTestsByGroupsLiveData;
    private MediatorLiveData allTestsLiveData;
    private MediatorLiveData allSelectedTestsLiveData;
    /**
     * Null until getAllRemainingTestsOfGroup first runs; that method assigns a new mediator on
     * every call.
     */
    private MediatorLiveData remainingTestsOfGroupLiveData;
    private MediatorLiveData remainingTestsForRetryLiveData;
    private MediatorLiveData selectedMhcTestsLiveData;


    /**
     * Private, so instances come only from getInstance. A mediator observes its DAO source only
     * while it has active observers itself, so a query's results flow only while someone observes
     * the matching getter.
     */
    private MhcDataRepository(AppDatabase database) {
        this.database = database;
        this.allTestsLiveData = new MediatorLiveData();
        this.allTestsLiveData.addSource(this.database.mhcTestEntityDao().getAllTests(), (Observer<List>) newTests -> onAllTestsChanged(newTests));

        this.allSelectedTestsLiveData = new MediatorLiveData();
        this.allSelectedTestsLiveData.addSource(this.database.mhcSelectedTestsEntityDao().getAllWithLiveData(), (Observer<List>) newTests -> onAllSelectedTestsChanged(newTests));

        this.remainingTestsForRetryLiveData = new MediatorLiveData();
        this.remainingTestsForRetryLiveData.addSource(this.database.mhcSelectedTestsEntityDao().getAllRemainingTestsForRetry(), (Observer<List>) newTests -> onRemainingTestsForRetryChanged(newTests));

        this.selectedMhcTestsLiveData = new MediatorLiveData();
        this.selectedMhcTestsLiveData.addSource(this.database.mhcSelectedTestsEntityDao().getAllSelectedTest(), (Observer<List>) newTests -> onSelectedTestsChanged(newTests));

    }


    /**
     * Double-checked creation: the outer test skips locking once an instance exists, and the inner
     * test stops two threads that both saw null from each building a repository. Only the first
     * call uses the database argument; later calls ignore it.
     */
    public static MhcDataRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (MhcDataRepository.class) {
                if (instance == null)
                    instance = new MhcDataRepository(database);
            }
        }
        return instance;
    }


    /**
     * Results that arrive while getDatabaseCreated holds null are dropped, not queued, so the
     * first value callers see is the next emission after the flag is set.
     */
    private void onRemainingTestsOfGroupChanged(List newResult) {
        if (this.database.getDatabaseCreated().getValue() != null) {
            this.remainingTestsOfGroupLiveData.postValue(newResult);
        }
    }

    private void onSelectedTestsByGroupsChanged(List newResult) {
        if (this.database.getDatabaseCreated().getValue() != null) {
            this.selectedTestsByGroupsLiveData.postValue(newResult);
        }
    }

    private void onSelectedTestsForBuyBackChanged(List newResult) {
        if (this.database.getDatabaseCreated().getValue() != null) {
            this.selectedTestsByGroupsLiveData.postValue(newResult);
        }
    }


    /**
     * postValue hands the list to the main thread, so when several emissions land before it runs,
     * observers get only the last.
     */
    private void onAllTestsChanged(List newTests) {
        if (this.database.getDatabaseCreated().getValue() != null) {
            this.allTestsLiveData.postValue(newTests);
        }

    }

    private void onAllSelectedTestsChanged(List newTests) {
        if (this.database.getDatabaseCreated().getValue() != null) {
            this.allSelectedTestsLiveData.postValue(newTests);
        }

    }

    private void onRemainingTestsForRetryChanged(List newTests) {
        if (this.database.getDatabaseCreated().getValue() != null) {
            this.remainingTestsForRetryLiveData.postValue(newTests);
        }

    }

    private void onSelectedTestsChanged(List newTests) {
        if (this.database.getDatabaseCreated().getValue() != null) {
            this.selectedMhcTestsLiveData.postValue(newTests);
        }

    }

    public LiveData<List<MhcSelectedTestsEntity>> getAllRemainingTests() {
        return this.remainingTestsForRetryLiveData;
    }

    /**
     * Each call returns an independent mediator for that group id, and callers must observe the
     * object they received. Calling it again repoints the field that the handler posts to.
     */
    public LiveData<List<MhcSelectedTestsEntity>> getAllRemainingTestsOfGroup(int groupId) {
        remainingTestsOfGroupLiveData = new MediatorLiveData();
        remainingTestsOfGroupLiveData.addSource(this.database.mhcSelectedTestsEntityDao().getAllRemainingTestsOfGroup(groupId), (Observer<List>) newResult -> onRemainingTestsOfGroupChanged(newResult));

        return remainingTestsOfGroupLiveData;

    }

    public LiveData<List<MhcSelectedTestsEntity>> getAllSelectedTests() {
        return this.allSelectedTestsLiveData;
    }

    public LiveData<List<MhcTestEntity>> getAllTests() {
        return this.allTestsLiveData;
    }


    public AppDatabase getAppDatabase() {
        return database;
    }


    /**
     * Unlike the other getters, this one exposes the MediatorLiveData type, so callers can add
     * sources to or set values on the shared object.
     */
    public MediatorLiveData<List<MhcSelectedTestsEntity>> getLiveSelectedMhcTests() {
        return selectedMhcTestsLiveData;
    }

    public LiveData<List<MhcTestEntity>> getSelectedTestsByGroups(@NonNull ArrayList<Integer> testGroupsList) {
        selectedTestsByGroupsLiveData = new MediatorLiveData();
        selectedTestsByGroupsLiveData.addSource(this.database.mhcTestEntityDao().getSelectedTestsByGroup(testGroupsList), (Observer<List>) newResult -> onSelectedTestsByGroupsChanged(newResult));

        return selectedTestsByGroupsLiveData;

    }

    /**
     * Same wiring as getSelectedTestsByGroups, but it uses the getSelectedTests query on the given
     * id list and stores its mediator in the same field.
     */
    public LiveData<List<MhcTestEntity>> getSelectedTestsForBuyBack(@NonNull ArrayList<Integer> deletedTestsList) {
        selectedTestsByGroupsLiveData = new MediatorLiveData();
        selectedTestsByGroupsLiveData.addSource(this.database.mhcTestEntityDao().getSelectedTests(deletedTestsList), (Observer<List>) newResult -> onSelectedTestsForBuyBackChanged(newResult));

        return selectedTestsByGroupsLiveData;

    }
}
