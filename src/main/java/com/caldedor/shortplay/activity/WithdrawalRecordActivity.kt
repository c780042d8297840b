/*
 * Shows today's withdrawal records in a list. doInit builds an adapter that fills one item layout
 * per record and attaches it to rvRecord, then calls getData. getData requests records of type
 * "withdrawal" for today's date and hands the returned list to the adapter.
 */
package com.caldedor.shortplay.activity

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.WalletRecordBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ActivityWithdrawalRecordBinding
import com.caldedor.shortplay.databinding.ItemWithdrawalRecordBinding
import java.text.SimpleDateFormat

/**
 * 提现记录
 */
class WithdrawalRecordActivity : BaseMVVMActivity<BaseViewModel, ActivityWithdrawalRecordBinding>() {

    /**
     * Assigned in doInit before getData runs, so the success callback always finds it initialised.
     */
    lateinit var adapter : BaseQuickAdapter<WalletRecordBean.WalletRecordListBean , DataBindingHolder<ItemWithdrawalRecordBinding>>

    override fun getViewBinding(): ActivityWithdrawalRecordBinding {
        return ActivityWithdrawalRecordBinding.inflate(layoutInflater)
    }

    override fun doInit() {
        adapter = object : BaseQuickAdapter<WalletRecordBean.WalletRecordListBean, DataBindingHolder<ItemWithdrawalRecordBinding>>() {
            override fun onBindViewHolder(
                holder: DataBindingHolder<ItemWithdrawalRecordBinding>,
                position: Int,
                item: WalletRecordBean.WalletRecordListBean?
            ) {
                // A null item leaves the recycled row showing whatever it held before.
                if (item == null) return
                holder.binding.apply {
                    tv1.text = "【看看】今天第${item.withdrawal_times}次到账，微信限制每日10次后隔天到账"
                    // CalculateUtils.getTwoBalance formats the amount, and the yuan suffix is
                    // appended to it.
                    tv2.text = CalculateUtils.getTwoBalance(item.amount)+ "元"
                    tvTime.text = item.created_at
                    // "pending" maps to in progress and "completed" to done; any other value, null
                    // included, shows as failed.
                    tvType.text = if(item.status == "pending") "处理中" else if (item.status == "completed") "已完成" else "失败"
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): DataBindingHolder<ItemWithdrawalRecordBinding> {
                return DataBindingHolder(R.layout.item_withdrawal_record , parent)
            }
        }

        binding.rvRecord.adapter = adapter
        getData()
    }

    private fun getData() {
        val disposable = ApiFactory.getApi()
            .walletRecord("withdrawal",SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()))
            .switchThread()
            .subscribeWith(object : BaseObserver<WalletRecordBean?>() {
                override fun onSuccess(data: WalletRecordBean?) {
                    // Null data leaves the current list unchanged; otherwise submitList replaces
                    // it entirely.
                    if (data == null) return
                    adapter.submitList(data.list)
                }
            })

        // Ties the request to the activity's composite so it is disposed with the screen.
        disposable.addIntoComposite(this.disposable)
    }
}
