/*
 * Shows the device-check result screen at the end of the buyback flow and hands the outcome back
 * to the buyback caller. Half a second after layout, a delayed runnable subscribes to the live
 * list of test results. The first non-empty list is stored in a field, the subscription is
 * dropped, and the combined score sets the label, icon, message and button texts. The buttons then
 * do one of two things: reset failed and skipped tests on a database thread and reopen the test
 * manager, or merge test statuses into the buyback answers saved in preferences, publish them as
 * JSON and close the flow.
 */
package com.galdedex.mhc.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.liveactions.BuyBackReturnEvent;
import com.galdedex.assistmanager.liveactions.LiveActions;
import com.galdedex.assistmanager.liveactions.LiveEvent;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.MhcFlowStatusActivity;
import com.galdedex.mhc.activities.TestManagerActivity;
import com.galdedex.mhc.databinding.MhcFlowBuybackStatusFragmentBinding;
import com.galdedex.mhc.interfaces.StartMhcManagerFromPermissonDialogListener;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.BuyBackDataModel;
import com.galdedex.mhc.mhcmodels.BuyBackDatum;
import com.galdedex.mhc.mhcmodels.ServerTestMappingModel;
import com.galdedex.mhc.mhcutils.MhcUtils;
import com.galdedex.mhc.mhcutils.RootUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the permission-dialog listener, so a start request from that dialog runs the same
 * retry path as the Retry buttons.
 */
public class MhcFlowBuyBackStatusFragment extends BaseFragment implements StartMhcManagerFromPermissonDialogListener {

    private MhcFlowBuybackStatusFragmentBinding binding;
    private MhcFlowStatusActivity activity;
    private ProgressBar progressBar;
    private MhcDataRepository repository;
    /**
     * Kept so the observer can be removed once a usable result list arrives.
     */
    private LiveData liveTests;
    /**
     * Snapshot of the first non-empty emission; the send path reads this field rather than
     * querying again.
     */
    private List tests;
    /**
     * Defaults stand until showResult runs; the label is reported to analytics and the score is
     * sent to buyback.
     */
    private float resultScore = 0;
    private String resultLabel = "Poor";
    private Handler handler;
    /**
     * Posted from initLayout and cancelled in onStop, so observation starts only if the screen is
     * still running after the delay.
     */
    private Runnable delayedRefresh = new Runnable() {
        @Override
        public void run() {
            observeTests();
        }
    };

    @Override
    protected View getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created while the view is built on the main thread, so the delayed runnable also runs
        // there, as LiveData.observe requires.
        handler = new Handler();
        activity = (MhcFlowStatusActivity) getActivity();
        repository = MhcUtils.getMhcTestRepository(activity);
        binding = DataBindingUtil.inflate(inflater, R.layout.mhc_flow_buyback_status_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initLayout(View rootView) {
        handler.postDelayed(delayedRefresh, 500L);
        progressBar = rootView.findViewById(com.galdedex.assistmanager.R.id.progressbar_inline);
        binding.imgClose.setOnClickListener(clickListener);
        binding.btnViewDetails.setOnClickListener(clickListener);
        binding.mhcTestStatusDoItLater.setOnClickListener(clickListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(delayedRefresh);
        }
    }

    public static MhcFlowBuyBackStatusFragment getInstance() {
        MhcFlowBuyBackStatusFragment fragment = new MhcFlowBuyBackStatusFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    //on tests data change.
    private void onTestsChanged(List tests) {
        // Empty or null emissions are ignored and the observer stays attached until real results
        // exist.
        if (tests == null || tests.size() <= 0) {
            return;
        }
        this.tests = tests;
        // Detaching after the first usable list keeps later database writes, such as the retry
        // reset, from redrawing this screen or repeating analytics.
        removeTestsObserver(liveTests);
        // A single skipped or not-attempted test is enough to offer a retry when the score is
        // outside the Good band.
        boolean isAnyTestSkippedOrNas = false;
        for (MhcSelectedTestsEntity test : (List<MhcSelectedTestsEntity>) tests) {
            if ("result_skipped".equalsIgnoreCase(test.getTestStatusKey())
                    || "result_not_attempted".equalsIgnoreCase(test.getTestStatusKey())) {
                isAnyTestSkippedOrNas = true;
                break;
            }
        }
        showResult(MhcUtils.calculateResult(tests).getMhcResultScore(), isAnyTestSkippedOrNas);
    }

    //start observing tests.
    private void observeTests() {
        // Observed with this fragment as lifecycle owner, so updates stop when it is destroyed.
        liveTests = repository.getAppDatabase().mhcResultTestsDao().getAllWithLiveData();
        liveTests.observe(this, myObserver);
    }

    //on click listener
    private void onButtonClick(View view) {
        if (view.getId() == R.id.img_close) {
            try {
                sendResultToBuyBack(tests);
            } catch (Exception e) {
                OALog.printStackTrace(e);
            }
        } else if (view.getId() == R.id.btnViewDetails) {
            // The action is chosen from the button's current text because showResult relabels the
            // same buttons depending on the score.
            if (binding.btnViewDetails.getText().equalsIgnoreCase("Retry test")) {
                retryFailedTests();
            } else {
                try {
                    sendResultToBuyBack(tests);
                } catch (Exception ignore) {

                }
            }
        } else if (view.getId() == R.id.mhc_test_status_do_it_later) {
            try {
                if (binding.mhcTestStatusDoItLater.getText().toString().equalsIgnoreCase("Retry test")) {
                    retryFailedTests();
                } else {
                    sendResultToBuyBack(tests);
                }
            } catch (Exception e) {
                OALog.printStackTrace(e);
            }
        }
    }

    //start mhc manager
    @Override
    public void startMhcManager() {
        retryFailedTests();
    }

    //on click listener
    private View.OnClickListener clickListener = this::onButtonClick;

    //tests data observer
    private Observer myObserver = new Observer<List>() {
        @Override
        public void onChanged(@Nullable List tests) {
            onTestsChanged(tests);
        }

    };

    //reset failed and skipped tests, then reopen the test manager.
    private void retryFailedTests() {
        try {
            // The reset reads and writes the database, so it is handed to the database executor
            // instead of running on the click thread.
            DbQueryExecutors.getInstance().dbOperationThread().execute(() -> resetTestsForRetry());
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
    }

    //show mhc results for the given score.
    private void showResult(float totalScore, boolean isAnyTestSkippedOrNas) {
        resultScore = totalScore;
        // Score bands: 1 or more is Excellent, 0.8 up to 1 is Good, 0.6 up to 0.8 is Average, and
        // anything lower is Poor. NaN fails every comparison and also lands in Poor. For example,
        // 0.75 gives Average with the average icon and colour.
        if (totalScore >= 1) {
            resultLabel = "Excellent";
            binding.imgResultStatus.setImageResource(R.drawable.ic_result_good_indicator);
            binding.mhcTestStatusTitle.setTextColor(activity.getResources().getColor(R.color.color_result_status_good));
            binding.mhcTestStatusTitle.setText(activity.getString(R.string.mhc_label_excellent_title));
            binding.mhcTestStatusMsg.setText("Resale price is only a step away. Tell us a little more about your mobile.");
        } else if (totalScore < 1 && totalScore >= 0.8) {
            resultLabel = "Good";
            binding.imgResultStatus.setImageResource(R.drawable.ic_result_good_indicator);
            binding.mhcTestStatusTitle.setTextColor(activity.getResources().getColor(R.color.color_result_status_good));
            binding.mhcTestStatusTitle.setText(activity.getString(R.string.mhc_label_good_title));
            binding.mhcTestStatusMsg.setText("Resale price is only a step away. Tell us a little more about your mobile.");
        } else if (totalScore < 0.8 && totalScore >= 0.6) {
            resultLabel = "Average";
            binding.imgResultStatus.setImageResource(R.drawable.ic_result_avg_indicator);
            binding.mhcTestStatusTitle.setTextColor(activity.getResources().getColor(R.color.color_result_status_avg));
            binding.mhcTestStatusTitle.setText(activity.getString(R.string.mhc_label_average_title));
            binding.mhcTestStatusMsg.setText("Poor score will affect final price! Test remaining components for better score.");
        } else {
            resultLabel = "Poor";
            binding.imgResultStatus.setImageResource(R.drawable.ic_result_poor_indicator);
            binding.mhcTestStatusTitle.setTextColor(activity.getResources().getColor(R.color.color_result_status_poor));
            binding.mhcTestStatusTitle.setText(activity.getString(R.string.mhc_label_poor_title));
            binding.mhcTestStatusMsg.setText("Poor score will affect final price! Test remaining components for better score.");
        }
        // In the Good band the main button reads Continue and a secondary Retry link is shown.
        // Outside that band, a skipped test turns the main button into Retry test and leaves the
        // secondary text as it was. With nothing skipped, only Continue shows. Example: 0.65 with
        // one skipped test gives a main Retry test button.
        if (isAnyTestSkippedOrNas) {
            if (totalScore < 1 && totalScore >= 0.8) {
                binding.btnViewDetails.setText("Continue");
                binding.mhcTestStatusDoItLater.setText("Retry test");
                binding.mhcTestStatusDoItLater.setVisibility(View.VISIBLE);
            } else {
                binding.btnViewDetails.setText("Retry test");
                binding.mhcTestStatusDoItLater.setVisibility(View.VISIBLE);
            }
        } else {
            if (totalScore < 1 && totalScore >= 0.8) {
                binding.btnViewDetails.setText("Continue");
                binding.mhcTestStatusDoItLater.setText("Retry test");
                binding.mhcTestStatusDoItLater.setVisibility(View.VISIBLE);
            } else {
                binding.btnViewDetails.setText("Continue");
                binding.mhcTestStatusDoItLater.setVisibility(View.INVISIBLE);
            }
        }
        // The spinner stays until the first result is drawn; completion is tracked here, once per
        // observation because the observer is removed.
        progressBar.setVisibility(View.GONE);
        binding.rlMain.setVisibility(View.VISIBLE);
        trackCompletion();
    }

    private void removeTestsObserver(LiveData liveData) {
        if (liveData != null) {
            if (liveData.hasObservers()) {
                // Removes every observer registered with this owner on that LiveData, not only
                // myObserver.
                liveData.removeObservers(this);
            }
        }
    }

    private void resetTestsForRetry() {
        // Reads from the result-tests DAO but writes back through the selected-tests DAO. An empty
        // table does nothing and the screen stays open.
        List<MhcSelectedTestsEntity> tests = repository.getAppDatabase().mhcResultTestsDao().getAll();
        if (tests != null && tests.size() > 0) {
            for (MhcSelectedTestsEntity test : tests) {
                if ("result_fail".equalsIgnoreCase(test.getTestStatusKey())
                        || "result_skipped".equalsIgnoreCase(test.getTestStatusKey())) {
                    // Failed and skipped tests become not attempted and not done, so the test
                    // manager runs them again; passed tests keep their status.
                    test.setTestStatusKey("result_not_attempted");
                    test.setTestDone(false);
                }
            }
            repository.getAppDatabase().mhcSelectedTestsEntityDao().insertAllWithReplace(tests);
            // Starting an activity needs the main thread, so the hop back happens only after the
            // write has finished.
            DbQueryExecutors.getInstance().mainThread().execute(() -> openTestManager());
        }
    }

    private void openTestManager() {
        Intent intent = new Intent(activity, TestManagerActivity.class);
        // Passed as true to TestManagerActivity under this key.
        intent.putExtra("key_should_clear_tests", true);
        startActivity(intent);
        // Finishing removes this result screen from the back stack once the test manager opens.
        activity.finish();
    }

    private void trackCompletion() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("Location", "Buyback");
        properties.put("Result", resultLabel);
        // Two events are sent: a named event with location and result label to WebEngage, and a
        // plain completion event through the default tracker.
        AnalyticsManager.getInstance().trackEvent("MHC Complete", properties, EventTracker.WEB_ENGAGE);
        AnalyticsManager.getInstance().trackEvent(getActivity(), "mhc_complete", null);
    }

    private void sendResultToBuyBack(List tests) {
        String buyBack = GaldeDexPreferences.getInstance().getString("buyback_data");
        // With no saved buyback data nothing is sent and the screen stays open.
        if (!TextUtils.isEmpty(buyBack)) {
            Gson gson = new Gson();
            BuyBackDataModel buyBackData = gson.fromJson(buyBack, BuyBackDataModel.class);
            Map<String, BuyBackDatum> buyBackDatumMap = new HashMap<>();
            // Indexes saved answers by question id; if an id repeats, the later entry wins.
            for (BuyBackDatum datum : buyBackData.getData()) {
                buyBackDatumMap.put(datum.getQuestionId(), datum);
            }

            HashMap<Integer, ServerTestMappingModel> mappingModels = MhcUtils.mapServerTestIds();
            List<BuyBackDatum> dataToSend = new ArrayList<>();
            for (MhcSelectedTestsEntity test : (List<MhcSelectedTestsEntity>) tests) {
                // Local test ids are translated to the server question ids used by the buyback
                // data.
                String serverId = mappingModels.get(test.getTestId()).getServerTestId();
                // Only tests matching a saved question are sent, each with its raw status key as
                // the answer; saved questions with no matching test are dropped.
                if (buyBackDatumMap.containsKey(serverId)) {
                    BuyBackDatum datumToUpdate = buyBackDatumMap.get(serverId);
                    if (datumToUpdate != null) {
                        datumToUpdate.setAnswer(test.getTestStatusKey());
                        dataToSend.add(datumToUpdate);
                    }
                }
            }

            //root data
            BuyBackDatum rootDatum = new BuyBackDatum();
            // The root question is appended whether or not any test matched.
            rootDatum.setQuestionId("Q_ROOT");
            rootDatum.setAnswer(RootUtil.isDeviceRooted() ? "OPT-YES" : "OPT-NO");
            dataToSend.add(rootDatum);
            buyBackData.setData(dataToSend);
            buyBackData.setQuestionType("MHC");
            // The float is sent as a string, for example 0.85 becomes "0.85".
            buyBackData.setResultScore("" + resultScore);

            String jsonToSend = gson.toJson(buyBackData);
            try {
                // The JSON reaches the buyback caller through this shared live event; failures
                // while publishing are swallowed and closing still goes ahead.
                BuyBackReturnEvent.getInstance().getLiveAppActions().setValue(new LiveActions<>(jsonToSend, LiveEvent.MHC_DATA));
            } catch (Exception ignore) {

            }
            // Local broadcast so other flow screens listening for this action can close along with
            // this one.
            Intent intent = new Intent("BROADCAST_CLOSE_ACTIVITY");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            activity.finish();
        }
    }
}
