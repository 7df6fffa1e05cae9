/*
 * Abstract binding for timeline_web_view_activity with no view fields, so only its root is
 * reachable from the binding. Each inflate overload hands R.layout.timeline_web_view_activity to
 * inflateInternal; those without a component argument use the default component. bind attaches a
 * binding to a root that is already inflated, for example one set as an activity's content.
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
 * Binding of timeline_web_view_activity. TimelineWebViewActivity looks its views up by id, so the binding holds none.
 */
public abstract class TimelineWebViewActivityBinding extends ViewDataBinding {
  /**
   * Only the root and observable field count reach ViewDataBinding; there are no fields to assign.
   */
  protected TimelineWebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TimelineWebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attaching, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimelineWebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent; false uses parent only for layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimelineWebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal returns the binding it creates for this layout's root, typed as this class.
    return ViewDataBinding.<TimelineWebViewActivityBinding>inflateInternal(inflater, R.layout.timeline_web_view_activity, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a timeline_web_view_activity layout.
   */
  public static TimelineWebViewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimelineWebViewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when this layout id maps to this binding class.
    return (TimelineWebViewActivityBinding)bind(component, view, R.layout.timeline_web_view_activity);
  }

  @Deprecated
  @NonNull
  public static TimelineWebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, because parent is null and attachToParent is false.
    return ViewDataBinding.<TimelineWebViewActivityBinding>inflateInternal(inflater, R.layout.timeline_web_view_activity, null, false, component);
  }
}
