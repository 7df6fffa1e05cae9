/*
 * Lists the names of the tests still remaining in a selected group, one text row per
 * MhcSelectedTestsEntity. The adapter holds the list object given to its constructor, and
 * addAllGroups clears and refills that same object before refreshing every row.
 */
package com.galdedex.mhc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.mhc.R;
import com.galdedex.mhc.databinding.LayoutListRemainingTestRowBinding;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;

import java.util.List;

public class SelectedGroupRemainingTestsAdapter extends RecyclerView.Adapter<SelectedGroupRemainingTestsAdapter.CustomViewHolder> {

    private List entities;
    private Context context;

    public SelectedGroupRemainingTestsAdapter(List<MhcSelectedTestsEntity> entities, Context context) {
        this.entities = entities;
        this.context = context;
    }

    /**
     * Clearing happens first, so passing the adapter's own list object here leaves it empty. The
     * caller's list from the constructor changes along with it, since both are one object.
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
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        MhcSelectedTestsEntity testEntity = (MhcSelectedTestsEntity)this.entities.get(position);
        // Only the test name is bound; nothing else from the entity reaches the row.
        CustomViewHolder.getBinding(holder).txtRowTitle.setText(testEntity.getTestName());
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutListRemainingTestRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.layout_list_remaining_test_row,parent,false);
        return new CustomViewHolder(binding);
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder{

        private LayoutListRemainingTestRowBinding binding;

        public CustomViewHolder(@NonNull LayoutListRemainingTestRowBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        static LayoutListRemainingTestRowBinding getBinding(CustomViewHolder holder){
            return holder.binding;
        }
    }
}
