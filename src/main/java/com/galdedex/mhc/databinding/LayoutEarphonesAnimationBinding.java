/*
 * Gives typed access to layout_earphones_animation through its single id-bearing view, the
 * ImageView earphonesIv. Inflation overloads end in inflateInternal with
 * R.layout.layout_earphones_animation, and bind overloads end in ViewDataBinding.bind with that
 * id. Those without a component pass DataBindingUtil.getDefaultComponent(), and every result is
 * cast to this type.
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
 * Holds the views of layout_earphones_animation that have an id. The Impl subclass supplies them.
 */
public abstract class LayoutEarphonesAnimationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView earphonesIv;

  /**
   * The Impl supplies slot 1 of its array, the R.id.earphones_iv view, with 0 observable fields.
   */
  protected LayoutEarphonesAnimationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView earphonesIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.earphonesIv = earphonesIv;
  }

  @NonNull
  public static LayoutEarphonesAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEarphonesAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use attachToRoot false when root should only supply layout parameters; true adds the
    // inflated tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEarphonesAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEarphonesAnimationBinding>inflateInternal(inflater, R.layout.layout_earphones_animation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEarphonesAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<LayoutEarphonesAnimationBinding>inflateInternal(inflater, R.layout.layout_earphones_animation, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_earphones_animation layout.
   */
  public static LayoutEarphonesAnimationBinding bind(@NonNull View view) {
    // Wraps an existing root with the default component via the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEarphonesAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEarphonesAnimationBinding)bind(component, view, R.layout.layout_earphones_animation);
  }
}
