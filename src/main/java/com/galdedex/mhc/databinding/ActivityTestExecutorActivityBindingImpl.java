/*
 * Connects an inflated view tree to the view fields of ActivityTestExecutorActivityBinding. A
 * static id-to-slot table tells mapBindings where each view with an id goes in an Object array,
 * and the constructor passes those slots to the superclass. The layout has no variables or
 * observed fields, so the dirty flag only records whether a rebind is pending: invalidateAll sets
 * it and executeBindings clears it.
 */
package com.galdedex.mhc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

public class ActivityTestExecutorActivityBindingImpl extends ActivityTestExecutorActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 10 and slot 0 holds the root, so mapBindings below needs an array of
        // 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_new, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.ll_title, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.txt_title_count, 6);
        sViewsWithIds.put(R.id.txt_sub_title, 7);
        sViewsWithIds.put(R.id.progressbar_steps, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.fragment_container, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTestExecutorActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTestExecutorActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass parameter expects, in parameter order
        // rather than slot order: slot 10 comes first and slot 1 fourth. A view of another type in
        // the layout would fail here with a ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[8]
            , (ImageView) bindings[9]
            , (Toolbar) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag drops the marker mapBindings looked for, and setRootTag then
        // stores this binding on root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
            // Accepts any id and returns true without storing the value, because nothing in this
            // binding reads a variable.
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
