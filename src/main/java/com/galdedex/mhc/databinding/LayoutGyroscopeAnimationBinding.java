/*
 * Declares the binding for layout_gyroscope_animation, which exposes two ImageViews, imvBall and
 * imvDevice. The inflate overloads go through two paths that both end in
 * ViewDataBinding.inflateInternal with R.layout.layout_gyroscope_animation: one chain for a
 * detached view, and one for a parent with an attachToRoot choice. The bind overloads end in
 * ViewDataBinding.bind with the same id. Calls that leave out the component pass
 * DataBindingUtil.getDefaultComponent(). The Impl subclass finds both views and supplies them
 * through the protected constructor, in ball-then-device order.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

/**
 * Holds the views of layout_gyroscope_animation that have an id. The Impl subclass supplies them.
 */
public abstract class LayoutGyroscopeAnimationBinding extends ViewDataBinding {
  /**
   * This is set from the view with id imv_ball; the Impl takes it from array slot 2.
   */
  @NonNull
  public final ImageView imvBall;

  /**
   * This is set from the view with id imv_device; the Impl takes it from array slot 1.
   */
  @NonNull
  public final ImageView imvDevice;

  /**
   * The parameters go ball first and device second, and the Impl must pass its array slots in this
   * same order.
   */
  protected LayoutGyroscopeAnimationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imvBall, ImageView imvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBall = imvBall;
    this.imvDevice = imvDevice;
  }

  @NonNull
  public static LayoutGyroscopeAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates a detached tree, because the delegate passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGyroscopeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGyroscopeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGyroscopeAnimationBinding>inflateInternal(inflater, R.layout.layout_gyroscope_animation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutGyroscopeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGyroscopeAnimationBinding>inflateInternal(inflater, R.layout.layout_gyroscope_animation, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_gyroscope_animation layout.
   */
  public static LayoutGyroscopeAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGyroscopeAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes bind produce the gyroscope binding for this view, and the cast narrows
    // the result to this type.
    return (LayoutGyroscopeAnimationBinding)bind(component, view, R.layout.layout_gyroscope_animation);
  }
}
