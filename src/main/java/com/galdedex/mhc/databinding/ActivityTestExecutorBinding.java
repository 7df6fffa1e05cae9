/*
 * Exposes the views of activity_test_executor that have an id as final fields, and offers static
 * ways to get a binding, either by inflating the layout or by wrapping a root view that is already
 * inflated. The inflate overloads that take no component reach one of the component overloads
 * through the default component, and those call ViewDataBinding.inflateInternal with the layout
 * id. bind goes through ViewDataBinding.bind in the same way. The subclass constructor supplies
 * the field values, so they are set once and never change.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

/**
 * Holds the views of activity_test_executor that have an id. The Impl subclass supplies them.
 */
public abstract class ActivityTestExecutorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout testFragmentContainer;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final RelativeLayout topRlToolbar;

  protected ActivityTestExecutorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout testFragmentContainer, TextView textviewTitle, RelativeLayout topRlToolbar) {
    // _localFieldCount is the number of observable fields a subclass watches;
    // ActivityTestExecutorBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.testFragmentContainer = testFragmentContainer;
    this.textviewTitle = textviewTitle;
    this.topRlToolbar = topRlToolbar;
  }

  @NonNull
  public static ActivityTestExecutorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root has no ViewGroup until the
    // caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestExecutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestExecutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters and becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityTestExecutorBinding>inflateInternal(inflater, R.layout.activity_test_executor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTestExecutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestExecutorBinding>inflateInternal(inflater, R.layout.activity_test_executor, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_test_executor layout.
   */
  public static ActivityTestExecutorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestExecutorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_test_executor, because bind finds the
    // binding class from that layout id.
    return (ActivityTestExecutorBinding)bind(component, view, R.layout.activity_test_executor);
  }
}
