/*
 * Binds the travel report layout, exposing a process button, from and to text fields, a car
 * spinner, a container LinearLayout and the toolbar. It mirrors the mileage diagram binding but
 * has no chart field. Creation runs through inflate, which builds a new tree from
 * R.layout.activity_travel_report, or through bind, which wraps an existing one. Both paths
 * default the component to DataBindingUtil's when the caller omits it.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

public abstract class ActivityTravelReportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProses;

  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etTo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Spinner spnMobil;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The six views are copied into same-named final fields; their order here is the contract a
   * subclass must follow.
   */
  protected ActivityTravelReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnProses, EditText etFrom, EditText etTo, LinearLayout linearLayout, Spinner spnMobil,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProses = btnProses;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.linearLayout = linearLayout;
    this.spnMobil = spnMobil;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTravelReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, null unless one was registered, before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTravelReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent only when attachToRoot is true; otherwise it just shapes the top
    // view's layout parameters.
    return ViewDataBinding.<ActivityTravelReportBinding>inflateInternal(inflater, R.layout.activity_travel_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTravelReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTravelReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the returned root view into a hierarchy itself.
    return ViewDataBinding.<ActivityTravelReportBinding>inflateInternal(inflater, R.layout.activity_travel_report, null, false, component);
  }

  public static ActivityTravelReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTravelReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a travel report tree.
    return (ActivityTravelReportBinding)bind(component, view, R.layout.activity_travel_report);
  }
}
