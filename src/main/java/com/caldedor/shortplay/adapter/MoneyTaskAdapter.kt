/*
 * Binds each box entry to a task row in one of three looks: the new-user box (type 10) with a
 * pulsing tap hint, an unlocked box that can be opened, and a locked box showing how many more red
 * packets it needs. The pulse animator is kept in the hint view's tag, so the next bind of the
 * same holder can cancel it before anything else is set.
 */
package com.caldedor.shortplay.adapter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.caldedor.basemodel.bean.BoxUseBean
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ItemMoneyTaskBinding

class MoneyTaskAdapter :
    BaseQuickAdapter<BoxUseBean, DataBindingHolder<ItemMoneyTaskBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMoneyTaskBinding>,
        position: Int,
        item: BoxUseBean?
    ) {
        val binding = holder.binding
        // A reused holder first stops the pulse its earlier type-10 bind started.
        (binding.ivClickHint.tag as? ValueAnimator)?.cancel()
        // A null item leaves the row as it was, apart from the pulse cancelled above.
        item?.apply {
            if (type==10) {
                // 新用户宝箱
                binding.ivOpen.setImageResource(R.drawable.ic_open_box)
                binding.llOpenNum.hide()
                binding.tvOpenType.text="新用户宝箱"
                binding.tvTreasure.text="开宝箱"
                binding.ivClickHint.show()
                binding.ivClickHint.clearAnimation()
                // The pulse scales 1 → 0.8 → 1 over 500 ms. REVERSE with INFINITE repeats plays it
                // back and forth until the holder is bound again.
                val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f, 1f)
                val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f, 1f)
                val pulse = ObjectAnimator.ofPropertyValuesHolder(binding.ivClickHint, scaleX, scaleY).apply {
                    duration = 500
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
                // Without the animator in the tag, a recycled holder rebound to a non-10 row would
                // keep it running on the hint view, since clearAnimation does not stop property
                // animators.
                binding.ivClickHint.tag = pulse
                pulse.start()

            } else {
                binding.ivClickHint.hide()
                if (is_unlock) {
                    // 开宝箱
                    binding.ivOpen.setImageResource(R.drawable.ic_open_box)
                    binding.tvOpenType.text="开出现金自动打款"
                    binding.llOpenNum.hide()
                    binding.tvTreasure.text="开宝箱"

                } else {
                    binding.ivOpen.setImageResource(R.drawable.ic_unlock_box)
                    binding.llOpenNum.show()
                    binding.tvTreasure.text="加速"
                    // For level_need 5 and level 2, num is 3 and shows in red, and the counter
                    // reads 2 next to /5. A level above level_need gives a negative count.
                    val num=level_need - level
                    binding.tvOpenType.text=Html.fromHtml("再开<font color='#CC191B'>${num}</font>个红包解锁")
                    binding.tvAll.text="/${level_need}"
                    binding.tvOpenNum.text=level.toString()
                }
            }

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMoneyTaskBinding> {
        // The same layout is inflated for every viewType.
        return DataBindingHolder(R.layout.item_money_task, parent)
    }
}
