/*
 * Holds the six views of the activity_drama_detail layout as fields, set once by the constructor,
 * and inflates that layout. The one-argument inflate passes the default binding component to the
 * two-argument one. That overload inflates with no parent and without attaching, so the caller
 * adds the root view itself.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

public abstract class ActivityDramaDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSelectNum;

  @NonNull
  public final TextView tvDramaMes;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in field order; ActivityDramaDetailBindingImpl passes them from its lookup
   * array.
   */
  protected ActivityDramaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivBack, LinearLayout llSelectNum, TextView tvDramaMes, TextView tvIndex, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.llSelectNum = llSelectNum;
    this.tvDramaMes = tvDramaMes;
    this.tvIndex = tvIndex;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns the binding of a detached root.
    return ViewDataBinding.<ActivityDramaDetailBinding>inflateInternal(inflater, R.layout.activity_drama_detail, null, false, component);
  }
}
