/*
 * Shows the logged-in user's name, id and avatar, plus an optional money value that only a launch
 * through start supplies. The value travels as a string extra under the `money` key. Buttons open
 * the wallet, edit and settings screens, and close finishes the screen.
 */
package com.caldedor.shortplay.activity

import android.app.Activity
import android.content.Intent
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.databinding.ActivityPersonalinFormationBinding

class PersonalInFormationActivity : BaseMVVMActivity<BaseViewModel, ActivityPersonalinFormationBinding>() {
    override fun getViewBinding() = ActivityPersonalinFormationBinding.inflate(layoutInflater)
    companion object{
        // Extra key that start writes and doInit reads.
        val money = "money"
        fun start(activity: Activity,value : String){
            val intent = Intent(activity, PersonalInFormationActivity::class.java)
            intent.putExtra(money, value)
            activity.startActivity(intent)
        }
    }
    override fun doInit() {
        intent?.let {
            val value = it.getStringExtra(money)
            // tvMoney is revealed only when the extra exists, and 元 is stripped from it, so
            // "12.00元" displays as "12.00".
            if (value != null) {
                binding.tvMoney.show()
                binding.tvMoney.text = value.replace("元","")
            }

        }
        // With no stored user info, the name, id and avatar stay at their layout defaults.
        UserManage.getInstance().userinfo?.let {
            binding.tvName.text = it.nickname
            binding.tvId.text = it.id.toString()
            GlideUtil.loadHeadIma(this, it.avatar,binding.ivHead)
        }
        binding.sbWallet.setOnClickListener {
            val intent  = Intent(this, MyWalletActivity::class.java)
            startActivity(intent)
        }
        binding.sbEdit.setOnClickListener {
            val intent  = Intent(this, EditInformationActivity::class.java)
            startActivity(intent)
        }
        binding.sbSet.setOnClickListener {
            val intent  = Intent(this, SettingActivity::class.java)
            startActivity(intent)
        }
        binding.tvClose.setOnClickListener {
            finish()
        }
    }

    /**
     * Asks the base activity for a non-dark status bar font on this screen.
     */
    override fun isStatusBarDarkFont(): Boolean {
        return false
    }


}
