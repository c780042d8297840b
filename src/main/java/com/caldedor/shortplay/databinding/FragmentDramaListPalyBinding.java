/*
 * Holds the eleven id'd views of the fragment_drama_list_paly layout as final fields: a container
 * ViewGroup, two ImageViews, three views typed only as View and five TextViews. It inflates the
 * layout through the data binding runtime into the concrete subclass, with the one-argument
 * inflate supplying the default binding component.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

/**
 * Binding for the fragment_drama_list_paly layout. Its views are resolved once, when the binding is built.
 */
public abstract class FragmentDramaListPalyBinding extends ViewDataBinding {
  /**
   * Typed as ViewGroup, so children can be added without a cast.
   */
  @NonNull
  public final ViewGroup flContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCollect;

  /**
   * ll1, llChase and llToDetail are typed as plain View; beyond View methods, casting is the
   * caller's job.
   */
  @NonNull
  public final View ll1;

  @NonNull
  public final View llChase;

  @NonNull
  public final View llToDetail;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the positional bindings[1] to bindings[11] passed by the subclass.
   */
  protected FragmentDramaListPalyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewGroup flContainer, ImageView ivBg, ImageView ivCollect, View ll1, View llChase,
      View llToDetail, TextView tvCollect, TextView tvDesc, TextView tvMoney, TextView tvState,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivBg = ivBg;
    this.ivCollect = ivCollect;
    this.ll1 = ll1;
    this.llChase = llChase;
    this.llToDetail = llToDetail;
    this.tvCollect = tvCollect;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentDramaListPalyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDramaListPalyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached result with no parent; the caller attaches or returns getRoot().
    return ViewDataBinding.<FragmentDramaListPalyBinding>inflateInternal(inflater, R.layout.fragment_drama_list_paly, null, false, component);
  }
}
