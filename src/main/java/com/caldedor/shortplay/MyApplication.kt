/*
 * Starts third-party SDKs in the main process only. initAd runs only when privacy consent is given
 * and app init data exists in UserManage. It starts AppLog and then the ad SDK, and it sets up the
 * media service only after the ad SDK reports success. The adInit flag makes repeated calls
 * no-ops.
 */
package com.caldedor.shortplay

import android.app.Activity
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.UriConfig
import com.caldedor.basemodel.base.BaseApplication
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.basemodel.util.CommonUtils
import com.caldedor.basemodel.util.PrivacyHelper
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.media.MediaServiceImpl
import com.github.gzuliyujiang.oaid.DeviceIdentifier

class MyApplication : BaseApplication() {
    private var adInit = false  //初始化标志

    override fun onCreate() {
        super.onCreate()
        // Other processes skip all SDK setup and the app status listener.
        if (ProcessUtils.isMainProcess()) {
            if (PrivacyHelper.isAgree()) {
                Log.d("LiXiang","SplashActivity.kt:app-initAd ")
                initAd()
                DeviceIdentifier.register(this)

            }

            initBackgroundAd()
        }


    }


    private val backgroundTime: Long = 0




    /**
     * 注册前后台切换监听
     */
    private fun initBackgroundAd() {
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
            }

            override fun onBackground(activity: Activity) {
            }

        })
    }


    fun initAd() {
        if (adInit) return
        // When init data is missing or consent is absent, it returns without setting the flag, so
        // a later call can try again.
        if (UserManage.getInstance().getAppInit() != null&&PrivacyHelper.isAgree()) {
            Log.d("LiXiang","SplashActivity.kt:initAdsdk ")

            initAppLog()
            initADSDK {
                initDP()
            }
            // Set right after the ad SDK init is started, not in its callback, so a failed ad init
            // is not retried through initAd.
            adInit = true
        }
    }



    /**
     * 日志统计
     */
    private fun initAppLog() {
        // The AppLog config takes the id from UrlConfig and the channel string from CommonUtils.
        val config = InitConfig(UrlConfig.applogID, CommonUtils.getChannel().toString())


        val uriConfig = UriConfig.createUriConfig(0)


        // 启用自动化埋点
        config.setAutoTrackEnabled(true)
        // 调试包启用日志，可用于问题定位
        config.setLogEnable(AppUtils.isAppDebug())
        config.setEnablePlay(true)
        // 启用内容加密与压缩
        AppLog.setEncryptAndCompress(true)

        config.setUriConfig(uriConfig)


        // Only the message is logged; the throwable passed to the logger is ignored.
        config.setLogger { s, throwable ->

            Log.d(
                "LiXiang", "initAppLog:" +
                        s + " "
            )
        }

        config.setAutoStart(true)
        AppLog.init(this, config)
    }

    private fun initADSDK(callback: () -> Unit) {
        AdSDKHelper.init(this, UrlConfig.CSJsiteId, callback)
    }


    private fun initDP() {
        MediaServiceImpl.getInstance().init(this)
    }



}
