/*
 * Wraps the three widgets of activity_menu_maps_alarm: an AppBarLayout, a Toolbar and the
 * FragmentContainerView map that hosts a fragment. Static inflate and bind methods are the entry
 * points. Each overload without a component first asks DataBindingUtil for its default component,
 * then defers to a deprecated overload that names R.layout.activity_menu_maps_alarm.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.talvirel.maxtracker.R;

public abstract class ActivityMenuMapsAlarmBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is only the container view. The fragment placed in it has to be looked up through the
   * fragment manager, not through this field.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Widgets are passed by the concrete subclass in this order and stored once in final fields.
   */
  protected ActivityMenuMapsAlarmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FragmentContainerView map,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.map = map;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMenuMapsAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is allowed and is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuMapsAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When false, root, which may be
    // null, only supplies layout params.
    return ViewDataBinding.<ActivityMenuMapsAlarmBinding>inflateInternal(inflater, R.layout.activity_menu_maps_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuMapsAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuMapsAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation happens without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityMenuMapsAlarmBinding>inflateInternal(inflater, R.layout.activity_menu_maps_alarm, null, false, component);
  }

  public static ActivityMenuMapsAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenuMapsAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_menu_maps_alarm. The cast relies on that layout
    // id matching the view's origin.
    return (ActivityMenuMapsAlarmBinding)bind(component, view, R.layout.activity_menu_maps_alarm);
  }
}
