/*
 * Holds direct references to the four widgets of the activity_menu_change_passwod layout: one
 * Button and three TextInputEditText fields. It also offers static factories that either inflate
 * that layout or attach to a view already inflated from it. Each overload without a component
 * argument fetches DataBindingUtil's default component and forwards to its deprecated twin. That
 * twin calls inflateInternal or ViewDataBinding.bind with R.layout.activity_menu_change_passwod.
 * The fields are final and set once by a subclass constructor, so callers read widgets from them
 * instead of looking views up by id.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.talvirel.maxtracker.R;

public abstract class ActivityMenuChangePasswodBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etReNewPassword;

  /**
   * A concrete subclass must pass the widgets in exactly this parameter order. _localFieldCount
   * tells ViewDataBinding how many observable fields the subclass will track.
   */
  protected ActivityMenuChangePasswodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, TextInputEditText etNewPassword,
      TextInputEditText etPassword, TextInputEditText etReNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etNewPassword = etNewPassword;
    this.etPassword = etPassword;
    this.etReNewPassword = etReNewPassword;
  }

  @NonNull
  public static ActivityMenuChangePasswodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuChangePasswodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root. With false, root only
    // supplies layout params, and a null root is accepted.
    return ViewDataBinding.<ActivityMenuChangePasswodBinding>inflateInternal(inflater, R.layout.activity_menu_change_passwod, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuChangePasswodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuChangePasswodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like passing a null root and false, so the returned hierarchy stays detached until
    // the caller adds binding.getRoot() somewhere.
    return ViewDataBinding.<ActivityMenuChangePasswodBinding>inflateInternal(inflater, R.layout.activity_menu_change_passwod, null, false, component);
  }

  public static ActivityMenuChangePasswodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenuChangePasswodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's hierarchy came from activity_menu_change_passwod,
    // because the layout id given here selects which binding gets created.
    return (ActivityMenuChangePasswodBinding)bind(component, view, R.layout.activity_menu_change_passwod);
  }
}
