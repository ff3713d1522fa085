package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

/**
 * Binding for item_list_report. It exposes the street button and three text views by their layout
 * ids.
 */
public abstract class ItemListReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnStreet;

  @NonNull
  public final TextView tvLokasi;

  @NonNull
  public final TextView tvNilai;

  @NonNull
  public final TextView tvTanggal;

  /**
   * The three TextViews are told apart only by position, so the calling subclass must pass them in
   * this same order.
   */
  protected ItemListReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnStreet, TextView tvLokasi, TextView tvNilai, TextView tvTanggal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStreet = btnStreet;
    this.tvLokasi = tvLokasi;
    this.tvNilai = tvNilai;
    this.tvTanggal = tvTanggal;
  }

  @NonNull
  public static ItemListReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so binding adapters registered through DataBindingUtil are
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * <p>We strongly discourage use of this method unless you know what you are
   * doing. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} by default.
   *
   * @deprecated Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemListReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // In a RecyclerView adapter, pass attachToRoot false. Root then only supplies layout params,
    // and the adapter adds the view.
    return ViewDataBinding.<ItemListReportBinding>inflateInternal(inflater, R.layout.item_list_report, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * <p>We strongly discourage use of this method unless you know what you are
   * doing. Use {@link #inflate(LayoutInflater)} by default.
   *
   * @deprecated Use
   * {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemListReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout params of the layout's root element are not applied until the
    // view gets a parent.
    return ViewDataBinding.<ItemListReportBinding>inflateInternal(inflater, R.layout.item_list_report, null, false, component);
  }

  public static ItemListReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * <p>We strongly discourage use of this method unless you know what you are
   * doing. Use {@link #bind(android.view.View)} by default.
   *
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemListReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_list_report layout, because the result is cast to this
    // type.
    return (ItemListReportBinding)bind(component, view, R.layout.item_list_report);
  }
}
