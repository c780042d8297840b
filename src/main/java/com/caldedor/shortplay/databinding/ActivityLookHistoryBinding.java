/*
 * Holds the single RecyclerView of the activity_look_history layout and inflates that layout
 * detached, with no parent. It uses the default binding component when only an inflater is given.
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

public abstract class ActivityLookHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView tvLookHistory;

  /**
   * The one view is stored in a final field and fixed after construction.
   */
  protected ActivityLookHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView tvLookHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLookHistory = tvLookHistory;
  }

  @NonNull
  public static ActivityLookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent; the caller attaches it.
    return ViewDataBinding.<ActivityLookHistoryBinding>inflateInternal(inflater, R.layout.activity_look_history, null, false, component);
  }
}
