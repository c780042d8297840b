/*
 * Shows a centred popup that lists the withdrawal rules as numbered paragraphs, with key phrases
 * in red. onCreate reads the app-init data from UserManage and fills the text only when that data
 * carries an active cycle; otherwise the text view keeps its layout content. initRulesTv builds
 * the text by appending plain strings and red spans from generateSpan, and it inserts the cycle's
 * start and end dates.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.caldedor.basemodel.bean.AppInitBean
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.lxj.xpopup.core.CenterPopupView

class WithdrawalIllustratePopupView(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.pop_withdrawal_illustrate

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val bean = UserManage.getInstance().getAppInit()
        // If the bean, its active part or the cycle is null, the rules are not filled in.
        if (bean?.active?.cycle != null) {
            initRulesTv(tvContent, bean)
        }
    }

    private fun initRulesTv(textView: TextView, bean: AppInitBean) {
        // Adds 8 pixels of extra spacing between lines and keeps the multiplier at 1.
        textView.setLineSpacing(8f,1f)
        // LinkMovementMethod lets clickable spans respond to taps, though the spans added here
        // only set a colour.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // The text is cleared first so the appends below build the whole text from scratch.
        textView.text = ""
        textView.append(generateSpan("1、我的零钱"))
        textView.append("展示的数额，不同于您本人的存款，其实质为本服务发放的")
        textView.append(generateSpan("虚拟积分，"))
        textView.append("在您兑换提现前所有权属于本公司。")
        textView.append("\n2、本活动每")
        textView.append(generateSpan("30"))
        textView.append("天为一期，本期活动时间: ")
        // A null date becomes an empty span, so the sentence still reads on with only the dash
        // between the dates.
        textView.append(generateSpan(bean.active.cycle.start_date))
        textView.append(generateSpan("-"))
        textView.append(generateSpan(bean.active.cycle.end_date))
        textView.append("。每期活动结束时余额将就会清零。")
        textView.append("\n3、")
        textView.append(generateSpan("全部提现"))
        textView.append("是指将余额按比例次性兑换和提现。兑换比例为:")
        textView.append(generateSpan("0.5%，19级: 1%，50级10%，100级: 20%，300级50%，500级:100%"))
        textView.append("\n4、")
        textView.append(generateSpan("等级提现"))
        textView.append("是指每到达")
        textView.append(generateSpan("指定等级"))
        textView.append("即可获得")
        textView.append(generateSpan("一次"))
        textView.append("提现资格，到账金额即此等级标注的金额，提现后余额即扣减等额的数额。")
        textView.append("\n5、")
        textView.append("单次提现金额达")
        textView.append(generateSpan("100元"))
        textView.append("需完成")
        textView.append(generateSpan("实名认证"))
        textView.append("，请确保填写的资料与提现绑定的微信一致。")
        textView.append("\n6、")
        textView.append("当月提现金额累计达")
        textView.append(generateSpan("500元"))
        textView.append("需完成")
        textView.append(generateSpan("实名认证"))
        textView.append("，请确保填写的资料与提现绑定的微信一致。")
    }

    /**
     * Wraps the whole text in a red ForegroundColorSpan, or returns an empty SpannableString for
     * null, so callers can append the result without checking it.
     */
    private fun generateSpan(name: String?): SpannableString {
        if (name == null) return SpannableString("")
        val span = SpannableString(name)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#FF3535")), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
