// Stand-in for ByteDance AppLog's configuration (com.bytedance.applog.InitConfig): keeps what the app sets.
package com.bytedance.applog;

public final class InitConfig {
    final String appId;
    final String channel;
    /**
     * AppLog.init reads only appId, logEnable and logger; the other settings start or track
     * nothing.
     */
    boolean autoTrackEnabled;
    boolean logEnable;
    boolean enablePlay;
    UriConfig uriConfig;
    ILogger logger;
    boolean autoStart;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setAutoTrackEnabled(boolean enabled) {
        autoTrackEnabled = enabled;
    }

    public void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public void setEnablePlay(boolean enable) {
        enablePlay = enable;
    }

    public void setUriConfig(UriConfig uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }
}
