/*
 * Declares the settings screen's binding: four SettingBar rows for agreement, phone, privacy and
 * version, plus the TextViews tvAppVersion, tvLogoff, tvLogout, tvMes and tvPrivacy. Each is a
 * public final field that the constructor sets once. The static inflate methods build it from
 * R.layout.activity_setting.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.basemodel.widget.SettingBar;
import com.caldedor.shortplay.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final SettingBar sbAgreement;

  @NonNull
  public final SettingBar sbPhone;

  @NonNull
  public final SettingBar sbPrivacy;

  @NonNull
  public final SettingBar sbVersion;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvLogoff;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMes;

  @NonNull
  public final TextView tvPrivacy;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingBar sbAgreement, SettingBar sbPhone, SettingBar sbPrivacy, SettingBar sbVersion, TextView tvAppVersion, TextView tvLogoff, TextView tvLogout, TextView tvMes, TextView tvPrivacy) {
    // The base constructor records the component, the root and the observable-field count before
    // the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.sbAgreement = sbAgreement;
    this.sbPhone = sbPhone;
    this.sbPrivacy = sbPrivacy;
    this.sbVersion = sbVersion;
    this.tvAppVersion = tvAppVersion;
    this.tvLogoff = tvLogoff;
    this.tvLogout = tvLogout;
    this.tvMes = tvMes;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, so callers without a custom component
    // can use this form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }
}
