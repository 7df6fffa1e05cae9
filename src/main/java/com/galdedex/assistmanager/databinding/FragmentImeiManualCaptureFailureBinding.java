/*
 * Declares the one view of fragment_imei_manual_capture_failure that code can reach, plus the
 * static ways to get a binding for it. Every inflate overload ends in inflateInternal with this
 * layout id. Both bind overloads go through ViewDataBinding.bind, which looks up the binding class
 * registered for that id.
 */
package com.galdedex.assistmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.customviews.GaldeDexActionButton;

/**
 * Views of fragment_imei_manual_capture_failure. Its texts are fixed in the layout; btnAction closes the flow.
 */
public abstract class FragmentImeiManualCaptureFailureBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from its mapBindings slot array.
   */
  @NonNull
  public final GaldeDexActionButton btnAction;

  protected FragmentImeiManualCaptureFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GaldeDexActionButton btnAction) {
    // The local field count is how many observable objects the binding watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
  }

  @NonNull
  public static FragmentImeiManualCaptureFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The two-argument inflate then passes no parent and false for
    // attachToParent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImeiManualCaptureFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters for the root, and the
    // caller must add the view itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImeiManualCaptureFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component is passed on to the binding untyped, which is why these overloads take Object.
    return ViewDataBinding.<FragmentImeiManualCaptureFailureBinding>inflateInternal(inflater, R.layout.fragment_imei_manual_capture_failure, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a fragment_imei_manual_capture_failure layout.
   */
  public static FragmentImeiManualCaptureFailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImeiManualCaptureFailureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning this binding type.
    return (FragmentImeiManualCaptureFailureBinding)bind(component, view, R.layout.fragment_imei_manual_capture_failure);
  }

  @Deprecated
  @NonNull
  public static FragmentImeiManualCaptureFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes from the XML.
    return ViewDataBinding.<FragmentImeiManualCaptureFailureBinding>inflateInternal(inflater, R.layout.fragment_imei_manual_capture_failure, null, false, component);
  }
}
