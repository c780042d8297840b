/*
 * Offers two ways to unlock a collection: a reward video or a VIP purchase paid through Alipay.
 * The ad path forwards each ad close to the caller's AdInterface and then closes the popup,
 * whatever the reward result. The VIP path requests an order from buyVip and runs the blocking
 * PayTask on a new thread. It then hands the result to mHandler, which closes the popup and posts
 * a PaySuccess event on success. The click flag holds off a second payment request while one is
 * pending.
 */
package com.caldedor.shortplay.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.BuyVipBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.myInterface.AdInterface
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.DensityUtils
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.shortplay.R
import com.lxj.xpopup.core.CenterPopupView

import org.greenrobot.eventbus.EventBus

/**
 * 解锁合集弹窗：看广告解锁或购买VIP
 */
class UnlockGatherPopupViewV2 : CenterPopupView {

    constructor(context: Context, adInterface: AdInterface?) : super(context) {
        rewardVideoManage = RewardVideoManage(context, object : SimpleAdInterface() {
            override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
                super.onAdClose(isRewardValid, adExperienceBean)
                adInterface?.onAdClose(isRewardValid, adExperienceBean)
                dismiss()
            }
        }, 1)
    }

    override fun getImplLayoutId() = R.layout.pop_unlock

    /**
     * Assigned in the constructor because its callback needs the caller's AdInterface.
     */
    private val rewardVideoManage: RewardVideoManage
    /**
     * Blocks repeat payment requests. It is reset on request error, on an answer without data or
     * when the Alipay result is handled.
     */
    private var click = true

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.ll_ad).setOnClickListener {
            rewardVideoManage.showAd()
        }
        findViewById<View>(R.id.ll_vip).setOnClickListener {
            if (click) {
                click = false
                openPay()
            } else ToastUtils.showShort("正在打开支付，请勿重复点击")
        }
    }

    override fun getMaxWidth(): Int {
        return DensityUtils.dp2px(327)
    }

    private fun openPay() {
        val params = mutableMapOf<String, String>()
        params["pay_type"] = "2"
        params["vip_level"] = "1"
        ApiFactory.getCndApi().buyVip(params).switchThread().subscribeWith(object : BaseObserver<BuyVipBean>() {

            override fun onSuccess(data: BuyVipBean?) {
                // A success without data ends the attempt, so the VIP button works again.
                data ?: run {
                    click = true
                    return
                }
                // payV2 blocks until the Alipay flow ends, so it runs off the main thread. Its
                // result goes back through mHandler with what = 1.
                val runnable = Runnable {
                    val alipay = PayTask(context as Activity)
                    val result = alipay.payV2(data.pay_form, true)
                    LogUtils.e(result)
                    result?.let {
                        val msg = Message()
                        msg.what = 1
                        msg.obj = it
                        mHandler.sendMessage(msg)
                    }

                }
                val thread = Thread(runnable)
                thread.start()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                click = true
            }
        })

    }


    /**
     * Handler() binds to the looper of the thread that creates the popup, so handleMessage runs
     * there and can touch the views.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == 1) {
                click = true
                // The message object is the result map returned by payV2.
                val map: Map<String, String> = msg.obj as Map<String, String>

                // Only resultStatus "9000" is handled as success. Every other status shows the
                // failure toast and leaves the popup open.
                if (map["resultStatus"] == "9000") {
                    dismiss()
                    ToastUtils.showShort("支付成功")
                    EventBus.getDefault().post(EventMessage(EventConstant.PaySuccess, true))
                } else {
                    ToastUtils.showShort("支付失败")
                }
            }


        }
    }

}
