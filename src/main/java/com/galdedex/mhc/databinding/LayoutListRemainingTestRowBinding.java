/*
 * Declares the binding for layout_list_remaining_test_row, which exposes one TextView,
 * txtRowTitle. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_list_remaining_test_row, and both bind overloads end in ViewDataBinding.bind
 * with the same id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The Impl subclass finds the TextView and hands it in through the protected constructor, where it
 * is stored once in a final field.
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

/**
 * Holds the views of layout_list_remaining_test_row that have an id. The Impl subclass supplies them.
 */
public abstract class LayoutListRemainingTestRowBinding extends ViewDataBinding {
  /**
   * This field is set once from the view with id txt_row_title, which the Impl casts to TextView
   * from array slot 1.
   */
  @NonNull
  public final TextView txtRowTitle;

  protected LayoutListRemainingTestRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtRowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtRowTitle = txtRowTitle;
  }

  @NonNull
  public static LayoutListRemainingTestRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The chain ends with a null parent and attachToRoot false, so the returned row is detached
    // until a caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutListRemainingTestRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false lets the inflated row take its layout parameters
    // from the parent without being added to it yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListRemainingTestRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutListRemainingTestRowBinding>inflateInternal(inflater, R.layout.layout_list_remaining_test_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutListRemainingTestRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutListRemainingTestRowBinding>inflateInternal(inflater, R.layout.layout_list_remaining_test_row, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_list_remaining_test_row layout.
   */
  public static LayoutListRemainingTestRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListRemainingTestRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes bind produce the row binding, and the cast narrows the ViewDataBinding
    // result to this type.
    return (LayoutListRemainingTestRowBinding)bind(component, view, R.layout.layout_list_remaining_test_row);
  }
}
