/*
 * Data-binding class for the activity_mhc_result_details layout. Public final fields give direct
 * access to the layout's views that have ids. The static inflate and bind methods create an
 * instance either by inflating the layout or by attaching to an existing view tree. Overloads
 * without a component argument pass DataBindingUtil's default component on, so each path ends in
 * inflateInternal or bind with this layout's resource id. A concrete subclass supplies the view
 * references through the protected constructor.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.customviews.GaldeDexActionButton;
import com.galdedex.mhc.R;

public abstract class ActivityMhcResultDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomStickyView;

  @NonNull
  public final GaldeDexActionButton btnRetrytests;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final AppCompatImageView imgTopStripRight;

  @NonNull
  public final View pillOverlay;

  @NonNull
  public final RelativeLayout rlTopStrip;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView txtTopStripTitle;

  /**
   * The subclass finds the views and passes them in. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityMhcResultDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomStickyView, GaldeDexActionButton btnRetrytests,
      ExpandableListView expandableListView, AppCompatImageView imgTopStripRight,
      View pillOverlay, RelativeLayout rlTopStrip, ImageView separator, TextView txtTopStripTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomStickyView = bottomStickyView;
    this.btnRetrytests = btnRetrytests;
    this.expandableListView = expandableListView;
    this.imgTopStripRight = imgTopStripRight;
    this.pillOverlay = pillOverlay;
    this.rlTopStrip = rlTopStrip;
    this.separator = separator;
    this.txtTopStripTitle = txtTopStripTitle;
  }

  @NonNull
  public static ActivityMhcResultDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMhcResultDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMhcResultDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root. Otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ActivityMhcResultDetailsBinding>inflateInternal(inflater, R.layout.activity_mhc_result_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMhcResultDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMhcResultDetailsBinding>inflateInternal(inflater, R.layout.activity_mhc_result_details, null, false, component);
  }

  /**
   * Used when the views were inflated elsewhere. The lookup is keyed by this layout's resource id.
   */
  public static ActivityMhcResultDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMhcResultDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this type.
    return (ActivityMhcResultDetailsBinding)bind(component, view, R.layout.activity_mhc_result_details);
  }
}
