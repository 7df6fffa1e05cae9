/*
 * Shows a dialog built from the more-detail layout through data binding, on a transparent window,
 * and dismisses it when the layout's close view is tapped. The binding is created in onCreateView
 * and read in onViewCreated, so that order is required.
 */
package com.galdedex.mhc.fragments.dialogfragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.galdedex.mhc.R;
import com.galdedex.mhc.databinding.LayoutMoreDetailDialogBinding;

public class SeeMoreFragmentDialog extends DialogFragment {

    private LayoutMoreDetailDialogBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Replaces the default dialog window background with a transparent one, so only the
        // inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_more_detail_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.llCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
