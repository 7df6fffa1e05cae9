/*
 * Runs a multi-test health check screen: it hosts one shared test fragment, keeps the progress bar
 * and the current group's title and test names in step with the selected-test rows in the
 * database, and decides what to do on exit. Database reads run on the executor's DB thread, and
 * their results come back to the main thread before any view is touched. Two observers drive the
 * UI. One watches every selected test to compute progress. The other watches the tests still open
 * for retry to choose the group shown in the header. Leaving either restarts the flow for a
 * deeplink launch, or deletes all selected tests and finishes.
 */
package com.galdedex.mhc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.baseui.BaseActivity;
import com.galdedex.assistmanager.customviews.GaldeDexDialogFragment;
import com.galdedex.assistmanager.listeners.DialogFragmentClickListener;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.bottomsheets.MhcTestsStatusBottomSheet;
import com.galdedex.mhc.fragments.CommonTestUIFragment;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhctestgenerator.MhcTestGenerator;
import com.galdedex.mhc.mhctestgenerator.TestGroupConfiguration;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestManagerActivity extends BaseActivity {
    private FragmentManager fragmentManager;
    private static final String className = TestManagerActivity.class.getCanonicalName();
    private MhcDataRepository repository;
    private ProgressBar progressBar;
    private LinearLayout titleLayout;
    private ImageView closeImage;
    private TextView titleText;
    private TextView titleCountText;
    private TextView subTitleText;
    /**
     * Starts as null and forwards the repository's selected-test list once observeTests adds it as
     * a source.
     */
    private MediatorLiveData selectedTestsData;
    /**
     * Defaults to true, so exiting clears the selected tests unless the key_should_clear_tests
     * extra says otherwise when handleExit runs.
     */
    public boolean invalidateAllTest = true;
    private boolean isFromDeeplink = false;
    /**
     * Filled asynchronously in initLayout, so it reads 0 until that DB query finishes.
     */
    private int totalGroupCount = 0;


    @Override
    protected View getReactContentView() {
        return null;
    }

    /**
     * Sets up the repository and the mediator before returning the layout, because initLayout and
     * observeTests use both.
     */
    @Override
    protected int getContentView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        repository = MhcUtils.getMhcTestRepository(getApplicationContext());
        selectedTestsData = new MediatorLiveData<List<MhcSelectedTestsEntity>>();
        // The null value reaches onSelectedTestsChanged, which ignores it, so no progress is drawn
        // before real data arrives.
        selectedTestsData.setValue(null);

        //Save the start time
        GaldeDexPreferences.getInstance().putLong("mhc_start_time", System.currentTimeMillis());

        return R.layout.activity_test_executor_activity;
    }

    @Override
    protected void initLayout() {
        DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; the header count in onRemainingTestsForRetry uses this
                // value.
                totalGroupCount = repository.getAppDatabase().mhcSelectedTestsEntityDao().getTotalGroupSelected();
            }
        });

        fragmentManager = getSupportFragmentManager();

        // Both null checks are needed because getExtras returns null when the intent carries no
        // extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("is_from_deeplink", false)) {
                isFromDeeplink = true;
            }
        }

        progressBar = findViewById(R.id.progressbar_steps);
        titleLayout = findViewById(R.id.ll_title);
        titleText = findViewById(R.id.txt_title);
        // Cleared so the equality checks in onRemainingTestsForRetry compare against an empty
        // title at first.
        titleText.setText("");
        titleCountText = findViewById(R.id.txt_title_count);

        closeImage = findViewById(R.id.img_close);
        subTitleText = findViewById(R.id.txt_sub_title);
        subTitleText.setText("");

        // Observers are attached here, so the header and progress fill as soon as the database
        // emits.
        observeTests();
        titleLayout.setClickable(true);
        titleLayout.setOnClickListener(this::onTitleClicked);
        closeImage.setOnClickListener(this::onCloseClicked);

        //Save the current time as the total MHC time reference
        long valueTotalTime = System.currentTimeMillis();
        GaldeDexPreferences.getInstance().putLong("total_mhc_time", valueTotalTime);

        showCommonTestFragment();
    }

    private void showCommonTestFragment() {
        CommonTestUIFragment commonTestUIFragment = CommonTestUIFragment.getInstance();
        replaceFragmentWithoutBackStack(R.id.fragment_container, commonTestUIFragment);
    }

    private void onCloseClicked(View view) {
        String title = "Cancel Mobile Health Test?";
        String desc = "You can come back at a later time and complete the remaining tests.";
        showCancelConfirmDialog(title, desc);
    }

    private void onTitleClicked(View view) {
        MhcTestsStatusBottomSheet bottomFrag = MhcTestsStatusBottomSheet.getInstance();
        bottomFrag.show(getSupportFragmentManager(), bottomFrag.getTag());
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    /**
     * Shared by the back button and the cancel dialog's positive action.
     */
    private void handleExit() {
        if (isFromDeeplink) {
            // A deeplink launch goes to the start screen with mhc_type "all" instead of returning
            // to the previous screen.
            Intent intent = new Intent(TestManagerActivity.this, StartMhcFlowActivity.class);
            intent.putExtra("mhc_type", "all");
            startActivity(intent);
            finish();

        } else {
            if (getIntent() != null && getIntent().hasExtra("key_should_clear_tests")) {
                // The intent extra, when present, overrides the current field value, with the
                // field as its fallback.
                invalidateAllTest = getIntent().getBooleanExtra("key_should_clear_tests", invalidateAllTest);
            }

            if (invalidateAllTest) {
                DbQueryExecutors.getInstance().dbOperationThread().execute(() -> deleteSelectedTestsAndFinish());
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Runs on the DB thread. finish is posted to the main looper 200 ms later, since it must not
     * be called from the background thread.
     */
    private void deleteSelectedTestsAndFinish() {
        repository.getAppDatabase().mhcSelectedTestsEntityDao().deleteAll();
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, 200);
    }

    private void onSelectedTestsChanged(List<MhcSelectedTestsEntity> data) {
        OALog.d(className, "prepareSelectedTestsData :: " + data);

        if (data != null) {
            // An empty list leaves the progress bar unchanged; it is not reset to zero.
            if (data.size() == 0) {
                return;
            }

            int totalCompletedTest = 0;
            OALog.d(className, "prepareSelectedTestsData size:: " + data.size());
            for (MhcSelectedTestsEntity item : data) {
                // Any status other than "result_not_attempted" counts as done, so failed or
                // skipped results add progress too.
                if (!"result_not_attempted".equalsIgnoreCase(item.getTestStatusKey())) {
                    totalCompletedTest = totalCompletedTest + 1;
                }
            }

            OALog.d(className, "prepareSelectedTestsData size 1. :: ");
            OALog.d(className, "prepareSelectedTestsData size totalCompletedTest 1. :: " + totalCompletedTest);
            ((ProgressBar) findViewById(R.id.progressbar_steps)).setProgress(totalCompletedTest * (100 / data.size()));
            OALog.d(className, "prepareSelectedTestsData size 2. :: ");
        }
    }

    private void onRemainingTestsForRetry(List<MhcSelectedTestsEntity> data) {
        OALog.d(className, "prepareSelectedTestsData 222 :: " + data);
        if (data != null && data.size() > 0) {
            OALog.d(className, "prepareSelectedTestsData size 1:: " + data.size());
            HashMap<Integer, ArrayList<MhcSelectedTestsEntity>> map = new HashMap<>();
            map.clear();
            // Groups the remaining tests by group id. Each map entry is one group that still has
            // unfinished tests.
            map.putAll(new MhcTestGenerator().prepareGroupsFromSelectedTest(data));

            OALog.d(className, "prepareSelectedTestsData size 12:: " + data.size());
            List<List<TestGroupConfiguration>> testGroups = MhcTestGenerator.prepareRemainingGroupList(map);

            if (testGroups.size() > 0) {
                // The first configuration of the first remaining group list is treated as the
                // current group shown in the header.
                TestGroupConfiguration configuration = testGroups.get(0).get(0);
                DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        List<String> testList = repository.getAppDatabase().mhcSelectedTestsEntityDao().getListOfTestsInGroupNormal(configuration.getTestGroupId());
                        DbQueryExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                // The title is only rewritten when the group name differs,
                                // ignoring case.
                                if (!configuration.getTestGroupName().equalsIgnoreCase(titleText.getText().toString())) {
                                    titleText.setText(configuration.getTestGroupName());
                                }
                                // Position is derived from the groups left. With 5 groups in total
                                // and 3 remaining, this shows " (3 of 5) ".
                                String title = " (" + (totalGroupCount - map.size() + 1) + " of " + totalGroupCount + ") ";
                                titleCountText.setText(title);
                                if (testList != null & testList.size() > 0) {
                                    String key;
                                    if (testList.size() > 1) {
                                        // Several names are joined with commas plus a final "and",
                                        // so ["A","B","C"] becomes "A, B and C". The last element
                                        // is removed from the query result to build this.
                                        String last = " and " + testList.get(testList.size() - 1);
                                        testList.remove(testList.size() - 1);
                                        key = TextUtils.join(", ", testList) + last;
                                    } else {
                                        key = testList.iterator().next();
                                    }
                                    if (!key.equalsIgnoreCase(subTitleText.getText().toString())) {
                                        subTitleText.setText(key);
                                    }
                                }
                            }
                        });
                    }
                });
                OALog.d(className, "prepareSelectedTestsData size 13:: END");

            }
            OALog.d(className, "prepareSelectedTestsData size 12:: END");
        }
    }

    /**
     * Location reports Buyback or MHC from the buy-back preference, and the screen name is the
     * group title current at the time.
     */
    private void trackCancelEvent(String screenName) {
        Map<String, Object> properties = new HashMap<String, Object>();

        boolean isBuyback = GaldeDexPreferences.getInstance().getBoolean("key_is_buy_back_flow", false);
        if (isBuyback) {
            properties.put("Location", "Buyback");
        } else {
            properties.put("Location", "MHC");
        }

        properties.put("screen name", screenName);
        AnalyticsManager.getInstance().trackEvent("Cancel MHC", properties, EventTracker.WEB_ENGAGE);
    }

    private void observeTests() {
        LiveData<List<MhcSelectedTestsEntity>> selectedTests = repository.getAllSelectedTests();
        // The mediator re-emits every list the repository LiveData publishes.
        selectedTestsData.addSource(selectedTests, selectedTestsData::setValue);

        // Both observers are bound to this activity's lifecycle and deliver on the main thread, so
        // they stop when it is destroyed.
        selectedTestsData.observe(this, data -> onSelectedTestsChanged((List<MhcSelectedTestsEntity>) data));

        // Every change to the remaining tests recomputes the current group and its header text.
        repository.getAppDatabase().mhcSelectedTestsEntityDao().getAllRemainingTestsForRetry().observe(this, data -> onRemainingTestsForRetry(data));
    }

    private void showCancelConfirmDialog(final String toolbarTitle, final String description) {
        final GaldeDexDialogFragment galdeDexDialogFragment = new GaldeDexDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", toolbarTitle);
        bundle.putString("dialog_description", description);
        bundle.putString("dialog_positive_button_text", "Yes, cancel test");
        bundle.putString("dialog_negative_button_text", "Dismiss");
        bundle.putBoolean("is_hide_dialog_cross_img", true);
        galdeDexDialogFragment.setArguments(bundle);

        galdeDexDialogFragment.setListener(new DialogFragmentClickListener() {
            @Override
            public void onPositiveButtonClick() {
                // The cancelled flag is stored before exiting, whichever exit path handleExit then
                // takes.
                GaldeDexPreferences.getInstance().putBoolean("mhc_is_cancelled", true);

                // The title is filled asynchronously, so the event is skipped if the user cancels
                // before any group name has appeared.
                if (!TextUtils.isEmpty(titleText.getText())) {
                    trackCancelEvent(titleText.getText().toString());
                }

                handleExit();
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });
        galdeDexDialogFragment.show(getSupportFragmentManager(), "showclosetestdialog");
    }
}
