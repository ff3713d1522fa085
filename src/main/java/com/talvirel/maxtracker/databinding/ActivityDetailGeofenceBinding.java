package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.MapView;

import com.talvirel.maxtracker.R;

public abstract class ActivityDetailGeofenceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvMobil;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwitchCompat swAlertON;

  @NonNull
  public final SwitchCompat swAlertOUT;

  protected ActivityDetailGeofenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText etName, ImageView imgColor, MapView mapView,
      RecyclerView rvMobil, ShimmerFrameLayout shimmerViewContainer, SwitchCompat swAlertON,
      SwitchCompat swAlertOUT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etName = etName;
    this.imgColor = imgColor;
    this.mapView = mapView;
    this.rvMobil = rvMobil;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swAlertON = swAlertON;
    this.swAlertOUT = swAlertOUT;
  }

  @NonNull
  public static ActivityDetailGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * <p>We strongly discourage use of this method unless you know what you are
   * doing. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} by default.
   *
   * @deprecated Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityDetailGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailGeofenceBinding>inflateInternal(inflater, R.layout.activity_detail_geofence, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * <p>We strongly discourage use of this method unless you know what you are
   * doing. Use {@link #inflate(LayoutInflater)} by default.
   *
   * @deprecated Use
   * {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityDetailGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailGeofenceBinding>inflateInternal(inflater, R.layout.activity_detail_geofence, null, false, component);
  }

  public static ActivityDetailGeofenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * <p>We strongly discourage use of this method unless you know what you are
   * doing. Use {@link #bind(android.view.View)} by default.
   *
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ActivityDetailGeofenceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailGeofenceBinding)bind(component, view, R.layout.activity_detail_geofence);
  }
}
