/*
 * Shows the user's avatar and nickname, marks the ID card row as bound when real-name status is 1,
 * and opens popups to bind a phone or an ID card.
 */
package com.caldedor.shortplay.activity

import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.databinding.ActivityEditInformationBinding
import com.caldedor.shortplay.dialog.BindIDCardPopWindow
import com.caldedor.shortplay.dialog.BindPhonePopWindow
import com.lxj.xpopup.XPopup

class EditInformationActivity: BaseMVVMActivity<BaseViewModel, ActivityEditInformationBinding>()  {
    override fun getViewBinding(): ActivityEditInformationBinding {
        return ActivityEditInformationBinding.inflate(layoutInflater)
    }

    override fun doInit() {
        // Avatar and nickname are filled in only when userinfo exists. Otherwise the rows keep
        // their layout defaults.
        if (UserManage.getInstance()?.userinfo != null){
            GlideUtil.loadHeadIma(this,UserManage.getInstance().userinfo.avatar,binding.ivHead)
            binding.sbName.rightView.text = UserManage.getInstance().userinfo.nickname
        }
        // Only an is_realname value of 1 changes the label, so other values leave the row
        // unchanged.
        if (UserManage.getInstance()?.userMes != null && UserManage.getInstance().userMes?.is_realname == 1){
              binding.sbIdCard.rightView.text="已绑定"
        }
        // Each tap builds and shows a new popup.
        binding.sbPhone.setOnClickListener {
                XPopup.Builder(this).asCustom(BindPhonePopWindow(this)).show()
        }
        binding.sbIdCard.setOnClickListener {
            XPopup.Builder(this).asCustom(BindIDCardPopWindow(this)).show()
        }
    }

}
