/*
 * Builds the fragment_pendency_flow_webview binding from a two-slot array filled by mapBindings.
 * The root doubles as mainLayout, so no separate root field is kept. The dirty-flag methods only
 * track whether the scheduled executeBindings has run yet.
 */
package com.galdedex.assistmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.R;

/**
 * Binds fragment_pendency_flow_webview by index. There are no variables, so executeBindings only clears the dirty flags.
 */
public class FragmentPendencyFlowWebviewBindingImpl extends FragmentPendencyFlowWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // main_layout is absent because the root always takes slot 0.
        sViewsWithIds.put(R.id.web_view, 1);
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPendencyFlowWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPendencyFlowWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (WebView) bindings[1]
            );
        // mainLayout is the root, so clearing its tag removes the layout tag that mapBindings
        // matched on. setRootTag then records this binding on it.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag because the layout has no variables.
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
        // Accepts any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Uses the same lock as invalidateAll, so the flag is read and written consistently
            // across threads.
            mDirtyFlags = 0;
        }
    }
}
