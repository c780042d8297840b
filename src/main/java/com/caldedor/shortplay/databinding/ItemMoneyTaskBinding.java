/*
 * Holds the seven child views of the money-task item as public final fields, filled once from the
 * mapped array by the subclass. ivClickHint and llOpenNum are typed as plain View, so callers get
 * only the View API for them unless they cast.
 */
package com.caldedor.shortplay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_money_task layout. Its views are resolved once, when the binding is built.
 */
public abstract class ItemMoneyTaskBinding extends ViewDataBinding {
  /**
   * A plain View despite its prefix, matching the subclass's cast of slot 1.
   */
  @NonNull
  public final View ivClickHint;

  @NonNull
  public final ImageView ivOpen;

  /**
   * Typed View, so layout-specific calls on it need a cast by the caller.
   */
  @NonNull
  public final View llOpenNum;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvOpenNum;

  @NonNull
  public final TextView tvOpenType;

  @NonNull
  public final TextView tvTreasure;

  /**
   * The arguments run in slot order 1 to 7, from ivClickHint to tvTreasure.
   */
  protected ItemMoneyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivClickHint, ImageView ivOpen, View llOpenNum, TextView tvAll, TextView tvOpenNum,
      TextView tvOpenType, TextView tvTreasure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClickHint = ivClickHint;
    this.ivOpen = ivOpen;
    this.llOpenNum = llOpenNum;
    this.tvAll = tvAll;
    this.tvOpenNum = tvOpenNum;
    this.tvOpenType = tvOpenType;
    this.tvTreasure = tvTreasure;
  }
}
