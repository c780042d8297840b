/*
 * Declares the search screen's binding, with its TitleBar and results RecyclerView as public final
 * fields that the constructor sets once. The static inflate methods build it from
 * R.layout.activity_search_drama.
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
import com.hjq.bar.TitleBar;

public abstract class ActivitySearchDramaBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView rvSearch;

  protected ActivitySearchDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar mTitleBar, RecyclerView rvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleBar = mTitleBar;
    this.rvSearch = rvSearch;
  }

  @NonNull
  public static ActivitySearchDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that supplies DataBindingUtil's default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The type argument fixes the return type, so the call site needs no cast.
    return ViewDataBinding.<ActivitySearchDramaBinding>inflateInternal(inflater, R.layout.activity_search_drama, null, false, component);
  }
}
