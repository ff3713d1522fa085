/*
 * Bundles the thirty-two views of the activity_menu_maps layout into final, non-null fields. They
 * include an AppBarLayout, a SlidingUpPanelLayout, a FloatingActionButton, a CheckBox, several
 * Button and ImageButton controls, ImageView and LinearLayout containers, seven TextView readouts
 * and one plain View. Callers get an instance from the static inflate or bind methods. The
 * overloads without a component fetch DataBindingUtil's default component and forward to
 * deprecated overloads that pass R.layout.activity_menu_maps to ViewDataBinding's helpers. A
 * concrete subclass supplies every view through the single constructor, after which the references
 * never change.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talvirel.maxtracker.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class ActivityMenuMapsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final ImageButton btnCarAll;

  @NonNull
  public final ImageButton btnCarDown;

  @NonNull
  public final ImageButton btnCarUp;

  @NonNull
  public final Button btnCut;

  @NonNull
  public final ImageButton btnMinZoom;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final ImageButton btnShowMaps;

  @NonNull
  public final ImageButton btnStreetView;

  /**
   * Field names are used exactly as written in the layout ids, including their capitalisation, so
   * renaming one here without the layout breaks the subclass that fills it.
   */
  @NonNull
  public final ImageButton btnZoomPLus;

  /**
   * Typed as CheckBox, so its checked state can be read or listened to directly from this field.
   */
  @NonNull
  public final CheckBox cbliveTraffic;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img68;

  @NonNull
  public final LinearLayout lyKiri;

  @NonNull
  public final LinearLayout lyMap;

  @NonNull
  public final LinearLayout lyUpdData;

  /**
   * The panel container is exposed as its library type, so its panel methods are available without
   * casting.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The seven TextView fields that follow are separate views. Each must be updated on its own,
   * since the binding holds no expressions that fill them.
   */
  @NonNull
  public final TextView tvAccu;

  @NonNull
  public final TextView tvEngine;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvSatelite;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemp;

  /**
   * Declared only as View, so widget-specific methods need a cast at the call site.
   */
  @NonNull
  public final View vv;

  /**
   * All thirty-two views arrive positionally in the same order as the fields. Swapping two
   * arguments of the same type, such as two ImageButtons, would compile but wire the wrong views,
   * so the subclass call must follow this order exactly.
   */
  protected ActivityMenuMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnCall, ImageButton btnCarAll, ImageButton btnCarDown,
      ImageButton btnCarUp, Button btnCut, ImageButton btnMinZoom, Button btnRestore,
      ImageButton btnShowMaps, ImageButton btnStreetView, ImageButton btnZoomPLus,
      CheckBox cbliveTraffic, FloatingActionButton fab, ImageView imageView5, ImageView imageView6,
      ImageView img1, ImageView img2, ImageView img3, ImageView img68, LinearLayout lyKiri,
      LinearLayout lyMap, LinearLayout lyUpdData, SlidingUpPanelLayout slidingLayout,
      Toolbar toolbar, TextView tvAccu, TextView tvEngine, TextView tvFuel, TextView tvSatelite,
      TextView tvSpeed, TextView tvStatus, TextView tvTemp, View vv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnCall = btnCall;
    this.btnCarAll = btnCarAll;
    this.btnCarDown = btnCarDown;
    this.btnCarUp = btnCarUp;
    this.btnCut = btnCut;
    this.btnMinZoom = btnMinZoom;
    this.btnRestore = btnRestore;
    this.btnShowMaps = btnShowMaps;
    this.btnStreetView = btnStreetView;
    this.btnZoomPLus = btnZoomPLus;
    this.cbliveTraffic = cbliveTraffic;
    this.fab = fab;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img68 = img68;
    this.lyKiri = lyKiri;
    this.lyMap = lyMap;
    this.lyUpdData = lyUpdData;
    this.slidingLayout = slidingLayout;
    this.toolbar = toolbar;
    this.tvAccu = tvAccu;
    this.tvEngine = tvEngine;
    this.tvFuel = tvFuel;
    this.tvSatelite = tvSatelite;
    this.tvSpeed = tvSpeed;
    this.tvStatus = tvStatus;
    this.tvTemp = tvTemp;
    this.vv = vv;
  }

  @NonNull
  public static ActivityMenuMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null; it is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated tree is added to root or only uses root for
    // layout params. A null root is accepted.
    return ViewDataBinding.<ActivityMenuMapsBinding>inflateInternal(inflater, R.layout.activity_menu_maps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to the window or a container
    // before the views appear.
    return ViewDataBinding.<ActivityMenuMapsBinding>inflateInternal(inflater, R.layout.activity_menu_maps, null, false, component);
  }

  public static ActivityMenuMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenuMapsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_menu_maps. The returned instance exposes the
    // same thirty-two fields without a fresh inflation.
    return (ActivityMenuMapsBinding)bind(component, view, R.layout.activity_menu_maps);
  }
}
