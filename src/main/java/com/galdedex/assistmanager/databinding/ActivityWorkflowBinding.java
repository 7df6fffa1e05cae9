/*
 * Abstract data-binding class for the activity_workflow layout. It exposes its two id'd views as
 * public final fields, set once by a subclass through the protected constructor. Every static
 * inflate and bind overload resolves to inflateInternal or bind with R.layout.activity_workflow.
 * The overloads without a component use DataBindingUtil.getDefaultComponent(). No binding
 * variables are declared.
 */
package com.galdedex.assistmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.R;

public abstract class ActivityWorkflowBinding extends ViewDataBinding {
  /**
   * Held as a plain View rather than a specific widget, so callers reach only View methods without
   * a cast.
   */
  @NonNull
  public final View layoutToolbar;

  /**
   * A FrameLayout placeholder; code using the binding decides what goes inside it.
   */
  @NonNull
  public final FrameLayout workflowPlaceholder;

  protected ActivityWorkflowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutToolbar, FrameLayout workflowPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.workflowPlaceholder = workflowPlaceholder;
  }

  @NonNull
  public static ActivityWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached; the caller places binding.getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkflowBinding>inflateInternal(inflater, R.layout.activity_workflow, parent, attachToParent, component);
  }

  /**
   * The view must be the root of an inflated activity_workflow layout.
   */
  public static ActivityWorkflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkflowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWorkflowBinding)bind(component, view, R.layout.activity_workflow);
  }

  @Deprecated
  @NonNull
  public static ActivityWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkflowBinding>inflateInternal(inflater, R.layout.activity_workflow, null, false, component);
  }
}
