/*
 * Shows a bottom sheet with gallery and camera upload options. Each option is enabled only when
 * its permission state is ALLOW, and an error line appears under it for DENY or ALWAYS_DENY.
 * setSelectedDocDetails must be called before the dialog is set up, because setupDialog reads both
 * states and the click handler reads the listener. A tap on an enabled option notifies the
 * listener and dismisses; a back press or outside touch reports cancellation instead. A callback
 * on the sheet's behavior logs state changes and slide offsets.
 */
package com.galdedex.assistmanager.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.interfaces.DocUploadBottomSheetCallbackListener;
import com.galdedex.assistmanager.permissionmodels.PermissionAllowState;
import com.galdedex.assistmanager.utils.logutil.OALog;

public class DocUploadBottomSheetFragment extends BottomSheetDialogFragment {
    private static final String TAG = DocUploadBottomSheetFragment.class.getName();
    private PermissionAllowState galleryPermissionState;
    private PermissionAllowState cameraPermissionState;
    private DocUploadBottomSheetCallbackListener callbackListener;

    /**
     * Null states leave both options disabled and both error lines hidden, since null matches
     * neither ALLOW nor the deny values.
     */
    public void setSelectedDocDetails(PermissionAllowState mGalleryPermissionState, PermissionAllowState mCameraPermissionState, DocUploadBottomSheetCallbackListener listener) {

        this.galleryPermissionState = mGalleryPermissionState;
        this.cameraPermissionState = mCameraPermissionState;
        callbackListener = listener;
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

            // hidden falls through to the dragging log on purpose
            switch (newState) {

                case BottomSheetBehavior.STATE_COLLAPSED:
                    OALog.d(TAG, "collapsed");
                    break;

                case BottomSheetBehavior.STATE_SETTLING:
                    OALog.d(TAG, "settling");
                    break;

                case BottomSheetBehavior.STATE_EXPANDED:
                    OALog.d(TAG, "expanded");
                    break;

                // Only hidden reaches dismiss(). The other states just log.
                case BottomSheetBehavior.STATE_HIDDEN:
                    OALog.d(TAG, "hidden");
                    dismiss();

                case BottomSheetBehavior.STATE_DRAGGING:
                    OALog.d(TAG, "dragging");
                    break;
            }
        }

        // Logs each offset reported while the sheet moves, so one drag can produce many log lines.
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            OALog.d(TAG, "sliding " + slideOffset);
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both option wrappers share this listener, so it dispatches on the tapped view's id.
            int rootviewId = v.getId();
            switch (rootviewId) {
                case R.id.wrapper_upload_gallery:
                    // With no listener the tap is ignored and the sheet stays open. A cancel, by
                    // contrast, still closes the sheet and only skips the notification.
                    if (callbackListener == null)
                        break;

                    callbackListener.onGalleryButtonClicked();
                    dismiss();
                    break;

                case R.id.wrapper_take_a_photo:
                    if (callbackListener == null)
                        break;

                    callbackListener.onCameraButtonClicked();
                    dismiss();
                    break;
            }


        }
    };

    /**
     * Runs on back press or an outside touch. With no callbackListener set, nothing is notified.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

        OALog.d("DocUploadBottomSheetFragment", " onCancel onCancel onCancel:: ");
        // The listener always receives true here. dismiss() calls made after an option tap do not
        // pass through onCancel.
        if (callbackListener != null)
            callbackListener.onBottomSheetCancelled(true);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {

        View contentView = View.inflate(getContext(), R.layout.layout_upload_docs_bottom_sheet, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        TextView startLoginTitleText = contentView.findViewById(R.id.textview_upload_image_title);
        startLoginTitleText.setText(getResources().getString(R.string.upload_image_title));
        RelativeLayout uploadGallaryRL = contentView.findViewById(R.id.wrapper_upload_gallery);
        uploadGallaryRL.setOnClickListener(clickListener);
        // A disabled wrapper is dimmed to a third of full opacity and delivers no clicks, so the
        // gallery callback fires only for ALLOW.
        boolean isItemEnabled = galleryPermissionState == PermissionAllowState.ALLOW;
        uploadGallaryRL.setEnabled(isItemEnabled);
        uploadGallaryRL.setAlpha(isItemEnabled ? 1.0f : 0.33f);

        RelativeLayout takePhotoRL = contentView.findViewById(R.id.wrapper_take_a_photo);
        takePhotoRL.setOnClickListener(clickListener);
        isItemEnabled = cameraPermissionState == PermissionAllowState.ALLOW;
        takePhotoRL.setEnabled(isItemEnabled);
        takePhotoRL.setAlpha(isItemEnabled ? 1.0f : 0.33f);

        TextView takePhotoTV = contentView.findViewById(R.id.textview_take_photo_error_message);
        // The error line shows only for DENY or ALWAYS_DENY. Any other state that is not ALLOW,
        // null included, disables the option with no message.
        takePhotoTV.setVisibility(cameraPermissionState == PermissionAllowState.ALWAYS_DENY || cameraPermissionState == PermissionAllowState.DENY ? View.VISIBLE : View.GONE);

        TextView uploadTV = contentView.findViewById(R.id.textview_upload_images_error_message);

        uploadTV.setVisibility(galleryPermissionState == PermissionAllowState.ALWAYS_DENY || galleryPermissionState == PermissionAllowState.DENY ? View.VISIBLE : View.GONE);


        // After setContentView, the content view's parent is the sheet container inside the
        // dialog's CoordinatorLayout. The cast relies on that, and the container's layout params
        // carry the sheet's behavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // If the container has no BottomSheetBehavior, no callback is attached and sheet state
        // changes are neither logged nor acted on.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
    }
}
