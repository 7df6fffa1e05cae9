/*
 * Concrete binding for the vibration animation layout. Its public constructor maps the inflated
 * tree into three slots: slot 0 is the root RelativeLayout, and slots 1 and 2 are the two device
 * ImageViews found by id. The ImageViews go to the abstract parent's public fields, and the root
 * is kept privately. With no variables declared, invalidateAll only marks the binding dirty and
 * asks for a rebind, and executeBindings clears the mark.
 */
package com.galdedex.mhc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

public class LayoutVibrationAnimationBindingImpl extends LayoutVibrationAnimationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_device, 1);
        sViewsWithIds.put(R.id.imv_vibrating_device, 2);
    }

    /**
     * Starts with all bits set so the binding counts as pending until the first pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public LayoutVibrationAnimationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutVibrationAnimationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must go to imvDevice and slot 2 to imvVibratingDevice; both are ImageViews, so
        // swapping them would compile but bind the wrong views.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        // The root has no id entry, so slot 0 is the only way to reach it, and it is held here
        // rather than exposed.
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the root.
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
        // Accepts any variable id and stores nothing, because the layout declares no variables.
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
        // No observed fields are registered (local field count 0), so no change ever requires a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The synchronized block pairs with the ones in hasPendingBindings and invalidateAll,
            // so a read never sees a half-updated flag.
            mDirtyFlags = 0;
        }
    }
}
