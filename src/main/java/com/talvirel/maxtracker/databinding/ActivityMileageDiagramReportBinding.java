/*
 * Holds the views of the mileage diagram report layout as final fields, so callers reach the
 * widgets without looking them up by id. The fields include a BarChart from the MPAndroidChart
 * library. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * resource id. Both bind overloads end in ViewDataBinding.bind, and the overloads without a
 * component fill in DataBindingUtil's default one. The class is abstract with a protected
 * constructor, so instances come only from subclasses, which these static methods return.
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

import com.github.mikephil.charting.charts.BarChart;
import com.talvirel.maxtracker.R;

public abstract class ActivityMileageDiagramReportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProses;

  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etTo;

  @NonNull
  public final BarChart lineChart;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Spinner spnMobil;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass views already found in the inflated tree, and the fields are final, so each
   * reference stays fixed for the life of the binding. _localFieldCount goes to the base class,
   * which uses it to size its tracking of observed fields.
   */
  protected ActivityMileageDiagramReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnProses, EditText etFrom, EditText etTo, BarChart lineChart,
      LinearLayout linearLayout, Spinner spnMobil, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProses = btnProses;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.lineChart = lineChart;
    this.linearLayout = linearLayout;
    this.spnMobil = spnMobil;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMileageDiagramReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set process-wide through DataBindingUtil and may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMileageDiagramReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters for the top-level view.
    return ViewDataBinding.<ActivityMileageDiagramReportBinding>inflateInternal(inflater, R.layout.activity_mileage_diagram_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMileageDiagramReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMileageDiagramReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the top-level layout parameters are not resolved against any
    // parent, and the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityMileageDiagramReportBinding>inflateInternal(inflater, R.layout.activity_mileage_diagram_report, null, false, component);
  }

  public static ActivityMileageDiagramReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMileageDiagramReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from this same layout.
    return (ActivityMileageDiagramReportBinding)bind(component, view, R.layout.activity_mileage_diagram_report);
  }
}
