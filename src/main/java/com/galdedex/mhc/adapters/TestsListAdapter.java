/*
 * Shows a list of strings in a RecyclerView, one text row per entry; addAllGroups replaces the
 * contents and redraws every row.
 */
package com.galdedex.mhc.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.mhc.R;
import com.galdedex.mhc.databinding.LayoutListRemainingTestRowBinding;

import java.util.List;

public class TestsListAdapter extends RecyclerView.Adapter<TestsListAdapter.CustomViewHolder> {
    private List items;

    public TestsListAdapter(List<String> items) {
        // Keeps the caller's list itself, not a copy, so addAllGroups clears and refills that same
        // list, and it must be mutable.
        this.items = items;

    }
    public void addAllGroups(List<String> arrayList) {
        // Clearing first means a call passing the held list itself would leave it empty.
        items.clear();
        items.addAll(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CustomViewHolder viewHolder, int position) {

        // Entries are cast to String; the constructor's List<String> parameter is what keeps that
        // cast valid.
        viewHolder.getBinding().txtRowTitle.setText((String)items.get(position));
    }

    // Create new views (invoked by the layout manager)
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutListRemainingTestRowBinding viewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()), R.layout.layout_list_remaining_test_row,
               viewGroup, false);
        return new CustomViewHolder(viewBinding);
    }



    static class CustomViewHolder extends RecyclerView.ViewHolder {
        private LayoutListRemainingTestRowBinding binding;
        public CustomViewHolder(LayoutListRemainingTestRowBinding viewBinding) {
            super(viewBinding.getRoot());
            binding=viewBinding;
        }

        public LayoutListRemainingTestRowBinding getBinding() {
            return binding;
        }
    }
}
