// Stand-in for the short-drama content SDK's drama widget configuration
// (com.bytedance.sdk.dp.DPDramaDetailConfig).
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPDramaDetailConfig {
    final String mode;
    /**
     * Widgets here read only bottomOffset and listener; mode, hideMore and the left-top tips with
     * their listener change nothing.
     */
    boolean hideLeftTopTips;
    View.OnClickListener leftTopTipsListener;
    boolean hideMore;
    /** Pixels kept free under the episode's text. */
    int bottomOffset;
    IDPDramaListener listener;

    private DPDramaDetailConfig(String mode) {
        this.mode = mode;
    }

    public static DPDramaDetailConfig obtain(String mode) {
        return new DPDramaDetailConfig(mode);
    }

    public DPDramaDetailConfig hideLeftTopTips(boolean hide, View.OnClickListener listener) {
        this.hideLeftTopTips = hide;
        this.leftTopTipsListener = listener;
        return this;
    }

    public DPDramaDetailConfig hideMore(boolean hideMore) {
        this.hideMore = hideMore;
        return this;
    }

    public DPDramaDetailConfig bottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
        return this;
    }

    public DPDramaDetailConfig listener(IDPDramaListener listener) {
        this.listener = listener;
        return this;
    }
}
