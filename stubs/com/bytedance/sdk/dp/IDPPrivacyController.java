// Stand-in for the short-drama content SDK's privacy controller (com.bytedance.sdk.dp.IDPPrivacyController):
// the base class the app's own controller extends and hands to DPSdkConfig.
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
}
