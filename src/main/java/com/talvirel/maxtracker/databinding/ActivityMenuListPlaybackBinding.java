/*
 * Gives typed access to the three widgets of activity_menu_list_playback: the RecyclerView
 * rvHistory, a ShimmerFrameLayout and a Toolbar. Callers obtain an instance through the static
 * inflate or bind methods. Without an explicit component, these read DataBindingUtil's default
 * component before reaching the deprecated overloads. Those overloads pass
 * R.layout.activity_menu_list_playback to ViewDataBinding's helpers.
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

public abstract class ActivityMenuListPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The argument order must match what the concrete subclass passes. _localFieldCount sizes the
   * table of observable fields that ViewDataBinding keeps.
   */
  protected ActivityMenuListPlaybackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvHistory, ShimmerFrameLayout shimmerViewContainer,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistory = rvHistory;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMenuListPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component, possibly null, and reuses the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuListPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the inflated layout. attachToRoot true adds the new
    // hierarchy to root, while false only borrows root's layout params.
    return ViewDataBinding.<ActivityMenuListPlaybackBinding>inflateInternal(inflater, R.layout.activity_menu_list_playback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuListPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuListPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned hierarchy is unattached until the caller places
    // binding.getRoot().
    return ViewDataBinding.<ActivityMenuListPlaybackBinding>inflateInternal(inflater, R.layout.activity_menu_list_playback, null, false, component);
  }

  public static ActivityMenuListPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenuListPlaybackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Applies to a view already inflated from activity_menu_list_playback. The cast assumes that
    // layout produced it.
    return (ActivityMenuListPlaybackBinding)bind(component, view, R.layout.activity_menu_list_playback);
  }
}
