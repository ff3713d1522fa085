/*
 * Gives typed access to the views of the item_command_bottom_sheets layout: five TextViews, an
 * ImageView, a LinearLayoutCompat and a divider held only as a plain View. An instance comes from
 * inflate, which builds the layout, or from bind, which wraps a view already inflated from it.
 * Non-deprecated overloads add DataBindingUtil's default component and forward to deprecated ones.
 * Those pass the layout id to ViewDataBinding to create the concrete subclass.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

public abstract class ItemCommandBottomSheetsBinding extends ViewDataBinding {
  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayoutCompat lyCapture;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvRestore;

  /**
   * The five TextViews arrive in alphabetical order, tvCall through tvRestore; because they share
   * one type, a swapped pair from a subclass still compiles and binds the wrong text.
   */
  protected ItemCommandBottomSheetsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider3, ImageView imgArrow, LinearLayoutCompat lyCapture,
      TextView tvCall, TextView tvCapture, TextView tvCut, TextView tvRestart, TextView tvRestore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider3 = divider3;
    this.imgArrow = imgArrow;
    this.lyCapture = lyCapture;
    this.tvCall = tvCall;
    this.tvCapture = tvCapture;
    this.tvCut = tvCut;
    this.tvRestart = tvRestart;
    this.tvRestore = tvRestore;
  }

  /**
   * attachToRoot decides whether the layout joins root; when it is false, root may still supply
   * layout parameters.
   */
  @NonNull
  public static ItemCommandBottomSheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommandBottomSheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommandBottomSheetsBinding>inflateInternal(inflater, R.layout.item_command_bottom_sheets, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view.
   */
  @NonNull
  public static ItemCommandBottomSheetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommandBottomSheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommandBottomSheetsBinding>inflateInternal(inflater, R.layout.item_command_bottom_sheets, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_command_bottom_sheets.
   */
  public static ItemCommandBottomSheetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommandBottomSheetsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCommandBottomSheetsBinding)bind(component, view, R.layout.item_command_bottom_sheets);
  }
}
