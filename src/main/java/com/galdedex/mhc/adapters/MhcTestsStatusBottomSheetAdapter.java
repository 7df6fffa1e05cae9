/*
 * Shows a flat bottom-sheet list of selected tests in which each MhcSelectedTestsEntity carries
 * its own row type, so group sub-headers and test rows sit in one list in display order.
 * getItemViewType reads that type, onCreateViewHolder inflates the sub-header layout for type 2
 * and the item layout for every other type, and onBindViewHolder fills it. The entity list is the
 * object handed to the constructor, and addAllGroups replaces its contents in place and then
 * refreshes the whole list.
 */
package com.galdedex.mhc.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.R;
import com.galdedex.mhc.databinding.LayoutMhcTestStatusBsItemCompletedRowBinding;
import com.galdedex.mhc.databinding.LayoutMhcTestStatusBsSubHeaderRowBinding;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;

import java.util.ArrayList;
import java.util.List;

public class MhcTestsStatusBottomSheetAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces the initial empty list with the caller's list object, so
     * addAllGroups edits that same object.
     */
    private ArrayList entities = new ArrayList();

    /**
     * These are the values getListRowType is expected to return. Only the sub-header type and the
     * two item types get content in onBindViewHolder. The two header types are inflated with the
     * item layout and left as inflated.
     */
    public static final int ITEM_TYPE_HEADER_COMPLETED          = 0;
    public static final int ITEM_TYPE_HEADER_NOT_COMPLETED      = 1;
    public static final int ITEM_TYPE_HEADER_SUB                = 2;
    public static final int ITEM_TYPE_ITEM_COMPLETED            = 3;
    public static final int ITEM_TYPE_ITEM_NOT_COMPLETED        = 4;

    public MhcTestsStatusBottomSheetAdapter(ArrayList<MhcSelectedTestsEntity> entities) {
        this.entities = entities;
    }

    /**
     * Clearing runs first, so passing the adapter's own list object here would leave it empty.
     * notifyDataSetChanged rebinds every row because no finer change is reported.
     */
    public void addAllGroups(List<MhcSelectedTestsEntity> groups) {
        this.entities.clear();
        this.entities.addAll(groups);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every entity must report one of the ITEM_TYPE constants. Any value other than 2 falls
        // through to the item layout in onCreateViewHolder.
        return ((MhcSelectedTestsEntity)this.entities.get(position)).getListRowType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MhcSelectedTestsEntity testEntity = (MhcSelectedTestsEntity)this.entities.get(position);
        int type = getItemViewType(position);

        if(type == ITEM_TYPE_HEADER_SUB){
            // The group name is upper-cased with the default locale for display only.
            CustomViewSubHeaderMainHolder.getBinding((CustomViewSubHeaderMainHolder)holder).txtSubHeader.setText(testEntity.getTestGroupName().toUpperCase());
        }else if(type == ITEM_TYPE_ITEM_COMPLETED || type == ITEM_TYPE_ITEM_NOT_COMPLETED){

            CustomViewCompletedItemRowHolder.getBinding((CustomViewCompletedItemRowHolder)holder).txtTitle.setText(testEntity.getTestName());
            // The title colour is set back to the normal dark colour on every bind. Holders are
            // recycled and the final else branch turns the title grey, so without this reset a
            // reused row could keep grey text.
            CustomViewCompletedItemRowHolder.getBinding((CustomViewCompletedItemRowHolder)holder).txtTitle.setTextColor(ContextCompat.getColor(CustomViewCompletedItemRowHolder.getBinding((CustomViewCompletedItemRowHolder)holder).txtTitle.getContext(),R.color.color_212121));

            // Comparing from the literal side means a null status key matches no branch and ends
            // in the final else instead of throwing.
            if("result_pass".equalsIgnoreCase(testEntity.getTestStatusKey())){
                CustomViewCompletedItemRowHolder.getBinding((CustomViewCompletedItemRowHolder)holder).imgTestStatus.setImageResource(com.galdedex.mhc.R.drawable.ic_result_success_indicator);

            }else if("result_skipped".equalsIgnoreCase(testEntity.getTestStatusKey())){
                CustomViewCompletedItemRowHolder.getBinding((CustomViewCompletedItemRowHolder)holder).imgTestStatus.setImageResource(com.galdedex.mhc.R.drawable.ic_result_skip_indicator);

            }else if("result_fail".equalsIgnoreCase(testEntity.getTestStatusKey()) || "result_not_available".equalsIgnoreCase(testEntity.getTestStatusKey())){
                // A failed test and a test whose result is not available share the fail icon.
                CustomViewCompletedItemRowHolder.getBinding((CustomViewCompletedItemRowHolder)holder).imgTestStatus.setImageResource(com.galdedex.mhc.R.drawable.ic_result_fail_indicator);

            }else {
                // Any key not matched above, including null or empty, gets a greyed title and the
                // disabled check icon.
                CustomViewCompletedItemRowHolder.getBinding((CustomViewCompletedItemRowHolder)holder).txtTitle.setTextColor(
                        ContextCompat.getColor(CustomViewCompletedItemRowHolder.getBinding((CustomViewCompletedItemRowHolder)holder).txtTitle.getContext(),R.color.color_E0E0E0));
                CustomViewCompletedItemRowHolder.getBinding((CustomViewCompletedItemRowHolder)holder).imgTestStatus.setImageResource(com.galdedex.mhc.R.drawable.ic_check_disable_sign);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only the sub-header type has its own layout; header and item types all use the item row
        // layout.
        if (viewType == ITEM_TYPE_HEADER_SUB){
            LayoutMhcTestStatusBsSubHeaderRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),com.galdedex.mhc.R.layout.layout_mhc_test_status_bs_sub_header_row,parent,false);
            return new CustomViewSubHeaderMainHolder(binding);
        }else {
            LayoutMhcTestStatusBsItemCompletedRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),com.galdedex.mhc.R.layout.layout_mhc_test_status_bs_item_completed_row,parent,false);
            return new CustomViewCompletedItemRowHolder(binding);
        }
    }

    static class CustomViewHeaderMainHolder extends RecyclerView.ViewHolder{

        protected CustomViewHeaderMainHolder() {
            super(null);
        }
    }

    /**
     * Keeps the sub-header row's data binding so onBindViewHolder can reach txtSubHeader through
     * getBinding.
     */
    static class CustomViewSubHeaderMainHolder extends RecyclerView.ViewHolder{

        private LayoutMhcTestStatusBsSubHeaderRowBinding binding;

        public CustomViewSubHeaderMainHolder(@NonNull LayoutMhcTestStatusBsSubHeaderRowBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
        static LayoutMhcTestStatusBsSubHeaderRowBinding getBinding(CustomViewSubHeaderMainHolder holder){
            return holder.binding;
        }
    }

    static class CustomViewCompletedItemRowHolder extends RecyclerView.ViewHolder{

        private LayoutMhcTestStatusBsItemCompletedRowBinding binding;

        public CustomViewCompletedItemRowHolder(@NonNull LayoutMhcTestStatusBsItemCompletedRowBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
        static LayoutMhcTestStatusBsItemCompletedRowBinding getBinding(CustomViewCompletedItemRowHolder holder){
            return holder.binding;
        }
    }

    static class CustomViewPendingItemRowHolder extends RecyclerView.ViewHolder{

        protected CustomViewPendingItemRowHolder() {
            super(null);
        }
    }
}
