/*
 * Gives typed ways to inflate or attach layout_mhc_tests_status_bottom_sheet and exposes three of
 * its views: the close image, the progress container and the list. The short inflate and bind
 * overloads add DataBindingUtil's default component and forward to deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 * The Impl subclass supplies the three views through the protected constructor in a fixed order,
 * so each field is set once during construction.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.mhc.R;

/**
 * Holds the views of layout_mhc_tests_status_bottom_sheet that have an id. The Impl subclass supplies them.
 */
public abstract class LayoutMhcTestsStatusBottomSheetBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the Impl's mapped array, which is the view with id img_close.
   */
  @NonNull
  public final ImageView imgClose;

  /**
   * Taken from slot 2, which is id ll_progressbar, and cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout llProgressbar;

  /**
   * Taken from slot 3, which is id recycle_view. This binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * The arguments arrive in the order imgClose, llProgressbar, recycleView. The Impl passes slots
   * 1, 2 and 3 in that order, so changing one side means changing the other.
   */
  protected LayoutMhcTestsStatusBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgClose, LinearLayout llProgressbar,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.llProgressbar = llProgressbar;
    this.recycleView = recycleView;
  }

  @NonNull
  public static LayoutMhcTestsStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent and without attaching, so the caller must add the root to a
    // window or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMhcTestsStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies the layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMhcTestsStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMhcTestsStatusBottomSheetBinding>inflateInternal(inflater, R.layout.layout_mhc_tests_status_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMhcTestsStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMhcTestsStatusBottomSheetBinding>inflateInternal(inflater, R.layout.layout_mhc_tests_status_bottom_sheet, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_mhc_tests_status_bottom_sheet layout.
   */
  public static LayoutMhcTestsStatusBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMhcTestsStatusBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout's id and cast. A view from another layout will not
    // yield this type.
    return (LayoutMhcTestsStatusBottomSheetBinding)bind(component, view, R.layout.layout_mhc_tests_status_bottom_sheet);
  }
}
