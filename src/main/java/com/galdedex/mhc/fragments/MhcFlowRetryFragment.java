/*
 * Shows a prompt for one failed test, taken by id and name from the arguments, and lets the user
 * retry it through the host activity or skip it. The test row is loaded on a database thread while
 * the view is built, and Retry does nothing until that load has filled the field. Skipping writes
 * a skipped status with elapsed time and timestamp to the test or its sub-tests on the database
 * thread, then finishes the activity one second later.
 */
package com.galdedex.mhc.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.databinding.MhcFlowRetryFragmentBinding;
import com.galdedex.mhc.interfaces.TestExecuteListener;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;
import com.webengage.sdk.android.WebEngage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MhcFlowRetryFragment extends BaseFragment {
    private MhcFlowRetryFragmentBinding binding;
    public static final String STR_TEST_ID_KEY = "test_id";
    public static final String STR_TEST_NAME_KEY = "test_name";
    private MhcDataRepository repository;
    private TestExecuteListener listener;
    private int testId;
    private String testName;
    /**
     * Filled in asynchronously by the database executor; it stays null until that query completes.
     */
    MhcSelectedTestsEntity test;
    private Handler handler = new Handler();
    /**
     * Time from view creation to the skip tap is recorded as the test's running time.
     */
    private long startTime, endTime;

    public static MhcFlowRetryFragment getInstance(int testId, String testName) {
        MhcFlowRetryFragment fragment = new MhcFlowRetryFragment();
        Bundle args = new Bundle();
        args.putInt(STR_TEST_ID_KEY, testId);
        args.putString(STR_TEST_NAME_KEY, testName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the application context exposed by the WebEngage SDK to obtain the repository.
        repository = MhcUtils.getMhcTestRepository(WebEngage.getApplicationContext());
        startTime = System.currentTimeMillis();
        if (getArguments() != null) {
            testId = getArguments().getInt(STR_TEST_ID_KEY);
            testName = getArguments().getString(STR_TEST_NAME_KEY);
            // The lookup runs off the main thread, so the field may still be null when the user
            // first taps Retry.
            DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
                @Override
                public void run() {
                    test = repository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(testId);
                }
            });
        } else {
            // Without arguments there is no test to show, so the host activity is closed.
            getActivity().finish();
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.mhc_flow_retry_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initLayout(View rootView) {
        binding.mhcTestStatusTitle.setText(getString(R.string.str_fail_test_msg_mhc, testName));
        binding.btnViewDetails.setOnClickListener(clickListener);
        binding.mhcTestStatusDoItLater.setOnClickListener(clickListener);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is set only when the host implements TestExecuteListener; Retry calls it
        // without a further check.
        if (activity instanceof TestExecuteListener) {
            listener = (TestExecuteListener) activity;
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped button stays unclickable afterwards, so repeat taps cannot queue a second
            // retry or skip.
            v.setClickable(false);
            if (v.getId() == R.id.btnViewDetails) {
                if (test != null) {
                    listener.executeProvidedTest(test.getTestId());
                }
            } else if (v.getId() == R.id.mhc_test_status_do_it_later) {
                scheduleSkipAndFinish();
            }
        }
    };

    private void markTestSkipped() {
        // Sub-tests are looked up by the parent test id. When there are none, the parent row
        // itself is marked, so exactly one row or every component gets the skipped status.
        List<MhcSelectedTestsEntity> testComponents = repository.getAppDatabase().mhcSelectedTestsEntityDao().getSubTests(test.getTestId());
        endTime = System.currentTimeMillis();
        long timeRequired = endTime - startTime;
        // One detail JSON is built and shared by every row, e.g. a skip 4200 ms after opening
        // stores testRunningTime "4200".
        JSONObject object = new JSONObject();
        try {
            object.put("testResult", "result_skipped");
            object.put("testRunningTime", String.valueOf(timeRequired));
            object.put("testDate", new Date().getTime());


            if (testComponents == null || testComponents.size() <= 0) {
                testComponents = new ArrayList<>();
                test.setTestStatusKey("result_skipped");
                test.setTestComponentStatus("result_skipped");
                test.setTestcomponentdetail(object.toString());
                test.setTestDone(true);
                testComponents.add(test);
            } else {
                for (MhcSelectedTestsEntity testComponent : testComponents) {
                    testComponent.setTestStatusKey("result_skipped");
                    testComponent.setTestComponentStatus("result_skipped");
                    testComponent.setTestcomponentdetail(object.toString());
                    testComponent.setTestDone(true);
                }
            }
            repository.getAppDatabase().mhcSelectedTestsEntityDao().updateAll(testComponents);
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
    }

    private void scheduleSkipAndFinish() {
        DbQueryExecutors.getInstance().dbOperationThread().execute(() -> markTestSkipped());
        // The one-second delay is not tied to the database write finishing; it only gives the
        // write a head start before the activity closes.
        handler.postDelayed(() -> finishActivity(), 1000);

    }

    private void finishActivity() {
        // The activity may already be gone when the delayed call runs, so finishing is guarded.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(null);
        }
    }
}
