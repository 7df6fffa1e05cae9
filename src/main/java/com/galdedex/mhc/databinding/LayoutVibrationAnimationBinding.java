/*
 * Abstract binding for the vibration animation layout, exposing its two device ImageViews as final
 * fields. The static bind methods wrap an already inflated view, and the inflate methods build the
 * tree from R.layout.layout_vibration_animation. Each overload without a component argument
 * forwards DataBindingUtil's default component to its deprecated counterpart. That counterpart
 * calls the base class's bind or inflateInternal and casts the result to this type. The concrete
 * subclass fills the fields through the protected constructor.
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

public abstract class LayoutVibrationAnimationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvDevice;

  @NonNull
  public final ImageView imvVibratingDevice;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the Impl
   * passes 0.
   */
  protected LayoutVibrationAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvDevice, ImageView imvVibratingDevice) {
    // The base constructor must run before the fields are assigned, so the views are stored only
    // after the root is registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvDevice = imvDevice;
    this.imvVibratingDevice = imvVibratingDevice;
  }

  public static LayoutVibrationAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVibrationAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVibrationAnimationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for this layout id,
    // so the view passed in should be the root of that layout.
    return (LayoutVibrationAnimationBinding)bind(component, view, R.layout.layout_vibration_animation);
  }

  @Deprecated
  @NonNull
  public static LayoutVibrationAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so a non-null root with false still
    // supplies layout params without attaching the view.
    return (LayoutVibrationAnimationBinding)inflateInternal(inflater, R.layout.layout_vibration_animation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVibrationAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVibrationAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the new tree gets no parent layout params and is not
    // attached; the caller must add it to a container.
    return (LayoutVibrationAnimationBinding)inflateInternal(inflater, R.layout.layout_vibration_animation, null, false, component);
  }
}
