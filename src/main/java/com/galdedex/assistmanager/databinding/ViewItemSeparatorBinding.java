/*
 * Static factories for the view_item_separator binding. Each overload without a component fills in
 * DataBindingUtil's default component and forwards, so every inflate path ends in
 * ViewDataBinding.inflateInternal and every bind path ends in ViewDataBinding.bind. Both are keyed
 * by R.layout.view_item_separator. No view fields are declared, so the binding exposes no child
 * views.
 */
package com.galdedex.assistmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.R;

/**
 * Binding of view_item_separator, a one-line separator included by other layouts. It has no views with ids.
 */
public abstract class ViewItemSeparatorBinding extends ViewDataBinding {
  protected ViewItemSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewItemSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the (inflater, component) overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewItemSeparatorBinding>inflateInternal(inflater, R.layout.view_item_separator, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a view_item_separator layout.
   */
  public static ViewItemSeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemSeparatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast to this type.
    return (ViewItemSeparatorBinding)bind(component, view, R.layout.view_item_separator);
  }

  @Deprecated
  @NonNull
  public static ViewItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemSeparatorBinding>inflateInternal(inflater, R.layout.view_item_separator, null, false, component);
  }
}
