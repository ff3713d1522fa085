/*
 * Binds the car settings form, exposing buttons, check boxes, Material text inputs, two spinners,
 * two text views and a toolbar as final fields. A binding is made either by inflating the layout
 * with one of the inflate overloads or by wrapping an existing tree with bind. Both paths pass
 * DataBindingUtil's default component when none is given. ActivitySettingCarBindingImpl, the
 * subclass shown below, fills the fields by casting slots of its view array and passing them to
 * the protected constructor.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.talvirel.maxtracker.R;

public abstract class ActivitySettingCarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSimpan;

  @NonNull
  public final CheckBox cbAutoRestart;

  @NonNull
  public final CheckBox cbKir;

  @NonNull
  public final CheckBox cbStnk;

  @NonNull
  public final TextInputEditText etImei;

  @NonNull
  public final TextInputEditText etKIR;

  @NonNull
  public final TextInputEditText etMileage;

  @NonNull
  public final TextInputEditText etNopol;

  @NonNull
  public final TextInputEditText etPaket;

  @NonNull
  public final TextInputEditText etSTNK;

  @NonNull
  public final TextInputEditText etSpeedLimit;

  @NonNull
  public final TextInputEditText etType;

  @NonNull
  public final Spinner spnDay;

  @NonNull
  public final Spinner spnIcon;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The eighteen view parameters are assigned one-to-one to the fields of the same name, so a
   * subclass must supply them in exactly this order. The order is grouped by type and not by
   * screen position: the Impl, for example, passes slot 18 first as btnCancel and slot 1 last as
   * toolbar. Because nine parameters share the TextInputEditText type, passing two of them in the
   * wrong order still compiles and silently swaps which field holds which input box.
   */
  protected ActivitySettingCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSimpan, CheckBox cbAutoRestart, CheckBox cbKir, CheckBox cbStnk,
      TextInputEditText etImei, TextInputEditText etKIR, TextInputEditText etMileage,
      TextInputEditText etNopol, TextInputEditText etPaket, TextInputEditText etSTNK,
      TextInputEditText etSpeedLimit, TextInputEditText etType, Spinner spnDay, Spinner spnIcon,
      TextView textView, TextView textView3, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSimpan = btnSimpan;
    this.cbAutoRestart = cbAutoRestart;
    this.cbKir = cbKir;
    this.cbStnk = cbStnk;
    this.etImei = etImei;
    this.etKIR = etKIR;
    this.etMileage = etMileage;
    this.etNopol = etNopol;
    this.etPaket = etPaket;
    this.etSTNK = etSTNK;
    this.etSpeedLimit = etSpeedLimit;
    this.etType = etType;
    this.spnDay = spnDay;
    this.spnIcon = spnIcon;
    this.textView = textView;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySettingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the freshly inflated settings tree; root is its parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivitySettingCarBinding>inflateInternal(inflater, R.layout.activity_setting_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the ScrollView root keeps no resolved layout parameters until
    // attached.
    return ViewDataBinding.<ActivitySettingCarBinding>inflateInternal(inflater, R.layout.activity_setting_car, null, false, component);
  }

  public static ActivitySettingCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingCarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_setting_car tree; the cast fails for any other layout.
    return (ActivitySettingCarBinding)bind(component, view, R.layout.activity_setting_car);
  }
}
