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
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.maxtracker.R;

public abstract class ActivityCommandReportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProses;

  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etTo;

  @NonNull
  public final RecyclerView rvCommand;

  @NonNull
  public final Spinner spnMobil;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityCommandReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnProses, EditText etFrom, EditText etTo,
      RecyclerView rvCommand, Spinner spnMobil, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProses = btnProses;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.rvCommand = rvCommand;
    this.spnMobil = spnMobil;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCommandReportBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityCommandReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommandReportBinding>inflateInternal(inflater, R.layout.activity_command_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommandReportBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityCommandReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommandReportBinding>inflateInternal(inflater, R.layout.activity_command_report, null, false, component);
  }

  public static ActivityCommandReportBinding bind(@NonNull View view) {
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
  public static ActivityCommandReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommandReportBinding)bind(component, view, R.layout.activity_command_report);
  }
}
