/*
 * Declares the binding type for the options dialog layout. It holds four TextView references from
 * that layout and offers static factories that either inflate R.layout.dialog_opsi or attach to a
 * view already inflated from it. The non-deprecated overloads only add DataBindingUtil's default
 * component and delegate to the deprecated overloads, which call ViewDataBinding.
 */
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

public abstract class DialogOpsiBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBatal;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLabelOpsi;

  @NonNull
  public final TextView tvPlayback;

  /**
   * Called by the concrete subclass with views it has already cast. The fields are final, so they
   * stay fixed for the life of the binding.
   */
  protected DialogOpsiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBatal, TextView tvDetail, TextView tvLabelOpsi, TextView tvPlayback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBatal = btnBatal;
    this.tvDetail = tvDetail;
    this.tvLabelOpsi = tvLabelOpsi;
    this.tvPlayback = tvPlayback;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or only takes its layout
   * parameters from root.
   */
  @NonNull
  public static DialogOpsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogOpsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpsiBinding>inflateInternal(inflater, R.layout.dialog_opsi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters and the caller must attach
   * the returned root view.
   */
  @NonNull
  public static DialogOpsiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogOpsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOpsiBinding>inflateInternal(inflater, R.layout.dialog_opsi, null, false, component);
  }

  /**
   * The view must be the root of a dialog_opsi layout, because the result is cast to this type.
   */
  public static DialogOpsiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogOpsiBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOpsiBinding)bind(component, view, R.layout.dialog_opsi);
  }
}
