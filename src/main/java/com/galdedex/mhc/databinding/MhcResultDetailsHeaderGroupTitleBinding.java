/*
 * Wraps the mhc_result_details_header_group_title layout, exposing its one TextView, and provides
 * static ways to inflate it or attach to a view already inflated from it. Each short overload
 * fills in the default binding component from DataBindingUtil and forwards to the full overload.
 * The full overload passes the layout resource to ViewDataBinding.inflateInternal or bind. The
 * concrete subclass then supplies the located TextView through the protected constructor, so
 * callers only hold this abstract type.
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

public abstract class MhcResultDetailsHeaderGroupTitleBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never replaced, so it stays valid for the life of the
   * binding.
   */
  @NonNull
  public final TextView textView;

  protected MhcResultDetailsHeaderGroupTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static MhcResultDetailsHeaderGroupTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcResultDetailsHeaderGroupTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means no parent layout params are applied. The cast
    // holds only if the layout resource is bound to this class.
    return (MhcResultDetailsHeaderGroupTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mhc_result_details_header_group_title, null, false, bindingComponent);
  }

  @NonNull
  public static MhcResultDetailsHeaderGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcResultDetailsHeaderGroupTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (MhcResultDetailsHeaderGroupTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mhc_result_details_header_group_title, root, attachToRoot, bindingComponent);
  }

  /**
   * Expects the root view of this layout, and fills in the default component the same way inflate
   * does.
   */
  public static MhcResultDetailsHeaderGroupTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhcResultDetailsHeaderGroupTitleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MhcResultDetailsHeaderGroupTitleBinding)bind(bindingComponent, view, R.layout.mhc_result_details_header_group_title);
  }
}
