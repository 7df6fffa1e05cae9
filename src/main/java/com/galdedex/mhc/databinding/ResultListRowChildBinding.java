/*
 * Declares the public views of a result list child row (a status image, a test name and a status
 * message) and the static ways to get them. The inflate overloads create result_list_row_child and
 * bind attaches to a root that already exists. The short overloads supply DataBindingUtil's
 * default component and call the deprecated ones, which give ViewDataBinding the layout id.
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
 * Holds the views of result_list_row_child that have an id. The Impl subclass supplies them.
 */
public abstract class ResultListRowChildBinding extends ViewDataBinding {
  /**
   * Image view from id img_test_status.
   */
  @NonNull
  public final ImageView imgTestStatus;

  @NonNull
  public final TextView txtTestName;

  @NonNull
  public final TextView txtTestStatusMsg;

  /**
   * The subclass passes its slots in parameter order: image, name, message.
   */
  protected ResultListRowChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTestStatus, TextView txtTestName, TextView txtTestStatusMsg) {
    // The subclass passes 0, so no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTestStatus = imgTestStatus;
    this.txtTestName = txtTestName;
    this.txtTestStatusMsg = txtTestStatusMsg;
  }

  @NonNull
  public static ResultListRowChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends with no parent and attachToRoot false, so the row is not added to a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResultListRowChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has no effect when root is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultListRowChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library returns.
    return ViewDataBinding.<ResultListRowChildBinding>inflateInternal(inflater, R.layout.result_list_row_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResultListRowChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with null and false.
    return ViewDataBinding.<ResultListRowChildBinding>inflateInternal(inflater, R.layout.result_list_row_child, null, false, component);
  }

  /**
   * The view must be the root of an inflated result_list_row_child layout.
   */
  public static ResultListRowChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultListRowChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from a layout mapped to this type.
    return (ResultListRowChildBinding)bind(component, view, R.layout.result_list_row_child);
  }
}
