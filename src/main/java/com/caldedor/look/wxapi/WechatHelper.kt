/*
 * Gives the app one shared WeChat client that starts either a login or a web-page share. Both
 * entry points first check that WeChat is installed and then hand the built request to send.
 * Either step reports failure through the single callback last passed to setWechatLoginCallback,
 * so a caller sets it before starting a request. The IWXAPI is created and registered with the
 * configured app id on first use.
 */
package com.caldedor.look.wxapi

import com.blankj.utilcode.util.Utils
import com.caldedor.basemodel.bean.ShareBean
import com.caldedor.basemodel.net.UrlConfig
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat login and web-page sharing through the WeChat OpenSDK. A request that cannot be handed to
 * WeChat (app not installed, or refused) is reported to the callback at once.
 */
class WechatHelper private constructor() {

    companion object {
        /**
         * Lazy, so the one instance is built when getInstance is first called.
         */
        private val helper by lazy { WechatHelper() }

        @JvmStatic
        fun getInstance() = helper
    }

    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(Utils.getApp(), UrlConfig.wxAppId, true).apply { registerApp(UrlConfig.wxAppId) }
    }

    /**
     * Shared by login and share; while it is null, failures are dropped silently.
     */
    private var callback: WechatLoginCallback? = null

    fun setWechatLoginCallback(callback: WechatLoginCallback?) {
        this.callback = callback
    }

    fun login() {
        if (!installed()) return
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"
        send(req)
    }

    fun shareWeb(shareBean: ShareBean) {
        if (!installed()) return
        val message = WXMediaMessage(WXWebpageObject(shareBean.url))
        message.title = shareBean.title
        message.description = shareBean.description
        val req = SendMessageToWX.Req()
        // Appends the current time, so two shares in a row carry different transaction ids.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = message
        req.scene = SendMessageToWX.Req.WXSceneSession
        send(req)
    }

    private fun installed(): Boolean {
        if (api.isWXAppInstalled) return true
        callback?.onFailure("未安装微信")
        return false
    }

    private fun send(req: BaseReq) {
        if (!api.sendReq(req)) {
            callback?.onFailure("微信请求失败")
        }
    }
}
