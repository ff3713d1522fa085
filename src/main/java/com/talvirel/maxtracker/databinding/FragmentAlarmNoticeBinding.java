/*
 * Declares the binding type for the alarm-notice fragment layout. It holds an AppBarLayout, a
 * ViewPager and a TabLayout from R.layout.fragment_alarm_notice. The factory overloads either
 * inflate that layout or wrap an existing root view, and each one ends in ViewDataBinding with the
 * same layout id. The overloads without a component argument supply DataBindingUtil's default.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talvirel.maxtracker.R;

public abstract class FragmentAlarmNoticeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout3;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The subclass passes views it has already cast. The fields are final and set once here.
   */
  protected FragmentAlarmNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout3, ViewPager pager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout3 = appBarLayout3;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  /**
   * With attachToRoot set to false, root only supplies layout parameters and the caller adds the
   * view itself; with true, the view is added to root.
   */
  @NonNull
  public static FragmentAlarmNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAlarmNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlarmNoticeBinding>inflateInternal(inflater, R.layout.fragment_alarm_notice, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the layout's root are not applied
   * through any container.
   */
  @NonNull
  public static FragmentAlarmNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAlarmNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlarmNoticeBinding>inflateInternal(inflater, R.layout.fragment_alarm_notice, null, false, component);
  }

  /**
   * Expects the root view of a fragment_alarm_notice layout, because the result is cast to this
   * type.
   */
  public static FragmentAlarmNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAlarmNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAlarmNoticeBinding)bind(component, view, R.layout.fragment_alarm_notice);
  }
}
