/*
 * Declares the VIP-open screen's binding: three FrameLayouts fl1 to fl3, the llOpenVip row, and
 * the TextViews tv2, tvCountdown and tvMoney. Each is a public final field that the constructor
 * sets once. The static inflate methods create it from R.layout.activity_vip_open.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

public abstract class ActivityVipOpenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final FrameLayout fl3;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvMoney;

  /**
   * The parameter order matches slots 1 to 7 of the subclass's mapped array.
   */
  protected ActivityVipOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl1, FrameLayout fl2, FrameLayout fl3, LinearLayout llOpenVip, TextView tv2, TextView tvCountdown, TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.llOpenVip = llOpenVip;
    this.tv2 = tv2;
    this.tvCountdown = tvCountdown;
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root view comes back unattached.
    return ViewDataBinding.<ActivityVipOpenBinding>inflateInternal(inflater, R.layout.activity_vip_open, null, false, component);
  }
}
