/*
 * Gives typed ways to inflate or attach layout_remaining_test_group_header and exposes its title
 * TextView. The short inflate and bind overloads fill in DataBindingUtil's default component and
 * forward to deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The Impl subclass resolves txtRowHeaderTitle and
 * hands it up through the protected constructor, so the field never changes after construction.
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
 * Holds the views of layout_remaining_test_group_header that have an id. The Impl subclass supplies them.
 */
public abstract class LayoutRemainingTestGroupHeaderBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the Impl's mapped array, which is the view with id txt_row_header_title.
   */
  @NonNull
  public final TextView txtRowHeaderTitle;

  /**
   * txtRowHeaderTitle must be the TextView with id txt_row_header_title. The Impl passes it from
   * slot 1.
   */
  protected LayoutRemainingTestGroupHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtRowHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtRowHeaderTitle = txtRowHeaderTitle;
  }

  @NonNull
  public static LayoutRemainingTestGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemainingTestGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view joins root; otherwise root only sets layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemainingTestGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemainingTestGroupHeaderBinding>inflateInternal(inflater, R.layout.layout_remaining_test_group_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemainingTestGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemainingTestGroupHeaderBinding>inflateInternal(inflater, R.layout.layout_remaining_test_group_header, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_remaining_test_group_header layout.
   */
  public static LayoutRemainingTestGroupHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemainingTestGroupHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding for view is looked up by this layout id, and the cast holds only for this
    // layout's root.
    return (LayoutRemainingTestGroupHeaderBinding)bind(component, view, R.layout.layout_remaining_test_group_header);
  }
}
