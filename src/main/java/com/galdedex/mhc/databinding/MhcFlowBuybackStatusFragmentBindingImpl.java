/*
 * Concrete binding for the buyback status layout. mapBindings fills eight slots: slot 0 is the
 * root RelativeLayout, and slots 1–7 are the views listed by id. The constructor passes those
 * seven views to the parent in its parameter order, keeps the root privately and then marks itself
 * dirty. With no variables or observed fields, a binding pass only resets the dirty flag.
 */
package com.galdedex.mhc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.customviews.GaldeDexActionButton;
import com.galdedex.mhc.R;

public class MhcFlowBuybackStatusFragmentBindingImpl extends MhcFlowBuybackStatusFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_main, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.img_result_status, 3);
        sViewsWithIds.put(R.id.mhc_test_status_title, 4);
        sViewsWithIds.put(R.id.mhc_test_status_msg, 5);
        sViewsWithIds.put(R.id.btnViewDetails, 6);
        sViewsWithIds.put(R.id.mhc_test_status_do_it_later, 7);
    }

    /**
     * All bits set, so the binding counts as pending before the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public MhcFlowBuybackStatusFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MhcFlowBuybackStatusFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: button 6, close 2, result image 3, do-it-later 7, message 5, title 4, main
        // container 1.
        super(bindingComponent, root, 0, (GaldeDexActionButton) bindings[6], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3], (TextView) bindings[7], (TextView) bindings[5],
                (TextView) bindings[4], (RelativeLayout) bindings[1]);
        // The root has no id, so it is reached only through slot 0, and its binding tag is then
        // cleared.
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing, since the layout declares no variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (count 0), so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flag, so hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
