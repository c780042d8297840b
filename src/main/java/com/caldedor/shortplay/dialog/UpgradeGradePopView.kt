/*
 * Congratulates the user on reaching level, shown in red through HTML. It also asks the server for
 * the level list so it can show which level allows the next withdrawal. Both buttons only close
 * the popup.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView

import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.BoxUseBean
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.shortplay.R
import com.lxj.xpopup.core.CenterPopupView

class UpgradeGradePopView(context: Context, val level: Int) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_upgrade_grade
    }

    override fun onCreate() {
        super.onCreate()
        getData()
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_ok).setOnClickListener {
            dismiss()
        }



        findViewById<TextView>(R.id.tv_grade).text =
            Html.fromHtml("恭喜升级到<font color='#FF1F1F'>等级$level</font>")


    }

     private fun getData() {
         val tvHint = findViewById<TextView>(R.id.tv_hint)
        // The answer arrives asynchronously. tvHint is looked up beforehand and written only if
        // the dialog is still showing.
        val api = ApiFactory.getApi().user_level_use()
        api.switchThread().subscribeWith(object : BaseObserver<List<BoxUseBean>>() {
            override fun onSuccess(data: List<BoxUseBean>?) {
                // 显示第一个未解锁等级的提现提示
                data?.forEach {
                    // forEach is inline, so this return leaves onSuccess at the first locked
                    // entry. With no locked entry or a null list, the hint keeps its layout text.
                    if (!it.is_unlock) {
                        if (dialog.isShowing) {
                            tvHint?.text = "到达等级${it.level_need}可提现${CalculateUtils.getBalance(it.withdrawal_amount)}元"

                        }
                        return
                    }
                }
            }
        })




    }
}
