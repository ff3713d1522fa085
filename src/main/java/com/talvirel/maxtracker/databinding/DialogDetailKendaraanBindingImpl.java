/*
 * Holds the concrete view binding for the vehicle-detail dialog layout. It assigns 75 view ids to
 * slots in an array, casts each slot to its widget type and passes the views to the parent
 * binding's constructor in that constructor's parameter order. The binding holds no variables or
 * expressions, so its rebind cycle tracks a single dirty flag. Construction marks the binding
 * dirty, invalidateAll schedules a rebind, and executeBindings clears the flag without touching
 * any view. hasPendingBindings reads the same flag under the same lock.
 */
package com.talvirel.maxtracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

public class DialogDetailKendaraanBindingImpl extends DialogDetailKendaraanBinding {

    /**
     * No included sub-layouts, so mapBindings receives null here and resolves only plain views by
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is reserved for
     * the root, so the indices run from 1 to 75 with no gaps, and every index must stay below the
     * array size passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the tvLabelDetail view lands in bindings[1], which is later cast to
        // TextView for the parent constructor.
        sViewsWithIds.put(R.id.tvLabelDetail, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.scrollView1, 3);
        sViewsWithIds.put(R.id.lyUnitType, 4);
        sViewsWithIds.put(R.id.imgunittype, 5);
        sViewsWithIds.put(R.id.tvLabelUnitType, 6);
        sViewsWithIds.put(R.id.tvUnitType, 7);
        sViewsWithIds.put(R.id.lyLastCheck, 8);
        sViewsWithIds.put(R.id.imgLastCheck, 9);
        sViewsWithIds.put(R.id.tvLabelLastCheck, 10);
        sViewsWithIds.put(R.id.tvLastCheck, 11);
        sViewsWithIds.put(R.id.lyLastCheckPos, 12);
        sViewsWithIds.put(R.id.imgLastPossistion, 13);
        sViewsWithIds.put(R.id.tvLabelLastPossistion, 14);
        sViewsWithIds.put(R.id.tvLastPossistion, 15);
        sViewsWithIds.put(R.id.lySignal, 16);
        sViewsWithIds.put(R.id.imgSignal, 17);
        sViewsWithIds.put(R.id.tvLabelSignal, 18);
        sViewsWithIds.put(R.id.tvSignal, 19);
        sViewsWithIds.put(R.id.lySignalGSM, 20);
        sViewsWithIds.put(R.id.imgSignalGSM, 21);
        sViewsWithIds.put(R.id.tvLabelSignalGSM, 22);
        sViewsWithIds.put(R.id.tvSignalGSM, 23);
        sViewsWithIds.put(R.id.lyEngine, 24);
        sViewsWithIds.put(R.id.imgEngine, 25);
        sViewsWithIds.put(R.id.tvlabelEngine, 26);
        sViewsWithIds.put(R.id.tvEngine, 27);
        sViewsWithIds.put(R.id.lyCharge, 28);
        sViewsWithIds.put(R.id.imgCharge, 29);
        sViewsWithIds.put(R.id.tvLabelCharge, 30);
        sViewsWithIds.put(R.id.tvCharge, 31);
        sViewsWithIds.put(R.id.lyBattery, 32);
        sViewsWithIds.put(R.id.imgBattery, 33);
        sViewsWithIds.put(R.id.tvLabelBattery, 34);
        sViewsWithIds.put(R.id.tvBattery, 35);
        sViewsWithIds.put(R.id.lyCutt, 36);
        sViewsWithIds.put(R.id.imgCutt, 37);
        sViewsWithIds.put(R.id.tvLabelFuel, 38);
        sViewsWithIds.put(R.id.tvFuel, 39);
        sViewsWithIds.put(R.id.lyFuel, 40);
        sViewsWithIds.put(R.id.imgFuel, 41);
        sViewsWithIds.put(R.id.tvLabelFuelPercentage, 42);
        sViewsWithIds.put(R.id.tvFuelPercentage, 43);
        sViewsWithIds.put(R.id.lyStatus, 44);
        sViewsWithIds.put(R.id.imgStatus, 45);
        sViewsWithIds.put(R.id.tvLabelStatus, 46);
        sViewsWithIds.put(R.id.tvStatus, 47);
        sViewsWithIds.put(R.id.lyDoor, 48);
        sViewsWithIds.put(R.id.imgDoor, 49);
        sViewsWithIds.put(R.id.tvLabelDoor, 50);
        sViewsWithIds.put(R.id.tvDoor, 51);
        sViewsWithIds.put(R.id.lySpeed, 52);
        sViewsWithIds.put(R.id.imgSpeed, 53);
        sViewsWithIds.put(R.id.tvLabelSpeed, 54);
        sViewsWithIds.put(R.id.tvSpeed, 55);
        sViewsWithIds.put(R.id.lyDirection, 56);
        sViewsWithIds.put(R.id.imgDirection, 57);
        sViewsWithIds.put(R.id.tvLabelDirection, 58);
        sViewsWithIds.put(R.id.tvDirection, 59);
        sViewsWithIds.put(R.id.lyMileage, 60);
        sViewsWithIds.put(R.id.imgMileage, 61);
        sViewsWithIds.put(R.id.tvLabelMileage, 62);
        sViewsWithIds.put(R.id.tvMileage, 63);
        sViewsWithIds.put(R.id.lyPosition, 64);
        sViewsWithIds.put(R.id.imgPosition, 65);
        sViewsWithIds.put(R.id.tvLabelPosition, 66);
        sViewsWithIds.put(R.id.tvPosition, 67);
        sViewsWithIds.put(R.id.lyAddress, 68);
        sViewsWithIds.put(R.id.imgAddress, 69);
        sViewsWithIds.put(R.id.tvLabelAddress, 70);
        sViewsWithIds.put(R.id.tvAddress, 71);
        sViewsWithIds.put(R.id.btnStreet, 72);
        sViewsWithIds.put(R.id.btnPlaback, 73);
        sViewsWithIds.put(R.id.lyProgress, 74);
        sViewsWithIds.put(R.id.pgDetail, 75);
    }

    /**
     * mapBindings walks the view tree under root and fills a 76-slot array: one slot for the root
     * plus one for each mapped id. Adding an id to the table above means raising 76 to match.
     */
    public DialogDetailKendaraanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. A slot whose view has a different class than its cast expects
     * throws ClassCastException here.
     */
    private DialogDetailKendaraanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not the array's index
        // order, so each cast ties one slot to one parent field; the leading 0 means no observable
        // local fields. For example, bindings[2] (btnCancel) comes first as an ImageView, and
        // bindings[0], the root, is passed as the FrameLayout in the middle of the list.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[73]
            , (android.widget.Button) bindings[72]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[75]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tag the root view carried from the layout once its views have been mapped.
        this.lyMain.setTag(null);
        // Stores this binding on the root view, so later binding lookups on that view return this
        // same instance.
        setRootTag(root);
        // Runs after every field is assigned. It replaces the all-ones field initializer with a
        // single dirty bit and queues the first, empty rebind.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit and asks for a rebind. requestRebind schedules executeBindings to run
     * later rather than inside this call.
     */
    @Override
    public void invalidateAll() {
        // The flag is read and written only inside blocks synchronized on this, in invalidateAll,
        // hasPendingBindings and executeBindings alike.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while the dirty bit is set, that is, from construction or invalidateAll until
     * executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored, so every variable id and value is ignored and true is returned for every
     * call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observable fields registered, no field change can trigger a rebind, so this always
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply to views, so a rebind only resets the flag to 0, after
     * which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
