package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

public abstract class ActivityMenuAlarmDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTurnOff;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLatLng;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNamaJalan;

  @NonNull
  public final TextView tvNopol;

  protected ActivityMenuAlarmDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnTurnOff, Toolbar toolbar, TextView tvDate, TextView tvLatLng,
      TextView tvMsg, TextView tvNamaJalan, TextView tvNopol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTurnOff = btnTurnOff;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvLatLng = tvLatLng;
    this.tvMsg = tvMsg;
    this.tvNamaJalan = tvNamaJalan;
    this.tvNopol = tvNopol;
  }

  @NonNull
  public static ActivityMenuAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMenuAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMenuAlarmDetailBinding>inflateInternal(inflater, R.layout.activity_menu_alarm_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityMenuAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMenuAlarmDetailBinding>inflateInternal(inflater, R.layout.activity_menu_alarm_detail, null, false, component);
  }

  public static ActivityMenuAlarmDetailBinding bind(@NonNull View view) {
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
  public static ActivityMenuAlarmDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMenuAlarmDetailBinding)bind(component, view, R.layout.activity_menu_alarm_detail);
  }
}
