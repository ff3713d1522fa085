/*
 * Binds the map variant of the notice detail screen, which holds an app bar, a toolbar and a
 * FragmentContainerView meant to host a fragment. As in the other bindings, the four inflate and
 * two bind overloads narrow to two library calls: inflateInternal to create a tree from this
 * layout and bind to wrap an existing one. The binding hands out only view references; adding a
 * fragment to the container is left to whoever holds the binding.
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

public abstract class ActivityNoticeDetailMapsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The three views are stored as given, so the subclass must pass them in the order appBarLayout,
   * map, toolbar.
   */
  protected ActivityNoticeDetailMapsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FragmentContainerView map, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.map = map;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNoticeDetailMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, possibly null, on to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeDetailMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent of the inflated tree or only lends its
    // layout parameters.
    return ViewDataBinding.<ActivityNoticeDetailMapsBinding>inflateInternal(inflater, R.layout.activity_notice_detail_maps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeDetailMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeDetailMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the top-level layout parameters are not applied until the caller attaches
    // the returned view.
    return ViewDataBinding.<ActivityNoticeDetailMapsBinding>inflateInternal(inflater, R.layout.activity_notice_detail_maps, null, false, component);
  }

  public static ActivityNoticeDetailMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeDetailMapsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result, so view must come from the notice detail maps layout.
    return (ActivityNoticeDetailMapsBinding)bind(component, view, R.layout.activity_notice_detail_maps);
  }
}
