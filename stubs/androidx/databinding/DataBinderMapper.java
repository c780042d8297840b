// Stand-in for the data-binding runtime's DataBinderMapper: turns an inflated root view and its
// layout id into the binding that the module's generated mapper builds.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

  /** The layout id for a root tag such as "layout/item_x_0", or 0 when this mapper doesn't know it. */
  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int id);

  /** The mappers of the libraries and modules this one builds on. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
