package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.maxtracker.R;

public abstract class ActivityListReportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProses;

  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etTo;

  @NonNull
  public final RecyclerView rvListReport;

  @NonNull
  public final Spinner spnMobil;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvJumlah;

  protected ActivityListReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnProses, EditText etFrom, EditText etTo,
      RecyclerView rvListReport, Spinner spnMobil, Toolbar toolbar, TextView tvJumlah) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProses = btnProses;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.rvListReport = rvListReport;
    this.spnMobil = spnMobil;
    this.toolbar = toolbar;
    this.tvJumlah = tvJumlah;
  }

  @NonNull
  public static ActivityListReportBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityListReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListReportBinding>inflateInternal(inflater, R.layout.activity_list_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListReportBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityListReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListReportBinding>inflateInternal(inflater, R.layout.activity_list_report, null, false, component);
  }

  public static ActivityListReportBinding bind(@NonNull View view) {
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
  public static ActivityListReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListReportBinding)bind(component, view, R.layout.activity_list_report);
  }
}
