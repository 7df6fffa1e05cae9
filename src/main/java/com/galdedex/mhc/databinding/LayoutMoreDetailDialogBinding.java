/*
 * Gives typed ways to inflate or attach layout_more_detail_dialog and exposes its llCloseDialog
 * container. The short overloads add DataBindingUtil's default component and forward to deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id. The Impl subclass finds the container and passes it through the protected
 * constructor, so the field is fixed for the life of the binding.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

/**
 * Holds the views of layout_more_detail_dialog that have an id. The Impl subclass supplies them.
 */
public abstract class LayoutMoreDetailDialogBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the Impl's mapped array, which is the view with id ll_close_dialog.
   */
  @NonNull
  public final LinearLayout llCloseDialog;

  /**
   * llCloseDialog must be the LinearLayout with id ll_close_dialog, as the Impl constructor
   * supplies it.
   */
  protected LayoutMoreDetailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCloseDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCloseDialog = llCloseDialog;
  }

  @NonNull
  public static LayoutMoreDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, because the call chain passes a null parent and false for
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMoreDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must be non-null to take the inflated view, as LayoutInflater
    // requires.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMoreDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMoreDetailDialogBinding>inflateInternal(inflater, R.layout.layout_more_detail_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMoreDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMoreDetailDialogBinding>inflateInternal(inflater, R.layout.layout_more_detail_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_more_detail_dialog layout.
   */
  public static LayoutMoreDetailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMoreDetailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the binding found for view belongs to this layout id.
    return (LayoutMoreDetailDialogBinding)bind(component, view, R.layout.layout_more_detail_dialog);
  }
}
