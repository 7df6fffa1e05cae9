/*
 * Concrete binding for activity_document_schedule_visit. The static table sViewsWithIds gives each
 * id'd view a slot in an 18-element array; mapBindings fills that array while walking the view
 * tree, with the root in slot 0. The private constructor then casts each slot into the superclass
 * fields. For example, R.id.change_date_image maps to slot 5, and bindings[5] cast to ImageView
 * becomes changeDateImage. No variables or expressions exist, so rebinding only clears the dirty
 * flag.
 */
package com.galdedex.assistmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.customviews.GaldeDexActionButton;

public class ActivityDocumentScheduleVisitBindingImpl extends ActivityDocumentScheduleVisitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay in step with the bindings[] indices used in the private
        // constructor; a mismatch would hand a view to the wrong field or fail a cast.
        sViewsWithIds.put(R.id.instructions, 1);
        sViewsWithIds.put(R.id.slot_avail_msg_text, 2);
        sViewsWithIds.put(R.id.edit_date_layout, 3);
        sViewsWithIds.put(R.id.date_text, 4);
        sViewsWithIds.put(R.id.change_date_image, 5);
        sViewsWithIds.put(R.id.select_date_layout, 6);
        sViewsWithIds.put(R.id.offer_distance_layout, 7);
        sViewsWithIds.put(R.id.today_date_view, 8);
        sViewsWithIds.put(R.id.tomorrow_date_view, 9);
        sViewsWithIds.put(R.id.select_date_image, 10);
        sViewsWithIds.put(R.id.no_slots_available, 11);
        sViewsWithIds.put(R.id.separator_1, 12);
        sViewsWithIds.put(R.id.time_slot_instructions, 13);
        sViewsWithIds.put(R.id.time_slot_recycler_view, 14);
        sViewsWithIds.put(R.id.txv_error_msg, 15);
        sViewsWithIds.put(R.id.transparent_layout, 16);
        sViewsWithIds.put(R.id.submit_request, 17);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces this with 0x1
     * before any rebind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDocumentScheduleVisitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root in slot 0 plus the seventeen mapped ids in slots 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDocumentScheduleVisitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TableRow) bindings[7]
            , (ImageView) bindings[10]
            , (TableLayout) bindings[6]
            , (View) bindings[12]
            , (TextView) bindings[2]
            , (GaldeDexActionButton) bindings[17]
            , (TextView) bindings[13]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[15]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that the mapping step uses on the root, then setRootTag records this
        // binding on the root view so it can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under the binding's own lock, so invalidateAll,
        // hasPendingBindings and executeBindings see a consistent value.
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
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; clearing the flag makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
