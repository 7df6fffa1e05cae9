/*
 * Binds an inflated layout_mhc_test_status_bs_item_completed_row tree, a LinearLayout root with a
 * TextView and an ImageView that have ids. mapBindings fills a three-slot array, and the private
 * constructor reorders the slots to the superclass's image-then-text parameters. One synchronized
 * long of dirty flags is shared by invalidateAll, hasPendingBindings and executeBindings. With no
 * variables or observed fields, a rebind only clears that flag.
 */
package com.galdedex.mhc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

public class LayoutMhcTestStatusBsItemCompletedRowBindingImpl extends LayoutMhcTestStatusBsItemCompletedRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // txt_title takes slot 1 and img_test_status slot 2; the constructor reads them in reverse
        // to fit the superclass order.
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.img_test_status, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutMhcTestStatusBsItemCompletedRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 is the root plus two mapped views; a new id would need both a new slot
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMhcTestStatusBsItemCompletedRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[2] holds img_test_status and is cast to ImageView for
        // imgTestStatus, and bindings[1] holds txt_title and is cast to TextView for txtTitle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends by setting the flag to 1, replacing its all-ones initial value, and
        // scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is written under the lock, but requestRebind is called outside it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the row is bound from data, so this pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
