/*
 * Exposes the five child views of the watch-history item, including the ivCollect image, as public
 * final fields. The subclass fills them once from the mapped view array.
 */
package com.caldedor.shortplay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLookHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  /**
   * The view arguments come in the order of slots 1 to 5 in the subclass: ivBg, ivCollect, tvAll,
   * tvLook, tvName.
   */
  protected ItemLookHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivCollect, TextView tvAll, TextView tvLook, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivCollect = ivCollect;
    this.tvAll = tvAll;
    this.tvLook = tvLook;
    this.tvName = tvName;
  }
}
