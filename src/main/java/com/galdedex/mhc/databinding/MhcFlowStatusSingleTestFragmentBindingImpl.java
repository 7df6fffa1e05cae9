/*
 * Maps the single-test status screen's inflated tree into the parent's view fields and keeps a
 * dirty flag for rebinding. The public constructor scans the tree once with mapBindings, and the
 * private constructor casts each slot and schedules the first rebind. No data is bound, so
 * executing the bindings only resets the flag.
 */
package com.galdedex.mhc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

public class MhcFlowStatusSingleTestFragmentBindingImpl extends MhcFlowStatusSingleTestFragmentBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns each view id a slot from 1 to 7, with slot 0 kept for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_main, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.img_result_status, 3);
        sViewsWithIds.put(R.id.mhc_test_status_title, 4);
        sViewsWithIds.put(R.id.mhc_test_status_msg, 5);
        sViewsWithIds.put(R.id.btnViewDetails, 6);
        sViewsWithIds.put(R.id.mhc_test_status_do_it_later, 7);
    }

    // views
    @NonNull
    private final RelativeLayout rootRelativeLayout;
    /**
     * Begins with every bit set, and the constructor's invalidateAll changes it to 1; it is
     * guarded by this object's lock.
     */
    private long dirtyFlags = -1;

    public MhcFlowStatusSingleTestFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 8 is one slot for the root plus the seven id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MhcFlowStatusSingleTestFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: the do-it-later text is fourth, and
        // R.id.mhc_test_status_do_it_later is put at 7, so bindings[7] goes there. Passing 0
        // declares no observed local fields.
        super(bindingComponent, root, 0
                , (com.galdedex.assistmanager.customviews.GaldeDexActionButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's tag, and setRootTag then associates root with this binding.
        this.rootRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag before scheduling, so hasPendingBindings reports a pending rebind
            // until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply; the binding just becomes clean.
            this.dirtyFlags = 0;
        }
    }
}
