/*
 * Binds the photos report layout, which holds just a RecyclerView and a toolbar. Callers get a
 * binding either by inflating this layout through one of the inflate overloads or by wrapping an
 * existing view through bind. The overloads without a component argument all pass
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.maxtracker.R;

public abstract class ActivityPhotosReportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the list and toolbar passed by the subclass; the RecyclerView still needs a layout
   * manager and adapter set elsewhere before it shows anything.
   */
  protected ActivityPhotosReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvData, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPhotosReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component may be null; inflation still goes through the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotosReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_photos_report under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityPhotosReportBinding>inflateInternal(inflater, R.layout.activity_photos_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotosReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotosReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, so the caller adds the returned root view to the hierarchy.
    return ViewDataBinding.<ActivityPhotosReportBinding>inflateInternal(inflater, R.layout.activity_photos_report, null, false, component);
  }

  public static ActivityPhotosReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotosReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires view to be the root of this layout, or the cast does not hold.
    return (ActivityPhotosReportBinding)bind(component, view, R.layout.activity_photos_report);
  }
}
