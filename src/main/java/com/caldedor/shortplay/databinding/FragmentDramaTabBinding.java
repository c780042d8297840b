package com.caldedor.shortplay.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the fragment_drama_tab layout. The layout has no views with ids.
 */
public abstract class FragmentDramaTabBinding extends ViewDataBinding {
  protected FragmentDramaTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
