/*
 * Binds the view_blank_row_list_space_item layout, which has no views with an id, so the binding
 * carries only its root view. All the inflate overloads end in ViewDataBinding.inflateInternal
 * with this layout's id. Callers that give no component get DataBindingUtil's default one. bind
 * wraps a root that is already inflated, and the concrete object always comes back typed as this
 * abstract class.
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
 * Binding for view_blank_row_list_space_item, a layout with no views that have an id.
 */
public abstract class ViewBlankRowListSpaceItemBinding extends ViewDataBinding {
  /**
   * Only subclasses construct it; the Impl passes 0 local fields because this layout watches no
   * observable field.
   */
  protected ViewBlankRowListSpaceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewBlankRowListSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBlankRowListSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root still supplies the layout params; with it true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBlankRowListSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBlankRowListSpaceItemBinding>inflateInternal(inflater, R.layout.view_blank_row_list_space_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBlankRowListSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBlankRowListSpaceItemBinding>inflateInternal(inflater, R.layout.view_blank_row_list_space_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_blank_row_list_space_item layout.
   */
  public static ViewBlankRowListSpaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBlankRowListSpaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBlankRowListSpaceItemBinding)bind(component, view, R.layout.view_blank_row_list_space_item);
  }
}
