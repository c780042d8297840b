/*
 * Holds final handles to five views of the fragment_mine layout, all typed as plain View, and
 * offers static inflate methods. The one-argument inflate forwards to the deprecated overload with
 * the default component. That overload inflates without a parent and returns the concrete
 * subclass, which fills these fields through the protected constructor.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

/**
 * Binding for the fragment_mine layout. Its views are resolved once, when the binding is built.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final View rlVip;

  @NonNull
  public final View sbAgreement;

  @NonNull
  public final View sbPhone;

  @NonNull
  public final View sbPrivacy;

  @NonNull
  public final View toPay;

  /**
   * All five parameters share the type View, so an argument swap in a subclass compiles and
   * silently misassigns fields.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rlVip, View sbAgreement, View sbPhone, View sbPrivacy, View toPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlVip = rlVip;
    this.sbAgreement = sbAgreement;
    this.sbPhone = sbPhone;
    this.sbPrivacy = sbPrivacy;
    this.toPay = toPay;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }
}
