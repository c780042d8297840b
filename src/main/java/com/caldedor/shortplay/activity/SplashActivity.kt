/*
 * Runs the launch screen, which waits for privacy consent and for an app-init result, either
 * success or failure, before leaving. jumpToNextActivity is called from the consent button, both
 * init callbacks and, for returning users, a 3-second timer. It returns early until every
 * condition holds, so whichever of these events comes last does the navigation. First-time users
 * go to MainActivity; returning users go to MainActivity if they are VIP, otherwise to
 * CSJSplashADActivity. Consent also starts ads and Umeng analytics.
 */
package com.caldedor.shortplay.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.caldedor.basemodel.base.BaseActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.AppInitBean
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.basemodel.util.CommonUtils
import com.caldedor.basemodel.util.PrivacyHelper
import com.caldedor.basemodel.util.UIHandler
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.MyApplication
import com.caldedor.shortplay.R
import com.caldedor.shortplay.dialog.PrivacyDialog
import com.lxj.xpopup.XPopup
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.autosize.internal.CancelAdapt

class SplashActivity : BaseActivity(), CancelAdapt {
    /**
     * A main-looper handler that carries the delayed jump; onDestroy removes its pending callback.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True when consent had to be asked during this launch; these users skip the VIP check and the
     * ad splash.
     */
    private var first = true
    private var agreePrivacy = false
    /**
     * Set when the init request fails, so jumpToNextActivity can continue without stored init
     * config.
     */
    private var initFailed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //防止启动页多次创建
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            // If the task was only brought to the front, this extra instance closes at once and
            // skips all setup.
            finish()
            return
        }
        setContentView(R.layout.activity_splash)
        // Without stored consent, no timer is posted, and navigation waits for the dialog's
        // confirm button.
        if (!PrivacyHelper.isAgree()) {
            first = true
            showPrivacyDialog()
        } else {

            // The timer is a fallback: if init succeeds first, its callback navigates earlier, and
            // the later timer call returns on isFinishing.
            handler.postDelayed(runnable, 3000)
            agreePrivacy   = true
            first = false
        }
        // The init requests start at once, even before consent, so their result may already be
        // stored when the user agrees.
        getInit()
    }

    private fun showPrivacyDialog() {
        val privacyDialog = PrivacyDialog(this)
        privacyDialog.setOnDialogClickListener(object : PrivacyDialog.OnDialogClickListener {
            override fun onConfirmClick(dialog: DialogInterface) {
                dialog.dismiss()
                // Storing consent makes the next launch take the timer path.
                PrivacyHelper.putPrivacy(true)
                agreePrivacy   = true
                // initAd is also called from the init success handler; this call covers consent
                // given during the first launch.
                if (application is MyApplication) {
                    (application as MyApplication).initAd()
                    UMConfigure.init(
                        this@SplashActivity,
                        UrlConfig.getUmengKey(),
                        "" + CommonUtils.getChannel(),
                        UMConfigure.DEVICE_TYPE_PHONE,
                        ""
                    )
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
                }
                // Navigates only if init has also finished; otherwise the init callback does the
                // jump later.
                jumpToNextActivity()
            }

            override fun onCancelClick(dialog: DialogInterface?) {
                dialog?.dismiss()
                // Declining shows a second prompt: confirming reopens the same privacy dialog, and
                // cancelling finishes this activity.
                XPopup.Builder(this@SplashActivity).asConfirm("温馨提示",
                    "需同意《个人信息保护指引》后我们才能继续为您提供服务",
                    {
                        privacyDialog.show()
                    }, {
                        finish()
                    }).setCancelText("放弃使用").show()
            }
        })
        // Neither the back button nor a touch outside closes the dialog, so only its two buttons
        // can leave it.
        privacyDialog.setCancelable(false)
        privacyDialog.setCanceledOnTouchOutside(false)
        UIHandler.get().post {
            privacyDialog.show()
        }
    }

    private val runnable = Runnable {
        jumpToNextActivity()
    }

    private fun jumpToNextActivity() {
        // Each caller can reach this point, and the checks below stop navigation until init config
        // is stored or the request has failed, and consent is given.
        if (isFinishing) return
        //后台校验跳不跳；请求失败且无缓存配置时也继续
        if (UserManage.getInstance().appInit == null && !initFailed) {
            return
        }
        //用户同意隐私协议后再跳转
        if(!agreePrivacy){
            return
        }
        // For example, a first launch goes to MainActivity, a returning VIP user goes to
        // MainActivity, and a returning non-VIP user goes to CSJSplashADActivity.
        if (first) {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        } else {
            if (UserManage.getInstance().isVip) {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            } else {
                startActivity(Intent(this@SplashActivity, CSJSplashADActivity::class.java))
            }
        }
        // Zero animations make the switch away from the splash screen happen without a transition.
        overridePendingTransition(0, 0)
        finish()
    }

    private fun getInit() {
        // The user-info request only saves the profile; it does not hold back navigation.
        ApiFactory.getCndApi().me.switchThread().subscribeWith(object : BaseObserver<UserMesBean?>() {
            override fun onSuccess(userMesBean: UserMesBean?) {
                UserManage.getInstance().saveUserMes(userMesBean)
            }
        }).addIntoComposite(disposable)

        //获取应用初始化配置
        ApiFactory.getCndApi().commonInit().subscribeOn(Schedulers.newThread()) //新线程发起网络请求
            .observeOn(AndroidSchedulers.mainThread()) //切换到UI线程处理返回结果
            .subscribeWith(object : BaseObserver<AppInitBean?>() {

                // A failure sets initFailed before the jump, so the check for stored config is
                // bypassed.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    initFailed = true
                    jumpToNextActivity()
                }
                // The response is saved and ads are started before jumpToNextActivity reads
                // appInit.
                override fun onSuccess(t: AppInitBean?) {
                    Log.d("DevTag", "SplashActivity.kt:init ")
                    UserManage.getInstance().saveAppInit(t)
                    if (application is MyApplication) {
                        (application as MyApplication).initAd()
                    }
                    jumpToNextActivity()
                }
            }).addIntoComposite(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending timer so it cannot fire after the activity is destroyed.
        handler.removeCallbacks(runnable)
    }
}
