/*
 * Provides the fragment_vip layout's five view handles, including a SmartRefreshLayout and a
 * WrapRecyclerView, together with static inflate methods. The single-argument inflate delegates to
 * the deprecated two-argument form with the default binding component. That form inflates with no
 * parent and returns the concrete subclass, which filled these final fields in the protected
 * constructor.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.basemodel.widget.WrapRecyclerView;
import com.caldedor.shortplay.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the fragment_vip layout. Its views are resolved once, when the binding is built.
 */
public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final View btOpenVip;

  @NonNull
  public final View flVipBottom;

  @NonNull
  public final View ivVipClose;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final WrapRecyclerView rvVip;

  /**
   * The first three parameters share the type View, so their order must match the field order a
   * subclass relies on.
   */
  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btOpenVip, View flVipBottom, View ivVipClose, SmartRefreshLayout mSmartRefreshLayout,
      WrapRecyclerView rvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOpenVip = btOpenVip;
    this.flVipBottom = flVipBottom;
    this.ivVipClose = ivVipClose;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.rvVip = rvVip;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached, because no parent is given and attachToParent is false.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }
}
