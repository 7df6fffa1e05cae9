/*
 * Declares the public view field of the mhc_test_header_row_type_one layout and the static ways to
 * get it. The inflate overloads create the layout and bind attaches to a root that already exists.
 * The overloads without a component fill in DataBindingUtil's default component and call the
 * deprecated overloads. Those pass the layout id to ViewDataBinding, and the instance that comes
 * back is cast to this type.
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
 * Holds the views of mhc_test_header_row_type_one that have an id. The Impl subclass supplies them.
 */
public abstract class MhcTestHeaderRowTypeOneBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view with id mhc_txt_select_deselect_action.
   */
  @NonNull
  public final TextView mhcTxtSelectDeselectAction;

  protected MhcTestHeaderRowTypeOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mhcTxtSelectDeselectAction) {
    // _localFieldCount tells the base class how many observable fields to track; the Impl
    // constructor passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mhcTxtSelectDeselectAction = mhcTxtSelectDeselectAction;
  }

  @NonNull
  public static MhcTestHeaderRowTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false,
    // so the returned root is not added to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MhcTestHeaderRowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root may be null, and then nothing is attached even when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MhcTestHeaderRowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; the layout id decides which binding class the library creates.
    return ViewDataBinding.<MhcTestHeaderRowTypeOneBinding>inflateInternal(inflater, R.layout.mhc_test_header_row_type_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MhcTestHeaderRowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<MhcTestHeaderRowTypeOneBinding>inflateInternal(inflater, R.layout.mhc_test_header_row_type_one, null, false, component);
  }

  /**
   * The view must be the root of an inflated mhc_test_header_row_type_one layout.
   */
  public static MhcTestHeaderRowTypeOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MhcTestHeaderRowTypeOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout id maps to this binding type.
    return (MhcTestHeaderRowTypeOneBinding)bind(component, view, R.layout.mhc_test_header_row_type_one);
  }
}
