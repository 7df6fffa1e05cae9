/*
 * Feeds a RecyclerView that lets the user pick test groups. Position 0 is a header with a
 * select-all/deselect-all toggle, and each later position is one row showing one or two
 * TestGroupConfiguration entries side by side, each with a checkbox. The code keeps selection in
 * two places and updates them together: each configuration's selected flag, and the shared
 * LiveData map from test group id to selected state. That map is written back with setValue after
 * every change so observers see it. Long descriptions of groups with no remaining tests are cut
 * short and end in a tappable link that opens a bottom sheet listing that group's test names.
 */
package com.galdedex.mhc.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.bottomsheets.TestsListBottomSheet;
import com.galdedex.mhc.databinding.MhcTestHeaderRowTypeOneBinding;
import com.galdedex.mhc.databinding.MhcTestItemRowTypeOneBinding;
import com.galdedex.mhc.mhctestgenerator.TestGroupConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartMhcTestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each element is one row. addAllGroups puts a null at index 0 to give the header a slot, and
     * the header click handler skips that null.
     */
    public final ArrayList<List<TestGroupConfiguration>> mhcTestGroupsList = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Raw-typed, but it holds a HashMap from test group id to selected state. Every listener casts
     * it back, changes it in place and calls setValue. It must hold a non-null map before any
     * checkbox or header tap.
     */
    private MutableLiveData selectedStates;

    public StartMhcTestsAdapter(Context context, List<List<TestGroupConfiguration>> items, FragmentManager fragmentManager, MutableLiveData<HashMap<Integer, Boolean>> selectedStates) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        // Copies items without the leading null that addAllGroups inserts. Until addAllGroups is
        // called, the first entry of items sits at position 0 and is bound as the header, not as a
        // group row.
        mhcTestGroupsList.clear();
        mhcTestGroupsList.addAll(items);
        this.selectedStates = selectedStates;
    }

    public void addAllGroups(List<List<TestGroupConfiguration>> items) {
        mhcTestGroupsList.clear();
        mhcTestGroupsList.addAll(items);
        // Shifts every group down by one so that position 0, which getItemViewType always reports
        // as the header, holds no group; e.g. two groups give an item count of 3.
        mhcTestGroupsList.add(0, null);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mhcTestGroupsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == 0 && position == 0) {
            CustomViewHeaderHolder headerHolder = (CustomViewHeaderHolder) holder;
            headerHolder.binding.mhcTxtSelectDeselectAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selectTestGroups = false;
                    // The current label decides the action: "Deselect all" clears every selection
                    // and flips the label to "Select all", and any other text selects everything
                    // and flips it to "Deselect all".
                    if (headerHolder.binding.mhcTxtSelectDeselectAction.getText().toString().equalsIgnoreCase("Deselect all")) {
                        headerHolder.binding.mhcTxtSelectDeselectAction.setText("Select all");

                        selectTestGroups = false;
                    } else {
                        headerHolder.binding.mhcTxtSelectDeselectAction.setText("Deselect all");
                        selectTestGroups = true;
                    }
                    for (List<TestGroupConfiguration> testGroupConfigurations : mhcTestGroupsList) {
                        if (testGroupConfigurations != null) {
                            for (TestGroupConfiguration testGroupCongfig : testGroupConfigurations) {
                                testGroupCongfig.setGroupSelected(selectTestGroups);
                            }
                        }
                    }
                    HashMap<Integer, Boolean> states = (HashMap<Integer, Boolean>) selectedStates.getValue();
                    // Only ids already in the map are updated, so groups whose id is absent stay
                    // out of it. Putting an existing key while iterating does not change the map's
                    // structure, so this loop does not throw ConcurrentModificationException.
                    for (Map.Entry<Integer, Boolean> entry : states.entrySet()) {
                        states.put(entry.getKey(), selectTestGroups);
                    }
                    selectedStates.setValue(states);
                    // Rebinds every row so each checkbox shows the group flag set above.
                    StartMhcTestsAdapter.this.notifyDataSetChanged();
                }
            });
        }
        if (viewType == 1 && position != 0) {

            CustomViewHolder itemHolder = (CustomViewHolder) holder;
            List<TestGroupConfiguration> group = mhcTestGroupsList.get(position);
            // Groups are expected to hold one or two entries; any size other than two takes the
            // single-item path, which reads only index 0.
            if (group.size() == 2) {
                // A recycled row may have had its right half hidden by a single-item group
                itemHolder.binding.rightView.setVisibility(View.VISIBLE);

                // Listeners are replaced before the setChecked calls below. Otherwise a recycled
                // holder's old listener, still tied to its previous group, would fire on the new
                // checked value and overwrite that previous group's state. The setChecked calls
                // still fire these new listeners, which write the group's own flag back unchanged.
                itemHolder.binding.checkboxTestLeftName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                        HashMap<Integer, Boolean> states = (HashMap<Integer, Boolean>) selectedStates.getValue();
                        group.get(0).setGroupSelected(isChecked);
                        states.put(group.get(0).getTestGroupId(), isChecked);
                        selectedStates.setValue(states);

                    }
                });
                itemHolder.binding.checkboxTestRightName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                        HashMap<Integer, Boolean> states = (HashMap<Integer, Boolean>) selectedStates.getValue();
                        group.get(1).setGroupSelected(isChecked);
                        states.put(group.get(1).getTestGroupId(), isChecked);
                        selectedStates.setValue(states);
                    }
                });
                // Tapping anywhere on a half flips its checkbox, which then runs the
                // checked-change listener above. setOnClickListener also makes the view clickable
                // again, undoing setClickable(false) from an earlier single-item bind of a
                // recycled row.
                itemHolder.binding.leftView.setOnClickListener(view -> {
                    toggleLeftCheckbox(itemHolder, view);
                });
                itemHolder.binding.rightView.setOnClickListener(view -> {
                    toggleRightCheckbox(itemHolder, view);
                });
                itemHolder.binding.checkboxTestLeftName.setText(group.get(0).getTestGroupName());
                itemHolder.binding.checkboxTestRightName.setText(group.get(1).getTestGroupName());

                itemHolder.binding.checkboxTestLeftName.setChecked(group.get(0).isGroupSelected());
                itemHolder.binding.checkboxTestRightName.setChecked(group.get(1).isGroupSelected());

                // True only when the remaining count is zero: e.g. 5 tests with 0 remaining gives
                // 5 - 0 == 5 and gets the linked description, while 5 with 2 remaining gives 3 !=
                // 5 and shows plain text.
                if (group.get(0).getTestGroupNumOfTests() - group.get(0).getTestGroupRemaingTests() == group.get(0).getTestGroupNumOfTests()) {
                    itemHolder.binding.txtGroupDescLeft.setText(createDescriptionSpan(group.get(0).getTestGroupDesc(), group.get(0).getTestNames(), group.get(0).getTestGroupName()));
                    // A ClickableSpan only receives taps when its TextView uses
                    // LinkMovementMethod, and the span exists only for descriptions over 50
                    // characters.
                    if(group.get(0).getTestGroupDesc().length()>50)
                        itemHolder.binding.txtGroupDescLeft.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    itemHolder.binding.txtGroupDescLeft.setText(group.get(0).getTestGroupDesc());
                }
                if (group.get(1).getTestGroupNumOfTests() - group.get(1).getTestGroupRemaingTests() == group.get(1).getTestGroupNumOfTests()) {
                    itemHolder.binding.txtGroupDescRight.setText(createDescriptionSpan(group.get(1).getTestGroupDesc(), group.get(1).getTestNames(), group.get(1).getTestGroupName()));
                    if(group.get(1).getTestGroupDesc().length()>50)
                        itemHolder.binding.txtGroupDescRight.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    itemHolder.binding.txtGroupDescRight.setText(group.get(1).getTestGroupDesc());
                }
            } else {
                // The right half stays in the layout but hidden, so the left half keeps its width.
                // It is made non-clickable so taps on the empty area do nothing.
                itemHolder.binding.rightView.setVisibility(View.INVISIBLE);
                itemHolder.binding.rightView.setClickable(false);
                itemHolder.binding.checkboxTestLeftName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        HashMap<Integer, Boolean> states = (HashMap<Integer, Boolean>) selectedStates.getValue();
                        group.get(0).setGroupSelected(isChecked);
                        states.put(group.get(0).getTestGroupId(), isChecked);
                        selectedStates.setValue(states);

                    }
                });
                itemHolder.binding.checkboxTestLeftName.setChecked(group.get(0).isGroupSelected());
                itemHolder.binding.checkboxTestLeftName.setText(group.get(0).getTestGroupName());
                // Single-item rows always show the full plain description, with no link.
                itemHolder.binding.txtGroupDescLeft.setText(group.get(0).getTestGroupDesc());
            }
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            MhcTestHeaderRowTypeOneBinding viewHeaderBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.mhc_test_header_row_type_one,
                    parent, false);
            return new CustomViewHeaderHolder(viewHeaderBinding);
        } else {
            MhcTestItemRowTypeOneBinding viewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.mhc_test_item_row_type_one,
                    parent, false);
            return new CustomViewHolder(viewBinding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header (type 0) and every other position is a group row (type
        // 1), matching the layout chosen in onCreateViewHolder.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * A description over 50 characters keeps its first 50 and gains " ... more", and the clickable
     * span covers only that 9-character suffix. E.g. a 70-character text becomes 59 characters
     * with the span over indices 50 to 59. Shorter descriptions are returned whole with no span.
     */
    private SpannableString createDescriptionSpan(String description, ArrayList testNames, String groupName) {
        if (description.length() > 50) {
            String shrooText = description.substring(0, 50);
            String truncatedText = shrooText + " ... more";
            SpannableString ss = new SpannableString(truncatedText);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    OALog.d("testNames ", "testNames : " + String.valueOf(testNames));
                    // Opens a bottom sheet with this group's test names and name, shown through
                    // the adapter's FragmentManager.
                    TestsListBottomSheet testsListBottomSheet = TestsListBottomSheet.getInstance(testNames, groupName);
                    testsListBottomSheet.show(fragmentManager, testsListBottomSheet.getTag());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Underlines the " ... more" link.
                    ds.setUnderlineText(true); // Set the underline
                }
            };
            ss.setSpan(clickableSpan, shrooText.length(), truncatedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        } else {
            return new SpannableString(description);
        }
    }

    /**
     * Flipping the checkbox fires its OnCheckedChangeListener, so the group flag and the shared
     * map are updated there, not here.
     */
    private static void toggleLeftCheckbox(CustomViewHolder holder, View v) {
        holder.binding.checkboxTestLeftName.setChecked(!holder.binding.checkboxTestLeftName.isChecked());
    }

    private static void toggleRightCheckbox(CustomViewHolder holder, View v) {
        holder.binding.checkboxTestRightName.setChecked(!holder.binding.checkboxTestRightName.isChecked());
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding for the two-half row; the adapter reaches its checkboxes, descriptions and
         * halves through this field.
         */
        private MhcTestItemRowTypeOneBinding binding;

        public CustomViewHolder(MhcTestItemRowTypeOneBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }
    }

    static class CustomViewHeaderHolder extends RecyclerView.ViewHolder {
        private MhcTestHeaderRowTypeOneBinding binding;

        public CustomViewHeaderHolder(MhcTestHeaderRowTypeOneBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }
    }
}
