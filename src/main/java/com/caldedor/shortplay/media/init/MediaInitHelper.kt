/*
 * Sets up and starts the DP SDK for the whole app, and reports the result through the isDPInited
 * flag and a DPInitEvent on the default EventBus. init wraps initDp, which reads a font preference
 * and builds the config. initDp passes the config to DPSdk.init and only then calls DPSdk.start,
 * whose callback sets the flag and posts the event.
 */
package com.caldedor.shortplay.media.init

import android.app.Application
import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.caldedor.shortplay.event.DPInitEvent
import com.caldedor.shortplay.media.ContentDPPrivacyController
import org.greenrobot.eventbus.EventBus

/**
 * des: DPSDK初始化
 */
object MediaInitHelper {
    const val TAG = "MediaInitHelper"
    /**
     * False until the start callback reports success; a failed start leaves it false.
     */
    var isDPInited = false

    fun init(application: Application) {
        // Exceptions from setup are printed and swallowed, so app startup carries on.
        try {
            initDp(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化Dp sdk 配置
     */
    private fun initDp(application: Application) {
        Log.d("DevTag", "SplashActivity.kt:initdp ")
        val sp = application.getSharedPreferences("sp_dpsdk", Context.MODE_PRIVATE)
        // A missing key or a stored false both select FONT_NORMAL; only a stored true picks
        // FONT_XL.
        val isXlFont: Boolean = sp?.getBoolean("sp_key_xl_font", false) ?: false
        val fontStyle = if (isXlFont) DPSdkConfig.ArticleDetailListTextStyle.FONT_XL else DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL
        val builder = DPSdkConfig.Builder()
                .debug(AppUtils.isAppDebug())           //是否开启Log日志
                .privacyController(ContentDPPrivacyController())    //配置隐私管理器
                .fontStyle(fontStyle)   //文章详情页支持文字大小调

        builder.luckConfig(DPSdkConfig.LuckConfig().application(application).enableLuck(false))

        val configApp = builder.build()
        DPSdk.init(application, "SDK_Setting_5401814.json", configApp)
        DPSdk.start { isSuccess, msg ->
            isDPInited = isSuccess
            Log.e(TAG, "init result=$isSuccess, msg=$msg")
            Log.e("DevTag", "init result=$isSuccess, msg=$msg")
            EventBus.getDefault().post(DPInitEvent(isSuccess))
        }

    }
}
