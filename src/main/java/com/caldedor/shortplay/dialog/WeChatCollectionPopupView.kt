/*
 * Centre popup whose layout comes from getImplLayoutId; once XPopup has built it, onCreate writes
 * the amount into tv_money and lets tv_ok close it.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.shortplay.R
import com.lxj.xpopup.core.CenterPopupView

/** "Paid to WeChat": shows [amount] (cents) in yuan; the button closes it. */
class WeChatCollectionPopupView(context: Context, private val amount: Float) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.pop_wechat_collect

    override fun onCreate() {
        super.onCreate()
        // getTwoBalance turns cents into a two-decimal yuan string, so an amount of 123f shows as
        // "1.23元".
        findViewById<TextView>(R.id.tv_money).text = "${CalculateUtils.getTwoBalance(amount)}元"
        findViewById<View>(R.id.tv_ok).setOnClickListener { dismiss() }
    }
}
