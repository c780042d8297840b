/*
 * Declares a binding for R.layout.activity_test with a single TextView, tvAll, which the
 * constructor sets once and which is reached through the static inflate methods.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAll;

  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAll = tvAll;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root unattached, so the caller must place getRoot() in a container or pass it to
    // setContentView.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }
}
