/*
 * Concrete binding for the device-info row, which also manages two included separator layouts as
 * child bindings. mapBindings fills eleven slots: 0 is the root LinearLayout, 1 and 2 are the
 * separator containers, 3 and 4 are the included separator bindings, and 5–10 are the views found
 * by id. After construction, both child bindings share this binding's state changes.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on both children, so the row and its separators stay in step. Layout ids come
 * from the imported assistmanager R, while view ids use the mhc R by full name.
 */
package com.galdedex.mhc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.databinding.ViewItemSeparatorBinding;

public class LisRowGroupDeviceInfoBindingImpl extends LisRowGroupDeviceInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Declares that the view in slot 1 contains an include named view_item_separator, whose
        // binding goes into slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"view_item_separator"},
            new int[] {3},
            new int[] {R.layout.view_item_separator});
        // Same for the container in slot 2, with its included binding placed in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"view_item_separator"},
            new int[] {4},
            new int[] {R.layout.view_item_separator});
        sViewsWithIds = new SparseIntArray();
        // The view ids are written with the full com.galdedex.mhc.R name because the plain R
        // imported in this file is the assistmanager one.
        sViewsWithIds.put(com.galdedex.mhc.R.id.button, 5);
        sViewsWithIds.put(com.galdedex.mhc.R.id.ll_test_group_id, 6);
        sViewsWithIds.put(com.galdedex.mhc.R.id.img_test_group_id, 7);
        sViewsWithIds.put(com.galdedex.mhc.R.id.textView, 8);
        sViewsWithIds.put(com.galdedex.mhc.R.id.textview_sub_title, 9);
        sViewsWithIds.put(com.galdedex.mhc.R.id.button1, 10);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ViewItemSeparatorBinding mcontainedBinding1;
    @NonNull
    private final ViewItemSeparatorBinding mcontainedBinding2;

    public LisRowGroupDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = 1 root + 2 separator containers + 2 included bindings + 6 id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LisRowGroupDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent's parameter order: button 5, button1 10, image 7,
        // bottom separator 2, test group 6, top separator 1, title 8, subtitle 9.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[5], (View) bindings[10],
                (AppCompatImageView) bindings[7], (LinearLayout) bindings[2], (RelativeLayout) bindings[6],
                (LinearLayout) bindings[1], (TextView) bindings[8], (TextView) bindings[9]);
        // The containers are found by binding tag rather than id, so their tags are cleared after
        // mapping.
        llBottomSeprator.setTag(null);
        llTopSeprator.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mcontainedBinding1 = (ViewItemSeparatorBinding) bindings[3];
        // Registers this binding as the child's container, so the child's rebind requests go
        // through this row's binding.
        setContainedBinding(mcontainedBinding1);
        mcontainedBinding2 = (ViewItemSeparatorBinding) bindings[4];
        setContainedBinding(mcontainedBinding2);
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
        // The row counts as pending if either separator is, even when its own flag is 0.
        if (mcontainedBinding1.hasPendingBindings()) {
            return true;
        }
        if (mcontainedBinding2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The children are marked dirty before requestRebind, so the single scheduled pass also
        // finds them dirty.
        mcontainedBinding1.invalidateAll();
        mcontainedBinding2.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to both children so that any lifecycle-aware bindings inside the
        // separators follow the same owner as the row.
        mcontainedBinding1.setLifecycleOwner(lifecycleOwner);
        mcontainedBinding2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each separator's pending bindings inside this row's pass, so the separators update
        // along with the row.
        executeBindingsOn(mcontainedBinding1);
        executeBindingsOn(mcontainedBinding2);
    }
}
