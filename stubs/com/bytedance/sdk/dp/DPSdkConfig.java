// Stand-in for the short-drama content SDK's configuration (com.bytedance.sdk.dp.DPSdkConfig): keeps
// what the app sets.
package com.bytedance.sdk.dp;

import android.app.Application;

public final class DPSdkConfig {

    public enum ArticleDetailListTextStyle { FONT_NORMAL, FONT_XL }

    public static final class LuckConfig {
        Application application;
        boolean enableLuck;

        public LuckConfig application(Application application) {
            this.application = application;
            return this;
        }

        public LuckConfig enableLuck(boolean enableLuck) {
            this.enableLuck = enableLuck;
            return this;
        }
    }

    public static final class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder privacyController(IDPPrivacyController controller) {
            config.privacyController = controller;
            return this;
        }

        public Builder fontStyle(ArticleDetailListTextStyle fontStyle) {
            config.fontStyle = fontStyle;
            return this;
        }

        public Builder luckConfig(LuckConfig luckConfig) {
            config.luckConfig = luckConfig;
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }

    /**
     * Nothing in the stub reads these settings, so debug, the privacy controller, font style and
     * luck config change no behaviour.
     */
    boolean debug;
    IDPPrivacyController privacyController;
    ArticleDetailListTextStyle fontStyle = ArticleDetailListTextStyle.FONT_NORMAL;
    LuckConfig luckConfig;

    private DPSdkConfig() {
    }
}
