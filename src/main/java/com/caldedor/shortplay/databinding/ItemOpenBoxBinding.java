package com.caldedor.shortplay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_open_box layout. Its views are resolved once, when the binding is built.
 */
public abstract class ItemOpenBoxBinding extends ViewDataBinding {
  @NonNull
  public final View ivBg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final View viewBg;

  protected ItemOpenBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivBg, TextView tvAmount, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvAmount = tvAmount;
    this.viewBg = viewBg;
  }
}
