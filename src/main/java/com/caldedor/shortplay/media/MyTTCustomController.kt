package com.caldedor.shortplay.media

import com.bytedance.sdk.openadsdk.TTCustomController
import com.caldedor.basemodel.util.PrivacyHelper

/** Lets the ad SDK read device data only after the user has agreed to the privacy policy. */
class MyTTCustomController : TTCustomController() {
    override fun isCanUseLocation() = PrivacyHelper.isAgree()

    override fun isCanUsePhoneState() = PrivacyHelper.isAgree()

    override fun isCanUseWifiState() = PrivacyHelper.isAgree()

    override fun isCanUseAndroidId() = PrivacyHelper.isAgree()
}
