// Stand-in for the data-binding runtime's ViewDataBinding, the base of the generated-style
// bindings in com.caldedor.shortplay.databinding: it finds the views of an inflated layout once
// (mapBindings), remembers the binding on its root view (setRootTag) and runs the binding's
// executeBindings on the main thread after requestRebind.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private final View mRoot;
  private boolean mPendingRebind;
  private final Runnable mRebindRunnable = () -> {
    mPendingRebind = false;
    if (hasPendingBindings()) {
      executeBindings();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  /** The outermost view of the bound layout. */
  public View getRoot() {
    return mRoot;
  }

  /** Runs executeBindings once on the main thread, however often it is asked for before then. */
  protected void requestRebind() {
    if (!mPendingRebind) {
      mPendingRebind = true;
      MAIN.post(mRebindRunnable);
    }
  }

  /** Marks the root as owned by this binding (the generated code has cleared its layout tag). */
  protected void setRootTag(View view) {
    view.setTag(this);
  }

  static ViewDataBinding getBinding(View view) {
    Object tag = view == null ? null : view.getTag();
    return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  /**
   * The views of the layout under root, by slot: the root in slot 0, and each view whose id
   * viewsWithIds maps to a slot in that slot (the first such view when an id repeats). Included
   * layouts are found by their ids like any other view.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    bindings[0] = root;
    if (root instanceof ViewGroup) {
      mapChildren((ViewGroup) root, bindings, viewsWithIds);
    }
    return bindings;
  }

  private static void mapChildren(ViewGroup group, Object[] bindings, SparseIntArray viewsWithIds) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      int index = viewsWithIds == null || child.getId() == View.NO_ID
          ? -1 : viewsWithIds.get(child.getId(), -1);
      if (index >= 0 && bindings[index] == null) {
        bindings[index] = child;
      }
      if (child instanceof ViewGroup) {
        mapChildren((ViewGroup) child, bindings, viewsWithIds);
      }
    }
  }

  /** Type of the generated sIncludes tables; no layout of this app includes a binding layout. */
  protected static class IncludedLayouts {
  }
}
