/*
 * Builds the concrete binding for the two-card remaining-tests row. mapBindings collects the root
 * LinearLayout and seven id-bearing views into an eight-slot array, and the private constructor
 * passes seven of them up in the parent's parameter order. The row has no data expressions, so the
 * only runtime state is a dirty flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all under the object's lock.
 */
package com.galdedex.mhc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

public class MhcRemainingTestsItemRowTypeOneBindingImpl extends MhcRemainingTestsItemRowTypeOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the left card, then rightView, then the right card: 1 to 3 for the left
        // card, 4 for rightView and 5 to 7 for the right card. Slot 0 is the root.
        sViewsWithIds.put(R.id.mhc_card_title_left, 1);
        sViewsWithIds.put(R.id.txt_group_desc_left, 2);
        sViewsWithIds.put(R.id.txt_mhc_remaining_tests_left, 3);
        sViewsWithIds.put(R.id.right_view, 4);
        sViewsWithIds.put(R.id.mhc_card_title_right, 5);
        sViewsWithIds.put(R.id.txt_group_desc_right, 6);
        sViewsWithIds.put(R.id.txt_mhc_remaining_tests_right, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public MhcRemainingTestsItemRowTypeOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root plus indexes 1 to 7. Adding an id means raising this count as
        // well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MhcRemainingTestsItemRowTypeOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments match the parent's order, not slot order: titleLeft gets 1, titleRight 5,
        // rightView 4, descLeft 2, descRight 6, remainingLeft 3 and remainingRight 7. A slot
        // passed to the wrong parameter would fail the cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view after the root tag is cleared.
        setRootTag(root);
        // The binding starts dirty, so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because one rebind covers the whole row.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work as long as the bit set by invalidateAll has not been cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is used, and the method returns true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the field count is 0 and no object is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind; the row's text is set elsewhere, through the
            // public fields.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
