/*
 * Lists the health-check test groups stored in the local database, shows a strip with the latest
 * result, and starts a test run for the groups the user picks. getContentView creates the
 * repository, binding, adapter and an empty selection map, and initLayout depends on all of them.
 * initLayout then starts two LiveData reads: the test list fills the adapter and marks every group
 * as selected, and the result list fills the summary strip. The submit button runs
 * checkPermissionsAndStart, which either hands a permission list to the host activity or calls
 * startMhcManager. startMhcManager rewrites the selected-tests table on a worker thread and then
 * opens TestManagerActivity.
 */
package com.galdedex.mhc.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.MhcResultDetailsActivity;
import com.galdedex.mhc.activities.StartMhcFlowActivity;
import com.galdedex.mhc.activities.TestManagerActivity;
import com.galdedex.mhc.adapters.StartMhcTestsAdapter;
import com.galdedex.mhc.databinding.FragmentStartMhcFlowBinding;
import com.galdedex.mhc.interfaces.StartMhcManagerFromPermissonDialogListener;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcdb.dbentities.MhcTestEntity;
import com.galdedex.mhc.mhcmodels.MhcPermissionModel;
import com.galdedex.mhc.mhcmodels.MhcResultModel;
import com.galdedex.mhc.mhctestgenerator.MhcTestGenerator;
import com.galdedex.mhc.mhcutils.MhcUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StartMhcFlowFragment extends BaseFragment implements StartMhcManagerFromPermissonDialogListener {

    private final String TAG = StartMhcFlowFragment.class.getCanonicalName();

    /**
     * Holds the adapter's group rows. The same list object is passed to the adapter, so it is
     * refilled in place with clear and addAll and never reassigned.
     */
    private List groups = new ArrayList();
    private HashMap groupsMap = new HashMap();
    /**
     * Maps each test group id to whether that group is chosen. The adapter gets the same LiveData,
     * so its toggles and this fragment read and write one shared HashMap.
     */
    MutableLiveData selectionLiveData = new MutableLiveData();
    /**
     * Names of the chosen groups, used for the analytics label. persistSelectedTests also adds to
     * it.
     */
    private Set selectedGroupNames = new HashSet();
    private StartMhcTestsAdapter testsAdapter;
    private FragmentStartMhcFlowBinding binding;
    private MhcDataRepository mhcDataRepository;
    /**
     * Collects the test rows from the database. It is read on an io thread in persistSelectedTests
     * while the main thread can append to it, which is why getContentView wraps it in a
     * synchronized list.
     */
    private List allTestEntities;
    private LiveData resultTestsLiveData;
    private MhcResultModel resultModel;
    /**
     * onStop clears these disposables and onDestroy disposes them. A selection save that is still
     * running at that point is dropped, and no navigation happens.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private StartMhcFlowActivity activity;

    /**
     * The fragment owns this observation. showResultSummary removes it on its first delivery, so
     * the strip is filled from one snapshot only.
     */
    private void observeResultTests() {
        resultTestsLiveData = mhcDataRepository.getAppDatabase().mhcResultTestsDao().getAllWithLiveData();
        resultTestsLiveData.observe(this, (Observer<List>) this::showResultSummary);
    }

    private void showResultStrip(float score, Date createdOn) {

        String mhcDate = MhcUtils.getFormattedDate(createdOn);
        binding.txtTopStripTitle.setText("Last checked on " + mhcDate);

        // Score bands: 1 or more is Excellent, 0.8 up to 1 is Good, 0.6 up to 0.8 is Average, and
        // anything lower is Poor. For example, 0.75 fails the first two checks, meets the 0.6
        // bound and shows the average icon.
        if (score >= 1) {
            binding.imgTopStripRight.setImageResource(R.drawable.ic_result_success_indicator);
            binding.txtTopStripSubtitle.setText("Great! Your mobile health is Excellent  \uD83D\uDC4D");
        } else if (score < 1 && score >= 0.8) {
            binding.imgTopStripRight.setImageResource(R.drawable.ic_result_success_indicator);
            binding.txtTopStripSubtitle.setText("Great! Your mobile health is Good.");

        } else if (score < 0.8 && score >= 0.6) {
            binding.imgTopStripRight.setImageResource(R.drawable.ic_result_avg_indicator);
            binding.txtTopStripSubtitle.setText("Your mobile health is Average.");

        } else {
            binding.imgTopStripRight.setImageResource(R.drawable.ic_mhc_error_indicator);
            binding.txtTopStripSubtitle.setText("Your mobile health is Poor.");
        }

        // The listener is set again on every call and replaces the previous one. The host activity
        // cached in getContentView is used as the intent's context.
        binding.txtViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getHostActivity(StartMhcFlowFragment.this), MhcResultDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Starts the run automatically when the host was launched with a group-name extra. It runs
     * again on each non-empty test list, so the activity's groupProcessed flag limits the
     * automatic start to the first time.
     */
    private void checkGroupIntent() {
        //Group only if present
        String groupName = getActivity().getIntent().getStringExtra("test_group_name");

        if(!TextUtils.isEmpty(groupName)){
            if(!((StartMhcFlowActivity)getActivity()).groupProcessed) {
                checkPermissionsAndStart();
            }
            ((StartMhcFlowActivity)getActivity()).groupProcessed = true;
        }
    }

    /**
     * Because the source is cold, subscribeOn moves the map step, including the database delete
     * and insert, onto an io thread. The result comes back on the main thread. The disposable is
     * kept so the fragment's lifecycle can cancel it.
     */
    private void saveSelectionAsync(List mhcAllTestEntities) {
       Disposable disposable = Observable.just(mhcAllTestEntities)
                .map(this::buildSelectedTests)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSelectionSaved);
       disposables.add(disposable);
    }

    private ArrayList buildSelectedTests(List mhcAllTestEntities) {
        return persistSelectedTests(mhcAllTestEntities);
    }

    /**
     * Replaces the whole selected-tests table. It deletes every row and then copies every test
     * entity into a row flagged as selected. Any exception is logged and the list built so far is
     * returned, so the caller still navigates.
     */
    private ArrayList persistSelectedTests(List mhcAllTestEntities) {
        ArrayList selectedTests = new ArrayList();
        try {
            mhcDataRepository.getAppDatabase().mhcSelectedTestsEntityDao().deleteAll();

            for (MhcTestEntity entity : (List<MhcTestEntity>) mhcAllTestEntities) {
                    MhcSelectedTestsEntity selectedTest = new MhcSelectedTestsEntity();
                    selectedTest.setTestId(entity.getTestId());
                    selectedTest.setTestGroupId(entity.getTestGroupId());
                    selectedTest.setTestGroupDesc(entity.getTestGroupDesc());
                    selectedTest.setGroupPriority(entity.getGroupPriority());
                    selectedTest.setGroupNumOfTests(entity.getGroupNumOfTests());
                    selectedTest.setTestGroupImgPrefix(entity.getTestGroupImgPrefix());
                    selectedTest.setTestGroupName(entity.getTestGroupName());
                    selectedTest.setTestAuto(entity.isTestAuto());
                    selectedTest.setTestDefaultProgress(entity.getTestDefaultProgress());
                    selectedTest.setTestDesc(entity.getTestDesc());
                    selectedTest.setTestImgNamePrefix(entity.getTestImgNamePrefix());
                    selectedTest.setTestName(entity.getTestName());
                    selectedTest.setTestPriority(entity.getTestPriority());
                    selectedTest.setTestWeight(entity.getTestWeight());
                    selectedTest.setTestDescScreenDesc(entity.getTestDescScreenDesc());
                    selectedTest.setTestDescScreenImgPrefix(entity.getTestDescScreenImgPrefix());
                    selectedTest.setTestDescScreenTitle(entity.getTestDescScreenTitle());
                    selectedTest.setSelected(true);
                    selectedTest.setSubTestOf(entity.getSubTestOf());

                // Reads the shared selection map off the main thread. Tests of a chosen group get
                // status result_not_attempted and the others get result_not_picked. For example,
                // with {101: true, 107: false}, group 101's tests become not_attempted and 107's
                // become not_picked.
                boolean isSelected = (Boolean) ((HashMap) selectionLiveData.getValue()).get(entity.getTestGroupId());

                    if (isSelected) {
                        selectedGroupNames.add(entity.getTestGroupName());
                        selectedTest.setTestStatusKey("result_not_attempted");
                    } else {
                        selectedTest.setTestStatusKey("result_not_picked");
                    }
                    selectedTest.setCreatedOn(entity.getCreatedOn());
                    selectedTests.add(selectedTest);
            }

            mhcDataRepository.getAppDatabase().mhcSelectedTestsEntityDao().insertAllWithReplace(selectedTests);
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
        return selectedTests;
    }

    /**
     * The returned list is not used. Finishing the save only triggers navigation.
     */
    private void onSelectionSaved(ArrayList selectedTests) {
        navigateToTestManager();
    }

    private void navigateToTestManager() {
        OALog.d(TAG, " --- :: onPostExecute");
        Intent intent = new Intent(activity, TestManagerActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Removes only the observers owned by this fragment. A null LiveData does nothing.
     */
    private void removeDataObservers(LiveData liveData) {
        if (liveData != null) {
            if (liveData.hasObservers()) {
                liveData.removeObservers(this);
            }
        }
    }

    /**
     * With no loaded tests nothing is saved and the screen stays as it is.
     */
    private void startMhcTestFlow() {
        OALog.d(TAG, "mObservableSelectedTest startMhcTestFlow--- :: " + allTestEntities);
        if (allTestEntities != null && allTestEntities.size() > 0) {
            saveSelectionAsync(allTestEntities);
        }
    }

    /**
     * Builds the permission list for the chosen groups and reports the selection to analytics. It
     * then asks the host activity for permissions, or goes straight on when none are needed.
     */
    private void checkPermissionsAndStart() {

        OALog.d(TAG, "integerBooleanHashMap :: " + selectionLiveData.getValue());
        OALog.d(TAG, "mhcAllTestEntities :: " + allTestEntities.size());
        ArrayList<MhcPermissionModel> permissionListToAsk = new ArrayList<>();
        Set<Map.Entry<Integer, Boolean>> entries = ((HashMap) selectionLiveData.getValue()).entrySet();
        for (Map.Entry<Integer, Boolean> e : entries) {
            if (e.getValue()) {
                // Looks up the group id in the permission map from MhcUtils, which is rebuilt for
                // each chosen entry. Groups without an entry add nothing.
                MhcPermissionModel mhcPermissionModel = (MhcPermissionModel) MhcUtils.prepareMhcPermissionMap(activity).get(e.getKey());
                // 107 is the antenna test group, which needs phone state and bluetooth access
                if(e.getKey() == 107){
                    // These two requests are added on top of any model the map returns for the
                    // same group.
                    permissionListToAsk.add(new MhcPermissionModel(activity.getResources().getString(com.galdedex.assistmanager.R.string.settings_alert_msg_mhc_antenna),
                            "android.permission.READ_PHONE_STATE"));
                    permissionListToAsk.add(new MhcPermissionModel(activity.getResources().getString(com.galdedex.assistmanager.R.string.settings_alert_msg_mhc_bluetooth),
                            "android.permission.BLUETOOTH_CONNECT"));
                }
                if (mhcPermissionModel != null) {
                    permissionListToAsk.add(mhcPermissionModel);
                }
            }
        }

            // Rebuilt on every press, so names from earlier presses or an earlier save don't carry
            // over.
            selectedGroupNames.clear();
        for(MhcTestEntity entity : (List<MhcTestEntity>) allTestEntities) {
            if(((HashMap) selectionLiveData.getValue()).containsKey(entity.getTestGroupId()) && (Boolean) ((HashMap) selectionLiveData.getValue()).get(entity.getTestGroupId())) {
                selectedGroupNames.add(entity.getTestGroupName());
            }
        }

        // Compares the count of distinct chosen names with the count of group ids in the map. For
        // example, 3 ids all true with 3 distinct names gives "All", while 2 of 3 chosen gives the
        // names joined with commas.
        if(selectedGroupNames.size() == ((HashMap) selectionLiveData.getValue()).size()){
            trackGroupSelection("All");
        } else{
            trackGroupSelection(TextUtils.join(", ", selectedGroupNames));
        }

        // Without any permissions to ask for, the flow continues through startMhcManager, the
        // method this class implements for the permission-dialog listener.
        if (permissionListToAsk.size() > 0) {
            activity.showPermissionDialog(permissionListToAsk);
        } else {
            startMhcManager();
        }
    }

    /**
     * Takes no arguments. The fragment reads what it needs from the host activity's intent.
     */
    public static StartMhcFlowFragment getInstance() {
        StartMhcFlowFragment fragment = new StartMhcFlowFragment();
        return fragment;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState){
        // The cast requires a StartMhcFlowActivity host. The cached reference is later used for
        // intents, resources and the permission dialog.
        this.activity = ((StartMhcFlowActivity) getActivity());

        //Put data
        selectionLiveData.setValue(new HashMap<Integer, Boolean>());
        allTestEntities = Collections.synchronizedList(new ArrayList());

        mhcDataRepository = MhcUtils.getMhcTestRepository(activity.getApplicationContext());

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start_mhc_flow, container, false);
        // The adapter shares both the groups list and the selection LiveData with this fragment.
        testsAdapter = new StartMhcTestsAdapter(activity, groups, getChildFragmentManager(), selectionLiveData);

        return binding.getRoot();
    }

    @Override
    protected void initLayout(View rootView) {

        observeResultTests();
        observeAllTests();

        // Adapter setup
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycleView.setAdapter(testsAdapter);

        // The host activity owns this observer, not the fragment, so it follows the activity's
        // lifecycle. It keeps the submit button in step with every change to the map.
        selectionLiveData.observe(this.activity, integerBooleanHashMap -> {
            updateSubmitButton((HashMap) integerBooleanHashMap);
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerPermissionCheck(StartMhcFlowFragment.this);
            }
        });
    }

    private void updateSubmitButton(HashMap integerBooleanHashMap) {
        // Enabled only while at least one group is true. An empty map, before the tests load,
        // leaves the button disabled.
        binding.btnSubmit.setIsEnable(integerBooleanHashMap.containsValue(true));
        OALog.d(TAG, "integerBooleanHashMap :: " + integerBooleanHashMap);
        OALog.d(TAG, "integerBooleanHashMap.containsValue :: " + integerBooleanHashMap.containsValue(true));
    }

    /**
     * Acts on the first non-empty test list. It appends the rows, stops observing, rebuilds the
     * groups, marks every group as selected, refreshes the adapter and checks for an automatic
     * start. An empty or null list keeps the observer waiting.
     */
    private void prepareNonCompletedTests(LiveData mObservableTestEntity, List mhcTestEntities) {
        OALog.d(TAG, "prepareDbObservableForNonCompletedTest :: " + mhcTestEntities);
        if (mhcTestEntities != null && mhcTestEntities.size() > 0) {
            allTestEntities.addAll(mhcTestEntities);

            if (mObservableTestEntity != null) {
                if (mObservableTestEntity.hasObservers()) {
                    mObservableTestEntity.removeObservers(this);
                }
            }

            groupsMap.clear();
            // The group map is only an intermediate step. The adapter rows are derived from it on
            // the next line.
            groupsMap.putAll(new MhcTestGenerator().prepareGroupsFromTest(mhcTestEntities));
            groups.clear();
            groups.addAll(new MhcTestGenerator().prepareGroupListForAdapter(groupsMap));

            //Update default value
            HashMap value = (HashMap) selectionLiveData.getValue();
            for (MhcTestEntity entity : (List<MhcTestEntity>) mhcTestEntities) {
                value.put(entity.getTestGroupId(), true);
            }

            // Setting the same map object again still notifies observers, which refreshes the
            // submit button.
            selectionLiveData.setValue(value);
            testsAdapter.addAllGroups(groups);

            // Runs after the defaults are written, so an automatic start sees every group as
            // selected.
            checkGroupIntent();
        }
    }

    /**
     * Uses the first row's createdOn as the "last checked" date, and the score computed by
     * MhcUtils over all rows picks the band.
     */
    private void showResultSummary(List t) {
        removeDataObservers(resultTestsLiveData);
        if (t != null && t.size() > 0) {
            binding.rlTopStrip.setVisibility(View.VISIBLE);
            resultModel = MhcUtils.calculateResult(t);
            showResultStrip(resultModel.getMhcResultScore(), ((MhcSelectedTestsEntity) t.get(0)).getCreatedOn());

        } else {
            binding.rlTopStrip.setVisibility(View.GONE);
        }
    }

    /**
     * Sends two events: one with location and group attributes to the WEB_ENGAGE tracker, and a
     * plain start_mhc event with no attributes.
     */
    private void trackGroupSelection(String groupName) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("Location", "MHC");
        attributes.put("Group", groupName);
        AnalyticsManager.getInstance().trackEvent("Start MHC", attributes, EventTracker.WEB_ENGAGE);
        AnalyticsManager.getInstance().trackEvent(getActivity(), "start_mhc", null);
    }

    private void observeAllTests() {
        LiveData allTestsObservable = mhcDataRepository.getAppDatabase().mhcTestEntityDao().getAllTests();
        allTestsObservable.observe(this, (Observer<List>) mhcTestEntities -> {
            prepareNonCompletedTests(allTestsObservable, mhcTestEntities);
        });
    }

    @Override
    public void startMhcManager() {
        startMhcTestFlow();
    }

    /**
     * Lets the anonymous click listener reach the cached host activity.
     */
    static StartMhcFlowActivity getHostActivity(StartMhcFlowFragment context) {
        return context.activity;
    }

    static void triggerPermissionCheck(StartMhcFlowFragment fragmentInstance) {
        fragmentInstance.checkPermissionsAndStart();
    }

    /**
     * After dispose, the container cannot be reused. Any disposable added later is disposed at
     * once.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * clear cancels pending work but, unlike dispose, leaves the container usable after the
     * fragment restarts.
     */
    @Override
    public void onStop() {
        super.onStop();
        disposables.clear();
    }
}
