/*
 * Holds the head image and the three SettingBar rows of the activity_edit_information layout, set
 * once by the constructor. It also inflates that layout with no parent and without attaching it.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.basemodel.widget.SettingBar;
import com.caldedor.shortplay.R;

public abstract class ActivityEditInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final SettingBar sbIdCard;

  @NonNull
  public final SettingBar sbName;

  @NonNull
  public final SettingBar sbPhone;

  /**
   * Views come in field order: the head image, then the id-card, name and phone bars.
   */
  protected ActivityEditInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, SettingBar sbIdCard, SettingBar sbName, SettingBar sbPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.sbIdCard = sbIdCard;
    this.sbName = sbName;
    this.sbPhone = sbPhone;
  }

  @NonNull
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so callers pass only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, for the caller to attach.
    return ViewDataBinding.<ActivityEditInformationBinding>inflateInternal(inflater, R.layout.activity_edit_information, null, false, component);
  }
}
