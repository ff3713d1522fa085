/*
 * Concrete binding for the maps layout. The public constructor has mapBindings walk the inflated
 * view tree into a 32-slot array, and the private constructor casts each slot and passes it to the
 * parent constructor by position. Slot 0 holds the root sliding panel, and slots 1 to 31 come from
 * the id table built once in the static block. The layout declares no variables or observable
 * fields, so the only runtime state is mDirtyFlags: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reads it, each under the object's lock.
 */
package com.talvirel.maxtracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvirel.maxtracker.R;

public class ActivityMenuMapsBindingImpl extends ActivityMenuMapsBinding  {

    /**
     * Null because this layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so numbering starts at 1, and every value must stay
        // below the array size of 32 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyMap, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.cbliveTraffic, 4);
        sViewsWithIds.put(R.id.fab, 5);
        sViewsWithIds.put(R.id.imageView5, 6);
        sViewsWithIds.put(R.id.tvFuel, 7);
        sViewsWithIds.put(R.id.imageView6, 8);
        sViewsWithIds.put(R.id.tvTemp, 9);
        sViewsWithIds.put(R.id.tvAccu, 10);
        sViewsWithIds.put(R.id.btnShowMaps, 11);
        sViewsWithIds.put(R.id.btnStreetView, 12);
        sViewsWithIds.put(R.id.btnZoomPLus, 13);
        sViewsWithIds.put(R.id.btnMinZoom, 14);
        sViewsWithIds.put(R.id.btnCarUp, 15);
        sViewsWithIds.put(R.id.btnCarAll, 16);
        sViewsWithIds.put(R.id.btnCarDown, 17);
        sViewsWithIds.put(R.id.lyUpdData, 18);
        sViewsWithIds.put(R.id.lyKiri, 19);
        sViewsWithIds.put(R.id.img1, 20);
        sViewsWithIds.put(R.id.tvStatus, 21);
        sViewsWithIds.put(R.id.img68, 22);
        sViewsWithIds.put(R.id.tvSatelite, 23);
        sViewsWithIds.put(R.id.vv, 24);
        sViewsWithIds.put(R.id.img2, 25);
        sViewsWithIds.put(R.id.tvSpeed, 26);
        sViewsWithIds.put(R.id.img3, 27);
        sViewsWithIds.put(R.id.tvEngine, 28);
        sViewsWithIds.put(R.id.btnCut, 29);
        sViewsWithIds.put(R.id.btnRestore, 30);
        sViewsWithIds.put(R.id.btnCall, 31);
    }

    /**
     * Starts at -1 so every bit reads dirty before the first invalidateAll, and any nonzero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityMenuMapsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the slot count: the root at 0 plus the 31 ids in sViewsWithIds, so adding an id to
        // the table means raising this number as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityMenuMapsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each cast must match both the parent's parameter order and
        // the type of view found at that slot. For example, R.id.fab maps to 5, so bindings[5] is
        // cast to FloatingActionButton, and a wrong type throws ClassCastException while the
        // screen is built. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.Button) bindings[31]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.Button) bindings[29]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.Button) bindings[30]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.CheckBox) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[24]
            );
        // Clears the layout marker tag on the root now that mapping is done, and setRootTag then
        // stores this binding on the root so it can be found from the view later.
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass, so a fresh binding
        // always reports pending work until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because the flag may be set from one thread and read or cleared from the thread
        // that runs the rebind.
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
        // The layout declares no variables, so nothing is stored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flag, and
        // hasPendingBindings stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }
}
