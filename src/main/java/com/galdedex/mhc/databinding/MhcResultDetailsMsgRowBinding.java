/*
 * Wraps the mhc_result_details_msg_row layout, exposing its single TextView, and provides static
 * ways to inflate it or bind an already inflated view. The short overloads fill in
 * DataBindingUtil's default component and forward to the full ones. The full ones hand the layout
 * resource to ViewDataBinding.inflateInternal or bind. The concrete subclass passes the located
 * TextView to the protected constructor.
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

public abstract class MhcResultDetailsMsgRowBinding extends ViewDataBinding {
  /**
   * Fixed at construction and marked non-null, so callers can use it without a check once a
   * binding exists.
   */
  @NonNull
  public final TextView textView;

  protected MhcResultDetailsMsgRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static MhcResultDetailsMsgRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcResultDetailsMsgRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MhcResultDetailsMsgRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mhc_result_details_msg_row, null, false, bindingComponent);
  }

  @NonNull
  public static MhcResultDetailsMsgRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given, its layout params apply, and attachToRoot decides whether the view
    // is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcResultDetailsMsgRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MhcResultDetailsMsgRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mhc_result_details_msg_row, root, attachToRoot, bindingComponent);
  }

  public static MhcResultDetailsMsgRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhcResultDetailsMsgRowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast succeeds only when the view's layout is bound to this class.
    return (MhcResultDetailsMsgRowBinding)bind(bindingComponent, view, R.layout.mhc_result_details_msg_row);
  }
}
