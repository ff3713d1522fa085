package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import com.talvirel.maxtracker.R;

public abstract class ActivityDiagramBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProses;

  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etTo;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final Spinner spnMobil;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityDiagramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnProses, EditText etFrom, EditText etTo, LineChart lineChart,
      Spinner spnMobil, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProses = btnProses;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.lineChart = lineChart;
    this.spnMobil = spnMobil;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDiagramBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiagramBinding>inflateInternal(inflater, R.layout.activity_diagram, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiagramBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDiagramBinding>inflateInternal(inflater, R.layout.activity_diagram, null, false, component);
  }

  public static ActivityDiagramBinding bind(@NonNull View view) {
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
  public static ActivityDiagramBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDiagramBinding)bind(component, view, R.layout.activity_diagram);
  }
}
