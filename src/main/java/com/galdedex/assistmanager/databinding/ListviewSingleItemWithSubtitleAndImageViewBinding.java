/*
 * Abstract binding for the single list row with subtitle and image. It declares no view fields, so
 * a caller gets only the root from it through getRoot. The inflate overloads hand this layout's id
 * to inflateInternal; those without a component argument use DataBindingUtil's default component.
 * bind wraps a row view that is already inflated, such as a recycled row, without inflating again.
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

/**
 * Binding of listview_single_item_with_subtitle_and_image_view. Its rows look their views up by id, so the binding holds none.
 */
public abstract class ListviewSingleItemWithSubtitleAndImageViewBinding extends ViewDataBinding {
  /**
   * There are no view fields to fill, so the constructor only forwards the root and the observable
   * field count to ViewDataBinding.
   */
  protected ListviewSingleItemWithSubtitleAndImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListviewSingleItemWithSubtitleAndImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the row's own layout_ attributes are not
    // resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListviewSingleItemWithSubtitleAndImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In a list adapter, passing the list as parent with attachToParent false lets the row keep
    // its layout params while the list adds it later.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListviewSingleItemWithSubtitleAndImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end here and return the binding that inflateInternal creates for this
    // layout id.
    return ViewDataBinding.<ListviewSingleItemWithSubtitleAndImageViewBinding>inflateInternal(inflater, R.layout.listview_single_item_with_subtitle_and_image_view, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a listview_single_item_with_subtitle_and_image_view layout.
   */
  public static ListviewSingleItemWithSubtitleAndImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewSingleItemWithSubtitleAndImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must come from this layout.
    return (ListviewSingleItemWithSubtitleAndImageViewBinding)bind(component, view, R.layout.listview_single_item_with_subtitle_and_image_view);
  }

  @Deprecated
  @NonNull
  public static ListviewSingleItemWithSubtitleAndImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached.
    return ViewDataBinding.<ListviewSingleItemWithSubtitleAndImageViewBinding>inflateInternal(inflater, R.layout.listview_single_item_with_subtitle_and_image_view, null, false, component);
  }
}
