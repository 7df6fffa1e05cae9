/*
 * Declares the binding for layout_mhc_test_status_bs_item_completed_row, which exposes an
 * ImageView, imgTestStatus, and a TextView, txtTitle. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.layout_mhc_test_status_bs_item_completed_row. The
 * two-argument inflate and the three-argument inflate each insert
 * DataBindingUtil.getDefaultComponent() and then call a deprecated overload. Both bind overloads
 * reach ViewDataBinding.bind with the same layout id. The Impl subclass locates the two views and
 * passes them to the protected constructor, image first and text second.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

/**
 * Holds the views of layout_mhc_test_status_bs_item_completed_row that have an id. The Impl subclass supplies them.
 */
public abstract class LayoutMhcTestStatusBsItemCompletedRowBinding extends ViewDataBinding {
  /**
   * This is set from the view with id img_test_status, which the Impl takes from array slot 2.
   */
  @NonNull
  public final ImageView imgTestStatus;

  /**
   * This is set from the view with id txt_title, which the Impl takes from array slot 1.
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * The order is image then text; the Impl passes bindings[2] then bindings[1] to match it.
   */
  protected LayoutMhcTestStatusBsItemCompletedRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgTestStatus, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTestStatus = imgTestStatus;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutMhcTestStatusBsItemCompletedRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting row has no parent, because the chain passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMhcTestStatusBsItemCompletedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false still gives the row its layout parameters from that
    // parent, without adding it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMhcTestStatusBsItemCompletedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only thing that ties this overload to the row layout; the root and
    // attach flag go through unchanged.
    return ViewDataBinding.<LayoutMhcTestStatusBsItemCompletedRowBinding>inflateInternal(inflater, R.layout.layout_mhc_test_status_bs_item_completed_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMhcTestStatusBsItemCompletedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMhcTestStatusBsItemCompletedRowBinding>inflateInternal(inflater, R.layout.layout_mhc_test_status_bs_item_completed_row, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_mhc_test_status_bs_item_completed_row layout.
   */
  public static LayoutMhcTestStatusBsItemCompletedRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMhcTestStatusBsItemCompletedRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes bind produce the completed-row binding, and the cast narrows the result
    // to this type.
    return (LayoutMhcTestStatusBsItemCompletedRowBinding)bind(component, view, R.layout.layout_mhc_test_status_bs_item_completed_row);
  }
}
