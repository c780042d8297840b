/*
 * Exposes the two id'd views of the activity_webview layout, a FrameLayout and a TitleBar, as
 * final fields, and inflates that layout into a concrete subclass through the data binding
 * runtime. Callers normally use the one-argument inflate, which supplies the default binding
 * component and then ends in inflateInternal.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TitleBar titleBar;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned getRoot() is detached and
    // the caller must attach it, for example with setContentView.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }
}
