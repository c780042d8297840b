/*
 * Holds a single final ImageView handle, ivHelp, which a subclass sets once through the protected
 * constructor. No inflate method is declared here, so instances come only from a subclass.
 */
package com.caldedor.shortplay.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeadMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHelp;

  protected HeadMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHelp = ivHelp;
  }
}
