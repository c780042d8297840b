/*
 * Declares the typed view handles of the fragment_draw layout and the static methods that inflate
 * it. The one-argument inflate passes the default binding component to the deprecated overload.
 * That overload inflates with no parent and without attaching, and returns the concrete subclass,
 * which fills these fields through the protected constructor. Callers therefore add the returned
 * root to a container themselves.
 */
package com.caldedor.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.basemodel.widget.CircleProgressView;
import com.caldedor.shortplay.R;

/**
 * Binding for the fragment_draw layout. Its views are resolved once, when the binding is built.
 */
public abstract class FragmentDrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView btRedHint;

  @NonNull
  public final View flOpenRed;

  @NonNull
  public final View flRed;

  @NonNull
  public final View ivOpenRed;

  @NonNull
  public final View ivRed;

  @NonNull
  public final View llOpenNum;

  @NonNull
  public final View llTen;

  @NonNull
  public final CircleProgressView rcp;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvExperience;

  /**
   * Arguments arrive in field order. Seven of them are typed View or TextView, so a swapped pair
   * in a subclass still compiles but assigns the wrong views.
   */
  protected FragmentDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btRedHint, View flOpenRed, View flRed, View ivOpenRed, View ivRed, View llOpenNum,
      View llTen, CircleProgressView rcp, TextView tvCurrent, TextView tvExperience) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRedHint = btRedHint;
    this.flOpenRed = flOpenRed;
    this.flRed = flRed;
    this.ivOpenRed = ivOpenRed;
    this.ivRed = ivRed;
    this.llOpenNum = llOpenNum;
    this.llTen = llTen;
    this.rcp = rcp;
    this.tvCurrent = tvCurrent;
    this.tvExperience = tvExperience;
  }

  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the returned binding's root is detached from
    // any view tree.
    return ViewDataBinding.<FragmentDrawBinding>inflateInternal(inflater, R.layout.fragment_draw, null, false, component);
  }
}
