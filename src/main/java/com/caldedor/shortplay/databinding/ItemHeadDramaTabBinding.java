package com.caldedor.shortplay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_head_drama_tab layout. Its views are resolved once, when the binding is built.
 */
public abstract class ItemHeadDramaTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View viewIndicator;

  protected ItemHeadDramaTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTabTitle, View viewIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTabTitle = tvTabTitle;
    this.viewIndicator = viewIndicator;
  }
}
