/*
 * Adds the same spacing around every RecyclerView item: marginSide on the left and right, height
 * below, and nothing on top.
 */
package com.caldedor.basemodel.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    int height;
    int marginSide=0;
    public MyItemDecoration(int height) {
        this.height = height;
    }
    public MyItemDecoration(int height,int marginSide) {
        this.height = height;
        this.marginSide = marginSide;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, height 8 and marginSide 16 give offsets of left 16, top 0, right 16 and
        // bottom 8.
        outRect.set(marginSide,0,marginSide,height);
    }
}
