/*
 * A bottom sheet that lists the tests still remaining in one test group, identified by the group
 * id stored in its arguments. onCreateView feeds the repository's live query for that group into a
 * MediatorLiveData observed by the fragment. Each non-null emission is handed to the adapter and
 * also sets the title to a count. onViewCreated attaches the adapter to the RecyclerView and wires
 * the close button.
 */
package com.galdedex.mhc.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.adapters.SelectedGroupRemainingTestsAdapter;
import com.galdedex.mhc.databinding.LayoutRemainingTestsBottomSheetBinding;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.ArrayList;
import java.util.List;

public class RemainingTestsBottomSheet extends BottomSheetDialogFragment {

    private final String logTag = RemainingTestsBottomSheet.class.getCanonicalName();
    private SelectedGroupRemainingTestsAdapter adapter;
    private LayoutRemainingTestsBottomSheetBinding binding;
    private List remainingTests;
    private MhcDataRepository repository;
    private MediatorLiveData liveRemainingTests;

    /**
     * The group id is stored in the arguments bundle so that it survives fragment recreation.
     * onCreateView reads it back under the same key.
     */
    public static RemainingTestsBottomSheet getInstance(int mhcSelectedGroupId) {
        RemainingTestsBottomSheet instance = new RemainingTestsBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("selected_group_id", mhcSelectedGroupId);
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // get Data from live DB
        liveRemainingTests = new MediatorLiveData<List<MhcSelectedTestsEntity>>();
        // Starts as null, which the observer skips, so nothing is shown until the query emits.
        liveRemainingTests.setValue(null);

        remainingTests = new ArrayList();
        repository = MhcUtils.getMhcTestRepository(getActivity().getApplicationContext());
        // This runs before the binding and adapter are assigned. The observer only fires once the
        // fragment is STARTED, and by then both are set.
        observeRemainingTests(getArguments().getInt("selected_group_id"));

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_remaining_tests_bottom_sheet, container, false);
        adapter = new SelectedGroupRemainingTestsAdapter(remainingTests, getActivity());
        return binding.getRoot();
    }

    private void observeRemainingTests(int testGroupId) {
        LiveData<List<MhcSelectedTestsEntity>> source = repository.getAllRemainingTestsOfGroup(testGroupId);
        // The field is a raw MediatorLiveData, so the cast supplies the Observer target type for
        // the method reference.
        liveRemainingTests.addSource(source, (Observer<List<MhcSelectedTestsEntity>>) liveRemainingTests::setValue);
        liveRemainingTests.observe(this, new Observer<List<MhcSelectedTestsEntity>>() {
            @Override
            public void onChanged(List<MhcSelectedTestsEntity> testsList) {
                OALog.d(logTag, "prepareRemainingTestsDataForGroup :: " + testsList);
                if (testsList != null) {
                    OALog.d(logTag, "prepareRemainingTestsDataForGroup SIZE:: " + testsList.size());
                    adapter.addAllGroups(testsList);
                    // The title is formatted in the default locale. For 3 remaining tests it reads
                    // "3 " followed by the count_tests_remaining string, and an empty list gives a
                    // count of 0.
                    binding.txtTitle.setText(String.format("%d %s", testsList.size(), getContext().getResources().getString(R.string.count_tests_remaining)));
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycleView.setAdapter(adapter);
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing while allowing state loss avoids an exception if the click arrives
                // after the state has been saved.
                dismissAllowingStateLoss();
            }
        });
    }

}
