/*
 * Turns the retry screen's inflated view tree into typed view references and keeps a dirty flag
 * for the rebinding cycle. The public constructor walks the tree once with mapBindings, and the
 * private one casts each found view into the parent's fields. No data expressions are bound, so a
 * rebind only clears the flag.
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

public class MhcFlowRetryFragmentBindingImpl extends MhcFlowRetryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so the ids
        // take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_main, 1);
        sViewsWithIds.put(R.id.img_result_status, 2);
        sViewsWithIds.put(R.id.mhc_test_status_title, 3);
        sViewsWithIds.put(R.id.mhc_test_status_msg, 4);
        sViewsWithIds.put(R.id.btnViewDetails, 5);
        sViewsWithIds.put(R.id.mhc_test_status_do_it_later, 6);
    }

    // views
    @NonNull
    private final RelativeLayout rootRelativeLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll resets it to 1; it is only
     * touched under this object's lock.
     */
    private long dirtyFlags = -1;

    public MhcFlowRetryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 7 covers slot 0 for the root plus the six mapped slots, 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MhcFlowRetryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor, and each cast uses the slot given
        // in sViewsWithIds: btnViewDetails is put at 5, so it is read from bindings[5]. Passing 0
        // declares no observed local fields.
        super(bindingComponent, root, 0
                , (com.galdedex.assistmanager.customviews.GaldeDexActionButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag ties this binding to root.
        this.rootRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag before scheduling, so hasPendingBindings stays true until
            // executeBindings runs.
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
            // There are no expressions to apply, so running the bindings only marks the binding
            // clean.
            this.dirtyFlags = 0;
        }
    }
}
