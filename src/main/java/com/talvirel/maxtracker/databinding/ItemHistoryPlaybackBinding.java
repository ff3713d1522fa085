package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talvirel.maxtracker.R;

/**
 * Binding for the item_history_playback layout. It holds one final reference per view that has an
 * id, so callers use these fields instead of findViewById. A subclass supplies the concrete view
 * lookup and rebind logic.
 */
public abstract class ItemHistoryPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final CardView crdKilometer;

  @NonNull
  public final CardView crdStatus;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ShimmerFrameLayout shimmerFrom;

  @NonNull
  public final ShimmerFrameLayout shimmerTo;

  @NonNull
  public final TextView tvAlamatFrom;

  @NonNull
  public final TextView tvAlamatTo;

  @NonNull
  public final TextView tvGetAlamatFrom;

  @NonNull
  public final TextView tvGetAlamatTo;

  @NonNull
  public final TextView tvKilometer;

  @NonNull
  public final TextView tvTglFrom;

  @NonNull
  public final TextView tvTglTo;

  /**
   * Arguments arrive in a fixed order, and the subclass passes its cast views in this same order.
   * Several parameters are TextViews, so a swapped pair still compiles and runs, but the wrong
   * view ends up in each field.
   */
  protected ItemHistoryPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView crdKilometer, CardView crdStatus, View divider2, ImageView imageView3,
      ShimmerFrameLayout shimmerFrom, ShimmerFrameLayout shimmerTo, TextView tvAlamatFrom,
      TextView tvAlamatTo, TextView tvGetAlamatFrom, TextView tvGetAlamatTo, TextView tvKilometer,
      TextView tvTglFrom, TextView tvTglTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crdKilometer = crdKilometer;
    this.crdStatus = crdStatus;
    this.divider2 = divider2;
    this.imageView3 = imageView3;
    this.shimmerFrom = shimmerFrom;
    this.shimmerTo = shimmerTo;
    this.tvAlamatFrom = tvAlamatFrom;
    this.tvAlamatTo = tvAlamatTo;
    this.tvGetAlamatFrom = tvGetAlamatFrom;
    this.tvGetAlamatTo = tvGetAlamatTo;
    this.tvKilometer = tvKilometer;
    this.tvTglFrom = tvTglFrom;
    this.tvTglTo = tvTglTo;
  }

  @NonNull
  public static ItemHistoryPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so any binding adapters registered through
    // DataBindingUtil also apply to this item.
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
  public static ItemHistoryPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it. A RecyclerView item must use false, because the adapter attaches the view itself.
    return ViewDataBinding.<ItemHistoryPlaybackBinding>inflateInternal(inflater, R.layout.item_history_playback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemHistoryPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the layout_width and layout_height of the layout's root element
    // are not turned into layout params until the view is added somewhere.
    return ViewDataBinding.<ItemHistoryPlaybackBinding>inflateInternal(inflater, R.layout.item_history_playback, null, false, component);
  }

  public static ItemHistoryPlaybackBinding bind(@NonNull View view) {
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
  public static ItemHistoryPlaybackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_history_playback layout. The result is cast to
    // this type, so a view from another layout cannot produce a usable binding.
    return (ItemHistoryPlaybackBinding)bind(component, view, R.layout.item_history_playback);
  }
}
