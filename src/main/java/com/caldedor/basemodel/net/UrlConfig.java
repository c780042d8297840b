package com.caldedor.basemodel.net;

/**
 * Server addresses and SDK ids. Both base URLs come from the system property shortplay.api.url
 * (the backend stand-in on this machine by default). The SDK ids are placeholders for the SDK
 * stand-ins.
 */
public class UrlConfig {

    public static final String applogID = "100000";
    public static final String CSJsiteId = "5000000";
    public static final String drawAdId = "900000000";
    public static final String rewardAdId = "900000001";
    public static final String splashAdId = "900000002";
    public static final String wxAppId = "wx0000000000000000";

    public static String getBaseUrl() {
        return System.getProperty("shortplay.api.url", "http://localhost:8787/");
    }

    public static String getCndUrl() {
        return getBaseUrl();
    }

    public static String getUmengKey() {
        return "000000000000000000000000";
    }

    public static String getAgreement() {
        return getBaseUrl() + "page/agreement";
    }

    public static String getPrivacy() {
        return getBaseUrl() + "page/privacy";
    }

    public static String getVipAgreement() {
        return getBaseUrl() + "page/vip_agreement";
    }

    public static String getFeedback() {
        return getBaseUrl() + "page/feedback";
    }

    public static String getFreePrivacy() {
        return getBaseUrl() + "page/free_lancer_agreement";
    }
}
