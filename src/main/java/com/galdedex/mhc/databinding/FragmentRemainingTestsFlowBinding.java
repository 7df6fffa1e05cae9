/*
 * Exposes three views of fragment_remaining_tests_flow as final fields: a RecyclerView, a
 * GaldeDexActionButton and a TextView. The static inflate and bind methods fall back to the
 * default component when none is passed and delegate to ViewDataBinding with this layout id, which
 * builds the subclass that supplies the fields through the protected constructor. Code that uses
 * the binding should reach its views through these fields, which keep the same references for the
 * life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.customviews.GaldeDexActionButton;
import com.galdedex.mhc.R;

/**
 * Holds the views of fragment_remaining_tests_flow that have an id. The Impl subclass supplies them.
 */
public abstract class FragmentRemainingTestsFlowBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionStartNewTest;

  @NonNull
  public final GaldeDexActionButton btnSubmit;

  @NonNull
  public final RecyclerView recycleView;

  protected FragmentRemainingTestsFlowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionStartNewTest, GaldeDexActionButton btnSubmit,
      RecyclerView recycleView) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track;
    // FragmentRemainingTestsFlowBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionStartNewTest = actionStartNewTest;
    this.btnSubmit = btnSubmit;
    this.recycleView = recycleView;
  }

  @NonNull
  public static FragmentRemainingTestsFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRemainingTestsFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemainingTestsFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemainingTestsFlowBinding>inflateInternal(inflater, R.layout.fragment_remaining_tests_flow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRemainingTestsFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the returned root to a container.
    return ViewDataBinding.<FragmentRemainingTestsFlowBinding>inflateInternal(inflater, R.layout.fragment_remaining_tests_flow, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_remaining_tests_flow layout.
   */
  public static FragmentRemainingTestsFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemainingTestsFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen from the layout id, so this cast depends on the view coming from
    // fragment_remaining_tests_flow.
    return (FragmentRemainingTestsFlowBinding)bind(component, view, R.layout.fragment_remaining_tests_flow);
  }
}
