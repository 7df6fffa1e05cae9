/*
 * Gives typed access to the close image, RecyclerView and title text of the tests-list bottom
 * sheet, which has the same three view ids as the remaining-tests sheet but its own layout
 * resource. The static inflate and bind overloads all end in the ViewDataBinding helpers with this
 * layout's id, so each one yields a binding whose final fields were set once through the protected
 * constructor. Overloads that take no component use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.mhc.R;

/**
 * Holds the views of layout_tests_list_bottom_sheet that have an id. The Impl subclass supplies them.
 */
public abstract class LayoutTestsListBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView txtTitle;

  protected LayoutTestsListBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgClose, RecyclerView recycleView, TextView txtTitle) {
    // The base class receives the count of observable fields to track; the shown subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.recycleView = recycleView;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutTestsListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding whose root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTestsListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params to the inflated root but does not
    // adopt it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTestsListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result of inflateInternal; the layout id here is what selects
    // the concrete binding that comes back.
    return ViewDataBinding.<LayoutTestsListBottomSheetBinding>inflateInternal(inflater, R.layout.layout_tests_list_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTestsListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<LayoutTestsListBottomSheetBinding>inflateInternal(inflater, R.layout.layout_tests_list_bottom_sheet, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_tests_list_bottom_sheet layout.
   */
  public static LayoutTestsListBottomSheetBinding bind(@NonNull View view) {
    // Uses the default component. view must be the root of layout_tests_list_bottom_sheet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTestsListBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fixed tests-list layout id to the library and casts the result to this type.
    return (LayoutTestsListBottomSheetBinding)bind(component, view, R.layout.layout_tests_list_bottom_sheet);
  }
}
