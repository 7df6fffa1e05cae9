/*
 * Declares the five views of layout_common_action_button, plus the static ways to inflate it or
 * bind an existing view. Every inflate overload ends in inflateInternal with this layout id. Both
 * bind overloads go through ViewDataBinding.bind, which looks up the binding registered for that
 * id. The fields are filled once by whichever subclass the lookup creates.
 */
package com.galdedex.assistmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.R;

/**
 * Views of layout_common_action_button, the inside of GaldeDexActionButton. The root rlyButtonView takes the clicks.
 */
public abstract class LayoutCommonActionButtonBinding extends ViewDataBinding {
  /**
   * All five view fields are final and set only in the constructor.
   */
  @NonNull
  public final TextView actionBtnText;

  @NonNull
  public final TextView actionStrikeText;

  @NonNull
  public final ProgressBar commonActionProgressBar;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final RelativeLayout rlyButtonView;

  /**
   * Parameters are ordered by name, so a subclass must pass its slots in this order, not in layout
   * order.
   */
  protected LayoutCommonActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBtnText,
      TextView actionStrikeText,
      ProgressBar commonActionProgressBar,
      ImageView leftImage,
      RelativeLayout rlyButtonView) {
    // The local field count is how many observable objects the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtnText = actionBtnText;
    this.actionStrikeText = actionStrikeText;
    this.commonActionProgressBar = commonActionProgressBar;
    this.leftImage = leftImage;
    this.rlyButtonView = rlyButtonView;
  }

  @NonNull
  public static LayoutCommonActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The two-argument inflate then passes no parent and false for
    // attachToParent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters, and the caller must
    // add the view itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component travels as Object and reaches the binding unchanged.
    return ViewDataBinding.<LayoutCommonActionButtonBinding>inflateInternal(inflater, R.layout.layout_common_action_button, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a layout_common_action_button layout.
   */
  public static LayoutCommonActionButtonBinding bind(@NonNull View view) {
    // Uses the component set as default in DataBindingUtil, which can be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonActionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning this binding type.
    return (LayoutCommonActionButtonBinding)bind(component, view, R.layout.layout_common_action_button);
  }

  @Deprecated
  @NonNull
  public static LayoutCommonActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes from the XML.
    return ViewDataBinding.<LayoutCommonActionButtonBinding>inflateInternal(inflater, R.layout.layout_common_action_button, null, false, component);
  }
}
