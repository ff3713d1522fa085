package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

/**
 * Binding for item_list_notice. Each field is the view carrying the same id in that layout.
 */
public abstract class ItemListNoticeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvJenisCar;

  @NonNull
  public final TextView tvNopol;

  @NonNull
  public final TextView tvNotice;

  /**
   * Five of the six parameters are TextViews, so their position alone decides which field each
   * view fills. A reordered call still runs but swaps the texts.
   */
  protected ItemListNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyMain, TextView textView12, TextView tvDateTime, TextView tvJenisCar,
      TextView tvNopol, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyMain = lyMain;
    this.textView12 = textView12;
    this.tvDateTime = tvDateTime;
    this.tvJenisCar = tvJenisCar;
    this.tvNopol = tvNopol;
    this.tvNotice = tvNotice;
  }

  @NonNull
  public static ItemListNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so adapters registered there apply to this
    // item.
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
  public static ItemListNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot false from a RecyclerView adapter, since the adapter attaches the view.
    // Root still provides layout params.
    return ViewDataBinding.<ItemListNoticeBinding>inflateInternal(inflater, R.layout.item_list_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListNoticeBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemListNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params of the layout's root element stay unapplied until the
    // view is attached somewhere.
    return ViewDataBinding.<ItemListNoticeBinding>inflateInternal(inflater, R.layout.item_list_notice, null, false, component);
  }

  public static ItemListNoticeBinding bind(@NonNull View view) {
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
  public static ItemListNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_list_notice layout, because the result is cast to this
    // type.
    return (ItemListNoticeBinding)bind(component, view, R.layout.item_list_notice);
  }
}
