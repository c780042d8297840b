// Stand-in for the short-drama content SDK's entry point (com.bytedance.sdk.dp.DPSdk): init reads the
// settings asset the app ships, start succeeds when it was found, and factory() answers from the drama
// catalogue of the backend stand-in (/backend/catalogue.json on the class path).
package com.bytedance.sdk.dp;

import android.app.Application;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public final class DPSdk {

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    private static DPSdkConfig sConfig;
    private static JsonElement sSettings;
    private static String sSettingsError = "DPSdk.init was not called";
    private static WidgetFactory sFactory;

    private DPSdk() {
    }

    public static void init(Application application, String settingFileName, DPSdkConfig config) {
        sConfig = config;
        sSettings = null;
        try (Reader reader = new InputStreamReader(application.getAssets().open(settingFileName), StandardCharsets.UTF_8)) {
            JsonElement settings = JsonParser.parseReader(reader);
            if (settings.isJsonObject()) {
                sSettings = settings;
            } else {
                sSettingsError = "settings file " + settingFileName + " holds no JSON object";
            }
        } catch (Exception e) {
            sSettingsError = "settings file " + settingFileName + " not read: " + e;
        }
    }

    public static void start(StartListener listener) {
        boolean success = sSettings != null;
        sFactory = success ? new WidgetFactory() : null;
        listener.onStartComplete(success, success ? "success" : sSettingsError);
    }

    public static boolean isStartSuccess() {
        return sFactory != null;
    }

    /** The widget and drama factory; null until start has succeeded. */
    public static IDPWidgetFactory factory() {
        return sFactory;
    }
}
