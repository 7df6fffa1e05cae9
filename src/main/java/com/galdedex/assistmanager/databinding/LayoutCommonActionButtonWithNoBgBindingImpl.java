/*
 * Concrete binding for the no-background action button. mapBindings gathers the root and four id'd
 * views into a five-slot array. The private constructor casts those slots into the superclass
 * fields, re-tags the root with this binding and requests a first rebind. The only state is
 * mDirtyFlags under the instance lock. invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings clears it, since nothing in the layout is bound to data.
 */
package com.galdedex.assistmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.R;

/**
 * Binds layout_common_action_button_with_no_bg by index. There are no variables, so executeBindings only clears the dirty flags.
 */
public class LayoutCommonActionButtonWithNoBgBindingImpl extends LayoutCommonActionButtonWithNoBgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // layout_wrapper takes slot 1, so bindings[1] is cast to LinearLayout and becomes
        // layoutWrapper; a type that differs from the layout's view would throw ClassCastException
        // at construction.
        sViewsWithIds.put(R.id.layout_wrapper, 1);
        sViewsWithIds.put(R.id.action_btn_text, 2);
        sViewsWithIds.put(R.id.action_strike_text, 3);
        sViewsWithIds.put(R.id.imv_arrow, 4);
    }
    /**
     * All bits are set until invalidateAll runs, so the binding counts as pending from the moment
     * it exists.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutCommonActionButtonWithNoBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root plus indexes 1 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCommonActionButtonWithNoBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // rlyButtonView is slot 0, the root, so its inflation tag is cleared before setRootTag
        // attaches this binding to it.
        this.rlyButtonView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it, so the flag stays
        // nonzero until that pass clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is accepted and dropped, and the result is always true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
