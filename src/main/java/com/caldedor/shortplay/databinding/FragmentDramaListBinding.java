/*
 * Exposes the ViewPager2 of the fragment_drama_list layout as a final field and inflates that
 * layout through the data binding runtime, which builds the concrete subclass. The one-argument
 * inflate supplies the default binding component before delegating.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldedor.shortplay.R;

/**
 * Binding for the fragment_drama_list layout. Its views are resolved once, when the binding is built.
 */
public abstract class FragmentDramaListBinding extends ViewDataBinding {
  /**
   * Set once by the subclass from bindings[1].
   */
  @NonNull
  public final ViewPager2 mViewPager;

  protected FragmentDramaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static FragmentDramaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDramaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false: getRoot() comes back detached for the caller to attach
    // or return.
    return ViewDataBinding.<FragmentDramaListBinding>inflateInternal(inflater, R.layout.fragment_drama_list, null, false, component);
  }
}
