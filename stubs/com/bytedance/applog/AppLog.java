// Stand-in for ByteDance AppLog (com.bytedance.applog.AppLog), the event-log service: it keeps its
// settings and sends nothing; with logging on it tells the app's logger so.
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {
    private static boolean encryptAndCompress;
    private static InitConfig config;

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        if (initConfig.logEnable && initConfig.logger != null) {
            initConfig.logger.log("AppLog stand-in: init kept for app " + initConfig.appId + ", nothing is sent", null);
        }
    }
}
