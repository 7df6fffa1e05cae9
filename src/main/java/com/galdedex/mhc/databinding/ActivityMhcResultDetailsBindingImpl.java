/*
 * Implements the result-details binding for a layout with no binding variables. The constructor
 * collects the layout's views into an array by slot, hands eight of them to the base class and
 * keeps the RelativeLayouts in slots 0 and 1 itself. Its only state is mDirtyFlags, read and
 * written under synchronized(this). invalidateAll sets a single flag and schedules a rebind.
 * executeBindings just clears the flags, because there are no expressions to evaluate.
 */
package com.galdedex.mhc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.customviews.GaldeDexActionButton;
import com.galdedex.mhc.R;

public class ActivityMhcResultDetailsBindingImpl extends ActivityMhcResultDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 to 9 of the bindings array. Slots 0 and 1 are filled by
        // mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pill_overlay, 2);
        sViewsWithIds.put(R.id.rl_top_strip, 3);
        sViewsWithIds.put(R.id.img_top_strip_right, 4);
        sViewsWithIds.put(R.id.txt_top_strip_title, 5);
        sViewsWithIds.put(R.id.expandableListView, 6);
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.bottom_sticky_view, 8);
        sViewsWithIds.put(R.id.btn_retrytests, 9);
    }
    @NonNull
    private final RelativeLayout firstLayout;
    @NonNull
    private final RelativeLayout secondLayout;

    public ActivityMhcResultDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMhcResultDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[8]
            , (GaldeDexActionButton) bindings[9]
            , (ExpandableListView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (View) bindings[2]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            );
        this.firstLayout = (RelativeLayout) bindings[0];
        // The tag is cleared once the view has been mapped into the array.
        this.firstLayout.setTag(null);
        this.secondLayout = (RelativeLayout) bindings[1];
        this.secondLayout.setTag(null);
        // Links this binding to the root view, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit; any non-zero value means bindings are pending.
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
        // The layout has no variables, so the id is ignored and true is returned for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run after super() returns, so this all-ones value is replaced by 1 when
     * the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
