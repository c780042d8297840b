package com.caldedor.shortplay.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.shortplay.R
import com.lxj.xpopup.core.CenterPopupView

/** The red packet credited to the wallet: shows [money] (cents) in yuan; the button closes it. */
class OpenAccountRedPopupView(context: Context, private val money: Float) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.pop_open_account_red

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_money).text = "${CalculateUtils.getBalance(money)}元"
        findViewById<View>(R.id.tv_ok).setOnClickListener { dismiss() }
    }
}
