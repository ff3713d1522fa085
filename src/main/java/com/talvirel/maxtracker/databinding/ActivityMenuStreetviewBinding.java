/*
 * Base binding for the street view layout, exposing only its toolbar. The static factories either
 * inflate activity_menu_streetview or bind to a root already inflated from it. The overloads
 * without a component substitute DataBindingUtil's default component and forward to the deprecated
 * ones, which call into ViewDataBinding with this layout id.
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

import com.talvirel.maxtracker.R;

/**
 * Abstract because ViewDataBinding returns the concrete subclass for this layout, typed as this
 * class.
 */
public abstract class ActivityMenuStreetviewBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes in the toolbar view it mapped, and _localFieldCount goes unchanged to the
   * base class.
   */
  protected ActivityMenuStreetviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMenuStreetviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuStreetviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityMenuStreetviewBinding>inflateInternal(inflater, R.layout.activity_menu_streetview, null, false, component);
  }

  @NonNull
  public static ActivityMenuStreetviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuStreetviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, the root takes its layout params, and it is added to that parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityMenuStreetviewBinding>inflateInternal(inflater, R.layout.activity_menu_streetview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuStreetviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenuStreetviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_menu_streetview.
    return (ActivityMenuStreetviewBinding)bind(component, view, R.layout.activity_menu_streetview);
  }
}
