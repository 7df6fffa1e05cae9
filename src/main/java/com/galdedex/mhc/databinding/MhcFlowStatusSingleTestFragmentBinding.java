/*
 * Holds the typed view references for the single-test status layout and the static factories that
 * produce its binding. A binding is made either by inflating
 * R.layout.mhc_flow_status_single_test_fragment or by binding a view already inflated from it. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which call ViewDataBinding's bind or inflateInternal and cast the result.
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

public abstract class MhcFlowStatusSingleTestFragmentBinding extends ViewDataBinding {
    /**
     * Seven final view fields, each assigned once in the constructor, so they always refer to the
     * tree this binding was created for; beside the layout's other views there is an extra
     * do-it-later text.
     */
    @NonNull
    public final GaldeDexActionButton btnViewDetails;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final AppCompatImageView imgResultStatus;
    @NonNull
    public final TextView mhcTestStatusDoItLater;
    @NonNull
    public final TextView mhcTestStatusMsg;
    @NonNull
    public final TextView mhcTestStatusTitle;
    @NonNull
    public final RelativeLayout rlMain;

    /**
     * Subclasses pass the views already located in the tree, in exactly this parameter order; the
     * local field count is handed unchanged to ViewDataBinding.
     */
    protected MhcFlowStatusSingleTestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GaldeDexActionButton btnViewDetails, AppCompatImageView imgClose, AppCompatImageView imgResultStatus,
            TextView mhcTestStatusDoItLater, TextView mhcTestStatusMsg, TextView mhcTestStatusTitle,
            RelativeLayout rlMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewDetails = btnViewDetails;
        this.imgClose = imgClose;
        this.imgResultStatus = imgResultStatus;
        this.mhcTestStatusDoItLater = mhcTestStatusDoItLater;
        this.mhcTestStatusMsg = mhcTestStatusMsg;
        this.mhcTestStatusTitle = mhcTestStatusTitle;
        this.rlMain = rlMain;
    }

    public static MhcFlowStatusSingleTestFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MhcFlowStatusSingleTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MhcFlowStatusSingleTestFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the helper which layout the view must belong to; the cast assumes
        // the resulting binding is of this type.
        return (MhcFlowStatusSingleTestFragmentBinding)bind(component, view, R.layout.mhc_flow_status_single_test_fragment);
    }

    @Deprecated
    @NonNull
    public static MhcFlowStatusSingleTestFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The inflater gets root and attachToRoot as given; when attachToRoot is false, root only
        // supplies layout parameters and the new view stays detached.
        return (MhcFlowStatusSingleTestFragmentBinding)inflateInternal(inflater, R.layout.mhc_flow_status_single_test_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MhcFlowStatusSingleTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MhcFlowStatusSingleTestFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller is responsible for adding the returned
        // root view.
        return (MhcFlowStatusSingleTestFragmentBinding)inflateInternal(inflater, R.layout.mhc_flow_status_single_test_fragment, null, false, component);
    }
}
