// Stand-in for ByteDance AppLog's server choice (com.bytedance.applog.UriConfig): kept, never contacted.
package com.bytedance.applog;

public final class UriConfig {
    final int region;

    private UriConfig(int region) {
        this.region = region;
    }

    public static UriConfig createUriConfig(int region) {
        return new UriConfig(region);
    }
}
