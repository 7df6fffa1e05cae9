/*
 * Feeds the selected sub-tests to a RecyclerView and tracks the current one, the first not marked
 * done. Each setData call recomputes that index, rewrites item texts through MhcHelper, and, if
 * the current test needs a location or storage permission the app lacks, asks the fragment to
 * request it instead of refreshing. Binding styles each row by its position relative to the
 * current one and, in automatic mode, schedules the current test's check one second later. The
 * fragment owns the list and receives scroll and permission requests through its reference.
 */
package com.galdedex.mhc.fragments.multitest;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.managers.PermissionManager;
import com.galdedex.mhc.R;
import com.galdedex.mhc.databinding.ItemMultiTestBinding;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.List;

public class MultiTestAdapter extends RecyclerView.Adapter<MhcTestViewHolder> {

    /**
     * The same list object the fragment passes to setData; it is null until then, which
     * getItemCount and getItem guard against.
     */
    private List testList;
    /**
     * Index of the first test not done, or the list size when all are done; callers compare it
     * with the size to detect completion.
     */
    private int currentIndex;
    private Context context;
    private boolean automatic;
    private MultiTestFragment fragment;
    private String permissionName;
    /**
     * Compared ignoring case with the current test's name in onBindViewHolder.
     */
    private String startedTestName;

    MultiTestAdapter(Context context, boolean showTestStatus, MultiTestFragment multiTestFragment) {
        this.context = context;
        this.automatic = showTestStatus;
        this.fragment = multiTestFragment;
    }

    @Override
    public int getItemCount() {
        return testList == null ? 0 : testList.size();
    }

    @NonNull
    @Override
    public MhcTestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMultiTestBinding itemMultiTestBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_multi_test, parent, false);
        return new MhcTestViewHolder(itemMultiTestBinding);
    }

    /**
     * Refreshes the rows when permissionName is already granted; otherwise leaves them as they are
     * and hands the request to the fragment, whose later callbacks refresh or skip.
     */
    private void checkPermission() {
        if (PermissionManager.getInstance().hasPermission(context, permissionName)) {
            notifyDataSetChanged();
        } else {
            fragment.askPermission(permissionName);
        }
    }

    /**
     * Chooses the permission by the current test's name: fine location for antenna, and for
     * storage write access below API 33 or media image access from API 33 on. Tests with other
     * names, and the case with no current test, just refresh.
     */
    private void updatePermissionForCurrent() {
        if (currentIndex == testList.size()) {
            notifyDataSetChanged();
            return;
        }
        MhcSelectedTestsEntity mhcSelectedTestsEntity = (MhcSelectedTestsEntity) testList.get(currentIndex);
        if (mhcSelectedTestsEntity.getTestName().equalsIgnoreCase("antenna")) {
            permissionName = Manifest.permission.ACCESS_FINE_LOCATION;
            checkPermission();
        } else if (mhcSelectedTestsEntity.getTestName().equalsIgnoreCase("storage")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                permissionName = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            } else {
                permissionName = Manifest.permission.READ_MEDIA_IMAGES;
            }
            checkPermission();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Starting at the list size means an empty list, or one with every test done, yields the size.
     * Otherwise the first index not done wins; done flags [true, false, false] give 1.
     */
    private void updateCurrentIndex() {
        currentIndex = testList.size();
        for (int i = 0; i < testList.size(); i++) {
            if (!((MhcSelectedTestsEntity) testList.get(i)).isTestDone()) {
                currentIndex = i;
                break;
            }
        }
    }

    private MhcSelectedTestsEntity getItem(int i) {
        if (testList != null && i < testList.size())
            return (MhcSelectedTestsEntity) testList.get(i);
        return null;
    }

    public int getCurrentTestIndex() {
        return currentIndex;
    }

    /**
     * The index must be computed before descriptions are rewritten and before the permission
     * check, since both read it.
     */
    public void setData(List<MhcSelectedTestsEntity> data) {
        testList = data;
        updateCurrentIndex();
        MhcHelper.setCustomDescription(data, currentIndex);
        updatePermissionForCurrent();
    }

    private void startTimer(int duration, TimerCallback callback) {
        // onTick gets whole seconds left and null in place of the timer.
        new CountDownTimer(duration, 1000) {

            public void onTick(long millisUntilFinished) {
                callback.onTick(null, millisUntilFinished / 1000);
            }

            public void onFinish() {
                callback.onFinish(null);
            }
        }.start();
    }

    public void setTestAutomatic(boolean automatic) {
        this.automatic = automatic;
    }

    @Override
    public void onBindViewHolder(@NonNull MhcTestViewHolder holder, int position) {
        MhcSelectedTestsEntity subTest = getItem(position);
        if (subTest == null)
            return;
        // Earlier rows stay opaque and flat, the current row is raised to elevation 20, and later
        // rows are faded to a quarter opacity.
        if (position < currentIndex) {
            holder.setCardAttributes(0, 1.0f);
        } else if (position == currentIndex) {
            holder.setCardAttributes(20, 1.0f);
        } else {
            holder.setCardAttributes(0, 0.25f);
        }
        if (subTest.isTestDone()) {
            holder.binding.progressLayout.setVisibility(View.GONE);
            holder.binding.testCompleteIcon.setVisibility(View.VISIBLE);
            if (subTest.getTestStatusKey().equalsIgnoreCase("result_pass")) {
                holder.binding.testCompleteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_right_sign_green));
            } else {
                holder.binding.testCompleteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_result_fail_indicator));
            }
        } else {
            // Among unfinished rows only the current one may show progress, and only in automatic
            // mode.
            if (position == currentIndex) {
                if (automatic) {
                    holder.binding.progressLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.progressLayout.setVisibility(View.GONE);
                }
                holder.binding.testCompleteIcon.setVisibility(View.GONE);
            } else {
                holder.binding.progressLayout.setVisibility(View.GONE);
                holder.binding.testCompleteIcon.setVisibility(View.GONE);
            }
        }
        int padding;
        holder.binding.testNameTv.setText(subTest.getTestDesc());
        holder.binding.testDescriptionTv.setVisibility(View.GONE);
        // Automatic mode shows the text set by MhcHelper and uses 4dp icon padding against 17dp
        // otherwise.
        if (automatic) {
            holder.binding.testDescriptionTv.setVisibility(View.VISIBLE);
            holder.binding.testDescriptionTv.setText(subTest.getTestEvaluationText());
            padding = MhcUtils.convertDpToPixel(4.0f, context);
            // The start is scheduled once per current test, so a refresh that rebinds that row
            // does not start its test again.
            if (currentIndex == position && !subTest.getTestName().equalsIgnoreCase(startedTestName)) {
                startedTestName = subTest.getTestName();
                // Start the automatic test for the current item after a one second delay
                startTimer(1000, new TimerCallback() {
                    @Override
                    public void onTick(CountDownTimer timer, long secondsUntilFinished) {

                    }

                    @Override
                    public void onFinish(CountDownTimer timer) {
                        MhcHelper.startAutomaticTest(subTest, context);
                    }
                });
            }
        } else {
            padding = MhcUtils.convertDpToPixel(17.0f, context);
        }
        holder.binding.testIconIv.setPadding(padding, padding, padding, padding);
        holder.setTestIcon(subTest.getTestImgNamePrefix());
        // Binding the last row triggers a scroll to the current test; the fragment ignores it when
        // all tests are done.
        if (position == testList.size() - 1) {
            fragment.scrollTo(currentIndex);
        }
    }

    /**
     * Lets startTimer hand ticks and the end of its countdown to an anonymous handler; here only
     * onFinish does work.
     */
    private interface TimerCallback {
        void onTick(CountDownTimer timer, long millisUntilFinished);

        void onFinish(CountDownTimer timer);
    }
}
