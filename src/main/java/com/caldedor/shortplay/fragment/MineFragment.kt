/*
 * Builds the account page. At setup the VIP purchase row is hidden for VIP users, and later
 * vipChange events from the event bus keep it in step. The buttons open the VIP purchase screen,
 * or open WebViewActivity with a "url" extra for the feedback, agreement and privacy pages. The
 * two legal pages also pass a fixed "webTitle". Each time the fragment resumes, it sets dark
 * status-bar text.
 */
package com.caldedor.shortplay.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.basemodel.util.UIHandler
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.activity.MainActivity
import com.caldedor.shortplay.activity.VipOpenActivity
import com.caldedor.shortplay.activity.WebViewActivity
import com.caldedor.shortplay.databinding.FragmentMineBinding
import com.caldedor.shortplay.viewModel.MineViewModel
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe

class MineFragment : BaseDanceFragment<MineViewModel, FragmentMineBinding>() {

    companion object {
        private const val TAG = "DramaListFragment"

        //新建实例
        fun newInstance(): Fragment {
            return MineFragment()
        }
    }

    override fun initDrawWidget() {

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentMineBinding {
        // The binding is inflated without the container, so the root view's XML layout params are
        // not resolved against a parent.
        return FragmentMineBinding.inflate(inflater)
    }

    @Subscribe
    fun vipChange(eventMessage: EventMessage<Boolean>) {
        // Only vipChange events touch the VIP row. Data true hides it and false shows it, so the
        // row keeps following changes after initView.
        if (eventMessage.type == EventConstant.vipChange) {
            binding.rlVip.visibility = if (!eventMessage.data) View.VISIBLE else View.GONE
        }
    }

    override fun initView() {
        // This only ever hides the row. For a non-VIP user the row keeps its layout default, and
        // any later change arrives through vipChange.
        if (UserManage.getInstance().isVip) {
            binding.rlVip.visibility =  View.GONE
        }
        binding.toPay.setOnClickListener {
            startActivity(Intent(context, VipOpenActivity::class.java))

        }
        // The feedback page gets only a url extra. Unlike the agreement and privacy rows, it gets
        // no webTitle and no NEW_TASK flag.
        binding.sbPhone.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(
                "url",
                UrlConfig.getFeedback()
            )
            startActivity(intent)
        }
        binding.sbAgreement.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(
                "url",
                UrlConfig.getAgreement()
            )
            // The fixed title travels with the url, and the privacy row below does the same with
            // its own title.
            intent.putExtra("webTitle", "用户协议")
            startActivity(intent)
        }
        binding.sbPrivacy.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(
                "url",
                UrlConfig.getPrivacy()
            )
            intent.putExtra("webTitle", "隐私政策")
            startActivity(intent)
        }
    }

    private fun logoff() {
        val authCancel = ApiFactory.getApi().authCancel()
        authCancel.switchThread()
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    "账号注销成功".toast()
                    UserManage.getInstance().logOut()
                    startActivity(Intent(context, MainActivity::class.java))
                }
            })
            .addIntoComposite(disposable)
    }

    override fun onResume() {
        super.onResume()
        // The status-bar setup is posted to the UI handler, so it runs after onResume returns
        // rather than inline as in VipFragment.
        UIHandler.get().post {
            ImmersionBar.with(requireActivity())
                .statusBarDarkFont(true)
                .init()
        }
    }
}
