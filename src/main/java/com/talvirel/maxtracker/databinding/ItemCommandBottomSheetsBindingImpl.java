/*
 * Concrete binding for item_command_bottom_sheets: the public constructor gathers the views by id
 * into a 9-slot array, the private one casts them into the parent's fields and keeps the root
 * LinearLayoutCompat, and invalidateAll schedules a rebind. No variables are bound, so
 * executeBindings only resets mDirtyFlags, the single state touched inside synchronized blocks.
 * That field starts with every bit set and construction sets it to 1.
 */
package com.talvirel.maxtracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

public class ItemCommandBottomSheetsBindingImpl extends ItemCommandBottomSheetsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight ids take slots 1 to 8 and slot 0 holds the root, which gives the 9 slots passed
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider3, 1);
        sViewsWithIds.put(R.id.tvCut, 2);
        sViewsWithIds.put(R.id.tvRestore, 3);
        sViewsWithIds.put(R.id.tvRestart, 4);
        sViewsWithIds.put(R.id.tvCall, 5);
        sViewsWithIds.put(R.id.lyCapture, 6);
        sViewsWithIds.put(R.id.tvCapture, 7);
        sViewsWithIds.put(R.id.imgArrow, 8);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ItemCommandBottomSheetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's order, not the slot numbers: tvCut has slot 2 but is the sixth
     * view passed, and tvRestore, at slot 3, is the last.
     */
    private ItemCommandBottomSheetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[8]
            , (LinearLayoutCompat) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 makes hasPendingBindings return true until executeBindings clears
                // it.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
