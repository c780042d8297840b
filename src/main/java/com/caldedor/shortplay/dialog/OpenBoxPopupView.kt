/*
 * Runs a prize-box popup: a 3×3 grid of cash, experience and mystery cells surrounds a center
 * cell, and tapping the center cell plays a reward ad. A valid reward triggers openBox, and the
 * server's answer sets amount. startAnimator maps that amount to a target cell, plays a sound, and
 * spins a highlight around the eight outer cells, stopping on the target after enough laps. After
 * one second it either posts the experience points on EventBus or opens WeChatCollectionPopupView
 * with the amount, then dismisses. doAfterDismiss cancels the request, the animator, the player
 * and any pending posts.
 */
package com.caldedor.shortplay.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.OpenBoxBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.basemodel.util.DensityUtils
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.widget.MyItemDecoration
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ItemOpenBoxBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * level is sent with every open-box request. repeatCount is never reset, so once a spin finishes,
 * the center cell no longer starts an ad.
 */
class OpenBoxPopupView(context: Context, private val level: Int) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_open_box
    }

    //选中第几个位置
    private var selectedIndex = 0

    //当前选择的位置
    private var currentIndex = 0

    //属性动画
    var valueAnimator: ValueAnimator? = null

    //数据
    private var amount = 0f

    //开箱数据
    var openBoxBean: OpenBoxBean? = null

    /**
     * Assigned in onCreate, and the animator's update listener reads it, so startAnimator must not
     * run before onCreate.
     */
    lateinit var mRecyclerView: RecyclerView

    //数据集合
    private val boxBeanList = ArrayList<BoxPopup>()

    /**
     * Created on first use. doAfterDismiss releases it, so it serves only one showing of the
     * popup.
     */
    private val mediaPlayer by lazy {
        MediaPlayer()
    }

    /**
     * Main-looper handler that runs the one-second delayed result. Its queue is cleared on
     * dismiss.
     */
    private val handle = Handler(Looper.getMainLooper())

    //转动的圈数
    private var repeatCount = 1

    //开箱请求，关闭时取消
    private var openBoxDisposable: Disposable? = null

    /**
     * Ends every asynchronous path the popup may have started: the request, the spin, the sound
     * and the delayed result post.
     */
    override fun doAfterDismiss() {
        super.doAfterDismiss()
        // Cancelling stops a late open-box answer and the update listener from scheduling another
        // result after dismissal.
        openBoxDisposable?.dispose()
        valueAnimator?.cancel()
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            // After release the player cannot be used again, which is why it lives only as long as
            // this popup.
            mediaPlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also drops a result post still waiting out its one second if the user closes the popup
        // first.
        handle.removeCallbacksAndMessages(null)
    }

    override fun onCreate() {
        super.onCreate()
        initList()

        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        mRecyclerView = findViewById(R.id.mRecyclerView)
        // Three columns lay the nine list entries out as a grid: indices 0–2 form the top row, 3–5
        // the middle row with 4 at the center, and 6–8 the bottom row.
        mRecyclerView.layoutManager = GridLayoutManager(context, 3)
        mRecyclerView.addItemDecoration(
            MyItemDecoration(DensityUtils.dp2px(7))
        )
        mRecyclerView.adapter = object :
            BaseQuickAdapter<BoxPopup, DataBindingHolder<ItemOpenBoxBinding>>(
                boxBeanList
            ) {
            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): DataBindingHolder<ItemOpenBoxBinding> {
                return DataBindingHolder(R.layout.item_open_box, parent)
            }

            override fun onBindViewHolder(
                holder: DataBindingHolder<ItemOpenBoxBinding>,
                position: Int,
                item: BoxPopup?
            ) {
                val binding = holder.binding
                binding.tvAmount.text = "现金${item?.value}元"
                // Type sets the look: 0 shows the cash value, 1 a fixed experience label, 3 a
                // hidden cash value. Any other type, 2 included, is drawn as the blank tappable
                // center cell.
                when (item?.type) {
                    0 -> {
                        holder.itemView.setBackgroundResource(R.drawable.bg_item_open_box)
                        binding.ivBg.show()
                        binding.ivBg.setBackgroundResource(R.drawable.ic_coll_wechat)
                    }

                    1 -> {
                        holder.itemView.setBackgroundResource(R.drawable.bg_item_open_box)
                        binding.ivBg.show()
                        binding.tvAmount.text = "经验值"
                        binding.ivBg.setBackgroundResource(R.drawable.ic_experience)
                    }

                    3 -> {
                        holder.itemView.setBackgroundResource(R.drawable.bg_item_open_box)
                        binding.ivBg.show()
                        binding.ivBg.setBackgroundResource(R.drawable.ic_coll_wechat)
                        binding.tvAmount.text = "现金???元"
                    }

                    else -> {
                        binding.tvAmount.text = ""
                        binding.ivBg.hide()
                        holder.itemView.setBackgroundResource(R.drawable.ic_click_receive)
                    }
                }


                // isSel is set by the spin, and the highlight overlay follows it on each
                // notifyDataSetChanged.
                if (item?.isSel == true) {
                    binding.viewBg.show()
                } else {
                    binding.viewBg.hide()
                }

                holder.itemView.setOnClickListener {
                    // Only the type-2 cell reacts, and only while repeatCount is not 5, so taps
                    // after a finished spin do not start another ad.
                    if (item?.type == 2 && repeatCount != 5) {
                        rewardVideoManage.showAd()
                    }
                }
            }
        }
    }

    /**
     * Order matters: startAnimator maps ring steps to these indices, uses 1 for experience and
     * uses 8 for unmatched amounts, so moving entries changes where the spin stops.
     */
    private fun initList() {
        boxBeanList.add(BoxPopup(0, "0.3"))
        boxBeanList.add(BoxPopup(1, "-1"))
        boxBeanList.add(BoxPopup(0, "0.4"))
        boxBeanList.add(BoxPopup(0, "0.5"))
        boxBeanList.add(BoxPopup(2, "-1"))
        boxBeanList.add(BoxPopup(0, "1"))
        boxBeanList.add(BoxPopup(0, "2"))
        boxBeanList.add(BoxPopup(0, "5"))
        boxBeanList.add(BoxPopup(3, "-1"))
    }

    override fun getMaxWidth(): Int {
        return DensityUtils.dp2px(322)
    }

    var rewardVideoManage =
        RewardVideoManage(context, object : SimpleAdInterface() {
            // Only a valid reward leads to the open-box request. Closing the ad without one leaves
            // the popup as it was.
            override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
                super.onAdClose(isRewardValid, adExperienceBean)
                if (isRewardValid) {
                    openBox()
                }

            }
        }, 0)

    private fun startAnimator() {
        // Picks the target list index. If amount ≤ 0 it is 1, the experience cell. Otherwise the
        // converted amount is compared by exact float equality with each value string, and the
        // first match wins; for example, a converted 0.5f gives index 3. No match falls back to 8,
        // the ??? cell.
        selectedIndex =
            if (amount <= 0f) {
                1
            } else {
                val dollarValue = CalculateUtils.centToDollar(amount)
                val matches =
                    boxBeanList.filter {
                        dollarValue == it.value.toFloat()
                    }
                if (matches.isNotEmpty()) {
                    boxBeanList.indexOf(matches[0])
                } else {
                    8
                }
            }
        Log.d("DevLog", "startAnimator1:$selectedIndex-----" + "$amount ")
        // With one value the animator runs from 0 to 56, which is seven laps of the eight outer
        // cells, slowing under DecelerateInterpolator across 6.2 seconds.
        valueAnimator = ValueAnimator.ofInt(8 * 7)
        valueAnimator!!.interpolator = DecelerateInterpolator()
        valueAnimator!!.duration = 6200L
        valueAnimator!!.addUpdateListener { animation: ValueAnimator ->
            val index = (animation.animatedValue as Int) % 8

            // The ring step is the value mod 8, and the grid updates only when the step changes.
            // currentIndex starts at 0, so the first highlight is step 1. Each change clears every
            // isSel before setting one.
            if (index != currentIndex) {
                currentIndex = index
                boxBeanList.forEach { it.isSel = false }
                // Steps walk the outer ring clockwise: 0, 1, 2 across the top, 5 and 8 down the
                // right, 7 and 6 back along the bottom, then 3 up the left. The center index 4 is
                // never highlighted.
                when (index) {
                    0 -> {
                        boxBeanList[0].isSel = true
                    }

                    1 -> {
                        // Step 1 counts laps: repeatCount starts at 1, and values 1, 9, 17 and 25
                        // raise it to 2, 3, 4 and 5.
                        repeatCount++
                        boxBeanList[1].isSel = true
                    }

                    2 -> {
                        boxBeanList[2].isSel = true
                    }

                    3 -> {
                        boxBeanList[5].isSel = true
                    }

                    4 -> {
                        boxBeanList[8].isSel = true
                    }

                    5 -> {
                        boxBeanList[7].isSel = true
                    }

                    6 -> {
                        boxBeanList[6].isSel = true
                    }

                    7 -> {
                        boxBeanList[3].isSel = true
                    }
                }
                mRecyclerView.adapter?.notifyDataSetChanged()
                // Once repeatCount is 5, the spin stops at the first update that highlights the
                // target. For example, target 1 stops at value 25, and target 8 (step 4) stops at
                // value 28.
                if (repeatCount == 5 && boxBeanList[selectedIndex].isSel) {
                    valueAnimator?.cancel()
                    try {
                        if (mediaPlayer.isPlaying) {
                            mediaPlayer.stop()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // amount ≤ 0 is the experience outcome, which posts the response's points
                    // instead of a cash popup.
                    if (amount <= 0) {
                        openBoxBean?.let {
                            // The one-second delay keeps the winning cell highlighted before the
                            // popup goes away.
                            handle.postDelayed({
                                EventBus.getDefault().post(EventMessage(EventConstant.moneyTaskExperience, it.points))
                                dismiss()
                            }, 1000)
                        }
                    } else {
                        handle.postDelayed({
                            // The cash outcome passes amount unchanged to
                            // WeChatCollectionPopupView.
                            XPopup.Builder(activity)
                                .asCustom(WeChatCollectionPopupView(activity, amount))
                                .show()
                            dismiss()
                        }, 1000)
                    }
                }
            }
        }
        valueAnimator!!.start()
        playSound()
    }

    /**
     * 播放转盘音效
     */
    private fun playSound() {
        try {
            // The descriptor may be closed as soon as setDataSource returns; use closes it even
            // when reset or setDataSource throws.
            context.assets.openFd("turntable.mp3").use { afd ->
                mediaPlayer.reset() // 重置，确保可以重复使用
                mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            // prepare runs synchronously before start. Any exception only skips the sound and
            // leaves the spin running.
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openBox() {
        // Request body: the fixed type 400 and this popup's level. The disposable is kept so
        // dismissal can cancel a late answer.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["type"] = 400
        map["level"] = level
        openBoxDisposable = ApiFactory.getApi().open_boxv2(map)
            .switchThread()
            .subscribeWith(object : BaseObserver<OpenBoxBean?>() {
                override fun onSuccess(data: OpenBoxBean?) {
                    openBoxBean = data
                    // A null answer stores null and starts nothing.
                    data?.let {
                        amount = it.amount
                        startAnimator()
                    }
                }
            })
    }

    /**
     * type chooses the cell's look and click behavior. value is both the label text and, parsed as
     * a float, the key startAnimator matches amounts against. isSel marks the one highlighted
     * cell.
     */
    class BoxPopup(
        val type: Int,//0是现金，1是经验，2是再来一次 3 是微信收集
        val value: String,
        var isSel: Boolean = false
    )

}
