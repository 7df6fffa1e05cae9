/*
 * Holds the data binding of one test row and offers two helpers the adapter uses while binding:
 * one sets the card's elevation and opacity, the other looks up the row's icon drawable by name.
 */
package com.galdedex.mhc.fragments.multitest;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.mhc.databinding.ItemMultiTestBinding;

public class MhcTestViewHolder extends RecyclerView.ViewHolder {

    public ItemMultiTestBinding binding;
    private Context context;

    public MhcTestViewHolder(ItemMultiTestBinding itemMultiTestBinding) {
        super(itemMultiTestBinding.getRoot());
        binding = itemMultiTestBinding;
        context = itemMultiTestBinding.getRoot().getContext();
    }

    public void setCardAttributes(float elevation, float alpha) {
        binding.testCardView.setCardElevation(elevation);
        binding.testCardView.setAlpha(alpha);
    }

    public void setTestIcon(String testImgNamePrefix) {
        // The first "ic_" is removed and the prefix is then added back, so "wifi" and "ic_wifi"
        // both resolve to ic_wifi.
        String iconName = String.format("ic_%s", testImgNamePrefix.replaceFirst("ic_", ""));
        int imageResource = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        binding.testIconIv.setImageResource(imageResource);
    }
}
