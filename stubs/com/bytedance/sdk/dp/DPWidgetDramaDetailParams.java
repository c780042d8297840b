// Stand-in for the short-drama content SDK's drama widget parameters
// (com.bytedance.sdk.dp.DPWidgetDramaDetailParams).
package com.bytedance.sdk.dp;

public final class DPWidgetDramaDetailParams {
    DPDramaDetailConfig detailConfig = DPDramaDetailConfig.obtain("specific");
    long id;
    int index = 1;

    private DPWidgetDramaDetailParams() {
    }

    public static DPWidgetDramaDetailParams obtain() {
        return new DPWidgetDramaDetailParams();
    }

    public DPWidgetDramaDetailParams detailConfig(DPDramaDetailConfig detailConfig) {
        this.detailConfig = detailConfig;
        return this;
    }

    public DPWidgetDramaDetailParams id(long id) {
        this.id = id;
        return this;
    }

    /** The episode (from 1) the widget opens at. */
    public DPWidgetDramaDetailParams index(int index) {
        this.index = index;
        return this;
    }
}
