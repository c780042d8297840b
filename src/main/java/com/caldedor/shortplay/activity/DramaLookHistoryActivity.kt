/*
 * Shows the user's watch history as a list of dramas. doInit builds the adapter helper before
 * getData runs, because the network callback writes to that helper. getData sends the user id to
 * getUserView and passes the returned dramas to the adapter. Tapping a row opens that drama
 * through DramaDetailUtils.
 */
package com.caldedor.shortplay.activity

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.DramaBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.DensityUtils
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.UserManage
import com.caldedor.basemodel.widget.MyItemDecoration
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ActivityLookHistoryBinding
import com.caldedor.shortplay.databinding.ItemLookHistoryBinding
import com.caldedor.shortplay.util.DramaDetailUtils

class DramaLookHistoryActivity : BaseMVVMActivity<BaseViewModel, ActivityLookHistoryBinding>() {

    /**
     * Must be built before getData, since onSuccess sets its trailingLoadState.
     */
    lateinit var helper: QuickAdapterHelper
    val adapter: LookHistoryAdapter by lazy {
        LookHistoryAdapter()
    }

    override fun getViewBinding(): ActivityLookHistoryBinding {
        return ActivityLookHistoryBinding.inflate(layoutInflater)
    }

    override fun doInit() {
        helper = QuickAdapterHelper.Builder(adapter).build()
        binding.tvLookHistory.addItemDecoration(MyItemDecoration(DensityUtils.dp2px(12)))
        binding.tvLookHistory.adapter = helper.adapter

        getData()
    }

    // 获取播放历史
    private fun getData() {
        val map = mutableMapOf<String, Any?>()
        // With no logged-in user, user_id is sent as null.
        map["user_id"] = UserManage.getInstance().userMes?.id
        val observer =
            ApiFactory.getCndApi().getUserView(map).switchThread().subscribeWith(object : BaseObserver<List<DramaBean>?>() {
                override fun onSuccess(data: List<DramaBean>?) {
                    // The history comes back in a single call, so the list is marked as having
                    // reached its end.
                    helper.trailingLoadState = LoadState.NotLoading(true)
                    // A null body leaves the list unchanged.
                    data?.let {
                        adapter.submitList(it)
                    }
                }
            })
        // Adds the subscription to the activity's composite so it can be disposed with the rest.
        observer.addIntoComposite(disposable)
    }

    inner class LookHistoryAdapter : BaseQuickAdapter<DramaBean, DataBindingHolder<ItemLookHistoryBinding>>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): DataBindingHolder<ItemLookHistoryBinding> {
            return DataBindingHolder(R.layout.item_look_history, parent)
        }

        override fun onBindViewHolder(
            holder: DataBindingHolder<ItemLookHistoryBinding>,
            position: Int,
            item: DramaBean?,
        ) {
            // Null rows are left unbound.
            item ?: return

            val status = if (item.status == 0) "已完结" else "连载中"
            // Loads the cover with the value 6 passed as its corner setting.
            GlideUtil.loadCircular(context, item.coverImage, holder.binding.ivBg, 6)
            holder.binding.apply {
                tvName.text = item.title
                tvAll.text = status + "共${item.total}集"
                // Shows the episode stored on the item as the point the user watched up to.
                tvLook.text = "观看到第${item.index}集"
                // The collect icon is hidden here and given an empty click listener.
                ivCollect.hide()
                ivCollect.setOnClickListener {
                }
            }

            holder.itemView.setOnClickListener {
                // Opens the detail screen for this drama, built from the same item.
                DramaDetailUtils.startActivity(context, item)
            }
        }
    }
}
