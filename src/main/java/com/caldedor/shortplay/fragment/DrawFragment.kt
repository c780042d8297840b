/*
 * Hosts a short-video draw widget and runs a 100 ms tick loop on the main thread that fills a
 * progress ring while videos play. Video play and continue events start the loop, and pause and
 * over events stop it. Every 100 ticks closes a block and calls startExperience; at 300 ticks the
 * loop halts and the open layout pulses. Guests are held after the first block until a
 * LoginSuccess event restarts the loop. Dismissing the open popup resets tickCount to 0 and
 * resumes ticking, so tickCount and the what-1 message on handle are the state every path shares.
 */
package com.caldedor.shortplay.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.Userinfo
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.FragmentDrawBinding
import com.caldedor.shortplay.dialog.OpenRedPopupView
import com.caldedor.shortplay.dialog.WeChatLoginDialog
import com.caldedor.shortplay.util.DPHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import androidx.fragment.app.FragmentTransaction

class DrawFragment : BaseDanceFragment<BaseViewModel, FragmentDrawBinding>() {
    /**
     * Pulse on ivOpenRed, built in initView. It must be assigned before the first tick reaches the
     * handler, because every tick either cancels it or starts it.
     */
    lateinit var animator: ObjectAnimator
    // The guest's login hint bounce, which repeats until it is cancelled.
    private var hintAnimator: ObjectAnimator? = null

    companion object {
        const val TAG = "DrawFragment"
        fun newInstance(): Fragment {
            return DrawFragment()
        }
    }

    /**
     * Runs from the tick loop at each multiple of 100 ticks. A guest gets a bouncing login hint. A
     * logged-in user gets an experience request, and a "+points" label that rises once the request
     * ends.
     */
    private fun startExperience() {
        if (!UserManage.getInstance().isLogin) {
            binding.btRedHint.text = "登录领现金红包"
            binding.btRedHint.show()
            binding.btRedHint.clearAnimation()

            // The hint moves 20 px down and back every 300 ms with no end. It is kept in
            // hintAnimator so that loginSuccess and onDestroy can cancel it.
            val valueAnimator = ObjectAnimator.ofFloat(binding.btRedHint, "translationY", 0f, 20f)
            valueAnimator.duration = 300
            valueAnimator.repeatCount = ObjectAnimator.INFINITE
            valueAnimator.repeatMode = ObjectAnimator.REVERSE
            valueAnimator.start()
            hintAnimator = valueAnimator
        } else {
            binding.btRedHint.clearAnimation()
            binding.llTen.show()

            // The label rises 100 px over one second and is hidden again in onAnimationEnd.
            val valueAnimator = ObjectAnimator.ofFloat(binding.llTen, "translationY", 0f, -100f)
            valueAnimator.duration = 1000
            valueAnimator.repeatCount = 0
            valueAnimator.interpolator = AccelerateDecelerateInterpolator()
            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.llTen.hide(false)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

            // Fixed request fields, sent as they are.
            val map = HashMap<String, Any>()
            map["type"] = 2100
            map["experience_type"] = 100
            map["view_time"] = 10
            // The request runs on a new thread and the callbacks run on the main thread, so they
            // can write to the views. The subscription is kept in disposable.
            ApiFactory.getApi().experience(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<AdExperienceBean?>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On failure the label still rises, with whatever text it had before.
                        valueAnimator.start()
                    }

                    override fun onSuccess(data: AdExperienceBean?) {
                        // The label rises on success as well. The text is replaced only when data
                        // is non-null, and the user refresh runs only in that case.
                        valueAnimator.start()
                        data?.run {
                            binding.tvExperience.text = "+$experience_points_add"
                            getUser()
                        }
                    }
                }).addIntoComposite(disposable)
        }


    }

    private fun getUser() {
        // Returns early for guests, since userinfo and its id are read only after this check.
        if (!UserManage.getInstance().isLogin) return
        val userinfo: Userinfo = UserManage.getInstance().userinfo
        ApiFactory.getApi().user(userinfo.id)
            .switchThread()
            .subscribeWith(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                }
            })
            .addIntoComposite(disposable)
    }

    /**
     * Receive layout, used once tickCount reaches 300: a clear background and only flOpenRed
     * visible.
     */
    private fun showReceive() {
        binding.flRed.setBackgroundColor(Color.TRANSPARENT)
        binding.llOpenNum.hide()
        binding.rcp.hide()
        binding.ivRed.hide()
        binding.flOpenRed.show()
    }

    /**
     * Wait layout, reapplied on every tick below 300. It undoes showReceive after the count is
     * reset.
     */
    private fun showWait() {
        binding.flRed.setBackgroundResource(R.drawable.bg_red_pro)
        binding.llOpenNum.show()
        binding.rcp.show()
        binding.ivRed.show()
        binding.flOpenRed.hide()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDrawBinding {
        return FragmentDrawBinding.inflate(inflater)
    }

    /**
     * Counts ticks of 100 ms, so one block of 100 ticks is about ten seconds of playback. It
     * starts at 1 and goes back to 0 when the popup is dismissed.
     */
    private var tickCount = 1
    /**
     * Main-looper handler whose message what 1 is the tick. Callers check hasMessages(1) before
     * sending, so only one tick is queued at a time.
     */
    private val handle = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Binding is not touched once the fragment is detached.
            if (!isAdded) return
            // A guest is held at the end of the first block. While tickCount is 100..199 the ring
            // is pinned full, the counter stops and no new tick is queued. loginSuccess starts the
            // loop again.
            if (!UserManage.getInstance().isLogin) {
                if (tickCount / 100 == 1) {
                    binding.rcp.SetCurrent(100)
                    return
                }
            }

            tickCount++

            var ringProgress = tickCount % 100
            // Keeps a block's last tick showing a full ring instead of an empty one. For example,
            // tickCount 200 gives 200 % 100 = 0, which becomes 100.
            if (ringProgress == 0) {
                ringProgress = 100
            }

            // True at 100, 200 and 300. The call at 300 happens in the same tick that then stops
            // the loop.
            if (tickCount % 100 == 0) {

                startExperience()
            }

            binding.rcp.SetCurrent(ringProgress)
            // Block number shown to the user. For example, tickCount 250 shows 3.
            binding.tvCurrent.text = (tickCount / 100 + 1).toString()

            // The loop ends here without queuing a new tick. Only the popup's onDismiss, or a play
            // or continue event, sends one again.
            if (tickCount >= 300) {
                removeMessages(1)
                showReceive()
                animator.start()
            } else {
                // Below 300 the pulse is stopped and the next tick is queued 100 ms later.
                animator.cancel()
                sendEmptyMessageDelayed(1, 100)
                showWait()
            }
        }
    }

    /**
     * The pulse scales X and Y together from 1 to 1.3 and back, and reverses on each repeat.
     */
    override fun initView() {
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, 1.3F, 1F)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, 1.3F, 1F)
        //属性动画：将scaleX和scaleY相关联，实现在x轴缩放时y轴也会随着缩放
        animator = ObjectAnimator.ofPropertyValuesHolder(binding.ivOpenRed, scaleX, scaleY)
        //动画时间：一秒
        animator.duration = 1000

        //播放次数：无限播放
        animator.repeatCount = ObjectAnimator.INFINITE

        //重复模式：颠倒重放
        animator.repeatMode = ObjectAnimator.REVERSE

        // Opens the login dialog for guests and shows the not-ready hint below 300 ticks. At 300
        // or more the tap does nothing here, because showReceive hides ivRed and shows flOpenRed
        // in its place.
        binding.ivRed.setOnClickListener {
            if (!UserManage.getInstance().isLogin) {
                WeChatLoginDialog(context).show()
                return@setOnClickListener
            }
            if (tickCount < 300) {
                binding.btRedHint.text = "红包还没有准备好"
                binding.btRedHint.show()

                // Posted on handle, so removeCallbacksAndMessages(null) in onDestroy also drops
                // this delayed hide.
                handle.postDelayed({
                    binding.btRedHint.hide()
                }, 1500)
            }

        }

        binding.flOpenRed.setOnClickListener {
            if (!UserManage.getInstance().isLogin) {
                WeChatLoginDialog(context).show()
                return@setOnClickListener
            }
            if (tickCount < 300) {
                binding.btRedHint.text = "红包还没有准备好"
                binding.btRedHint.show()

                handle.postDelayed({
                    binding.btRedHint.hide()
                }, 1500)
                return@setOnClickListener
            }

            // The reset is done on dismiss rather than on open. tickCount stays at 300 or more while
            // the popup is up, and the ticks resume only once it closes.
            val basePopupView = context?.let {
                // basePopupView is null when context is null, and then no popup is shown.
                XPopup.Builder(it).setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        // The guard keeps a dismiss that comes after the count has already gone
                        // below 300 from resetting it again.
                        if (tickCount >= 300) {
                            tickCount = 0
                            // Avoids queuing a second tick, which would make the ring advance
                            // twice as fast.
                            if (!handle.hasMessages(1)) {
                                handle.sendEmptyMessage(1)
                            }
                        }
                    }
                })
                    .asCustom(OpenRedPopupView(requireContext()))
            }

            basePopupView?.show()

        }
    }

    /**
     * Builds the draw widget and places its fragment in fl_container. The listener links playback
     * to the tick loop.
     */
    override fun initDrawWidget() {
        dpWidget = DPHolder
            .getInstance()
            .buildDrawWidget(
                DPWidgetDrawParams
                    .obtain()
                    .titleTopMargin(100)
                    .drawContentType(1)
                    .hideClose(true, null)
                    .listener(
                        object : IDPDrawListener() {
                            override fun onDPRefreshFinish() {
                                Log.d(TAG, "onDPRefreshFinish")
                            }

                            override fun onDPVideoCompletion(map: Map<String, Any>) {
                                Log.d(TAG, "onDPVideoCompletion: ")
                            }

                            override fun onDPVideoPlay(map: Map<String, Any>) {
                                Log.d(TAG, "onDPVideoPlay")
                                // When the loop is held, a tick sent here only reapplies the held
                                // state. For a guest at 100 to 199 the handler returns at once. At
                                // 300 or more, tickCount goes up by one and the receive layout is
                                // shown again.
                                if (!handle.hasMessages(1)) {
                                    handle.sendEmptyMessage(1)
                                }
                            }

                            override fun onDPVideoPause(map: Map<String, Any>) {
                                Log.d(TAG, "onDPVideoPause")
                                // Removes the queued tick so the ring freezes while the video is
                                // paused. tickCount is left unchanged.
                                handle.removeMessages(1)
                            }

                            override fun onDPVideoContinue(map: Map<String, Any>) {
                                Log.d(TAG, "onDPVideoContinue")
                                if (!handle.hasMessages(1)) {
                                    handle.sendEmptyMessage(1)
                                }
                            }

                            override fun onDPVideoOver(map: Map<String, Any>) {
                                Log.d(TAG, "onDPVideoOver")
                                // A finished video stops the ticks until the next play or continue
                                // event.
                                handle.removeMessages(1)
                            }

                            override fun onDPClose() {
                                Log.d(TAG, "onDPClose")
                            }

                            override fun onDPRequestStart(map: Map<String, Any>?) {
                                Log.d(TAG, "onDPRequestStart")
                            }

                            override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
                                Log.d(TAG, "onDPRequestSuccess")
                            }

                            override fun onDPRequestFail(
                                code: Int,
                                msg: String,
                                map: Map<String, Any>?
                            ) {
                                Log.d(TAG, "onDPRequestFail")
                            }

                            override fun onDPClickAuthorName(map: Map<String, Any>) {
                                Log.d(TAG, "onDPClickAuthorName")
                            }

                            override fun onDPClickAvatar(map: Map<String, Any>) {
                                Log.d(TAG, "onDPClickAvatar")
                            }

                            override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {
                                Log.d(TAG, "onDPClickLike")
                            }

                            override fun onDPClickComment(map: Map<String, Any>) {
                                Log.d(TAG, "onDPClickComment")
                            }

                            override fun onDPClickShare(map: MutableMap<String, Any>?) {
                                Log.d(TAG, "onDPClickShare ${map}")
                            }

                        }
                    )
            )
        val widget: IDPWidget? = dpWidget
        if (widget != null) {
            // childFragmentManager can only be used while the fragment is attached, so the widget
            // is not placed otherwise.
            if (!isAdded) return
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_container, widget.fragment)
            // The widget fragment is placed at once, and this does not throw if the state has
            // already been saved.
            transaction.commitNowAllowingStateLoss()
        }
    }

    @Subscribe
    fun loginSuccess(eventMessage: EventMessage<Boolean>) {
        // A LoginSuccess event with a true result clears the guest hint and restarts the ticks
        // from where they stopped, unless a tick is already queued.
        if (eventMessage.type == EventConstant.LoginSuccess && eventMessage.data) {
            binding.btRedHint.hide()
            hintAnimator?.cancel()
            if (!handle.hasMessages(1)) {
                handle.sendEmptyMessage(1)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every pending tick and the delayed hint hides, so none runs against a destroyed
        // fragment, and stops the hint bounce.
        handle.removeCallbacksAndMessages(null)
        hintAnimator?.cancel()
    }
}
