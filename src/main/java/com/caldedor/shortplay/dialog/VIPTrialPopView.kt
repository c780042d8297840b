/*
 * Shows a popup that cannot be cancelled, with a paging carousel of the given dramas and a button
 * that orders a VIP membership and pays for it through the Alipay SDK. The button handler calls
 * openPay, which posts the order over the API. When the order returns data, it runs PayTask.payV2
 * off the main thread and passes the result map to mHandler. The handler reads resultStatus and
 * then either closes the popup and posts a pay-success bus event, or shows a failure toast. The
 * click flag is shared by the listener, the observer and the handler, and it keeps a second order
 * from starting while one is open.
 */
package com.caldedor.shortplay.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.BuyVipBean
import com.caldedor.basemodel.bean.DramaBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.shortplay.R
import com.caldedor.shortplay.adapter.VIPTrialAdapter
import com.caldedor.shortplay.util.ScaleAlphaPageTransformer
import com.lxj.xpopup.core.CenterPopupView
import me.relex.circleindicator.CircleIndicator3
import org.greenrobot.eventbus.EventBus

class VIPTrialPopView(context: Context, val list: List<DramaBean>) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.pop_vip_trial

    override fun onCreate() {
        super.onCreate()
        // The dialog ignores cancel and onBackPressed returns true, so in this class the dismiss
        // calls are the close icon and a successful payment.
        dialog.setCancelable(false)
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }

        val vp = findViewById<ViewPager2>(R.id.vp_trial)
        ScaleAlphaPageTransformer().setType(true, true)
        // Keeps every page attached. The list must not be empty, because ViewPager2 rejects a
        // limit of 0 and the modulo below would divide by zero.
        vp.offscreenPageLimit = list.size
        vp.adapter = VIPTrialAdapter(context, list)
        vp.currentItem = 6000
        //只设置缩放效果
        val compositePageTransformer = CompositePageTransformer()
        //设置页面间间距
        compositePageTransformer.addTransformer(MarginPageTransformer(20))
        // Shrinks page height by distance from the centre. Position 0 gives 1.0, position ±0.5
        // gives 0.925 and position ±1 gives 0.85. Farther pages go lower, so position 2 gives 0.7.
        compositePageTransformer.addTransformer { page, position ->
            val r = 1 - Math.abs(position)
            page.scaleY = 0.85f + r * 0.15f
        }
        vp.setPageTransformer(compositePageTransformer)

        val indicator = findViewById<CircleIndicator3>(R.id.indicator)
        // Creates one dot per drama, with the first dot selected.
        indicator.createIndicators(list.size, 0)
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The pager is moved to item 6000, so positions are folded into the dot range;
                // with 5 dramas, position 6001 selects dot 1.
                indicator.animatePageSelected(position % list.size)
            }
        })
        // The flag blocks a second order while one is in progress; it is set true again on request
        // error, on an answer without data or when a payment result arrives.
        findViewById<LinearLayout>(R.id.ll_vip).setOnClickListener { if (click) { click = false; openPay()} else ToastUtils.showShort("正在打开支付，请勿重复点击")}
    }

    /**
     * 开通会员
     */
    private fun openPay() {
        val params: MutableMap<String?, String?> = LinkedHashMap()
        // These are fixed order parameters, and the LinkedHashMap keeps them in insertion order.
        params["pay_type"] = "2"
        params["vip_level"] = "1"
        ApiFactory.getCndApi().buyVip(params)
            .switchThread()
            .subscribeWith(object : BaseObserver<BuyVipBean>() {
                override fun onSuccess(data: BuyVipBean?) {
                    if (null == data) {
                        click = true
                        return
                    }
                    // The context must be an Activity, or the cast inside the runnable throws on
                    // the worker thread.
                    val payRunnable = Runnable {
                        // 构造PayTask对象
                        val alipay = PayTask(context as Activity)
                        // 调用支付接口，获取支付结果
                        val result = alipay.payV2(data.pay_form, true)
                        LogUtils.e(result)
                        if (result != null) {
                            // 构造消息对象
                            val msg = Message()
                            // mHandler acts only on messages whose what is 1.
                            msg.what = 1
                            msg.obj = result
                            // 发送消息到主线程
                            mHandler.sendMessage(msg)
                        }
                    }
                    Thread(payRunnable).start()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    click = true
                }
            })
    }

    /**
     * Created with the Looper of the thread that builds the popup, so results sent from the worker
     * thread are handled there.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                click = true
                // The cast relies on payV2 returning a map. Only resultStatus "9000" takes the
                // success branch; any other value or a missing key shows the failure toast.
                val result = msg.obj as Map<*, *>
                if ("9000" == result["resultStatus"]) {
                    dismiss()
                    ToastUtils.showShort("支付成功")
                    // Other screens hear of the purchase through this bus event, which is posted
                    // after the popup is dismissed.
                    EventBus.getDefault().post(EventMessage(EventConstant.PaySuccess, true))
                } else {
                    ToastUtils.showShort("支付失败")
                }
            }
        }
    }

    private var click = true

    override fun onBackPressed() = true
    /**
     * Lets the popup span the full screen width.
     */
    override fun getMaxWidth() = ScreenUtils.getScreenWidth()
}
