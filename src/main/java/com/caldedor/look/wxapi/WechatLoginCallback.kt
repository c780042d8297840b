package com.caldedor.look.wxapi

/** The outcome of a WeChat login or share. */
interface WechatLoginCallback {
    fun onSuccess(result: String?)

    fun onFailure(msg: String?)
}
