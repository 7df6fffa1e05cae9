/*
 * Data-binding class for the activity_start_mhc_flow layout, exposing its fragment container and
 * loader views as public final fields. The inflate overloads all funnel into inflateInternal with
 * this layout's id, and bind attaches to views already inflated from it. Overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

public abstract class ActivityStartMhcFlowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llLoader;

  /**
   * Receives the two views found by the subclass. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityStartMhcFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, LinearLayout llLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.llLoader = llLoader;
  }

  @NonNull
  public static ActivityStartMhcFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStartMhcFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartMhcFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityStartMhcFlowBinding>inflateInternal(inflater, R.layout.activity_start_mhc_flow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStartMhcFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStartMhcFlowBinding>inflateInternal(inflater, R.layout.activity_start_mhc_flow, null, false, component);
  }

  /**
   * For views inflated elsewhere, looked up by this layout's resource id.
   */
  public static ActivityStartMhcFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartMhcFlowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStartMhcFlowBinding)bind(component, view, R.layout.activity_start_mhc_flow);
  }
}
