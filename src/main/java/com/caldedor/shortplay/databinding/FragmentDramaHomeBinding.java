/*
 * Holds the five id'd views of the fragment_drama_home layout, among them a SmartRefreshLayout, a
 * plain RecyclerView and a WrapRecyclerView. It inflates that layout through the data binding
 * runtime into the concrete subclass, and the one-argument inflate supplies the default binding
 * component.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.basemodel.widget.WrapRecyclerView;
import com.caldedor.shortplay.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the fragment_drama_home layout. Its views are resolved once, when the binding is built.
 */
public abstract class FragmentDramaHomeBinding extends ViewDataBinding {
  /**
   * Typed as View, as is view1, so only View methods are available without a cast.
   */
  @NonNull
  public final View flToSearch;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final RecyclerView rvDramaTab;

  @NonNull
  public final WrapRecyclerView rvHome;

  @NonNull
  public final View view1;

  /**
   * Parameter order must match what the subclass passes positionally from its bindings array.
   */
  protected FragmentDramaHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View flToSearch, SmartRefreshLayout mSmartRefreshLayout, RecyclerView rvDramaTab,
      WrapRecyclerView rvHome, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flToSearch = flToSearch;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.rvDramaTab = rvDramaTab;
    this.rvHome = rvHome;
    this.view1 = view1;
  }

  @NonNull
  public static FragmentDramaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDramaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, with no parent, so the caller attaches or returns getRoot().
    return ViewDataBinding.<FragmentDramaHomeBinding>inflateInternal(inflater, R.layout.fragment_drama_home, null, false, component);
  }
}
