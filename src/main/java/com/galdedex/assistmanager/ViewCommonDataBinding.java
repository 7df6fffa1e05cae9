/*
 * Abstract data binding for the view_common_action_button layout, exposing its root
 * RelativeLayout, label TextView and arrow ImageView as final fields. All static bind and inflate
 * overloads funnel into ViewDataBinding's bind or inflateInternal with that layout id. When no
 * component is given, they use DataBindingUtil's default component, and each casts the result to
 * this type.
 */
package com.galdedex.assistmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCommonDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSelectIssueArrow;

  @NonNull
  public final RelativeLayout rlyButtonView;

  @NonNull
  public final TextView txtBtnSelectIssue;

  /**
   * Receives the views already resolved from the layout and only stores them; the superclass keeps
   * the root and the local field count.
   */
  protected ViewCommonDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSelectIssueArrow, RelativeLayout rlyButtonView, TextView txtBtnSelectIssue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectIssueArrow = btnSelectIssueArrow;
    this.rlyButtonView = rlyButtonView;
    this.txtBtnSelectIssue = txtBtnSelectIssue;
  }

  /**
   * Binds an already-inflated view of this layout rather than inflating a new one.
   */
  public static ViewCommonDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCommonDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCommonDataBinding)bind(component, view, R.layout.view_common_action_button);
  }

  @NonNull
  public static ViewCommonDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCommonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCommonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ViewCommonDataBinding)inflateInternal(inflater, R.layout.view_common_action_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCommonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back unattached, and no
    // parent layout params are applied to its root.
    return (ViewCommonDataBinding)inflateInternal(inflater, R.layout.view_common_action_button, null, false, component);
  }
}
