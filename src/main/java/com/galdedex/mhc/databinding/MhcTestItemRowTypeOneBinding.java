/*
 * Declares the public views of a two-column test item row, with a left and a right container, each
 * holding a checkbox and a group description. The inflate overloads create
 * mhc_test_item_row_type_one and bind attaches to an existing root. Both pass DataBindingUtil's
 * default component into the deprecated overloads, which give ViewDataBinding the layout id. The
 * concrete subclass passes the views to the constructor.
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

import com.galdedex.assistmanager.customviews.GaldeDexCheckBox;
import com.galdedex.mhc.R;

/**
 * Holds the views of mhc_test_item_row_type_one that have an id. The Impl subclass supplies them.
 */
public abstract class MhcTestItemRowTypeOneBinding extends ViewDataBinding {
  /**
   * Left-column checkbox; it has the custom GaldeDexCheckBox type, so the view in the layout must
   * be of that class.
   */
  @NonNull
  public final GaldeDexCheckBox checkboxTestLeftName;

  /**
   * Right-column counterpart of checkboxTestLeftName.
   */
  @NonNull
  public final GaldeDexCheckBox checkboxTestRightName;

  /**
   * Container for the left column's views.
   */
  @NonNull
  public final LinearLayout leftView;

  /**
   * Container for the right column's views.
   */
  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView txtGroupDescLeft;

  @NonNull
  public final TextView txtGroupDescRight;

  /**
   * The view parameters are in alphabetical order of field name, and the subclass must pass its
   * array slots in that same order.
   */
  protected MhcTestItemRowTypeOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GaldeDexCheckBox checkboxTestLeftName,
      GaldeDexCheckBox checkboxTestRightName, LinearLayout leftView, LinearLayout rightView,
      TextView txtGroupDescLeft, TextView txtGroupDescRight) {
    // _localFieldCount is 0 from the subclass, so the base class observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxTestLeftName = checkboxTestLeftName;
    this.checkboxTestRightName = checkboxTestRightName;
    this.leftView = leftView;
    this.rightView = rightView;
    this.txtGroupDescLeft = txtGroupDescLeft;
    this.txtGroupDescRight = txtGroupDescRight;
  }

  @NonNull
  public static MhcTestItemRowTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MhcTestItemRowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means nothing is attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcTestItemRowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here makes the library return the subclass.
    return ViewDataBinding.<MhcTestItemRowTypeOneBinding>inflateInternal(inflater, R.layout.mhc_test_item_row_type_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MhcTestItemRowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with null and false.
    return ViewDataBinding.<MhcTestItemRowTypeOneBinding>inflateInternal(inflater, R.layout.mhc_test_item_row_type_one, null, false, component);
  }

  /**
   * The view must be the root of an inflated mhc_test_item_row_type_one layout.
   */
  public static MhcTestItemRowTypeOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhcTestItemRowTypeOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout maps to this binding type.
    return (MhcTestItemRowTypeOneBinding)bind(component, view, R.layout.mhc_test_item_row_type_one);
  }
}
