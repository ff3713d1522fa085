/*
 * Gives typed access to the two TextViews of the itam_mobil_spinner layout. An instance comes from
 * inflate, which builds the layout, or from bind, which wraps a view already inflated from it.
 * Non-deprecated overloads add DataBindingUtil's default component and forward to deprecated ones
 * that pass the layout id to ViewDataBinding.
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

public abstract class ItamMobilSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvJenisCar;

  @NonNull
  public final TextView tvNopol;

  /**
   * Both views share the type TextView, so a subclass that passes them in swapped order still
   * compiles; tvJenisCar must come first.
   */
  protected ItamMobilSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvJenisCar, TextView tvNopol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvJenisCar = tvJenisCar;
    this.tvNopol = tvNopol;
  }

  @NonNull
  public static ItamMobilSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItamMobilSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItamMobilSpinnerBinding>inflateInternal(inflater, R.layout.itam_mobil_spinner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, leaving placement to the caller.
   */
  @NonNull
  public static ItamMobilSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItamMobilSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItamMobilSpinnerBinding>inflateInternal(inflater, R.layout.itam_mobil_spinner, null, false, component);
  }

  /**
   * Wraps a view inflated from itam_mobil_spinner by other code.
   */
  public static ItamMobilSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItamMobilSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItamMobilSpinnerBinding)bind(component, view, R.layout.itam_mobil_spinner);
  }
}
