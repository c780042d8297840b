/*
 * Holds the search EditText of the tilte_edview layout, which is also that layout's root view.
 */
package com.caldedor.shortplay.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TilteEdviewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  protected TilteEdviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
  }
}
