/*
 * Shows a centered red-packet popup whose behaviour depends on type. Type 1 opens the packet in
 * place and reveals an amount. Type 2 only says it was already taken. Type 3 opens a WeChat login
 * dialog. Any other type plays a reward video, and a valid close of that video opens the packet
 * and then shows OpenAccountRedPopupView. onCreate wires the views and the ad manager and starts a
 * pulse on the open button. The player, handle and animator are shared by those paths and torn
 * down in doAfterDismiss.
 */
package com.caldedor.shortplay.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.basemodel.util.DensityUtils
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.util.ToastExperience
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 开红包
 */
class OpenRedPopupView : CenterPopupView {

    constructor(context: Context) : super(context)

    /**
     * Only this constructor sets type. The one-argument constructor leaves it at 0, which sends
     * clicks on the open button to the reward video.
     */
    constructor(context: Context, type: Int) : this(context) {
        this.type=type
    }

    /**
     * @param type 1:新人红包   2：已领取过   3：已开启，点击去登录
     */
    private var type: Int = 0
    /**
     * Assigned at the end of onCreate. The click handler, the ad callback and doAfterDismiss
     * cancel it to stop the pulse.
     */
    lateinit var animator: ObjectAnimator
    private val handle = Handler(Looper.getMainLooper())


    /**
     * Created on first use, either by playSound or by doAfterDismiss, which then stops and
     * releases it.
     */
    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_open_red
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        animator.cancel()

        // The player calls are wrapped so that a player in an unexpected state logs the error
        // instead of crashing the dismiss.
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Drops delayed open steps still queued, so they cannot touch the views or the released
        // player after the popup closes.
        handle.removeCallbacksAndMessages(null)
    }

    override fun onCreate() {
        super.onCreate()
        val ivToOpen = findViewById<ImageView>(R.id.iv_to_open)

        val rewardVideoManage = RewardVideoManage(context, object : SimpleAdInterface() {
            override fun onAdClose(
                isRewardValid: Boolean,
                mAdExperienceBean: AdExperienceBean?
            ) {
                super.onAdClose(isRewardValid, mAdExperienceBean)
                // A valid reward plays the opening gif and sound, then after 1500 ms closes this
                // popup before jumpRed shows the wallet popup. An invalid reward closes it at
                // once.
                if (isRewardValid) {
                    animator.cancel()
                    playSound()
                    GlideUtil.loadGif(context, R.drawable.ic_open_load,ivToOpen)

                    handle.postDelayed({
                        dismiss()
                        jumpRed(mAdExperienceBean)
                    }, 1500)
                } else {
                    dismiss()
                }
            }
        },2)

        findViewById<View>(R.id.tv_close).setOnClickListener {
            dismiss()
        }

        // Types 1, 2 and 3 hide iv_open_ad. Any other type, including the default 0, keeps it
        // visible.
        when(type){
            1,2,3->{
                findViewById<View>(R.id.iv_open_ad).hide()
            }
        }

        val ivHead= findViewById<ImageView>(R.id.iv_head)

        val textRed = findViewById<TextView>(R.id.tv_content)
        textRed?.let {
            when (type) {
                1 -> {
                    textRed.text = "新人红包,点击就送"
                }
                2 -> {
                    textRed.text = "哎呀，你已经领取过了呢。"
                    ivToOpen.hide()
                }
            }
        }
        val userinfo = UserManage.getInstance().userinfo
        // The avatar is shown and loaded only when a user is logged in, and hidden otherwise.
        if(userinfo!=null){
            ivHead.show()
            GlideUtil.loadHeadIma(context,userinfo.avatar,ivHead)
        }
        if (UserManage.getInstance().userinfo == null) {
            ivHead.hide()
        }
        ivToOpen.setOnClickListener {
            // Type 2 hides this button above, so in practice clicks arrive only for type 1, type 3
            // and the ad types.
            when (type) {
                1 -> {
                    animator.cancel()
                    playSound()
                    GlideUtil.loadGif(context, R.drawable.ic_open_load,ivToOpen)

                    handle.postDelayed({
                        // The popup may have been closed during the 1000 ms wait, and then the
                        // views are left alone.
                        if(isDismiss){
                            return@postDelayed
                        }
                        ivToOpen.setImageResource(R.drawable.ic_now_money)
                        ivToOpen.layoutParams.height = DensityUtils.dp2px(66)
                        ivToOpen.layoutParams.width = DensityUtils.dp2px(192)
                        try {
                            mediaPlayer.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // setTextSize(float) is in sp, while the span below takes pixels, hence
                        // sp2px.
                        textRed?.textSize=54f
                        val amount = CalculateUtils.getBalance(30)
                        textRed?.text = SpannableString(amount + "元").apply {
                            // The span runs from the end of the amount to the end of the text, so
                            // only the 元 suffix is 18sp. For "1.5元" it covers index 3 to 4.
                            setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(18f)), amount.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        // After the packet is opened, the next click on the same button takes the
                        // login branch.
                        type=3
                    }, 1000)
                }
                3->{
                    // The cast requires the popup to be built with a FragmentActivity context.
                    WeChatLoginDialog(context as FragmentActivity).show()
                    dismiss()
                }
                else -> {
                    rewardVideoManage.showAd()
                }
            }
        }
        // Scales the button from 1 to 0.7 and back in each 1000 ms cycle, repeating without end.
        animator = ObjectAnimator.ofPropertyValuesHolder(
            ivToOpen, PropertyValuesHolder.ofFloat(SCALE_X, 1f, 0.7f, 1f),
            PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 0.7f, 1f)
        )
        animator.duration = 1000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.start()
    }


    private fun playSound() {
        try {
            // use closes the descriptor even when reset or setDataSource throws.
            context.assets.openFd("red.mp3").use { afd ->
                // reset() lets the player be prepared again, because playSound can run more than
                // once.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset, afd.length
                )
            }
            // prepare is synchronous, so start can follow directly. Any failure here is logged and
            // the sound is simply skipped.
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the wallet popup only when the ad result, its user_wallet and its record are all
     * non-null, and does nothing otherwise. When that popup is dismissed, a toast shows the
     * experience points added.
     */
    private fun jumpRed(mAdExperienceBean: AdExperienceBean?) {
        mAdExperienceBean?.let {
            mAdExperienceBean.user_wallet?.let {
                it.record?.let {
                    val money = it.amount
                    XPopup.Builder(context)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView) {
                                super.onDismiss(popupView)
                                ToastExperience(context).setText(
                                    "+" + mAdExperienceBean.experience_points_add + "经验值"
                                )
                                    .show()
                            }
                        })
                        .asCustom(
                            OpenAccountRedPopupView(context, money)
                        )
                        .show()
                }
            }
        }
    }
}
