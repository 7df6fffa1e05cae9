/*
 * Binds the normal header row layout. One pass over the view tree fills eleven slots: the root,
 * two separator containers, two included separator bindings and six views found by id. No
 * variables are declared, so the single dirty flag only gates forwarding. Invalidation, pending
 * checks, lifecycle owners and rebinds all cascade to the top separator binding and then the
 * bottom one, both registered as children of this binding.
 */
package com.galdedex.mhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

public class MhcResultDetailsHeaderNormalRowBindingImpl extends MhcResultDetailsHeaderNormalRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eleven slots are laid out as follows: 0 is the root, 1 and 2 are the containers, 3
        // and 4 are the included bindings, and 5 to 10 are the views found by id. For example, the
        // second setIncludes call below places an include inside slot 2 and puts its binding in
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"view_item_separator"},
            new int[] {3},
            new int[] {com.galdedex.assistmanager.R.layout.view_item_separator});
        sIncludes.setIncludes(2, 
            new String[] {"view_item_separator"},
            new int[] {4},
            new int[] {com.galdedex.assistmanager.R.layout.view_item_separator});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button, 5);
        sViewsWithIds.put(R.id.ll_test_group_id, 6);
        sViewsWithIds.put(R.id.img_test_group_id, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.textview_sub_title, 9);
        sViewsWithIds.put(R.id.button1, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.galdedex.assistmanager.databinding.ViewItemSeparatorBinding topSeparatorBinding;
    @Nullable
    private final com.galdedex.assistmanager.databinding.ViewItemSeparatorBinding bottomSeparatorBinding;

    public MhcResultDetailsHeaderNormalRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MhcResultDetailsHeaderNormalRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These slot indices must match sViewsWithIds and the includes, which is why slot 1
        // becomes llTopSeprator and slot 2 becomes llBottomSeprator.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The container tags are only needed during mapping, so they are cleared here, as the
        // root's tag is below.
        this.llBottomSeprator.setTag(null);
        this.llTopSeprator.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topSeparatorBinding = (com.galdedex.assistmanager.databinding.ViewItemSeparatorBinding) bindings[3];
        // Each separator is registered as a child, so its rebind requests come up through this
        // binding.
        setContainedBinding(this.topSeparatorBinding);
        this.bottomSeparatorBinding = (com.galdedex.assistmanager.databinding.ViewItemSeparatorBinding) bindings[4];
        setContainedBinding(this.bottomSeparatorBinding);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Both children are invalidated, so the next pass refreshes all three bindings.
        topSeparatorBinding.invalidateAll();
        bottomSeparatorBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either separator counts as pending for the whole row.
        if (topSeparatorBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomSeparatorBinding.hasPendingBindings()) {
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
        // The owner is forwarded to both children so they follow the same lifecycle.
        topSeparatorBinding.setLifecycleOwner(lifecycleOwner);
        bottomSeparatorBinding.setLifecycleOwner(lifecycleOwner);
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
        // The children run after this binding's own flag is cleared, the top separator before the
        // bottom one.
        executeBindingsOn(topSeparatorBinding);
        executeBindingsOn(bottomSeparatorBinding);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
