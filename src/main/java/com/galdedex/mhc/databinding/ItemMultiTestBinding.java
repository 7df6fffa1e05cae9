/*
 * Gives typed access to the six id-bearing views of one item_multi_test row through final fields
 * set once at construction: a CardView, two ImageViews, two TextViews and a LinearLayout. The
 * static inflate and bind overloads reduce to two calls, inflateInternal and ViewDataBinding.bind,
 * both keyed by R.layout.item_multi_test. DataBindingUtil.getDefaultComponent() is filled in when
 * no component is given.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

/**
 * Holds the views of item_multi_test that have an id. The Impl subclass supplies them.
 */
public abstract class ItemMultiTestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final CardView testCardView;

  @NonNull
  public final ImageView testCompleteIcon;

  @NonNull
  public final TextView testDescriptionTv;

  @NonNull
  public final ImageView testIconIv;

  @NonNull
  public final TextView testNameTv;

  /**
   * Parameters follow the alphabetical order of the field names, so the Impl passes slot 5 first
   * for progressLayout and slot 3 last for testNameTv.
   */
  protected ItemMultiTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout progressLayout, CardView testCardView, ImageView testCompleteIcon,
      TextView testDescriptionTv, ImageView testIconIv, TextView testNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLayout = progressLayout;
    this.testCardView = testCardView;
    this.testCompleteIcon = testCompleteIcon;
    this.testDescriptionTv = testDescriptionTv;
    this.testIconIv = testIconIv;
    this.testNameTv = testNameTv;
  }

  @NonNull
  public static ItemMultiTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root FrameLayout gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMultiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the row gets layout parameters from that parent but is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiTestBinding>inflateInternal(inflater, R.layout.item_multi_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMultiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMultiTestBinding>inflateInternal(inflater, R.layout.item_multi_test, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_multi_test layout.
   */
  public static ItemMultiTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards the view with the row's layout id; the result is cast to this abstract type.
    return (ItemMultiTestBinding)bind(component, view, R.layout.item_multi_test);
  }
}
