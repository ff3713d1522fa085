/*
 * Concrete binding for fragment_menu_report: the public constructor collects the views by id into
 * a 14-slot array, the private one casts them into the parent's thirteen CardView fields plus the
 * root ScrollView, and invalidateAll schedules a rebind. No variables are bound, so
 * executeBindings only resets mDirtyFlags, the one state guarded by synchronized blocks. That
 * field starts with every bit set and is set to 1 during construction.
 */
package com.talvirel.maxtracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

public class FragmentMenuReportBindingImpl extends FragmentMenuReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Card ids take slots 1 to 13 while slot 0 holds the root, so adding a card needs both a
        // new entry here and a larger slot count below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crdTravelReport, 1);
        sViewsWithIds.put(R.id.crdEngineHourReport, 2);
        sViewsWithIds.put(R.id.crdParkReport, 3);
        sViewsWithIds.put(R.id.crdIdleReport, 4);
        sViewsWithIds.put(R.id.crdFuel, 5);
        sViewsWithIds.put(R.id.crdTemperature, 6);
        sViewsWithIds.put(R.id.crdFotoReport, 7);
        sViewsWithIds.put(R.id.crdSpeedReport, 8);
        sViewsWithIds.put(R.id.crdBattery, 9);
        sViewsWithIds.put(R.id.crdDoor, 10);
        sViewsWithIds.put(R.id.crdPTO, 11);
        sViewsWithIds.put(R.id.crdMiliage, 12);
        sViewsWithIds.put(R.id.crdCommandReport, 13);
    }
    @NonNull
    private final ScrollView mboundView0;

    public FragmentMenuReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments are picked by slot to match the parent's alphabetical order: crdBattery has slot
     * 9, so bindings[9] comes first, and crdTravelReport has slot 1, so bindings[1] comes last.
     */
    private FragmentMenuReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[9]
            , (CardView) bindings[13]
            , (CardView) bindings[10]
            , (CardView) bindings[2]
            , (CardView) bindings[7]
            , (CardView) bindings[5]
            , (CardView) bindings[4]
            , (CardView) bindings[12]
            , (CardView) bindings[11]
            , (CardView) bindings[3]
            , (CardView) bindings[8]
            , (CardView) bindings[6]
            , (CardView) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; only bit 0 is ever set here.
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
        // Nothing else runs, so a rebind just marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
