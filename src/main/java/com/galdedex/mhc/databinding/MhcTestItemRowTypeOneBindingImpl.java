/*
 * Fills MhcTestItemRowTypeOneBinding from an inflated two-column row. mapBindings collects the
 * LinearLayout root and six views into slots by id. The constructor casts them into the superclass
 * fields and tags the root. There are no variables, so the dirty flag set in the constructor is
 * all that invalidateAll, hasPendingBindings and executeBindings manage.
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

import com.galdedex.assistmanager.customviews.GaldeDexCheckBox;
import com.galdedex.mhc.R;

public class MhcTestItemRowTypeOneBindingImpl extends MhcTestItemRowTypeOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The left column takes slots 1 to 3 and the right column 4 to 6; slot 0 is the root.
        sViewsWithIds.put(R.id.left_view, 1);
        sViewsWithIds.put(R.id.checkbox_test_left_name, 2);
        sViewsWithIds.put(R.id.txt_group_desc_left, 3);
        sViewsWithIds.put(R.id.right_view, 4);
        sViewsWithIds.put(R.id.checkbox_test_right_name, 5);
        sViewsWithIds.put(R.id.txt_group_desc_right, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public MhcTestItemRowTypeOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root and the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MhcTestItemRowTypeOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters (checkboxes, containers, descriptions), not the
        // slot order; for example bindings[2] is the left checkbox. A view of the wrong type makes
        // its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (GaldeDexCheckBox) bindings[2]
            , (GaldeDexCheckBox) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled, not run here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero while a requested rebind has not yet run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No declared variables, so every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because no view has a bound expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
