/*
 * Runs the closing step of a check flow: it shows a loader, clears the result-tests table on a
 * database thread and, one second later, watches the selected-tests table. The first non-empty
 * list is copied row by row into the result-tests table, and after another second that table is
 * watched. Its first non-empty list chooses one of three status fragments, stores rating data and
 * starts a background push to the server. The main-thread handler made in getContentView carries
 * both one-second delays, and each watcher detaches itself after its first non-empty list so that
 * its step runs once.
 */
package com.galdedex.mhc.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.galdedex.assistmanager.RNDataManager;
import com.galdedex.assistmanager.baseui.BaseActivity;
import com.galdedex.assistmanager.managers.AppCacheManager;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.fragments.MhcFlowBuyBackStatusFragment;
import com.galdedex.mhc.fragments.MhcFlowStatusFragment;
import com.galdedex.mhc.fragments.MhcFlowStatusSingleTestFragment;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcResultTestsEntity;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;
import com.galdedex.mhc.mhcutils.PushMhcDataToServerSingleton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MhcFlowStatusActivity extends BaseActivity {

    private FrameLayout fragmentContainer;
    private LinearLayout loaderLayout;
    private Handler handler;
    private MhcDataRepository dataRepository;
    /**
     * Raw LiveData references kept as fields so each observer can pass its own source to
     * detachObservers from inside onChanged.
     */
    LiveData selectedTestsLiveData, resultTestsLiveData;

    @Override
    protected View getReactContentView() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called ahead of super.onCreate so the full-screen request runs before the base class
        // does its own setup.
        requestFullScreen();
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a rating record and stores it as a JSON string under "ratingData"; nothing is stored
     * when the cached customer id is null or empty, and any JSON error is printed, not thrown.
     * When ffp is true the pill description is an empty string.
     */
    private void saveRatingData(final boolean ffp){
        final String customerId = AppCacheManager.getInstance().getCustomerId();
        if(!TextUtils.isEmpty(customerId)){
            try {
                JSONObject ratingObj = new JSONObject();
                JSONArray productJsonArray = new JSONArray();
                // Writing at index 0 of a new array gives a one-element product array.
                productJsonArray.put(0,"MP01");
                ratingObj.put("activity","MHC");
                // With org.json a null value removes the key, so category and services do not
                // appear in the saved string.
                ratingObj.put("category",null);
                ratingObj.put("services",null);
                ratingObj.put("product",productJsonArray);
                ratingObj.put("noOfTimesPillTapped",0);
                // Creation time in epoch milliseconds.
                ratingObj.put("createdOn",new Date().getTime());
                ratingObj.put("isPillAnimatedOnce",false);
                ratingObj.put("pillDescription",ffp ? "" : "Mobile health check is completed. Please rate us.");
                RNDataManager.saveData("ratingData",ratingObj.toString());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the copy step; it should run only after the result-tests table has been cleared,
     * which initLayout ensures by calling it from its delayed post.
     */
    private void observeSelectedTests(){
        selectedTestsLiveData = dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getAllWithLiveData();
        selectedTestsLiveData.observe(this, new Observer<List<MhcSelectedTestsEntity>>() {
            @Override
            public void onChanged(final List<MhcSelectedTestsEntity> selectedTests) {
                // Null or empty lists are ignored and the observer stays attached, so the copy
                // waits until the table has rows.
                if(null != selectedTests && selectedTests.size() > 0){
                    // Detached before copying so that later changes to the selected-tests table
                    // cannot start a second copy.
                    detachObservers(selectedTestsLiveData);

                    // Copy every selected test into the result tests table
                    DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if(null != selectedTests && selectedTests.size() > 0){
                                ArrayList<MhcResultTestsEntity> resultTests = new ArrayList<>();
                                // Copies each column by hand; a column added to both entities must
                                // also be added here or the result row will lack it.
                                for (MhcSelectedTestsEntity selectedTest: selectedTests){
                                    MhcResultTestsEntity resultTestsEntity = new MhcResultTestsEntity();
                                    resultTestsEntity.setTestId(selectedTest.getTestId());
                                    resultTestsEntity.setTestGroupId(selectedTest.getTestGroupId());
                                    resultTestsEntity.setTestGroupDesc(selectedTest.getTestGroupDesc());
                                    resultTestsEntity.setGroupPriority(selectedTest.getGroupPriority());
                                    resultTestsEntity.setGroupNumOfTests(selectedTest.getGroupNumOfTests());
                                    resultTestsEntity.setTestGroupImgPrefix(selectedTest.getTestGroupImgPrefix());
                                    resultTestsEntity.setTestGroupName(selectedTest.getTestGroupName());
                                    resultTestsEntity.setTestAuto(selectedTest.isTestAuto());
                                    resultTestsEntity.setTestDefaultProgress(selectedTest.getTestDefaultProgress());
                                    resultTestsEntity.setTestDesc(selectedTest.getTestDesc());
                                    resultTestsEntity.setTestImgNamePrefix(selectedTest.getTestImgNamePrefix());
                                    resultTestsEntity.setTestName(selectedTest.getTestName());
                                    resultTestsEntity.setTestPriority(selectedTest.getTestPriority());
                                    resultTestsEntity.setTestWeight(selectedTest.getTestWeight());
                                    resultTestsEntity.setSelected(selectedTest.isSelected());
                                    resultTestsEntity.setTestDone(selectedTest.isTestDone());
                                    resultTestsEntity.setTestExDate(selectedTest.getTestExDate());
                                    resultTestsEntity.setTestDescScreenImgPrefix(selectedTest.getTestDescScreenImgPrefix());
                                    resultTestsEntity.setTestDescScreenTitle(selectedTest.getTestDescScreenTitle());
                                    resultTestsEntity.setTestDescScreenDesc(selectedTest.getTestDescScreenDesc());
                                    resultTestsEntity.setTestStatusKey(selectedTest.getTestStatusKey());
                                    resultTestsEntity.setTestComponentStatus(selectedTest.getTestComponentStatus());
                                    resultTestsEntity.setTestcomponentdetail(selectedTest.getTestcomponentdetail());
                                    resultTestsEntity.setSubTestOf(selectedTest.getSubTestOf());
                                    resultTestsEntity.setCreatedOn(selectedTest.getCreatedOn());
                                    resultTests.add(resultTestsEntity);
                                }
                                // The insert runs on the database executor, off the main thread,
                                // along with the building of the list.
                                dataRepository.getAppDatabase().mhcResultTestsDao()
                                        .insertAll(resultTests);
                                // The handler was created in getContentView, so although this post
                                // comes from the database thread, observeResultTests runs on that
                                // handler's thread one second later.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        observeResultTests();
                                    }
                                }, 1000);

                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * Watches the result-tests table and, on its first non-empty list, shows the matching status
     * screen and starts the upload.
     */
    private void observeResultTests(){
        resultTestsLiveData = dataRepository.getAppDatabase().mhcResultTestsDao().getAllWithLiveData();
        resultTestsLiveData.observe(this, new Observer<List<MhcSelectedTestsEntity>>() {
            @Override
            public void onChanged(final List<MhcSelectedTestsEntity> mhcTestsList) {
                if(null != mhcTestsList && mhcTestsList.size() > 0){
                    // Detached at once so the fragment swap, the rating save and the push happen
                    // only once.
                    detachObservers(resultTestsLiveData);
                    boolean isAnyResultNotPickedTest = false;
                    for (MhcSelectedTestsEntity mhcSelectedTestsEntity : mhcTestsList){
                        // Case-insensitive match on the status key; a null key does not match, and
                        // the scan stops at the first hit.
                        if("result_not_picked".equalsIgnoreCase(mhcSelectedTestsEntity.getTestStatusKey())){
                            isAnyResultNotPickedTest = true;
                            break;
                        }
                    }

                    // A non-empty "buyback_data" preference marks the order as buyback; that
                    // branch wins whatever the test statuses are.
                    boolean isFFPOrder = !TextUtils.isEmpty(GaldeDexPreferences.getInstance().getString("buyback_data"));
                    if(isFFPOrder) {
                        saveRatingData(true);
                        MhcFlowBuyBackStatusFragment mhcFlowBuyBackStatusFragment = MhcFlowBuyBackStatusFragment.getInstance();
                        replaceFragmentWithoutBackStack(R.id.fragment_container,mhcFlowBuyBackStatusFragment);
                    }else {
                        saveRatingData(false);
                        // Example: with no buyback data and one test whose key is
                        // "RESULT_NOT_PICKED", the single-test fragment is shown; with no such
                        // test, the general status fragment is shown.
                        if(isAnyResultNotPickedTest){
                            MhcFlowStatusSingleTestFragment mhcFlowStatusSingleTestFragment = MhcFlowStatusSingleTestFragment.getInstance();
                            replaceFragmentWithoutBackStack(R.id.fragment_container,mhcFlowStatusSingleTestFragment);
                        }else {
                            MhcFlowStatusFragment mhcFlowStatusFragment = MhcFlowStatusFragment.getInstance();
                            replaceFragmentWithoutBackStack(R.id.fragment_container,mhcFlowStatusFragment);
                        }
                    }

                    // The singleton is taken with the application context on this thread, and only
                    // the push runs on the database executor; failures are logged and not passed
                    // on.
                    final PushMhcDataToServerSingleton pushSingleton = PushMhcDataToServerSingleton.getInstance(getApplicationContext());
                    DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                pushSingleton.executeMhcDataToServer();
                            }catch (Exception e){
                                OALog.printStackTrace(e);
                            }
                        }
                    });


                }

                // Runs on every change, empty lists included, and hides the loader and shows the
                // fragment container on the main-thread executor.
                DbQueryExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        loaderLayout.setVisibility(View.GONE);
                        fragmentContainer.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Removes every observer this activity has on the given LiveData; a null argument or one with
     * no observers is skipped.
     */
    private void detachObservers(LiveData liveData){
        if(null != liveData && liveData.hasObservers()){
            liveData.removeObservers(this);
        }
    }

    @Override
    protected int getContentView() {
        // The delayed steps in initLayout and observeSelectedTests post through this handler, so
        // it has to exist before they run.
        handler = new Handler();
        return R.layout.layout_mhc_flow_status_activity;
    }

    @Override
    protected void initLayout() {

        /***
         * clears the stored result tests, then observes the selected tests
         */
        dataRepository = MhcUtils.getMhcTestRepository(getApplicationContext());
        // The clear comes first so that rows from an earlier run are gone before fresh ones are
        // copied in; the one-second delay then holds back the copy step.
        DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
            @Override
            public void run() {
                dataRepository.getAppDatabase().mhcResultTestsDao().deleteAll();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        observeSelectedTests();
                    }
                }, 1000);
            }
        });

        fragmentContainer = findViewById(R.id.fragment_container);
        loaderLayout = findViewById(R.id.ll_loader);
        // The loader stays up and the container stays INVISIBLE, keeping its layout space, until
        // observeResultTests swaps them.
        loaderLayout.setVisibility(View.VISIBLE);
        fragmentContainer.setVisibility(View.INVISIBLE);

        long totalMhcTime = GaldeDexPreferences.getInstance().getLong("total_mhc_time");
        long currentTime = System.currentTimeMillis();
        // Example: a stored value of 1,000,000 read at time 1,090,000 gives 90,000, and that
        // figure replaces the stored value under the same key.
        long timeTaken = currentTime - totalMhcTime;
        GaldeDexPreferences.getInstance().putLong("total_mhc_time",timeTaken);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The handler is assigned only in getContentView, so it is checked for null before use.
        if(null != handler)
            handler.removeCallbacks(null);
    }
}
