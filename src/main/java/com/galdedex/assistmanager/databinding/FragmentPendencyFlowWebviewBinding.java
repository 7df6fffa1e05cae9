/*
 * Declares the two views of fragment_pendency_flow_webview and the static ways to get a binding
 * for them. Every inflate overload ends in inflateInternal with this layout id. The bind overloads
 * ask ViewDataBinding.bind to look up the binding registered for that id. The subclass takes
 * mainLayout from slot 0 and webView from slot 1.
 */
package com.galdedex.assistmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.R;

/**
 * Views of fragment_pendency_flow_webview: the root mainLayout and the webView it holds.
 */
public abstract class FragmentPendencyFlowWebviewBinding extends ViewDataBinding {
  /**
   * The subclass passes the layout's root here, so this is the same view as getRoot().
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Set once from slot 1 of the subclass's mapBindings array.
   */
  @NonNull
  public final WebView webView;

  protected FragmentPendencyFlowWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mainLayout,
      WebView webView) {
    // The subclass passes 0 because no observable objects are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.webView = webView;
  }

  @NonNull
  public static FragmentPendencyFlowWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The two-argument inflate then passes no parent and false for
    // attachToParent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPendencyFlowWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters, and the caller must
    // add the view itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPendencyFlowWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component travels as Object and reaches the binding unchanged.
    return ViewDataBinding.<FragmentPendencyFlowWebviewBinding>inflateInternal(inflater, R.layout.fragment_pendency_flow_webview, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a fragment_pendency_flow_webview layout.
   */
  public static FragmentPendencyFlowWebviewBinding bind(@NonNull View view) {
    // Uses the component set as default in DataBindingUtil, which can be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendencyFlowWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning this binding type.
    return (FragmentPendencyFlowWebviewBinding)bind(component, view, R.layout.fragment_pendency_flow_webview);
  }

  @Deprecated
  @NonNull
  public static FragmentPendencyFlowWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes.
    return ViewDataBinding.<FragmentPendencyFlowWebviewBinding>inflateInternal(inflater, R.layout.fragment_pendency_flow_webview, null, false, component);
  }
}
