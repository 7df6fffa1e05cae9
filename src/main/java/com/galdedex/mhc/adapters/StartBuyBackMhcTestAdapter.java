/*
 * Lays out test-group cards under a header row; each element after position 0 is a list of one or
 * two TestGroupConfigurations shown as one or two cards side by side. Position 0 always uses the
 * header layout and binds nothing, whatever element sits there. addAllGroups copies new groups in
 * and puts a null placeholder at index 0 to fill that header slot, while the constructor copies
 * its groups without one. Card images are found at bind time by looking up a drawable whose name
 * is the group's image resource prefix.
 */
package com.galdedex.mhc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.mhc.R;
import com.galdedex.mhc.databinding.MhcTestHeaderRowTypeTwoBinding;
import com.galdedex.mhc.databinding.MhcTestItemRowTypeTwoBinding;
import com.galdedex.mhc.mhctestgenerator.TestGroupConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StartBuyBackMhcTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Final, so the list object never changes, only its contents; index 0 is the header row's
     * slot.
     */
    public final ArrayList<List<TestGroupConfiguration>> mhcTestGroupsList = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private MutableLiveData<HashMap<Integer,Boolean>> testGroupStates;

    /**
     * The outer list is copied into the adapter's own list, while the inner group lists stay
     * shared with the caller. No placeholder is inserted here, so the first supplied group sits at
     * position 0 and is shown as the header.
     */
    public StartBuyBackMhcTestAdapter(Context context, List<List<TestGroupConfiguration>> mhcTestGroupsList, FragmentManager fm,
                                      MutableLiveData<HashMap<Integer,Boolean>> testGroupStates) {
        this.context = context;
        this.fragmentManager = fm;
        this.mhcTestGroupsList.clear();
        this.mhcTestGroupsList.addAll(
                mhcTestGroupsList);
        this.testGroupStates = testGroupStates;
    }

    public void addAllGroups(List<List<TestGroupConfiguration>> groups) {
        this.mhcTestGroupsList.clear();
        this.mhcTestGroupsList.addAll(groups);
        // The null at index 0 is never read, because position 0 is bound as the header and skipped
        // in onBindViewHolder. Removing it would shift the first group into the header slot.
        // Example: two groups give a count of 3, with the header at 0 and card rows at 1 and 2.
        this.mhcTestGroupsList.add(0, null);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mhcTestGroupsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        // Header rows have nothing to bind, and the position check also keeps the null placeholder
        // from being read.
        if(type == 1 && position!=0){

            CustomViewHolder customViewHolder = (CustomViewHolder)holder;
            List<TestGroupConfiguration> testGroupConfigForItemType = mhcTestGroupsList.get(position);
            // A pair fills both the left and the right card. Any other size binds only the first
            // configuration on the left, so a list of three shows one card.
            if(testGroupConfigForItemType.size() == 2){//Double Column card
                CustomViewHolder.getBinding(customViewHolder).mhcCardTitleLeft.setText(testGroupConfigForItemType.get(0).getTestGroupName());
                CustomViewHolder.getBinding(customViewHolder).txtGroupDescLeft.setText(testGroupConfigForItemType.get(0).getTestGroupDesc());
                // getIdentifier resolves the drawable by name within the app's package and returns
                // 0 when no drawable has that name.
                int leftDrawableId = this.context.getResources().getIdentifier(testGroupConfigForItemType.get(0).getTestGroupImageResourcePrefix(), "drawable", context.getPackageName());
                CustomViewHolder.getBinding(customViewHolder).mhcImgLeftCard.setImageResource(leftDrawableId);

                CustomViewHolder.getBinding(customViewHolder).mhcCardTitleRight.setText(testGroupConfigForItemType.get(1).getTestGroupName());
                CustomViewHolder.getBinding(customViewHolder).txtGroupDescRight.setText(testGroupConfigForItemType.get(1).getTestGroupDesc());
                int rightDrawableId = this.context.getResources().getIdentifier(testGroupConfigForItemType.get(1).getTestGroupImageResourcePrefix(), "drawable", context.getPackageName());
                CustomViewHolder.getBinding(customViewHolder).mhcImgRightCard.setImageResource(rightDrawableId);
            }else {//Single Column Card
                CustomViewHolder.getBinding(customViewHolder).mhcCardTitleLeft.setText(testGroupConfigForItemType.get(0).getTestGroupName());
                CustomViewHolder.getBinding(customViewHolder).txtGroupDescLeft.setText(testGroupConfigForItemType.get(0).getTestGroupDesc());
                int leftDrawableId = this.context.getResources().getIdentifier(testGroupConfigForItemType.get(0).getTestGroupImageResourcePrefix(), "drawable", context.getPackageName());
                CustomViewHolder.getBinding(customViewHolder).mhcImgLeftCard.setImageResource(leftDrawableId);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType follows getItemViewType: 0 for the header at position 0 and 1 for every other
        // row.
        if (viewType == 0) {
            MhcTestHeaderRowTypeTwoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.mhc_test_header_row_type_two,parent,false);
            return new CustomViewHeaderHolder(binding);
        }else {

            MhcTestItemRowTypeTwoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.mhc_test_item_row_type_two,parent,false);
            return new CustomViewHolder(binding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) return 0;
        else return 1;
    }

    /**
     * Keeps the header binding, though the adapter binds no data into it.
     */
    static class CustomViewHeaderHolder extends RecyclerView.ViewHolder{

        private MhcTestHeaderRowTypeTwoBinding binding;

        public CustomViewHeaderHolder(@NonNull MhcTestHeaderRowTypeTwoBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    /**
     * Holder for one card row; getBinding gives onBindViewHolder access to the private binding.
     */
    static class CustomViewHolder extends RecyclerView.ViewHolder{

        private MhcTestItemRowTypeTwoBinding binding;

        public CustomViewHolder(@NonNull MhcTestItemRowTypeTwoBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        static MhcTestItemRowTypeTwoBinding getBinding(CustomViewHolder holder){
            return holder.binding;
        }
    }
}
