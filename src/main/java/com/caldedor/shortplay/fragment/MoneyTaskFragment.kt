/*
 * Drives the earning-task screen: it shows the user's profile, balance and level progress, lists
 * task boxes, and plays a reward animation when experience is granted. Data flows from
 * MyViewModel's LiveData (boxUseLiveData, userMess, openBox, onError) into the adapter and header
 * views, while boxUse() and user() are re-requested after login events, pull-to-refresh, resumes
 * and the end of the reward animation. Login state from UserManage gates most clicks, sending
 * signed-out users to WeChatLoginDialog, and notLogin() resets the header to placeholders.
 * EventBus events start the experience reward, in which a main-thread handler launches one flying
 * icon every 200 ms, sharing index and dy with startReward().
 */
package com.caldedor.shortplay.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caldedor.basemodel.base.BaseMVVMFragment
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.emptyDataView
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.basemodel.util.DensityUtils
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.MainActivity
import com.caldedor.shortplay.activity.MyWalletActivity
import com.caldedor.shortplay.activity.PersonalInFormationActivity
import com.caldedor.shortplay.activity.SettingActivity
import com.caldedor.shortplay.adapter.MoneyTaskAdapter
import com.caldedor.shortplay.databinding.FragmentMoneyTaskBinding
import com.caldedor.shortplay.dialog.OpenBoxPopupView
import com.caldedor.shortplay.dialog.ResidueAdPopupView
import com.caldedor.shortplay.dialog.WeChatCollectionPopupView
import com.caldedor.shortplay.dialog.WeChatLoginDialog
import com.caldedor.shortplay.viewModel.MyViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 赚钱页面的fragment
 */
class MoneyTaskFragment : BaseMVVMFragment<MyViewModel, FragmentMoneyTaskBinding>() {
    /**
     * Position in flExperience of the next icon the handler will animate; startReward() resets it
     * to 0 and the handler advances it after each launch.
     */
    private var index = 0
    /**
     * Vertical travel in pixels for every flying icon, computed once per reward by startReward()
     * and read by the handler for each child.
     */
    private var dy = 0f
    /** 经验值飞行动画的消息类型 */
    private val rewardAnimation = 2
    /**
     * Bound to the main looper so every view change runs on the UI thread, and the delayed
     * re-posting spaces the icon launches 200 ms apart.
     */
    private val handle: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == rewardAnimation) {
                // With the 10 icons from initFlExperienceView(), this holds only for index 0
                // through 8, so 9 icons fly and the icon at index 9 stays put; the loop ends by
                // not re-posting once index reaches 9.
                if (binding.flExperience.childCount > index + 1) {
                    startMoney(binding.flExperience, binding.flExperience.getChildAt(index), dy)
                    index++
                    sendEmptyMessageDelayed(rewardAnimation, 200)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = MoneyTaskFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so this fragment receives events between those
        // two callbacks.
        EventBus.getDefault().register(this)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMoneyTaskBinding {
        return FragmentMoneyTaskBinding.inflate(inflater)
    }

    /**
     * Created in initView(); notLogin() submits to it, so that path requires initView() to have
     * run first.
     */
    lateinit var moneyTaskAdapter: MoneyTaskAdapter
    override fun initView() {
        moneyTaskAdapter = MoneyTaskAdapter()
        binding.rvTask.layoutManager = LinearLayoutManager(context)
        binding.rvTask.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        moneyTaskAdapter.run {
            isEmptyViewEnable = true
            val emptyView = emptyDataView(binding.rvTask)
            // The adapter shows this view whenever the submitted list is empty, including after
            // notLogin() clears it.
            this.emptyView = emptyView
            binding.rvTask.adapter = this
            // The signed-out prompt is written only here, when the view is built.
            if (!UserManage.getInstance().isLogin()) {
                emptyView.findViewById<TextView>(R.id.tv_content).text =
                    "哎呀，你还没有登录呢\n快登录领新人红包吧。"
            }
        }
        // Routing: type 10 opens the wallet regardless of lock state; unlocked items open the box
        // popup, locked ones open the ad popup.
        moneyTaskAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                if (item.type == 10) {
                    context?.let {
                        it.startActivity(
                            Intent(
                                context, MyWalletActivity::class.java
                            )
                        )
                    }
                    return@setOnItemClickListener
                }
                if (item.is_unlock) {
                    XPopup.Builder(activity)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView?) {
                                // Reloads the box list whenever the popup is dismissed, however it
                                // is closed.
                                vm?.boxUse()
                            }
                        })
                        .asCustom(OpenBoxPopupView(requireActivity(), item.level_need))
                        .show()
                } else {
                    // Passes the current list size, or 10 when the list LiveData has no value yet.
                    XPopup.Builder(activity)
                        .asCustom(
                            ResidueAdPopupView(
                                requireContext(),
                                item, (vm?.boxUseLiveData?.value?.size ?: 10)
                            )
                        )
                        .show()
                }
            }
        }
        // A failed request must still end the pull-to-refresh spinner, because setUserMes() ends
        // it only when a profile arrives.
        vm?.onError?.observe(this) {
            binding.mSmartRefreshLayout.finishRefresh()
        }
        // Each openBox value shows the collection popup with its amount, but only while a context
        // is attached.
        vm?.openBox?.observe(this) {
            context?.let { tempContext ->
                XPopup.Builder(tempContext)
                    .asCustom(
                        WeChatCollectionPopupView(
                            tempContext,
                            it.amount
                        )
                    )
                    .show()
            }
        }
        vm?.boxUseLiveData?.observe(this) { beans ->
            moneyTaskAdapter.submitList(beans)
        }

        vm?.userMess?.observe(this) {
            setUserMes(it)
        }
        // Shows the points still needed, e.g. 80 of 120 points reads 40; does nothing until a
        // profile has been loaded.
        binding.llProgress.setOnClickListener {
            if (!UserManage.getInstance().isLogin()) {
                WeChatLoginDialog(activity).show()
                return@setOnClickListener
            }
            if (userMesBean == null) {
                return@setOnClickListener
            }
            XPopup.Builder(context)
                .asConfirm(
                    "提示",
                    "当前等级" + userMesBean?.experience_level + "," + "下一级还需" + (userMesBean!!.experience_next_points - userMesBean!!.experience_points) + "经验值",
                    "",
                    "确定",
                    null, null, true
                )
                .show()
        }
        binding.llMoneyExtract.setOnClickListener {
            if (UserManage.getInstance().isLogin()) {
                startActivity(
                    Intent(
                        context,
                        MyWalletActivity::class.java
                    )
                )
            } else {
                WeChatLoginDialog(activity).show()
            }
        }
        binding.ivSet.setOnClickListener {
            if (!UserManage.getInstance().isLogin()) {
                WeChatLoginDialog(activity).show()
                return@setOnClickListener
            }
            startActivity(
                Intent(
                    activity, SettingActivity::class.java
                )
            )
        }
        // Tapping the name behaves exactly like tapping the avatar.
        binding.tvName.setOnClickListener { binding.ivHead.performClick() }
        binding.ivHead.setOnClickListener {
            if (UserManage.getInstance().isLogin()) {
                activity?.let { PersonalInFormationActivity.start(it, binding.tvMoneyExtract.text.toString()) }
            } else WeChatLoginDialog(activity).show()
        }
        // Signed-out pulls are cancelled at once; signed-in pulls request both list and profile,
        // and the spinner stops in setUserMes() or the onError observer.
        binding.mSmartRefreshLayout.setOnRefreshListener {
            if (!UserManage.getInstance().isLogin()) {//没登陆 关闭下拉
                WeChatLoginDialog(context).show()
                binding.mSmartRefreshLayout.finishRefresh()
                return@setOnRefreshListener
            }
            vm?.boxUse()
            vm?.user()
        }
        // The cached profile fills the header before any network reply; then the box list loads if
        // signed in, otherwise placeholders are shown.
        UserManage.getInstance().userMes?.let { setUserMes(it) }
        if (UserManage.getInstance().isLogin()) {
            vm?.boxUse()
        } else {
            notLogin()
        }
    }

    /**
     * 计算出 经验值布局到进度条的y轴距离
     */
    private fun startReward() {
        val startLocation = IntArray(2)
        val endLocation = IntArray(2)
        // Icons are rebuilt before measuring, and positions are taken from the containers rather
        // than the icons, so every icon shares one travel distance.
        initFlExperienceView()
        binding.flExperience.getLocationOnScreen(startLocation)

        binding.llProgress.getLocationOnScreen(endLocation)
        // Negative values move icons upward. Example: flExperience at y=900, llProgress at y=300
        // and dp2px(43)=129 give dy = -600 + 129 = -471.
        dy = (endLocation[1] - startLocation[1]).toFloat() + DensityUtils.dp2px(43)
        index = 0
        // Starts the handler loop immediately; each later icon follows 200 ms after the previous
        // one.
        handle.sendEmptyMessage(rewardAnimation)
    }

    /**
     * 初始化经验值的 控件
     */
    private fun initFlExperienceView() {
        // Clears icons from an earlier reward so the child count is exactly 10, which the
        // handler's bound and the end check in startMoney() depend on.
        binding.flExperience.removeAllViews()
        // Runs for i = 1 through 10, stacking 10 full-size icons at the same spot.
        for (i in 1 until 11) {
            val iv = ImageView(context)
            iv.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            iv.scaleType = ImageView.ScaleType.FIT_XY
            iv.setImageResource(com.caldedor.basemodel.R.drawable.ic_detail_experience)
            binding.flExperience.addView(iv)
        }
    }

    /**
     * 经验值飞向 进度条
     */
    private fun startMoney(parentView: ViewGroup, childView: View, dy: Float) {
        // Moves the child by dy while shrinking it to half size, all over 700 ms.
        val animatorSet = AnimatorSet()
        val translationAnimator = ObjectAnimator.ofFloat(childView, "translationY", 0f, dy)
        val scaleXAnimator = ObjectAnimator.ofFloat(childView, "scaleX", 1f, 0.5f)
        val scaleYAnimator = ObjectAnimator.ofFloat(childView, "scaleY", 1f, 0.5f)
        animatorSet.playTogether(translationAnimator, scaleXAnimator, scaleYAnimator)
        animatorSet.duration = 700
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The animation can outlive the fragment; returning here keeps binding and the
                // view model from being touched after detachment.
                if (!isAdded) {
                    return
                }
                childView.hide()
                // Only the icon at childCount - 2 (index 8 of 10) triggers cleanup; it started
                // last and all runs last 700 ms, so the others have ended. Cleanup removes every
                // icon, including the unanimated last one, hides the reward panel and, for
                // flExperience, reloads the profile so the new experience shows.
                if (parentView.indexOfChild(childView) == parentView.childCount - 2) {
                    parentView.removeAllViews()
                    binding.llDetailReward.hide(false)
                    if (parentView == binding.flExperience) {
                        vm?.user()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.start()
    }

    /** 个人信息 */
    private var userMesBean: UserMesBean? = null
    @SuppressLint("SetTextI18n")
    private fun setUserMes(userMesBean: UserMesBean?) {
        // Null input leaves the previous header and the refresh spinner unchanged.
        if (null == userMesBean) return
        // Caches the profile in UserManage, which initView() reads to pre-fill the header next
        // time.
        UserManage.getInstance().saveUserMes(userMesBean)
        binding.mSmartRefreshLayout.finishRefresh()
        this.userMesBean = userMesBean
        GlideUtil.loadHeadIma(context, userMesBean.avatar, binding.ivHead)
        binding.tvName.text = userMesBean.nickname.toString()
        binding.tvLevel.text = userMesBean.experience_level.toString()
        // The stored balance goes through centToDollar, then twoDigits formats it before the 元
        // suffix.
        val priceValues: Float = CalculateUtils.centToDollar(userMesBean.balance)
        binding.tvMoneyExtract.text = CalculateUtils.twoDigits(priceValues) + "元"
        // Percentage toward the next level; with integer fields, 45 of 120 points gives 4500 / 120
        // = 37.
        val prog =
            userMesBean.experience_points * 100 / userMesBean.experience_next_points
        binding.tvProgress.text = "$prog%升级进度"
        binding.qrProPro.setProgress(prog)
        // MainActivity is given the same profile so its own user display matches.
        if (context is MainActivity) {
            (context as MainActivity).initUserInfo(userMesBean)
        }
    }

    /**
     * 处理登录状态、视频网络完成及经验值奖励事件
     */
    @Subscribe
    fun loginSuccess(eventMessage: EventMessage<Any>) {
        if (eventMessage.type == EventConstant.LoginSuccess) {
            // For LoginSuccess the data must be a Boolean, or the cast throws; true reloads list
            // and profile, false shows signed-out placeholders.
            if (eventMessage.data as Boolean) {
                vm?.boxUse()
                vm?.user()
            } else {
                notLogin()
            }
        } else if (eventMessage.type == EventConstant.onVideoNetComplete) {
            // After the video network event both list and profile are reloaded.
            vm?.boxUse()
            vm?.user()
        } else if (eventMessage.type == EventConstant.moneyTaskExperience) {
            // The reward plays only for String data, which becomes the amount shown before the 经验值
            // label.
            if (eventMessage.data is String) {
                binding.llDetailReward.show()
                binding.tvExperience.text = eventMessage.data.toString() + "经验值"
                startReward()
            }
        }
    }

    /**
     * Replaces the header with fixed placeholders, empties the task list and tells MainActivity to
     * log out.
     */
    private fun notLogin() {
        binding.ivHead.setImageResource(com.caldedor.basemodel.R.drawable.default_user)
        binding.tvName.text = "请登录"
        binding.tvMoneyExtract.text = "100元"
        binding.tvLevel.text = "1"
        moneyTaskAdapter.submitList(arrayListOf())
        binding.tvProgress.text = "0%升级进度"
        binding.qrProPro.setProgress(0)
        if (context is MainActivity) {
            (context as MainActivity).loginOut()
        }
    }

    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        // The first resume is skipped because initView() already issued the initial load.
        if (!first) {
            vm?.user()
            vm?.boxUse()
        }
    }

    /**
     * Each time the host activity resumes, both the list and the profile are requested again.
     */
    override fun onActivityResume() {
        super.onActivityResume()
        vm?.boxUse()
        vm?.user()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
