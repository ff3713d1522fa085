/*
 * Concrete binding for the map-type dialog. It assigns eight view ids to slots 1 to 8, lets
 * mapBindings fill a nine-slot array from the root view, and passes the cast views to the parent
 * constructor. The root RelativeLayout in slot 0 has no public field, so this class keeps it in a
 * private one. The rebind cycle tracks one dirty bit, which executeBindings simply clears.
 */
package com.talvirel.maxtracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

public class DialogSetMapTypeBindingImpl extends DialogSetMapTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLabelOpsi, 1);
        sViewsWithIds.put(R.id.rbUla, 2);
        sViewsWithIds.put(R.id.rbNormal, 3);
        sViewsWithIds.put(R.id.rbSatelite, 4);
        sViewsWithIds.put(R.id.rbHybrid, 5);
        sViewsWithIds.put(R.id.rbTerrain, 6);
        sViewsWithIds.put(R.id.rbOsm, 7);
        sViewsWithIds.put(R.id.rbWaze, 8);
    }
    /**
     * Kept so that the root's tag can be cleared in the constructor; nothing else in this class
     * reads it.
     */
    private final android.widget.RelativeLayout mboundView0;

    public DialogSetMapTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the 8 mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSetMapTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the parent constructor's parameters: bindings[5] (rbHybrid) comes
        // first and bindings[1] (tvLabelOpsi) comes last.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with a single bit and queues an empty rebind.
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
