/*
 * Dialog in which the login button does nothing but toast until the agreement tick is set. Once it
 * is set, the button registers a callback on the shared WechatHelper and then starts the login.
 * The callback either posts a WxAccessToken event and closes the dialog, or shows a toast.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ToastUtils
import com.caldedor.basemodel.bean.Weixin
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.look.wxapi.WechatHelper
import com.caldedor.look.wxapi.WechatLoginCallback
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.DialogWechatLoginBinding
import org.greenrobot.eventbus.EventBus

/**
 * WeChat login: the agreement must be ticked first. A successful login closes the dialog and tells
 * MainActivity (event 3); a failure shows a toast and keeps the dialog open.
 */
class WeChatLoginDialog(context: Context?) : AppCompatDialog(context!!, R.style.trade_dialog) {

    /**
     * Assigned in onCreate; reading it before the dialog is created throws.
     */
    private lateinit var binding: DialogWechatLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWechatLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.flPrivacySel.setOnClickListener {
            // The tick is kept only as ivPrivacySel's selected flag, which the login check below
            // reads.
            binding.ivPrivacySel.isSelected = !binding.ivPrivacySel.isSelected
        }
        binding.llLogin.setOnClickListener {
            if (!binding.ivPrivacySel.isSelected) {
                ToastUtils.showShort("请先阅读并勾选同意《用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            // The callback is set before login() so it is in place when the result comes back;
            // each tap on the button sets a new one.
            WechatHelper.getInstance().setWechatLoginCallback(object : WechatLoginCallback {
                override fun onSuccess(result: String?) {
                    // The event carries a newly made Weixin with no fields set here.
                    EventBus.getDefault().post(EventMessage(EventConstant.WxAccessToken, Weixin()))
                    dismiss()
                }

                override fun onFailure(msg: String?) {
                    // A null or empty msg falls back to a fixed failure text; the dialog stays
                    // open so the user can try again.
                    ToastUtils.showShort(if (msg.isNullOrEmpty()) "微信登录失败" else msg)
                }
            })
            WechatHelper.getInstance().login()
        }
    }
}
