/*
 * Wires the views of a device-info table row into the fields of
 * MhcResultDetailsDeviceInfoRowBinding. The constructor collects the root and six views with ids
 * into an array, casts them into the superclass fields, tags the root and marks the binding dirty.
 * There are no variables or observed fields, so a rebind only clears the dirty flag.
 * invalidateAll, hasPendingBindings and executeBindings share that one flag under the instance
 * lock.
 */
package com.galdedex.mhc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.mhc.R;

public class MhcResultDetailsDeviceInfoRowBindingImpl extends MhcResultDetailsDeviceInfoRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take slots 1 to 6 (txt_ram, for example, lands in bindings[3]).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_os_version, 1);
        sViewsWithIds.put(R.id.txt_resolution, 2);
        sViewsWithIds.put(R.id.txt_ram, 3);
        sViewsWithIds.put(R.id.txt_internal_storage, 4);
        sViewsWithIds.put(R.id.txt_back_camera, 5);
        sViewsWithIds.put(R.id.txt_front_camera, 6);
    }
    @NonNull
    private final TableLayout mboundView0;

    public MhcResultDetailsDeviceInfoRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the root plus the six mapped ids, so it must cover every index put
        // into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MhcResultDetailsDeviceInfoRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in alphabetical order of their id names (back camera, front camera,
        // internal storage, OS version, RAM, resolution), not in slot order; each cast throws
        // ClassCastException if the layout holds a different view type.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (TableLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag stores this binding on the root view
        // so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit of mDirtyFlags, leaving only bit 0x1
        // set and a rebind requested.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so any id is reported as set and the value is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views; clearing the flag makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
