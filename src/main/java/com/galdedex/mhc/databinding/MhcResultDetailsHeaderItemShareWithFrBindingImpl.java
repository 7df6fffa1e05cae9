/*
 * Binds the share row layout. One pass finds the root RelativeLayout, two TextViews and an
 * included separator layout, and the separator's own binding becomes a child of this one. This
 * binding's dirty flag has nothing of its own to drive. Instead, every call that invalidates,
 * checks pending work, rebinds or sets a lifecycle owner is also forwarded to the separator
 * binding, which keeps parent and child in step.
 */
package com.galdedex.mhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

public class MhcResultDetailsHeaderItemShareWithFrBindingImpl extends MhcResultDetailsHeaderItemShareWithFrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root, 1 is the separator binding, and 2 and 3 are the
        // TextViews found by id. setIncludes(0, ...) records that the include sits directly under
        // the root and that its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_item_separator"},
            new int[] {1},
            new int[] {com.galdedex.assistmanager.R.layout.view_item_separator});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.txt_share_with_fr, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final com.galdedex.assistmanager.databinding.ViewItemSeparatorBinding separatorBinding;

    public MhcResultDetailsHeaderItemShareWithFrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MhcResultDetailsHeaderItemShareWithFrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.separatorBinding = (com.galdedex.assistmanager.databinding.ViewItemSeparatorBinding) bindings[1];
        // Registering the separator as contained means its rebind requests are routed through this
        // binding.
        setContainedBinding(this.separatorBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The child is invalidated too, so the next pass also refreshes the separator.
        separatorBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the separator alone still counts as pending for this row.
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings follow the same lifecycle.
        separatorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // This binding's own flag is cleared first, and then the separator's bindings run in the
        // same pass.
        executeBindingsOn(separatorBinding);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
