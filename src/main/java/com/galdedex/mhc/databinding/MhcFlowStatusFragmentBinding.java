/*
 * Declares the status screen's view fields and the static ways to get a binding for it: inflate
 * R.layout.mhc_flow_status_fragment, or bind a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads. Those call the ViewDataBinding helpers and cast the result to this type.
 */
package com.galdedex.mhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.customviews.GaldeDexActionButton;
import com.galdedex.mhc.R;

public abstract class MhcFlowStatusFragmentBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so a binding keeps pointing at the
     * views of the tree it was built from.
     */
    @NonNull
    public final GaldeDexActionButton btnViewDetails;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final AppCompatImageView imgResultStatus;
    @NonNull
    public final TextView mhcTestStatusMsg;
    @NonNull
    public final TextView mhcTestStatusTitle;
    @NonNull
    public final RelativeLayout rlMain;

    /**
     * Subclasses pass views already found in the tree, in this parameter order; the local field
     * count goes unchanged to ViewDataBinding.
     */
    protected MhcFlowStatusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GaldeDexActionButton btnViewDetails, AppCompatImageView imgClose, AppCompatImageView imgResultStatus,
            TextView mhcTestStatusMsg, TextView mhcTestStatusTitle, RelativeLayout rlMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewDetails = btnViewDetails;
        this.imgClose = imgClose;
        this.imgResultStatus = imgResultStatus;
        this.mhcTestStatusMsg = mhcTestStatusMsg;
        this.mhcTestStatusTitle = mhcTestStatusTitle;
        this.rlMain = rlMain;
    }

    public static MhcFlowStatusFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MhcFlowStatusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MhcFlowStatusFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the helper bind the view as this layout; the cast depends on the
        // returned binding being of this type.
        return (MhcFlowStatusFragmentBinding)bind(component, view, R.layout.mhc_flow_status_fragment);
    }

    @Deprecated
    @NonNull
    public static MhcFlowStatusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go to the inflater unchanged; when attachToRoot is false, root
        // only supplies layout parameters and the new view is not added to it.
        return (MhcFlowStatusFragmentBinding)inflateInternal(inflater, R.layout.mhc_flow_status_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MhcFlowStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MhcFlowStatusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (MhcFlowStatusFragmentBinding)inflateInternal(inflater, R.layout.mhc_flow_status_fragment, null, false, component);
    }
}
