/*
 * Wraps the mhc_result_details_header_normal_row layout and exposes eight of its views, plus
 * static ways to inflate or bind it. Two of those views are LinearLayout containers that each hold
 * an included separator. Short overloads add DataBindingUtil's default component and forward to
 * the full overloads, which pass the layout resource to ViewDataBinding.inflateInternal or bind.
 * The concrete subclass supplies all eight views from its mapped slots, in constructor order.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

public abstract class MhcResultDetailsHeaderNormalRowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout button;

  /**
   * button1 is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View button1;

  @NonNull
  public final AppCompatImageView imgTestGroupId;

  /**
   * llBottomSeprator and llTopSeprator each contain an included separator layout, so hiding a
   * container also hides the separator inside it.
   */
  @NonNull
  public final LinearLayout llBottomSeprator;

  @NonNull
  public final RelativeLayout llTestGroupId;

  @NonNull
  public final LinearLayout llTopSeprator;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textviewSubTitle;

  /**
   * The parameters are positional and several share a type: two RelativeLayouts, two LinearLayouts
   * and two TextViews. Arguments swapped within a type still compile but bind the wrong views.
   */
  protected MhcResultDetailsHeaderNormalRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout button, View button1, AppCompatImageView imgTestGroupId,
      LinearLayout llBottomSeprator, RelativeLayout llTestGroupId, LinearLayout llTopSeprator,
      TextView textView, TextView textviewSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button1 = button1;
    this.imgTestGroupId = imgTestGroupId;
    this.llBottomSeprator = llBottomSeprator;
    this.llTestGroupId = llTestGroupId;
    this.llTopSeprator = llTopSeprator;
    this.textView = textView;
    this.textviewSubTitle = textviewSubTitle;
  }

  @NonNull
  public static MhcResultDetailsHeaderNormalRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcResultDetailsHeaderNormalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and nothing is attached, so parent layout params are not applied.
    return (MhcResultDetailsHeaderNormalRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mhc_result_details_header_normal_row, null, false, bindingComponent);
  }

  @NonNull
  public static MhcResultDetailsHeaderNormalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcResultDetailsHeaderNormalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MhcResultDetailsHeaderNormalRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mhc_result_details_header_normal_row, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of this layout, and the default component is supplied as it is for
   * inflate.
   */
  public static MhcResultDetailsHeaderNormalRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhcResultDetailsHeaderNormalRowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MhcResultDetailsHeaderNormalRowBinding)bind(bindingComponent, view, R.layout.mhc_result_details_header_normal_row);
  }
}
