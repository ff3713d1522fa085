/*
 * Declares the binding type for the alarm list fragment layout. It exposes the layout's
 * RecyclerView and a ShimmerFrameLayout from R.layout.fragment_menu_list_alarm. Instances come
 * from the static inflate overloads, which create the view tree, or from bind, which wraps an
 * existing root view. The overloads without a component pass DataBindingUtil's default and
 * delegate to the deprecated forms, which call ViewDataBinding.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talvirel.maxtracker.R;

public abstract class FragmentMenuListAlarmBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAlarm;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Takes views already cast by the concrete subclass. Both fields are final and set only here.
   */
  protected FragmentMenuListAlarmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAlarm, ShimmerFrameLayout shimmerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAlarm = rvAlarm;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  /**
   * With attachToRoot set to true, the new view is added to root; with false, it only takes its
   * layout parameters from root.
   */
  @NonNull
  public static FragmentMenuListAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMenuListAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuListAlarmBinding>inflateInternal(inflater, R.layout.fragment_menu_list_alarm, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static FragmentMenuListAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMenuListAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuListAlarmBinding>inflateInternal(inflater, R.layout.fragment_menu_list_alarm, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_menu_list_alarm, because the result is cast
   * to this type.
   */
  public static FragmentMenuListAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMenuListAlarmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMenuListAlarmBinding)bind(component, view, R.layout.fragment_menu_list_alarm);
  }
}
