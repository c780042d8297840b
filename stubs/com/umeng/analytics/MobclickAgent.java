// Stand-in for Umeng's analytics agent (com.umeng.analytics.MobclickAgent): keeps the page mode, sends nothing.
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode { AUTO }

    static PageMode pageMode;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
