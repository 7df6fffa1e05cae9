/*
 * Abstract holder for one tutorial page's step text, description text and picture. The Impl
 * subclass sets the three final fields once in the protected constructor. All inflate overloads
 * pass R.layout.tutorial_page to inflateInternal, and those without a component argument use the
 * default component. bind wraps a page view that is already inflated, so a page can be inflated
 * once per item and then reached through these fields.
 */
package com.galdedex.assistmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.R;

/**
 * Views of one tutorial_page: step label, description and picture.
 */
public abstract class TutorialPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView pageIv;

  @NonNull
  public final TextView stepTv;

  /**
   * The order is descTv, pageIv, stepTv, and the Impl passes its slots to match.
   */
  protected TutorialPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descTv,
      ImageView pageIv,
      TextView stepTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
    this.pageIv = pageIv;
    this.stepTv = stepTv;
  }

  @NonNull
  public static TutorialPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A pager adapter can pass its container here with false and add the root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal returns the binding for this layout's root, typed as this class.
    return ViewDataBinding.<TutorialPageBinding>inflateInternal(inflater, R.layout.tutorial_page, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a tutorial_page layout.
   */
  public static TutorialPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout maps to this binding class.
    return (TutorialPageBinding)bind(component, view, R.layout.tutorial_page);
  }

  @Deprecated
  @NonNull
  public static TutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToParent false, so the root comes back detached.
    return ViewDataBinding.<TutorialPageBinding>inflateInternal(inflater, R.layout.tutorial_page, null, false, component);
  }
}
