/*
 * Declares the binding for layout_hand_animation, with two ImageView fields, dotsIv and handIv,
 * set once through the protected constructor. The static inflate overloads pass
 * R.layout.layout_hand_animation to ViewDataBinding.inflateInternal, either detached or under a
 * given parent. The bind overloads pass the same id to ViewDataBinding.bind for a view that
 * already exists. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * concrete object is the Impl subclass, which supplies both views.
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
 * Holds the views of layout_hand_animation that have an id. The Impl subclass supplies them.
 */
public abstract class LayoutHandAnimationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dotsIv;

  @NonNull
  public final ImageView handIv;

  protected LayoutHandAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dotsIv, ImageView handIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIv = dotsIv;
    this.handIv = handIv;
  }

  @NonNull
  public static LayoutHandAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; the chain passes a null root and attachToRoot false to
    // inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHandAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still gives the inflated root its layout parameters without
    // adding it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHandAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHandAnimationBinding>inflateInternal(inflater, R.layout.layout_hand_animation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHandAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHandAnimationBinding>inflateInternal(inflater, R.layout.layout_hand_animation, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_hand_animation layout.
   */
  public static LayoutHandAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHandAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes bind produce the hand-animation binding for this view, and the cast
    // narrows the result to this type.
    return (LayoutHandAnimationBinding)bind(component, view, R.layout.layout_hand_animation);
  }
}
