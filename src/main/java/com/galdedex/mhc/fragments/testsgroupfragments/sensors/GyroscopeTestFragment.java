/*
 * Runs a tilt test: the user steers a ball on screen into a target view within 30 seconds by
 * moving the phone. A touch on the tooltip starts the gyroscope, a 10 ms `Timer` loop and a
 * countdown. The gyroscope and accelerometer callbacks only store their latest readings, and the
 * timer loop turns those readings into ball movement and checks for a hit. A hit stores a pass on
 * the database thread and finishes the activity after one second. If the countdown runs out first,
 * the screen is replaced by a retry fragment. The `Gyroscope` object, both timers and the handlers
 * are torn down through `stopAll`.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sensors;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.fenchtose.tooltip.Tooltip;
import com.galdedex.assistmanager.CommonUtils;
import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.custommhcviews.BallView;
import com.galdedex.mhc.fragments.MhcFlowRetryFragment;
import com.galdedex.mhc.interfaces.GyroscopeListener;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class GyroscopeTestFragment extends BaseFragment implements GyroscopeListener, View.OnTouchListener {

    /**
     * Radius in pixels, used both to draw the ball and to keep its centre at least this far from
     * every screen edge.
     */
    private final int ballRadius = 25;

    private Gyroscope gyroscope;
    private TextView targetView;
    private Rect targetRect;
    /**
     * Set by the timer loop on the first tick that finds the ball inside the target, so the pass
     * result is reported only once.
     */
    private boolean targetHit;
    private Tooltip tooltip;
    private TestExecutorActivity activity;
    private TextView timerView;
    /**
     * Guards `onTouch` so that repeated touches cannot start a second gyroscope session, timer
     * loop or countdown.
     */
    private boolean started;
    private BallView ballView;
    private RelativeLayout successLayout;
    private ImageView footballImage;

    /**
     * Ball centre in screen pixels, read and written by the timer thread and copied into
     * `ballView` for drawing.
     */
    private PointF ballPosition;
    /**
     * Latest accelerometer x and y, applied to the ball as a pixel shift on every timer tick while
     * either value is non-zero.
     */
    private PointF gravityOffset;
    private double gyroX;
    private double gyroY;
    private int screenWidth;
    private int screenHeight;
    private MhcDataRepository repository;
    private int testId;
    /**
     * Filled in asynchronously on the database thread; `saveResult` and the countdown's `onFinish`
     * expect this load to have finished.
     */
    MhcSelectedTestsEntity selectedTest;
    private long startTime, endTime;
    /**
     * Created on the thread that builds the fragment and used to push `invalidate` calls from the
     * timer thread back to the UI thread.
     */
    private Handler mainHandler = new Handler();
    private Timer timer = null;
    private TimerTask timerTask = null;
    private CountDownTimer countDownTimer;
    Handler handler;

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new Handler();
        activity = (TestExecutorActivity) getActivity();
        repository = MhcUtils.getMhcTestRepository(activity);
        testId = getArguments().getInt("key_mhc_test_id");
        startTime = System.currentTimeMillis();
        // The test row is loaded off the main thread because the DAO query runs against the
        // database; the view is inflated without waiting for it.
        DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
            @Override
            public void run() {
                selectedTest = (repository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(testId));
            }
        });
        return inflater.inflate(R.layout.fragment_gyroscope_test, container, false);
    }

    @Override
    protected void initLayout(View contentView) {
        // view references
        FrameLayout parentLayout = contentView.findViewById(R.id.gyro_parent_layout);
        timerView = contentView.findViewById(R.id.txt_timer);
        successLayout = contentView.findViewById(R.id.rl_success);

        gyroscope = new Gyroscope(activity);
        gyroscope.setListener(this);
        targetView = contentView.findViewById(R.id.target);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

        ballPosition = new PointF();
        gravityOffset = new PointF();
        gravityOffset.x = 0;
        gravityOffset.y = 0;
        // Starting point near the bottom centre, for example (518.4, 2176.2) on a 1080×2340
        // display.
        ballPosition.x = screenWidth * .48f;
        ballPosition.y = screenHeight * .93f;

        ballView = contentView.findViewById(R.id.ballView);
        ballView.setBallParams(ballPosition.x, ballPosition.y, ballRadius);
        ballView.invalidate();
        // The ball stays hidden behind a static football image until the first touch in `onTouch`
        // swaps them.
        ballView.setVisibility(View.GONE);

        footballImage = contentView.findViewById(R.id.dummy_football);

        // The tooltip gets this fragment as its touch listener, so tapping it is what starts the
        // test.
        showTooltip(contentView.findViewById(R.id.tooltip_anchor_view), R.string.gyroscope_tooltip_text, 1, true, parentLayout);

    }

    /**
     * Used for both the pass and the not-available outcomes, and only "result_pass" shows the
     * success layout. The result is saved on the database thread, and the one-second delay leaves
     * the result on screen before everything stops and the activity closes.
     */
    public void onGyroscopeTestResult(final String result) {
        timerView.setVisibility(View.INVISIBLE);
        if (result.equalsIgnoreCase("result_pass")) {
            successLayout.setVisibility(View.VISIBLE);
        }
        DbQueryExecutors.getInstance().dbOperationThread().execute(() -> {
            saveResult(result);
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopAll();
                if (activity != null) {
                    activity.finish();
                }
            }
        }, 1000);

    }

    /**
     * Every 10 ms after a 10 ms delay, this checks for a hit and then moves the ball, first by
     * gyroscope rotation and then by accelerometer offset. It runs on the `Timer` thread, so UI
     * changes are posted back through the activity or `mainHandler`.
     */
    private void startBallTimer() {
        timerTask = new TimerTask() {
            @Override
            public void run() {

                // The rectangle is rebuilt on each tick from the target's current layout bounds. A
                // hit means the ball's centre, truncated to int, falls inside it.
                targetRect = new Rect(targetView.getLeft(), targetView.getTop(), targetView.getRight(), targetView.getBottom());

                if (targetRect.contains((int) ballPosition.x, (int) ballPosition.y) && !targetHit) {
                    targetHit = true;
                    showPassResult();
                }

                // Readings of 2 degrees per second or less on both axes are ignored, so small hand
                // tremor does not move the ball.
                if (Math.abs(gyroX) > 2 || Math.abs(gyroY) > 2) {
                    float frameTime = 0.02222222276031971f; // dt
                    // The step is rate × 0.01 × half the screen size × the fixed per-tick factor.
                    // For example, 10 deg/s on a 1080 px wide screen gives 10 × 0.01 × 540 ×
                    // 0.0222 ≈ 1.2 px per tick.
                    ballPosition.x += (float) gyroX * 0.01f * screenWidth / 2.0 * frameTime;
                    ballPosition.y += (float) gyroY * 0.01f * screenHeight / 2.0 * frameTime;
                    updateBallPosition();
                }

                // The accelerometer shift is applied after the gyroscope step and is clamped
                // separately, so both inputs can move the ball on the same tick.
                if (gravityOffset.x != 0 || gravityOffset.y != 0) {
                    ballPosition.x += gravityOffset.x;
                    ballPosition.y += gravityOffset.y;
                    updateBallPosition();
                }

            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 10, 10);
    }

    /* stop everything */
    private void stopAll() {
        // This is called from several paths: the result delay, countdown finish and view
        // destruction. It nulls the timer fields after cancelling them, and any exception during
        // teardown is swallowed.
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }

            if (timerTask != null) {
                timerTask.cancel();
            }

            timer = null;
            timerTask = null;

            gyroscope.stop();
            if (countDownTimer != null)
                countDownTimer.cancel();
            mainHandler.removeCallbacks(null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Clamps the ball centre to [ballRadius, size − ballRadius] on each axis, so on a 1080 px wide
     * screen x = 1100 becomes 1055 and x = 10 becomes 25. It then hands the position to the view.
     */
    private void updateBallPosition() {
        // check screen edges
        if (ballPosition.x > screenWidth - ballRadius) {
            ballPosition.x = screenWidth - ballRadius;
        }

        if (ballPosition.y > screenHeight - ballRadius) {
            ballPosition.y = screenHeight - ballRadius;
        }

        if (ballPosition.x < ballRadius) {
            ballPosition.x = ballRadius;
        }

        if (ballPosition.y < ballRadius) {
            ballPosition.y = ballRadius;
        }

        ballView.x = ballPosition.x;
        ballView.y = ballPosition.y;

        // The redraw is posted because this method is called from the timer thread, not the UI
        // thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ballView.invalidate();
            }
        });
    }

    @Override
    public void onSensorChangedGyro(float[] values) {
        // The rates are converted from radians to degrees so the threshold of 2 is in degrees per
        // second. Rotation about the device's y axis drives horizontal movement and rotation about
        // x drives vertical movement.
        gyroX = Math.toDegrees(values[1]);
        gyroY = Math.toDegrees(values[0]);
    }

    @Override
    public void onSensorChangedAccelero(float[] values) {
        // The x reading is negated so that tilting one way rolls the ball toward the lower side of
        // the screen. The y reading is used as is.
        gravityOffset.x = -values[0];
        gravityOffset.y = values[1];
    }

    @Override
    public void onSensorNotPresent() {
        // After a one-second delay this reports "result_not_available" through the normal result
        // path, which saves it and finishes the activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gyroscope.stop();
                onGyroscopeTestResult("result_not_available");
                OALog.recordTestNotAvailable("Gyroscope");
            }
        }, 1000);
    }

    @Override
    public void onFingerprintNotConfigured() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        stopAll();
        super.onDestroyView();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the first finger-up starts the test. Every touch is consumed by returning true.
        if (event.getAction() == MotionEvent.ACTION_UP && !started) {
            ballView.setVisibility(View.VISIBLE);
            footballImage.setVisibility(View.GONE);
            if (tooltip != null) {
                tooltip.dismiss(true);
            }
            started = true;
            gyroscope.start();
            startBallTimer();
            startCountdown();
        }
        return true;
    }


    /**
     * Running time is measured from view creation, not from the first touch, and is stored as a
     * string inside a JSON detail blob. The same result string is written to the status key, the
     * component status and the JSON. Any failure, including a test row that has not loaded yet, is
     * logged and not rethrown.
     */
    private void saveResult(String result) {
        endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        JSONObject object = new JSONObject();
        try {
            object.put("testResult", result);
            object.put("testRunningTime", String.valueOf(time));
            object.put("testDate", new Date().getTime());
            selectedTest.setTestDone(true);
            selectedTest.setTestStatusKey(result);
            selectedTest.setTestComponentStatus(result);
            selectedTest.setTestcomponentdetail(object.toString());
            repository.getAppDatabase().mhcSelectedTestsEntityDao().update(selectedTest);
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
    }

    /**
     * This is called from the timer thread, so the target highlight and the result handling are
     * moved onto the UI thread.
     */
    private void showPassResult() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                targetView.setBackground(ContextCompat.getDrawable(activity, R.drawable.football_ground_outline_win_state));
                onGyroscopeTestResult("result_pass");
            }
        });
    }


    /**
     * Inflates a text view from the assist manager's layout, shows it as a tooltip anchored to the
     * given view, and keeps the tooltip so the first touch can dismiss it.
     */
    private void showTooltip(View anchor, @StringRes int msg, int gravity, boolean arrow, ViewGroup parent) {
        final TextView tV = (TextView) getLayoutInflater().inflate(com.galdedex.assistmanager.R.layout.tooltip_textview, null);
        tV.setText(msg);
        // opaque black
        tooltip = CommonUtils.showTooltip(getActivity(), anchor, tV, parent, gravity, arrow, -16777216);
        tooltip.setOnTouchListener(this);
    }

    private void startCountdown() {
        timerView.setVisibility(View.VISIBLE);
        // A 30-second limit with one-second ticks; each tick shows whole seconds left, so 29,995
        // ms displays "29s".
        countDownTimer = new CountDownTimer(30000L, 1000) {
            public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000;
                // Zero is skipped, so the last label shown stays at "1s" until `onFinish` hides
                // the timer.
                if (sec != 0) {
                    timerView.setText(sec + "s");
                }
            }

            public void onFinish() {
                timerView.setVisibility(View.INVISIBLE);
                stopAll();
                if (handler != null) {
                    handler.removeCallbacks(null);
                }
                // On timeout no result is saved; instead the screen is replaced, without a back
                // stack entry, by a retry fragment for the same test.
                MhcFlowRetryFragment mhcFlowRetryFragment = MhcFlowRetryFragment.getInstance(selectedTest.getTestId(), selectedTest.getTestName());
                replaceFragmentWithoutBackStack(R.id.test_fragment_container, mhcFlowRetryFragment);
            }
        }.start();
    }
}
