/*
 * Shows the VIP purchase screen, where three plan tiles pick the level and price, and a button
 * buys the chosen plan through Alipay. openPay asks the server for an order using payType as the
 * VIP level. A background thread then runs PayTask with the returned pay_form and passes the
 * result to mHandler, which shows a toast and posts PaySuccess on success. The click flag blocks
 * repeat taps from the button press until that result arrives or the order request fails.
 * Separately, handle redraws a countdown to the end of the current day once a second.
 */
package com.caldedor.shortplay.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.BuyVipBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.shortplay.databinding.ActivityVipOpenBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

/**
 * 开通VIP
 */
class VipOpenActivity : BaseMVVMActivity<BaseViewModel, ActivityVipOpenBinding>() {

    /**
     * Sent as vip_level; tiles fl1, fl2 and fl3 set it to 1, 2 and 3, and fl1 is preselected to
     * match the default.
     */
    private var payType = 1
    //当天结束时间
    var endTime : Long = 0

    val dataformat = SimpleDateFormat("HH:mm:ss")
    override fun getViewBinding(): ActivityVipOpenBinding {
        return ActivityVipOpenBinding.inflate(layoutInflater)
    }

    override fun doInit() {
        // endTime must be set before the first tick, because handle draws nothing while endTime is
        // still 0.
        getLastTime()
        handle.sendEmptyMessage(1)
        binding.fl1.isSelected = true
        binding.fl1.setOnClickListener{
            binding.fl1.isSelected = true
            binding.fl2.isSelected = false
            binding.fl3.isSelected = false
            payType = 1
            binding.tvMoney.text = "0.01"
        }
        binding.fl2.setOnClickListener{
            binding.fl1.isSelected = false
            binding.fl2.isSelected = true
            binding.fl3.isSelected = false
            payType = 2
            binding.tvMoney.text = "98"
        }
        binding.fl3.setOnClickListener{
            payType = 3
            binding.fl1.isSelected = false
            binding.fl2.isSelected = false
            binding.fl3.isSelected = true
            binding.tvMoney.text = "49.9"
        }
        binding.llOpenVip.setOnClickListener{
            if (click){
                click = false
                openPay()
            } else {
                ToastUtils.showShort("正在打开支付，请勿重复点击")
            }
        }
        binding.tv2.setOnClickListener{
            startActivity(
                Intent(
                    this,
                    WebViewActivity::class.java
                ).putExtra("url", UrlConfig.getVipAgreement()).putExtra("webTitle","会员服务协议")
            )
        }
    }

    private var click = true
    /**
     * pay_type is always sent as "2"; the subscription joins the activity's composite, so it is
     * disposed with the screen.
     */
    private fun openPay() {
        val map = LinkedHashMap<String , Any?>()
        map["pay_type"] = "2"
        map["vip_level"] = payType
        val disposable = ApiFactory.getCndApi().buyVip(map)
            .switchThread()
            .subscribeWith(object : BaseObserver<BuyVipBean?>() {
                override fun onSuccess(data: BuyVipBean?) {
                    if (data == null) return
                    val payRunnable = Runnable {
                        val alipay = PayTask(this@VipOpenActivity)
                        // payV2 blocks until the payment flow returns, which is why it runs on its
                        // own thread rather than the main thread.
                        val result = alipay.payV2(data.pay_form, true)
                        LogUtils.e(result)
                        if (result != null){
                            val msg = Message()
                            msg.what = 1
                            msg.obj = result
                            // what = 1 is the only case mHandler acts on; a null result sends
                            // nothing.
                            mHandler.sendMessage(msg)
                        }
                    }

                    // 必须异步调用
                    val payThread = Thread(payRunnable)
                    payThread.start()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Re-enables the open button so the user can retry after the order request
                    // fails.
                    click = true
                }
            })

        disposable.addIntoComposite(this.disposable)
    }

    private val handle = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Stops the tick chain once the activity is closing, so no further messages are
            // queued.
            if (isFinishing){
                return
            }
            // After endTime passes, no tick is rescheduled and the label keeps its last text.
            if (endTime!= 0L && endTime - System.currentTimeMillis() > 0){
                // For example, 3,725,000 ms left gives time 3725, so hour 1, minute 2 and second
                // 5, which displays as 1:02:05.
                val time = (endTime - System.currentTimeMillis()) / 1000
                val hour = time / 3600
                val minute = time / 60 % 60
                val second = time % 60
                val minuteStr: String = if (minute < 10) {
                    "0" + minute
                } else {
                    minute.toString()
                }
                val secondStr: String = if (second < 10) {
                    "0" + second
                } else {
                    second.toString()
                }

                // Only minutes and seconds are zero-padded; hours show as is.
                binding.tvCountdown.text = "限时特惠 $hour:$minuteStr:$secondStr"
                // Ticks once a second. The loop ends only when the time runs out or the activity
                // finishes.
                sendEmptyMessageDelayed(1, 1000)
            }
        }
    }

    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Clears the repeat-tap guard whatever the outcome.
                    click = true
                    val payResult = msg.obj as Map<String, String>
                    // Only resultStatus "9000" counts as success; any other status or a missing
                    // key shows the failure toast.
                    if (payResult["resultStatus"] == "9000") {
                        ToastUtils.showShort("支付成功")
                        // Other screens learn of the purchase only through this EventBus event.
                        EventBus.getDefault().post(
                            EventMessage(
                                EventConstant.PaySuccess, true
                            )
                        )
                    } else {
                        ToastUtils.showShort("支付失败")
                    }
                }
            }
        }
    }
    /**
     * 计算当天结束时间
     */
    private fun getLastTime() {
        // Sets today's local time to 23:59:59; the millisecond field keeps its current value.
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        endTime = calendar.getTimeInMillis()
    }

    companion object {
        private var isAppPay: Boolean = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending countdown ticks so none run after the activity is destroyed.
        handle.removeCallbacksAndMessages(null)
    }
}
