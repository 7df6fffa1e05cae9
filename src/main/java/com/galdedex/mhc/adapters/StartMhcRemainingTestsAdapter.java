/*
 * Fills a RecyclerView with rows of test groups, where each row is a list of one or two
 * TestGroupConfiguration entries laid out as left and right cards. getItemViewType classifies a
 * row from its first entry, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the holder back and fills it, so all three must agree on the view-type
 * numbers. addAllGroups replaces the rows and inserts a null at index 0, which becomes the top
 * header row. Tapping a remaining-test count reads the group id from that view's tag and opens
 * RemainingTestsBottomSheet through the stored FragmentManager.
 */
package com.galdedex.mhc.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.bottomsheets.RemainingTestsBottomSheet;
import com.galdedex.mhc.databinding.MhcRemainingTestsHeaderRowTypeOneBinding;
import com.galdedex.mhc.databinding.MhcRemainingTestsHeaderRowTypeTwoBinding;
import com.galdedex.mhc.databinding.MhcRemainingTestsItemRowTypeOneBinding;
import com.galdedex.mhc.databinding.MhcRemainingTestsItemRowTypeTwoBinding;
import com.galdedex.mhc.mhctestgenerator.TestGroupConfiguration;

import java.util.ArrayList;
import java.util.List;

public class StartMhcRemainingTestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; the top header row uses 0, which has no
     * constant here. Header entries are matched by comparing getItemHeaderType() with the first
     * two of these values.
     */
    public static final int ITEM_TYPE_HEADER_1 = 1;
    public static final int ITEM_TYPE_HEADER_2 = 2;
    public static final int ITEM_TYPE_REMAINING_TEST = 3;
    public static final int ITEM_TYPE_COMPLETED_TEST = 4;

    private Context context = null;
    private FragmentManager fragmentManager = null;
    /**
     * Holds the count shown in the second section header. It is read only when that header is
     * bound, and the adapter does not observe it, so a new value appears only after that row is
     * rebound.
     */
    private MutableLiveData completedTestCount;

    /**
     * Each element is one display row: null at index 0 for the top header, otherwise a non-empty
     * list whose first entry decides the row type and whose first two entries fill the left and
     * right cards. It is public and mutable, so outside changes reach the screen only after a
     * notify call.
     */
    public final ArrayList<List<TestGroupConfiguration>> mhcTestGroupsList = new ArrayList<>();

    /**
     * Copies the given rows without inserting the leading null, so the top header appears only if
     * the caller's list already starts with null or addAllGroups is called later.
     */
    public StartMhcRemainingTestsAdapter(Context context, List<List<TestGroupConfiguration>> mhcTestGroupsList, FragmentManager fragmentManager, MutableLiveData<Integer> completedTestCount) {

        this.context = context;
        this.fragmentManager = fragmentManager;
        this.mhcTestGroupsList.clear();
        this.mhcTestGroupsList.addAll(mhcTestGroupsList);
        this.completedTestCount = completedTestCount;
    }

    public void addAllGroups(List<List<TestGroupConfiguration>> groups) {
        mhcTestGroupsList.clear();
        mhcTestGroupsList.addAll(groups);
        // Leading null entry is rendered as the top header row
        mhcTestGroupsList.add(0, null);
        // Rebinds every row because the whole list has been replaced and every position has
        // shifted by one.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mhcTestGroupsList.size();
    }

    /**
     * Only position 0 may hold null; any other row is read through get(0), so it must be non-null
     * and non-empty. Checks run in order: header type 1, header type 2, then isRemainingTest, and
     * everything else counts as a completed test. A section header whose header type is neither 1
     * nor 2 therefore falls through to the remaining or completed checks.
     */
    @Override
    public int getItemViewType(int position) {

        int viewType = -1;

        if (position == 0 && mhcTestGroupsList.get(position) == null) {

            viewType = 0;

        } else if (mhcTestGroupsList.get(position).get(0).isSectionHeader() && mhcTestGroupsList.get(position).get(0).getItemHeaderType() == ITEM_TYPE_HEADER_1) {

            viewType = ITEM_TYPE_HEADER_1;

        } else if (mhcTestGroupsList.get(position).get(0).isSectionHeader() && mhcTestGroupsList.get(position).get(0).getItemHeaderType() == ITEM_TYPE_HEADER_2) {

            viewType = ITEM_TYPE_HEADER_2;

        } else if (mhcTestGroupsList.get(position).get(0).isRemainingTest()) {

            viewType = ITEM_TYPE_REMAINING_TEST;

        } else {

            viewType = ITEM_TYPE_COMPLETED_TEST;
        }

        return viewType;
    }

    /**
     * Recomputes the view type from the data, then casts the holder to the class
     * onCreateViewHolder made for that type. Changing the mapping in one method without the other
     * makes these casts throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        List<TestGroupConfiguration> testGroupConfigurationList = mhcTestGroupsList.get(position);

        if (viewType == 0) {

            // The top header layout has fixed content, so nothing is bound into it.
            return;

        } else if (viewType == ITEM_TYPE_HEADER_1) {

            // Both section header types use the type-two header layout and holder, so header 1
            // also casts to CustomViewHeaderTwoHolder.
            CustomViewHeaderTwoHolder customViewHeaderTwoHolder = (CustomViewHeaderTwoHolder) holder;
            customViewHeaderTwoHolder.getBinding().txtRowHeaderTitle.setText("REMAINING TESTS");

        } else if (viewType == ITEM_TYPE_HEADER_2) {

            CustomViewHeaderTwoHolder customViewHeaderTwoHolder = (CustomViewHeaderTwoHolder) holder;

            // With a value of 4 the title reads "4 TESTS COMPLETED"; an unset LiveData gives the
            // plain title.
            if (completedTestCount.getValue() != null) {

                customViewHeaderTwoHolder.getBinding().txtRowHeaderTitle.setText(completedTestCount.getValue() + " TESTS COMPLETED");

            } else {

                customViewHeaderTwoHolder.getBinding().txtRowHeaderTitle.setText("TESTS COMPLETED");
            }

        } else if (viewType == ITEM_TYPE_REMAINING_TEST) {

            CustomViewRemainingHolder customViewRemainingHolder = (CustomViewRemainingHolder) holder;

            // Only the first two entries of a row are shown; a third or later entry is ignored.
            if (testGroupConfigurationList.size() > 1) {

                customViewRemainingHolder.getBinding().rightView.setVisibility(View.VISIBLE);

                customViewRemainingHolder.getBinding().mhcCardTitleLeft.setText(testGroupConfigurationList.get(0).getTestGroupName());

                int remainingTestCount = testGroupConfigurationList.get(0).getTestGroupRemaingTests();
                String testText = "Not yet started";

                OALog.d("TAG", "remainingTestCount left ::" + remainingTestCount);

                // The count starts as the group's total and is replaced below only when progress
                // is partial.
                customViewRemainingHolder.getBinding().txtMhcRemainingTestsLeft.setText(testGroupConfigurationList.get(0).getTestGroupNumOfTests() + " remaining");

                // Progress text replaces the defaults only when the remaining count is neither 0
                // nor the group's total. With 5 tests and 2 remaining the card shows "2 remaining"
                // and "3 of 5 completed", while 0 or 5 remaining leaves "5 remaining" and "Not yet
                // started".
                if (remainingTestCount != 0 && remainingTestCount != testGroupConfigurationList.get(0).getTestGroupNumOfTests()) {

                    testText = (testGroupConfigurationList.get(0).getTestGroupNumOfTests() - remainingTestCount) + " of "
                            + testGroupConfigurationList.get(0).getTestGroupNumOfTests() + " completed";

                    customViewRemainingHolder.getBinding().txtMhcRemainingTestsLeft.setText(remainingTestCount + " remaining");
                }

                // The group id travels in the view's tag so the single shared click listener can
                // tell which card was tapped.
                customViewRemainingHolder.getBinding().txtMhcRemainingTestsLeft.setTag(testGroupConfigurationList.get(0).getTestGroupId());
                customViewRemainingHolder.getBinding().txtMhcRemainingTestsLeft.setOnClickListener(bottomSheetClickListener);
                customViewRemainingHolder.getBinding().txtGroupDescLeft.setText(testText);

                // The right card repeats the left-card steps for the second entry, with its own
                // tag and progress text.
                customViewRemainingHolder.getBinding().mhcCardTitleRight.setText(testGroupConfigurationList.get(1).getTestGroupName());

                remainingTestCount = testGroupConfigurationList.get(1).getTestGroupRemaingTests();
                testText = "Not yet started";

                customViewRemainingHolder.getBinding().txtMhcRemainingTestsRight.setText(testGroupConfigurationList.get(1).getTestGroupNumOfTests() + " remaining");

                OALog.d("TAG", "remainingTestCount right ::" + remainingTestCount);

                if (remainingTestCount != 0 && remainingTestCount != testGroupConfigurationList.get(1).getTestGroupNumOfTests()) {

                    testText = (testGroupConfigurationList.get(1).getTestGroupNumOfTests() - remainingTestCount) + " of "
                            + testGroupConfigurationList.get(1).getTestGroupNumOfTests() + " completed";

                    customViewRemainingHolder.getBinding().txtMhcRemainingTestsRight.setText(remainingTestCount + " remaining");
                }

                customViewRemainingHolder.getBinding().txtMhcRemainingTestsRight.setTag(testGroupConfigurationList.get(1).getTestGroupId());
                customViewRemainingHolder.getBinding().txtMhcRemainingTestsRight.setOnClickListener(bottomSheetClickListener);
                customViewRemainingHolder.getBinding().txtGroupDescRight.setText(testText);

            } else {

                // A recycled holder may still show a right card from an earlier two-entry row, so
                // it is hidden here; INVISIBLE rather than GONE keeps its space in the layout.
                customViewRemainingHolder.getBinding().rightView.setVisibility(View.INVISIBLE);

                customViewRemainingHolder.getBinding().mhcCardTitleLeft.setText(testGroupConfigurationList.get(0).getTestGroupName());

                int remainingTestCount = testGroupConfigurationList.get(0).getTestGroupRemaingTests();
                String testText = "Not yet started";

                customViewRemainingHolder.getBinding().txtMhcRemainingTestsLeft.setText(testGroupConfigurationList.get(0).getTestGroupNumOfTests() + " remaining");

                if (remainingTestCount != 0 && remainingTestCount != testGroupConfigurationList.get(0).getTestGroupNumOfTests()) {

                    testText = (testGroupConfigurationList.get(0).getTestGroupNumOfTests() - remainingTestCount) + " of "
                            + testGroupConfigurationList.get(0).getTestGroupNumOfTests() + " completed";

                    customViewRemainingHolder.getBinding().txtMhcRemainingTestsLeft.setText(remainingTestCount + " remaining");
                }

                customViewRemainingHolder.getBinding().txtMhcRemainingTestsLeft.setTag(testGroupConfigurationList.get(0).getTestGroupId());
                customViewRemainingHolder.getBinding().txtMhcRemainingTestsLeft.setOnClickListener(bottomSheetClickListener);
                customViewRemainingHolder.getBinding().txtGroupDescLeft.setText(testText);
            }

        } else {

            CustomViewCompletedTestHolder customViewCompletedTestHolder = (CustomViewCompletedTestHolder) holder;

            // Completed rows show the first test name of each entry next to a pass or fail icon.
            if (testGroupConfigurationList.size() > 1) {

                // Visibility is reset because a recycled holder may have had its right side hidden
                // by an earlier single-entry row.
                customViewCompletedTestHolder.getBinding().txtRightItem.setVisibility(View.VISIBLE);
                customViewCompletedTestHolder.getBinding().imgRight.setVisibility(View.VISIBLE);

                customViewCompletedTestHolder.getBinding().txtLeftItem.setText(testGroupConfigurationList.get(0).getTestNames().get(0));
                customViewCompletedTestHolder.getBinding().txtRightItem.setText(testGroupConfigurationList.get(1).getTestNames().get(0));

                // Only a status key equal to "result_pass", ignoring case, gets the success icon;
                // a null, empty or any other key gets the fail icon.
                if (!TextUtils.isEmpty(testGroupConfigurationList.get(0).getTestStatusKey())) {

                    if ("result_pass".equalsIgnoreCase(testGroupConfigurationList.get(0).getTestStatusKey())) {

                        customViewCompletedTestHolder.getBinding().imgLeft.setImageResource(R.drawable.ic_result_success_indicator);

                    } else {

                        customViewCompletedTestHolder.getBinding().imgLeft.setImageResource(R.drawable.ic_result_fail_indicator);
                    }

                } else {

                    customViewCompletedTestHolder.getBinding().imgLeft.setImageResource(R.drawable.ic_result_fail_indicator);
                }

                if (!TextUtils.isEmpty(testGroupConfigurationList.get(1).getTestStatusKey())) {

                    if ("result_pass".equalsIgnoreCase(testGroupConfigurationList.get(1).getTestStatusKey())) {

                        customViewCompletedTestHolder.getBinding().imgRight.setImageResource(R.drawable.ic_result_success_indicator);

                    } else {

                        customViewCompletedTestHolder.getBinding().imgRight.setImageResource(R.drawable.ic_result_fail_indicator);
                    }

                } else {

                    customViewCompletedTestHolder.getBinding().imgRight.setImageResource(R.drawable.ic_result_fail_indicator);
                }

            } else {

                customViewCompletedTestHolder.getBinding().txtLeftItem.setText(testGroupConfigurationList.get(0).getTestNames().get(0));

                if (!TextUtils.isEmpty(testGroupConfigurationList.get(0).getTestStatusKey())) {

                    if ("result_pass".equalsIgnoreCase(testGroupConfigurationList.get(0).getTestStatusKey())) {

                        customViewCompletedTestHolder.getBinding().imgLeft.setImageResource(R.drawable.ic_result_success_indicator);

                    } else {

                        customViewCompletedTestHolder.getBinding().imgLeft.setImageResource(R.drawable.ic_result_fail_indicator);
                    }

                } else {

                    customViewCompletedTestHolder.getBinding().imgLeft.setImageResource(R.drawable.ic_result_fail_indicator);
                }

                // Hides the right side so a recycled holder does not keep showing the previous
                // row's second test.
                customViewCompletedTestHolder.getBinding().txtRightItem.setVisibility(View.INVISIBLE);
                customViewCompletedTestHolder.getBinding().imgRight.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shared by every remaining-count view, left and right; it depends on the tag that
     * onBindViewHolder sets just before attaching it.
     */
    private View.OnClickListener bottomSheetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The tag holds the group id, whose string form must parse as an int for the sheet to
            // open.
            int testGroupId = Integer.parseInt(v.getTag().toString());

            RemainingTestsBottomSheet testsBottomSheet = RemainingTestsBottomSheet.getInstance(testGroupId);
            // Shown through the FragmentManager passed to the constructor, under the sheet's own
            // tag.
            testsBottomSheet.show(fragmentManager, testsBottomSheet.getTag());
        }
    };


    /**
     * Type 0 gets the type-one header layout, both section headers share the type-two header
     * layout, and any code other than 0 through 3 gets the completed-test layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 0) {

            MhcRemainingTestsHeaderRowTypeOneBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.mhc_remaining_tests_header_row_type_one, parent, false);

            return new CustomViewHeaderOneHolder(binding);

        } else if (viewType == ITEM_TYPE_HEADER_1 || viewType == ITEM_TYPE_HEADER_2) {

            MhcRemainingTestsHeaderRowTypeTwoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.mhc_remaining_tests_header_row_type_two, parent, false);

            return new CustomViewHeaderTwoHolder(binding);

        } else if (viewType == ITEM_TYPE_REMAINING_TEST) {

            MhcRemainingTestsItemRowTypeOneBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.mhc_remaining_tests_item_row_type_one, parent, false);

            return new CustomViewRemainingHolder(binding);

        } else {

            MhcRemainingTestsItemRowTypeTwoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.mhc_remaining_tests_item_row_type_two, parent, false);

            return new CustomViewCompletedTestHolder(binding);
        }
    }

    /**
     * Holder for the top header; it keeps the binding but has no getter because nothing is bound
     * into it.
     */
    static class CustomViewHeaderOneHolder extends RecyclerView.ViewHolder {

        private MhcRemainingTestsHeaderRowTypeOneBinding binding = null;

        public CustomViewHeaderOneHolder(@NonNull MhcRemainingTestsHeaderRowTypeOneBinding binding) {

            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Used for both section header types; onBindViewHolder writes the title text through its
     * binding.
     */
    static class CustomViewHeaderTwoHolder extends RecyclerView.ViewHolder {

        private MhcRemainingTestsHeaderRowTypeTwoBinding binding = null;

        public CustomViewHeaderTwoHolder(@NonNull MhcRemainingTestsHeaderRowTypeTwoBinding binding) {

            super(binding.getRoot());

            this.binding = binding;
        }

        public MhcRemainingTestsHeaderRowTypeTwoBinding getBinding() {
            return binding;
        }
    }

    /**
     * Two-card row for remaining test groups; the binding gives access to the left and right card
     * views and their count texts.
     */
    static class CustomViewRemainingHolder extends RecyclerView.ViewHolder {

        private MhcRemainingTestsItemRowTypeOneBinding binding = null;

        public CustomViewRemainingHolder(@NonNull MhcRemainingTestsItemRowTypeOneBinding binding) {

            super(binding.getRoot());

            this.binding = binding;
        }

        public MhcRemainingTestsItemRowTypeOneBinding getBinding() {
            return binding;
        }
    }

    /**
     * Two-item row for completed tests, each side showing a test name and a result icon.
     */
    static class CustomViewCompletedTestHolder extends RecyclerView.ViewHolder {

        private MhcRemainingTestsItemRowTypeTwoBinding binding = null;

        public CustomViewCompletedTestHolder(@NonNull MhcRemainingTestsItemRowTypeTwoBinding binding) {

            super(binding.getRoot());

            this.binding = binding;
        }

        public MhcRemainingTestsItemRowTypeTwoBinding getBinding() {
            return binding;
        }
    }
}
