/*
 * Supplies the item_multi_test views to the parent binding. A static table assigns each id a slot,
 * mapBindings fills an array of seven from the row's tree, and the constructor casts the slots
 * into fields while keeping the root FrameLayout. With no variables declared, the dirty flag only
 * says a pass is due, and executing one just resets it.
 */
package com.galdedex.mhc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

public class ItemMultiTestBindingImpl extends ItemMultiTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root FrameLayout and slots 1 to 6 for these ids; the 7 given
        // to mapBindings is that total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test_card_view, 1);
        sViewsWithIds.put(R.id.test_icon_iv, 2);
        sViewsWithIds.put(R.id.test_name_tv, 3);
        sViewsWithIds.put(R.id.test_description_tv, 4);
        sViewsWithIds.put(R.id.progress_layout, 5);
        sViewsWithIds.put(R.id.test_complete_icon, 6);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ItemMultiTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMultiTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For instance the first argument, progressLayout, is slot 5, the view with
        // R.id.progress_layout, cast to LinearLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (CardView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag on the root before setRootTag attaches this binding to it.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is nothing to react to, and returning false
        // requests no rebind.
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
