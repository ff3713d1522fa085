/*
 * Declares the view fields of the car bottom-sheet layout and the static entry points that inflate
 * it or bind an already inflated view to it. Each field is final and set once by the constructor,
 * which a concrete binding calls with views it found in the layout. The inflate overloads pass
 * R.layout.bottom_sheet_car through ViewDataBinding.inflateInternal. The short forms fill in
 * DataBindingUtil's default component.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.talvirel.maxtracker.R;

public abstract class BottomSheetCarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextInputEditText etHours;

  @NonNull
  public final TextInputEditText etMinutes;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvStatus;

  /**
   * Arguments are positional and several share a type. Swapping two TextViews or the two edit
   * fields still compiles, but each field would then point at the wrong view.
   */
  protected BottomSheetCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, Button btnShare, TextInputEditText etHours,
      TextInputEditText etMinutes, TextView textView13, TextView tvAddress, TextView tvCar,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnShare = btnShare;
    this.etHours = etHours;
    this.etMinutes = etMinutes;
    this.textView13 = textView13;
    this.tvAddress = tvAddress;
    this.tvCar = tvCar;
    this.tvStatus = tvStatus;
  }

  /**
   * When attachToRoot is true, the new layout is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static BottomSheetCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCarBinding>inflateInternal(inflater, R.layout.bottom_sheet_car, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCarBinding>inflateInternal(inflater, R.layout.bottom_sheet_car, null, false, component);
  }

  public static BottomSheetCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCarBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the parent's static bind with this layout id. The cast assumes the view was
    // inflated from bottom_sheet_car.
    return (BottomSheetCarBinding)bind(component, view, R.layout.bottom_sheet_car);
  }
}
