// Stand-in for the Pangle ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk): no ad service
// here, so init keeps the config and reports success at once; the ads it hands out are plain views.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    static Context appContext;
    static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        appContext = context.getApplicationContext();
        TTAdSdk.config = config;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
