/*
 * Exposes the seven id-bearing views of the fragment_start_mhc_flow layout as final typed fields,
 * and offers static factories that either inflate that layout or wrap a root that is already
 * inflated. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards. So every inflate path ends in
 * inflateInternal with R.layout.fragment_start_mhc_flow, and every bind path ends in
 * ViewDataBinding.bind with the same id. The result is cast to this abstract type, and callers
 * reach the views only through the public fields.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.customviews.GaldeDexActionButton;
import com.galdedex.mhc.R;

/**
 * Holds the views of fragment_start_mhc_flow that have an id. The Impl subclass supplies them.
 */
public abstract class FragmentStartMhcFlowBinding extends ViewDataBinding {
  @NonNull
  public final GaldeDexActionButton btnSubmit;

  @NonNull
  public final ImageView imgTopStripRight;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout rlTopStrip;

  @NonNull
  public final TextView txtTopStripSubtitle;

  @NonNull
  public final TextView txtTopStripTitle;

  /**
   * Comes from slot 5 of the Impl's bindings array, mapped from R.id.txt_view_details.
   */
  @NonNull
  public final TextView txtViewDetails;

  /**
   * Views are taken in alphabetical order of field name, not in slot order; _localFieldCount is
   * the number of observable fields the parent tracks, 0 when called from the Impl.
   */
  protected FragmentStartMhcFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GaldeDexActionButton btnSubmit, ImageView imgTopStripRight, RecyclerView recycleView,
      RelativeLayout rlTopStrip, TextView txtTopStripSubtitle, TextView txtTopStripTitle,
      TextView txtViewDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.imgTopStripRight = imgTopStripRight;
    this.recycleView = recycleView;
    this.rlTopStrip = rlTopStrip;
    this.txtTopStripSubtitle = txtTopStripSubtitle;
    this.txtTopStripTitle = txtTopStripTitle;
    this.txtViewDetails = txtViewDetails;
  }

  @NonNull
  public static FragmentStartMhcFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStartMhcFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartMhcFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStartMhcFlowBinding>inflateInternal(inflater, R.layout.fragment_start_mhc_flow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStartMhcFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentStartMhcFlowBinding>inflateInternal(inflater, R.layout.fragment_start_mhc_flow, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_start_mhc_flow layout.
   */
  public static FragmentStartMhcFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartMhcFlowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStartMhcFlowBinding)bind(component, view, R.layout.fragment_start_mhc_flow);
  }
}
