/*
 * Shows a full-screen dialog that can't be cancelled and asks the user to turn on one permission,
 * built from the "permission" argument and an optional "rationale_message" argument. onViewCreated
 * reads the arguments and asks TurnOnPermissionValues for that permission's title, description,
 * button text and icon. It wires both buttons to one shared click listener. Taps go to the
 * listener passed to setListener, so that listener must be set before the user taps, because
 * clicks are ignored while it is null.
 */
package com.galdedex.assistmanager.ui.fragments;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.customviews.GaldeDexActionButton;
import com.galdedex.assistmanager.customviews.GaldeDexActionButtonWithNoBg;
import com.galdedex.assistmanager.interfaces.TurnOnPermissionCallbackListener;
import com.galdedex.assistmanager.managers.PermissionManager;
import com.galdedex.assistmanager.permissionmodels.TurnOnPermissionValues;
import com.galdedex.assistmanager.utils.AssistPermissionUtils;

public class TurnOnPermissionFragment extends DialogFragment {
    private TurnOnPermissionCallbackListener callbackListener;
    private String permission;
    /**
     * Shared by both buttons and routed by view id. With no callbackListener set, a tap does
     * nothing. "Not now" notifies the listener and then dismisses; the turn-on branch never
     * dismisses the dialog itself.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callbackListener != null) {
                int id = v.getId();
                if (id == R.id.btn_not_now) {
                    callbackListener.notNowButtonClick();
                    dismiss();
                } else if (id == R.id.btn_turn_on_gps) {
                    // For READ_PHONE_STATE, when PermissionManager's isPermissionAlreadyAlwaysDeny
                    // check returns true, the app settings screen is opened first. The listener is
                    // still called afterwards in every case.
                    if(permission.equals(Manifest.permission.READ_PHONE_STATE) && PermissionManager.getInstance().isPermissionAlreadyAlwaysDeny(getActivity(), Manifest.permission.READ_PHONE_STATE)){
                        AssistPermissionUtils.goToAppSettings(getActivity(), 101);
                    }
                    callbackListener.turnOnPermissionButtonClick();
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen theme with no title bar makes the dialog cover the whole screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_turn_on_gps_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Back presses and outside taps can't close it, so the user has to choose one of the two
        // buttons.
        setCancelable(false);

        // Without arguments there is no permission to describe, so the dialog closes at once.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        permission = getArguments().getString("permission");


        String alternateMessage = getArguments().getString("rationale_message");

        TurnOnPermissionValues values = new TurnOnPermissionValues(getActivity());
        values.setValues(permission);

        GaldeDexActionButtonWithNoBg notNowButton = view.findViewById(R.id.btn_not_now);
        notNowButton.setOnClickListener(clickListener);
        GaldeDexActionButton okButton = view.findViewById(R.id.btn_turn_on_gps);
        okButton.setOnClickListener(clickListener);
        okButton.setText(values.getButtonText());

        TextView txtDesc = view.findViewById(R.id.txt_gps_turn_on_description);
        // A non-empty rationale_message replaces the default text; a null or empty one falls back
        // to the description from TurnOnPermissionValues.
        txtDesc.setText(TextUtils.isEmpty(alternateMessage) ? values.getPermissionDescription() : alternateMessage);

        TextView txtGpsTurnOff = view.findViewById(R.id.txt_gps_turn_off);
        txtGpsTurnOff.setText(values.getPermissionTitle());

        ImageView imgGpsOff = view.findViewById(R.id.img_gps_turn_on);
        imgGpsOff.setBackgroundResource(values.getPermissionIconDrawableId());

    }

    /**
     * Should be called before the user can tap; otherwise button taps are ignored.
     */
    public void setListener(TurnOnPermissionCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }
}
