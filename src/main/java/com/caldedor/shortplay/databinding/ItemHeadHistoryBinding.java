/*
 * Holds the four child views of the history header item as public final fields. The subclass
 * constructor fills them once from the mapped view array and passes the local field count on to
 * ViewDataBinding unchanged.
 */
package com.caldedor.shortplay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_head_history layout. Its views are resolved once, when the binding is built.
 */
public abstract class ItemHeadHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  /**
   * The view arguments come in the order of the subclass's casts: slots 1 to 4 give ivBg, tvAll,
   * tvLook and tvName.
   */
  protected ItemHeadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, TextView tvAll, TextView tvLook, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvAll = tvAll;
    this.tvLook = tvLook;
    this.tvName = tvName;
  }
}
