/*
 * Holds the shared state and helpers for non-UI health check tests, with empty lifecycle hooks
 * that subclasses override. Subclasses record a result by calling updateTest, which marks the
 * entity done with a status and writes it on the database thread.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.other;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.galdedex.mhc.mhcconstants.HealthCheckStatus;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

public class BaseHealthCheckTest {

    /**
     * Static, so every instance shares one start time and each constructor resets it; running time
     * is therefore measured from the most recently constructed test.
     */
    private static long startTime;

    protected Context context;
    protected boolean isAppInBackground;
    protected HealthCheckStatus healthCheckStatus;

    boolean cancelled = false;
    private String permission;

    public BaseHealthCheckTest(Context context) {
        this.context = context;
        this.isAppInBackground = false;
        permission = "";
        startTime = System.currentTimeMillis();
    }

    private static void updateTestEntity(MhcDataRepository repository, final MhcSelectedTestsEntity selectedTest) {
        repository.getAppDatabase().mhcSelectedTestsEntityDao().update(selectedTest);
    }

    public BaseHealthCheckTest(Context context, String permission) {
        this.permission = permission;
        this.context = context;
        this.isAppInBackground = false;
        startTime = System.currentTimeMillis();
    }

    public void onResume() {
        isAppInBackground = false;
    }

    public void onPause() {
        isAppInBackground = true;
    }

    protected void showToast(String message) {
        MhcUtils.showToast(context, message);
    }

    public int getTestRunningTime() {
        // If the clock moved backwards, this clamps the start to now so the result is 0 instead of
        // negative; the milliseconds are then cast to int.
        if (startTime > System.currentTimeMillis()) {
            startTime = System.currentTimeMillis();
        }
        return (int) (System.currentTimeMillis() - startTime);
    }

    public String getPermission() {
        return permission;
    }

    protected String getString(int resourceId) {
        return context.getString(resourceId);
    }

    public void updateTest(MhcSelectedTestsEntity selectedTest, String status) {
        // These setters run on the caller's thread before the write is queued, so the entity
        // already shows as done when updateTest returns.
        selectedTest.setTestDone(true);
        selectedTest.setTestStatusKey(status);
        MhcDataRepository repository = MhcUtils.getMhcTestRepository(context);
        DbQueryExecutors.getInstance().dbOperationThread().execute(() -> updateTestEntity(repository, selectedTest));
    }


    public void cancelHealthCheckProcess() {

    }

    public void startHealthCheck() {

    }

    public void skipHealthCheck() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onKeyUp(int keyCode, KeyEvent event) {

    }
}
