/*
 * Gives typed access to the thirteen CardViews of the fragment_menu_report layout, one field per
 * card. Instances come from inflate, which builds the layout, or from bind, which wraps a view
 * already inflated from it. Each non-deprecated overload adds DataBindingUtil's default component
 * and forwards to a deprecated one. That overload passes the layout id to ViewDataBinding, which
 * creates the concrete subclass and fills the fields through the protected constructor.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

public abstract class FragmentMenuReportBinding extends ViewDataBinding {
  @NonNull
  public final CardView crdBattery;

  @NonNull
  public final CardView crdCommandReport;

  @NonNull
  public final CardView crdDoor;

  @NonNull
  public final CardView crdEngineHourReport;

  @NonNull
  public final CardView crdFotoReport;

  @NonNull
  public final CardView crdFuel;

  @NonNull
  public final CardView crdIdleReport;

  @NonNull
  public final CardView crdMiliage;

  @NonNull
  public final CardView crdPTO;

  @NonNull
  public final CardView crdParkReport;

  @NonNull
  public final CardView crdSpeedReport;

  @NonNull
  public final CardView crdTemperature;

  @NonNull
  public final CardView crdTravelReport;

  /**
   * Cards arrive in alphabetical field order, crdBattery first and crdTravelReport last; since all
   * thirteen share the type CardView, a subclass that swaps two arguments still compiles and binds
   * the wrong cards without any error.
   */
  protected FragmentMenuReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView crdBattery, CardView crdCommandReport, CardView crdDoor,
      CardView crdEngineHourReport, CardView crdFotoReport, CardView crdFuel,
      CardView crdIdleReport, CardView crdMiliage, CardView crdPTO, CardView crdParkReport,
      CardView crdSpeedReport, CardView crdTemperature, CardView crdTravelReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crdBattery = crdBattery;
    this.crdCommandReport = crdCommandReport;
    this.crdDoor = crdDoor;
    this.crdEngineHourReport = crdEngineHourReport;
    this.crdFotoReport = crdFotoReport;
    this.crdFuel = crdFuel;
    this.crdIdleReport = crdIdleReport;
    this.crdMiliage = crdMiliage;
    this.crdPTO = crdPTO;
    this.crdParkReport = crdParkReport;
    this.crdSpeedReport = crdSpeedReport;
    this.crdTemperature = crdTemperature;
    this.crdTravelReport = crdTravelReport;
  }

  /**
   * attachToRoot controls whether the layout is added to root; when it is false, root may still
   * supply layout parameters, and when root is null nothing is attached.
   */
  @NonNull
  public static FragmentMenuReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuReportBinding>inflateInternal(inflater, R.layout.fragment_menu_report, root, attachToRoot, component);
  }

  /**
   * Builds the layout detached, so the caller must place the returned root view itself.
   */
  @NonNull
  public static FragmentMenuReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuReportBinding>inflateInternal(inflater, R.layout.fragment_menu_report, null, false, component);
  }

  /**
   * Wraps a view inflated from fragment_menu_report elsewhere, such as during a fragment's own
   * inflation.
   */
  public static FragmentMenuReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMenuReportBinding)bind(component, view, R.layout.fragment_menu_report);
  }
}
