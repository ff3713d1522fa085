/*
 * Base binding for the playback layout: it holds one reference for each view with an id in that
 * layout and offers static factories that either inflate the layout or attach to a view already
 * inflated from it. Each factory without a component argument fills in DataBindingUtil's default
 * component and forwards to its deprecated overload. That overload calls ViewDataBinding with
 * R.layout.activity_menu_playback, and the library returns the concrete subclass, whose
 * constructor supplies the views. No variables are declared, so code uses this class only to reach
 * views through its fields.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.talvirel.maxtracker.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Abstract because inflateInternal and bind hand back the concrete subclass chosen for this layout
 * id, typed as this class.
 */
public abstract class ActivityMenuPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final Button btnLoad;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnShowMaps;

  @NonNull
  public final ImageButton btnSpeed;

  @NonNull
  public final ImageButton btnStop;

  @NonNull
  public final View dividerDate;

  @NonNull
  public final LinearLayout dragView;

  /**
   * Typed as TextInputEditText, unlike the other three text inputs, which are plain EditText, so
   * callers reach that subclass's API without a cast.
   */
  @NonNull
  public final TextInputEditText etKalendar1;

  @NonNull
  public final EditText etKalendar2;

  @NonNull
  public final EditText etTime1;

  @NonNull
  public final EditText etTime2;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabPLay;

  @NonNull
  public final FloatingActionButton fabStop;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgArrorSpeed;

  /**
   * Declared as the AppCompat LinearLayoutCompat rather than the platform LinearLayout used by the
   * other ly fields, matching the view type the subclass casts its slot to.
   */
  @NonNull
  public final LinearLayoutCompat lyControl;

  @NonNull
  public final LinearLayout lyFuel;

  @NonNull
  public final RelativeLayout lyInfoDate;

  @NonNull
  public final LinearLayout lyK;

  @NonNull
  public final LinearLayout lyKetWarnaSpeed;

  @NonNull
  public final LinearLayout lyKeteranganSpeed;

  @NonNull
  public final LinearLayout lyKiriA;

  @NonNull
  public final RelativeLayout lyMoreDetail;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final RelativeLayout lyUpdData;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final SeekBar sBarControl;

  /**
   * Receives the root of the layout: the subclass passes slot 0 of its bindings array here.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccu;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEngineTime;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvMiliage;

  @NonNull
  public final TextView tvPark;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTglFrom;

  @NonNull
  public final TextView tvTglTO;

  @NonNull
  public final View v;

  @NonNull
  public final View vv;

  /**
   * Parameters run in the same order as the field declarations, and the subclass passes views by
   * position. Inserting or reordering a parameter therefore needs the same change in the
   * subclass's argument list, or views land in the wrong fields or fail their casts.
   * _localFieldCount is the number of observable fields, which the subclass passes as 0.
   */
  protected ActivityMenuPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout a, LinearLayout b, Button btnLoad, ImageButton btnPlay, ImageButton btnShowMaps,
      ImageButton btnSpeed, ImageButton btnStop, View dividerDate, LinearLayout dragView,
      TextInputEditText etKalendar1, EditText etKalendar2, EditText etTime1, EditText etTime2,
      FloatingActionButton fab, FloatingActionButton fabPLay, FloatingActionButton fabStop,
      ImageView imageView5, ImageView imageView6, ImageView img1, ImageView img2,
      ImageView imgArrorSpeed, LinearLayoutCompat lyControl, LinearLayout lyFuel,
      RelativeLayout lyInfoDate, LinearLayout lyK, LinearLayout lyKetWarnaSpeed,
      LinearLayout lyKeteranganSpeed, LinearLayout lyKiriA, RelativeLayout lyMoreDetail,
      LinearLayout lySearch, RelativeLayout lyUpdData, ProgressBar pgLoading, SeekBar sBarControl,
      SlidingUpPanelLayout slidingLayout, Toolbar toolbar, TextView tvAccu, TextView tvAvgSpeed,
      TextView tvDate, TextView tvEngineTime, TextView tvFuel, TextView tvMiliage, TextView tvPark,
      TextView tvSpeed, TextView tvTemp, TextView tvTglFrom, TextView tvTglTO, View v, View vv) {
    // Must come first: the base class records the component and root and uses _localFieldCount to
    // size its table of observed fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.btnLoad = btnLoad;
    this.btnPlay = btnPlay;
    this.btnShowMaps = btnShowMaps;
    this.btnSpeed = btnSpeed;
    this.btnStop = btnStop;
    this.dividerDate = dividerDate;
    this.dragView = dragView;
    this.etKalendar1 = etKalendar1;
    this.etKalendar2 = etKalendar2;
    this.etTime1 = etTime1;
    this.etTime2 = etTime2;
    this.fab = fab;
    this.fabPLay = fabPLay;
    this.fabStop = fabStop;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.img1 = img1;
    this.img2 = img2;
    this.imgArrorSpeed = imgArrorSpeed;
    this.lyControl = lyControl;
    this.lyFuel = lyFuel;
    this.lyInfoDate = lyInfoDate;
    this.lyK = lyK;
    this.lyKetWarnaSpeed = lyKetWarnaSpeed;
    this.lyKeteranganSpeed = lyKeteranganSpeed;
    this.lyKiriA = lyKiriA;
    this.lyMoreDetail = lyMoreDetail;
    this.lySearch = lySearch;
    this.lyUpdData = lyUpdData;
    this.pgLoading = pgLoading;
    this.sBarControl = sBarControl;
    this.slidingLayout = slidingLayout;
    this.toolbar = toolbar;
    this.tvAccu = tvAccu;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDate = tvDate;
    this.tvEngineTime = tvEngineTime;
    this.tvFuel = tvFuel;
    this.tvMiliage = tvMiliage;
    this.tvPark = tvPark;
    this.tvSpeed = tvSpeed;
    this.tvTemp = tvTemp;
    this.tvTglFrom = tvTglFrom;
    this.tvTglTO = tvTglTO;
    this.v = v;
    this.vv = vv;
  }

  @NonNull
  public static ActivityMenuPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and creates no parent, so the returned root has no
    // container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller must place binding.getRoot() itself,
    // for example through setContentView.
    return ViewDataBinding.<ActivityMenuPlaybackBinding>inflateInternal(inflater, R.layout.activity_menu_playback, null, false, component);
  }

  @NonNull
  public static ActivityMenuPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root takes layout params from the given parent without being
    // added to it; with true, it is added to that parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the same layout id as the other overloads, so every factory builds the same layout
    // and binding type.
    return ViewDataBinding.<ActivityMenuPlaybackBinding>inflateInternal(inflater, R.layout.activity_menu_playback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuPlaybackBinding bind(@NonNull View view) {
    // The default component is filled in here, as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenuPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by this layout id, so the view must be the root inflated
    // from activity_menu_playback for the cast to hold.
    return (ActivityMenuPlaybackBinding)bind(component, view, R.layout.activity_menu_playback);
  }
}
