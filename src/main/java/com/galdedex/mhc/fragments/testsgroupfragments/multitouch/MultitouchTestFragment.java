/*
 * Runs a timed multitouch screen test and stores a pass result. getContentView loads the selected
 * test record on the database thread while the layout inflates, and initLayout waits for the
 * parent to be measured before handing its size and this fragment to MultitouchTestView. Once
 * startTouchTest runs, a 30-second countdown starts; onPause cancels it and onResume restarts it
 * from the full 30 seconds. If onTestComplete arrives first, the success panel shows and, one
 * second later, saveResult writes the pass and closes the activity. If the countdown ends first,
 * the retry fragment replaces this one.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.multitouch;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.animations.types.TouchSwipeAnimation;
import com.galdedex.mhc.custommhcviews.MultitouchTestView;
import com.galdedex.mhc.fragments.MhcFlowRetryFragment;
import com.galdedex.mhc.interfaces.ScreenTestCompleteListener;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.Date;

import org.json.JSONObject;

public class MultitouchTestFragment extends BaseFragment implements ScreenTestCompleteListener {

    private MhcDataRepository repository;
    private MhcSelectedTestsEntity selectedTest;
    private TextView timerText;
    private TextView messageText;
    private TextView percentageText;
    private TextView successTitleText;
    private RelativeLayout successLayout;
    private CountDownTimer countDownTimer;
    private RelativeLayout overlayLayout;
    /**
     * Set by startTouchTest and cleared by onTestComplete; onResume restarts the countdown only
     * while this is true.
     */
    private boolean touchTestStarted;
    private int testId;
    /**
     * Guards onTestComplete so repeated completion callbacks show the success panel and save only
     * once.
     */
    private boolean testCompleted;
    /**
     * Taken in initLayout, so the saved running time covers the whole screen, including the
     * overlay, not just the countdown.
     */
    private long startTime;
    private long endTime;

    @Override
    protected View getContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        repository = MhcUtils.getMhcTestRepository(getContext());
        testId = getArguments().getInt("key_mhc_test_id");
        DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
            @Override
            public void run() {
                // Filled asynchronously, so code that reads selectedTest before this finishes sees
                // null; the countdown's onFinish handles that case by finishing the activity.
                selectedTest = repository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(testId);
            }
        });
        return layoutInflater.inflate(R.layout.fragment_multitouch_test, viewGroup, false);
    }

    @Override
    protected void initLayout(View view) {
        startTime = System.currentTimeMillis();
        timerText = view.findViewById(R.id.txt_timer);
        messageText = view.findViewById(R.id.txt_multitouch_test_msg);
        percentageText = view.findViewById(R.id.txt_test_percentage);
        successTitleText = view.findViewById(R.id.txt_success_title);
        successLayout = view.findViewById(R.id.rl_success);
        overlayLayout = view.findViewById(R.id.layout_overlay);
        TouchSwipeAnimation anim = new TouchSwipeAnimation(getActivity());
        overlayLayout.addView(anim);
        MultitouchTestView multiTouchView = view.findViewById(R.id.multitouch1);
        final View parentView = view.findViewById(R.id.rly_parent);
        ViewTreeObserver.OnGlobalLayoutListener viewTreeObserver = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A layout pass can fire before measurement. Waiting for a non-zero height and
                // then removing the listener gives the view one real size, passed once.
                if (parentView.getMeasuredHeight() > 0) {
                    parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    multiTouchView.setScreenResolutionNew(parentView.getMeasuredWidth(), parentView.getMeasuredHeight(), MultitouchTestFragment.this);
                    multiTouchView.setScreenTestCompleteListener(MultitouchTestFragment.this);
                }

            }
        };
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(viewTreeObserver);
    }

    public void startTouchTest() {
        touchTestStarted = true;
        overlayLayout.setVisibility(View.GONE);
        startCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any running timer is cancelled first so that a second resume cannot leave two
            // countdowns updating the same text.
            if (countDownTimer != null)
                countDownTimer.cancel();
            if (touchTestStarted) {
                startCountdown();
            }
        } catch (Exception ignored) {

        }
        // Hides the status and navigation bars so the test fills the screen; this runs on every
        // resume, including the first.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void startCountdown() {
        // Thirty seconds with one-second ticks. A restart always begins again at 30, so time spent
        // before a pause is not carried over.
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onFinish() {
                timerText.setVisibility(View.INVISIBLE);
                testCompleted = false;
                if (selectedTest != null) {
                    MhcFlowRetryFragment mhcFlowRetryFragment = MhcFlowRetryFragment.getInstance(selectedTest.getTestId(), selectedTest.getTestName());
                    replaceFragmentWithoutBackStack(R.id.test_fragment_container, mhcFlowRetryFragment);
                } else {
                    getActivity().finish();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 29,400 ms shows "29s". Any value below
                // 1,000 gives 0, which is skipped, so the text never reads "0s".
                long remaining = millisUntilFinished / 1000;
                if (remaining != 0) {
                    timerText.setText(String.valueOf(remaining) + "s");
                }
            }
        }.start();
    }

    @Override
    public void onTestComplete() {
        if (!testCompleted) {
            testCompleted = true;
            touchTestStarted = false;
            if (countDownTimer != null) {
                // Stops the deadline so that onFinish cannot open the retry screen after a pass.
                countDownTimer.cancel();
            }
            percentageText.setVisibility(View.GONE);
            timerText.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            successTitleText.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.VISIBLE);
            // Leaves the success panel visible for one second before saving.
            new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    saveResult();
                }
            }.start();
        }
    }

    private void saveResult() {
        DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
            @Override
            public void run() {
                endTime = System.currentTimeMillis();
                // Elapsed milliseconds since initLayout, including the one-second success delay;
                // for example, a start of 10,000 and an end of 25,500 store "15500".
                long totalTime = endTime - startTime;
                JSONObject detailJson = new JSONObject();
                try {
                    detailJson.put("testResult", "result_pass");
                    detailJson.put("testRunningTime", String.valueOf(totalTime));
                    detailJson.put("testDate", new Date().getTime());
                    selectedTest.setTestDone(true);
                    selectedTest.setTestStatusKey("result_pass");
                    selectedTest.setTestComponentStatus("result_pass");
                    selectedTest.setTestcomponentdetail(detailJson.toString());
                    repository.getAppDatabase().mhcSelectedTestsEntityDao().update(selectedTest);
                    // Adds another one-second pause on the database thread after the update and
                    // before the activity is finished.
                    Thread.sleep(1000);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }

                } catch (Exception e) {
                    OALog.printStackTrace(e);
                }
            }
        });
    }

    public void setTestPercentage(String percentage) {
        // The caller passes only the number, so "40" shows as "40% remaining".
        percentageText.setText(percentage + "% remaining");
    }
}
