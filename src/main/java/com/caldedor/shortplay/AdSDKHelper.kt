package com.caldedor.shortplay

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.caldedor.shortplay.media.MyTTCustomController

object AdSDKHelper {
    const val TAG = "AdSDKHelper"
    /**
     * Starts the ad SDK, using siteId as its app id.
     */
    fun init(context: Context, siteId: String, callback: () -> Unit) {
        initAdSdk(context, siteId, callback)
    }

    private fun initAdSdk(app: Context, siteId: String, callback: () -> Unit) {

        TTAdSdk.init(
            app,
            TTAdConfig.Builder()
                .appId(siteId)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(AppUtils.getAppName())
                .titleBarTheme(1) //落地页主题
                .customController(MyTTCustomController()) //TTCustomController 权限控制类
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(AppUtils.isAppDebug()) //调试包打开日志，可以通过日志排查问题
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build(), object : TTAdSdk.InitCallback {
                // The callback runs only when the SDK reports success; a failed init never calls
                // it, so work chained on it, such as content setup in MyApplication, is skipped
                // and the failure is logged.
                override fun success() {
                    callback()
                }

                override fun fail(code: Int, msg: String?) {
                    Log.e(TAG, "init fail: $code $msg")
                }
            }
        )

    }
}
