/*
 * Exposes the two id-bearing ImageViews of the speaker animation layout and the static ways to get
 * a binding for it. All inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout's resource id, and both bind overloads end in the library's bind with the same id. The
 * component-free overloads fill in DataBindingUtil's default component, and the returned object
 * sets testLayout and waveIv once through the protected constructor.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

/**
 * Holds the views of layout_speaker_animation that have an id. The Impl subclass supplies them.
 */
public abstract class LayoutSpeakerAnimationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView testLayout;

  @NonNull
  public final ImageView waveIv;

  protected LayoutSpeakerAnimationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView testLayout, ImageView waveIv) {
    // testLayout and waveIv are final, so they keep the views found at construction for the
    // binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.testLayout = testLayout;
    this.waveIv = waveIv;
  }

  @NonNull
  public static LayoutSpeakerAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the deprecated two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSpeakerAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpeakerAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; in that case attachToRoot has no container to add the tree to.
    return ViewDataBinding.<LayoutSpeakerAnimationBinding>inflateInternal(inflater, R.layout.layout_speaker_animation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSpeakerAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed root null and attachToRoot false; only the component varies.
    return ViewDataBinding.<LayoutSpeakerAnimationBinding>inflateInternal(inflater, R.layout.layout_speaker_animation, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_speaker_animation layout.
   */
  public static LayoutSpeakerAnimationBinding bind(@NonNull View view) {
    // Uses the default component. The view must come from layout_speaker_animation, because the
    // layout id passed on is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSpeakerAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the library's bind to this type, using the fixed speaker animation
    // layout id.
    return (LayoutSpeakerAnimationBinding)bind(component, view, R.layout.layout_speaker_animation);
  }
}
