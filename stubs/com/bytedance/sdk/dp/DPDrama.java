// Stand-in for the short-drama content SDK's drama record (com.bytedance.sdk.dp.DPDrama):
// a plain open bean with the public fields the app reads and writes. The app's DramaBean extends it.
package com.bytedance.sdk.dp;

public class DPDrama {
    public long id;
    /** Episode to open or being watched (1-based). */
    public int index;
    public String title;
    public String coverImage;
    /** 0 finished, otherwise ongoing. */
    public int status;
    public int total;
    public String desc;
}
