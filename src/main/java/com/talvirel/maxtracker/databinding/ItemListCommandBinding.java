package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

/**
 * Binding for item_list_command. It holds one final reference per view with an id; all six are
 * TextViews.
 */
public abstract class ItemListCommandBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final TextView tvJenisCar;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNopol;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTanggal;

  /**
   * All six parameters share the TextView type, so only their position decides which field each
   * view lands in. Keep this order in step with the subclass that calls this constructor.
   */
  protected ItemListCommandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCommand, TextView tvJenisCar, TextView tvNo, TextView tvNopol, TextView tvStatus,
      TextView tvTanggal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommand = tvCommand;
    this.tvJenisCar = tvJenisCar;
    this.tvNo = tvNo;
    this.tvNopol = tvNopol;
    this.tvStatus = tvStatus;
    this.tvTanggal = tvTanggal;
  }

  @NonNull
  public static ItemListCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, so adapters registered there are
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
  public static ItemListCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Use attachToRoot false inside a RecyclerView adapter. Root then supplies layout params only,
    // and the adapter adds the view.
    return ViewDataBinding.<ItemListCommandBinding>inflateInternal(inflater, R.layout.item_list_command, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; see the overload below for what that means for layout params.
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
  public static ItemListCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout params of the layout's root element are not applied until the
    // view is attached.
    return ViewDataBinding.<ItemListCommandBinding>inflateInternal(inflater, R.layout.item_list_command, null, false, component);
  }

  public static ItemListCommandBinding bind(@NonNull View view) {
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
  public static ItemListCommandBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_list_command layout, because the result is cast to this
    // type.
    return (ItemListCommandBinding)bind(component, view, R.layout.item_list_command);
  }
}
