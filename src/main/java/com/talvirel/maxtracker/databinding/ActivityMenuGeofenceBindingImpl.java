/*
 * Concrete binding for activity_menu_geofence. Its public constructor walks the inflated tree once
 * with mapBindings into a 7-slot array, and the private constructor casts those slots into the
 * parent's widget fields and two private container references. It then tags the root and marks
 * itself dirty so a rebind is requested. The layout declares no variables or observable
 * expressions, so executeBindings only clears the dirty flag. The flag methods share mDirtyFlags
 * under the instance lock to report whether a rebind is still pending.
 */
package com.talvirel.maxtracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvirel.maxtracker.R;

public class ActivityMenuGeofenceBindingImpl extends ActivityMenuGeofenceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there are no nested bindings to resolve.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.rvGeo maps to 5,
        // so bindings[5] becomes rvGeo. Slots 0 and 1 have no id entry and are found through the
        // tags on the root CoordinatorLayout and its LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.shimmer_view_container, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.rvGeo, 5);
        sViewsWithIds.put(R.id.fab, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMenuGeofenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the slot count and must exceed the highest index used, which is 6 for the fab.
        // Slots 0 and 1 are the two tagged containers, and slots 2 to 6 are the id-mapped widgets.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMenuGeofenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange never having a field to
        // react to.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tag only served to locate this view during mapBindings, so it is cleared once the
        // reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view, so a later bind or getBinding on that view
        // returns this instance instead of mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts as all ones from its initializer, which runs after the super
                // constructor and before this call in the constructor body. Here it narrows to the
                // single bit 0x1. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flag. The read is
            // locked so it sees a clear made on another thread.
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
        // No observable objects are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole binding pass, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
