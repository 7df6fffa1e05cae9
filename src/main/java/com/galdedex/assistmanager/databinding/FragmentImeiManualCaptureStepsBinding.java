/*
 * Declares the five views of fragment_imei_manual_capture_steps that code can reach, plus the
 * static ways to get a binding for them. The inflate overloads end in inflateInternal with this
 * layout id. The bind overloads ask ViewDataBinding.bind to look up the binding registered for
 * that id. The subclass fills the fields from its mapBindings slots.
 */
package com.galdedex.assistmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.customviews.GaldeDexActionButton;

/**
 * Views of fragment_imei_manual_capture_steps. rvSteps gets its LinearLayoutManager from the layout.
 */
public abstract class FragmentImeiManualCaptureStepsBinding extends ViewDataBinding {
  /**
   * All five view fields are set once in the constructor and never change afterwards.
   */
  @NonNull
  public final GaldeDexActionButton btnAction;

  @NonNull
  public final TextView btnTutorial;

  @NonNull
  public final RecyclerView rvSteps;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvHeading;

  /**
   * Parameters are ordered by name, not by layout position. The subclass must cast each slot to
   * the type declared here.
   */
  protected FragmentImeiManualCaptureStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GaldeDexActionButton btnAction,
      TextView btnTutorial,
      RecyclerView rvSteps,
      Toolbar toolbar,
      TextView txvHeading) {
    // The subclass passes 0 here because no observable objects are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnTutorial = btnTutorial;
    this.rvSteps = rvSteps;
    this.toolbar = toolbar;
    this.txvHeading = txvHeading;
  }

  @NonNull
  public static FragmentImeiManualCaptureStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The two-argument inflate then passes no parent and false for
    // attachToParent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImeiManualCaptureStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters for the root, and the
    // caller must add the view itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImeiManualCaptureStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component travels as Object and reaches the binding unchanged.
    return ViewDataBinding.<FragmentImeiManualCaptureStepsBinding>inflateInternal(inflater, R.layout.fragment_imei_manual_capture_steps, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a fragment_imei_manual_capture_steps layout.
   */
  public static FragmentImeiManualCaptureStepsBinding bind(@NonNull View view) {
    // Uses the component set as default in DataBindingUtil, which can be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImeiManualCaptureStepsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning this binding type.
    return (FragmentImeiManualCaptureStepsBinding)bind(component, view, R.layout.fragment_imei_manual_capture_steps);
  }

  @Deprecated
  @NonNull
  public static FragmentImeiManualCaptureStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no parent and no attaching, so the root's layout_
    // attributes are not applied.
    return ViewDataBinding.<FragmentImeiManualCaptureStepsBinding>inflateInternal(inflater, R.layout.fragment_imei_manual_capture_steps, null, false, component);
  }
}
