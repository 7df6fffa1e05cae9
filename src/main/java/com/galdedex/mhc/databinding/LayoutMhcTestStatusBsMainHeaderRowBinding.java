/*
 * Gives typed ways to inflate or attach layout_mhc_test_status_bs_main_header_row. Every short
 * overload supplies DataBindingUtil's default component and delegates to a deprecated overload.
 * That overload passes this layout's id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The concrete object returned is the Impl subclass, since this abstract
 * type exposes no views.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

/**
 * Binding for layout_mhc_test_status_bs_main_header_row, a layout with no views that have an id.
 */
public abstract class LayoutMhcTestStatusBsMainHeaderRowBinding extends ViewDataBinding {
  /**
   * This is reached only from the Impl subclass, which passes 0 as _localFieldCount because it
   * observes no fields.
   */
  protected LayoutMhcTestStatusBsMainHeaderRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMhcTestStatusBsMainHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach are used here, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMhcTestStatusBsMainHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given but attachToRoot is false, root only shapes the layout parameters of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMhcTestStatusBsMainHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMhcTestStatusBsMainHeaderRowBinding>inflateInternal(inflater, R.layout.layout_mhc_test_status_bs_main_header_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMhcTestStatusBsMainHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMhcTestStatusBsMainHeaderRowBinding>inflateInternal(inflater, R.layout.layout_mhc_test_status_bs_main_header_row, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_mhc_test_status_bs_main_header_row layout.
   */
  public static LayoutMhcTestStatusBsMainHeaderRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMhcTestStatusBsMainHeaderRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which holds only when the binding found for view was
    // created for this layout's id.
    return (LayoutMhcTestStatusBsMainHeaderRowBinding)bind(component, view, R.layout.layout_mhc_test_status_bs_main_header_row);
  }
}
