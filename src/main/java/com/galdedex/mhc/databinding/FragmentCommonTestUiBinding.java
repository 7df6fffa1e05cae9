/*
 * Gives fragment_common_test_ui a binding type that holds no view fields, because no view in the
 * layout has an id. The inflate overloads without a component use the default one, and then, like
 * bind, they hand the layout id to ViewDataBinding, which returns the subclass instance. The
 * constructor only passes the root and the observed-field count up to ViewDataBinding.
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
 * Binding for fragment_common_test_ui, a layout with no views that have an id.
 */
public abstract class FragmentCommonTestUiBinding extends ViewDataBinding {
  protected FragmentCommonTestUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No fields to assign: the binding carries only its root and the base class state.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCommonTestUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommonTestUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonTestUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonTestUiBinding>inflateInternal(inflater, R.layout.fragment_common_test_ui, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCommonTestUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new root is detached.
    return ViewDataBinding.<FragmentCommonTestUiBinding>inflateInternal(inflater, R.layout.fragment_common_test_ui, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_common_test_ui layout.
   */
  public static FragmentCommonTestUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonTestUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a root inflated from fragment_common_test_ui.
    return (FragmentCommonTestUiBinding)bind(component, view, R.layout.fragment_common_test_ui);
  }
}
