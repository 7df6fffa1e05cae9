/*
 * Builds the binding for fragment_start_mhc_flow. mapBindings walks the inflated tree and drops
 * each view listed in the id table into its slot, and the constructor casts the slots into the
 * parent's seven fields while keeping the root LinearLayout itself. Because the layout declares no
 * variables or expressions, the dirty flag only marks whether a pass is pending, and
 * executeBindings does nothing beyond clearing it.
 */
package com.galdedex.mhc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.customviews.GaldeDexActionButton;
import com.galdedex.mhc.R;

public class FragmentStartMhcFlowBindingImpl extends FragmentStartMhcFlowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor. With seven ids plus the
        // root at slot 0, mapBindings needs 8 entries, so adding a view means raising that count
        // too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_strip, 1);
        sViewsWithIds.put(R.id.img_top_strip_right, 2);
        sViewsWithIds.put(R.id.txt_top_strip_title, 3);
        sViewsWithIds.put(R.id.txt_top_strip_subtitle, 4);
        sViewsWithIds.put(R.id.txt_view_details, 5);
        sViewsWithIds.put(R.id.recycle_view, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentStartMhcFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentStartMhcFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the parent's parameter order: button from slot 7, image 2, list 6,
        // strip 1, subtitle 4, title 3, details 5.
        super(bindingComponent, root, 0
            , (GaldeDexActionButton) bindings[7]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the views and the root tag are in place before the first binding
        // pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
