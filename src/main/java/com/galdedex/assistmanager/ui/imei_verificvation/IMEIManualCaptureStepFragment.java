/*
 * Guides the user through checking the device IMEI by hand: grant storage or media-image
 * permission, dial the IMEI code, take a screenshot and come back to the app. The action button
 * either asks PermissionManager for the missing permission and observes it until one result
 * arrives, or calls dialImeiCode, which saves the flow and opens the dialer. When the fragment
 * resumes with isImageReadingStarted set, it shows progress and reads the newest media item two
 * seconds later. A screenshot added less than a minute ago goes to the host activity's
 * ManualIMEIReaderListener. The flow value kept in SharedPreferenceUtils lets a recreated fragment
 * carry on reading.
 */
package com.galdedex.assistmanager.ui.imei_verificvation;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galdedex.assistmanager.CommonUtils;
import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.baseui.OaProgressDialog;
import com.galdedex.assistmanager.databinding.FragmentImeiManualCaptureStepsBinding;
import com.galdedex.assistmanager.managers.PermissionManager;
import com.galdedex.assistmanager.networkmanager.utils.SharedPreferenceUtils;
import com.galdedex.assistmanager.permissionmodels.PermissionAllowState;
import com.galdedex.assistmanager.utils.AssistPermissionUtils;
import com.galdedex.assistmanager.utils.logutil.OALog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class IMEIManualCaptureStepFragment extends BaseFragment implements Observer {

    private FragmentImeiManualCaptureStepsBinding binding;
    private StepLineAdapter adapter;
    private OaProgressDialog progressDialog;

    /**
     * Below API 33 the write-external-storage permission is used; from API 33 on, the media-images
     * permission is used instead. Every permission check, request and result lookup here uses this
     * one value.
     */
    private String storagePermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES;
    /**
     * True once the dialer has been launched, or when stored flow info shows it was, so the next
     * onResume starts reading the screenshot. It is cleared when a result is reached.
     */
    private boolean isImageReadingStarted = false;
    private Handler handler = new Handler();
    /**
     * Set when the permission result itself launches the dialer, so that exactly one later
     * onResume (such as the return from the permission dialog) skips the read and clears the flag.
     */
    private boolean permissionGranted = false;


    /**
     * The flow string goes into the arguments and is later saved by dialImeiCode. Creating the
     * fragment through this method makes sure getArguments() is non-null there.
     */
    public static IMEIManualCaptureStepFragment getNewInstance(String flow) {
        IMEIManualCaptureStepFragment fragment = new IMEIManualCaptureStepFragment();
        Bundle bundle = new Bundle();
        bundle.putString("flow", flow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_imei_manual_capture_steps, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initLayout(View rootView) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Non-empty stored flow info means an earlier instance already launched the dialer, so
        // reading resumes on the next onResume.
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getIMEIFlowInfo())) {
            isImageReadingStarted = true;
        }
        adapter = new StepLineAdapter(getActivity(), null);
        binding.rvSteps.setAdapter(adapter);
        refreshUi();
        binding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label set by refreshUi chooses the action: "Continue" while the permission
                // is missing, otherwise dial straight away.
                if (binding.btnAction.getText().equalsIgnoreCase(getString(R.string.string_continue))) {
                    requestStoragePermission();
                } else {
                    // The permission is already held on this path, so no resume should be skipped.
                    permissionGranted = false;
                    dialImeiCode();
                }
            }
        });
        binding.btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TutorialDialogFragment.newInstance(buildTutorialPages())
                        .show(getChildFragmentManager(),
                                TutorialDialogFragment.class.getName());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            requireActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the user taps Verify with permission held, the dialer opens, and on return to
        // the app this shows progress and reads the image 2000 ms later.
        if (isImageReadingStarted) {
            if (permissionGranted) {
                permissionGranted = false;
            } else {
                showProgress();
                scheduleImageRead();
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        OALog.i("IMEI:onStop", "isImageReadingStarted::" + isImageReadingStarted);

    }

    private void requestStoragePermission() {
        // The observer is removed again in update after the first notification, so each request
        // gets exactly one result.
        PermissionManager.getInstance().addObserver(this);
        PermissionManager.getInstance().requestPermission(getActivity(),
                getMissingPermissions().toArray(new String[0]),
                getString(R.string.rationale_description_storage_for_imei),
                "");
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof PermissionManager) {
            Map<String, PermissionAllowState> permissionMap = ((PermissionManager) o).getPermissionsMap();
            onPermissionResult(permissionMap);
        }
        // Removed after any notification, so later PermissionManager changes no longer reach this
        // fragment until the next request.
        PermissionManager.getInstance().deleteObserver(this);

    }

    private void onPermissionResult(Map<String, PermissionAllowState> permissionMap) {
        // Only a result with exactly one entry is handled, which matches the single permission
        // requested. An entry other than ALLOW leaves the screen unchanged.
        if (permissionMap != null && permissionMap.size() == 1) {
            PermissionAllowState permissionState = permissionMap.get(storagePermission);
            if (permissionState != null) {
                if (permissionState == PermissionAllowState.ALLOW) {
                    permissionGranted = true;
                    refreshUi();
                    dialImeiCode();
                }
            } else {//Since storage permission is already allowed
                permissionGranted = true;
                refreshUi();
                dialImeiCode();
            }
        }
    }

    /**
     * Checks the permission again each time, so the heading, the button label and the tick on step
     * one follow the current state.
     */
    private void refreshUi() {
        if (getMissingPermissions().isEmpty()) {
            binding.txvHeading.setText(getString(R.string.almost_there_follow_the_given_steps_to_verify_your_imei_details));
            binding.btnAction.setCustomLabel(getString(R.string.verify_imei));
        } else {
            binding.txvHeading.setText(getString(R.string.please_follow_the_steps_to_verify_your_imei));
            binding.btnAction.setCustomLabel(getString(R.string.string_continue));
        }
        adapter.setData(buildSteps());
    }

    /**
     * Builds three steps. Step one bolds "Verify IMEI" and "Photos app" and is shown as completed
     * with a green tick once permission is held. Step two bolds the dial code. Step three has no
     * highlights.
     */
    private List buildSteps() {
        List<StepModel> list = new ArrayList<>();
        ArrayList<String> list1 = new ArrayList<String>();
        list1.add("Verify IMEI");
        list1.add("Photos app");
        StepModel stepModel1;
        if (hasStoragePermission()) {
            stepModel1 = new StepModel(getString(R.string.click_verify_imei_and_give_permission_to_photos_app), list1);
            stepModel1.setBackground(R.drawable.green_tick_large);
            stepModel1.setCompleted(true);
        } else {
            stepModel1 = new StepModel(getString(R.string.click_verify_imei_and_give_permission_to_photos_app), list1);
        }
        list.add(stepModel1);
        // Highlighted texts must appear word for word in the title, because StepLineAdapter finds
        // them with indexOf.
        list1 = new ArrayList<String>(Arrays.asList("*#06#"));
        StepModel stepModel2 = new StepModel(getString(R.string.open_device_dialer_and_call_06), list1);
        list.add(stepModel2);
        list.add(new StepModel(getString(R.string.take_screenshot_of_imei_screen_and_open_oneassists_app_to_check_status), null));
        return list;
    }

    /**
     * Holds at most one entry, the storage permission; an empty list means nothing needs to be
     * asked.
     */
    private ArrayList<String> getMissingPermissions() {
        ArrayList<String> list = new ArrayList<>();
        if (!AssistPermissionUtils.hasPermission(getActivity(), storagePermission)) {
            list.add(storagePermission);
        }
        return list;
    }

    private ArrayList<TutorialPage> buildTutorialPages() {
        ArrayList<TutorialPage> list = new ArrayList<>();
        list.add(new TutorialPage(getString(R.string.click_verify_imei_on_the_screen_to_start), R.drawable.imei_step1));
        list.add(new TutorialPage(getString(R.string.next_tap_call_on_the_alert_to_access_the_imei_screen), R.drawable.imei_step2));
        list.add(new TutorialPage(getString(R.string.take_a_screenshot_of_this_screen), R.drawable.imei_step3));
        return list;
    }

    private boolean hasStoragePermission() {
        return AssistPermissionUtils.hasPermission(getActivity(), storagePermission);
    }

    /**
     * Marks reading as started and saves the flow before leaving the app, so the read still
     * happens if this fragment is recreated on return. getArguments() must be non-null here.
     */
    private void dialImeiCode() {
        isImageReadingStarted = true;
        SharedPreferenceUtils.saveIMEIFlowInfo(getArguments().getString("flow", ""));
        CommonUtils.makeCallWithDialar(getActivity(), "", true);
    }

    /**
     * The dialog is created once and reused. It can't be cancelled, so it stays up until a result
     * path calls hideProgress.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new OaProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
        progressDialog.setDialogOrientation(OaProgressDialog.ORIENTATION.VERTICAL);
        progressDialog.setText(getString(R.string.please_wait_as_we_verify_your_imei_details));

    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    /**
     * Delays reading by 2000 ms after resume.
     */
    private void scheduleImageRead() {
        handler.postDelayed(() -> readFirstImage(), 2000);
    }

    private void readFirstImage() {
        OALog.i("IMEI:startIMEIReading", "Started IMEI reading");
        // The fragment may already be detached when the delayed task runs. The application context
        // is used for the content queries.
        if (getActivity() != null) {
            pickFirstImageFromGallery(getActivity().getApplicationContext());
        }
    }

    /**
     * The result is delivered, progress hidden and the reading flag cleared only when the host
     * activity implements ManualIMEIReaderListener.
     */
    private void notifySuccess(String fileUrl) {
        if (getActivity() instanceof ManualIMEIReaderListener) {
            ((ManualIMEIReaderListener) getActivity()).onSuccess(fileUrl);
            hideProgress();
            isImageReadingStarted = false;
        }
    }

    /**
     * Merges external images (newest first) with external videos, internal images and internal
     * videos, then takes the first row. MergeCursor keeps the order of its cursors, so that row is
     * the newest external image whenever one exists. The item counts only if it was added less
     * than 60 seconds ago.
     */
    public void pickFirstImageFromGallery(Context context) {
        OALog.i("IMEI===", "Started manual detection");
        MergeCursor cursor = null;
        try {
            Cursor[] cursorList = new Cursor[4];
            cursorList[0] = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_ADDED}, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            cursorList[1] = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_ADDED}, null, null, null);
            cursorList[2] = context.getContentResolver().query(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_ADDED}, null, null, null);
            cursorList[3] = context.getContentResolver().query(MediaStore.Video.Media.INTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_ADDED}, null, null, null);
            cursor = new MergeCursor(cursorList);
            if (cursor.getCount() > 0) {
                boolean isImageValid = true;
                cursor.moveToFirst();
                //Finds the url of the most recently added image
                String fileUrl = "file:///" + cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                OALog.i("IMEI photoUrl raw", cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)));

                // DATE_ADDED is in seconds, hence the multiplication by 1000. Example: an item
                // added 45 s ago gives 45000 ms, which is under 60000, so it is valid; one added
                // 90 s ago gives 90000, so it is rejected.
                long imageAddedSecond = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
                if (System.currentTimeMillis() - imageAddedSecond * 1000 >= 60000) {
                    isImageValid = false;
                }

                OALog.i("IMEI is imageValid", isImageValid + "");
                // Stored flow info is cleared as soon as any item is found, valid or not, so a
                // later recreation won't restart reading.
                SharedPreferenceUtils.saveIMEIFlowInfo(null);
                if (!isImageValid) {
                    isImageReadingStarted = false;
                    hideProgress();
                    showAlert("", "Unable to fetch recently captured screenshot", "Ok", null, null);
                } else {
                    notifySuccess(fileUrl);
                }
            } else {
                // Finding no media at all is reported to the host as a failure.
                if (getActivity() instanceof ManualIMEIReaderListener) {
                    hideProgress();
                    ((ManualIMEIReaderListener) getActivity()).onFailure();
                    isImageReadingStarted = false;
                }
            }
        } catch (Exception e) {
            OALog.printStackTrace(e);
        } finally {
            // Closing the MergeCursor also closes the four cursors it wraps.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
