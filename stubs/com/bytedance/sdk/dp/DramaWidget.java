// Stand-in for the short-drama content SDK's drama widget: the drama's episodes as pages of a vertical
// pager. Entering a page (while resumed) reports onDPPageChange, asks isNeedBlock, then plays it
// (onDPVideoPlay) or shows a lock and calls showAdIfNeeded, whose callback unblocks and plays it.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Map;

public class DramaWidget extends Fragment implements IDPWidget, PlainPager.Pages {

    private DPWidgetDramaDetailParams params;
    private IDPDramaListener listener;
    private WidgetFactory.Entry entry;
    private int startPosition;
    private ViewPager2 pager;
    private boolean resumed;
    private boolean destroyed;
    /** The page entered last, the one playing and the one locked (-1: none). */
    private int current = -1;
    private int playing = -1;
    private int locked = -1;

    static DramaWidget create(DPWidgetDramaDetailParams params, WidgetFactory.Entry entry) {
        DramaWidget widget = new DramaWidget();
        widget.params = params;
        widget.listener = params.detailConfig.listener;
        widget.entry = entry;
        widget.startPosition = Math.max(0, params.index - 1);
        return widget;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (entry == null) {
            TextView empty = new TextView(inflater.getContext());
            empty.setText("没有找到这部短剧");
            return empty;
        }
        // Episodes are only texts here: no video loads, so no playback progress or episode end is
        // ever reported.
        pager = PlainPager.create(inflater.getContext(), this, 0, params.detailConfig.bottomOffset);
        pager.setCurrentItem(startPosition, false);
        return pager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pager = null;
        current = playing = locked = -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (pager != null) onSelected(pager.getCurrentItem());
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public int count() {
        return entry.total;
    }

    @Override
    public CharSequence text(int position) {
        String state = position == locked ? "已锁定，看广告解锁" : position == playing ? "播放中" : "";
        return "《" + entry.title + "》第" + (position + 1) + "集\n" + state;
    }

    @Override
    public void onSelected(int position) {
        if (!resumed || destroyed || position == current || pager == null) return;
        current = position;
        startPosition = position;
        int index = position + 1;
        Map<String, Object> map = WidgetFactory.pageMap(entry, index);
        if (listener != null) listener.onDPPageChange(position, map);
        DPDrama drama = WidgetFactory.toDrama(entry, index);
        if (listener != null && listener.isNeedBlock(drama, index, map)) {
            show(-1, position);
            listener.showAdIfNeeded(drama, () -> {
                if (!destroyed && current == position) play(position, map);
            }, map);
        } else {
            play(position, map);
        }
    }

    private void play(int position, Map<String, Object> map) {
        show(position, -1);
        if (listener != null) listener.onDPVideoPlay(map);
    }

    private void show(int playingPosition, int lockedPosition) {
        playing = playingPosition;
        locked = lockedPosition;
        if (pager != null) PlainPager.refresh(pager, this);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        startPosition = Math.max(0, index - 1);
        if (pager != null) {
            pager.setCurrentItem(startPosition, false);
            onSelected(pager.getCurrentItem());
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
