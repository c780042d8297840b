// Stand-in for the short-drama content SDK's draw (feed) widget: a vertical pager through the first
// episodes of the catalogue's dramas. It reports the request (start, then success or fail), play and
// over as pages change, and pause and continue as its fragment pauses, hides, resumes and shows.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawWidget extends Fragment implements IDPWidget, PlainPager.Pages {

    private DPWidgetDrawParams params;
    private IDPDrawListener listener;
    private WidgetFactory factory;
    private final List<WidgetFactory.Entry> entries = new ArrayList<>();
    private ViewPager2 pager;
    private boolean resumed;
    private boolean destroyed;
    /** The page playing (-1: none), and whether it is paused. */
    private int playing = -1;
    private boolean paused;

    static DrawWidget create(DPWidgetDrawParams params, WidgetFactory factory) {
        DrawWidget widget = new DrawWidget();
        widget.params = params;
        widget.listener = params.listener;
        widget.factory = factory;
        return widget;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pager = PlainPager.create(inflater.getContext(), this, params == null ? 0 : params.titleTopMargin, 0);
        if (factory != null) request();
        return pager;
    }

    /**
     * One request per created view fills the whole feed; nothing here loads further pages or
     * refreshes it later.
     */
    private void request() {
        if (listener != null) listener.onDPRequestStart(new HashMap<>());
        WidgetFactory.MAIN.post(() -> {
            if (destroyed || pager == null) return;
            try {
                entries.clear();
                entries.addAll(factory.dramas());
            } catch (Exception e) {
                if (listener != null) listener.onDPRequestFail(-1, String.valueOf(e.getMessage()), new HashMap<>());
                return;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (WidgetFactory.Entry entry : entries) {
                list.add(WidgetFactory.pageMap(entry, 1));
            }
            if (listener != null) listener.onDPRequestSuccess(list);
            pager.getAdapter().notifyDataSetChanged();
            onSelected(pager.getCurrentItem());
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pager = null;
        playing = -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        proceed();
    }

    @Override
    public void onPause() {
        super.onPause();
        halt();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) halt();
        else proceed();
    }

    private void proceed() {
        resumed = true;
        if (playing >= 0 && paused) {
            paused = false;
            PlainPager.refresh(pager, this);
            if (listener != null) listener.onDPVideoContinue(map(playing));
        } else if (playing < 0 && pager != null) {
            onSelected(pager.getCurrentItem());
        }
    }

    private void halt() {
        resumed = false;
        if (playing >= 0 && !paused) {
            paused = true;
            PlainPager.refresh(pager, this);
            if (listener != null) listener.onDPVideoPause(map(playing));
        }
    }

    private Map<String, Object> map(int position) {
        return WidgetFactory.pageMap(entries.get(position), 1);
    }

    @Override
    public int count() {
        return entries.size();
    }

    @Override
    public CharSequence text(int position) {
        String state = position != playing ? "" : paused ? "已暂停" : "播放中";
        return "《" + entries.get(position).title + "》第1集\n" + state;
    }

    @Override
    public void onSelected(int position) {
        if (!resumed || destroyed || position == playing || position >= entries.size()) return;
        if (playing >= 0 && listener != null) listener.onDPVideoOver(map(playing));
        playing = position;
        paused = false;
        PlainPager.refresh(pager, this);
        if (listener != null) listener.onDPVideoPlay(map(position));
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        // A feed has no episode to move to.
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
