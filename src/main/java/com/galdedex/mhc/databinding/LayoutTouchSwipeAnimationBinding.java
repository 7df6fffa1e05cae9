/*
 * Gives typed access to the touch swipe animation layout's RelativeLayout, layoutTouchHand, and to
 * the ImageView inside it, touchHand. It also provides the static inflate and bind entry points
 * for that layout. Each overload hands this layout's resource id to a ViewDataBinding helper, so
 * the binding that comes back has both final fields set through the protected constructor.
 * Overloads without a component argument substitute DataBindingUtil's default component.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

/**
 * Holds the views of layout_touch_swipe_animation that have an id. The Impl subclass supplies them.
 */
public abstract class LayoutTouchSwipeAnimationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutTouchHand;

  @NonNull
  public final ImageView touchHand;

  protected LayoutTouchSwipeAnimationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutTouchHand, ImageView touchHand) {
    // Passes the bindingComponent, root view and observable field count to ViewDataBinding before
    // the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTouchHand = layoutTouchHand;
    this.touchHand = touchHand;
  }

  @NonNull
  public static LayoutTouchSwipeAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTouchSwipeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is added here; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTouchSwipeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The touch swipe layout id is fixed, and when attachToRoot is true the inflated tree is also
    // added to root.
    return ViewDataBinding.<LayoutTouchSwipeAnimationBinding>inflateInternal(inflater, R.layout.layout_touch_swipe_animation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTouchSwipeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with root null and attachToRoot false.
    return ViewDataBinding.<LayoutTouchSwipeAnimationBinding>inflateInternal(inflater, R.layout.layout_touch_swipe_animation, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_touch_swipe_animation layout.
   */
  public static LayoutTouchSwipeAnimationBinding bind(@NonNull View view) {
    // view must be the root of a layout_touch_swipe_animation layout, because the id passed on is
    // fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTouchSwipeAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library to bind view with this layout's id and casts the result to this type.
    return (LayoutTouchSwipeAnimationBinding)bind(component, view, R.layout.layout_touch_swipe_animation);
  }
}
