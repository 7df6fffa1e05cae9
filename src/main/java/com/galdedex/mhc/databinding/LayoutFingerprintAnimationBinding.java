/*
 * Holds the only id-bearing view of the layout_fingerprint_animation binding, the ImageView
 * imgview, in a final field. The static inflate overloads call inflateInternal with
 * R.layout.layout_fingerprint_animation, and the bind overloads call ViewDataBinding.bind with
 * that id. They add DataBindingUtil.getDefaultComponent() when no component is given and cast the
 * result to this type.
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
 * Holds the views of layout_fingerprint_animation that have an id. The Impl subclass supplies them.
 */
public abstract class LayoutFingerprintAnimationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgview;

  /**
   * A subclass supplies the view; _localFieldCount is how many observable fields the parent
   * tracks.
   */
  protected LayoutFingerprintAnimationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgview = imgview;
  }

  @NonNull
  public static LayoutFingerprintAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFingerprintAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFingerprintAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFingerprintAnimationBinding>inflateInternal(inflater, R.layout.layout_fingerprint_animation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFingerprintAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root view comes back detached.
    return ViewDataBinding.<LayoutFingerprintAnimationBinding>inflateInternal(inflater, R.layout.layout_fingerprint_animation, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_fingerprint_animation layout.
   */
  public static LayoutFingerprintAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFingerprintAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the mapper for the binding of this view under this layout id and casts it.
    return (LayoutFingerprintAnimationBinding)bind(component, view, R.layout.layout_fingerprint_animation);
  }
}
