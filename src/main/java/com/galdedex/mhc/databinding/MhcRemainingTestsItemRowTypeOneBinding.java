/*
 * Gives typed access to a list row of the remaining-tests screen that shows two cards side by
 * side. Each side has a title, a group description and a remaining-tests text, and the right-hand
 * card sits inside a LinearLayout, rightView, so that it can be reached as one view. The static
 * inflate and bind overloads all call the ViewDataBinding helpers with this row's layout id, and
 * the binding returned fills the seven final fields through the protected constructor. Overloads
 * without a component use DataBindingUtil's default component.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

/**
 * Holds the views of mhc_remaining_tests_item_row_type_one that have an id. The Impl subclass supplies them.
 */
public abstract class MhcRemainingTestsItemRowTypeOneBinding extends ViewDataBinding {
  @NonNull
  public final TextView mhcCardTitleLeft;

  @NonNull
  public final TextView mhcCardTitleRight;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView txtGroupDescLeft;

  @NonNull
  public final TextView txtGroupDescRight;

  @NonNull
  public final TextView txtMhcRemainingTestsLeft;

  @NonNull
  public final TextView txtMhcRemainingTestsRight;

  protected MhcRemainingTestsItemRowTypeOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mhcCardTitleLeft, TextView mhcCardTitleRight,
      LinearLayout rightView, TextView txtGroupDescLeft, TextView txtGroupDescRight,
      TextView txtMhcRemainingTestsLeft, TextView txtMhcRemainingTestsRight) {
    // After the base class is set up with the component, root and field count, the seven views are
    // stored. They stay fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.mhcCardTitleLeft = mhcCardTitleLeft;
    this.mhcCardTitleRight = mhcCardTitleRight;
    this.rightView = rightView;
    this.txtGroupDescLeft = txtGroupDescLeft;
    this.txtGroupDescRight = txtGroupDescRight;
    this.txtMhcRemainingTestsLeft = txtMhcRemainingTestsLeft;
    this.txtMhcRemainingTestsRight = txtMhcRemainingTestsRight;
  }

  @NonNull
  public static MhcRemainingTestsItemRowTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row. A RecyclerView adapter usually needs the three-argument form
    // instead, so the row gets the parent's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MhcRemainingTestsItemRowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the row is sized for that parent but not added to it,
    // which is the form a RecyclerView item needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcRemainingTestsItemRowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id is fixed to the type-one row, so this overload cannot inflate any other
    // layout.
    return ViewDataBinding.<MhcRemainingTestsItemRowTypeOneBinding>inflateInternal(inflater, R.layout.mhc_remaining_tests_item_row_type_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MhcRemainingTestsItemRowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same call as above with root null and attachToRoot false.
    return ViewDataBinding.<MhcRemainingTestsItemRowTypeOneBinding>inflateInternal(inflater, R.layout.mhc_remaining_tests_item_row_type_one, null, false, component);
  }

  /**
   * The view must be the root of an inflated mhc_remaining_tests_item_row_type_one layout.
   */
  public static MhcRemainingTestsItemRowTypeOneBinding bind(@NonNull View view) {
    // view must be the root of mhc_remaining_tests_item_row_type_one, for example an item view
    // that was inflated earlier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhcRemainingTestsItemRowTypeOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a binding for the fixed row layout, and the cast gives it this type.
    return (MhcRemainingTestsItemRowTypeOneBinding)bind(component, view, R.layout.mhc_remaining_tests_item_row_type_one);
  }
}
