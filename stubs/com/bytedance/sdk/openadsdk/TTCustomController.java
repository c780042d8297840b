// Stand-in for the Pangle ad SDK's permission controller (com.bytedance.sdk.openadsdk.TTCustomController):
// the answers an app overrides to tell the SDK what device data it may use (all allowed by default).
package com.bytedance.sdk.openadsdk;

public class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }
}
