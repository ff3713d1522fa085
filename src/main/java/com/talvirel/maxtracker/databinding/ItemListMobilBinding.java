package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

/**
 * Binding for item_list_mobil. The fields mix a card, an image, two image buttons and four text
 * views, each matched to the view with the same id.
 */
public abstract class ItemListMobilBinding extends ViewDataBinding {
  @NonNull
  public final CardView crdMobil;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageButton imgMore;

  @NonNull
  public final ImageButton imgShield;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvPlat;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * The order of these parameters must match the order in which the subclass passes its views. The
   * two ImageButtons and the four TextViews can each be swapped without any error, only with wrong
   * fields.
   */
  protected ItemListMobilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView crdMobil, ImageView imgIcon, ImageButton imgMore, ImageButton imgShield,
      TextView tvImei, TextView tvPlat, TextView tvStatus, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crdMobil = crdMobil;
    this.imgIcon = imgIcon;
    this.imgMore = imgMore;
    this.imgShield = imgShield;
    this.tvImei = tvImei;
    this.tvPlat = tvPlat;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemListMobilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so binding adapters registered with DataBindingUtil also apply
    // to this item.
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
  public static ItemListMobilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For RecyclerView items, attachToRoot must be false. Root is then used only for layout
    // params, and the adapter attaches the view.
    return ViewDataBinding.<ItemListMobilBinding>inflateInternal(inflater, R.layout.item_list_mobil, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListMobilBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemListMobilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params of the layout's root element are not applied until
    // the view is added to a parent.
    return ViewDataBinding.<ItemListMobilBinding>inflateInternal(inflater, R.layout.item_list_mobil, null, false, component);
  }

  public static ItemListMobilBinding bind(@NonNull View view) {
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
  public static ItemListMobilBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_list_mobil gives a usable binding, because the result is cast
    // to this type.
    return (ItemListMobilBinding)bind(component, view, R.layout.item_list_mobil);
  }
}
