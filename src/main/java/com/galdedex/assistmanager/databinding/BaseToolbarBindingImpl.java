/*
 * Concrete binding for base_toolbar. No view ids are mapped (sViewsWithIds is null), so
 * mapBindings fills a 1-slot array holding only the RelativeLayout root. Callers supply the single
 * variable vm, either through setVm or through the generic setVariable with BR.vm. A rebind
 * evaluates no expressions and only clears mDirtyFlags.
 */
package com.galdedex.assistmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.assistmanager.BR;
import com.galdedex.assistmanager.newarch.viewmodel.BaseViewModel;

public class BaseToolbarBindingImpl extends BaseToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, no views other than the root are captured.
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BaseToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BaseToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Clears the mapping tag on the root, then setRootTag records this binding on the root
        // view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class uses bit 0x2 here; hasPendingBindings only checks whether the value
                // is non-zero.
                mDirtyFlags = 0x2L;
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
        // Only BR.vm is accepted; the value is cast to BaseViewModel, so an object of another type
        // throws ClassCastException. Any other id returns false, so the caller learns this layout
        // has no such variable.
        if (BR.vm == variableId) {
            setVm((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable BaseViewModel Vm) {
        // Stores the reference only; it leaves mDirtyFlags unchanged and requests no rebind, and
        // executeBindings reads nothing from it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never cause
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
