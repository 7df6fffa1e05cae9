/*
 * Declares the three views of one item_timeline_step_view row, plus the static ways to inflate or
 * bind one. The inflate overloads end in inflateInternal with this layout id. The bind overloads
 * ask ViewDataBinding.bind to look up the binding registered for that id. The subclass fills the
 * fields from its mapBindings slots.
 */
package com.galdedex.assistmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.R;

/**
 * Views of one step row of item_timeline_step_view.
 */
public abstract class ItemTimelineStepViewBinding extends ViewDataBinding {
  /**
   * All three fields are set once in the constructor and never change afterwards.
   */
  @NonNull
  public final ImageView imageviewDottedLine;

  @NonNull
  public final TextView textviewStageCount;

  @NonNull
  public final TextView txvTitle;

  /**
   * Parameters are ordered by name, so the subclass passes slot 2 first, then slots 1 and 3.
   */
  protected ItemTimelineStepViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewDottedLine,
      TextView textviewStageCount,
      TextView txvTitle) {
    // The subclass passes 0 because no observable objects are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewDottedLine = imageviewDottedLine;
    this.textviewStageCount = textviewStageCount;
    this.txvTitle = txvTitle;
  }

  @NonNull
  public static ItemTimelineStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The two-argument inflate then passes no parent and false for
    // attachToParent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimelineStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters for the row root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimelineStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component travels as Object and reaches the binding unchanged.
    return ViewDataBinding.<ItemTimelineStepViewBinding>inflateInternal(inflater, R.layout.item_timeline_step_view, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a item_timeline_step_view layout.
   */
  public static ItemTimelineStepViewBinding bind(@NonNull View view) {
    // Uses the component set as default in DataBindingUtil, which can be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimelineStepViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning this binding type.
    return (ItemTimelineStepViewBinding)bind(component, view, R.layout.item_timeline_step_view);
  }

  @Deprecated
  @NonNull
  public static ItemTimelineStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater does not apply the row root's layout_ attributes.
    return ViewDataBinding.<ItemTimelineStepViewBinding>inflateInternal(inflater, R.layout.item_timeline_step_view, null, false, component);
  }
}
