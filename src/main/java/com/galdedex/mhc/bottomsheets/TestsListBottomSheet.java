/*
 * A bottom sheet that lists test names for one group, with both the names and the group name
 * passed in through its arguments. The factory stores them in a bundle. onCreateView reads the
 * list back to build the adapter, and onViewCreated sets the title, attaches the adapter and wires
 * the close button.
 */
package com.galdedex.mhc.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galdedex.mhc.R;
import com.galdedex.mhc.adapters.TestsListAdapter;
import com.galdedex.mhc.databinding.LayoutTestsListBottomSheetBinding;

import java.util.ArrayList;
import java.util.List;

public class TestsListBottomSheet extends BottomSheetDialogFragment {

    private final String logTag = TestsListBottomSheet.class.getCanonicalName();
    private TestsListAdapter adapter;
    private LayoutTestsListBottomSheetBinding binding;

    public static TestsListBottomSheet getInstance(ArrayList<String> testsList, String testGroupName) {
        TestsListBottomSheet instance = new TestsListBottomSheet();
        Bundle bundle = new Bundle();
        // ArrayList is Serializable, so the list can travel through the bundle. onCreateView reads
        // it back with an unchecked cast to List<String>.
        bundle.putSerializable("key_test_list", testsList);
        bundle.putString("key_test_group_name", testGroupName);
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The list comes from the arguments, so it is restored along with the fragment when the
        // fragment is recreated.
        List<String> testsList = (List<String>) getArguments().getSerializable("key_test_list");
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_tests_list_bottom_sheet, container, false);
        adapter = new TestsListAdapter(testsList);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title appends " tests" to the group name, so the group name "Audio" gives "Audio
        // tests".
        binding.txtTitle.setText(String.format("%s tests", getArguments().getString("key_test_group_name")));
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycleView.setAdapter(adapter);
        binding.imgClose.setOnClickListener(view1 -> dismissSheet(view1));
    }

    private void dismissSheet(View view) {
        // Allows state loss so that closing after the state has been saved does not throw.
        dismissAllowingStateLoss();
    }
}
