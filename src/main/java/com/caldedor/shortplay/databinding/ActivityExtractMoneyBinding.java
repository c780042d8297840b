/*
 * Holds the amount field and the five text views of the activity_extract_money layout, set once by
 * the constructor. It also inflates that layout detached, with no parent.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

public abstract class ActivityExtractMoneyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etExtractMoney;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvExtract;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTakeAll;

  /**
   * The views come in this order: etExtractMoney, tv4, tvExtract, tvHint, tvMoney, tvTakeAll. The
   * concrete binding passes them from slots 1 to 6.
   */
  protected ActivityExtractMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etExtractMoney, TextView tv4, TextView tvExtract, TextView tvHint, TextView tvMoney, TextView tvTakeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etExtractMoney = etExtractMoney;
    this.tv4 = tv4;
    this.tvExtract = tvExtract;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
    this.tvTakeAll = tvTakeAll;
  }

  @NonNull
  public static ActivityExtractMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default binding component for callers that have only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToParent false with a null parent returns the root unattached.
    return ViewDataBinding.<ActivityExtractMoneyBinding>inflateInternal(inflater, R.layout.activity_extract_money, null, false, component);
  }
}
