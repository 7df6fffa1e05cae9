/*
 * Wraps the mhc_result_details_row_type_one layout, exposes its one TextView, and provides static
 * ways to inflate it or bind an existing view. The one-argument and three-argument inflate
 * overloads and the one-argument bind supply DataBindingUtil's default component. Each then
 * forwards to the matching full overload, which passes the layout resource to
 * ViewDataBinding.inflateInternal or bind.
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

public abstract class MhcResultDetailsRowTypeOneBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected MhcResultDetailsRowTypeOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    // _localFieldCount goes to the base class, which sizes its field listeners from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static MhcResultDetailsRowTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcResultDetailsRowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The result is detached: with no parent and no attach, parent layout params are not applied.
    return (MhcResultDetailsRowTypeOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mhc_result_details_row_type_one, null, false, bindingComponent);
  }

  @NonNull
  public static MhcResultDetailsRowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcResultDetailsRowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MhcResultDetailsRowTypeOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mhc_result_details_row_type_one, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of this layout for the cast in the full overload to hold.
   */
  public static MhcResultDetailsRowTypeOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhcResultDetailsRowTypeOneBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MhcResultDetailsRowTypeOneBinding)bind(bindingComponent, view, R.layout.mhc_result_details_row_type_one);
  }
}
