/*
 * Exposes the three views of the test row that have an id (status image, test name, status
 * message) as public fields, set once in the constructor. The inflate methods create the layout
 * through ViewDataBinding.inflateInternal. The bind methods wrap a root that is already inflated.
 * Both fall back to DataBindingUtil's default component when none is given.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

/**
 * Holds the views of view_test_row_item that have an id. The Impl subclass supplies them.
 */
public abstract class ViewTestRowItemBinding extends ViewDataBinding {
  /**
   * Final and non-null, so the row keeps the same views for its lifetime; the layout has no
   * binding expressions, so setting these views directly is how the row's content changes.
   */
  @NonNull
  public final ImageView imgTestStatus;

  @NonNull
  public final TextView txtTestName;

  @NonNull
  public final TextView txtTestStatusMsg;

  /**
   * The view arguments arrive in the order the Impl reads them from its bindings array: slots 1, 2
   * and 3.
   */
  protected ViewTestRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTestStatus, TextView txtTestName, TextView txtTestStatusMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTestStatus = imgTestStatus;
    this.txtTestName = txtTestName;
    this.txtTestStatusMsg = txtTestStatusMsg;
  }

  @NonNull
  public static ViewTestRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTestRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTestRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the component creates for
    // it; root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<ViewTestRowItemBinding>inflateInternal(inflater, R.layout.view_test_row_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTestRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTestRowItemBinding>inflateInternal(inflater, R.layout.view_test_row_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_test_row_item layout.
   */
  public static ViewTestRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTestRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTestRowItemBinding)bind(component, view, R.layout.view_test_row_item);
  }
}
