package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.warkiz.widget.IndicatorSeekBar;

import com.talvirel.maxtracker.R;

public abstract class ActivityMapsGeofenceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnDelBack;

  @NonNull
  public final LinearLayout lyCircular;

  @NonNull
  public final LinearLayout lyCustom;

  @NonNull
  public final RadioButton rbtnCircular;

  @NonNull
  public final RadioButton rbtnCustom;

  @NonNull
  public final RadioGroup rbtnGrup;

  @NonNull
  public final IndicatorSeekBar sbRadius;

  protected ActivityMapsGeofenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClear, Button btnDelBack, LinearLayout lyCircular,
      LinearLayout lyCustom, RadioButton rbtnCircular, RadioButton rbtnCustom, RadioGroup rbtnGrup,
      IndicatorSeekBar sbRadius) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnDelBack = btnDelBack;
    this.lyCircular = lyCircular;
    this.lyCustom = lyCustom;
    this.rbtnCircular = rbtnCircular;
    this.rbtnCustom = rbtnCustom;
    this.rbtnGrup = rbtnGrup;
    this.sbRadius = sbRadius;
  }

  @NonNull
  public static ActivityMapsGeofenceBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMapsGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapsGeofenceBinding>inflateInternal(inflater, R.layout.activity_maps_geofence, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapsGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityMapsGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMapsGeofenceBinding>inflateInternal(inflater, R.layout.activity_maps_geofence, null, false, component);
  }

  public static ActivityMapsGeofenceBinding bind(@NonNull View view) {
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
  public static ActivityMapsGeofenceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMapsGeofenceBinding)bind(component, view, R.layout.activity_maps_geofence);
  }
}
