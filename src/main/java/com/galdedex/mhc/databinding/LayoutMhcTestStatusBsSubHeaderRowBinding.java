/*
 * Gives typed ways to inflate or attach layout_mhc_test_status_bs_sub_header_row and exposes its
 * txtSubHeader view. The short inflate and bind overloads add DataBindingUtil's default component
 * and forward to the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The Impl subclass finds the TextView and passes it
 * up through the protected constructor, so the field is set once and never changes.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

/**
 * Holds the views of layout_mhc_test_status_bs_sub_header_row that have an id. The Impl subclass supplies them.
 */
public abstract class LayoutMhcTestStatusBsSubHeaderRowBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the array that mapBindings builds in the Impl constructor.
   */
  @NonNull
  public final TextView txtSubHeader;

  /**
   * The TextView argument must be the view with id txt_sub_header. The Impl subclass takes it from
   * the slot that sViewsWithIds assigns to that id.
   */
  protected LayoutMhcTestStatusBsSubHeaderRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSubHeader = txtSubHeader;
  }

  @NonNull
  public static LayoutMhcTestStatusBsSubHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and does not attach, so the caller must place the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMhcTestStatusBsSubHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root receives the view or only provides layout parameters, as
    // in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMhcTestStatusBsSubHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMhcTestStatusBsSubHeaderRowBinding>inflateInternal(inflater, R.layout.layout_mhc_test_status_bs_sub_header_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMhcTestStatusBsSubHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMhcTestStatusBsSubHeaderRowBinding>inflateInternal(inflater, R.layout.layout_mhc_test_status_bs_sub_header_row, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_mhc_test_status_bs_sub_header_row layout.
   */
  public static LayoutMhcTestStatusBsSubHeaderRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMhcTestStatusBsSubHeaderRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout's id, so the cast is valid only when view is that layout's root.
    return (LayoutMhcTestStatusBsSubHeaderRowBinding)bind(component, view, R.layout.layout_mhc_test_status_bs_sub_header_row);
  }
}
