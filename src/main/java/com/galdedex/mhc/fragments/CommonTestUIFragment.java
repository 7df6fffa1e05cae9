/*
 * Observes the database query for the next pending test and turns each emission into at most one
 * screen start. onNextTests either ends the run or starts the first pending entry.
 * startedForTestId keeps a repeated emission with the same head from opening the screen again. A
 * sub-test is opened through its parent's id, so the parent's screen handles it.
 */
package com.galdedex.mhc.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.mhc.activities.MhcFlowStatusActivity;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.databinding.FragmentCommonTestUiBinding;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.List;

/**
 * Runs the selected tests one after another for TestManagerActivity. It follows the next pending
 * test (getNextTestForExecute) and runs it in TestExecutorActivity; a sub-test runs in its parent
 * test's screen. When no test is left it opens the result screens and closes the run.
 */
public class CommonTestUIFragment extends BaseFragment {

    private FragmentCommonTestUiBinding binding;
    /**
     * The pending test that was next when a screen was last started. If it is still next when
     * that screen closes (left without a result), it is not started again; the run waits for the
     * user (close, or the tests list).
     */
    private int startedForTestId;

    /**
     * Takes no arguments; everything the fragment does comes from the database query.
     */
    public static CommonTestUIFragment getInstance() {
        return new CommonTestUIFragment();
    }

    @Override
    protected View getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCommonTestUiBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initLayout(View contentView) {
        // Observed with the view's lifecycle owner, so emissions stop when the view is destroyed;
        // each emission of the query result drives the next step.
        MhcUtils.getMhcTestRepository(requireContext().getApplicationContext()).getAppDatabase()
                .mhcSelectedTestsEntityDao().getNextTestForExecute()
                .observe(getViewLifecycleOwner(), this::onNextTests);
    }

    private void onNextTests(List<MhcSelectedTestsEntity> nextTests) {
        // A null list or a detached fragment does nothing, and the next emission tries again.
        if (nextTests == null || getActivity() == null) {
            return;
        }
        // No pending test is left: the status screen opens and the host activity closes, which
        // ends the run.
        if (nextTests.isEmpty()) {
            startActivity(new Intent(getActivity(), MhcFlowStatusActivity.class));
            getActivity().finish();
            return;
        }
        MhcSelectedTestsEntity next = nextTests.get(0);
        // Any emission whose first entry is unchanged is ignored, whatever else in the list
        // changed.
        if (next.getTestId() == startedForTestId) {
            return;
        }
        startedForTestId = next.getTestId();
        Intent intent = new Intent(getActivity(), TestExecutorActivity.class);
        // A row with subTestOf 3 and test id 7 opens test 3; a row with subTestOf 0 opens its own
        // id.
        intent.putExtra("key_mhc_test_id", next.getSubTestOf() != 0 ? next.getSubTestOf() : next.getTestId());
        startActivity(intent);
    }
}
