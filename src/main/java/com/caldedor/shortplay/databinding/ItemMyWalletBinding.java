/*
 * Holds the ten child views of the wallet item as public final fields, filled once by the subclass
 * from the mapped view array. tvExtractType2 is a ProgressBarContentView rather than a TextView,
 * and view1 to view3 are plain Views.
 */
package com.caldedor.shortplay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caldedor.basemodel.widget.ProgressBarContentView;

public abstract class ItemMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNeed;

  @NonNull
  public final TextView tvExtractType1;

  /**
   * Despite the tv prefix this is a ProgressBarContentView, matching the cast of slot 3 in the
   * subclass.
   */
  @NonNull
  public final ProgressBarContentView tvExtractType2;

  @NonNull
  public final TextView tvExtractType3;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNeed;

  @NonNull
  public final TextView tvNeedNum;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The ten view arguments match slots 1 to 10 in order, so adding a view means changing both this
   * list and the subclass's casts.
   */
  protected ItemMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNeed, TextView tvExtractType1, ProgressBarContentView tvExtractType2, TextView tvExtractType3, TextView tvLevel, TextView tvNeed, TextView tvNeedNum, View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNeed = ivNeed;
    this.tvExtractType1 = tvExtractType1;
    this.tvExtractType2 = tvExtractType2;
    this.tvExtractType3 = tvExtractType3;
    this.tvLevel = tvLevel;
    this.tvNeed = tvNeed;
    this.tvNeedNum = tvNeedNum;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }
}
