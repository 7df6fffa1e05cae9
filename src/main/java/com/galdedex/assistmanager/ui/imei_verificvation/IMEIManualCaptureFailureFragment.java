/*
 * getContentView inflates the layout through data binding and keeps the binding in a field, and
 * initLayout, which needs that field, sets the button's listener. A click posts
 * IMEI_RECEIVED_FROM_OCR_FLOW with no value, which MainActivity's handler answers by invoking the
 * waiting JavaScript callback with no arguments. It then finishes the host activity.
 */
package com.galdedex.assistmanager.ui.imei_verificvation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.databinding.FragmentImeiManualCaptureFailureBinding;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastAction;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastActionSingleton;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastEvents;

/**
 * Shown by the host when the manual capture found no screenshot to read. Its button ends the flow
 * the way the host's close does: IMEI_RECEIVED_FROM_OCR_FLOW without details, then the host
 * finishes.
 */
public class IMEIManualCaptureFailureFragment extends BaseFragment {

    private FragmentImeiManualCaptureFailureBinding binding;

    @Override
    protected View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, final Bundle savedInstanceState) {
        // false: the root is returned for the caller to place, not added to container here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_imei_manual_capture_failure, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initLayout(View rootView) {
        binding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setValue must run on the main thread, as a click listener does.
                BroadcastActionSingleton.getInstance().getLiveAppAction().setValue(new BroadcastAction(BroadcastEvents.IMEI_RECEIVED_FROM_OCR_FLOW));
                requireActivity().finish();
            }
        });
    }
}
