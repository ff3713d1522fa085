/*
 * Gives typed access to the views of the fragment_menu_list_mobil layout: a RelativeLayout holding
 * a ProgressBar, a RecyclerView and a TextView. An instance comes either from an inflate overload,
 * which builds the layout, or from bind, which wraps a view already inflated from it. Each
 * non-deprecated overload only adds DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin passes the layout id to ViewDataBinding, which produces the concrete
 * subclass whose constructor fills the four final fields.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirel.maxtracker.R;

public abstract class FragmentMenuListMobilBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lyLoading;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView rvMobil;

  @NonNull
  public final TextView tvKet;

  /**
   * Callable only from a subclass, which passes the views it already found in the layout; they are
   * stored as given, so each field points at the same view for the binding's whole life.
   */
  protected FragmentMenuListMobilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lyLoading, ProgressBar progressBar2, RecyclerView rvMobil, TextView tvKet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyLoading = lyLoading;
    this.progressBar2 = progressBar2;
    this.rvMobil = rvMobil;
    this.tvKet = tvKet;
  }

  /**
   * attachToRoot decides whether the new layout is added to root; with attachToRoot false, root
   * may still shape the layout parameters.
   */
  @NonNull
  public static FragmentMenuListMobilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuListMobilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuListMobilBinding>inflateInternal(inflater, R.layout.fragment_menu_list_mobil, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentMenuListMobilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuListMobilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuListMobilBinding>inflateInternal(inflater, R.layout.fragment_menu_list_mobil, null, false, component);
  }

  /**
   * Use this when the layout was inflated some other way, such as by a fragment, and only the
   * binding object is needed.
   */
  public static FragmentMenuListMobilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuListMobilBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMenuListMobilBinding)bind(component, view, R.layout.fragment_menu_list_mobil);
  }
}
