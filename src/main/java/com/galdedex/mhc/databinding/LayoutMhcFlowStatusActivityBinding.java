/*
 * Declares the binding for layout_mhc_flow_status_activity, which exposes a FrameLayout,
 * fragmentContainer, and a LinearLayout, llLoader. The inflate overloads hand
 * R.layout.layout_mhc_flow_status_activity to ViewDataBinding.inflateInternal, either detached or
 * under a caller's parent. The bind overloads hand the same id to ViewDataBinding.bind for a tree
 * that already exists. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * The Impl subclass finds both views and passes them to the protected constructor container-first,
 * which is also the order in which the fields are declared.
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

/**
 * Holds the views of layout_mhc_flow_status_activity that have an id. The Impl subclass supplies them.
 */
public abstract class LayoutMhcFlowStatusActivityBinding extends ViewDataBinding {
  /**
   * This is assigned from the view with id fragment_container, which the Impl reads from slot 2 of
   * its array.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * This is assigned from the view with id ll_loader, which the Impl reads from slot 1 of its
   * array.
   */
  @NonNull
  public final LinearLayout llLoader;

  /**
   * The parameter order is container then loader; the Impl must pass its slots in that order, or
   * the casts to FrameLayout and LinearLayout fail.
   */
  protected LayoutMhcFlowStatusActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, LinearLayout llLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.llLoader = llLoader;
  }

  @NonNull
  public static LayoutMhcFlowStatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached tree, since the delegate passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMhcFlowStatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added under root; with false, root only supplies the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMhcFlowStatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMhcFlowStatusActivityBinding>inflateInternal(inflater, R.layout.layout_mhc_flow_status_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMhcFlowStatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMhcFlowStatusActivityBinding>inflateInternal(inflater, R.layout.layout_mhc_flow_status_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_mhc_flow_status_activity layout.
   */
  public static LayoutMhcFlowStatusActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMhcFlowStatusActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes bind produce this binding type for the view, and the cast narrows the
    // general result.
    return (LayoutMhcFlowStatusActivityBinding)bind(component, view, R.layout.layout_mhc_flow_status_activity);
  }
}
