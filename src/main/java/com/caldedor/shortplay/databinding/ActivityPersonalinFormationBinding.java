/*
 * Declares the personal-information screen's binding: a head ImageView, three SettingBar rows for
 * edit, set and wallet, and four TextViews for close, id, money and name. Each is a public final
 * field that the constructor assigns once. The static inflate methods create it from
 * R.layout.activity_personalin_formation, and the no-component form delegates to the deprecated
 * one with the default DataBindingComponent.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.basemodel.widget.SettingBar;
import com.caldedor.shortplay.R;

public abstract class ActivityPersonalinFormationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final SettingBar sbEdit;

  @NonNull
  public final SettingBar sbSet;

  @NonNull
  public final SettingBar sbWallet;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  /**
   * The view parameters follow the order in which ActivityPersonalinFormationBindingImpl reads
   * them from its mapped array, so reordering them here means changing the casts there too.
   */
  protected ActivityPersonalinFormationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, SettingBar sbEdit, SettingBar sbSet, SettingBar sbWallet, TextView tvClose, TextView tvId, TextView tvMoney, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.sbEdit = sbEdit;
    this.sbSet = sbSet;
    this.sbWallet = sbWallet;
    this.tvClose = tvClose;
    this.tvId = tvId;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityPersonalinFormationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalinFormationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root element's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityPersonalinFormationBinding>inflateInternal(inflater, R.layout.activity_personalin_formation, null, false, component);
  }
}
