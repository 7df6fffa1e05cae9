/*
 * Full-screen dialog that lists the device permissions the MHC checks use and passes the continue
 * tap to its host activity. onViewCreated fills the shared permission layout with a fixed set of
 * rows through PermissionsAdapter. It also wires the action button, which sends an analytics event
 * and then calls MHCPermissionActivity directly.
 */
package com.galdedex.mhc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.customviews.GaldeDexActionButton;
import com.galdedex.assistmanager.interfaces.MhcPermissionRationaleCallbackListener;
import com.galdedex.assistmanager.ui.PermissionRowItem;
import com.galdedex.assistmanager.ui.PermissionsAdapter;
import com.galdedex.mhc.activities.MHCPermissionActivity;

import java.util.ArrayList;
import java.util.List;

public class MhcPermissionRationaleDialogFragment extends DialogFragment {

	private MhcPermissionRationaleCallbackListener callbackListener;
	private GaldeDexActionButton actionButton;

	/**
	 * Builds six rows in a fixed display order, each an icon plus a title and subtitle from the
	 * assistmanager resources. It reads resources, so it only works while the fragment is
	 * attached.
	 */
	private List<PermissionRowItem> buildPermissionRows() {
		List<PermissionRowItem> permissionRowItems = new ArrayList<>();
		permissionRowItems.add(new PermissionRowItem(R.drawable.ic_device_test, getResources().getString(R.string.device_id), getResources().getString(R.string.subtitle_device_id)));
		permissionRowItems.add(new PermissionRowItem(R.drawable.ic_gps, getResources().getString(R.string.location), getResources().getString(R.string.subtitle_location_test)));
		permissionRowItems.add(new PermissionRowItem(R.drawable.ic_camera, getResources().getString(R.string.camera), getResources().getString(R.string.subtitle_camera_test)));
		permissionRowItems.add(new PermissionRowItem(R.drawable.permission_icon_storage, getResources().getString(R.string.storage), getResources().getString(R.string.subtitle_storage_test)));
		permissionRowItems.add(new PermissionRowItem(R.drawable.ic_mic, getResources().getString(R.string.microphone_speaker), getResources().getString(R.string.subtitle_microphone_speaker_test)));
		permissionRowItems.add(new PermissionRowItem(R.drawable.ic_mhc_other_test_bluetooth1, getResources().getString(R.string.bluetooth), getResources().getString(R.string.subtitle_bluetooth_test)));

		return permissionRowItems;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NORMAL combined with a full-screen, no-title theme makes the dialog cover the
		// whole screen.
		setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Reuses the assistmanager permission layout. onViewCreated reads its label_subtitle,
		// recycle_view and action_button views.
		return inflater.inflate(R.layout.activity_galdedex_permission, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		TextView subHeader = view.findViewById(R.id.label_subtitle);
		// Replaces the layout's default subtitle with the MHC rationale text.
		subHeader.setText(R.string.rationale_description_mhc_title);

		RecyclerView recyclerView = view.findViewById(R.id.recycle_view);

		actionButton = view.findViewById(R.id.action_button);

		actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The event is sent before the host is called. The cast throws ClassCastException
				// unless the dialog is shown from MHCPermissionActivity.
				AnalyticsManager.getInstance().trackEvent("MHC Permission Continue", null, EventTracker.WEB_ENGAGE);
				((MHCPermissionActivity) (getActivity())).mhcPermissionRationaleContinueClick();
			}
		});
		
		// A vertical linear layout shows one permission per row, in the order buildPermissionRows
		// returns them.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(new PermissionsAdapter(buildPermissionRows()));
	}

	public void setListener(MhcPermissionRationaleCallbackListener listener) {
		this.callbackListener = listener;
	}
}
