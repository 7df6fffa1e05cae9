/*
 * Gives typed access to a list row of the remaining-tests screen with two items side by side, each
 * an AppCompatImageView with a TextView label. The static inflate and bind overloads all end in
 * ViewDataBinding helpers with this row's layout id, and the binding returned sets the four final
 * fields once through the protected constructor. Overloads with no component argument pass
 * DataBindingUtil's default component, so the three-argument inflate is the usual choice inside a
 * RecyclerView adapter.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

/**
 * Holds the views of mhc_remaining_tests_item_row_type_two that have an id. The Impl subclass supplies them.
 */
public abstract class MhcRemainingTestsItemRowTypeTwoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatImageView imgRight;

  @NonNull
  public final TextView txtLeftItem;

  @NonNull
  public final TextView txtRightItem;

  protected MhcRemainingTestsItemRowTypeTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgLeft, AppCompatImageView imgRight,
      TextView txtLeftItem, TextView txtRightItem) {
    // Sets up the base class with the component, root and observable field count before the four
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.txtLeftItem = txtLeftItem;
    this.txtRightItem = txtRightItem;
  }

  @NonNull
  public static MhcRemainingTestsItemRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MhcRemainingTestsItemRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcRemainingTestsItemRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type-two row id is fixed here. root, when not null, supplies the layout params, and
    // attachToRoot decides whether the row is added to root.
    return ViewDataBinding.<MhcRemainingTestsItemRowTypeTwoBinding>inflateInternal(inflater, R.layout.mhc_remaining_tests_item_row_type_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MhcRemainingTestsItemRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A shorthand for the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<MhcRemainingTestsItemRowTypeTwoBinding>inflateInternal(inflater, R.layout.mhc_remaining_tests_item_row_type_two, null, false, component);
  }

  /**
   * The view must be the root of an inflated mhc_remaining_tests_item_row_type_two layout.
   */
  public static MhcRemainingTestsItemRowTypeTwoBinding bind(@NonNull View view) {
    // view must be the root of a type-two row. Rebinding a recycled item view this way returns a
    // binding for the same four views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhcRemainingTestsItemRowTypeTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fixed type-two layout id to the library and casts the result to this type.
    return (MhcRemainingTestsItemRowTypeTwoBinding)bind(component, view, R.layout.mhc_remaining_tests_item_row_type_two);
  }
}
