/*
 * Declares the binding type for a header layout whose only bound view is the root, so it has no
 * public view fields. The inflate overloads create mhc_test_header_row_type_two and bind attaches
 * to an existing root. The short overloads add DataBindingUtil's default component before reaching
 * the deprecated ones that call ViewDataBinding with the layout id.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

/**
 * Binding for mhc_test_header_row_type_two, a layout with no views that have an id.
 */
public abstract class MhcTestHeaderRowTypeTwoBinding extends ViewDataBinding {
  protected MhcTestHeaderRowTypeTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the field count goes to the base class, because there are no views to store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MhcTestHeaderRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in an inflate with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MhcTestHeaderRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root may be null; attachToRoot then has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcTestHeaderRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the concrete binding the library returns.
    return ViewDataBinding.<MhcTestHeaderRowTypeTwoBinding>inflateInternal(inflater, R.layout.mhc_test_header_row_type_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MhcTestHeaderRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null parent and false to the four-argument overload.
    return ViewDataBinding.<MhcTestHeaderRowTypeTwoBinding>inflateInternal(inflater, R.layout.mhc_test_header_row_type_two, null, false, component);
  }

  /**
   * The view must be the root of an inflated mhc_test_header_row_type_two layout.
   */
  public static MhcTestHeaderRowTypeTwoBinding bind(@NonNull View view) {
    // Uses the default component and then the component overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhcTestHeaderRowTypeTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view's layout maps to this binding type.
    return (MhcTestHeaderRowTypeTwoBinding)bind(component, view, R.layout.mhc_test_header_row_type_two);
  }
}
