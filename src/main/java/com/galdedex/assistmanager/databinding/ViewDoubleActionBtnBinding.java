/*
 * Static factories for the view_double_action_btn binding. Each overload without a component fills
 * in DataBindingUtil's default component and forwards, so every inflate path ends in
 * ViewDataBinding.inflateInternal and every bind path ends in ViewDataBinding.bind. Both are keyed
 * by R.layout.view_double_action_btn. No view fields are declared, so the binding exposes no child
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
 * Binding of view_double_action_btn, a row of a text button and an action button.
 */
public abstract class ViewDoubleActionBtnBinding extends ViewDataBinding {
  protected ViewDoubleActionBtnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewDoubleActionBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the (inflater, component) overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDoubleActionBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDoubleActionBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewDoubleActionBtnBinding>inflateInternal(inflater, R.layout.view_double_action_btn, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a view_double_action_btn layout.
   */
  public static ViewDoubleActionBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDoubleActionBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast to this type.
    return (ViewDoubleActionBtnBinding)bind(component, view, R.layout.view_double_action_btn);
  }

  @Deprecated
  @NonNull
  public static ViewDoubleActionBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDoubleActionBtnBinding>inflateInternal(inflater, R.layout.view_double_action_btn, null, false, component);
  }
}
