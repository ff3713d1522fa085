/*
 * Concrete binding for the playback layout. The public constructor has mapBindings collect views
 * into a 48-slot array, and the private constructor casts each slot to its view type and passes it
 * by position to the parent constructor, which fills the public fields. Slot 0 is the root sliding
 * panel, and slots 1 to 47 come from the static id table. No variables or observable fields exist,
 * so binding state is only the mDirtyFlags word: invalidateAll raises it, executeBindings lowers
 * it to zero and hasPendingBindings tests it, all inside synchronized blocks on this object.
 */
package com.talvirel.maxtracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvirel.maxtracker.R;

public class ActivityMenuPlaybackBindingImpl extends ActivityMenuPlaybackBinding  {

    /**
     * No included layouts need their own bindings, so the table is null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once per class load; each value is the slot mapBindings stores that view in,
        // numbered from 1 because slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.lyMoreDetail, 2);
        sViewsWithIds.put(R.id.lyKiriA, 3);
        sViewsWithIds.put(R.id.tvMiliage, 4);
        sViewsWithIds.put(R.id.tvAvgSpeed, 5);
        sViewsWithIds.put(R.id.vv, 6);
        sViewsWithIds.put(R.id.tvEngineTime, 7);
        sViewsWithIds.put(R.id.tvPark, 8);
        sViewsWithIds.put(R.id.fab, 9);
        sViewsWithIds.put(R.id.lyUpdData, 10);
        sViewsWithIds.put(R.id.v, 11);
        sViewsWithIds.put(R.id.img1, 12);
        sViewsWithIds.put(R.id.tvDate, 13);
        sViewsWithIds.put(R.id.lyK, 14);
        sViewsWithIds.put(R.id.img2, 15);
        sViewsWithIds.put(R.id.tvSpeed, 16);
        sViewsWithIds.put(R.id.lyKeteranganSpeed, 17);
        sViewsWithIds.put(R.id.lyKetWarnaSpeed, 18);
        sViewsWithIds.put(R.id.imgArrorSpeed, 19);
        sViewsWithIds.put(R.id.btnShowMaps, 20);
        sViewsWithIds.put(R.id.lyFuel, 21);
        sViewsWithIds.put(R.id.imageView5, 22);
        sViewsWithIds.put(R.id.tvFuel, 23);
        sViewsWithIds.put(R.id.imageView6, 24);
        sViewsWithIds.put(R.id.tvTemp, 25);
        sViewsWithIds.put(R.id.tvAccu, 26);
        sViewsWithIds.put(R.id.lyControl, 27);
        sViewsWithIds.put(R.id.btnStop, 28);
        sViewsWithIds.put(R.id.sBarControl, 29);
        sViewsWithIds.put(R.id.btnPlay, 30);
        sViewsWithIds.put(R.id.btnSpeed, 31);
        sViewsWithIds.put(R.id.dragView, 32);
        sViewsWithIds.put(R.id.pgLoading, 33);
        sViewsWithIds.put(R.id.lyInfoDate, 34);
        sViewsWithIds.put(R.id.a, 35);
        sViewsWithIds.put(R.id.tvTglFrom, 36);
        sViewsWithIds.put(R.id.b, 37);
        sViewsWithIds.put(R.id.tvTglTO, 38);
        sViewsWithIds.put(R.id.fabStop, 39);
        sViewsWithIds.put(R.id.fabPLay, 40);
        sViewsWithIds.put(R.id.dividerDate, 41);
        sViewsWithIds.put(R.id.lySearch, 42);
        sViewsWithIds.put(R.id.etKalendar1, 43);
        sViewsWithIds.put(R.id.etTime1, 44);
        sViewsWithIds.put(R.id.etKalendar2, 45);
        sViewsWithIds.put(R.id.etTime2, 46);
        sViewsWithIds.put(R.id.btnLoad, 47);
    }

    /**
     * -1 makes the binding read as dirty until the constructor's invalidateAll replaces it with a
     * single set bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityMenuPlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 slots cover the root plus the 47 ids in sViewsWithIds, so this count must grow with
        // the table or mapBindings has no slot for the new view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityMenuPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameter list, not slot order. For example, R.id.btnLoad
        // maps to 47, so bindings[47] is cast to Button and goes third, matching btnLoad's
        // position in that list. A slot whose view has a different type fails with
        // ClassCastException here. 0 observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.Button) bindings[47]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.ImageButton) bindings[28]
            , (android.view.View) bindings[41]
            , (android.widget.LinearLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[43]
            , (android.widget.EditText) bindings[45]
            , (android.widget.EditText) bindings[44]
            , (android.widget.EditText) bindings[46]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[40]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[39]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.SeekBar) bindings[29]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[6]
            );
        // Removes the layout marker tag from the root after mapping, and setRootTag then attaches
        // this binding to the root view for later lookup.
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // Guarantees one executeBindings pass after construction even though there is nothing to
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, because the layout has no variables that would need
                // bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers, so a value just set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and the method returns true whatever id and value are
        // passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the whole pass; after it, hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is nothing to react to, so the answer is always no
        // rebind.
        return false;
    }
}
