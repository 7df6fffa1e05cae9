/*
 * Abstract binding for the group-device-info list row, giving typed access to its buttons, group
 * id image, title and subtitle text, and the top and bottom separator containers. Static bind
 * wraps an inflated row, and inflate builds one from R.layout.lis_row_group_device_info. Each
 * non-deprecated overload fills in DataBindingUtil's default component and forwards to a
 * deprecated overload, which calls the base class and casts the result. The concrete subclass
 * supplies the views in constructor order.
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

public abstract class LisRowGroupDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout button;

  /**
   * Typed as plain View, so callers get only View methods for it and must cast for anything more
   * specific.
   */
  @NonNull
  public final View button1;

  @NonNull
  public final AppCompatImageView imgTestGroupId;

  /**
   * In the Impl this container holds an included separator binding, which is synced together with
   * the row.
   */
  @NonNull
  public final LinearLayout llBottomSeprator;

  @NonNull
  public final RelativeLayout llTestGroupId;

  /**
   * Holds the other included separator, so both separators follow this row's invalidation and
   * lifecycle owner.
   */
  @NonNull
  public final LinearLayout llTopSeprator;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textviewSubTitle;

  /**
   * Parameters are assigned positionally, and several share a type (two RelativeLayouts, two
   * LinearLayouts, two TextViews), so a subclass that passes slots in the wrong order would
   * compile yet bind the wrong views.
   */
  protected LisRowGroupDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout button, View button1, AppCompatImageView imgTestGroupId,
      LinearLayout llBottomSeprator, RelativeLayout llTestGroupId, LinearLayout llTopSeprator,
      TextView textView, TextView textviewSubTitle) {
    // Called first so the root and component are registered before any field is set.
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

  public static LisRowGroupDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LisRowGroupDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LisRowGroupDeviceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view's root was inflated from lis_row_group_device_info, so that
    // the base bind returns this layout's binding class.
    return (LisRowGroupDeviceInfoBinding)bind(component, view, R.layout.lis_row_group_device_info);
  }

  @Deprecated
  @NonNull
  public static LisRowGroupDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Used by adapters inflating a row into a parent; attachToRoot is passed through unchanged.
    return (LisRowGroupDeviceInfoBinding)inflateInternal(inflater, R.layout.lis_row_group_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static LisRowGroupDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LisRowGroupDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the row has no parent layout params until it
    // is added somewhere.
    return (LisRowGroupDeviceInfoBinding)inflateInternal(inflater, R.layout.lis_row_group_device_info, null, false, component);
  }
}
