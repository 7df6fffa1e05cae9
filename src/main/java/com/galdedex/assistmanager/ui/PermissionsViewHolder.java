/*
 * Holds the views of one permission row, found once in the constructor. On each bind it copies an
 * item's icon, title and subtitle into them.
 */
package com.galdedex.assistmanager.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.R;

public class PermissionsViewHolder  extends RecyclerView.ViewHolder{
    private TextView titleView,subtitleView,separatorView;
    private ImageView imageView;

    public PermissionsViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView= itemView.findViewById(R.id.item_title);
        subtitleView= itemView.findViewById(R.id.item_subtitle);
        imageView= itemView.findViewById(R.id.row_left_image);
        separatorView= itemView.findViewById(R.id.include_separator_layout);

        // The separator is hidden for every row when the holder is created, and setData never
        // shows it again.
        separatorView.setVisibility(View.GONE);
    }

    public void setData(@NonNull PermissionRowItem mItem){
        imageView.setImageResource(mItem.getDrawableID());
        titleView.setText(mItem.getStrTitle());
        subtitleView.setText(mItem.getStrSubTitle());
    }
}
