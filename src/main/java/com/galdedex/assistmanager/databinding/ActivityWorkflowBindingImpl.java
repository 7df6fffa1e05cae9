/*
 * Concrete binding for activity_workflow. mapBindings walks the view tree into a 3-slot array:
 * slot 0 holds the RelativeLayout root, slot 1 the view with id layout_toolbar, and slot 2 the
 * view with id workflow_placeholder. The private constructor casts slots 1 and 2 into the
 * superclass fields. With no variables, a rebind only clears mDirtyFlags.
 */
package com.galdedex.assistmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.R;

public class ActivityWorkflowBindingImpl extends ActivityWorkflowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings[] indices read in the private constructor.
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.workflow_placeholder, 2);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWorkflowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 = root slot plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWorkflowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the mapping tag on the root, then setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit; any non-zero value makes hasPendingBindings
                // report true.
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
        // Returns true for every variableId and keeps nothing.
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
            // Nothing is bound; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
