/*
 * Shows the user's wallet: a balance and a list of items from the level-use endpoint, with a fixed
 * header and footer around the list. doInit wraps MyWalletAdapter in a QuickAdapterHelper so the
 * RecyclerView gets one combined adapter with the header before the rows and the footer after
 * them. doInit then starts two independent requests. getUserMes fills the balance text, and
 * getData replaces the list rows. Both subscriptions are added to the inherited `disposable`
 * composite. The balance row opens the withdrawal screen, and the title bar's right action opens
 * the withdrawal record screen.
 */
package com.caldedor.shortplay.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.chad.library.adapter.base.QuickAdapterHelper
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.BoxUseBean
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.adapter.MyWalletAdapter
import com.caldedor.shortplay.databinding.ActivityMyWalletBinding
import com.caldedor.shortplay.dialog.WithdrawalIllustratePopupView
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import java.util.ArrayList

class MyWalletActivity : BaseMVVMActivity<BaseViewModel, ActivityMyWalletBinding>() {
    /**
     * Holds the last profile returned by getUserMes. It stays null until that request succeeds and
     * is only read inside its success callback.
     */
    private var userMesBean : UserMesBean? = null
    override fun getViewBinding() = ActivityMyWalletBinding.inflate(layoutInflater)

    override fun doInit() {
        // The list starts empty so the header and footer render at once; getData later swaps in
        // the server rows through submitList.
        val data: MutableList<BoxUseBean> = ArrayList()
        val helper = QuickAdapterHelper.Builder(adapter)
            .build()
        // The RecyclerView gets the helper's combined adapter, not MyWalletAdapter itself, so the
        // header and footer stay outside the submitted data list.
        binding.rvWallet.adapter = helper.adapter
        helper.addBeforeAdapter(0,HeaderAdapter())
        helper.addAfterAdapter(0,FooterAdapter())
        adapter.submitList(data)
        binding.llAllMoney.setOnClickListener {
            val intent  = Intent(this, ExtractMoneyActivity::class.java)
            startActivity(intent)
        }
        // The two requests run concurrently and may finish in either order, because each one
        // updates a different view.
        getUserMes()
        getData()
    }


    /**
     * Created lazily on first use in doInit. The same instance is wrapped by the helper and
     * refilled by getData.
     */
    val adapter by lazy { MyWalletAdapter() }

    /**
     * Inner class so the click handler can build the popup from the enclosing activity.
     */
    inner class HeaderAdapter : BaseSingleItemAdapter<Any, HeaderAdapter.VH>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): VH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.head_my_wallet, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(
            holder: VH,
            item: Any?
        ) {
            // The listener is reset on every bind, and each tap builds and shows a new explanation
            // popup.
            holder.itemView.findViewById<View>(R.id.iv_help).setOnClickListener {
                XPopup.Builder(this@MyWalletActivity)
                    .asCustom(
                        WithdrawalIllustratePopupView(this@MyWalletActivity)
                    ).show()
            }
        }

        inner class VH(view: View) : RecyclerView.ViewHolder(view)
    }

    /**
     * The footer is a static layout, so binding has nothing to fill in.
     */
    inner class FooterAdapter : BaseSingleItemAdapter<Any, FooterAdapter.VH>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): VH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.footer_my_wallet, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(
            holder: VH,
            item: Any?,
        ) {
        }

        inner class VH(view: View) : RecyclerView.ViewHolder(view)
    }
    fun getUserMes(){
        // Without a logged-in user no request is made, and the balance keeps whatever the layout
        // shows.
        if (UserManage.getInstance().userinfo == null) return
        val observer = ApiFactory.getApi()
            .user(UserManage.getInstance().userinfo!!.id)
            .switchThread()
            .subscribeWith(object : BaseObserver<UserMesBean>() {
                override fun onSuccess(data: UserMesBean?) {
                    userMesBean = data
                    // The fresh profile is stored through UserManage before the balance text is
                    // updated.
                    UserManage.getInstance().saveUserMes(userMesBean)
                    userMesBean?.let {
                        // The raw balance goes through centToDollar, then twoDigits, and gets 元
                        // appended for display.
                        binding.tvMoney.text =
                            CalculateUtils.twoDigits(CalculateUtils.centToDollar(it.balance)) + "元"
                    }
                }
            })
        observer.addIntoComposite(disposable)
    }


    fun getData() {
        val observer = ApiFactory.getApi()
            .user_level_use()
            .switchThread()
            .subscribeWith(object : BaseObserver<List<BoxUseBean>>() {
                override fun onSuccess(dataList: List<BoxUseBean>?) {
                    // Replaces the whole row list with the server result; the header and footer
                    // are unaffected.
                    adapter.submitList(dataList)
                }
            })
        observer.addIntoComposite(disposable)
    }

    override fun onRightClick(titleBar: TitleBar?) {
        super.onRightClick(titleBar)
        val intent  = Intent(this, WithdrawalRecordActivity::class.java)
        startActivity(intent)
    }
}
