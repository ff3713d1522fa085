/*
 * Fills the fields of ActivitySettingCarBinding from an inflated tree and runs the dirty-flag
 * cycle that the data binding base class expects. The static table maps view ids to slots of an
 * array of 19 entries. mapBindings walks the tree and fills that array, and the private
 * constructor casts each slot to its type and passes it to the superclass. The layout binds no
 * variables or expressions. invalidateAll, hasPendingBindings and executeBindings therefore only
 * set, test and clear mDirtyFlags, with every access guarded by synchronized(this).
 */
package com.talvirel.maxtracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvirel.maxtracker.R;

public class ActivitySettingCarBindingImpl extends ActivitySettingCarBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is the array slot its view lands in; slot 0 is left for the root
        // ScrollView, which needs no id because it is the tree passed in.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.etNopol, 2);
        sViewsWithIds.put(R.id.etType, 3);
        sViewsWithIds.put(R.id.etImei, 4);
        sViewsWithIds.put(R.id.etPaket, 5);
        sViewsWithIds.put(R.id.etMileage, 6);
        sViewsWithIds.put(R.id.etSpeedLimit, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.spnIcon, 10);
        sViewsWithIds.put(R.id.cbStnk, 11);
        sViewsWithIds.put(R.id.etSTNK, 12);
        sViewsWithIds.put(R.id.cbKir, 13);
        sViewsWithIds.put(R.id.etKIR, 14);
        sViewsWithIds.put(R.id.cbAutoRestart, 15);
        sViewsWithIds.put(R.id.spnDay, 16);
        sViewsWithIds.put(R.id.btnSimpan, 17);
        sViewsWithIds.put(R.id.btnCancel, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySettingCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 must cover the highest slot in sViewsWithIds (18) plus one; a smaller count would
        // leave views without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySettingCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass parameter order, not in slot order. For example,
        // R.id.btnCancel maps to slot 18, bindings[18] is cast to Button and passed first, and so
        // it ends up in btnCancel. Zero observed local fields are declared, matching onFieldChange
        // never handling any.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag; setRootTag on the next line then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending work. This call replaces the all-ones initial
                // value with 1, because the single bit is enough when there are no separate
                // variables to track.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline; this happens outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is locked so it cannot interleave with executeBindings clearing the flags
            // on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and the method reports true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no observed object whose change could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the flags is all that makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
