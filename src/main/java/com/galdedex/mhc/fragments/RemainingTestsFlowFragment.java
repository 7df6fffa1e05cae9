/*
 * Lists the user's selected tests in two sections, not completed then completed, and lets the user
 * either restart the whole flow or continue testing. initLayout observes the selected-tests table,
 * keeps only the first emission, and splits the list on an io thread into group maps and a flat
 * adapter list with a header row before each non-empty section. The adapter is then refreshed on
 * the main thread. Submit gathers the distinct test group ids of the current selection and either
 * asks the host activity for permissions or opens TestManagerActivity through startMhcManager.
 */
package com.galdedex.mhc.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.customviews.GaldeDexDialogFragment;
import com.galdedex.assistmanager.listeners.DialogFragmentClickListener;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.StartMhcFlowActivity;
import com.galdedex.mhc.activities.TestManagerActivity;
import com.galdedex.mhc.adapters.StartMhcRemainingTestsAdapter;
import com.galdedex.mhc.databinding.FragmentRemainingTestsFlowBinding;
import com.galdedex.mhc.interfaces.StartMhcManagerFromPermissonDialogListener;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.MhcPermissionModel;
import com.galdedex.mhc.mhctestgenerator.MhcTestGenerator;
import com.galdedex.mhc.mhctestgenerator.TestGroupConfiguration;
import com.galdedex.mhc.mhcutils.MhcUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RemainingTestsFlowFragment extends BaseFragment implements StartMhcManagerFromPermissonDialogListener {

    private final String logTag = RemainingTestsFlowFragment.class.getCanonicalName();
    private FragmentRemainingTestsFlowBinding binding;
    private StartMhcFlowActivity activity;
    private StartMhcRemainingTestsAdapter adapter;
    /**
     * Group maps built by MhcTestGenerator from the completed and not-completed tests; both are
     * cleared and refilled on each split.
     */
    private HashMap completedTestGroups = new HashMap<>();
    private HashMap notCompletedTestGroups = new HashMap<>();
    /**
     * Items for the adapter, in display order. Each entry is itself a list, and a section header
     * is a one-element list holding a header configuration.
     */
    private List adapterGroups = new ArrayList<>();
    /**
     * Handed to the adapter so it can show the completed count. It stays null until the first
     * split, which updates it with postValue because that runs off the main thread.
     */
    private final MutableLiveData<Integer> completedTestsCount = new MutableLiveData();
    private MhcDataRepository repository;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept so that submit can read the last loaded selection without observing it again.
     */
    private LiveData selectedTestsLiveData;

    public RemainingTestsFlowFragment() {
        completedTestGroups.clear();
        notCompletedTestGroups.clear();
        // setValue is only allowed on the main thread, so the fragment must be constructed there.
        completedTestsCount.setValue(null);
    }

    public static RemainingTestsFlowFragment getInstance() {
        return new RemainingTestsFlowFragment();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onButtonClick(view);
        }
    };

    private void onButtonClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.action_start_new_test) {
            showRestartTestDialog(view);
        } else if (viewId == R.id.btn_submit) {
            // The set removes repeated groups: tests in groups 4, 4 and 7 give {4, 7}, so at most
            // two permission models are collected.
            Set<Integer> uniqueTestGroupIds = new HashSet<>();
            // Returns null before the query has delivered anything, and submit then does nothing.
            List<MhcSelectedTestsEntity> selectedTestsList = (List<MhcSelectedTestsEntity>) selectedTestsLiveData.getValue();
            if (selectedTestsList == null) {
                return;
            }
            for (MhcSelectedTestsEntity test : selectedTestsList) {
                uniqueTestGroupIds.add(test.getTestGroupId());
            }

            ArrayList<MhcPermissionModel> permissionList = new ArrayList<>();

            Iterator<Integer> it = uniqueTestGroupIds.iterator();
            while (it.hasNext()) {
                Integer id = it.next();
                // The permission map is rebuilt for every group id. Groups with no entry need no
                // permission and are skipped.
                MhcPermissionModel model = (MhcPermissionModel) MhcUtils.prepareMhcPermissionMap(this.activity).get(id);
                if (model != null) {
                    permissionList.add(model);
                }
            }

            // Only when no selected group needs a permission does the flow go straight to the test
            // manager.
            if (permissionList.size() > 0) {
                this.activity.showPermissionDialog(permissionList);
            } else {
                startMhcManager();
            }
        }

    }

    /**
     * Runs on an io thread. Example: five tests with two done post a count of 2, and adapterGroups
     * becomes [header 1], the not-completed groups, [header 2], the completed groups. If every
     * test is done, only the second section is built. Returns the completed tests.
     */
    private List<MhcSelectedTestsEntity> splitAndPrepareGroups(List<MhcSelectedTestsEntity> testsList) {
        List<MhcSelectedTestsEntity> completedTests = new ArrayList<>();
        List<MhcSelectedTestsEntity> notCompletedTests = new ArrayList<>();

        for (MhcSelectedTestsEntity test : testsList) {
            if (test.isTestDone()) {
                completedTests.add(test);
            } else {
                notCompletedTests.add(test);
            }
        }

        completedTestsCount.postValue(completedTests.size());

        // Clearing before putAll keeps groups from an earlier split from surviving.
        notCompletedTestGroups.clear();
        notCompletedTestGroups.putAll(new MhcTestGenerator().prepareGroupsFromSelectedTest(notCompletedTests));

        completedTestGroups.clear();
        completedTestGroups.putAll(new MhcTestGenerator().prepareGroupsFromSelectedTest(completedTests));

        // Rebuilt from scratch so that repeated calls do not append duplicate sections.
        adapterGroups.clear();

        if (notCompletedTestGroups.size() > 0) {
            TestGroupConfiguration headerConfig = new TestGroupConfiguration();
            // Header type 1 marks the not-completed section and 2 the completed one. The matching
            // boolean passed to prepareRemainingGroupListForAdapter is true here and false below.
            headerConfig.setItemHeaderType(1);
            headerConfig.setSectionHeader(true);
            List otherHeaderGroup = new ArrayList<>();
            otherHeaderGroup.add(headerConfig);
            adapterGroups.add(otherHeaderGroup);
            adapterGroups.addAll(new MhcTestGenerator().prepareRemainingGroupListForAdapter(notCompletedTestGroups, true));
        }

        if (completedTestGroups.size() > 0) {
            TestGroupConfiguration headerConfig = new TestGroupConfiguration();
            headerConfig.setItemHeaderType(2);
            headerConfig.setSectionHeader(true);
            List otherHeaderGroup = new ArrayList<>();
            otherHeaderGroup.add(headerConfig);
            adapterGroups.add(otherHeaderGroup);
            adapterGroups.addAll(new MhcTestGenerator().prepareRemainingGroupListForAdapter(completedTestGroups, false));
        }
        return completedTests;
    }

    /**
     * Called on the main thread once the background split has finished filling adapterGroups.
     */
    private void updateAdapterGroups() {
        OALog.d(this.logTag, " --- :: onPostExecute");
        this.adapter.addAllGroups(adapterGroups);
    }

    /**
     * Removes every observer this fragment registered as lifecycle owner, not only one instance.
     */
    private void removeSelectedTestsObserver(LiveData selectedTestsLiveData) {
        if (selectedTestsLiveData != null && selectedTestsLiveData.hasObservers()) {
            selectedTestsLiveData.removeObservers(this);
        }
    }

    /**
     * Confirming deletes every selected-test row on the database thread. The new flow is started
     * straight after the delete is queued, without waiting for it to finish.
     */
    private void showRestartTestDialog(View view) {
        GaldeDexDialogFragment newFragmentDialog = new GaldeDexDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_description", this.activity.getString(R.string.restart_test_dialog_title));
        bundle.putString("dialog_positive_button_text", this.activity.getString(R.string.restart_test_dialog_positive_text));
        bundle.putString("dialog_negative_button_text", this.activity.getString(com.galdedex.assistmanager.R.string.cancel));
        bundle.putBoolean("is_hide_dialog_cross_img", true);
        newFragmentDialog.setArguments(bundle);
        newFragmentDialog.setListener(new DialogFragmentClickListener() {
            public void onPositiveButtonClick() {
                DbQueryExecutors.getInstance().dbOperationThread().execute(
                        () -> {
                            deleteAllSelectedTests();
                        });
                startNewTestFlow();
            }

            private void deleteAllSelectedTests() {
                repository.getAppDatabase().mhcSelectedTestsEntityDao().deleteAll();
            }

            public void onNegativeButtonClick() {

            }
        });
        newFragmentDialog.show(this.activity.getSupportFragmentManager(), "start_new_test_dialog");
    }


    /**
     * Opens StartMhcFlowActivity again with mhc_type "all", starting the selection over.
     */
    private void startNewTestFlow() {
        Intent intent = new Intent(this.activity, StartMhcFlowActivity.class);
        intent.putExtra("mhc_type", "all");
        this.activity.startActivity(intent);
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws if the host is not a StartMhcFlowActivity. initLayout, the click
        // handlers and the dialog all rely on activity and repository being set here.
        this.activity = (StartMhcFlowActivity) getActivity();
        repository = MhcUtils.getMhcTestRepository(activity);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remaining_tests_flow, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initLayout(View view) {
        // The adapter receives adapterGroups and the count LiveData that the background split
        // later fills.
        adapter = new StartMhcRemainingTestsAdapter(this.activity, adapterGroups, this.getChildFragmentManager(), completedTestsCount);
        observeSelectedTests();
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this.activity));
        binding.recycleView.setAdapter(adapter);
        binding.actionStartNewTest.setOnClickListener(clickListener);
        binding.btnSubmit.setOnClickListener(clickListener);

    }

    private List<MhcSelectedTestsEntity> prepareGroupsForList(List<MhcSelectedTestsEntity> selectedTests) {
        return splitAndPrepareGroups(selectedTests);
    }

    private void onGroupsPrepared(List<MhcSelectedTestsEntity> completedTests) {
        updateAdapterGroups();
    }

    private void observeSelectedTests() {
        // Kept in the field so that submit can read its value later.
        selectedTestsLiveData = repository.getAppDatabase().mhcSelectedTestsEntityDao().getAllSelectedTest();

        // Observing with the fragment as owner ties delivery to its lifecycle, and onChanged runs
        // on the main thread.
        selectedTestsLiveData.observe(this, new Observer<List<MhcSelectedTestsEntity>>() {
            @Override
            public void onChanged(List<MhcSelectedTestsEntity> mhcSelectedTestsEntities) {
                OALog.d(logTag, "prepareSelectedTestsData :: " + mhcSelectedTestsEntities);
                // Only the first emission is used
                removeSelectedTestsObserver(selectedTestsLiveData);

                // A null or empty selection leaves the list empty, and no background work starts.
                if (mhcSelectedTestsEntities != null && mhcSelectedTestsEntities.size() > 0) {
                    OALog.d(logTag, "prepareSelectedTestsData size:: " + mhcSelectedTestsEntities.size());
                    prepareGroupsInBackground(mhcSelectedTestsEntities);
                }
            }
        });
    }

    private void prepareGroupsInBackground(List<MhcSelectedTestsEntity> selectedTests) {

        // map runs prepareGroupsForList on the io scheduler, and the result is delivered to
        // onGroupsPrepared on the main thread.
        Disposable disposable = Observable.just(selectedTests)
                .map(test -> prepareGroupsForList(test))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(testsList -> onGroupsPrepared(testsList));
        // Tracked so that onStop and onDestroy can cancel a split still in progress.
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose also makes the container dispose anything added later, unlike the clear in
        // onStop.
        disposables.dispose();
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear cancels pending work but leaves the container usable for later subscriptions.
        disposables.clear();
    }

    @Override
    public void startMhcManager() {


        // The not-completed groups are only logged here. TestManagerActivity gets no data from
        // this fragment beyond the flag below.
        OALog.d(this.logTag, "hashMapMhcNotCompletedTestGroups : " + this.notCompletedTestGroups.size());
        OALog.d(this.logTag, "hashMapMhcNotCompletedTestGroups keySet() : " + this.notCompletedTestGroups.keySet());

        // activity stays null until getContentView runs, so the manager is not opened before then.
        if (this.activity != null) {
            Intent intent = new Intent(this.activity, TestManagerActivity.class);
            intent.putExtra("key_should_clear_tests", false);
            this.activity.startActivity(intent);

        }
    }
}
