// Stand-in for the short-drama content SDK's player pages: a vertical ViewPager2 whose pages are plain
// texts (no video is decoded). Shared by DramaWidget and DrawWidget.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

final class PlainPager {

    interface Pages {
        int count();

        CharSequence text(int position);

        void onSelected(int position);
    }

    private PlainPager() {
    }

    static ViewPager2 create(Context context, Pages pages, int topPadding, int bottomPadding) {
        ViewPager2 pager = new ViewPager2(context);
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                text.setGravity(Gravity.CENTER);
                text.setTextColor(Color.WHITE);
                text.setTextSize(18);
                text.setPadding(0, topPadding, 0, bottomPadding);
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(pages.text(position));
            }

            @Override
            public int getItemCount() {
                return pages.count();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pages.onSelected(position);
            }
        });
        return pager;
    }

    /** Rewrites the texts of the pages on screen. */
    static void refresh(ViewPager2 pager, Pages pages) {
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int position = list.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) ((TextView) child).setText(pages.text(position));
        }
    }
}
