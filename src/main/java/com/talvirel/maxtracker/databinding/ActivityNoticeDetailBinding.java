/*
 * Binds the notice detail layout, exposing its eight views as final fields: a button, an image,
 * the toolbar and five text views. The four-argument inflate covers a given parent, the
 * two-argument one covers no parent, and the shorter overloads add DataBindingUtil's default
 * component. The bind overloads wrap a view that was already inflated instead of creating a new
 * tree.
 */
package com.talvirel.maxtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.R;

public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTurnOff;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLatLng;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNamaJalan;

  @NonNull
  public final TextView tvNopol;

  /**
   * The argument order must match the field order exactly, since each parameter is copied into the
   * field of the same name; the two TextView types mean swapped text views would still compile.
   */
  protected ActivityNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTurnOff, ImageView imageView2, Toolbar toolbar, TextView tvDate, TextView tvLatLng,
      TextView tvMsg, TextView tvNamaJalan, TextView tvNopol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTurnOff = btnTurnOff;
    this.imageView2 = imageView2;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvLatLng = tvLatLng;
    this.tvMsg = tvMsg;
    this.tvNamaJalan = tvNamaJalan;
    this.tvNopol = tvNopol;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, which can be null if none was
    // ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which XML gets inflated, so it must stay
    // R.layout.activity_notice_detail for the cast-free generic return to be correct.
    return ViewDataBinding.<ActivityNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_notice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root's layout parameters from the XML are ignored
    // until the caller adds the view somewhere.
    return ViewDataBinding.<ActivityNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_notice_detail, null, false, component);
  }

  public static ActivityNoticeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from the notice detail layout; the cast relies on that.
    return (ActivityNoticeDetailBinding)bind(component, view, R.layout.activity_notice_detail);
  }
}
