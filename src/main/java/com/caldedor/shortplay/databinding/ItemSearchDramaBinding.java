/*
 * Holds the six child views of the search-result drama item as public final fields, including the
 * llChase and llToDetail LinearLayouts. The subclass fills them once from the mapped view array.
 */
package com.caldedor.shortplay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchDramaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llChase;

  @NonNull
  public final LinearLayout llToDetail;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments follow slots 1 to 6: ivBg, llChase, llToDetail, tvDesc, tvState, tvTitle.
   */
  protected ItemSearchDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, LinearLayout llChase, LinearLayout llToDetail, TextView tvDesc, TextView tvState, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.llChase = llChase;
    this.llToDetail = llToDetail;
    this.tvDesc = tvDesc;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }
}
