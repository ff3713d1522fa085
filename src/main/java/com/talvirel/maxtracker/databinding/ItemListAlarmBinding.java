package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

/**
 * Binding for item_list_alarm. Each field is the view with the matching id, so the fields stay
 * valid for as long as this binding's root view is used.
 */
public abstract class ItemListAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvJenisCar;

  @NonNull
  public final TextView tvNopol;

  /**
   * Views arrive in this fixed parameter order. Five of them are TextViews, so a misordered
   * argument still runs but fills the wrong field.
   */
  protected ItemListAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrow, LinearLayout lyMain, TextView textView12, TextView tvAlarm,
      TextView tvDateTime, TextView tvJenisCar, TextView tvNopol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.lyMain = lyMain;
    this.textView12 = textView12;
    this.tvAlarm = tvAlarm;
    this.tvDateTime = tvDateTime;
    this.tvJenisCar = tvJenisCar;
    this.tvNopol = tvNopol;
  }

  @NonNull
  public static ItemListAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so adapters registered there also apply to
    // this item.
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
  public static ItemListAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot false when a RecyclerView adapter inflates the item, because the adapter
    // attaches the view itself. Root is still used for layout params.
    return ViewDataBinding.<ItemListAlarmBinding>inflateInternal(inflater, R.layout.item_list_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListAlarmBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemListAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the layout's root element are not applied until the
    // view is added somewhere.
    return ViewDataBinding.<ItemListAlarmBinding>inflateInternal(inflater, R.layout.item_list_alarm, null, false, component);
  }

  public static ItemListAlarmBinding bind(@NonNull View view) {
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
  public static ItemListAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_list_alarm layout, because the result is cast to this
    // type.
    return (ItemListAlarmBinding)bind(component, view, R.layout.item_list_alarm);
  }
}
