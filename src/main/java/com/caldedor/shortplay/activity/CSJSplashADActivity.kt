/*
 * Shows a loaded splash ad in the container and leaves for MainActivity when the ad closes, with a
 * timer as fallback. The delayed noAd runnable is posted before the load starts, and showing the
 * ad cancels it, so after that only the close callback leaves. toMain checks isFinishing, so
 * whichever of the timer and the close comes first wins and the other does nothing.
 */
package com.caldedor.shortplay.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.caldedor.basemodel.base.BaseActivity
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.shortplay.R
import me.jessyan.autosize.internal.CancelAdapt

/**
 * The splash ad shown to returning non-VIP users. When it closes, or when none has shown within
 * [AD_WAIT_MILLIS], MainActivity opens and this screen finishes.
 */
class CSJSplashADActivity : BaseActivity(), CancelAdapt {
    companion object {
        const val AD_WAIT_MILLIS = 3000L
    }

    private val handler = Handler(Looper.getMainLooper())
    private val noAd = Runnable { toMain() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_splash)
        val container = findViewById<ViewGroup>(R.id.splash_container)
        // Posted before loading, so a load that never answers still leaves after 3000 ms.
        handler.postDelayed(noAd, AD_WAIT_MILLIS)
        val adSlot = AdSlot.Builder().setCodeId(UrlConfig.splashAdId).build()
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(ad: CSJSplashAd) {
                // A load that arrives after the timer has already left, say at 3500 ms, is
                // dropped.
                if (isFinishing) return
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd) {
                        handler.removeCallbacks(noAd)
                    }

                    override fun onSplashAdClose(ad: CSJSplashAd) {
                        toMain()
                    }
                })
                container.removeAllViews()
                container.addView(ad.splashView)
            }
        })
    }

    private fun toMain() {
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        // Zero resources: no enter or exit animation between this screen and MainActivity.
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(noAd)
    }
}
