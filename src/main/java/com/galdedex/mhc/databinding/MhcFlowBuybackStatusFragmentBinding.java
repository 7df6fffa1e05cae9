/*
 * Abstract binding for the buyback status screen, exposing its close and result images, status
 * title, message and do-it-later texts, the view-details action button and the main container.
 * Static bind wraps an inflated view, and inflate builds one from
 * R.layout.mhc_flow_buyback_status_fragment. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call the base class and cast
 * the result. The concrete subclass supplies the views positionally through the protected
 * constructor.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.customviews.GaldeDexActionButton;
import com.galdedex.mhc.R;

public abstract class MhcFlowBuybackStatusFragmentBinding extends ViewDataBinding {
  /**
   * Uses the assistmanager GaldeDexActionButton type, so the layout's view with this id must be
   * that class or the Impl's cast fails.
   */
  @NonNull
  public final GaldeDexActionButton btnViewDetails;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgResultStatus;

  @NonNull
  public final TextView mhcTestStatusDoItLater;

  @NonNull
  public final TextView mhcTestStatusMsg;

  @NonNull
  public final TextView mhcTestStatusTitle;

  /**
   * This is the child container found by id, not the layout's root; the root is held privately by
   * the Impl.
   */
  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Three TextViews and two AppCompatImageViews are passed in a row, so the Impl's slot order
   * alone decides which text and image each field gets.
   */
  protected MhcFlowBuybackStatusFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GaldeDexActionButton btnViewDetails, AppCompatImageView imgClose,
      AppCompatImageView imgResultStatus, TextView mhcTestStatusDoItLater,
      TextView mhcTestStatusMsg, TextView mhcTestStatusTitle, RelativeLayout rlMain) {
    // Runs first so the root and component are registered before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewDetails = btnViewDetails;
    this.imgClose = imgClose;
    this.imgResultStatus = imgResultStatus;
    this.mhcTestStatusDoItLater = mhcTestStatusDoItLater;
    this.mhcTestStatusMsg = mhcTestStatusMsg;
    this.mhcTestStatusTitle = mhcTestStatusTitle;
    this.rlMain = rlMain;
  }

  public static MhcFlowBuybackStatusFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MhcFlowBuybackStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhcFlowBuybackStatusFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view coming from this layout, so that the base bind returns this
    // binding class.
    return (MhcFlowBuybackStatusFragmentBinding)bind(component, view, R.layout.mhc_flow_buyback_status_fragment);
  }

  @Deprecated
  @NonNull
  public static MhcFlowBuybackStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged; a fragment usually passes its container with
    // false.
    return (MhcFlowBuybackStatusFragmentBinding)inflateInternal(inflater, R.layout.mhc_flow_buyback_status_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MhcFlowBuybackStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MhcFlowBuybackStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the result has no parent layout params until the caller adds
    // it.
    return (MhcFlowBuybackStatusFragmentBinding)inflateInternal(inflater, R.layout.mhc_flow_buyback_status_fragment, null, false, component);
  }
}
