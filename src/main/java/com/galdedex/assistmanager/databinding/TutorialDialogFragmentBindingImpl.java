/*
 * Concrete binding for the tutorial dialog. mapBindings fills a four-slot array: the root plus
 * three id'd views. The private constructor casts the slots into the superclass fields in its own
 * order, keeps the root privately, re-tags it with this binding and requests a rebind. mDirtyFlags
 * under the instance lock is the only state. executeBindings just clears it, since the layout
 * binds no data.
 */
package com.galdedex.assistmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.customviews.CirclePageIndicator;

/**
 * Binds tutorial_dialog_fragment by index. There are no variables, so executeBindings only clears the dirty flags.
 */
public class TutorialDialogFragmentBindingImpl extends TutorialDialogFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_iv, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        // Slots do not follow the superclass order: pager_indicator is slot 3, so bindings[3] is
        // cast to CirclePageIndicator and passed as the second argument, pagerIndicator.
        sViewsWithIds.put(R.id.pager_indicator, 3);
    }
    /**
     * Private because the abstract class has no root field; it is used only to clear the root's
     * tag.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Fully set at creation, so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TutorialDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover index 0 and the three mapped ids; the count must exceed the highest
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TutorialDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CirclePageIndicator) bindings[3]
            , (ViewPager) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the inflation tag lets setRootTag store this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, because no variable has a bit.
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
            // Every id is accepted and dropped, and true is returned.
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
