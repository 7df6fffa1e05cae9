/*
 * Shows the buy-back health-check screen. It parses the buy-back JSON from the fragment arguments,
 * scores the phone from stored test results on an IO thread, lists the remaining and failed tests,
 * and launches the test manager. Control runs from initLayout through loadTests,
 * calculateBuyBackScore in the background, onScoreLoaded, observeSelectedTests and
 * onAllTestsLoaded; a later button tap runs startMhcManager, dispatchSelectedTests,
 * buildSelectedTests in the background, then launchTestManager. calculateBuyBackScore fills the id
 * lists, result maps and recency flags that every later step reads, so it must finish before the
 * selected-tests observer is registered. All RxJava work is held in one CompositeDisposable, which
 * is cleared on stop and disposed on destroy.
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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.StartMhcFlowActivity;
import com.galdedex.mhc.activities.TestManagerActivity;
import com.galdedex.mhc.adapters.StartBuyBackMhcTestsAdapter;
import com.galdedex.mhc.databinding.FragmentStartBuyBackMhcFlowBinding;
import com.galdedex.mhc.interfaces.StartMhcManagerFromPermissonDialogListener;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcdb.dbentities.MhcTestEntity;
import com.galdedex.mhc.mhcmodels.BuyBackDataModel;
import com.galdedex.mhc.mhcmodels.BuyBackDatum;
import com.galdedex.mhc.mhcmodels.BuyBackMhcFlowTestsModel;
import com.galdedex.mhc.mhcmodels.MhcPermissionModel;
import com.galdedex.mhc.mhcmodels.ServerTestMappingModel;
import com.galdedex.mhc.mhctestgenerator.MhcTestGenerator;
import com.galdedex.mhc.mhctestgenerator.TestGroupConfiguration;
import com.galdedex.mhc.mhcutils.MhcUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class StartBuyBackMhcFlowFragment extends BaseFragment implements StartMhcManagerFromPermissonDialogListener {
    private final String logTag = StartBuyBackMhcFlowFragment.class.getCanonicalName();
    private MhcDataRepository repository;
    private FragmentStartBuyBackMhcFlowBinding binding;
    private StartBuyBackMhcTestsAdapter adapter;
    /**
     * The same list instance is handed to the adapter in getContentView; onAllTestsLoaded clears
     * it, refills it and passes it to addAllGroups.
     */
    private List displayItems = new ArrayList<>();
    /**
     * Test groups built by MhcTestGenerator from the tests still to run, or from every buy-back
     * test when none remain; cleared before each rebuild.
     */
    private HashMap groupedTests = new HashMap<>();
    /**
     * Local test ids for each buy-back question, mapped from server question ids in
     * calculateBuyBackScore; a question with no mapping adds null.
     */
    private ArrayList buyBackTestIds = new ArrayList();
    /**
     * Starts as a copy of buyBackTestIds and loses each id that passed in a recent result table;
     * buildSelectedTests marks the ids left here result_not_attempted.
     */
    private ArrayList buyBackNotCompletedTestIds = new ArrayList();
    /**
     * Every row of the result table keyed by test id, whatever its status; filled in
     * calculateBuyBackScore and cleared only in getContentView.
     */
    private HashMap<Integer, MhcSelectedTestsEntity> resultEntities = new HashMap<>();
    /**
     * Only the result_pass rows of the selected-tests table, keyed by test id; rebuilt on each
     * score calculation.
     */
    private HashMap<Integer, MhcSelectedTestsEntity> prevSelectedTestEntities = new HashMap<>();
    private StartMhcFlowActivity activity;
    /**
     * LiveData of the tests matching buyBackTestIds; its current value also drives the permission
     * check on the submit button.
     */
    LiveData selectedTestsLiveData;
    /**
     * Accumulates every non-empty emission of the all-tests query; dispatchSelectedTests hands
     * this list to buildSelectedTests.
     */
    private List observableSelectedTests;
    List testList = new ArrayList<>();
    /**
     * Written on the IO thread by calculateBuyBackScore and read later on the main and IO threads;
     * true when the newest result-table row is at most seven days old.
     */
    final AtomicBoolean isPrevTestsResultLatest = new AtomicBoolean(false);
    /**
     * The same seven-day recency test, applied to the selected-tests table.
     */
    final AtomicBoolean isPrevSelectedTestsLatest = new AtomicBoolean(false);
    /**
     * Raw JSON from the fragment arguments, parsed into BuyBackDataModel on every score
     * calculation.
     */
    private String buyBackJson;
    /**
     * Group names of tests marked result_not_attempted; as a field it keeps names from earlier
     * runs of buildSelectedTests.
     */
    private Set failedTestGroupNames = new HashSet();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Runs inside the IO map step of processSelectedTestsAsync, so buildSelectedTests and its
     * database writes stay off the main thread.
     */
    private ArrayList selectTestsInBackground(List allTests) {

        return buildSelectedTests(allTests);
    }

    /**
     * Main-thread subscriber; the built list is not used here because buildSelectedTests has
     * already stored it, so only the launch follows.
     */
    private void onBackgroundSelectionDone(ArrayList selectedTests) {

        launchTestManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing also makes the container dispose anything added later, so no new background
        // result is delivered after destroy.
        disposables.dispose();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing cancels pending score or selection work but keeps the container usable; a stop
        // during buildSelectedTests therefore skips launchTestManager.
        disposables.clear();
    }

    /**
     * Comparator for isPrevResultRecent; swapping the operands turns Date's ascending order into
     * descending.
     */
    private static int compareByCreatedOnDesc(MhcSelectedTestsEntity o1, MhcSelectedTestsEntity o2) {
        return o2.getCreatedOn().compareTo(o1.getCreatedOn());  // Newest created item comes first
    }

    private void trackGroupSelection(String group){
        Map<String,Object> props = new HashMap<>();
        props.put("Location", "Buyback");
        props.put("Group", group);
    }

    /**
     * Runs calculateBuyBackScore on an IO thread because it reads the database synchronously, then
     * delivers the score to the main thread for the view updates.
     */
    private void loadTests(String input) {
        Observable<Float> buyBackObservable = Observable.just(input).map(this::computeScore);
        Disposable scoreDisposable = buyBackObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onScoreComputed);
        disposables.add(scoreDisposable);
    }

    /**
     * The input is never read; all data comes from the database and buyBackJson.
     */
    private Float computeScore(String input) {
        return calculateBuyBackScore();
    }

    private void onScoreComputed(Float score) {
        onScoreLoaded(score);
    }

    /**
     * Must run after calculateBuyBackScore, which fills the buyBackTestIds this query uses; each
     * emission goes to onAllTestsLoaded.
     */
    private void observeSelectedTests() {
        OALog.d(logTag, "buyBackTestIds buyBackNotCompletedTestIds :: " + buyBackNotCompletedTestIds);
        selectedTestsLiveData = repository.getAppDatabase().mhcTestEntityDao().
                getSelectedTests(buyBackTestIds);
        selectedTestsLiveData.observe(this, testEntities -> onAllTestsLoaded((List) testEntities));
    }

    /**
     * Does nothing while observableSelectedTests is empty, that is before observeAllTests has
     * delivered a non-empty list, so a tap at that point launches nothing.
     */
    private void dispatchSelectedTests() {
        OALog.d(logTag, "mObservableSelectedTest --- :: " + observableSelectedTests);
        if (observableSelectedTests != null && observableSelectedTests.size() > 0) {
            processSelectedTestsAsync(observableSelectedTests);
        }
    }

    /**
     * Registered from onAllTestsLoaded; entries are appended rather than replaced, so each further
     * emission grows the list.
     */
    private void observeAllTests() {
        repository.getAppDatabase().mhcTestEntityDao().getAllTests().observe(this, new Observer<List<MhcTestEntity>>() {
            @Override
            public void onChanged(List testEntities) {
                OALog.d(logTag, "mObservableSelectedTest --- :: " + testEntities);
                if (testEntities != null && testEntities.size() > 0) {
                    observableSelectedTests.addAll(testEntities);

                }
            }
        });
    }

    /**
     * A score of at least 0.1 shows the success indicator and "Complete test"; anything lower,
     * 0.05 for instance, shows the error indicator and "Retry test". The -1 no-result value never
     * reaches here because onScoreLoaded filters it out.
     */
    private void updateScoreStrip(float score) {
        binding.txtTopStripTitle.setText("Based on recent mobile health check.");

        if (score >= 0.1) {
            binding.imgTopStripRight.setImageResource(R.drawable.ic_result_success_indicator);
            binding.txtTopStripSubtitle.setText("Few mobile components are in excellent condition. \uD83D\uDC4D");
            binding.btnSubmit.setText("Complete test");

        } else {
            binding.imgTopStripRight.setImageResource(R.drawable.ic_mhc_error_indicator);
            binding.txtTopStripSubtitle.setText("Mobile health score was poor. Test again.");
            binding.btnSubmit.setText("Retry test");
        }
    }

    /**
     * Runs on an IO thread. It builds a per-test status map from the result table and fills the
     * buy-back id lists, result maps and recency flags that later steps read. It returns -1 when
     * the result table is empty; otherwise it returns the MhcUtils buy-back score over the
     * buy-back questions.
     */
    private float calculateBuyBackScore() {
        List<MhcSelectedTestsEntity> prevSelectedTestList = repository.getAppDatabase().mhcResultTestsDao().getAll();
        List<MhcSelectedTestsEntity> mhcPrevSelectedTestResultEntities = repository.getAppDatabase().mhcSelectedTestsEntityDao().getAll();
        List<MhcTestEntity> mhcTestEntityList = repository.getAppDatabase().mhcTestEntityDao().getAll();

        HashMap<Integer, MhcSelectedTestsEntity> localPrevScoreTestsMap = new HashMap<>();
        if (prevSelectedTestList != null && prevSelectedTestList.size() > 0) {
            for (MhcSelectedTestsEntity entity : prevSelectedTestList) {
                localPrevScoreTestsMap.put(entity.getTestId(), entity);
            }
        }

        if (mhcPrevSelectedTestResultEntities != null
                && mhcPrevSelectedTestResultEntities.size() > 0) {
            for (MhcSelectedTestsEntity mhcSelectedTestsEntity : mhcPrevSelectedTestResultEntities) {
                // A selected-table row overrides only a test already known from the result table,
                // and only when its status is not result_not_picked; a row for a new test id is
                // never added.
                if (localPrevScoreTestsMap.containsKey(mhcSelectedTestsEntity.getTestId()) &&
                        !mhcSelectedTestsEntity.getTestStatusKey().equalsIgnoreCase("result_not_picked")) {
                    localPrevScoreTestsMap.put(mhcSelectedTestsEntity.getTestId(), mhcSelectedTestsEntity);
                }
            }
        }

        List<MhcSelectedTestsEntity> mhcSelectedTestList = new ArrayList<>();

        Gson gson = new Gson();
        HashMap<Integer, ServerTestMappingModel> serverToLocalTestMap = MhcUtils.mapServerTestIds();
        BuyBackDataModel buyBackDataModel = gson.fromJson(buyBackJson, BuyBackDataModel.class);
        HashMap serverIdTestIdMap = new HashMap();
        // Inverts the local-to-server mapping so buy-back question ids, which are server ids, can
        // be turned into local test ids.
        for (Map.Entry<Integer, ServerTestMappingModel> entry : serverToLocalTestMap.entrySet()) {
            ServerTestMappingModel serverTestMappingModel = entry.getValue();
            serverIdTestIdMap.put(serverTestMappingModel.getServerTestId(), serverTestMappingModel.getLocalTestId());
        }

        // Cleared before refilling so a repeat calculation does not duplicate ids.
        buyBackTestIds.clear();
        HashMap buyBackDatumMap = new HashMap();

        for (BuyBackDatum buyBackDatum : buyBackDataModel.getData()) {
            buyBackDatumMap.put(buyBackDatum.getQuestionId(), buyBackDatum);
            buyBackTestIds.add(serverIdTestIdMap.get(buyBackDatum.getQuestionId()));
        }

        buyBackNotCompletedTestIds.clear();
        buyBackNotCompletedTestIds.addAll(buyBackTestIds);
        OALog.d(logTag, "buyBackTestIds buyBackTestIds :: " + buyBackTestIds);

        List<MhcSelectedTestsEntity> localPrevSelectedTestList = new ArrayList<>(prevSelectedTestList);

        // isPrevResultRecent sorts its argument in place, hence the copy.
        isPrevTestsResultLatest.set(isPrevResultRecent(localPrevSelectedTestList));

        // A pass counts as done only when the result table as a whole is recent; a pass whose
        // newest table row is 10 days old leaves the test in buyBackNotCompletedTestIds.
        for (MhcSelectedTestsEntity selectedTest : prevSelectedTestList) {
            if ("result_pass".equalsIgnoreCase(selectedTest.getTestStatusKey())
                    && isPrevTestsResultLatest.get()) {
                if (buyBackNotCompletedTestIds.contains(selectedTest.getTestId())) {
                    // Boxing selects remove(Object); remove(int) would treat the id as a list
                    // index.
                    buyBackNotCompletedTestIds.remove(new Integer(selectedTest.getTestId()));
                }
            }
            // Every result row is stored, passing or not, because the failed list and
            // buildSelectedTests both read it.
            resultEntities.put(selectedTest.getTestId(), selectedTest);
        }
        prevSelectedTestEntities.clear();

        List<MhcSelectedTestsEntity> localPrevSelectedTestResultList = new ArrayList<>(mhcPrevSelectedTestResultEntities);
        // isPrevResultRecent leaves isPrevTestsResultLatest as it is, so that flag reflects only
        // the result table.
        isPrevSelectedTestsLatest.set(isPrevResultRecent(localPrevSelectedTestResultList));

        for (MhcSelectedTestsEntity mhcSelectedTestsEntity : mhcPrevSelectedTestResultEntities) {
            if ("result_pass".equalsIgnoreCase(mhcSelectedTestsEntity.getTestStatusKey())) {
                prevSelectedTestEntities.put(mhcSelectedTestsEntity.getTestId(), mhcSelectedTestsEntity);
            }
        }

        // With no result rows there is nothing to score, so -1 signals the "Start test" state.
        if (localPrevScoreTestsMap.size() > 0) {
            for (MhcTestEntity mhcTestEntity : mhcTestEntityList) {
                // Requires every stored test to have a server mapping, because the lookup result
                // is dereferenced directly.
                String testId = serverToLocalTestMap.get(mhcTestEntity.getTestId()).getServerTestId();
                if (buyBackDatumMap.containsKey(testId)) {
                    BuyBackDatum buyBackDatum = (BuyBackDatum) buyBackDatumMap.get(testId);
                    if (buyBackDatum != null) {
                        if (localPrevScoreTestsMap.containsKey(mhcTestEntity.getTestId())) {
                            // The datum's answer becomes the stored status, and a buy-back
                            // question that was never tested gets result_not_picked; each answer
                            // is paired with the test weight for scoring.
                            buyBackDatum.setAnswer(localPrevScoreTestsMap.get(mhcTestEntity.getTestId()).getTestStatusKey());
                        } else {
                            buyBackDatum.setAnswer("result_not_picked");
                        }
                        MhcSelectedTestsEntity mhcSelectedTestsEntity = new MhcSelectedTestsEntity();
                        mhcSelectedTestsEntity.setTestStatusKey(buyBackDatum.getAnswer());
                        mhcSelectedTestsEntity.setTestWeight(mhcTestEntity.getTestWeight());
                        mhcSelectedTestList.add(mhcSelectedTestsEntity);
                    }
                }

            }

            return MhcUtils.calculateResultForBuyBack(mhcSelectedTestList).getMhcResultScore();
        }

        return -1;
    }

    /**
     * Registers the selected-tests observer before updating the strip; a score of -1 hides the
     * strip and labels the button "Start test".
     */
    private void onScoreLoaded(float score) {
        observeSelectedTests();
        if (score != -1) {
            binding.rlTopStrip.setVisibility(View.VISIBLE);
            updateScoreStrip(score);
        } else {
            binding.rlTopStrip.setVisibility(View.GONE);
            binding.btnSubmit.setText("Start test");
        }
    }

    /**
     * Runs on each selected-tests emission until a non-empty list arrives, then removes the
     * observer, so the screen is built once per observeSelectedTests call.
     */
    private void onAllTestsLoaded(List testEntityList) {
        OALog.d(logTag, "prepareDbObservableForAllTest :: " + testEntityList);
        if (testEntityList != null && testEntityList.size() > 0) {

            //remove previous observers
            if (selectedTestsLiveData != null &&
                    selectedTestsLiveData.hasObservers()) {
                selectedTestsLiveData.removeObservers(this);
            }

            OALog.d(logTag, "mhcPrevSelectedTestResultEntities :: " + prevSelectedTestEntities.keySet());

            List mMhcSelectedTests = new ArrayList();
            Set buyBackPendingTestsSet = new HashSet();

            // A test counts as already passed if the result table says result_pass, with no
            // recency check, or if the selected table says result_pass and that table is recent.
            for (Object o : testEntityList) {
                MhcTestEntity mhcTestEntity = (MhcTestEntity) o;
                Integer testId = new Integer(mhcTestEntity.getTestId());

                if (resultEntities.containsKey(testId)
                        && "result_pass".equalsIgnoreCase(resultEntities.get(testId).getTestStatusKey())) {
                    buyBackPendingTestsSet.add(testId);
                }
                if (prevSelectedTestEntities.containsKey(testId) && isPrevSelectedTestsLatest.get() &&
                        prevSelectedTestEntities.get(testId).getTestStatusKey()
                                .equalsIgnoreCase("result_pass")) {
                    buyBackPendingTestsSet.add(testId);
                }
            }

            OALog.d(logTag, "buyBackPendingTestsSet :: " + buyBackPendingTestsSet.toString());

            // Tests outside the passed set become the remaining tests.
            for (Object o : testEntityList) {
                MhcTestEntity mhcTestEntity = (MhcTestEntity) o;
                Integer testId = new Integer(mhcTestEntity.getTestId());
                OALog.d("TAG", "testId : " + testId
                        + " -> ResultEntities  contain: " + resultEntities.containsKey(testId)
                        + " PrevSelectedTest contain :" + prevSelectedTestEntities.containsKey(testId));

                if (!buyBackPendingTestsSet.contains(testId)) {
                    mMhcSelectedTests.add(mhcTestEntity);
                }
            }

            OALog.d(logTag, "buyBackPendingTests :: " + mMhcSelectedTests);
            groupedTests.clear();
            groupedTests.putAll(new MhcTestGenerator().prepareGroupsFromTest(mMhcSelectedTests));

            displayItems.clear();
            MhcTestGenerator mhcTestGenerator = new MhcTestGenerator();
            List<List<TestGroupConfiguration>> groupList = mhcTestGenerator.prepareGroupListForAdapter(groupedTests);

            // Type codes as used here: 0 with no data leads the list, 1 carries a section title, 2
            // a group list and 3 a list of result entities.
            displayItems.add(new BuyBackMhcFlowTestsModel(0, "", null, null));
            List Remaining = new ArrayList<>();
            List Failed = new ArrayList<>();

            // Some tests are still left to run, so the remaining groups are listed first and the
            // failed rows after them.
            if (groupList.size() > 0) {

                Remaining.add(new BuyBackMhcFlowTestsModel(1, "REMAINING TESTS", null, null));
                for (List<TestGroupConfiguration> list : groupList) {
                    Remaining.add(new BuyBackMhcFlowTestsModel(2, "", list, null));
                }

                Failed.add(new BuyBackMhcFlowTestsModel(1, "FAILED TESTS", null, null));
                List<MhcSelectedTestsEntity> mhcSelectedTestsEntityList = Collections.synchronizedList(new ArrayList<MhcSelectedTestsEntity>());

                HashMap<Integer, MhcSelectedTestsEntity> mhcPrevSelectedTestAndResultEntities = new HashMap<>();


                // A failed entry must be both in the passed set and marked result_fail;
                // result-table rows are added second, so they replace a selected-table row for the
                // same test.
                for (Map.Entry<Integer, MhcSelectedTestsEntity> entry : prevSelectedTestEntities.entrySet()) {
                    if (buyBackPendingTestsSet.contains(entry.getValue().getTestId()) && entry.getValue().getTestStatusKey().equalsIgnoreCase("result_fail")) {
                        mhcPrevSelectedTestAndResultEntities.put(entry.getValue().getTestId(), entry.getValue());
                    }
                }
                for (Map.Entry<Integer, MhcSelectedTestsEntity> entry : resultEntities.entrySet()) {
                    if (buyBackPendingTestsSet.contains(entry.getValue().getTestId()) && entry.getValue().getTestStatusKey().equalsIgnoreCase("result_fail")) {
                        mhcPrevSelectedTestAndResultEntities.put(entry.getValue().getTestId(), entry.getValue());
                    }
                }

                Collection values = mhcPrevSelectedTestAndResultEntities.values();
                mhcSelectedTestsEntityList.addAll(new ArrayList(values));


                OALog.d(logTag, "mhcSelectedTestsEntityList :: " + mhcSelectedTestsEntityList.size());


                List<List> partitionList = new LinkedList<>();

                // Pairs the entries two per row: 5 entries give the sublists [0,2), [2,4) and
                // [4,5), so three type-3 rows; the sublists are views of the synchronized list.
                for (int i = 0; i < mhcSelectedTestsEntityList.size(); i += 2)
                    partitionList.add(mhcSelectedTestsEntityList.subList(i, Math.min(i + 2, mhcSelectedTestsEntityList.size())));

                for (List list : partitionList) {
                    Failed.add(new BuyBackMhcFlowTestsModel(3, "", null, list));
                }

            } else if (groupList.size() == 0) {
                groupedTests.clear();
                groupedTests.putAll(new MhcTestGenerator().prepareGroupsFromTest(testEntityList));
                mhcTestGenerator = new MhcTestGenerator();
                groupList = mhcTestGenerator.prepareGroupListForAdapter(groupedTests);
                for (List<TestGroupConfiguration> list : groupList) {
                    Failed.add(new BuyBackMhcFlowTestsModel(2, "", list, null));
                }
            }

            // Remaining is filled only in the first branch.
            if (Remaining.size() > 0) {
                displayItems.addAll(Remaining);
            }

            // More than one item is required: in the first branch that means at least one pair row
            // beyond the header, and in the second branch at least two groups.
            if (Failed.size() > 1) {
                displayItems.addAll(Failed);
            }

            adapter.addAllGroups(displayItems);
            // Each call registers another all-tests observer on this fragment.
            observeAllTests();

        }
    }

    /**
     * Uses an IO thread for buildSelectedTests, which writes to the database, and the main thread
     * for launchTestManager.
     */
    private void processSelectedTestsAsync(List allTests) {
        Observable<ArrayList> preProcessLoad = Observable.just(allTests).map(this::selectTestsInBackground);
        Disposable selectionDisposable = preProcessLoad.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBackgroundSelectionDone);
        disposables.add(selectionDisposable);
    }

    /**
     * Turns each test into a selected-test row, preferring a recent stored row, then fixes
     * sub-test statuses and writes all rows to the selected-tests table with replace. Any
     * exception is logged and the list built so far is returned, so the launch still happens.
     */
    private ArrayList buildSelectedTests(List allTests) {
        OALog.d(logTag, " --- :: processMhcTestEntitiesInBackground");

        ArrayList<MhcSelectedTestsEntity> selectedTestArrayList = new ArrayList<>();
        try {
            for (Object o : allTests) {
                MhcTestEntity mhcTestEntity = (MhcTestEntity) o;
                MhcSelectedTestsEntity mhcSelectedTestsEntity = new MhcSelectedTestsEntity();

                mhcSelectedTestsEntity.setTestId(mhcTestEntity.getTestId());
                mhcSelectedTestsEntity.setTestGroupId(mhcTestEntity.getTestGroupId());
                mhcSelectedTestsEntity.setTestGroupDesc(mhcTestEntity.getTestGroupDesc());
                mhcSelectedTestsEntity.setGroupPriority(mhcTestEntity.getGroupPriority());
                mhcSelectedTestsEntity.setGroupNumOfTests(mhcTestEntity.getGroupNumOfTests());
                mhcSelectedTestsEntity.setTestGroupImgPrefix(mhcTestEntity.getTestGroupImgPrefix());
                mhcSelectedTestsEntity.setTestGroupName(mhcTestEntity.getTestGroupName());
                mhcSelectedTestsEntity.setTestAuto(mhcTestEntity.isTestAuto());
                mhcSelectedTestsEntity.setTestDefaultProgress(mhcTestEntity.getTestDefaultProgress());
                mhcSelectedTestsEntity.setTestDesc(mhcTestEntity.getTestDesc());
                mhcSelectedTestsEntity.setTestImgNamePrefix(mhcTestEntity.getTestImgNamePrefix());
                mhcSelectedTestsEntity.setTestName(mhcTestEntity.getTestName());
                mhcSelectedTestsEntity.setTestPriority(mhcTestEntity.getTestPriority());
                mhcSelectedTestsEntity.setTestWeight(mhcTestEntity.getTestWeight());
                mhcSelectedTestsEntity.setTestDescScreenDesc(mhcTestEntity.getTestDescScreenDesc());
                mhcSelectedTestsEntity.setTestDescScreenImgPrefix(mhcTestEntity.getTestDescScreenImgPrefix());
                mhcSelectedTestsEntity.setTestDescScreenTitle(mhcTestEntity.getTestDescScreenTitle());
                mhcSelectedTestsEntity.setSelected(true);
                mhcSelectedTestsEntity.setSubTestOf(mhcTestEntity.getSubTestOf());
                // Buy-back tests without a recent pass are marked for running and all others
                // result_not_picked; the group name is recorded even if a stored row replaces this
                // entity below.
                if (buyBackNotCompletedTestIds.contains(mhcTestEntity.getTestId())) {
                    failedTestGroupNames.add(mhcTestEntity.getTestGroupName());
                    mhcSelectedTestsEntity.setTestStatusKey("result_not_attempted");
                } else {
                    mhcSelectedTestsEntity.setTestStatusKey("result_not_picked");
                }

                // Priority order: a recent result-table pass replaces the new row; otherwise a
                // recent selected-table row, which is always a pass since that map keeps only
                // passes; otherwise the new row keeps the test's own createdOn.
                if (resultEntities.containsKey(mhcTestEntity.getTestId()) &&
                        "result_pass".equalsIgnoreCase(resultEntities.get(mhcTestEntity.getTestId()).getTestStatusKey())
                        && isPrevTestsResultLatest.get() == true) {
                    mhcSelectedTestsEntity = resultEntities.get(mhcTestEntity.getTestId());
                } else if (prevSelectedTestEntities.containsKey(mhcTestEntity.getTestId()) && isPrevSelectedTestsLatest.get()) {
                    mhcSelectedTestsEntity = prevSelectedTestEntities.get(mhcTestEntity.getTestId());
                } else {
                    mhcSelectedTestsEntity.setCreatedOn(mhcTestEntity.getCreatedOn());
                }

                OALog.d(logTag, "buyBackTestIds isPrevTestsResultIsLatest :: " + isPrevTestsResultLatest);
                if (mhcSelectedTestsEntity != null) {
                    selectedTestArrayList.add(mhcSelectedTestsEntity);
                }
            }

            // Sub-tests of tests to run take their result-table status if one exists, else
            // result_not_attempted; with an empty result table every such sub-test is
            // result_not_attempted.
            ArrayList<Integer> nonAttemptedTests = new ArrayList<>();
            for (MhcSelectedTestsEntity testsEntity : selectedTestArrayList) {
                if (testsEntity != null &&
                        "result_not_attempted".equalsIgnoreCase(testsEntity.getTestStatusKey())) {
                    nonAttemptedTests.add(testsEntity.getTestId());
                }
            }

            List<MhcTestEntity> nonAttemptedSubTests = repository.getAppDatabase().mhcTestEntityDao().getSubTests(nonAttemptedTests);

            ArrayList<Integer> nonAttemptedSubTestsList = new ArrayList<>();
            for (MhcTestEntity mhcTestEntity1 : nonAttemptedSubTests) {
                nonAttemptedSubTestsList.add(new Integer(mhcTestEntity1.getTestId()));
            }

            for (MhcSelectedTestsEntity testsEntity : selectedTestArrayList) {
                if (testsEntity != null &&
                        nonAttemptedSubTestsList.contains(new Integer(testsEntity.getTestId()))) {
                    if (resultEntities.size() == 0) {
                        testsEntity.setTestStatusKey("result_not_attempted");
                    } else if (resultEntities.containsKey(testsEntity.getTestId())) {
                        testsEntity.setTestStatusKey(resultEntities.get(testsEntity.getTestId()).getTestStatusKey());
                    } else {
                        testsEntity.setTestStatusKey("result_not_attempted");
                    }
                }
            }
            // Equal sizes, such as 2 group names for 2 pending ids, report "All"; 2 names for 3
            // ids report the joined names instead.
            if(failedTestGroupNames.size()==buyBackNotCompletedTestIds.size()){
                trackGroupSelection("All");
            } else{
                trackGroupSelection(TextUtils.join(", ", failedTestGroupNames));
            }
            // Written before launchTestManager runs, since the launch happens only after this
            // method returns.
            repository.getAppDatabase().mhcSelectedTestsEntityDao().insertAllWithReplace(selectedTestArrayList);
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }

        return selectedTestArrayList;
    }

    /**
     * Sends key_should_clear_tests as false; activity must already be set, which getContentView
     * does.
     */
    private void launchTestManager() {
        OALog.d(logTag, " --- :: onPostExecute");
        Intent intent = new Intent(activity, TestManagerActivity.class);
        intent.putExtra("key_should_clear_tests", false);
        activity.startActivity(intent);
    }

    /**
     * Sorts the given list in place, newest first, and checks only the newest createdOn: if
     * MhcUtils.getDifferenceDays reports 3 the list is recent, if it reports 8 it is not. A null
     * or empty list is not recent.
     */
    private boolean isPrevResultRecent(List<MhcSelectedTestsEntity> allPrevSelectedTestResultList) {
        boolean isRecent = false;
        Date mTodayDate = new Date();
        if (allPrevSelectedTestResultList != null && allPrevSelectedTestResultList.size() > 0) {
            Collections.sort(allPrevSelectedTestResultList, (o1, o2) -> compareByCreatedOnDesc(o1, o2));

            Date prevTestResultCreatedOn = allPrevSelectedTestResultList.get(0).getCreatedOn();
            int totalDaysDiff = MhcUtils.getDifferenceDays(prevTestResultCreatedOn, mTodayDate);

            OALog.d(logTag, "buyBackTestIds totalDaysDiff :: " + totalDaysDiff);
            if (totalDaysDiff <= 7) {
                isRecent = true;
            }
        }

        return isRecent;
    }

    /**
     * Stores the JSON under "buybackjson", the key getContentView reads back; keeping it in the
     * argument bundle lets the value survive fragment recreation.
     */
    public static StartBuyBackMhcFlowFragment getInstance(String buyBackJson) {

        StartBuyBackMhcFlowFragment startBuyBackMhcFlowFragment = new StartBuyBackMhcFlowFragment();

        Bundle arguments = new Bundle();
        arguments.putString("buybackjson", buyBackJson);
        startBuyBackMhcFlowFragment.setArguments(arguments);
        return startBuyBackMhcFlowFragment;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a StartMhcFlowActivity, since the cast fails otherwise and
        // showPermissionDialog is called on it.
        this.activity = (StartMhcFlowActivity) getActivity();
        this.repository = MhcUtils.getMhcTestRepository(activity);
        buyBackJson = getArguments().getString("buybackjson");
        // Cleared on every view creation so rows from a previous view do not carry over.
        resultEntities.clear();
        prevSelectedTestEntities.clear();
        // Synchronized because observers append to it on the main thread while buildSelectedTests
        // reads it on an IO thread.
        observableSelectedTests = Collections.synchronizedList(new ArrayList<MhcTestEntity>());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start_buy_back_mhc_flow, container, false);
        // The adapter holds displayItems itself, and onAllTestsLoaded refills that list.
        adapter = new StartBuyBackMhcTestsAdapter(activity, displayItems, getChildFragmentManager());
        return binding.getRoot();
    }

    @Override
    protected void initLayout(View view) {
        // Starts the score calculation, which in turn registers the observers that fill the list.
        loadTests("");
        binding.recycleView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recycleView.setAdapter(adapter);

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, Object> properties = new HashMap<>();
                properties.put("Location", "Buyback");
                AnalyticsManager.getInstance().trackEvent("Start MHC", properties, EventTracker.WEB_ENGAGE);
                AnalyticsManager.getInstance().trackEvent(StartBuyBackMhcFlowFragment.this.getActivity(),
                        "start_mhc", null);
                OALog.d(logTag, "buyBackTestIds :: " + buyBackTestIds);

                // Until the selected tests have loaded, a tap here does nothing.
                if (selectedTestsLiveData == null || selectedTestsLiveData.getValue() == null) {
                    return;
                }
                // Collects the distinct group ids of the buy-back tests and looks each up in the
                // permission map; a group without an entry needs no dialog.
                Set mUniqueGroupSet = new HashSet();
                for (Object o : (List) selectedTestsLiveData.getValue()) {
                    MhcTestEntity mhcTestEntity = (MhcTestEntity) o;
                    mUniqueGroupSet.add(mhcTestEntity.getTestGroupId());
                }

                Iterator iterator = mUniqueGroupSet.iterator();
                ArrayList<MhcPermissionModel> permissionDialogArrayList = new ArrayList<>();


                while (iterator.hasNext()) {
                    Integer groupId = (Integer) iterator.next();
                    // The permission map is rebuilt for each group id.
                    MhcPermissionModel mhcPermissionModel = (MhcPermissionModel) MhcUtils.prepareMhcPermissionMap(activity).get(groupId);
                    if (mhcPermissionModel != null) {
                        permissionDialogArrayList.add(mhcPermissionModel);
                    }

                }
                // Any needed permission opens the dialog; otherwise the test-manager flow starts
                // at once.
                if (permissionDialogArrayList.size() > 0) {
                    activity.showPermissionDialog(permissionDialogArrayList);
                } else {
                    startMhcManager();
                }
            }
        });

    }


    /**
     * Listener callback, also called directly when no permission is needed; it launches only once
     * observableSelectedTests holds tests.
     */
    @Override
    public void startMhcManager() {
        dispatchSelectedTests();
    }
}
