/*
 * Finds the seven bottom-sheet views by id and passes them to the abstract car binding in its
 * constructor's parameter order. The root linear layout doubles as the bottomSheet field. One
 * dirty-flag field is set on creation and cleared by executeBindings. With no variables or
 * observed fields, a rebind writes nothing to the views.
 */
package com.talvirel.maxtracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BottomSheetCarBindingImpl extends BottomSheetCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 hold the named views and slot 0 holds the root, so the array from
        // mapBindings needs 8 entries.
        sViewsWithIds.put(com.talvirel.maxtracker.R.id.tvCar, 1);
        sViewsWithIds.put(com.talvirel.maxtracker.R.id.tvStatus, 2);
        sViewsWithIds.put(com.talvirel.maxtracker.R.id.tvAddress, 3);
        sViewsWithIds.put(com.talvirel.maxtracker.R.id.etHours, 4);
        sViewsWithIds.put(com.talvirel.maxtracker.R.id.etMinutes, 5);
        sViewsWithIds.put(com.talvirel.maxtracker.R.id.textView13, 6);
        sViewsWithIds.put(com.talvirel.maxtracker.R.id.btnShare, 7);
    }

    public BottomSheetCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomSheetCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the slots set in sViewsWithIds. For example, etHours was mapped to 4,
        // so bindings[4] goes to the etHours parameter, and bindings[0] is the root.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is bottomSheet here, so its tag is cleared before setRootTag records this
        // binding on the same view.
        this.bottomSheet.setTag(null);
        setRootTag(root);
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
        // The variable is discarded, and true is returned for any id.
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
