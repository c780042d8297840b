/*
 * Typed holder for the withdrawal record list item: it keeps the four TextViews of that layout as
 * public final fields and offers static inflate and bind entry points. Each inflate overload
 * either supplies the default binding component or takes one explicitly, and all of them end in
 * inflateInternal with the same layout resource; bind wraps a view already inflated from that
 * layout.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

public abstract class ItemWithdrawalRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Subclasses pass in the views they located; the fields are set once here and never reassigned.
   */
  protected ItemWithdrawalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv1, TextView tv2, TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawalRecordBinding>inflateInternal(inflater, R.layout.item_withdrawal_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemWithdrawalRecordBinding>inflateInternal(inflater, R.layout.item_withdrawal_record, null, false, component);
  }

  public static ItemWithdrawalRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawalRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along so the base class can produce the matching binding type before
    // the cast.
    return (ItemWithdrawalRecordBinding)bind(component, view, R.layout.item_withdrawal_record);
  }
}
