/*
 * Declares the wallet screen's binding. It exposes the all-money row, the wallet RecyclerView and
 * the money TextView as public final fields, which a subclass's constructor fills once. The static
 * inflate methods create it from R.layout.activity_my_wallet.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.shortplay.R;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAllMoney;

  @NonNull
  public final RecyclerView rvWallet;

  @NonNull
  public final TextView tvMoney;

  protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAllMoney, RecyclerView rvWallet, TextView tvMoney) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAllMoney = llAllMoney;
    this.rvWallet = rvWallet;
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root comes back detached for the caller to
    // place.
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
  }
}
