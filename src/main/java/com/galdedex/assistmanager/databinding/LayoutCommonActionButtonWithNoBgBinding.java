/*
 * Abstract holder for the five views of the no-background action button layout. The Impl subclass
 * fills the final fields exactly once through the protected constructor, so a binding always
 * points at the views of the tree it was made for. Every inflate overload funnels into
 * inflateInternal with this layout's id. The overloads without a component argument fill in
 * DataBindingUtil's default component, while bind wraps a tree that has already been inflated
 * instead of creating one.
 */
package com.galdedex.assistmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.R;

/**
 * Views of layout_common_action_button_with_no_bg, the inside of GaldeDexActionButtonWithNoBg. layoutWrapper sits in the root RelativeLayout.
 */
public abstract class LayoutCommonActionButtonWithNoBgBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionBtnText;

  @NonNull
  public final TextView actionStrikeText;

  @NonNull
  public final ImageView imvArrow;

  @NonNull
  public final LinearLayout layoutWrapper;

  @NonNull
  public final RelativeLayout rlyButtonView;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the Impl here passes 0.
   */
  protected LayoutCommonActionButtonWithNoBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBtnText,
      TextView actionStrikeText,
      ImageView imvArrow,
      LinearLayout layoutWrapper,
      RelativeLayout rlyButtonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtnText = actionBtnText;
    this.actionStrikeText = actionStrikeText;
    this.imvArrow = imvArrow;
    this.layoutWrapper = layoutWrapper;
    this.rlyButtonView = rlyButtonView;
  }

  @NonNull
  public static LayoutCommonActionButtonWithNoBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and without attaching, so
    // the root's layout_ attributes have no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonActionButtonWithNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout params and the caller must add the root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonActionButtonWithNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root, typed as
    // this class.
    return ViewDataBinding.<LayoutCommonActionButtonWithNoBgBinding>inflateInternal(inflater, R.layout.layout_common_action_button_with_no_bg, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a layout_common_action_button_with_no_bg layout.
   */
  public static LayoutCommonActionButtonWithNoBgBinding bind(@NonNull View view) {
    // Passes the default component, which is whatever was registered with DataBindingUtil and may
    // be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonActionButtonWithNoBgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding created for this layout id is an instance of this
    // class.
    return (LayoutCommonActionButtonWithNoBgBinding)bind(component, view, R.layout.layout_common_action_button_with_no_bg);
  }

  @Deprecated
  @NonNull
  public static LayoutCommonActionButtonWithNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching, so the returned root is
    // detached.
    return ViewDataBinding.<LayoutCommonActionButtonWithNoBgBinding>inflateInternal(inflater, R.layout.layout_common_action_button_with_no_bg, null, false, component);
  }
}
