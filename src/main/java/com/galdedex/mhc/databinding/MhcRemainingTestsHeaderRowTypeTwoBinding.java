/*
 * Exposes the single title text of the second header row layout and the static factories that
 * produce its binding. A binding comes from inflating
 * R.layout.mhc_remaining_tests_header_row_type_two or from binding a view already inflated from
 * it. The overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads, which cast the ViewDataBinding helpers' result.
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

public abstract class MhcRemainingTestsHeaderRowTypeTwoBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtRowHeaderTitle;

    /**
     * Subclasses pass the title view already located in the tree; the local field count goes
     * straight to ViewDataBinding.
     */
    protected MhcRemainingTestsHeaderRowTypeTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txtRowHeaderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtRowHeaderTitle = txtRowHeaderTitle;
    }

    public static MhcRemainingTestsHeaderRowTypeTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MhcRemainingTestsHeaderRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MhcRemainingTestsHeaderRowTypeTwoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the helper which layout the view must come from; the cast assumes
        // the returned binding is this type.
        return (MhcRemainingTestsHeaderRowTypeTwoBinding)bind(component, view, R.layout.mhc_remaining_tests_header_row_type_two);
    }

    @Deprecated
    @NonNull
    public static MhcRemainingTestsHeaderRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated row is
        // not added to it.
        return (MhcRemainingTestsHeaderRowTypeTwoBinding)inflateInternal(inflater, R.layout.mhc_remaining_tests_header_row_type_two, root, attachToRoot, component);
    }

    @NonNull
    public static MhcRemainingTestsHeaderRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MhcRemainingTestsHeaderRowTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses no parent and does not attach, so the caller must add the returned row view itself.
        return (MhcRemainingTestsHeaderRowTypeTwoBinding)inflateInternal(inflater, R.layout.mhc_remaining_tests_header_row_type_two, null, false, component);
    }
}
