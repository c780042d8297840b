package com.caldedor.shortplay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_drama_tab layout. Its views are resolved once, when the binding is built.
 */
public abstract class ItemDramaTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  protected ItemDramaTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, TextView tvState, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }
}
