package com.galdedex.mhc.mhcutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down like android.os.CountDownTimer: onTick every interval until the time is up, then
 * onFinish. The callbacks run on the main thread, so a timer may be started from any thread
 * (for example a sensor callback).
 */
public abstract class CountDownTimer {

    private final long millisInFuture;
    private final long countdownInterval;
    private long stopTimeInFuture;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized final CountDownTimer start() {
        if (millisInFuture <= 0) {
            handler.post(this::onFinish);
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(this::tick);
        return this;
    }

    private void tick() {
        long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
        if (millisLeft <= 0) {
            onFinish();
        } else {
            onTick(millisLeft);
            handler.postDelayed(this::tick, Math.min(millisLeft, countdownInterval));
        }
    }
}
