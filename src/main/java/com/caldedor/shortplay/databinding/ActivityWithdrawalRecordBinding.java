/*
 * Gives typed access to the single RecyclerView of the activity_withdrawal_record layout and
 * inflates that layout through the data binding runtime, which returns the concrete subclass. The
 * one-argument inflate supplies the default binding component before delegating.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.shortplay.R;

public abstract class ActivityWithdrawalRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecord;

  protected ActivityWithdrawalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecord = rvRecord;
  }

  @NonNull
  public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false: the returned root is detached, and the caller attaches
    // it, for example with setContentView.
    return ViewDataBinding.<ActivityWithdrawalRecordBinding>inflateInternal(inflater, R.layout.activity_withdrawal_record, null, false, component);
  }
}
