/*
 * Concrete binding for a tutorial page. mapBindings builds a four-slot array of the root and three
 * id'd views. The private constructor casts the slots into the superclass fields, keeps the
 * LinearLayout root privately, swaps its tag for this binding and requests a rebind. The single
 * mDirtyFlags word, guarded by the instance lock, tracks the pending rebind. That rebind only
 * clears it, since the layout binds no data.
 */
package com.galdedex.assistmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.R;

/**
 * Binds tutorial_page by index. There are no variables, so executeBindings only clears the dirty flags.
 */
public class TutorialPageBindingImpl extends TutorialPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step_tv, 1);
        sViewsWithIds.put(R.id.desc_tv, 2);
        // step_tv is slot 1, desc_tv slot 2 and page_iv slot 3; the constructor passes
        // bindings[2], [3] and [1], so bindings[1] becomes stepTv.
        sViewsWithIds.put(R.id.page_iv, 3);
    }
    /**
     * Held privately only to clear the root's tag; the abstract class exposes no root field.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set until invalidateAll, so the page reads as pending from creation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TutorialPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TutorialPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        // The cast requires the layout's root to be a LinearLayout; any other type throws at
        // construction.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; the flag stays set until that pass clears it.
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
            // Any id is accepted without storing a value, and the result is always true.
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
}
