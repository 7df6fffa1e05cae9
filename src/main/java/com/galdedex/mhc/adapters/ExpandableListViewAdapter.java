/*
 * Backs an expandable results list in which each group is an ItemResultScreenModel and its
 * children are the MhcSelectedTestsEntity items from that model's test entity list. The
 * constructor reads device facts once, most of them only when the matching permission is granted,
 * and then builds a table of per-test status messages that embeds some of those values.
 * addAllItems replaces the list, adds extra rows chosen by the score, and asks the list to redraw.
 * getGroupView and getChildView pick a layout from the group's header type, inflate it or reuse it
 * through a holder stored in the view's tag, and bind text, icons and arrow rotation. The arrow
 * state is kept both in expandState by position and in the arrow button's tag.
 */
package com.galdedex.mhc.adapters;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.BaseExpandableListAdapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.galdedex.assistmanager.managers.PermissionManager;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.databinding.LisRowGroupDeviceInfoBinding;
import com.galdedex.mhc.databinding.MhcResultDetailsDeviceInfoRowBinding;
import com.galdedex.mhc.databinding.MhcResultDetailsHeaderGroupTitleBinding;
import com.galdedex.mhc.databinding.MhcResultDetailsHeaderItemShareWithFrBinding;
import com.galdedex.mhc.databinding.MhcResultDetailsHeaderNormalRowBinding;
import com.galdedex.mhc.databinding.MhcResultDetailsMsgRowBinding;
import com.galdedex.mhc.databinding.ResultListRowChildBinding;
import com.galdedex.mhc.databinding.ViewBlankRowListSpaceItemBinding;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.ItemResultScreenModel;
import com.galdedex.mhc.mhcmodels.TestResultItemStatusMsg;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hands group rows of six kinds and child rows of two kinds to an ExpandableListView, reusing
 * recycled rows through holder objects.
 */
public class ExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * These values are stored as each model's header type and returned directly by getGroupType,
     * so each must stay in the range 0 to 5 to fit the count of 6 from getGroupTypeCount.
     * GROUP_TYPE_NORMAL has no case of its own in getGroupView and falls into the default branch.
     */
    public static final int GROUP_TYPE_HEADER = 0;
    public static final int GROUP_TYPE_NORMAL = 1;
    public static final int GROUP_TYPE_DEVICE_INFO = 2;
    public static final int GROUP_TYPE_SHARE_RESULT = 3;
    public static final int GROUP_TYPE_MSG_ROW = 4;
    public static final int GROUP_TYPE_SPACE_ITEM = 5;
    private LayoutInflater inflater;
    /**
     * Maps a group position, not a model, to whether its arrow has been turned to the expanded
     * angle, so inserting rows at the front shifts which group each entry refers to.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();
    /**
     * Keys are Integer values boxed from int literals, so a lookup finds an entry only when the id
     * it passes also boxes to an Integer.
     */
    private HashMap statusMessages = new HashMap();
    /**
     * Holds the same List object the constructor received, with no copy, so addAllItems and the
     * build methods change the caller's list in place.
     */
    List items;
    private Activity activity;
    /**
     * These stay empty when the matching permission is missing, and the device info child row then
     * shows blank text for them.
     */
    private String imei = "";
    private String osVersion = "";
    private String totalRam = "";
    private String internalStorage = "";
    private String backCamera = "";
    private String frontCamera = "";
    /**
     * Set by addAllItems and read only in getGroupView to choose the text of the message row.
     */
    private float score;

    /**
     * Reads every device value before initStatusMessages runs, because several messages copy those
     * values into their text when they are built, and the messages are not rebuilt later.
     */
    public ExpandableListViewAdapter(List<ItemResultScreenModel> listDataHeader, Activity activity) {
        this.activity = activity;
        // This inflater is shared by every group and child view created by the adapter.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = listDataHeader;

        // The IMEI is read only with READ_PHONE_STATE, and an empty result falls back to the
        // device id, so the device info subtitle stays empty only when both are empty or the
        // permission is missing.
        if (PermissionManager.getInstance().hasPermission(activity,Manifest.permission.READ_PHONE_STATE)) {
            imei = MhcUtils.getDeviceImei(this.activity);
            if (TextUtils.isEmpty(imei))
                imei = MhcUtils.getDeviceId(this.activity);
        }

        osVersion = MhcUtils.getDeviceAndroidOsVersion();
        totalRam = MhcUtils.getTotalMemorySize();

        // Total internal storage is shown only when WRITE_EXTERNAL_STORAGE is held; otherwise its
        // row keeps the empty default.
        if (PermissionManager.getInstance().hasPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            internalStorage = MhcUtils.getTotalInternalMemorySize();
        }

        if (PermissionManager.getInstance().hasPermission(activity,Manifest.permission.CAMERA)) {
            // The helper is called with index 0 for the back camera and 1 for the front, and the
            // result is rounded to whole megapixels, so 12.4 gives "12 MP" and 12.5 gives "13 MP".
            backCamera = Math.round(MhcUtils.getCameraResolutionInMp(0)) + " MP";
            frontCamera = Math.round(MhcUtils.getCameraResolutionInMp(1)) + " MP";
        }

        // The camera strings must already be set at this point, since the 1011 and 1012 messages
        // copy frontCamera and backCamera into their text here.
        statusMessages.clear();
        initStatusMessages();
        // Starts every initial position as collapsed so the first call to getGroupView for each
        // group compares against false.
        for (int i = 0; i < listDataHeader.size(); i++) {
            expandState.append(i, false);
        }
    }

    /**
     * Used as the share row's click handler and takes its Context from the clicked view, so it
     * needs no adapter state.
     */
    private static void shareWithFriends(View v) {
        MhcUtils.shareWithFriends(v.getContext());
    }

    /**
     * Low-score layout: puts the message row at position 0 ahead of the tests, then appends a
     * "MOBILE INFO " header, the device info group and a blank spacer. With three test groups the
     * list becomes message, three tests, header, device info, spacer, which is seven rows.
     */
    private void buildLowScoreItems() {
        ItemResultScreenModel msgRowModel = new ItemResultScreenModel();
        msgRowModel.setHeaderType(GROUP_TYPE_MSG_ROW);
        items.add(0, msgRowModel);

        ItemResultScreenModel mhcInfoModel = new ItemResultScreenModel();
        mhcInfoModel.setDescription("MOBILE INFO ");
        mhcInfoModel.setHeaderType(GROUP_TYPE_HEADER);
        items.add(mhcInfoModel);

        ItemResultScreenModel deviceInfoModel = new ItemResultScreenModel();
        String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        deviceName = MhcUtils.convertWordsFirstLatterToUpper(deviceName);
        deviceInfoModel.setDescription(deviceName);
        deviceInfoModel.setHeaderType(GROUP_TYPE_DEVICE_INFO);
        // A single empty entity gives the device info group exactly one child. getChildType
        // returns 0 for that group, so getChildView shows the device info layout and never reads
        // the entity's test fields.
        ArrayList<MhcSelectedTestsEntity> obj = new ArrayList<>();
        obj.add(new MhcSelectedTestsEntity());
        deviceInfoModel.setTestEntities(obj);
        items.add(deviceInfoModel);

        ItemResultScreenModel spaceIndexModel = new ItemResultScreenModel();
        spaceIndexModel.setHeaderType(GROUP_TYPE_SPACE_ITEM);
        items.add(spaceIndexModel);
        // Resets every position, including ones that were expanded before, because positions now
        // point to different rows.
        for (int i = 0; i < items.size(); i++) {
            expandState.append(i, false);
        }
    }

    /**
     * High-score layout: inserts the share row, a "MOBILE INFO " header, the device info group and
     * a "TEST RESULT " header at positions 0 to 3, which pushes the test groups to position 4 and
     * later, then appends a spacer. Three test groups give eight rows.
     */
    private void buildHighScoreItems() {
        ItemResultScreenModel shareWithFr = new ItemResultScreenModel();
        shareWithFr.setHeaderType(GROUP_TYPE_SHARE_RESULT);
        items.add(0, shareWithFr);

        ItemResultScreenModel normalModel = new ItemResultScreenModel();
        normalModel.setDescription("MOBILE INFO ");
        normalModel.setHeaderType(GROUP_TYPE_HEADER);
        // Fixed indexes are used here, so each insert must run in this order; the later indexes
        // assume the earlier rows are already in place.
        items.add(1, normalModel);

        ItemResultScreenModel deviceInfoModel = new ItemResultScreenModel();
        String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        deviceName = MhcUtils.convertWordsFirstLatterToUpper(deviceName);
        deviceInfoModel.setDescription(deviceName);
        deviceInfoModel.setHeaderType(GROUP_TYPE_DEVICE_INFO);
        ArrayList<MhcSelectedTestsEntity> obj = new ArrayList<>();
        obj.add(new MhcSelectedTestsEntity());
        deviceInfoModel.setTestEntities(obj);
        items.add(2, deviceInfoModel);

        ItemResultScreenModel testResultModel = new ItemResultScreenModel();
        testResultModel.setDescription("TEST RESULT ");
        testResultModel.setHeaderType(GROUP_TYPE_HEADER);
        items.add(3, testResultModel);

        ItemResultScreenModel spaceIndexModel = new ItemResultScreenModel();
        spaceIndexModel.setHeaderType(GROUP_TYPE_SPACE_ITEM);
        items.add(spaceIndexModel);
        for (int i = 0; i < items.size(); i++) {
            expandState.append(i, false);
        }
    }

    /**
     * Chooses the layout from the score. The float is compared with the double 0.8, and 0.8f
     * widens to about 0.80000001, so a score of exactly 0.8f takes the high-score path while 0.79f
     * takes the low-score path.
     */
    public void addAllItems(List<ItemResultScreenModel> items, float score) {
        this.score = score;
        // Clearing comes before copying, so the list passed here must be a different object from
        // the one given to the constructor. If it were the same list, clear would empty it and
        // addAll would add nothing.
        this.items.clear();
        this.items.addAll(items);
        if (score >= 0.8) {
            buildHighScoreItems();
        } else {
            buildLowScoreItems();
        }
        // Makes the list call the count, type and view methods again over the rebuilt rows.
        notifyDataSetChanged();
    }

    // Success / fail / skip messages keyed by test id
    private void initStatusMessages() {
        // The opening bold and black font tags go into the format argument, while the closing tags
        // are added after the whole formatted string. The markup therefore runs from the display
        // size to the end of the message.
        statusMessages.put(1001, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_status_1001, "<b><font color=#000000>" +
                        MhcUtils.getDisplaySizeInInch(activity)) + "</font></b>",
                activity.getString(R.string.test_fail_status_doesnt_prefix),
                activity.getString(R.string.test_skip_status_prefix)));

        // Copies frontCamera as it is at construction time. Without the camera permission the bold
        // part holds only the period.
        statusMessages.put(1011, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_status_1011, "<b><font color=#000000>" + frontCamera + ".</font></b>"),
                activity.getString(R.string.test_fail_status_doesnt_prefix),
                activity.getString(R.string.test_skip_status_not_tested_prefix)));

        statusMessages.put(1012, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_status_1012, "<b><font color=#000000>" + backCamera + ".</font></b>"),
                activity.getString(R.string.test_fail_status_doesnt_prefix),
                activity.getString(R.string.test_skip_status_not_tested_prefix)));

        // The fail and skip texts are later passed through String.format with the test name. A
        // resource with a placeholder gets the name inserted, and one without a placeholder is
        // shown unchanged because Java ignores extra format arguments.
        statusMessages.put(1013, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_pass_status_is_working_prefix),
                activity.getString(R.string.test_fail_status_doesnt_prefix),
                activity.getString(R.string.test_skip_status_not_tested_prefix)));

        statusMessages.put(1014, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_pass_status_is_working_fine_prefix),
                activity.getString(R.string.test_fail_status_doesnt_prefix),
                activity.getString(R.string.test_skip_status_not_tested_prefix)));

        statusMessages.put(1021, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_pass_status_is_working_prefix),
                activity.getString(R.string.test_fail_status_is_not_prefix),
                activity.getString(R.string.test_skip_status_test_prefix)));

        statusMessages.put(1022, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_pass_status_is_working_fine_prefix),
                activity.getString(R.string.test_fail_status_is_not_prefix),
                activity.getString(R.string.test_skip_status_test_prefix)));

        statusMessages.put(1023, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_pass_status_is_working_fine_prefix),
                activity.getString(R.string.test_fail_status_is_not_prefix),
                activity.getString(R.string.test_skip_status_test_prefix)));

        statusMessages.put(1031, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_status_1031),
                activity.getString(R.string.test_fail_status_is_not_prefix),
                activity.getString(R.string.test_skip_status_test_prefix)));

        statusMessages.put(1032, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_pass_status_is_working_prefix),
                activity.getString(R.string.test_fail_status_doesnt_prefix),
                activity.getString(R.string.test_skip_status_test_prefix)));

        // The keys 1041 and 1042 use the same three resources; only the key differs.
        statusMessages.put(1041, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_status_hardware_keys),
                activity.getString(R.string.test_fail_status_doesnt_prefix),
                activity.getString(R.string.test_skip_status_not_tested_prefix)));

        statusMessages.put(1042, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_status_hardware_keys),
                activity.getString(R.string.test_fail_status_doesnt_prefix),
                activity.getString(R.string.test_skip_status_not_tested_prefix)));

        statusMessages.put(1043, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_status_back_button_works),
                activity.getString(R.string.test_fail_status_doesnt_prefix),
                activity.getString(R.string.test_skip_status_not_tested_prefix)));

        statusMessages.put(1051, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_pass_status_is_working_prefix),
                activity.getString(R.string.test_fail_status_is_not_prefix),
                activity.getString(R.string.test_skip_status_not_tested_prefix)));

        statusMessages.put(1052, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_pass_status_is_working_prefix),
                activity.getString(R.string.test_fail_status_is_not_prefix),
                activity.getString(R.string.test_skip_status_not_tested_prefix)));

        statusMessages.put(1053, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_pass_status_is_working_prefix),
                activity.getString(R.string.test_fail_status_is_not_prefix),
                activity.getString(R.string.test_skip_status_not_tested_prefix)));

        statusMessages.put(1054, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_pass_status_is_working_prefix),
                activity.getString(R.string.test_fail_status_is_not_prefix),
                activity.getString(R.string.test_skip_status_not_tested_prefix)));

        statusMessages.put(1055, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_pass_status_is_working_prefix),
                activity.getString(R.string.test_fail_status_is_not_prefix),
                activity.getString(R.string.test_skip_status_not_tested_prefix)));

        statusMessages.put(1061, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_pass_status_is_working_fine_prefix),
                activity.getString(R.string.test_fail_status_doesnt_prefix),
                activity.getString(R.string.test_skip_status_not_tested_prefix)));

        // The battery level is read once here and shared by the 1062 and 1075 messages, so the
        // result screen keeps showing the level from when the adapter was built.
        int batteryPercent = MhcUtils.getBatteryPercentage(activity);
        statusMessages.put(1062, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_status_charging_port, "<b><font color=#000000>" + batteryPercent + "</font></b>"),
                activity.getString(R.string.test_fail_status_doesnt_prefix),
                activity.getString(R.string.test_skip_status_not_tested_prefix)));

        statusMessages.put(1071, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_pass_status_is_working_prefix),
                activity.getString(R.string.test_status_wifi),
                activity.getString(R.string.test_skip_status_prefix)));

        statusMessages.put(1072, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_pass_status_is_working_prefix),
                activity.getString(R.string.test_fail_status_doesnt_prefix),
                activity.getString(R.string.test_skip_status_prefix)));

        // An operator name that is null or empty becomes an empty string, so the antenna message
        // then shows only the bold period.
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = telephonyManager.getNetworkOperatorName();
        if (carrierName != null && carrierName.length() > 0)
            carrierName = MhcUtils.capitalize(carrierName);
        else
            carrierName = "";

        // Wraps the carrier name in black bold markup that is closed after the period, matching
        // the camera entries.
        carrierName = "<b><font color=#000000>" + carrierName + ".</font></b>";
        statusMessages.put(1073, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_status_antenna, carrierName),
                activity.getString(R.string.test_fail_status_is_not_prefix),
                activity.getString(R.string.test_skip_status_prefix)));

        // These entries use their own dedicated fail and skip resources instead of the shared
        // prefix strings.
        statusMessages.put(1074, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_status_ram),
                activity.getString(R.string.test_fail_status_test_failed_prefix),
                activity.getString(R.string.test_status_ram_skipped)));

        // Picks the battery wording by thresholds: 31 gives "needs immediate charging", 32 to 69
        // gives "sufficient backup", and 70 or more gives "is going to run longer".
        String batteryMsg;
        if (batteryPercent < 32)
            batteryMsg = " charged, needs immediate charging.";
        else if (batteryPercent < 70)
            batteryMsg = " charged, sufficient backup.";
        else
            batteryMsg = " charged, is going to run longer.";
        // For 45 percent this builds "<b><font color=#000000>45</font></b> charged, sufficient
        // backup.". The " charged," text is what getChildView searches for later to insert the
        // percent sign, so changing these suffixes changes that output.
        String successMsg = "<b><font color=#000000>" + String.valueOf(batteryPercent) + "</font></b>" + batteryMsg;
        statusMessages.put(1075, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_status_battery_success, successMsg),
                activity.getString(R.string.test_status_battery_failed),
                activity.getString(R.string.test_status_battery_skipped)));

        statusMessages.put(1076, new TestResultItemStatusMsg(
                activity.getResources().getString(R.string.test_status_storage_success),
                activity.getString(R.string.test_fail_status_test_failed_prefix),
                activity.getString(R.string.test_status_storage_skip)));
    }

    /**
     * Turns the view's rotation property from one angle to the other linearly over 300 ms. The
     * adapter uses 0 to 180 when a group expands and 180 to 0 when it collapses.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    @Override
    public int getGroupTypeCount() {
        // One view type for each GROUP_TYPE constant, 0 to 5.
        return 6;
    }

    @Override
    public int getChildTypeCount() {
        // Type 0 is the device info row and type 1 is a test result row.
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The value read here is the parent group model, so the child type depends only on the
        // group and every child of a group shares one layout.
        ItemResultScreenModel child = (ItemResultScreenModel) items.get(groupPosition);
        if (child.getHeaderType() == GROUP_TYPE_DEVICE_INFO)
            return 0;
        else
            return 1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids restart at 0 in every group, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        // Only the holder that matches the child type is filled in; the other stays null, and the
        // null checks below skip binding for it.
        ChildViewTypeOne childViewTypeOne = null;
        ChildViewTypeTwo childViewTypeTwo = null;
        // The cast is made for every child. For the device info group this returns the empty
        // placeholder entity, and nothing reads it.
        final MhcSelectedTestsEntity child = (MhcSelectedTestsEntity) getChild(groupPosition, childPosition);
        final int groupType = getChildType(groupPosition, childPosition);
        // When convertView is not null, the list passes a view of the same child type, so the tag
        // can be cast back to the holder type that was set when the view was inflated.
        if (convertView == null) {
            if (groupType != 0) {
                childViewTypeTwo = new ChildViewTypeTwo();
                childViewTypeTwo.childRowBinding = DataBindingUtil.inflate(inflater, R.layout.result_list_row_child, parent, false);
                convertView = childViewTypeTwo.childRowBinding.getRoot();
                convertView.setTag(childViewTypeTwo);
            } else {
                childViewTypeOne = new ChildViewTypeOne();
                childViewTypeOne.deviceInfoBinding = DataBindingUtil.inflate(inflater, R.layout.mhc_result_details_device_info_row, parent, false);
                convertView = childViewTypeOne.deviceInfoBinding.getRoot();
                convertView.setTag(childViewTypeOne);
            }
        } else {
            if (groupType != 0) {
                childViewTypeTwo = (ChildViewTypeTwo) convertView.getTag();
            } else {
                childViewTypeOne = (ChildViewTypeOne) convertView.getTag();
            }
        }

        if (groupType != 0) {
            if (childViewTypeTwo != null) {
                // The name colour is reset on every bind because a recycled row may still carry
                // the grey colour from an earlier skipped item.
                childViewTypeTwo.childRowBinding.txtTestName.setTextColor(ContextCompat.getColor(activity, com.galdedex.assistmanager.R.color.color_212121));
                // Status keys are compared ignoring case. Any key other than fail, skipped or pass
                // drops to the last branch, which shows the fail icon and a "Not available" text.
                if (child.getTestStatusKey().equalsIgnoreCase("result_fail")) {
                    childViewTypeTwo.childRowBinding.txtTestName.setText(child.getTestName());
                    childViewTypeTwo.childRowBinding.imgTestStatus.setImageResource(R.drawable.ic_result_fail_indicator);
                    childViewTypeTwo.childRowBinding.txtTestStatusMsg.setVisibility(View.VISIBLE);
                    OALog.d("ResultScreenTestItemsAdapter", "ResultScreenTestItemsAdapter4 : " + child.getTestId());
                    // Fail and skip messages are set as plain formatted text without parsing HTML,
                    // unlike pass messages.
                    childViewTypeTwo.childRowBinding.txtTestStatusMsg.setText(String.format(((TestResultItemStatusMsg) statusMessages.get(child.getTestId())).getFailMsg(), child.getTestName()));
                } else if (child.getTestStatusKey().equalsIgnoreCase("result_skipped")) {
                    childViewTypeTwo.childRowBinding.txtTestName.setTextColor(ContextCompat.getColor(activity, com.galdedex.assistmanager.R.color.color_71777D));
                    childViewTypeTwo.childRowBinding.txtTestName.setText(child.getTestName());
                    childViewTypeTwo.childRowBinding.imgTestStatus.setImageResource(R.drawable.ic_result_skip_indicator);
                    childViewTypeTwo.childRowBinding.txtTestStatusMsg.setVisibility(View.VISIBLE);
                    OALog.d("ResultScreenTestItemsAdapter", "ResultScreenTestItemsAdapter3 : " + child.getTestId());
                    childViewTypeTwo.childRowBinding.txtTestStatusMsg.setText(String.format(((TestResultItemStatusMsg) statusMessages.get(child.getTestId())).getSkipMsg(), child.getTestName()));
                } else if (child.getTestStatusKey().equalsIgnoreCase("result_pass")) {
                    childViewTypeTwo.childRowBinding.txtTestName.setText(child.getTestName());
                    childViewTypeTwo.childRowBinding.imgTestStatus.setImageResource(R.drawable.ic_result_success_indicator);
                    OALog.d("ResultScreenTestItemsAdapter", "ResultScreenTestItemsAdapter2 : " + child.getTestId());
                    // For 1075 the stored success text already holds the bold percentage.
                    // Replacing " charged," inserts a bold "%" before it, so 45 becomes "45%"
                    // followed by the charged wording. This branch uses the one-argument fromHtml
                    // on every API level.
                    if (child.getTestId() == 1075) {
                        String mgs = ((TestResultItemStatusMsg) statusMessages.get(child.getTestId())).getSuccessMsg();
                        String str = mgs.replace(" charged,", "<font color=#000000><b>%</font></b> charged,");
                        childViewTypeTwo.childRowBinding.txtTestStatusMsg.setText(Html.fromHtml(str));
                    } else if (child.getTestId() == 1062) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            childViewTypeTwo.childRowBinding.txtTestStatusMsg.
                                    setText(Html.fromHtml(((TestResultItemStatusMsg) statusMessages.get(child.getTestId()))
                                            .getSuccessMsg() + "<font color=#000000><b>%.</font></b>", Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            childViewTypeTwo.childRowBinding.txtTestStatusMsg.
                                    setText(Html.fromHtml(((TestResultItemStatusMsg) statusMessages.get(child.getTestId()))
                                            .getSuccessMsg() + "<b><font color=#000000>%.</font></b>"));
                        }
                    } else if (child.getTestId() == 1031) {
                        // With no saved locality, a separate resource string replaces the stored
                        // success message. Otherwise the locality is appended in bold with a
                        // period after it.
                        if (TextUtils.isEmpty(GaldeDexPreferences.getInstance().getString("user_address_locality", ""))) {
                            childViewTypeTwo.childRowBinding.txtTestStatusMsg.setText(activity.getString(R.string.test_status_1031_n));
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                childViewTypeTwo.childRowBinding.txtTestStatusMsg.setText(Html.fromHtml(((TestResultItemStatusMsg) statusMessages.get(child.getTestId())).getSuccessMsg() + " <b><font color=#000000>" + GaldeDexPreferences.getInstance().getString("user_address_locality", "") + ".</font></b>", Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                childViewTypeTwo.childRowBinding.txtTestStatusMsg.setText(Html.fromHtml(((TestResultItemStatusMsg) statusMessages.get(child.getTestId())).getSuccessMsg() + " <b><font color=#000000>" + GaldeDexPreferences.getInstance().getString("user_address_locality", "") + ".</font></b>"));
                            }
                        }
                    } else {
                        // Every other pass message is formatted with the test name first and then
                        // parsed as HTML, so resource placeholders and markup both take effect.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            childViewTypeTwo.childRowBinding.txtTestStatusMsg.setText(Html.fromHtml(String.format(((TestResultItemStatusMsg) statusMessages.get(child.getTestId())).getSuccessMsg(), child.getTestName()), Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            childViewTypeTwo.childRowBinding.txtTestStatusMsg.setText(Html.fromHtml(String.format(((TestResultItemStatusMsg) statusMessages.get(child.getTestId())).getSuccessMsg(), child.getTestName())));
                        }
                    }
                    // Runs after every pass branch, so a recycled row always shows its message
                    // line.
                    childViewTypeTwo.childRowBinding.txtTestStatusMsg.setVisibility(View.VISIBLE);
                } else {
                    childViewTypeTwo.childRowBinding.txtTestName.setText(child.getTestName());
                    childViewTypeTwo.childRowBinding.imgTestStatus.setImageResource(R.drawable.ic_result_fail_indicator);
                    childViewTypeTwo.childRowBinding.txtTestStatusMsg.setVisibility(View.VISIBLE);
                    OALog.d("ResultScreenTestItemsAdapter", "ResultScreenTestItemsAdapter 1 : " + child.getTestId());
                    childViewTypeTwo.childRowBinding.txtTestStatusMsg.setText(child.getTestName() + " Not available");
                }
            }
        } else {
            // Device info values come from the fields cached in the constructor, except
            // resolution, which is read again on each bind.
            if (childViewTypeOne != null) {
                childViewTypeOne.deviceInfoBinding.txtOsVersion.setText(osVersion);
                childViewTypeOne.deviceInfoBinding.txtResolution.setText(MhcUtils.getDeviceWidthHeight(activity));
                childViewTypeOne.deviceInfoBinding.txtRam.setText(totalRam);
                childViewTypeOne.deviceInfoBinding.txtInternalStorage.setText(internalStorage);
                childViewTypeOne.deviceInfoBinding.txtBackCamera.setText(backCamera);
                childViewTypeOne.deviceInfoBinding.txtFrontCamera.setText(frontCamera);
            }
        }

        return convertView;
    }

    /**
     * Holder for the device info child layout, stored as the view tag so a recycled view can be
     * bound again without another inflate.
     */
    public final class ChildViewTypeOne {
        MhcResultDetailsDeviceInfoRowBinding deviceInfoBinding;
    }

    /**
     * Holder for the test result child layout, cast back from the tag when getChildType returns 1.
     */
    public final class ChildViewTypeTwo {
        ResultListRowChildBinding childRowBinding;
    }

    @Override
    public int getGroupCount() {
        // The count includes the extra rows added by the build methods, not only the test groups.
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null entity list counts as zero children, so such a group expands to nothing.
        if (((ItemResultScreenModel) items.get(groupPosition)).getTestEntities() == null)
            return 0;
        else
            return ((ItemResultScreenModel) items.get(groupPosition)).getTestEntities().size();
    }

    @Override
    public int getGroupType(int groupPosition) {
        // The header type is returned unchanged, so the value stored on the model decides both the
        // view type and the layout branch.
        ItemResultScreenModel item = (ItemResultScreenModel) items.get(groupPosition);
        return item.getHeaderType();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the position itself, so ids move when rows are inserted at the front.
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHeaderHolder groupHeader = null;
        GroupViewNormalHolder groupNormalHolder = null;
        GroupViewDeviceInfoHolder groupViewDeviceInfoHolder = null;
        GroupViewShareWithFrHolder groupViewShareWithFrHolder = null;
        GroupViewMsgRowHolder groupViewMsgRowHolder = null;
        GroupViewSpaceRowHolder groupViewSpaceRowHolder = null;
        final ItemResultScreenModel item = (ItemResultScreenModel) items.get(groupPosition);
        final int groupType = getGroupType(groupPosition);
        // The default case inflates the normal test group layout for GROUP_TYPE_NORMAL and for any
        // header type without its own case.
        if (convertView == null) {
            switch (groupType) {
                case GROUP_TYPE_HEADER:
                    groupHeader = new GroupViewHeaderHolder();
                    groupHeader.headerBinding = DataBindingUtil.inflate(inflater, R.layout.mhc_result_details_header_group_title, parent, false);
                    convertView = groupHeader.headerBinding.getRoot();
                    convertView.setTag(groupHeader);
                    break;
                case GROUP_TYPE_DEVICE_INFO:
                    groupViewDeviceInfoHolder = new GroupViewDeviceInfoHolder();
                    groupViewDeviceInfoHolder.deviceInfoGroupBinding = DataBindingUtil.inflate(inflater, R.layout.lis_row_group_device_info, parent, false);
                    convertView = groupViewDeviceInfoHolder.deviceInfoGroupBinding.getRoot();
                    convertView.setTag(groupViewDeviceInfoHolder);
                    break;
                case GROUP_TYPE_SHARE_RESULT:
                    groupViewShareWithFrHolder = new GroupViewShareWithFrHolder();
                    groupViewShareWithFrHolder.shareBinding = DataBindingUtil.inflate(inflater, R.layout.mhc_result_details_header_item_share_with_fr, parent, false);
                    convertView = groupViewShareWithFrHolder.shareBinding.getRoot();
                    convertView.setTag(groupViewShareWithFrHolder);
                    break;
                case GROUP_TYPE_MSG_ROW:
                    groupViewMsgRowHolder = new GroupViewMsgRowHolder();
                    groupViewMsgRowHolder.msgRowBinding = DataBindingUtil.inflate(inflater, R.layout.mhc_result_details_msg_row, parent, false);
                    convertView = groupViewMsgRowHolder.msgRowBinding.getRoot();
                    convertView.setTag(groupViewMsgRowHolder);
                    break;
                case GROUP_TYPE_SPACE_ITEM:
                    groupViewSpaceRowHolder = new GroupViewSpaceRowHolder();
                    groupViewSpaceRowHolder.spaceRowBinding = DataBindingUtil.inflate(inflater, R.layout.view_blank_row_list_space_item, parent, false);
                    convertView = groupViewSpaceRowHolder.spaceRowBinding.getRoot();
                    convertView.setTag(groupViewSpaceRowHolder);
                    break;
                default:
                    groupNormalHolder = new GroupViewNormalHolder();
                    groupNormalHolder.normalRowBinding = DataBindingUtil.inflate(inflater, R.layout.mhc_result_details_header_normal_row, parent, false);
                    convertView = groupNormalHolder.normalRowBinding.getRoot();
                    convertView.setTag(groupNormalHolder);
            }
        } else {
            // The recycled view comes from the same group type, so its tag holds the holder type
            // created for that layout above.
            switch (groupType) {
                case GROUP_TYPE_HEADER:
                    groupHeader = (GroupViewHeaderHolder) convertView.getTag();
                    break;
                case GROUP_TYPE_DEVICE_INFO:
                    groupViewDeviceInfoHolder = (GroupViewDeviceInfoHolder) convertView.getTag();
                    break;
                case GROUP_TYPE_SHARE_RESULT:
                    groupViewShareWithFrHolder = (GroupViewShareWithFrHolder) convertView.getTag();
                    break;
                case GROUP_TYPE_MSG_ROW:
                    groupViewMsgRowHolder = (GroupViewMsgRowHolder) convertView.getTag();
                    break;
                case GROUP_TYPE_SPACE_ITEM:
                    groupViewSpaceRowHolder = (GroupViewSpaceRowHolder) convertView.getTag();
                    break;
                default:
                    groupNormalHolder = (GroupViewNormalHolder) convertView.getTag();
            }
        }
        // Holds whether the arrow on this recycled view was last left at the expanded angle, as
        // stored in button1's tag. The tag belongs to the view, so it reflects the last group
        // bound to it.
        boolean isVisbile = false;

        OALog.d("TAG", "groupPosition :" + groupPosition + " -- NAME :" + item.getDescription() + " -- isExpanded :" + isExpanded + " -- expandState :" + expandState.get(groupPosition, false));
        switch (groupType) {
            case GROUP_TYPE_HEADER:
                if (groupHeader != null) {
                    groupHeader.headerBinding.textView.setText(item.getDescription());
                }
                break;
            case GROUP_TYPE_DEVICE_INFO:
                OALog.d("TAG", "GROUP_TYPE_DEVICE_INFO NAME :" + item.getDescription());
                if (groupViewDeviceInfoHolder != null) {
                    groupViewDeviceInfoHolder.deviceInfoGroupBinding.textView.setText(item.getDescription());

                    if (groupViewDeviceInfoHolder.deviceInfoGroupBinding.button1.getTag() != null) {
                        isVisbile = Boolean.parseBoolean(groupViewDeviceInfoHolder.deviceInfoGroupBinding.button1.getTag().toString());
                    } else
                        isVisbile = false;

                    // The subtitle is set on every bind, including to empty, so a recycled view
                    // never keeps an old value.
                    if (!TextUtils.isEmpty(imei))
                        groupViewDeviceInfoHolder.deviceInfoGroupBinding.textviewSubTitle.setText(imei);
                    else
                        groupViewDeviceInfoHolder.deviceInfoGroupBinding.textviewSubTitle.setText("");

                    // Expands only when the list reports the group expanded, expandState does not
                    // yet mark it, and the button is not already turned. Tapping the device group
                    // at position 2 the first time rotates the arrow 0 to 180, hides the separator
                    // and marks both states. A later redraw then finds expandState true and skips
                    // the animation.
                    if (isExpanded && !(expandState.get(groupPosition)) && !isVisbile) {
                        groupViewDeviceInfoHolder.deviceInfoGroupBinding.llBottomSeprator.setVisibility(View.GONE);
                        createRotateAnimator(groupViewDeviceInfoHolder.deviceInfoGroupBinding.button1,
                                0f, 180f)
                                .start();
                        expandState.put(groupPosition, true);
                        groupViewDeviceInfoHolder.deviceInfoGroupBinding.button1.setTag(true);
                    } else if (!isExpanded && expandState.get(groupPosition)) {
                        createRotateAnimator(groupViewDeviceInfoHolder.deviceInfoGroupBinding.button1,
                                180f, 0f)
                                .start();
                        expandState.put(groupPosition, false);
                        groupViewDeviceInfoHolder.deviceInfoGroupBinding.llBottomSeprator.setVisibility(View.VISIBLE);
                        groupViewDeviceInfoHolder.deviceInfoGroupBinding.button1.setTag(false);
                    }
                }
                break;
            case GROUP_TYPE_SHARE_RESULT:
                if (groupViewShareWithFrHolder != null) {
                    // The click listener is set on every bind, replacing any earlier listener on
                    // the recycled view.
                    groupViewShareWithFrHolder.shareBinding.txtShareWithFr.setOnClickListener(v -> shareWithFriends(v));
                }
                break;
            case GROUP_TYPE_MSG_ROW:
                if (groupViewMsgRowHolder != null) {
                    // This row exists only in the low-score layout, where the score is below 0.8.
                    // A score from 0.6 up shows the "better score" text and a lower score shows
                    // the retake text. 0.6f widens to about 0.60000002, so exactly 0.6f counts as
                    // 0.6 or more.
                    if (score >= 0.6) {
                        groupViewMsgRowHolder.msgRowBinding.textView.setText("Get a better score by testing remaining components.");
                    } else {
                        groupViewMsgRowHolder.msgRowBinding.textView.setText("Retake test and make sure your mobile is in a good condition.");
                    }

                }
                break;
            // The spacer has no data to bind.
            case GROUP_TYPE_SPACE_ITEM:
                break;
            default:
                OALog.d("TAG", "default NAME :" + item.getDescription());
                if (groupNormalHolder != null) {
                    groupNormalHolder.normalRowBinding.textView.setText(item.getDescription());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The sub-description is parsed as HTML, using FROM_HTML_MODE_LEGACY on
                        // API 24 and above.
                        groupNormalHolder.normalRowBinding.textviewSubTitle.setText(Html.fromHtml(item.getSubDescription(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        groupNormalHolder.normalRowBinding.textviewSubTitle.setText(Html.fromHtml(item.getSubDescription()));
                    }
                    // The icon is looked up by drawable name from the first test entity's image
                    // prefix, so a normal group needs at least one test entity. getIdentifier
                    // returns 0 when no drawable has that name.
                    int resID = activity.getResources().getIdentifier(((MhcSelectedTestsEntity) item.getTestEntities().get(0)).getTestGroupImgPrefix(), "drawable", activity.getPackageName());
                    groupNormalHolder.normalRowBinding.imgTestGroupId.setImageResource(resID);
                    if (groupNormalHolder.normalRowBinding.button1.getTag() != null) {
                        isVisbile = Boolean.parseBoolean(groupNormalHolder.normalRowBinding.button1.getTag().toString());
                    } else
                        isVisbile = false;

                    // Normal groups decide by the button tag alone, not expandState. Expanding
                    // rotates the arrow only when it is not already turned, and collapsing only
                    // when it is, so a redraw in the same state does not animate. expandState is
                    // still updated to match.
                    if (isExpanded && !isVisbile) {
                        createRotateAnimator(groupNormalHolder.normalRowBinding.button1,
                                0f, 180f)
                                .start();
                        expandState.put(groupPosition, true);
                        groupNormalHolder.normalRowBinding.button1.setTag(true);
                    } else if (!isExpanded && isVisbile) {
                        createRotateAnimator(groupNormalHolder.normalRowBinding.button1,
                                180f, 0f)
                                .start();
                        expandState.put(groupPosition, false);
                        groupNormalHolder.normalRowBinding.button1.setTag(false);
                    }
                }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports itself as selectable.
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift when rows are inserted, so they are reported as not
        // stable.
        return false;
    }

    @Override
    public MhcSelectedTestsEntity getChild(int groupPosition, int childPosititon) {
        // Indexes straight into the group's test entity list. For the device info group this
        // returns the placeholder entity added by the build methods.
        return (MhcSelectedTestsEntity) (((ItemResultScreenModel) items.get(groupPosition)).getTestEntities().get(childPosititon));
    }

    @Override
    public ItemResultScreenModel getGroup(int groupPosition) {
        // Returns the model at that position, which may be one of the rows added for the score
        // layout rather than a test group.
        return (ItemResultScreenModel) items.get(groupPosition);
    }

    /**
     * Holder for the normal test group layout and for any header type without its own case. Each
     * holder below is stored as its view's tag and cast back when the view is recycled, so each
     * layout must stay paired with its holder type.
     */
    public final class GroupViewNormalHolder {
        MhcResultDetailsHeaderNormalRowBinding normalRowBinding;
    }

    public final class GroupViewHeaderHolder {
        MhcResultDetailsHeaderGroupTitleBinding headerBinding;
    }

    public final class GroupViewDeviceInfoHolder {
        LisRowGroupDeviceInfoBinding deviceInfoGroupBinding;
    }

    public final class GroupViewShareWithFrHolder {
        MhcResultDetailsHeaderItemShareWithFrBinding shareBinding;
    }

    public final class GroupViewMsgRowHolder {
        MhcResultDetailsMsgRowBinding msgRowBinding;
    }

    public final class GroupViewSpaceRowHolder {
        ViewBlankRowListSpaceItemBinding spaceRowBinding;
    }
}
