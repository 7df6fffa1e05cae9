/*
 * A bottom sheet dialog fragment that lists the user's selected tests grouped by test group, and
 * opens fully expanded. onCreateView routes the repository's live selection through a
 * MediatorLiveData that the fragment observes, and builds the adapter over the selectedTests list
 * while a progress indicator is shown. Each non-empty emission marks every test as completed or
 * pending and groups the tests with MhcTestGenerator. It then refills selectedTests as one header
 * row per group followed by that group's tests, and notifies the adapter.
 */
package com.galdedex.mhc.bottomsheets;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.adapters.MhcTestsStatusBottomSheetAdapter;
import com.galdedex.mhc.databinding.LayoutMhcTestsStatusBottomSheetBinding;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhctestgenerator.MhcTestGenerator;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class MhcTestsStatusBottomSheet extends BottomSheetDialogFragment {

    private final String logTag = MhcTestsStatusBottomSheet.class.getCanonicalName();
    private Handler handler = new Handler();
    private MhcTestsStatusBottomSheetAdapter adapter;
    private LayoutMhcTestsStatusBottomSheetBinding binding;
    private ArrayList selectedTests;
    private MhcDataRepository repository;
    private MediatorLiveData<List<MhcSelectedTestsEntity>> liveSelectedTests;

    /**
     * Arguments are set to an empty bundle; this sheet reads no arguments.
     */
    public static MhcTestsStatusBottomSheet getInstance() {
        MhcTestsStatusBottomSheet instance = new MhcTestsStatusBottomSheet();
        instance.setArguments(new Bundle());
        return instance;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Forces the expanded state when the dialog shows, so the whole list is visible without
        // the user dragging the sheet up first.
        dialog.setOnShowListener(dialog1 -> expandSheet(dialog1));
        return dialog;
    }

    private static void expandSheet(final DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        // design_bottom_sheet is the frame that Material's BottomSheetDialog wraps its content in.
        // BottomSheetBehavior.from needs that view to change the sheet's state.
        FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        repository = MhcUtils.getMhcTestRepository(getActivity().getApplicationContext());
        liveSelectedTests = new MediatorLiveData<List<MhcSelectedTestsEntity>>();
        // The first value is null, and showSelectedTests ignores null, so the progress indicator
        // stays until real data arrives.
        liveSelectedTests.setValue(null);

        selectedTests = new ArrayList();
        // This is called before the binding and adapter exist. That works because LiveData only
        // dispatches to this observer once the fragment reaches STARTED, which is after
        // onCreateView returns.
        observeSelectedTests();
        adapter = new MhcTestsStatusBottomSheetAdapter(selectedTests);
        binding = DataBindingUtil.inflate(inflater, com.galdedex.mhc.R.layout.layout_mhc_tests_status_bottom_sheet, container, false);
        // The list stays hidden until the first non-empty emission. An empty selection leaves the
        // progress indicator showing.
        binding.llProgressbar.setVisibility(View.VISIBLE);
        binding.recycleView.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycleView.setAdapter(adapter);
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (handler != null) {
            handler.removeCallbacks(null);
        }
    }

    private void observeSelectedTests() {
        MediatorLiveData<List<MhcSelectedTestsEntity>> source = repository.getLiveSelectedMhcTests();
        // Forwards every value of the repository source into liveSelectedTests unchanged.
        liveSelectedTests.addSource(source, liveSelectedTests::setValue);
        liveSelectedTests.observe(this, testsList -> showSelectedTests(testsList));
    }

    private void showSelectedTests(List<MhcSelectedTestsEntity> testsList) {
        OALog.d(logTag, "prepareSelectedTestsData :: " + testsList);
        if (testsList != null && testsList.size() > 0) {
            binding.llProgressbar.setVisibility(View.GONE);
            binding.recycleView.setVisibility(View.VISIBLE);
            // Clearing before the rebuild makes each emission replace the rows instead of
            // appending to them.
            this.selectedTests.clear();
            ArrayList groupTestsList = new ArrayList();
            ArrayList testsListTemp = new ArrayList();
            OALog.d(logTag, "prepareSelectedTestsData size:: " + testsList.size());
            // row type 3: completed test, row type 4: pending test
            for (MhcSelectedTestsEntity currentTest : testsList) {
                if (currentTest.isTestDone()) {
                    currentTest.setListRowType(3);
                } else {
                    currentTest.setListRowType(4);
                }
            }

            // The groups are copied into a HashMap, so the order of groups in the list follows
            // HashMap iteration order, not the order of testsList.
            HashMap testsMap = new HashMap();
            testsMap.clear();
            MhcTestGenerator mhcTestGenerator = new MhcTestGenerator();
            testsMap.putAll(mhcTestGenerator.prepareGroupsFromSelectedTest(testsList));
            addGroupedTests(testsMap);
            // The whole list was rebuilt, so the adapter is told that all data changed.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each group adds a header row of type 2 named after its first test, then adds that group's
     * tests. For example, group A with 2 tests and group B with 1 test produce 5 rows. Each group
     * list must be non-empty, or get(0) throws.
     */
    private ArrayList addGroupedTests(HashMap groupedTests) {
        Collection<ArrayList<MhcSelectedTestsEntity>> values = groupedTests.values();
        for (ArrayList<MhcSelectedTestsEntity> test : values) {
            // group header row (row type 2) followed by the group's tests
            MhcSelectedTestsEntity groupObj = new MhcSelectedTestsEntity();
            groupObj.setTestGroupName(test.get(0).getTestGroupName());
            groupObj.setListRowType(2);
            selectedTests.add(groupObj);
            selectedTests.addAll(test);
        }
        return selectedTests;
    }

}
