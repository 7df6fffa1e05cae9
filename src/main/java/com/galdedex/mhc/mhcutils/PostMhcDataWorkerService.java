/*
 * A WorkManager worker that sends stored MHC results to the server when the device is online. The
 * constructor obtains the shared upload singleton through the application context. doWork calls
 * its executeMhcDataToServer on the worker thread, logs any exception, and returns success whether
 * the upload ran, failed or was skipped for lack of a connection.
 */
package com.galdedex.mhc.mhcutils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galdedex.assistmanager.utils.logutil.OALog;

import java.util.concurrent.CountDownLatch;

import galdedex.water.lib.wutils.WUtils;

public class PostMhcDataWorkerService extends  Worker {

    private static final String TAG = "PostMhcDataWorkerService";
    private CountDownLatch latch;
    private WorkerParameters workerParams;
    private PushMhcDataToServerSingleton singleton;
    private Context context;

    public PostMhcDataWorkerService(@NonNull Context context,
                                    @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        WUtils.d(TAG + " onStartJob Called ");
        this.context = context;
        singleton = PushMhcDataToServerSingleton.getInstance(getApplicationContext());
        this.workerParams = workerParams;
    }

    @NonNull
    @Override
    public Result doWork() {
        // The latch starts at one and is counted down on every branch before await. The wait
        // therefore ends as soon as the synchronous call returns and does not track work started
        // inside it.
        latch = new CountDownLatch(1);

        if (WUtils.isConnected(context)) {
            try {
                singleton.executeMhcDataToServer();
                latch.countDown();
            } catch (Exception e) {
                OALog.printStackTrace(e);
                latch.countDown();
            }

        } else {
            WUtils.d(TAG + " wPostAllData ::  Internet not available ");
            latch.countDown();
        }

        try {
            WUtils.d(TAG + " doWork waiting for Task complete...");
            latch.await();
        } catch (InterruptedException e) {
            OALog.printStackTrace(e);
            // Restores the interrupt flag that await cleared, so WorkManager can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
        WUtils.d(TAG + "WPushDataToServerWorker doWork work done...");
        // Success is reported on every path, so WorkManager never retries this work.
        return Result.success();
    }

}
