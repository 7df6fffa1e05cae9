/*
 * Feeds a list of PermissionRowItem rows to a RecyclerView. Every row is inflated from the same
 * layout and filled by PermissionsViewHolder.setData.
 */
package com.galdedex.assistmanager.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.R;

import java.util.List;

public class PermissionsAdapter extends RecyclerView.Adapter<PermissionsViewHolder> {
    /**
     * Held as a raw List, so onBindViewHolder casts each element back to PermissionRowItem.
     */
    private List items;

    public PermissionsAdapter(@NonNull List<PermissionRowItem> items){
        this.items=items;
    }

    /**
     * The position doubles as a stable id, which only stays valid while the list is not reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only recycled for
     * the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public PermissionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = View.inflate(parent.getContext(), R.layout.listview_single_item_with_subtitle_and_image_view, null);
        return new PermissionsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionsViewHolder holder, int position) {
        holder.setData((PermissionRowItem) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
