/*
 * Holds final references to the views of the dialog_detail_kendaraan layout, plus static helpers
 * that inflate the layout or bind an existing view to it. The fields are assigned only in the
 * protected constructor, which a concrete subclass calls with views found in the layout. After
 * that, each field keeps pointing at one view for the life of the binding. The inflate overloads
 * go through ViewDataBinding.inflateInternal with this layout id, and the bind overloads go
 * through the parent's bind. The shorter forms fill in DataBindingUtil's default component.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

/**
 * Instances come from the inflate and bind helpers below, which return the layout's concrete
 * binding typed as this class.
 */
public abstract class DialogDetailKendaraanBinding extends ViewDataBinding {
  /**
   * btnCancel is an ImageView, not a Button, so only View and ImageView methods apply to it,
   * unlike btnPlaback and btnStreet.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button btnPlaback;

  @NonNull
  public final Button btnStreet;

  /**
   * Most icons share a suffix with a ly row and a tv value, such as imgFuel, lyFuel and tvFuel.
   * imgCutt has a row but no tv field. imgunittype is lower case, unlike lyUnitType.
   */
  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgCharge;

  @NonNull
  public final ImageView imgCutt;

  @NonNull
  public final ImageView imgDirection;

  @NonNull
  public final ImageView imgDoor;

  @NonNull
  public final ImageView imgEngine;

  @NonNull
  public final ImageView imgFuel;

  @NonNull
  public final ImageView imgLastCheck;

  @NonNull
  public final ImageView imgLastPossistion;

  @NonNull
  public final ImageView imgMileage;

  @NonNull
  public final ImageView imgPosition;

  @NonNull
  public final ImageView imgSignal;

  @NonNull
  public final ImageView imgSignalGSM;

  @NonNull
  public final ImageView imgSpeed;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgunittype;

  /**
   * Every row container is a RelativeLayout except lyMain, which is a FrameLayout. Code that casts
   * these fields must keep to those types.
   */
  @NonNull
  public final RelativeLayout lyAddress;

  @NonNull
  public final RelativeLayout lyBattery;

  @NonNull
  public final RelativeLayout lyCharge;

  @NonNull
  public final RelativeLayout lyCutt;

  @NonNull
  public final RelativeLayout lyDirection;

  @NonNull
  public final RelativeLayout lyDoor;

  @NonNull
  public final RelativeLayout lyEngine;

  @NonNull
  public final RelativeLayout lyFuel;

  @NonNull
  public final RelativeLayout lyLastCheck;

  @NonNull
  public final RelativeLayout lyLastCheckPos;

  @NonNull
  public final FrameLayout lyMain;

  @NonNull
  public final RelativeLayout lyMileage;

  @NonNull
  public final RelativeLayout lyPosition;

  @NonNull
  public final RelativeLayout lyProgress;

  @NonNull
  public final RelativeLayout lySignal;

  @NonNull
  public final RelativeLayout lySignalGSM;

  @NonNull
  public final RelativeLayout lySpeed;

  @NonNull
  public final RelativeLayout lyStatus;

  @NonNull
  public final RelativeLayout lyUnitType;

  /**
   * pgDetail is the only ProgressBar and scrollView1 the only ScrollView in this binding.
   */
  @NonNull
  public final ProgressBar pgDetail;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Value text fields, each paired with a tvLabel field further down. The engine label is
   * tvlabelEngine with a lower-case l and is declared last, so searching for tvLabelEngine finds
   * nothing.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDoor;

  @NonNull
  public final TextView tvEngine;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvFuelPercentage;

  /**
   * tvLabelDetail is the one label with no matching value field.
   */
  @NonNull
  public final TextView tvLabelAddress;

  @NonNull
  public final TextView tvLabelBattery;

  @NonNull
  public final TextView tvLabelCharge;

  @NonNull
  public final TextView tvLabelDetail;

  @NonNull
  public final TextView tvLabelDirection;

  @NonNull
  public final TextView tvLabelDoor;

  @NonNull
  public final TextView tvLabelFuel;

  @NonNull
  public final TextView tvLabelFuelPercentage;

  @NonNull
  public final TextView tvLabelLastCheck;

  @NonNull
  public final TextView tvLabelLastPossistion;

  @NonNull
  public final TextView tvLabelMileage;

  @NonNull
  public final TextView tvLabelPosition;

  @NonNull
  public final TextView tvLabelSignal;

  @NonNull
  public final TextView tvLabelSignalGSM;

  @NonNull
  public final TextView tvLabelSpeed;

  @NonNull
  public final TextView tvLabelStatus;

  @NonNull
  public final TextView tvLabelUnitType;

  /**
   * tvLastPossistion pairs with tvLabelLastPossistion and imgLastPossistion, but its row field is
   * lyLastCheckPos.
   */
  @NonNull
  public final TextView tvLastCheck;

  @NonNull
  public final TextView tvLastPossistion;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvSignalGSM;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnitType;

  @NonNull
  public final TextView tvlabelEngine;

  /**
   * Parameters follow the field declarations, which are in ASCII name order with upper case before
   * lower; that is why imgunittype and tvlabelEngine come last in their groups. Arguments are
   * positional, and there are 35 TextViews, 18 ImageViews and 18 RelativeLayouts. A caller that
   * shifts or swaps two of the same type still compiles, but the views land in the wrong fields.
   */
  protected DialogDetailKendaraanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCancel, Button btnPlaback, Button btnStreet,
      ImageView imgAddress, ImageView imgBattery, ImageView imgCharge, ImageView imgCutt,
      ImageView imgDirection, ImageView imgDoor, ImageView imgEngine, ImageView imgFuel,
      ImageView imgLastCheck, ImageView imgLastPossistion, ImageView imgMileage,
      ImageView imgPosition, ImageView imgSignal, ImageView imgSignalGSM, ImageView imgSpeed,
      ImageView imgStatus, ImageView imgunittype, RelativeLayout lyAddress, RelativeLayout lyBattery,
      RelativeLayout lyCharge, RelativeLayout lyCutt, RelativeLayout lyDirection,
      RelativeLayout lyDoor, RelativeLayout lyEngine, RelativeLayout lyFuel,
      RelativeLayout lyLastCheck, RelativeLayout lyLastCheckPos, FrameLayout lyMain,
      RelativeLayout lyMileage, RelativeLayout lyPosition, RelativeLayout lyProgress,
      RelativeLayout lySignal, RelativeLayout lySignalGSM, RelativeLayout lySpeed,
      RelativeLayout lyStatus, RelativeLayout lyUnitType, ProgressBar pgDetail,
      ScrollView scrollView1, TextView tvAddress, TextView tvBattery, TextView tvCharge,
      TextView tvDirection, TextView tvDoor, TextView tvEngine, TextView tvFuel,
      TextView tvFuelPercentage, TextView tvLabelAddress, TextView tvLabelBattery,
      TextView tvLabelCharge, TextView tvLabelDetail, TextView tvLabelDirection,
      TextView tvLabelDoor, TextView tvLabelFuel, TextView tvLabelFuelPercentage,
      TextView tvLabelLastCheck, TextView tvLabelLastPossistion, TextView tvLabelMileage,
      TextView tvLabelPosition, TextView tvLabelSignal, TextView tvLabelSignalGSM,
      TextView tvLabelSpeed, TextView tvLabelStatus, TextView tvLabelUnitType, TextView tvLastCheck,
      TextView tvLastPossistion, TextView tvMileage, TextView tvPosition, TextView tvSignal,
      TextView tvSignalGSM, TextView tvSpeed, TextView tvStatus, TextView tvUnitType,
      TextView tvlabelEngine) {
    // The parent constructor runs first, so none of the view fields below are set while it
    // executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPlaback = btnPlaback;
    this.btnStreet = btnStreet;
    this.imgAddress = imgAddress;
    this.imgBattery = imgBattery;
    this.imgCharge = imgCharge;
    this.imgCutt = imgCutt;
    this.imgDirection = imgDirection;
    this.imgDoor = imgDoor;
    this.imgEngine = imgEngine;
    this.imgFuel = imgFuel;
    this.imgLastCheck = imgLastCheck;
    this.imgLastPossistion = imgLastPossistion;
    this.imgMileage = imgMileage;
    this.imgPosition = imgPosition;
    this.imgSignal = imgSignal;
    this.imgSignalGSM = imgSignalGSM;
    this.imgSpeed = imgSpeed;
    this.imgStatus = imgStatus;
    this.imgunittype = imgunittype;
    this.lyAddress = lyAddress;
    this.lyBattery = lyBattery;
    this.lyCharge = lyCharge;
    this.lyCutt = lyCutt;
    this.lyDirection = lyDirection;
    this.lyDoor = lyDoor;
    this.lyEngine = lyEngine;
    this.lyFuel = lyFuel;
    this.lyLastCheck = lyLastCheck;
    this.lyLastCheckPos = lyLastCheckPos;
    this.lyMain = lyMain;
    this.lyMileage = lyMileage;
    this.lyPosition = lyPosition;
    this.lyProgress = lyProgress;
    this.lySignal = lySignal;
    this.lySignalGSM = lySignalGSM;
    this.lySpeed = lySpeed;
    this.lyStatus = lyStatus;
    this.lyUnitType = lyUnitType;
    this.pgDetail = pgDetail;
    this.scrollView1 = scrollView1;
    this.tvAddress = tvAddress;
    this.tvBattery = tvBattery;
    this.tvCharge = tvCharge;
    this.tvDirection = tvDirection;
    this.tvDoor = tvDoor;
    this.tvEngine = tvEngine;
    this.tvFuel = tvFuel;
    this.tvFuelPercentage = tvFuelPercentage;
    this.tvLabelAddress = tvLabelAddress;
    this.tvLabelBattery = tvLabelBattery;
    this.tvLabelCharge = tvLabelCharge;
    this.tvLabelDetail = tvLabelDetail;
    this.tvLabelDirection = tvLabelDirection;
    this.tvLabelDoor = tvLabelDoor;
    this.tvLabelFuel = tvLabelFuel;
    this.tvLabelFuelPercentage = tvLabelFuelPercentage;
    this.tvLabelLastCheck = tvLabelLastCheck;
    this.tvLabelLastPossistion = tvLabelLastPossistion;
    this.tvLabelMileage = tvLabelMileage;
    this.tvLabelPosition = tvLabelPosition;
    this.tvLabelSignal = tvLabelSignal;
    this.tvLabelSignalGSM = tvLabelSignalGSM;
    this.tvLabelSpeed = tvLabelSpeed;
    this.tvLabelStatus = tvLabelStatus;
    this.tvLabelUnitType = tvLabelUnitType;
    this.tvLastCheck = tvLastCheck;
    this.tvLastPossistion = tvLastPossistion;
    this.tvMileage = tvMileage;
    this.tvPosition = tvPosition;
    this.tvSignal = tvSignal;
    this.tvSignalGSM = tvSignalGSM;
    this.tvSpeed = tvSpeed;
    this.tvStatus = tvStatus;
    this.tvUnitType = tvUnitType;
    this.tvlabelEngine = tvlabelEngine;
  }

  @NonNull
  public static DialogDetailKendaraanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new layout is added to root; with false, root only supplies
    // layout parameters. DataBindingUtil's default component is passed, and the component
    // parameter accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDetailKendaraanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_detail_kendaraan with the given component and
    // returns its binding as this type.
    return ViewDataBinding.<DialogDetailKendaraanBinding>inflateInternal(inflater, R.layout.dialog_detail_kendaraan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDetailKendaraanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as passing null and false to the
    // four-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDetailKendaraanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDetailKendaraanBinding>inflateInternal(inflater, R.layout.dialog_detail_kendaraan, null, false, component);
  }

  public static DialogDetailKendaraanBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_detail_kendaraan, using DataBindingUtil's default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailKendaraanBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the parent's static bind with this layout id and casts the result to this type.
    return (DialogDetailKendaraanBinding)bind(component, view, R.layout.dialog_detail_kendaraan);
  }
}
