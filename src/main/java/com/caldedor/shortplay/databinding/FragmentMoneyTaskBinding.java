/*
 * Exposes fourteen final view handles of the fragment_money_task layout. They include a
 * SmartRefreshLayout, a RecyclerView, a ProgressBar, an ImageView and a ViewGroup, alongside five
 * TextViews and four plain Views. The static inflate overloads build the layout with no parent and
 * no attachment; the one-argument form uses the default binding component. The returned object is
 * the concrete subclass, which supplies every handle through the protected constructor.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.shortplay.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the fragment_money_task layout. Its views are resolved once, when the binding is built.
 */
public abstract class FragmentMoneyTaskBinding extends ViewDataBinding {
  @NonNull
  public final ViewGroup flExperience;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final View ivSet;

  @NonNull
  public final View llDetailReward;

  @NonNull
  public final View llMoneyExtract;

  @NonNull
  public final View llProgress;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final ProgressBar qrProPro;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMoneyExtract;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  /**
   * Parameters follow field order. The concrete binding casts each mapped slot to the type listed
   * here, so changing a field's type needs the matching cast changed as well.
   */
  protected FragmentMoneyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewGroup flExperience, ImageView ivHead, View ivSet, View llDetailReward,
      View llMoneyExtract, View llProgress, SmartRefreshLayout mSmartRefreshLayout,
      ProgressBar qrProPro, RecyclerView rvTask, TextView tvExperience, TextView tvLevel,
      TextView tvMoneyExtract, TextView tvName, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flExperience = flExperience;
    this.ivHead = ivHead;
    this.ivSet = ivSet;
    this.llDetailReward = llDetailReward;
    this.llMoneyExtract = llMoneyExtract;
    this.llProgress = llProgress;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.qrProPro = qrProPro;
    this.rvTask = rvTask;
    this.tvExperience = tvExperience;
    this.tvLevel = tvLevel;
    this.tvMoneyExtract = tvMoneyExtract;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static FragmentMoneyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoneyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is detached, and the caller must add
    // it to a view tree.
    return ViewDataBinding.<FragmentMoneyTaskBinding>inflateInternal(inflater, R.layout.fragment_money_task, null, false, component);
  }
}
