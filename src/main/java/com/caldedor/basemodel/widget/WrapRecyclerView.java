package com.caldedor.basemodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header and footer views. It keeps the views; the adapter it is given
 * (shortplay's WrapRecyclerAdapter) shows them as rows before and after the wrapped adapter's rows,
 * and each change redraws the list.
 */
public class WrapRecyclerView extends RecyclerView {
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public List<View> getHeaderViews() {
        return headerViews;
    }

    public List<View> getFooterViews() {
        return footerViews;
    }

    public void addHeaderView(View view) {
        if (!headerViews.contains(view)) {
            headerViews.add(view);
            changed();
        }
    }

    public void addFooterView(View view) {
        if (!footerViews.contains(view)) {
            footerViews.add(view);
            changed();
        }
    }

    /** Does nothing for a view that is not a footer. */
    public void removeFooterView(View view) {
        if (footerViews.remove(view)) {
            changed();
        }
    }

    // A full redraw rather than an item insert or removal: a removed row's view is then detached at
    // once, so adding the same footer again never finds it still attached.
    private void changed() {
        Adapter<?> adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
