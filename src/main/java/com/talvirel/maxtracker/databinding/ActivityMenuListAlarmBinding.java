/*
 * Holds the three widgets of activity_menu_list_alarm: the RecyclerView rvAlarm, a
 * ShimmerFrameLayout and a Toolbar. Static methods create an instance either by inflating that
 * layout or by binding an existing view. The component-less overloads pull DataBindingUtil's
 * default component and pass it to the deprecated variants. Those variants name
 * R.layout.activity_menu_list_alarm explicitly.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talvirel.maxtracker.R;

public abstract class ActivityMenuListAlarmBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAlarm;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses hand in the already located widgets in this order. The fields are final, so these
   * references cannot change for the life of the binding.
   */
  protected ActivityMenuListAlarmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAlarm, ShimmerFrameLayout shimmerViewContainer,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAlarm = rvAlarm;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMenuListAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; a null default is passed along as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuListAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The hierarchy joins root only when attachToRoot is true. Otherwise root, which may be null,
    // just informs layout params.
    return ViewDataBinding.<ActivityMenuListAlarmBinding>inflateInternal(inflater, R.layout.activity_menu_list_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuListAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuListAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach getRoot(), typically through
    // setContentView.
    return ViewDataBinding.<ActivityMenuListAlarmBinding>inflateInternal(inflater, R.layout.activity_menu_list_alarm, null, false, component);
  }

  public static ActivityMenuListAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenuListAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around a view already inflated from activity_menu_list_alarm instead of
    // inflating a new one.
    return (ActivityMenuListAlarmBinding)bind(component, view, R.layout.activity_menu_list_alarm);
  }
}
