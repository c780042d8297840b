/*
 * Shows the withdrawal ladder of box levels. Claimed rows are marked done, the first unclaimed row
 * gets a progress button, and later rows are labelled as not yet available. submitList finds that
 * first unclaimed index before passing the list on, and each bind compares its position with it to
 * pick the state and connector colours. Tapping the button of an unlocked, unclaimed row asks the
 * server to open the box and shows a WeChat collection popup. When the popup closes, a
 * MyWalletActivity host reloads.
 */
package com.caldedor.shortplay.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.BoxUseBean
import com.caldedor.basemodel.bean.OpenBoxBean
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.MyWalletActivity
import com.caldedor.shortplay.databinding.ItemMyWalletBinding
import com.caldedor.shortplay.dialog.WeChatCollectionPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.interfaces.XPopupCallback

class MyWalletAdapter :
    BaseQuickAdapter<BoxUseBean, DataBindingHolder<ItemMyWalletBinding>>() {

    /**
     * Index of the first row whose is_receive is false, or -1 when there is none or the list is
     * null. Only submitList recomputes it, so list changes made through other calls leave it
     * unchanged.
     */
    var recent = -1
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMyWalletBinding>,
        position: Int,
        item: BoxUseBean?
    ) {
        item?: return
        val binding = holder.binding
        val withdrawalAmount=CalculateUtils.centToDollar(item.withdrawal_amount)
        binding.tvNeedNum.text="提现${CalculateUtils.twoDigits(withdrawalAmount)}元"
        binding.tvLevel.text="等级${item.level_need}"
        // 初始全部状态
        binding.view1.show()
        binding.tvLevel.setTextColor(Color.parseColor("#E80A09"))
        binding.view1.setBackgroundColor(Color.parseColor("#E5E5E5"))
        binding.view3.setBackgroundColor(Color.parseColor("#E5E5E5"))
        binding.tvNeed.hide()
        binding.ivNeed.hide()
        if (item.is_receive) {
            // 领取过 最终状态
            binding.view1.visibility=View.INVISIBLE
            binding.tvLevel.setTextColor(Color.parseColor("#333333"))
            binding.tvExtractType1.show()
            binding.tvExtractType2.hide()
            binding.tvExtractType3.hide()
        } else {
            if (position == recent){
                // 当前第一个未领取的一项
                val percent= if (item.points_diff==0f){
                    100
                }else{
                    val all=item.points+item.points_diff
                    (item.points*100/all).toInt()
                }
                // 可提现
                binding.tvNeed.text="再领${item.points_diff.toLong()}经验值提现"
                binding.ivNeed.show()
                binding.tvNeed.show()
                binding.tvExtractType1.hide()
                binding.tvExtractType2.show()
                binding.tvExtractType3.hide()
                binding.tvExtractType2.setProgress(percent)
                binding.tvExtractType2.setProgressText("提现")
            }else{
                // 不可提现
                binding.tvExtractType1.hide()
                binding.tvExtractType2.hide()
                binding.tvExtractType3.show()
            }
        }
        // Rows before the first unclaimed one, or every row when all are claimed, get the blue
        // connector and the selected background. The rest get the other background.
        if (position<recent || recent==-1){
            // 已领取
            binding.view1.setBackgroundColor(Color.parseColor("#4CA8FE"))
            binding.view2.setBackgroundResource(R.drawable.bg_wallet_sel)
            binding.view3.setBackgroundColor(Color.parseColor("#4CA8FE"))
        }else{
            binding.view2.setBackgroundResource(R.drawable.bg_wallet_ser)
        }
        // The listener is set again on each bind so it captures this row's item, not one a reused
        // holder showed earlier. It acts only for unlocked, unclaimed items.
        binding.tvExtractType2.setOnClickListener {
            if (item.is_unlock&&!item.is_receive){
                //    提现领取
                val map =  mutableMapOf<String, Any>()
                // Type 100 with level_need as the level claims this ladder step.
                map["type"] = 100
                map["level"] = item.level_need
                val observable = ApiFactory.getApi().open_box(map)
                observable.switchThread()
                    .subscribeWith(object : BaseObserver<OpenBoxBean>() {
                        override fun onSuccess(data: OpenBoxBean) {
                            // A result that arrives after the host Activity started finishing
                            // shows no popup.
                            if (this@MyWalletAdapter.context is Activity) {
                                if ((context as Activity).isFinishing) return
                            }
                            // 领取成功 打款到微信
                            XPopup.Builder(context)
                                .setPopupCallback(object : SimpleCallback(), XPopupCallback {
                                    override fun onDismiss(popupView: BasePopupView?) {
                                        super.onDismiss(popupView)
                                        // 强制刷新
                                        if (this@MyWalletAdapter.context is MyWalletActivity) {
                                            val activity = this@MyWalletAdapter.context as MyWalletActivity
                                            if (activity.isFinishing) return
                                            activity.apply {
                                                getUserMes()
                                                getData()
                                            }
                                        }
                                    }
                                }).asCustom(
                                    WeChatCollectionPopupView(context, item.withdrawal_amount)
                                ).show()
                        }
                    })
            }
        }
    }

    /**
     * Example: is_receive values true, true, false, false give recent 2. Rows 0 and 1 get the blue
     * style, row 2 the progress button and row 3 the unavailable label. All true gives -1, and
     * every row is blue. The index is set before super.submitList so rows bound from the new list
     * see it.
     */
    override fun submitList(list: List<BoxUseBean>?) {
        recent=-1
        list?.forEachIndexed { index, boxUseBean ->
           if (recent==-1&&!boxUseBean.is_receive){
               recent=index
           }
        }
        super.submitList(list)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMyWalletBinding> {
        // The same layout is inflated for every viewType.
        return DataBindingHolder(R.layout.item_my_wallet, parent)
    }
}
