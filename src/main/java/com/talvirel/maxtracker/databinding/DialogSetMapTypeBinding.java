/*
 * Declares the binding type for the map-type dialog. It exposes six RadioButtons, the RadioGroup
 * rbUla and a label TextView from R.layout.dialog_set_map_type, each assigned once in the
 * constructor. Callers get an instance by inflating the layout or by binding an existing root
 * view. Every overload ends in ViewDataBinding.inflateInternal or bind with the same layout id,
 * and the shorter overloads supply DataBindingUtil's default component.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

public abstract class DialogSetMapTypeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbHybrid;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbOsm;

  @NonNull
  public final RadioButton rbSatelite;

  @NonNull
  public final RadioButton rbTerrain;

  /**
   * rbUla is a RadioGroup rather than a RadioButton, and the subclass casts its slot to match.
   */
  @NonNull
  public final RadioGroup rbUla;

  @NonNull
  public final RadioButton rbWaze;

  @NonNull
  public final TextView tvLabelOpsi;

  /**
   * The parameters are in field-name order, which is the order in which the concrete subclass
   * passes its cast views. Swapping two arguments of the same type would still compile but would
   * bind the wrong buttons.
   */
  protected DialogSetMapTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbHybrid, RadioButton rbNormal, RadioButton rbOsm, RadioButton rbSatelite,
      RadioButton rbTerrain, RadioGroup rbUla, RadioButton rbWaze, TextView tvLabelOpsi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbHybrid = rbHybrid;
    this.rbNormal = rbNormal;
    this.rbOsm = rbOsm;
    this.rbSatelite = rbSatelite;
    this.rbTerrain = rbTerrain;
    this.rbUla = rbUla;
    this.rbWaze = rbWaze;
    this.tvLabelOpsi = tvLabelOpsi;
  }

  /**
   * Delegates to the overload that takes a component, passing the default one. With attachToRoot
   * set to true, the inflated view is added to root.
   */
  @NonNull
  public static DialogSetMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogSetMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetMapTypeBinding>inflateInternal(inflater, R.layout.dialog_set_map_type, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static DialogSetMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogSetMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSetMapTypeBinding>inflateInternal(inflater, R.layout.dialog_set_map_type, null, false, component);
  }

  /**
   * The view passed in must be the root of a dialog_set_map_type layout for the cast to succeed.
   */
  public static DialogSetMapTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSetMapTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSetMapTypeBinding)bind(component, view, R.layout.dialog_set_map_type);
  }
}
