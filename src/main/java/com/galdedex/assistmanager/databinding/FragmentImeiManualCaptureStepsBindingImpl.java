/*
 * Creates the binding for fragment_imei_manual_capture_steps. mapBindings fills a six-slot array
 * with the root and five id'd views. The private constructor hands the views to the superclass and
 * keeps the root. The dirty flag only records whether the scheduled executeBindings has run yet.
 */
package com.galdedex.assistmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.customviews.GaldeDexActionButton;

/**
 * Binds fragment_imei_manual_capture_steps by index. There are no variables, so executeBindings only clears the dirty flags.
 */
public class FragmentImeiManualCaptureStepsBindingImpl extends FragmentImeiManualCaptureStepsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 5 here, and the bindings[] casts in the private constructor must use
        // the same numbers.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.txv_heading, 2);
        sViewsWithIds.put(R.id.rv_steps, 3);
        sViewsWithIds.put(R.id.btn_tutorial, 4);
        sViewsWithIds.put(R.id.btn_action, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentImeiManualCaptureStepsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentImeiManualCaptureStepsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go up in superclass parameter order: slot 5 first as btnAction, then 4, 3, 1 and
        // 2.
        super(bindingComponent, root, 0
            , (GaldeDexActionButton) bindings[5]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that mapBindings matched on. setRootTag then records this binding
        // on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag because there are no variables or observed fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing a value, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Takes the same lock as invalidateAll, so a reset and a new invalidation cannot
            // interleave.
            mDirtyFlags = 0;
        }
    }
}
