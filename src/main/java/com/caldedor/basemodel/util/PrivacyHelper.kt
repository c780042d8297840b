package com.caldedor.basemodel.util

import com.blankj.utilcode.util.SPUtils
import com.caldedor.basemodel.constant.SpConstant

/** The user's consent to the privacy policy; device ids are read only after it. */
object PrivacyHelper {

    @JvmStatic
    fun isAgree(): Boolean = SPUtils.getInstance().getBoolean(SpConstant.privacy, false)

    fun putPrivacy(agree: Boolean) {
        SPUtils.getInstance().put(SpConstant.privacy, agree)
    }

    /** An app-store build: any channel other than the own site's. */
    fun isAppStore(): Boolean = CommonUtils.getChannel() != CommonUtils.DEFAULT_CHANNEL
}
