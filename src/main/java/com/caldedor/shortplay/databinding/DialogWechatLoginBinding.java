/*
 * Holds the five id'd views of the dialog_wechat_login layout as final fields and inflates that
 * layout through the data binding runtime, which builds the concrete subclass and passes the views
 * in. The one-argument inflate adds the default binding component, and both paths end in the
 * deprecated two-argument form.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

/**
 * Binding for the dialog_wechat_login layout. Its views are resolved once, when the binding is built.
 */
public abstract class DialogWechatLoginBinding extends ViewDataBinding {
  /**
   * Typed only as View, like ivClose and llLogin, so anything beyond View methods needs a cast by
   * the caller.
   */
  @NonNull
  public final View flPrivacySel;

  @NonNull
  public final View ivClose;

  @NonNull
  public final ImageView ivPrivacySel;

  @NonNull
  public final View llLogin;

  @NonNull
  public final TextView tvPrivacy;

  protected DialogWechatLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View flPrivacySel, View ivClose, ImageView ivPrivacySel, View llLogin, TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPrivacySel = flPrivacySel;
    this.ivClose = ivClose;
    this.ivPrivacySel = ivPrivacySel;
    this.llLogin = llLogin;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static DialogWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached result: with parent null and attachToParent false, the caller must set getRoot() as
    // content itself.
    return ViewDataBinding.<DialogWechatLoginBinding>inflateInternal(inflater, R.layout.dialog_wechat_login, null, false, component);
  }
}
