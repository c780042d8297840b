/*
 * Exposes the StandardGSYVideoPlayer from the fragment_drama_detail layout as a final field and
 * inflates that layout through the data binding runtime into the concrete subclass. The
 * one-argument inflate adds the default binding component before delegating.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding for the fragment_drama_detail layout. Its views are resolved once, when the binding is built.
 */
public abstract class FragmentDramaDetailBinding extends ViewDataBinding {
  @NonNull
  public final StandardGSYVideoPlayer detailPlayer;

  protected FragmentDramaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardGSYVideoPlayer detailPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailPlayer = detailPlayer;
  }

  @NonNull
  public static FragmentDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Called with no parent and attachToParent false, so the caller attaches getRoot() or returns
    // it from a fragment's onCreateView.
    return ViewDataBinding.<FragmentDramaDetailBinding>inflateInternal(inflater, R.layout.fragment_drama_detail, null, false, component);
  }
}
