/*
 * Wraps the default WorkManager instance to schedule and cancel background jobs. One-time jobs run
 * once after a fixed delay under a unique name. Periodic jobs repeat under a unique name built
 * from their tag and interval. Each scheduling call builds constraints, a request and optional
 * input data, then enqueues the request.
 */
package com.galdedex.userlocation.smsworkmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import com.galdedex.assistmanager.utils.logutil.OALog;

import java.util.concurrent.TimeUnit;

public class WorkManagerUtils {

    private static final String STR_TAG = "WorkManagerUtils";
    private Context mContext;

    public static final String STR_PREFS_PUSH_DATA_URL = "push_url";
    public static final int DEFAULT_PUSH_TIME_IN_MIN = 5;
    public static final int MIN_PUSH_TIME_IN_MIN = 5 ;

    public WorkManagerUtils(Context context) {
        this.mContext = context;
    }

    /**
     * One-time work is tagged with the plain tag and periodic work with the tag_interval name, so
     * the matching string must be passed here.
     */
    public void cancelWorkUsingTag(String tag) {
        WorkManager.getInstance().cancelAllWorkByTag(tag);
    }

    /**
     * The tag is both the request tag and the unique work name, so workPolicy decides what happens
     * when work under that name is already queued or running. A null builder means no input data,
     * and the empty constraints place no requirements on the job.
     */
    public void scheduleOneTimeWorkForSMS(@NonNull Data.Builder data, @NonNull Class cls, @NonNull String tag, ExistingWorkPolicy workPolicy) {
        OALog.d(STR_TAG, "Scheduling work for " + cls);

        Constraints.Builder constraints = new Constraints.Builder();
        Constraints constraint = constraints.build();

        OneTimeWorkRequest.Builder workRequestBuilder;

        workRequestBuilder = new OneTimeWorkRequest.Builder(cls);
        workRequestBuilder.setConstraints(constraint).addTag(tag);
        if (data != null) {
            workRequestBuilder.setInputData(data.build());
        }
        // The job becomes eligible to run 30 seconds after it is enqueued, not at once.
        workRequestBuilder.setInitialDelay(30, TimeUnit.SECONDS);

        WorkContinuation beginUniqueWork = WorkManager.getInstance().beginUniqueWork(
                tag , workPolicy ,
                workRequestBuilder.build());

        beginUniqueWork.enqueue();

        OALog.d(STR_TAG, "Work enqueue done for " + cls);
    }

    public void schedulePeriodicWorkForSMSAndLocation(@NonNull Data.Builder data, @NonNull Class cls, @NonNull String tag, @NonNull long repeatInSeconds, @NonNull boolean internetRequired) {
        // Appending the interval gives each interval its own unique name: tag "sms" with 900
        // seconds gives "sms_900", so rescheduling at another interval adds a second job instead
        // of replacing the first.
        String workName = tag + "_" + repeatInSeconds;

        OALog.d(STR_TAG, "Scheduling work for " + cls + " And " + workName);

        // set network constraints
        Constraints.Builder constraints = new Constraints.Builder();
        if (internetRequired) {
            constraints.setRequiredNetworkType(NetworkType.CONNECTED);
        }
        Constraints constraint = constraints.build();

        PeriodicWorkRequest.Builder workRequestBuilder;
        workRequestBuilder = new PeriodicWorkRequest.Builder(cls, repeatInSeconds, TimeUnit.SECONDS);
        workRequestBuilder.setConstraints(constraint);
        workRequestBuilder.addTag(workName);
        if (data != null) {
            workRequestBuilder.setInputData(data.build());
        }

        PeriodicWorkRequest periodicWork = workRequestBuilder.build();
        // With KEEP, a job already registered under this name is left as it is, and the new
        // request, including any new input data or constraints, is dropped.
        WorkManager.getInstance().enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.KEEP, periodicWork);
    }
}
