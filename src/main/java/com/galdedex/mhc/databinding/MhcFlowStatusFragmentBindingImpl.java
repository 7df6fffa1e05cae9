/*
 * Maps the status screen's inflated tree into the parent's typed view fields and tracks, through
 * one flag, whether a rebind is pending. The public constructor runs mapBindings once, and the
 * private constructor casts each slot and then schedules the first rebind. Because nothing is
 * bound from data, a rebind only resets the flag.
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

public class MhcFlowStatusFragmentBindingImpl extends MhcFlowStatusFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives each view id a slot in the bindings array, 1 to 6; slot 0 is left for the root
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_main, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.img_result_status, 3);
        sViewsWithIds.put(R.id.mhc_test_status_title, 4);
        sViewsWithIds.put(R.id.mhc_test_status_msg, 5);
        sViewsWithIds.put(R.id.btnViewDetails, 6);
    }

    // views
    @NonNull
    private final RelativeLayout rootRelativeLayout;
    /**
     * Every bit is set at first, and invalidateAll in the constructor sets it to 1; it is only
     * accessed under this object's lock.
     */
    private long dirtyFlags = -1;

    public MhcFlowStatusFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 means slot 0 for the root plus the six id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MhcFlowStatusFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the parent's parameter order: imgClose is the second view
        // parameter, R.id.img_close maps to slot 2, so bindings[2] is passed there. Passing 0
        // means no observed local fields.
        super(bindingComponent, root, 0
                , (com.galdedex.assistmanager.customviews.GaldeDexActionButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the root layout's tag, and setRootTag then links root to this binding.
        this.rootRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requesting the rebind, so hasPendingBindings returns
            // true until executeBindings runs.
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
            // With no expressions to apply, executing the bindings just clears the dirty flag.
            this.dirtyFlags = 0;
        }
    }
}
