/*
 * Data binding for the IMEI fetch screen layout: it holds non-null references to seven views of
 * that layout and offers static bind and inflate factories. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * resolve R.layout.activity_imei_fetch_screen through ViewDataBinding's bind or inflateInternal
 * and cast the result to this type. The fields are final and set once in the protected
 * constructor, which a concrete subclass calls with views it has already located.
 */
package com.galdedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.R;
import com.galdedex.assistmanager.customviews.GaldeDexActionButton;

public abstract class ActivityImeiFetchScreenBinding extends ViewDataBinding {
  @NonNull
  public final GaldeDexActionButton btnAction;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imvInfo;

  @NonNull
  public final RelativeLayout llyManualMainLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView txtviewFontDemo;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass shown
   * passes 0 because this layout observes none.
   */
  protected ActivityImeiFetchScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GaldeDexActionButton btnAction, FrameLayout fragmentContainer, ImageView imgClose,
      ImageView imvInfo, RelativeLayout llyManualMainLayout, LinearLayout mainLayout,
      TextView txtviewFontDemo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.fragmentContainer = fragmentContainer;
    this.imgClose = imgClose;
    this.imvInfo = imvInfo;
    this.llyManualMainLayout = llyManualMainLayout;
    this.mainLayout = mainLayout;
    this.txtviewFontDemo = txtviewFontDemo;
  }

  public static ActivityImeiFetchScreenBinding bind(@NonNull View view) {
    // Wraps an existing view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImeiFetchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImeiFetchScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind returns a ViewDataBinding for the given layout id, and the cast assumes it is this
    // layout's binding.
    return (ActivityImeiFetchScreenBinding)bind(component, view, R.layout.activity_imei_fetch_screen);
  }

  @Deprecated
  @NonNull
  public static ActivityImeiFetchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityImeiFetchScreenBinding)inflateInternal(inflater, R.layout.activity_imei_fetch_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImeiFetchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImeiFetchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself, for example through setContentView.
    return (ActivityImeiFetchScreenBinding)inflateInternal(inflater, R.layout.activity_imei_fetch_screen, null, false, component);
  }
}
