/*
 * Builds the fd_activity_custom_font binding. The public constructor has mapBindings walk the view
 * tree into a seven-slot array. The private constructor hands those slots to the superclass and
 * keeps the root. The dirty flag tracks whether the executeBindings that invalidateAll schedules
 * has run yet.
 */
package com.galdedex.assistmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.customviews.GaldeDexActionButton;

/**
 * Binds fd_activity_custom_font by index. There are no variables, so executeBindings only clears the dirty flags.
 */
public class FdActivityCustomFontBindingImpl extends FdActivityCustomFontBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the bindings[] indices cast in the private
        // constructor.
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.main_layout, 2);
        sViewsWithIds.put(R.id.txtview_sub_label, 3);
        sViewsWithIds.put(R.id.img_dot1, 4);
        sViewsWithIds.put(R.id.img_dot2, 5);
        sViewsWithIds.put(R.id.btn_action, 6);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x1. Any
     * non-zero value means bindings are pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FdActivityCustomFontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FdActivityCustomFontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order, so slot 6 comes
        // first as the action button.
        super(bindingComponent, root, 0
            , (GaldeDexActionButton) bindings[6]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on. setRootTag then stores this binding
        // on the root, so the binding can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag because the layout has no variables and no observed fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass received a local field count
        // of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings, so the flag is read and
        // written consistently across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
