/*
 * Declares the public views of a two-card test item row: each side has an image, a title and a
 * group description, and only the right side exposes its container. The inflate overloads create
 * mhc_test_item_row_type_two and bind attaches to an existing root. Both fill in DataBindingUtil's
 * default component and call the deprecated overloads, which give ViewDataBinding the layout id.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

/**
 * Holds the views of mhc_test_item_row_type_two that have an id. The Impl subclass supplies them.
 */
public abstract class MhcTestItemRowTypeTwoBinding extends ViewDataBinding {
  /**
   * Title text of the left card.
   */
  @NonNull
  public final TextView mhcCardTitleLeft;

  @NonNull
  public final TextView mhcCardTitleRight;

  /**
   * Image of the left card; mhcImgRightCard is its right-side match.
   */
  @NonNull
  public final ImageView mhcImgLeftCard;

  @NonNull
  public final ImageView mhcImgRightCard;

  /**
   * Only the right container has a field, so the left side's views are reached one by one.
   */
  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView txtGroupDescLeft;

  @NonNull
  public final TextView txtGroupDescRight;

  /**
   * Parameters are in alphabetical order of field name, and the subclass casts its array slots in
   * this order.
   */
  protected MhcTestItemRowTypeTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mhcCardTitleLeft, TextView mhcCardTitleRight,
      ImageView mhcImgLeftCard, ImageView mhcImgRightCard, LinearLayout rightView,
      TextView txtGroupDescLeft, TextView txtGroupDescRight) {
    // The subclass passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.mhcCardTitleLeft = mhcCardTitleLeft;
    this.mhcCardTitleRight = mhcCardTitleRight;
    this.mhcImgLeftCard = mhcImgLeftCard;
    this.mhcImgRightCard = mhcImgRightCard;
    this.rightView = rightView;
    this.txtGroupDescLeft = txtGroupDescLeft;
    this.txtGroupDescRight = txtGroupDescRight;
  }

  @NonNull
  public static MhcTestItemRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the component overload with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MhcTestItemRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, no view is attached even when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcTestItemRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here, and the layout id selects the concrete binding.
    return ViewDataBinding.<MhcTestItemRowTypeTwoBinding>inflateInternal(inflater, R.layout.mhc_test_item_row_type_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MhcTestItemRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the four-argument overload with a null parent and false.
    return ViewDataBinding.<MhcTestItemRowTypeTwoBinding>inflateInternal(inflater, R.layout.mhc_test_item_row_type_two, null, false, component);
  }

  /**
   * The view must be the root of an inflated mhc_test_item_row_type_two layout.
   */
  public static MhcTestItemRowTypeTwoBinding bind(@NonNull View view) {
    // Adds the default component, then goes to the component overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhcTestItemRowTypeTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from a layout mapped to this type.
    return (MhcTestItemRowTypeTwoBinding)bind(component, view, R.layout.mhc_test_item_row_type_two);
  }
}
