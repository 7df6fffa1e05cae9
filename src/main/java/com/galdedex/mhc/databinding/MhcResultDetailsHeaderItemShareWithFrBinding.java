/*
 * Wraps the mhc_result_details_header_item_share_with_fr layout, exposing two TextViews, and
 * provides static ways to inflate it or attach to a view already inflated from it. Short overloads
 * fill in DataBindingUtil's default component and forward to the full overloads. The full
 * overloads hand the layout resource to ViewDataBinding.inflateInternal or bind. The subclass
 * delivers both located views through the protected constructor.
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

public abstract class MhcResultDetailsHeaderItemShareWithFrBinding extends ViewDataBinding {
  /**
   * textView and txtShareWithFr are fixed at construction.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtShareWithFr;

  /**
   * Both views have the same type, so arguments given in the wrong order still compile but bind
   * the wrong views to the wrong fields.
   */
  protected MhcResultDetailsHeaderItemShareWithFrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, TextView txtShareWithFr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.txtShareWithFr = txtShareWithFr;
  }

  @NonNull
  public static MhcResultDetailsHeaderItemShareWithFrBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcResultDetailsHeaderItemShareWithFrBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and no attach, the view comes back detached and without parent layout
    // params.
    return (MhcResultDetailsHeaderItemShareWithFrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mhc_result_details_header_item_share_with_fr, null, false, bindingComponent);
  }

  @NonNull
  public static MhcResultDetailsHeaderItemShareWithFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcResultDetailsHeaderItemShareWithFrBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (MhcResultDetailsHeaderItemShareWithFrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mhc_result_details_header_item_share_with_fr, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of this layout for the cast in the full overload to hold.
   */
  public static MhcResultDetailsHeaderItemShareWithFrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhcResultDetailsHeaderItemShareWithFrBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MhcResultDetailsHeaderItemShareWithFrBinding)bind(bindingComponent, view, R.layout.mhc_result_details_header_item_share_with_fr);
  }
}
