/*
 * Abstract data-binding class for the fd_activity_custom_font layout. It exposes six id'd views as
 * public final fields, assigned once by a subclass through the protected constructor. The static
 * inflate and bind overloads all resolve to inflateInternal or bind with
 * R.layout.fd_activity_custom_font. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). No binding variables are declared, so the class only
 * gives typed view access.
 */
package com.galdedex.assistmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.customviews.GaldeDexActionButton;

public abstract class FdActivityCustomFontBinding extends ViewDataBinding {
  /**
   * Typed as the custom GaldeDexActionButton, so the layout's view with this id must be that class
   * for the binding's cast to succeed.
   */
  @NonNull
  public final GaldeDexActionButton btnAction;

  @NonNull
  public final ImageView imgClose;

  /**
   * imgDot1 and imgDot2 are AppCompatImageView while imgClose is a plain ImageView, and each field
   * type must match the class the layout declares.
   */
  @NonNull
  public final AppCompatImageView imgDot1;

  @NonNull
  public final AppCompatImageView imgDot2;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView txtviewSubLabel;

  /**
   * The view parameters come in the same alphabetical order as the fields, and each one is
   * assigned to the field of the same name, so a subclass must pass them in this order.
   */
  protected FdActivityCustomFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GaldeDexActionButton btnAction, ImageView imgClose, AppCompatImageView imgDot1,
      AppCompatImageView imgDot2, LinearLayout mainLayout, TextView txtviewSubLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.imgClose = imgClose;
    this.imgDot1 = imgDot1;
    this.imgDot2 = imgDot2;
    this.mainLayout = mainLayout;
    this.txtviewSubLabel = txtviewSubLabel;
  }

  @NonNull
  public static FdActivityCustomFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the binding detached from any parent; the caller must add binding.getRoot() where it
    // is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FdActivityCustomFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FdActivityCustomFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component argument is passed straight to inflateInternal together with this layout's id.
    return ViewDataBinding.<FdActivityCustomFontBinding>inflateInternal(inflater, R.layout.fd_activity_custom_font, parent, attachToParent, component);
  }

  /**
   * The view must be the root of an inflated fd_activity_custom_font layout.
   */
  public static FdActivityCustomFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FdActivityCustomFontBinding bind(@NonNull View view, @Nullable Object component) {
    return (FdActivityCustomFontBinding)bind(component, view, R.layout.fd_activity_custom_font);
  }

  @Deprecated
  @NonNull
  public static FdActivityCustomFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument inflate with a null parent and attachToParent false.
    return ViewDataBinding.<FdActivityCustomFontBinding>inflateInternal(inflater, R.layout.fd_activity_custom_font, null, false, component);
  }
}
