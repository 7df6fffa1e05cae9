/*
 * Exposes the five views of fragment_button_test that have an id, among them a RecyclerView and a
 * timer row with its text, as final fields. The static inflate overloads and bind pick the default
 * component when none is given, then call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id, and the returned object is the subclass that set the fields. None of these
 * methods holds state of its own, so a binding is only ever reached through one of them.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.mhc.R;

/**
 * Holds the views of fragment_button_test that have an id. The Impl subclass supplies them.
 */
public abstract class FragmentButtonTestBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlSuccess;

  @NonNull
  public final TextView testHeading;

  @NonNull
  public final RecyclerView testListRv;

  @NonNull
  public final LinearLayout timerLl;

  @NonNull
  public final TextView timerTv;

  protected FragmentButtonTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlSuccess, TextView testHeading, RecyclerView testListRv,
      LinearLayout timerLl, TextView timerTv) {
    // The fields are assigned once here and never reassigned, so a caller can keep references to
    // them for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSuccess = rlSuccess;
    this.testHeading = testHeading;
    this.testListRv = testListRv;
    this.timerLl = timerLl;
    this.timerTv = timerTv;
  }

  @NonNull
  public static FragmentButtonTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentButtonTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, if given, supplies layout parameters; the layout is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentButtonTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentButtonTestBinding>inflateInternal(inflater, R.layout.fragment_button_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentButtonTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root is detached and the caller must add it to a container.
    return ViewDataBinding.<FragmentButtonTestBinding>inflateInternal(inflater, R.layout.fragment_button_test, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_button_test layout.
   */
  public static FragmentButtonTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentButtonTestBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding class from the layout id, so a view from any other layout breaks
    // this cast.
    return (FragmentButtonTestBinding)bind(component, view, R.layout.fragment_button_test);
  }
}
