/*
 * Gives typed access to the six text views of the device-info row on the result details screen:
 * back camera, front camera, internal storage, OS version, RAM and resolution. The static inflate
 * and bind overloads all pass this row's layout id to ViewDataBinding helpers, so each returns a
 * binding whose final fields were set once through the protected constructor. Code elsewhere fills
 * in the row by writing text to these fields. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

/**
 * Holds the views of mhc_result_details_device_info_row that have an id. The Impl subclass supplies them.
 */
public abstract class MhcResultDetailsDeviceInfoRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtBackCamera;

  @NonNull
  public final TextView txtFrontCamera;

  @NonNull
  public final TextView txtInternalStorage;

  @NonNull
  public final TextView txtOsVersion;

  @NonNull
  public final TextView txtRam;

  @NonNull
  public final TextView txtResolution;

  protected MhcResultDetailsDeviceInfoRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtBackCamera, TextView txtFrontCamera,
      TextView txtInternalStorage, TextView txtOsVersion, TextView txtRam, TextView txtResolution) {
    // Hands the component, root and observable field count to ViewDataBinding before the six text
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtBackCamera = txtBackCamera;
    this.txtFrontCamera = txtFrontCamera;
    this.txtInternalStorage = txtInternalStorage;
    this.txtOsVersion = txtOsVersion;
    this.txtRam = txtRam;
    this.txtResolution = txtResolution;
  }

  @NonNull
  public static MhcResultDetailsDeviceInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MhcResultDetailsDeviceInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the parent and the attach choice pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcResultDetailsDeviceInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The device-info row layout id is fixed. A non-null root with attachToRoot true adds the row
    // to that parent.
    return ViewDataBinding.<MhcResultDetailsDeviceInfoRowBinding>inflateInternal(inflater, R.layout.mhc_result_details_device_info_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MhcResultDetailsDeviceInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with no parent and without attaching.
    return ViewDataBinding.<MhcResultDetailsDeviceInfoRowBinding>inflateInternal(inflater, R.layout.mhc_result_details_device_info_row, null, false, component);
  }

  /**
   * The view must be the root of an inflated mhc_result_details_device_info_row layout.
   */
  public static MhcResultDetailsDeviceInfoRowBinding bind(@NonNull View view) {
    // Works only on a view inflated from mhc_result_details_device_info_row, since that layout id
    // is passed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhcResultDetailsDeviceInfoRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds the view for the fixed layout id, and the cast returns it as this type.
    return (MhcResultDetailsDeviceInfoRowBinding)bind(component, view, R.layout.mhc_result_details_device_info_row);
  }
}
