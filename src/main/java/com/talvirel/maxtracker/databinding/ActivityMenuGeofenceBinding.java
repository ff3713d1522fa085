/*
 * Exposes the five widgets of activity_menu_geofence as final fields: a FloatingActionButton, the
 * RecyclerView rvGeo, a ShimmerFrameLayout, a SwipyRefreshLayout and a Toolbar. The static inflate
 * and bind methods resolve a DataBindingComponent, the default one unless passed explicitly. They
 * then delegate to the ViewDataBinding helpers with R.layout.activity_menu_geofence.
 * ActivityMenuGeofenceBindingImpl in this package is a concrete subclass that fills these fields
 * from the slot array built while mapping the inflated tree.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talvirel.maxtracker.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public abstract class ActivityMenuGeofenceBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView rvGeo;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipyRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * ActivityMenuGeofenceBindingImpl supplies these arguments from mapBindings slots 6, 5, 3, 4 and
   * 2 in that order. Reordering the parameters therefore means reordering its casts as well, or a
   * ClassCastException follows.
   */
  protected ActivityMenuGeofenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fab, RecyclerView rvGeo,
      ShimmerFrameLayout shimmerViewContainer, SwipyRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.rvGeo = rvGeo;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMenuGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, and it
    // may be null. The four-argument overload accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding cast to
    // this type. attachToRoot decides whether the new hierarchy is added to root or only uses root
    // for layout params.
    return ViewDataBinding.<ActivityMenuGeofenceBinding>inflateInternal(inflater, R.layout.activity_menu_geofence, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the hierarchy is returned unattached and sized without parent layout
    // params until it is added.
    return ViewDataBinding.<ActivityMenuGeofenceBinding>inflateInternal(inflater, R.layout.activity_menu_geofence, null, false, component);
  }

  public static ActivityMenuGeofenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenuGeofenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view that is already inflated, such as an existing activity content view. The
    // layout id tells the binding machinery which binding to create for it.
    return (ActivityMenuGeofenceBinding)bind(component, view, R.layout.activity_menu_geofence);
  }
}
