/*
 * A RecyclerView adapter that turns a flat list of BuyBackMhcFlowTestsModel rows into four kinds
 * of row, chosen by each model's getRowType. Pending rows show one or two test-group cards. Once a
 * card's description has been laid out, a one-shot pre-draw listener checks whether it was
 * ellipsized; if so, it swaps in a shortened description ending in a clickable "more" span and
 * stores the group's test names as JSON in the view's tag. Tapping the span reads the tag back and
 * opens a TestsListBottomSheet through the held FragmentManager. Other rows show up to two
 * selected tests with status icons, and group-header rows show a title.
 */
package com.galdedex.mhc.adapters;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.bottomsheets.TestsListBottomSheet;
import com.galdedex.mhc.databinding.LayoutRemainingTestGroupHeaderBinding;
import com.galdedex.mhc.databinding.MhcRemainingTestsItemRowTypeTwoBinding;
import com.galdedex.mhc.databinding.MhcTestHeaderRowTypeTwoBinding;
import com.galdedex.mhc.databinding.MhcTestItemRowTypeTwoBinding;
import com.galdedex.mhc.mhcmodels.BuyBackMhcFlowTestsModel;
import com.galdedex.mhc.mhctestgenerator.TestGroupConfiguration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StartBuyBackMhcTestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private FragmentManager fragmentManager;

    /**
     * The adapter owns its own copy of the rows. The reference never changes; only its contents
     * are replaced, and an index into it is the adapter position.
     */
    public final List<BuyBackMhcFlowTestsModel> mhcTestGroupsList = new ArrayList<>();
    /**
     * These values are compared directly with the model's getRowType, so row types set on the
     * models must use the same numbers.
     */
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_TEST_GROUP_HEADER = 1;
    public static final int ITEM_TYPE_PENDING_ROW = 2;
    public static final int ITEM_TYPE_OTHER_ROW = 3;

    /**
     * Entries are copied, so later changes to the caller's list are not shown until addAllGroups
     * is called.
     */
    public StartBuyBackMhcTestsAdapter(Context context, List<BuyBackMhcFlowTestsModel> mhcTestGroupsList, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.mhcTestGroupsList.clear();
        this.mhcTestGroupsList.addAll(mhcTestGroupsList);
    }

    /**
     * Replaces every row and rebinds the whole list, with no diffing of old against new rows.
     */
    public void addAllGroups(List<BuyBackMhcFlowTestsModel> feedList) {
        this.mhcTestGroupsList.clear();
        this.mhcTestGroupsList.addAll(feedList);
        notifyDataSetChanged();
    }

    /**
     * Holder for pending rows, which have a left card and a right card.
     */
    static class CustomViewHolder extends RecyclerView.ViewHolder {
        private MhcTestItemRowTypeTwoBinding binding;

        public CustomViewHolder(MhcTestItemRowTypeTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        MhcTestItemRowTypeTwoBinding getBinding() {
            return binding;
        }
    }

    /**
     * Header holder; onBindViewHolder binds no data to it, so the header shows only what its
     * layout defines.
     */
    static class CustomViewHeaderHolder extends RecyclerView.ViewHolder {
        private MhcTestHeaderRowTypeTwoBinding binding;

        public CustomViewHeaderHolder(MhcTestHeaderRowTypeTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for a group header row, whose only bound value is the title.
     */
    static class CustomViewGroupHeaderHolder extends RecyclerView.ViewHolder {
        private LayoutRemainingTestGroupHeaderBinding binding;

        public CustomViewGroupHeaderHolder(LayoutRemainingTestGroupHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        LayoutRemainingTestGroupHeaderBinding getBinding() {
            return binding;
        }
    }

    /**
     * Holder for rows listing up to two selected tests, each with a status icon.
     */
    static class CustomViewCompletedTestHolder extends RecyclerView.ViewHolder {
        private MhcRemainingTestsItemRowTypeTwoBinding binding;

        public CustomViewCompletedTestHolder(MhcRemainingTestsItemRowTypeTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        MhcRemainingTestsItemRowTypeTwoBinding getBinding() {
            return binding;
        }
    }

    /**
     * Reads the type straight from the model, so position must be within the list.
     */
    @Override
    public int getItemViewType(int position) {
        return mhcTestGroupsList.get(position).getRowType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            MhcTestHeaderRowTypeTwoBinding mhcTestHeaderRowTypeTwoBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.mhc_test_header_row_type_two, parent, false);
            return new CustomViewHeaderHolder(mhcTestHeaderRowTypeTwoBinding);
        } else if (viewType == ITEM_TYPE_TEST_GROUP_HEADER) {
            LayoutRemainingTestGroupHeaderBinding mhcRemainingTestGroupHeaderBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.layout_remaining_test_group_header, parent, false);
            return new CustomViewGroupHeaderHolder(mhcRemainingTestGroupHeaderBinding);
        } else if (viewType == ITEM_TYPE_OTHER_ROW) {
            MhcRemainingTestsItemRowTypeTwoBinding mhcTestItemRowTypeTwoBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.mhc_remaining_tests_item_row_type_two, parent, false);
            return new CustomViewCompletedTestHolder(mhcTestItemRowTypeTwoBinding);
        } else {
            MhcTestItemRowTypeTwoBinding mhcTestItemRowTypeTwoBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.mhc_test_item_row_type_two, parent, false);
            return new CustomViewHolder(mhcTestItemRowTypeTwoBinding);
        }
    }

    @Override
    public int getItemCount() {
        return mhcTestGroupsList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The view type decides which holder cast below is valid; a mismatched model row type
        // would fail at the cast.
        int itemType = getItemViewType(position);

        final BuyBackMhcFlowTestsModel listItem = mhcTestGroupsList.get(position);
        // Only pending rows read this list, and they need at least one configuration.
        final List<TestGroupConfiguration> testGroupConfigList = listItem.getTestGroupConfigurationList();

        if (itemType == ITEM_TYPE_PENDING_ROW) {
            // Exactly two configurations fill both cards. Any other count shows only the first
            // card and hides the right one. For three configurations, the third is never shown.
            if (testGroupConfigList.size() == 2) {
                ((CustomViewHolder) holder).getBinding().rightView.setVisibility(View.VISIBLE);

                ((CustomViewHolder) holder).getBinding().mhcCardTitleLeft.setText(testGroupConfigList.get(0).getTestGroupName());
                ((CustomViewHolder) holder).getBinding().txtGroupDescLeft.setText(joinTestNames(testGroupConfigList.get(0).getTestNames()));


                // The prefix string is used as the full drawable name and looked up by name at
                // runtime.
                int resourceId = context.getResources().getIdentifier(testGroupConfigList.get(0).getTestGroupImageResourcePrefix(), "drawable", context.getPackageName());
                ((CustomViewHolder) holder).getBinding().mhcImgLeftCard.setImageResource(resourceId);

                ((CustomViewHolder) holder).getBinding().mhcCardTitleRight.setText(testGroupConfigList.get(1).getTestGroupName());
                ((CustomViewHolder) holder).getBinding().txtGroupDescRight.setText(joinTestNames(testGroupConfigList.get(1).getTestNames()));


                int rightResourceId = context.getResources().getIdentifier(testGroupConfigList.get(1).getTestGroupImageResourcePrefix(), "drawable", context.getPackageName());
                ((CustomViewHolder) holder).getBinding().mhcImgRightCard.setImageResource(rightResourceId);

                ((CustomViewHolder) holder).getBinding().txtGroupDescLeft.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            // The listener removes itself before doing anything, so it runs once
                            // per bind. It runs before drawing, when the TextView has a Layout
                            // from which ellipsis can be read. Each rebind of a recycled holder
                            // resets the text to the joined names and adds a fresh listener.
                            @Override
                            public boolean onPreDraw() {
                                ((CustomViewHolder) holder).getBinding().txtGroupDescLeft.getViewTreeObserver().removeOnPreDrawListener(this);
                                // The summary is built from the group description, not from the
                                // joined names that were shown first. The test names feed the
                                // bottom sheet, and the group name becomes its title.
                                setEllipsizedText(((CustomViewHolder) holder).getBinding().txtGroupDescLeft,
                                        testGroupConfigList.get(0).getTestGroupDesc(), testGroupConfigList.get(0).getTestNames(),
                                        testGroupConfigList.get(0).getTestGroupName());
                                // Returning true lets the current frame draw.
                                return true;
                            }
                        }
                );

                ((CustomViewHolder) holder).getBinding().txtGroupDescRight.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                ((CustomViewHolder) holder).getBinding().txtGroupDescRight.getViewTreeObserver().removeOnPreDrawListener(this);
                                // Same one-shot check for the right card, using the second
                                // configuration.
                                setEllipsizedText(((CustomViewHolder) holder).getBinding().txtGroupDescRight,
                                        testGroupConfigList.get(1).getTestGroupDesc(), testGroupConfigList.get(1).getTestNames(),
                                        testGroupConfigList.get(1).getTestGroupName());
                                return true;
                            }
                        }
                );
            } else {

                ((CustomViewHolder) holder).getBinding().rightView.setVisibility(View.INVISIBLE);
                ((CustomViewHolder) holder).getBinding().rightView.setClickable(false);
                ((CustomViewHolder) holder).getBinding().mhcCardTitleLeft.setText(testGroupConfigList.get(0).getTestGroupName());
                ((CustomViewHolder) holder).getBinding().txtGroupDescLeft.setText(joinTestNames(testGroupConfigList.get(0).getTestNames()));


                // Single-card branch: same name-based drawable lookup for the left card only. The
                // right card is hidden and made non-clickable rather than removed, so the row
                // keeps its width split.
                int resourceId = context.getResources().getIdentifier(testGroupConfigList.get(0).getTestGroupImageResourcePrefix(), "drawable", context.getPackageName());
                ((CustomViewHolder) holder).getBinding().mhcImgLeftCard.setImageResource(resourceId);

                ((CustomViewHolder) holder).getBinding().txtGroupDescLeft.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            // One-shot ellipsis check for the lone left card, as in the two-card
                            // branch.
                            @Override
                            public boolean onPreDraw() {
                                ((CustomViewHolder) holder).getBinding().txtGroupDescLeft.getViewTreeObserver().removeOnPreDrawListener(this);
                                setEllipsizedText(((CustomViewHolder) holder).getBinding().txtGroupDescLeft,
                                        testGroupConfigList.get(0).getTestGroupDesc(), testGroupConfigList.get(0).getTestNames(),
                                        testGroupConfigList.get(0).getTestGroupName());
                                return true;
                            }
                        }
                );
            }
        } else if (itemType == ITEM_TYPE_TEST_GROUP_HEADER) {
            ((CustomViewGroupHeaderHolder) holder).getBinding().txtRowHeaderTitle.setText(listItem.getHeaderTitle());
        } else if (itemType == ITEM_TYPE_OTHER_ROW) {

            // More than one selected test fills both halves; entries past the second are ignored.
            // The else branch reads index 0, so a row needs at least one selected test.
            if (listItem.getMhcSelectedTestsEntity().size() > 1) {
                ((CustomViewCompletedTestHolder) holder).getBinding().txtRightItem.setVisibility(View.VISIBLE);
                ((CustomViewCompletedTestHolder) holder).getBinding().imgRight.setVisibility(View.VISIBLE);
                ((CustomViewCompletedTestHolder) holder).getBinding().txtLeftItem.setText(listItem.getMhcSelectedTestsEntity().get(0).getTestName());
                ((CustomViewCompletedTestHolder) holder).getBinding().txtRightItem.setText(listItem.getMhcSelectedTestsEntity().get(1).getTestName());
                // Both icons go through setStatusIcon, which currently shows the same drawable
                // whatever the key.
                setStatusIcon(((CustomViewCompletedTestHolder) holder).getBinding().imgLeft, listItem.getMhcSelectedTestsEntity().get(0).getTestStatusKey());
                setStatusIcon(((CustomViewCompletedTestHolder) holder).getBinding().imgRight, listItem.getMhcSelectedTestsEntity().get(1).getTestStatusKey());
            } else {
                ((CustomViewCompletedTestHolder) holder).getBinding().txtLeftItem.setText(listItem.getMhcSelectedTestsEntity().get(0).getTestName());
                setStatusIcon(((CustomViewCompletedTestHolder) holder).getBinding().imgLeft, listItem.getMhcSelectedTestsEntity().get(0).getTestStatusKey());
                ((CustomViewCompletedTestHolder) holder).getBinding().txtRightItem.setVisibility(View.INVISIBLE);
                ((CustomViewCompletedTestHolder) holder).getBinding().imgRight.setVisibility(View.INVISIBLE);
            }
        }
    }

    // Replaces an ellipsized description with a shortened text ending in a clickable "more" link
    private void setEllipsizedText(TextView descView, final String strDescription, ArrayList arrTestNames, String sheetTitle) {
        // Before the view is laid out, getLayout returns null and the text is left unchanged.
        Layout layout = descView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                // Only the last line's ellipsis count is checked. This depends on the TextView
                // being configured with a line limit and ellipsize in its layout.
                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                if (ellipsisCount > 0) {
                    // Without LinkMovementMethod, the ClickableSpan would never receive taps.
                    descView.setMovementMethod(LinkMovementMethod.getInstance());
                    Gson gson = new Gson();
                    // The span's onClick only gets the View, so the names travel as JSON in the
                    // tag and are decoded there.
                    final String arrTestNamesJson = gson.toJson(arrTestNames);
                    // The joined test names are replaced by a summary of the description.
                    descView.setText(buildClickableSummary(strDescription, sheetTitle));
                    descView.setTag(arrTestNamesJson);
                    descView.invalidate();
                }
            }
        }
    }

    /**
     * Logs the key and always sets the fail indicator; the key does not change the icon.
     */
    private void setStatusIcon(final AppCompatImageView imageView, final String strStatusKey) {
        OALog.d("TAG", "strStatusKey strStatusKey : " + strStatusKey);
        imageView.setImageResource(R.drawable.ic_result_fail_indicator);
    }

    /**
     * Descriptions of 50 characters or fewer come back unchanged with no span. Longer ones keep
     * their first 35 characters plus " ... more". For a 60-character description, the result is 35
     * + 9 = 44 characters, with the span covering positions 35 to 44.
     */
    private SpannableString buildClickableSummary(String strDescription, String strSheetTitle) {
        String strFinalText = "";
        // Between 36 and 50 characters, the text is not shortened even though the view reported it
        // as ellipsized.
        if (strDescription.length() > 50) {
            strFinalText = strDescription.substring(0, 35);
            strFinalText = strFinalText + " ... more";
        } else {
            return new SpannableString(strDescription);
        }
        // This line is reached only when the length is over 50, so the ternary always yields 35.
        // The span therefore starts right after the kept characters and covers " ... more",
        // including its leading space.
        final String strClickedItem = strFinalText.substring(0, strDescription.length() < 35 ? strDescription.length() : 35);
        SpannableString ss = new SpannableString(strFinalText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Gson needs the generic List<String> type to deserialize the tag into a list of
                // strings rather than raw objects.
                Type founderSetType = new TypeToken<List<String>>() {
                }.getType();
                // A missing or empty tag means no names were stored, so no sheet is opened.
                if (textView.getTag() != null && !TextUtils.isEmpty(textView.getTag().toString())) {
                    Gson gson = new Gson();
                    ArrayList<String> testNames = gson.fromJson(textView.getTag().toString(), founderSetType);
                    OALog.d("testNames ", "testNames : " + testNames);

                    // The sheet gets the decoded names and the group name captured when the
                    // summary was built.
                    TestsListBottomSheet testListBottomSheet = TestsListBottomSheet.getInstance(testNames, strSheetTitle);
                    testListBottomSheet.show(fragmentManager, testListBottomSheet.getTag());
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The parent call applies the default link color, and then an underline is forced
                // on.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        ss.setSpan(clickableSpan, strClickedItem.length(), strFinalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Null or empty input gives "", and one name is returned as is. Otherwise the names are joined
     * with commas and the last comma becomes " & ". For example, ["A","B","C"] becomes "A,B,C" and
     * then "A,B & C".
     */
    private String joinTestNames(ArrayList<String> arrTestNames) {
        if (arrTestNames != null && arrTestNames.size() > 0) {
            if (arrTestNames.size() == 1) {
                return arrTestNames.get(0);
            } else {
                StringBuilder sb = new StringBuilder();
                for (String name : arrTestNames) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(name);
                }
                // lastIndexOf finds the separator after the second-to-last name, unless the last
                // name itself contains a comma.
                sb.replace(sb.lastIndexOf(","), sb.lastIndexOf(",") + 1, " & ");
                return sb.toString();
            }
        } else {
            return "";
        }
    }
}
