/*
 * Shows the MHC result the same way as the all-tests status screen, and adds a do-it-later path
 * for tests whose status is result_not_picked. After the 500 ms delay posted in initLayout,
 * observeTests reads all selected-test rows once, keeps them in selectedTests and scores them for
 * showResult. The do-it-later button rewrites the not-picked rows on the database executor. It
 * then returns to the main thread to open TestManagerActivity and close this screen. The observer
 * and the click handler share selectedTests, so that button does nothing until the first non-empty
 * list has arrived.
 */
package com.galdedex.mhc.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.MhcFlowStatusActivity;
import com.galdedex.mhc.activities.MhcResultDetailsActivity;
import com.galdedex.mhc.activities.TestManagerActivity;
import com.galdedex.mhc.databinding.MhcFlowStatusSingleTestFragmentBinding;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MhcFlowStatusSingleTestFragment extends BaseFragment {

	private MhcFlowStatusSingleTestFragmentBinding binding;
	private MhcFlowStatusActivity activity;
	private ProgressBar progressBar;
	private Handler handler;
	private MhcDataRepository repository;
	private LiveData<List<MhcSelectedTestsEntity>> liveTests;
	/**
	 * Label sent with the completion event. showResult always sets it before trackCompletion reads
	 * it.
	 */
	private String resultLabel = "Poor";
	/**
	 * Holds the rows from the first non-empty emission. It stays null until then, which makes
	 * do-it-later a no-op.
	 */
	private List<MhcSelectedTestsEntity> selectedTests;

	/**
	 * Attaches an empty argument Bundle; no arguments are read here.
	 */
	public static MhcFlowStatusSingleTestFragment getInstance() {
		MhcFlowStatusSingleTestFragment fragment = new MhcFlowStatusSingleTestFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);

		return fragment;
	}

	private Runnable observeTask = new Runnable() {
		@Override
		public void run() {
			observeTests();
		}
	};

	private View.OnClickListener clickListener = v -> onButtonClick(v);

	/**
	 * Close only finishes the activity. View details starts MhcResultDetailsActivity and then
	 * finishes this screen.
	 */
	private void onButtonClick(View view) {
		if (view.getId() == R.id.img_close) {
			activity.finish();
		} else if (view.getId() == R.id.mhc_test_status_do_it_later) {
			if (selectedTests != null) {
				// Reset unpicked tests so they can be attempted later
				List<MhcSelectedTestsEntity> testsToSave = new ArrayList<>();
				// Matching entities are changed in place, so selectedTests sees the new status
				// too, and only changed rows go into testsToSave. Example: statuses
				// result_not_picked, result_not_attempted, result_not_picked yield two rows to
				// save. If none match, an empty list is still saved and the test manager still
				// opens.
				for (MhcSelectedTestsEntity selectedTestsEntity : selectedTests) {
					if ("result_not_picked".equalsIgnoreCase(selectedTestsEntity.getTestStatusKey())) {
						selectedTestsEntity.setTestStatusKey("result_not_attempted");
						selectedTestsEntity.setTestDone(false);
						testsToSave.add(selectedTestsEntity);
					}
				}
				// The database write runs off the main thread. Navigation happens only after it
				// returns, inside saveSelectedTests.
				DbQueryExecutors.getInstance().dbOperationThread().execute(() -> saveSelectedTests(testsToSave));
			}
		} else if (view.getId() == R.id.btnViewDetails) {
			Intent i = new Intent(activity, MhcResultDetailsActivity.class);
			startActivity(i);
			activity.finish();
		}
	}

	private void removeLiveObservers(LiveData<List<MhcSelectedTestsEntity>> liveTests) {
		if (liveTests != null && liveTests.hasObservers()) {
			liveTests.removeObservers(this);
		}
	}

	/**
	 * Runs on the database executor thread. Starting an activity must happen on the main thread,
	 * so openTestManager is handed to the main-thread executor once the write is done.
	 */
	private void saveSelectedTests(List<MhcSelectedTestsEntity> testsToSave) {
		repository.getAppDatabase().mhcSelectedTestsEntityDao().insertAllWithReplace(testsToSave);
		DbQueryExecutors.getInstance().mainThread().execute(() -> openTestManager());
	}

	/**
	 * Passes key_should_clear_tests as true to TestManagerActivity, then finishes this screen so
	 * it is not left behind.
	 */
	private void openTestManager() {
		Intent intent = new Intent(activity, TestManagerActivity.class);
		intent.putExtra("key_should_clear_tests", true);
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * Sets handler, activity and repository, which initLayout and observeTests use, so this must
	 * run first. The cast fails unless the host is MhcFlowStatusActivity.
	 */
	@Override
	protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		handler = new Handler();
		activity = (MhcFlowStatusActivity) getActivity();
		repository = MhcUtils.getMhcTestRepository(activity);
		binding = DataBindingUtil.inflate(inflater, R.layout.mhc_flow_status_single_test_fragment, container,
				false);
		return binding.getRoot();
	}

	@Override
	protected void initLayout(View view) {
		// The progress bar id comes from the shared assistmanager resources, so it is found by id
		// rather than through the binding.
		progressBar = view.findViewById(com.galdedex.assistmanager.R.id.progressbar_inline);
		binding.imgClose.setOnClickListener(clickListener);
		binding.btnViewDetails.setOnClickListener(clickListener);
		binding.mhcTestStatusDoItLater.setOnClickListener(clickListener);
		// Listeners are set before the observe task is posted. A do-it-later tap that comes before
		// data arrives is absorbed by the null check on selectedTests.
		handler.postDelayed(observeTask, 500);

	}

	private void trackCompletion() {
		Map<String, Object> mhcCompleteData = new HashMap<>();
		mhcCompleteData.put("Location", "MHC");
		mhcCompleteData.put("Result", resultLabel);
		AnalyticsManager.getInstance().trackEvent("MHC Complete", mhcCompleteData, EventTracker.WEB_ENGAGE);
		AnalyticsManager.getInstance().trackEvent(getActivity(), "mhc_complete", null);
	}

	private void observeTests() {
		liveTests = repository.getAppDatabase().mhcSelectedTestsEntityDao().getAllWithLiveData();
		liveTests.observe(this, new Observer<List<MhcSelectedTestsEntity>>() {
			@Override
			public void onChanged(List<MhcSelectedTestsEntity> mhcSelectedTestsEntities) {
				// Null or empty emissions are ignored, and the spinner stays until rows exist.
				if (mhcSelectedTestsEntities != null && mhcSelectedTestsEntities.size() > 0) {
					// Only the first non-empty result is needed
					removeLiveObservers(liveTests);
					selectedTests = mhcSelectedTestsEntities;
					List<MhcSelectedTestsEntity> filtered = new ArrayList<>();
					for (MhcSelectedTestsEntity mhcTests : mhcSelectedTestsEntities) {
						if ("result_not_picked".equalsIgnoreCase(mhcTests.getTestStatusKey())) {
							filtered.add(mhcTests);
						}
					}

					Collections.sort(filtered, (t1, t2) -> compareTestGroups(t1, t2));
					// The score is computed from the full list of selected tests, not only the
					// not-picked ones.
					float score = MhcUtils.calculateResult(mhcSelectedTestsEntities).getMhcResultScore();
					showResult(score);
				}
			}

			private int compareTestGroups(MhcSelectedTestsEntity mhcTest, MhcSelectedTestsEntity t1) {
				return Integer.compare(mhcTest.getTestGroupId(), t1.getTestGroupId());
			}
		});
	}

	/**
	 * Uses the same bands as the all-tests screen: at least 1.0 is Excellent, from 0.8 is Good,
	 * from 0.6 is Average, and anything else, including NaN, is Poor. For example, 0.6F widens to
	 * about 0.6000000238, which passes >= 0.6 and gives Average.
	 */
	private void showResult(float score) {
		if (score >= 1.0F) {
			resultLabel = "Excellent";
			binding.imgResultStatus.setImageResource(R.drawable.ic_result_good_indicator);
			binding.mhcTestStatusTitle.setTextColor(activity.getResources().getColor(R.color.color_result_status_good));
			binding.mhcTestStatusTitle.setText(activity.getString(R.string.mhc_label_excellent_title));
			binding.mhcTestStatusMsg.setText(activity.getString(R.string.mhc_label_excellent_subtitle));
		} else if (score < 1.0F && score >= 0.8) {
			resultLabel = "Good";
			binding.imgResultStatus.setImageResource(R.drawable.ic_result_good_indicator);
			binding.mhcTestStatusTitle.setTextColor(activity.getResources().getColor(R.color.color_result_status_good));
			binding.mhcTestStatusTitle.setText(activity.getString(R.string.mhc_label_good_title));
			binding.mhcTestStatusMsg.setText(activity.getString(R.string.mhc_label_good_subtitle));
		} else if ((score < 0.8 && score >= 0.6)) {
			resultLabel = "Average";
			binding.imgResultStatus.setImageResource(R.drawable.ic_result_avg_indicator);
			binding.mhcTestStatusTitle.setTextColor(activity.getResources().getColor(R.color.color_result_status_avg));
			binding.mhcTestStatusTitle.setText(activity.getString(R.string.mhc_label_average_title));
			binding.mhcTestStatusMsg.setText(activity.getString(R.string.mhc_label_average_subtitle));
		} else {
			resultLabel = "Poor";
			binding.imgResultStatus.setImageResource(R.drawable.ic_result_poor_indicator);
			binding.mhcTestStatusTitle.setTextColor(activity.getResources().getColor(R.color.color_result_status_poor));
			binding.mhcTestStatusTitle.setText(activity.getString(R.string.mhc_label_poor_title));
			binding.mhcTestStatusMsg.setText(activity.getString(R.string.mhc_label_poor_subtitle));
		}
		// Hides the spinner and reveals the layout only after all texts are set, then records
		// completion once.
		progressBar.setVisibility(View.GONE);
		binding.rlMain.setVisibility(View.VISIBLE);
		trackCompletion();
	}

	/**
	 * Cancels the pending observeTask if the fragment stops within the 500 ms delay. Nothing in
	 * this class posts it again on restart.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (handler != null) {
			handler.removeCallbacks(observeTask);
		}
	}
}
