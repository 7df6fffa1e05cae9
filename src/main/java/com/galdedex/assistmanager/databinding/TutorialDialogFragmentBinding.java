/*
 * Abstract holder for the tutorial dialog's close icon, page indicator and ViewPager. The Impl
 * subclass fills the three final fields once, in the protected constructor. The inflate overloads
 * pass R.layout.tutorial_dialog_fragment to inflateInternal, and those without a component
 * argument use DataBindingUtil's default component. bind wraps a dialog view that is already
 * inflated. Because the fields are final, they always name the views of the tree this binding was
 * created with.
 */
package com.galdedex.assistmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.customviews.CirclePageIndicator;

/**
 * Views of tutorial_dialog_fragment: the close icon, the pager and its page indicator.
 */
public abstract class TutorialDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final CirclePageIndicator pagerIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order is fixed and matches the Impl's casts: icon, indicator, then pager.
   */
  protected TutorialDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelIv,
      CirclePageIndicator pagerIndicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIv = cancelIv;
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TutorialDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TutorialDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass the container and false when the caller attaches the root later, for example a fragment
    // returning the view from its view-creation method.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TutorialDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here and returns the binding inflateInternal creates for this layout
    // id.
    return ViewDataBinding.<TutorialDialogFragmentBinding>inflateInternal(inflater, R.layout.tutorial_dialog_fragment, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a tutorial_dialog_fragment layout.
   */
  public static TutorialDialogFragmentBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding made for this layout id is of this class.
    return (TutorialDialogFragmentBinding)bind(component, view, R.layout.tutorial_dialog_fragment);
  }

  @Deprecated
  @NonNull
  public static TutorialDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached: no parent and no attaching.
    return ViewDataBinding.<TutorialDialogFragmentBinding>inflateInternal(inflater, R.layout.tutorial_dialog_fragment, null, false, component);
  }
}
