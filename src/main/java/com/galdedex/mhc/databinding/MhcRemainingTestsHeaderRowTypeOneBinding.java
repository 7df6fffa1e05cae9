/*
 * Exposes the single title text of the first header row layout and the static factories that
 * create its binding. A binding comes either from inflating
 * R.layout.mhc_remaining_tests_header_row_type_one or from binding a view already inflated from
 * it. The overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads, which cast what the ViewDataBinding helpers return.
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

public abstract class MhcRemainingTestsHeaderRowTypeOneBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtRowHeaderTitle;

    /**
     * Subclasses pass the title view already found in the tree; the local field count goes
     * unchanged to ViewDataBinding.
     */
    protected MhcRemainingTestsHeaderRowTypeOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txtRowHeaderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtRowHeaderTitle = txtRowHeaderTitle;
    }

    public static MhcRemainingTestsHeaderRowTypeOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MhcRemainingTestsHeaderRowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MhcRemainingTestsHeaderRowTypeOneBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the helper check which layout the view comes from; the cast assumes
        // the result is this binding type.
        return (MhcRemainingTestsHeaderRowTypeOneBinding)bind(component, view, R.layout.mhc_remaining_tests_header_row_type_one);
    }

    @Deprecated
    @NonNull
    public static MhcRemainingTestsHeaderRowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters and the inflated row is
        // not added to it.
        return (MhcRemainingTestsHeaderRowTypeOneBinding)inflateInternal(inflater, R.layout.mhc_remaining_tests_header_row_type_one, root, attachToRoot, component);
    }

    @NonNull
    public static MhcRemainingTestsHeaderRowTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MhcRemainingTestsHeaderRowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so for list rows the caller must place
        // the returned view itself.
        return (MhcRemainingTestsHeaderRowTypeOneBinding)inflateInternal(inflater, R.layout.mhc_remaining_tests_header_row_type_one, null, false, component);
    }
}
