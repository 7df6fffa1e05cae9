/*
 * Data-binding class for the activity_test_executor_activity layout. Ten public final fields
 * expose its container, toolbar, progress bar, close image and title texts. The static inflate
 * methods create the views from that layout, and bind attaches to a tree that already exists. Each
 * overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload that takes one. Those overloads end in ViewDataBinding.inflateInternal or
 * bind with this layout's resource id. The view references are set once through the protected
 * constructor by a concrete subclass.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

public abstract class ActivityTestExecutorActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ProgressBar progressbarSteps;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final Toolbar toolbarNew;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleCount;

  /**
   * The subclass supplies every view already cast to its type. _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ActivityTestExecutorActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, ImageView imgClose, LinearLayout llTitle,
      LinearLayout llToolbar, ProgressBar progressbarSteps, ImageView separator, Toolbar toolbarNew,
      TextView txtSubTitle, TextView txtTitle, TextView txtTitleCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.imgClose = imgClose;
    this.llTitle = llTitle;
    this.llToolbar = llToolbar;
    this.progressbarSteps = progressbarSteps;
    this.separator = separator;
    this.toolbarNew = toolbarNew;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.txtTitleCount = txtTitleCount;
  }

  @NonNull
  public static ActivityTestExecutorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestExecutorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestExecutorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root. Otherwise root only
    // provides layout params.
    return ViewDataBinding.<ActivityTestExecutorActivityBinding>inflateInternal(inflater, R.layout.activity_test_executor_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTestExecutorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, matching the no-parent inflate above.
    return ViewDataBinding.<ActivityTestExecutorActivityBinding>inflateInternal(inflater, R.layout.activity_test_executor_activity, null, false, component);
  }

  public static ActivityTestExecutorActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestExecutorActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up for this layout id and cast to this type.
    return (ActivityTestExecutorActivityBinding)bind(component, view, R.layout.activity_test_executor_activity);
  }
}
