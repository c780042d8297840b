/*
 * Shows the user's balance, checks a typed withdrawal amount against it, and submits the
 * withdrawal. doInit fetches the user record and stores it in usermes and balance. The text
 * watcher and the withdraw click both read those fields. The watcher re-checks each edit and
 * enables the withdraw button only when the amount is between 360 and the balance. The click
 * scales the amount by 100, posts it, and on success opens the collection popup.
 */
package com.caldedor.shortplay.activity

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.OpenBoxBean
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.databinding.ActivityExtractMoneyBinding
import com.caldedor.shortplay.dialog.WeChatCollectionPopupView
import com.caldedor.shortplay.dialog.WithdrawalIllustratePopupView
import com.lxj.xpopup.XPopup

class ExtractMoneyActivity:BaseMVVMActivity<BaseViewModel, ActivityExtractMoneyBinding>() {
    /**
     * Null until the user fetch succeeds; the withdraw click does nothing while it is null.
     */
    private var usermes: UserMesBean? = null
    /**
     * Stays 0 until the fetch succeeds, so before then the watcher reports any positive amount as
     * exceeding the balance.
     */
    private var balance:Float = 0f

    override fun getViewBinding(): ActivityExtractMoneyBinding {
        return ActivityExtractMoneyBinding.inflate(layoutInflater)
    }

    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

    override fun doInit() {
        binding.apply {
            // Starts disabled; only the text watcher's valid branch turns it on.
            tvExtract.isEnabled = false
            // With no logged-in user no fetch is made, so usermes stays null and withdrawals are
            // ignored.
            UserManage.getInstance().userinfo?.let {
                ApiFactory.getApi().user(it.id).switchThread()
                    .subscribeWith(object : BaseObserver<UserMesBean>() {
                        override fun onSuccess(data: UserMesBean?) {
                            usermes = data
                            if (data != null) {
                                balance = CalculateUtils.centToDollar(data.balance)
                                tvMoney.text = CalculateUtils.twoDigits(balance)
                            }
                        }

                    }).apply { addIntoComposite(disposable) }
            }

            tvTakeAll.setOnClickListener {
                // setText fires the text watcher, so taking the whole balance also re-runs
                // validation and the button state.
                binding.etExtractMoney.setText(tvMoney.text)
            }
            tvExtract.setOnClickListener {
                if (usermes == null) return@setOnClickListener

                // The typed amount is scaled by 100, e.g. 360.5 becomes 36050.0, and sent as a
                // Float under the "amount" key.
                val money =
                    binding.etExtractMoney.text.toString().toFloat() * 100
                ApiFactory.getApi().walletWithdraw(mutableMapOf("amount" to money)).switchThread()
                    .subscribeWith(object : BaseObserver<OpenBoxBean>() {
                        override fun onSuccess(data: OpenBoxBean?) {
                            Log.d(TAG, "onSuccess: ")
                           // The popup receives the scaled value, not the number the user typed.
                           XPopup.Builder(this@ExtractMoneyActivity) .asCustom(WeChatCollectionPopupView(this@ExtractMoneyActivity, money)).show()
                        }

                    }).apply { addIntoComposite(disposable) }


            }

            // Only the trailing "view rules" part is coloured red; tapping the line opens the
            // rules popup.
            tv4.text =
                Html.fromHtml("满360元可提现，点击<font color='#CC191B'>查看规则</font>")
            tv4.setOnClickListener {
                XPopup.Builder(this@ExtractMoneyActivity)
                    .asCustom(WithdrawalIllustratePopupView(this@ExtractMoneyActivity)).show()
            }

            etExtractMoney.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    try {
                        // Disabling first means empty or non-numeric text, which throws in toFloat
                        // and jumps to the catch, leaves the button disabled.
                        binding.tvExtract.setEnabled(false)
                        val money = s.toString().toFloat()
                        // 比较输入的值与总余额
                        if (money > balance) {
                            tvHint.show()
                            tvHint.text = "输入金额超过零钱余额"
                        } else if (money < 360){
                            tvHint.show()
                            tvHint.text = "当前最小提现金额为360元"

                        } else {
                            tvExtract.setEnabled(true)
                            tvHint.hide()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }


            })

        }
    }

}
