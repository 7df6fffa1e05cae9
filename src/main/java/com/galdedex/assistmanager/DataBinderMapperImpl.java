/*
 * Maps layout resource ids to binding classes for 18 layouts. getDataBinder turns the layout id
 * into a local index from 1 to 18 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root
 * view's tag equals "layout/<name>_0" before creating that layout's binding. getLayoutId does the
 * reverse step with InnerLayoutIdLookup, going from tag string to layout id. convertBrIdToString
 * names the two binding variable ids. collectDependencies adds the base-adapters mapper, so its
 * layouts are handled as well. The two lookup tables and the switch cases must list the same
 * layouts under matching indices and tags.
 */
package com.galdedex.assistmanager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are switch labels from 1 to 18. SparseIntArray.get returns
     * 0 for a missing key, so 0 cannot serve as an index and means "not a layout of this mapper".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

    static {
        // Each index here must equal its case label in getDataBinder. Each layout also needs its
        // "layout/<name>_0" tag in InnerLayoutIdLookup, so adding a layout means changing all
        // three places together.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.activity_document_schedule_visit, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.activity_workflow, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.base_toolbar, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.fd_activity_custom_font, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.fragment_imei_manual_capture_failure, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.fragment_imei_manual_capture_steps, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.fragment_pendency_flow_webview, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.item_timeline_step_view, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.layout_common_action_button, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.layout_common_action_button_with_no_bg, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.listview_single_item_with_subtitle_and_image_view, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.timeline_web_view_activity, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.tutorial_dialog_fragment, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.tutorial_page, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.view_action_btn, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.view_common_action_button, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.view_double_action_btn, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galdedex.assistmanager.R.layout.view_item_separator, 18);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.base_toolbar maps to 3. Case 3 then accepts only the tag
        // "layout/base_toolbar_0" and returns a BaseToolbarBindingImpl for the view.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout id gives 0 and skips straight to returning null. The tag is not
        // checked in that case.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched to any case, so this
            // throws.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag exactly. A tag other than the "_0" form is rejected with
            // an IllegalArgumentException that names the layout and the tag received.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/activity_document_schedule_visit_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.ActivityDocumentScheduleVisitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_document_schedule_visit is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/activity_workflow_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.ActivityWorkflowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_workflow is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/base_toolbar_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.BaseToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_toolbar is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/fd_activity_custom_font_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.FdActivityCustomFontBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fd_activity_custom_font is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/fragment_imei_manual_capture_failure_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.FragmentImeiManualCaptureFailureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_imei_manual_capture_failure is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/fragment_imei_manual_capture_steps_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.FragmentImeiManualCaptureStepsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_imei_manual_capture_steps is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/fragment_pendency_flow_webview_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.FragmentPendencyFlowWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pendency_flow_webview is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/item_timeline_step_view_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.ItemTimelineStepViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_timeline_step_view is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/layout_common_action_button_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.LayoutCommonActionButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_common_action_button is invalid. Received: " + tag);
                }
                case  10: {
                    if("layout/layout_common_action_button_with_no_bg_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.LayoutCommonActionButtonWithNoBgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_common_action_button_with_no_bg is invalid. Received: " + tag);
                }
                case  11: {
                    if("layout/listview_single_item_with_subtitle_and_image_view_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.ListviewSingleItemWithSubtitleAndImageViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for listview_single_item_with_subtitle_and_image_view is invalid. Received: " + tag);
                }
                case  12: {
                    if("layout/timeline_web_view_activity_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.TimelineWebViewActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for timeline_web_view_activity is invalid. Received: " + tag);
                }
                case  13: {
                    if("layout/tutorial_dialog_fragment_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.TutorialDialogFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_dialog_fragment is invalid. Received: " + tag);
                }
                case  14: {
                    if("layout/tutorial_page_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.TutorialPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_page is invalid. Received: " + tag);
                }
                case  15: {
                    if("layout/view_action_btn_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.ViewActionBtnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_action_btn is invalid. Received: " + tag);
                }
                case  16: {
                    if("layout/view_common_action_button_0".equals(tag)) {
                        // Unlike the other cases, this one builds ViewCommonDataBindingImpl from
                        // this class's own package rather than from the databinding subpackage.
                        return new ViewCommonDataBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_action_button is invalid. Received: " + tag);
                }
                case  17: {
                    if("layout/view_double_action_btn_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.ViewDoubleActionBtnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_double_action_btn is invalid. Received: " + tag);
                }
                case  18: {
                    if("layout/view_item_separator_0".equals(tag)) {
                        return new com.galdedex.assistmanager.databinding.ViewItemSeparatorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_separator is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP. Every known index
        // has a case that either returns or throws.
        return null;
    }

    /**
     * Overload for layouts that inflate into several root views. A null or empty array returns
     * null before any lookup. For a known layout, only the first view's tag is checked, and a null
     * tag throws. The switch has no cases, so any call that passes the tag check returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only after the null check, so a tag missing from the map gives 0
        // instead of a NullPointerException. "layout/tutorial_page_0" gives
        // R.layout.tutorial_page.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all" and 1 gives "vm". Any other id gives null, because SparseArray.get
        // returns null for a missing key.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds exactly one entry: the mapper for the base adapters library, so layouts
        // it maps can be resolved alongside these.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Being a nested class, its table is built on first access to sKeys, not when
     * DataBinderMapperImpl loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "vm");
        }
    }

    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: it keys each layout id by the exact tag string that
     * getDataBinder checks. Its 18 entries must match those of the forward table.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

        static {
            sKeys.put("layout/activity_document_schedule_visit_0", com.galdedex.assistmanager.R.layout.activity_document_schedule_visit);
            sKeys.put("layout/activity_workflow_0", com.galdedex.assistmanager.R.layout.activity_workflow);
            sKeys.put("layout/base_toolbar_0", com.galdedex.assistmanager.R.layout.base_toolbar);
            sKeys.put("layout/fd_activity_custom_font_0", com.galdedex.assistmanager.R.layout.fd_activity_custom_font);
            sKeys.put("layout/fragment_imei_manual_capture_failure_0", com.galdedex.assistmanager.R.layout.fragment_imei_manual_capture_failure);
            sKeys.put("layout/fragment_imei_manual_capture_steps_0", com.galdedex.assistmanager.R.layout.fragment_imei_manual_capture_steps);
            sKeys.put("layout/fragment_pendency_flow_webview_0", com.galdedex.assistmanager.R.layout.fragment_pendency_flow_webview);
            sKeys.put("layout/item_timeline_step_view_0", com.galdedex.assistmanager.R.layout.item_timeline_step_view);
            sKeys.put("layout/layout_common_action_button_0", com.galdedex.assistmanager.R.layout.layout_common_action_button);
            sKeys.put("layout/layout_common_action_button_with_no_bg_0", com.galdedex.assistmanager.R.layout.layout_common_action_button_with_no_bg);
            sKeys.put("layout/listview_single_item_with_subtitle_and_image_view_0", com.galdedex.assistmanager.R.layout.listview_single_item_with_subtitle_and_image_view);
            sKeys.put("layout/timeline_web_view_activity_0", com.galdedex.assistmanager.R.layout.timeline_web_view_activity);
            sKeys.put("layout/tutorial_dialog_fragment_0", com.galdedex.assistmanager.R.layout.tutorial_dialog_fragment);
            sKeys.put("layout/tutorial_page_0", com.galdedex.assistmanager.R.layout.tutorial_page);
            sKeys.put("layout/view_action_btn_0", com.galdedex.assistmanager.R.layout.view_action_btn);
            sKeys.put("layout/view_common_action_button_0", com.galdedex.assistmanager.R.layout.view_common_action_button);
            sKeys.put("layout/view_double_action_btn_0", com.galdedex.assistmanager.R.layout.view_double_action_btn);
            sKeys.put("layout/view_item_separator_0", com.galdedex.assistmanager.R.layout.view_item_separator);
        }
    }
}
