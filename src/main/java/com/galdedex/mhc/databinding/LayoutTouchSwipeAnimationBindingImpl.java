/*
 * Binds the touch-swipe animation layout to its views. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a two-slot array: slot 0 is the root
 * RelativeLayout and slot 1 is the touch_hand ImageView. The private constructor passes both slots
 * to the base class and then marks the binding dirty. The layout declares no variables or observed
 * fields, so a binding pass only clears the dirty flag.
 */
package com.galdedex.mhc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

public class LayoutTouchSwipeAnimationBindingImpl extends LayoutTouchSwipeAnimationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.touch_hand, 1);
    }

    /**
     * -1L sets every bit, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public LayoutTouchSwipeAnimationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutTouchSwipeAnimationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[1]);
        // The root was found through its binding tag, so the tag is cleared once the view has been
        // captured in the array.
        layoutTouchHand.setTag(null);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value, because this layout has nothing to store.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
