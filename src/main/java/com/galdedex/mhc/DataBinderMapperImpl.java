/*
 * Maps this module's 54 Android layout resources, and the tags on their inflated root views, to
 * the typed binding classes used by the androidx data binding runtime. A static SparseIntArray
 * turns each R.layout id into a private key from 1 to 54. getDataBinder switches on that key,
 * checks the root view's tag against the one string expected for that layout, and constructs the
 * matching binding class. getLayoutId looks up in the other direction, from tag to R.layout id,
 * through a map that is loaded lazily, and convertBrIdToString names the two binding-variable ids.
 * Every table is filled once in a static initializer and only read after that.
 */
package com.galdedex.mhc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.databinding.ActivityMhcResultDetailsBindingImpl;
import com.galdedex.mhc.databinding.ActivityStartMhcFlowBindingImpl;
import com.galdedex.mhc.databinding.ActivityTestExecutorActivityBindingImpl;
import com.galdedex.mhc.databinding.ActivityTestExecutorBindingImpl;
import com.galdedex.mhc.databinding.FragmentButtonTestBindingImpl;
import com.galdedex.mhc.databinding.FragmentCommonTestUiBindingImpl;
import com.galdedex.mhc.databinding.FragmentRemainingTestsFlowBindingImpl;
import com.galdedex.mhc.databinding.FragmentStartBuyBackMhcFlowBindingImpl;
import com.galdedex.mhc.databinding.FragmentStartMhcFlowBindingImpl;
import com.galdedex.mhc.databinding.ItemMultiTestBindingImpl;
import com.galdedex.mhc.databinding.LayoutAccelometerAnimationBindingImpl;
import com.galdedex.mhc.databinding.LayoutChargerAnimationBindingImpl;
import com.galdedex.mhc.databinding.LayoutEarphonesAnimationBindingImpl;
import com.galdedex.mhc.databinding.LayoutFingerprintAnimationBindingImpl;
import com.galdedex.mhc.databinding.LayoutGpsAnimationBindingImpl;
import com.galdedex.mhc.databinding.LayoutGyroscopeAnimationBindingImpl;
import com.galdedex.mhc.databinding.LayoutHandAnimationBindingImpl;
import com.galdedex.mhc.databinding.LayoutListRemainingTestRowBindingImpl;
import com.galdedex.mhc.databinding.LayoutMhcFlowStatusActivityBindingImpl;
import com.galdedex.mhc.databinding.LayoutMhcTestStatusBsItemCompletedRowBindingImpl;
import com.galdedex.mhc.databinding.LayoutMhcTestStatusBsItemPendingRowBindingImpl;
import com.galdedex.mhc.databinding.LayoutMhcTestStatusBsMainHeaderRowBindingImpl;
import com.galdedex.mhc.databinding.LayoutMhcTestStatusBsSubHeaderRowBindingImpl;
import com.galdedex.mhc.databinding.LayoutMhcTestsStatusBottomSheetBindingImpl;
import com.galdedex.mhc.databinding.LayoutMoreDetailDialogBindingImpl;
import com.galdedex.mhc.databinding.LayoutProximityAnimationBindingImpl;
import com.galdedex.mhc.databinding.LayoutRemainingTestGroupHeaderBindingImpl;
import com.galdedex.mhc.databinding.LayoutRemainingTestsBottomSheetBindingImpl;
import com.galdedex.mhc.databinding.LayoutSpeakerAnimationBindingImpl;
import com.galdedex.mhc.databinding.LayoutTestsListBottomSheetBindingImpl;
import com.galdedex.mhc.databinding.LayoutTouchSwipeAnimationBindingImpl;
import com.galdedex.mhc.databinding.LayoutVibrationAnimationBindingImpl;
import com.galdedex.mhc.databinding.LisRowGroupDeviceInfoBindingImpl;
import com.galdedex.mhc.databinding.MhcFlowBuybackStatusFragmentBindingImpl;
import com.galdedex.mhc.databinding.MhcFlowRetryFragmentBindingImpl;
import com.galdedex.mhc.databinding.MhcFlowStatusFragmentBindingImpl;
import com.galdedex.mhc.databinding.MhcFlowStatusSingleTestFragmentBindingImpl;
import com.galdedex.mhc.databinding.MhcRemainingTestsHeaderRowTypeOneBindingImpl;
import com.galdedex.mhc.databinding.MhcRemainingTestsHeaderRowTypeTwoBindingImpl;
import com.galdedex.mhc.databinding.MhcRemainingTestsItemRowTypeOneBindingImpl;
import com.galdedex.mhc.databinding.MhcRemainingTestsItemRowTypeTwoBindingImpl;
import com.galdedex.mhc.databinding.MhcResultDetailsDeviceInfoRowBindingImpl;
import com.galdedex.mhc.databinding.MhcResultDetailsHeaderGroupTitleBindingImpl;
import com.galdedex.mhc.databinding.MhcResultDetailsHeaderItemShareWithFrBindingImpl;
import com.galdedex.mhc.databinding.MhcResultDetailsHeaderNormalRowBindingImpl;
import com.galdedex.mhc.databinding.MhcResultDetailsMsgRowBindingImpl;
import com.galdedex.mhc.databinding.MhcResultDetailsRowTypeOneBindingImpl;
import com.galdedex.mhc.databinding.MhcTestHeaderRowTypeOneBindingImpl;
import com.galdedex.mhc.databinding.MhcTestHeaderRowTypeTwoBindingImpl;
import com.galdedex.mhc.databinding.MhcTestItemRowTypeOneBindingImpl;
import com.galdedex.mhc.databinding.MhcTestItemRowTypeTwoBindingImpl;
import com.galdedex.mhc.databinding.ResultListRowChildBindingImpl;
import com.galdedex.mhc.databinding.ViewBlankRowListSpaceItemBindingImpl;
import com.galdedex.mhc.databinding.ViewTestRowItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data binding runtime can turn an inflated layout's
 * root view into its typed binding object. It keeps no instance state, since every table is
 * static, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout keys, numbered in sequence from 1. Zero is never used because
   * SparseIntArray.get returns 0 for an id that was never put, and getDataBinder reads 0 as "not
   * one of this module's layouts". A new key must be positive and different from every other key.
   * A repeated value would give two layouts the same switch case, which would not compile.
   */
  private static final int LAYOUT_ACTIVITYMHCRESULTDETAILS = 1;

  private static final int LAYOUT_ACTIVITYSTARTMHCFLOW = 2;

  private static final int LAYOUT_ACTIVITYTESTEXECUTOR = 3;

  private static final int LAYOUT_ACTIVITYTESTEXECUTORACTIVITY = 4;

  private static final int LAYOUT_FRAGMENTBUTTONTEST = 5;

  private static final int LAYOUT_FRAGMENTCOMMONTESTUI = 6;

  private static final int LAYOUT_FRAGMENTREMAININGTESTSFLOW = 7;

  private static final int LAYOUT_FRAGMENTSTARTBUYBACKMHCFLOW = 8;

  private static final int LAYOUT_FRAGMENTSTARTMHCFLOW = 9;

  private static final int LAYOUT_ITEMMULTITEST = 10;

  /**
   * Each key name is LAYOUT_ followed by the layout file name in upper case with its underscores
   * removed, so layout_accelometer_animation becomes LAYOUT_LAYOUTACCELOMETERANIMATION. The file
   * name is kept as spelled.
   */
  private static final int LAYOUT_LAYOUTACCELOMETERANIMATION = 11;

  private static final int LAYOUT_LAYOUTCHARGERANIMATION = 12;

  private static final int LAYOUT_LAYOUTEARPHONESANIMATION = 13;

  private static final int LAYOUT_LAYOUTFINGERPRINTANIMATION = 14;

  private static final int LAYOUT_LAYOUTGPSANIMATION = 15;

  private static final int LAYOUT_LAYOUTGYROSCOPEANIMATION = 16;

  private static final int LAYOUT_LAYOUTHANDANIMATION = 17;

  private static final int LAYOUT_LAYOUTLISTREMAININGTESTROW = 18;

  private static final int LAYOUT_LAYOUTMHCFLOWSTATUSACTIVITY = 19;

  private static final int LAYOUT_LAYOUTMHCTESTSTATUSBSITEMCOMPLETEDROW = 20;

  private static final int LAYOUT_LAYOUTMHCTESTSTATUSBSITEMPENDINGROW = 21;

  private static final int LAYOUT_LAYOUTMHCTESTSTATUSBSMAINHEADERROW = 22;

  private static final int LAYOUT_LAYOUTMHCTESTSTATUSBSSUBHEADERROW = 23;

  private static final int LAYOUT_LAYOUTMHCTESTSSTATUSBOTTOMSHEET = 24;

  private static final int LAYOUT_LAYOUTMOREDETAILDIALOG = 25;

  private static final int LAYOUT_LAYOUTPROXIMITYANIMATION = 26;

  private static final int LAYOUT_LAYOUTREMAININGTESTGROUPHEADER = 27;

  private static final int LAYOUT_LAYOUTREMAININGTESTSBOTTOMSHEET = 28;

  private static final int LAYOUT_LAYOUTSPEAKERANIMATION = 29;

  private static final int LAYOUT_LAYOUTTESTSLISTBOTTOMSHEET = 30;

  private static final int LAYOUT_LAYOUTTOUCHSWIPEANIMATION = 31;

  private static final int LAYOUT_LAYOUTVIBRATIONANIMATION = 32;

  private static final int LAYOUT_LISROWGROUPDEVICEINFO = 33;

  private static final int LAYOUT_MHCFLOWBUYBACKSTATUSFRAGMENT = 34;

  private static final int LAYOUT_MHCFLOWRETRYFRAGMENT = 35;

  private static final int LAYOUT_MHCFLOWSTATUSFRAGMENT = 36;

  private static final int LAYOUT_MHCFLOWSTATUSSINGLETESTFRAGMENT = 37;

  private static final int LAYOUT_MHCREMAININGTESTSHEADERROWTYPEONE = 38;

  private static final int LAYOUT_MHCREMAININGTESTSHEADERROWTYPETWO = 39;

  private static final int LAYOUT_MHCREMAININGTESTSITEMROWTYPEONE = 40;

  private static final int LAYOUT_MHCREMAININGTESTSITEMROWTYPETWO = 41;

  private static final int LAYOUT_MHCRESULTDETAILSDEVICEINFOROW = 42;

  private static final int LAYOUT_MHCRESULTDETAILSHEADERGROUPTITLE = 43;

  private static final int LAYOUT_MHCRESULTDETAILSHEADERITEMSHAREWITHFR = 44;

  private static final int LAYOUT_MHCRESULTDETAILSHEADERNORMALROW = 45;

  private static final int LAYOUT_MHCRESULTDETAILSMSGROW = 46;

  private static final int LAYOUT_MHCRESULTDETAILSROWTYPEONE = 47;

  private static final int LAYOUT_MHCTESTHEADERROWTYPEONE = 48;

  private static final int LAYOUT_MHCTESTHEADERROWTYPETWO = 49;

  private static final int LAYOUT_MHCTESTITEMROWTYPEONE = 50;

  private static final int LAYOUT_MHCTESTITEMROWTYPETWO = 51;

  private static final int LAYOUT_RESULTLISTROWCHILD = 52;

  private static final int LAYOUT_VIEWBLANKROWLISTSPACEITEM = 53;

  /**
   * The highest key, 54, equals the number of layouts, and the tables below are sized with that
   * same count.
   */
  private static final int LAYOUT_VIEWTESTROWITEM = 54;

  /**
   * Turns R.layout resource ids into the compact keys that the switch in getDataBinder uses. The
   * 54 is a capacity hint that matches the number of puts in the static block, and nothing writes
   * to the array after that block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Each put pairs one layout resource with its key, and the order of the puts does not matter.
    // Every layout that has a case in getDataBinder also needs a put here. Without it, the lookup
    // returns 0 and getDataBinder returns null for that layout instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mhc_result_details, LAYOUT_ACTIVITYMHCRESULTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_mhc_flow, LAYOUT_ACTIVITYSTARTMHCFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_executor, LAYOUT_ACTIVITYTESTEXECUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_executor_activity, LAYOUT_ACTIVITYTESTEXECUTORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_button_test, LAYOUT_FRAGMENTBUTTONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_test_ui, LAYOUT_FRAGMENTCOMMONTESTUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remaining_tests_flow, LAYOUT_FRAGMENTREMAININGTESTSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_buy_back_mhc_flow, LAYOUT_FRAGMENTSTARTBUYBACKMHCFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_mhc_flow, LAYOUT_FRAGMENTSTARTMHCFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_test, LAYOUT_ITEMMULTITEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_accelometer_animation, LAYOUT_LAYOUTACCELOMETERANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_charger_animation, LAYOUT_LAYOUTCHARGERANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_earphones_animation, LAYOUT_LAYOUTEARPHONESANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fingerprint_animation, LAYOUT_LAYOUTFINGERPRINTANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gps_animation, LAYOUT_LAYOUTGPSANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gyroscope_animation, LAYOUT_LAYOUTGYROSCOPEANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hand_animation, LAYOUT_LAYOUTHANDANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_remaining_test_row, LAYOUT_LAYOUTLISTREMAININGTESTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mhc_flow_status_activity, LAYOUT_LAYOUTMHCFLOWSTATUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mhc_test_status_bs_item_completed_row, LAYOUT_LAYOUTMHCTESTSTATUSBSITEMCOMPLETEDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mhc_test_status_bs_item_pending_row, LAYOUT_LAYOUTMHCTESTSTATUSBSITEMPENDINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mhc_test_status_bs_main_header_row, LAYOUT_LAYOUTMHCTESTSTATUSBSMAINHEADERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mhc_test_status_bs_sub_header_row, LAYOUT_LAYOUTMHCTESTSTATUSBSSUBHEADERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mhc_tests_status_bottom_sheet, LAYOUT_LAYOUTMHCTESTSSTATUSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_more_detail_dialog, LAYOUT_LAYOUTMOREDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_proximity_animation, LAYOUT_LAYOUTPROXIMITYANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remaining_test_group_header, LAYOUT_LAYOUTREMAININGTESTGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remaining_tests_bottom_sheet, LAYOUT_LAYOUTREMAININGTESTSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_speaker_animation, LAYOUT_LAYOUTSPEAKERANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tests_list_bottom_sheet, LAYOUT_LAYOUTTESTSLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_touch_swipe_animation, LAYOUT_LAYOUTTOUCHSWIPEANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vibration_animation, LAYOUT_LAYOUTVIBRATIONANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lis_row_group_device_info, LAYOUT_LISROWGROUPDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_flow_buyback_status_fragment, LAYOUT_MHCFLOWBUYBACKSTATUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_flow_retry_fragment, LAYOUT_MHCFLOWRETRYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_flow_status_fragment, LAYOUT_MHCFLOWSTATUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_flow_status_single_test_fragment, LAYOUT_MHCFLOWSTATUSSINGLETESTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_remaining_tests_header_row_type_one, LAYOUT_MHCREMAININGTESTSHEADERROWTYPEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_remaining_tests_header_row_type_two, LAYOUT_MHCREMAININGTESTSHEADERROWTYPETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_remaining_tests_item_row_type_one, LAYOUT_MHCREMAININGTESTSITEMROWTYPEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_remaining_tests_item_row_type_two, LAYOUT_MHCREMAININGTESTSITEMROWTYPETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_result_details_device_info_row, LAYOUT_MHCRESULTDETAILSDEVICEINFOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_result_details_header_group_title, LAYOUT_MHCRESULTDETAILSHEADERGROUPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_result_details_header_item_share_with_fr, LAYOUT_MHCRESULTDETAILSHEADERITEMSHAREWITHFR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_result_details_header_normal_row, LAYOUT_MHCRESULTDETAILSHEADERNORMALROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_result_details_msg_row, LAYOUT_MHCRESULTDETAILSMSGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_result_details_row_type_one, LAYOUT_MHCRESULTDETAILSROWTYPEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_test_header_row_type_one, LAYOUT_MHCTESTHEADERROWTYPEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_test_header_row_type_two, LAYOUT_MHCTESTHEADERROWTYPETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_test_item_row_type_one, LAYOUT_MHCTESTITEMROWTYPEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhc_test_item_row_type_two, LAYOUT_MHCTESTITEMROWTYPETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_list_row_child, LAYOUT_RESULTLISTROWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_blank_row_list_space_item, LAYOUT_VIEWBLANKROWLISTSPACEITEM);
    // This is the last of the 54 entries. A layout added here also needs a key constant above, a
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup, or the four tables fall out of
    // step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_test_row_item, LAYOUT_VIEWTESTROWITEM);
  }

  /**
   * The variant for a layout with a single root view. For example, R.layout.fragment_button_test
   * maps to key 5, and the LAYOUT_FRAGMENTBUTTONTEST case finds the tag
   * "layout/fragment_button_test_0" and returns a new FragmentButtonTestBindingImpl around the
   * view and component. A layout id that is not in the table returns null. A known layout whose
   * tag is missing or different throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0, the SparseIntArray default, and the next check turns
    // that into a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive keys belong to this module's layouts. Any other value skips straight to the
    // final return null without reading the view at all.
    if(localizedLayoutId > 0) {
      // The root view's tag is what links the inflated view to a particular layout file. It is
      // read once here and compared in whichever case the key selects.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding. This is reported as
      // an unchecked RuntimeException before the switch, whichever layout was asked for.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. It compares the tag with the one string for that layout and
      // constructs that layout's binding class, or it throws IllegalArgumentException naming the
      // layout and quoting the tag it received. No case falls through, because each one either
      // returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMHCRESULTDETAILS: {
          // The string literal is the receiver of equals, so the check works whatever class the
          // tag object has. A tag that is not a String never matches and leads to the exception
          // below.
          if ("layout/activity_mhc_result_details_0".equals(tag)) {
            // The binding is built from the component and the root view. This mapper keeps no
            // reference to it, so each call returns a new object.
            return new ActivityMhcResultDetailsBindingImpl(component, view);
          }
          // Reached when the layout id is recognised but the tag differs, for example a view
          // inflated from another layout but passed with this layout's id. The message includes
          // the tag that arrived.
          throw new IllegalArgumentException("The tag for activity_mhc_result_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTMHCFLOW: {
          if ("layout/activity_start_mhc_flow_0".equals(tag)) {
            return new ActivityStartMhcFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_mhc_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTEXECUTOR: {
          if ("layout/activity_test_executor_0".equals(tag)) {
            return new ActivityTestExecutorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_executor is invalid. Received: " + tag);
        }
        // activity_test_executor and activity_test_executor_activity are separate layouts with
        // keys 3 and 4. One name is a prefix of the other, but equals compares the whole string,
        // so neither tag matches the other's case.
        case  LAYOUT_ACTIVITYTESTEXECUTORACTIVITY: {
          if ("layout/activity_test_executor_activity_0".equals(tag)) {
            return new ActivityTestExecutorActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_executor_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUTTONTEST: {
          if ("layout/fragment_button_test_0".equals(tag)) {
            return new FragmentButtonTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_button_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONTESTUI: {
          if ("layout/fragment_common_test_ui_0".equals(tag)) {
            return new FragmentCommonTestUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_test_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMAININGTESTSFLOW: {
          if ("layout/fragment_remaining_tests_flow_0".equals(tag)) {
            return new FragmentRemainingTestsFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remaining_tests_flow is invalid. Received: " + tag);
        }
        // This buy-back layout and the plain start layout in the next case have keys 8 and 9. Each
        // accepts only its own full tag, so the two views cannot be mixed up.
        case  LAYOUT_FRAGMENTSTARTBUYBACKMHCFLOW: {
          if ("layout/fragment_start_buy_back_mhc_flow_0".equals(tag)) {
            return new FragmentStartBuyBackMhcFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_buy_back_mhc_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTMHCFLOW: {
          if ("layout/fragment_start_mhc_flow_0".equals(tag)) {
            return new FragmentStartMhcFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_mhc_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTITEST: {
          if ("layout/item_multi_test_0".equals(tag)) {
            return new ItemMultiTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACCELOMETERANIMATION: {
          if ("layout/layout_accelometer_animation_0".equals(tag)) {
            return new LayoutAccelometerAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_accelometer_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHARGERANIMATION: {
          if ("layout/layout_charger_animation_0".equals(tag)) {
            return new LayoutChargerAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_charger_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEARPHONESANIMATION: {
          if ("layout/layout_earphones_animation_0".equals(tag)) {
            return new LayoutEarphonesAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_earphones_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFINGERPRINTANIMATION: {
          if ("layout/layout_fingerprint_animation_0".equals(tag)) {
            return new LayoutFingerprintAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fingerprint_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGPSANIMATION: {
          if ("layout/layout_gps_animation_0".equals(tag)) {
            return new LayoutGpsAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gps_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGYROSCOPEANIMATION: {
          if ("layout/layout_gyroscope_animation_0".equals(tag)) {
            return new LayoutGyroscopeAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gyroscope_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHANDANIMATION: {
          if ("layout/layout_hand_animation_0".equals(tag)) {
            return new LayoutHandAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hand_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTREMAININGTESTROW: {
          if ("layout/layout_list_remaining_test_row_0".equals(tag)) {
            return new LayoutListRemainingTestRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_remaining_test_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMHCFLOWSTATUSACTIVITY: {
          if ("layout/layout_mhc_flow_status_activity_0".equals(tag)) {
            return new LayoutMhcFlowStatusActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mhc_flow_status_activity is invalid. Received: " + tag);
        }
        // The list-row layouts follow the same tag check as the screens. A view recycled from
        // another row layout but passed with this id would throw here rather than be bound to the
        // wrong class.
        case  LAYOUT_LAYOUTMHCTESTSTATUSBSITEMCOMPLETEDROW: {
          if ("layout/layout_mhc_test_status_bs_item_completed_row_0".equals(tag)) {
            return new LayoutMhcTestStatusBsItemCompletedRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mhc_test_status_bs_item_completed_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMHCTESTSTATUSBSITEMPENDINGROW: {
          if ("layout/layout_mhc_test_status_bs_item_pending_row_0".equals(tag)) {
            return new LayoutMhcTestStatusBsItemPendingRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mhc_test_status_bs_item_pending_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMHCTESTSTATUSBSMAINHEADERROW: {
          if ("layout/layout_mhc_test_status_bs_main_header_row_0".equals(tag)) {
            return new LayoutMhcTestStatusBsMainHeaderRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mhc_test_status_bs_main_header_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMHCTESTSTATUSBSSUBHEADERROW: {
          if ("layout/layout_mhc_test_status_bs_sub_header_row_0".equals(tag)) {
            return new LayoutMhcTestStatusBsSubHeaderRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mhc_test_status_bs_sub_header_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMHCTESTSSTATUSBOTTOMSHEET: {
          if ("layout/layout_mhc_tests_status_bottom_sheet_0".equals(tag)) {
            return new LayoutMhcTestsStatusBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mhc_tests_status_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOREDETAILDIALOG: {
          if ("layout/layout_more_detail_dialog_0".equals(tag)) {
            return new LayoutMoreDetailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_more_detail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROXIMITYANIMATION: {
          if ("layout/layout_proximity_animation_0".equals(tag)) {
            return new LayoutProximityAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_proximity_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREMAININGTESTGROUPHEADER: {
          if ("layout/layout_remaining_test_group_header_0".equals(tag)) {
            return new LayoutRemainingTestGroupHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_remaining_test_group_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREMAININGTESTSBOTTOMSHEET: {
          if ("layout/layout_remaining_tests_bottom_sheet_0".equals(tag)) {
            return new LayoutRemainingTestsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_remaining_tests_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPEAKERANIMATION: {
          if ("layout/layout_speaker_animation_0".equals(tag)) {
            return new LayoutSpeakerAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_speaker_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTESTSLISTBOTTOMSHEET: {
          if ("layout/layout_tests_list_bottom_sheet_0".equals(tag)) {
            return new LayoutTestsListBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tests_list_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOUCHSWIPEANIMATION: {
          if ("layout/layout_touch_swipe_animation_0".equals(tag)) {
            return new LayoutTouchSwipeAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_touch_swipe_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIBRATIONANIMATION: {
          if ("layout/layout_vibration_animation_0".equals(tag)) {
            return new LayoutVibrationAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vibration_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_LISROWGROUPDEVICEINFO: {
          if ("layout/lis_row_group_device_info_0".equals(tag)) {
            return new LisRowGroupDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lis_row_group_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCFLOWBUYBACKSTATUSFRAGMENT: {
          if ("layout/mhc_flow_buyback_status_fragment_0".equals(tag)) {
            return new MhcFlowBuybackStatusFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_flow_buyback_status_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCFLOWRETRYFRAGMENT: {
          if ("layout/mhc_flow_retry_fragment_0".equals(tag)) {
            return new MhcFlowRetryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_flow_retry_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCFLOWSTATUSFRAGMENT: {
          if ("layout/mhc_flow_status_fragment_0".equals(tag)) {
            return new MhcFlowStatusFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_flow_status_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCFLOWSTATUSSINGLETESTFRAGMENT: {
          if ("layout/mhc_flow_status_single_test_fragment_0".equals(tag)) {
            return new MhcFlowStatusSingleTestFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_flow_status_single_test_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCREMAININGTESTSHEADERROWTYPEONE: {
          if ("layout/mhc_remaining_tests_header_row_type_one_0".equals(tag)) {
            return new MhcRemainingTestsHeaderRowTypeOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_remaining_tests_header_row_type_one is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCREMAININGTESTSHEADERROWTYPETWO: {
          if ("layout/mhc_remaining_tests_header_row_type_two_0".equals(tag)) {
            return new MhcRemainingTestsHeaderRowTypeTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_remaining_tests_header_row_type_two is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCREMAININGTESTSITEMROWTYPEONE: {
          if ("layout/mhc_remaining_tests_item_row_type_one_0".equals(tag)) {
            return new MhcRemainingTestsItemRowTypeOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_remaining_tests_item_row_type_one is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCREMAININGTESTSITEMROWTYPETWO: {
          if ("layout/mhc_remaining_tests_item_row_type_two_0".equals(tag)) {
            return new MhcRemainingTestsItemRowTypeTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_remaining_tests_item_row_type_two is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCRESULTDETAILSDEVICEINFOROW: {
          if ("layout/mhc_result_details_device_info_row_0".equals(tag)) {
            return new MhcResultDetailsDeviceInfoRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_result_details_device_info_row is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCRESULTDETAILSHEADERGROUPTITLE: {
          if ("layout/mhc_result_details_header_group_title_0".equals(tag)) {
            return new MhcResultDetailsHeaderGroupTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_result_details_header_group_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCRESULTDETAILSHEADERITEMSHAREWITHFR: {
          if ("layout/mhc_result_details_header_item_share_with_fr_0".equals(tag)) {
            return new MhcResultDetailsHeaderItemShareWithFrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_result_details_header_item_share_with_fr is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCRESULTDETAILSHEADERNORMALROW: {
          if ("layout/mhc_result_details_header_normal_row_0".equals(tag)) {
            return new MhcResultDetailsHeaderNormalRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_result_details_header_normal_row is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCRESULTDETAILSMSGROW: {
          if ("layout/mhc_result_details_msg_row_0".equals(tag)) {
            return new MhcResultDetailsMsgRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_result_details_msg_row is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCRESULTDETAILSROWTYPEONE: {
          if ("layout/mhc_result_details_row_type_one_0".equals(tag)) {
            return new MhcResultDetailsRowTypeOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_result_details_row_type_one is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCTESTHEADERROWTYPEONE: {
          if ("layout/mhc_test_header_row_type_one_0".equals(tag)) {
            return new MhcTestHeaderRowTypeOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_test_header_row_type_one is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCTESTHEADERROWTYPETWO: {
          if ("layout/mhc_test_header_row_type_two_0".equals(tag)) {
            return new MhcTestHeaderRowTypeTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_test_header_row_type_two is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCTESTITEMROWTYPEONE: {
          if ("layout/mhc_test_item_row_type_one_0".equals(tag)) {
            return new MhcTestItemRowTypeOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_test_item_row_type_one is invalid. Received: " + tag);
        }
        case  LAYOUT_MHCTESTITEMROWTYPETWO: {
          if ("layout/mhc_test_item_row_type_two_0".equals(tag)) {
            return new MhcTestItemRowTypeTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhc_test_item_row_type_two is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTLISTROWCHILD: {
          if ("layout/result_list_row_child_0".equals(tag)) {
            return new ResultListRowChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_list_row_child is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBLANKROWLISTSPACEITEM: {
          if ("layout/view_blank_row_list_space_item_0".equals(tag)) {
            return new ViewBlankRowListSpaceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_blank_row_list_space_item is invalid. Received: " + tag);
        }
        // This is the last case, key 54. A positive key with no matching case would leave the
        // switch and reach the return null below. As the table is filled, every positive key has a
        // case.
        case  LAYOUT_VIEWTESTROWITEM: {
          if ("layout/view_test_row_item_0".equals(tag)) {
            return new ViewTestRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_test_row_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts this mapper does not know. It is never reached after a tag mismatch,
    // because a mismatch always throws.
    return null;
  }

  /**
   * The variant for inflation that yields several root views, passed as an array. As written it
   * builds no binding. It returns null for a null or empty array, throws if a known layout's first
   * view has no tag, and returns null in every other case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException, and a null array would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view variant, where 0 means the id is not one of this
    // module's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here.
    return null;
  }

  /**
   * Looks up in reverse, from a root view's tag string to its R.layout id. For example,
   * "layout/view_test_row_item_0" gives R.layout.view_test_row_item. A null or unknown tag gives
   * 0, the same "not found" value the layout-key table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup so that a null tag returns 0 at once.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here starts that class's initialization. So the
    // 54-entry map is built only when a tag lookup is first needed, not when this mapper is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Unboxing a missing entry directly would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. Only ids 0 and 1 are known here, and any other id,
   * negative ones included, returns null, the SparseArray default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reads InnerBrLookup, which, like the tag map, is initialized on first use and never changed
    // after that.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two further mappers: the androidx base adapters mapper and the one from the
   * assistmanager package. The list is built new on each call, so a caller can change it without
   * affecting later calls or other callers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written with its full package name because this class has the same simple name,
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Also written in full for the same reason: only the package prefix tells this mapper apart
    // from the enclosing class.
    result.add(new com.galdedex.assistmanager.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names in a nested class, so the array is created only when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Keys are integer binding-variable ids and values are the names convertBrIdToString returns.
     * The capacity of 2 matches the two puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Holds the tag-to-resource map that getLayoutId uses. As a nested class with a static
   * initializer, it is loaded on first access and filled exactly once. Java class initialization
   * ensures that any thread reading sKeys afterwards sees the finished map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 54 is the entry count. Nothing writes to the map after the static
     * block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Each tag string here must be exactly the string checked in the matching getDataBinder
      // case. getLayoutId and getDataBinder are the two directions of one pairing, so a mismatch
      // would make one of them accept a tag the other rejects.
      sKeys.put("layout/activity_mhc_result_details_0", R.layout.activity_mhc_result_details);
      sKeys.put("layout/activity_start_mhc_flow_0", R.layout.activity_start_mhc_flow);
      sKeys.put("layout/activity_test_executor_0", R.layout.activity_test_executor);
      sKeys.put("layout/activity_test_executor_activity_0", R.layout.activity_test_executor_activity);
      sKeys.put("layout/fragment_button_test_0", R.layout.fragment_button_test);
      sKeys.put("layout/fragment_common_test_ui_0", R.layout.fragment_common_test_ui);
      sKeys.put("layout/fragment_remaining_tests_flow_0", R.layout.fragment_remaining_tests_flow);
      sKeys.put("layout/fragment_start_buy_back_mhc_flow_0", R.layout.fragment_start_buy_back_mhc_flow);
      sKeys.put("layout/fragment_start_mhc_flow_0", R.layout.fragment_start_mhc_flow);
      sKeys.put("layout/item_multi_test_0", R.layout.item_multi_test);
      sKeys.put("layout/layout_accelometer_animation_0", R.layout.layout_accelometer_animation);
      sKeys.put("layout/layout_charger_animation_0", R.layout.layout_charger_animation);
      sKeys.put("layout/layout_earphones_animation_0", R.layout.layout_earphones_animation);
      sKeys.put("layout/layout_fingerprint_animation_0", R.layout.layout_fingerprint_animation);
      sKeys.put("layout/layout_gps_animation_0", R.layout.layout_gps_animation);
      sKeys.put("layout/layout_gyroscope_animation_0", R.layout.layout_gyroscope_animation);
      sKeys.put("layout/layout_hand_animation_0", R.layout.layout_hand_animation);
      sKeys.put("layout/layout_list_remaining_test_row_0", R.layout.layout_list_remaining_test_row);
      sKeys.put("layout/layout_mhc_flow_status_activity_0", R.layout.layout_mhc_flow_status_activity);
      sKeys.put("layout/layout_mhc_test_status_bs_item_completed_row_0", R.layout.layout_mhc_test_status_bs_item_completed_row);
      sKeys.put("layout/layout_mhc_test_status_bs_item_pending_row_0", R.layout.layout_mhc_test_status_bs_item_pending_row);
      sKeys.put("layout/layout_mhc_test_status_bs_main_header_row_0", R.layout.layout_mhc_test_status_bs_main_header_row);
      sKeys.put("layout/layout_mhc_test_status_bs_sub_header_row_0", R.layout.layout_mhc_test_status_bs_sub_header_row);
      sKeys.put("layout/layout_mhc_tests_status_bottom_sheet_0", R.layout.layout_mhc_tests_status_bottom_sheet);
      sKeys.put("layout/layout_more_detail_dialog_0", R.layout.layout_more_detail_dialog);
      sKeys.put("layout/layout_proximity_animation_0", R.layout.layout_proximity_animation);
      sKeys.put("layout/layout_remaining_test_group_header_0", R.layout.layout_remaining_test_group_header);
      sKeys.put("layout/layout_remaining_tests_bottom_sheet_0", R.layout.layout_remaining_tests_bottom_sheet);
      sKeys.put("layout/layout_speaker_animation_0", R.layout.layout_speaker_animation);
      sKeys.put("layout/layout_tests_list_bottom_sheet_0", R.layout.layout_tests_list_bottom_sheet);
      sKeys.put("layout/layout_touch_swipe_animation_0", R.layout.layout_touch_swipe_animation);
      sKeys.put("layout/layout_vibration_animation_0", R.layout.layout_vibration_animation);
      sKeys.put("layout/lis_row_group_device_info_0", R.layout.lis_row_group_device_info);
      sKeys.put("layout/mhc_flow_buyback_status_fragment_0", R.layout.mhc_flow_buyback_status_fragment);
      sKeys.put("layout/mhc_flow_retry_fragment_0", R.layout.mhc_flow_retry_fragment);
      sKeys.put("layout/mhc_flow_status_fragment_0", R.layout.mhc_flow_status_fragment);
      sKeys.put("layout/mhc_flow_status_single_test_fragment_0", R.layout.mhc_flow_status_single_test_fragment);
      sKeys.put("layout/mhc_remaining_tests_header_row_type_one_0", R.layout.mhc_remaining_tests_header_row_type_one);
      sKeys.put("layout/mhc_remaining_tests_header_row_type_two_0", R.layout.mhc_remaining_tests_header_row_type_two);
      sKeys.put("layout/mhc_remaining_tests_item_row_type_one_0", R.layout.mhc_remaining_tests_item_row_type_one);
      sKeys.put("layout/mhc_remaining_tests_item_row_type_two_0", R.layout.mhc_remaining_tests_item_row_type_two);
      sKeys.put("layout/mhc_result_details_device_info_row_0", R.layout.mhc_result_details_device_info_row);
      sKeys.put("layout/mhc_result_details_header_group_title_0", R.layout.mhc_result_details_header_group_title);
      sKeys.put("layout/mhc_result_details_header_item_share_with_fr_0", R.layout.mhc_result_details_header_item_share_with_fr);
      sKeys.put("layout/mhc_result_details_header_normal_row_0", R.layout.mhc_result_details_header_normal_row);
      sKeys.put("layout/mhc_result_details_msg_row_0", R.layout.mhc_result_details_msg_row);
      sKeys.put("layout/mhc_result_details_row_type_one_0", R.layout.mhc_result_details_row_type_one);
      sKeys.put("layout/mhc_test_header_row_type_one_0", R.layout.mhc_test_header_row_type_one);
      sKeys.put("layout/mhc_test_header_row_type_two_0", R.layout.mhc_test_header_row_type_two);
      sKeys.put("layout/mhc_test_item_row_type_one_0", R.layout.mhc_test_item_row_type_one);
      sKeys.put("layout/mhc_test_item_row_type_two_0", R.layout.mhc_test_item_row_type_two);
      sKeys.put("layout/result_list_row_child_0", R.layout.result_list_row_child);
      sKeys.put("layout/view_blank_row_list_space_item_0", R.layout.view_blank_row_list_space_item);
      // This is the last entry. The keys of this map and the tags tested in getDataBinder's cases
      // are the same 54 strings, and each maps to the resource that the SparseIntArray above gives
      // the matching key.
      sKeys.put("layout/view_test_row_item_0", R.layout.view_test_row_item);
    }
  }
}
