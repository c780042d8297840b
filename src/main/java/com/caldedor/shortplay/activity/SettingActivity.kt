/*
 * Builds the settings screen: links to the profile page, a contact popup, the agreement and
 * privacy web pages, logout, account cancellation and an in-app update flow. On init it asks the
 * server for update info. A positive answer stores the URL, MD5 and version name, enables the
 * version row and registers a download-complete receiver. Taps on the version row then move
 * through isDownload: 0 starts a download, 1 only reports progress, and 2 checks the file's MD5
 * before installing. State 2 is set by the ApkDownloadSuccess event on EventBus. The EventBus
 * registration and the receiver registration made here are both undone in onDestroy.
 */
package com.caldedor.shortplay.activity

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Environment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.CheckUpdateBean
import com.caldedor.basemodel.broadcast.DownloadCompleteBroadcast
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.basemodel.util.DownloadUtils
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.databinding.ActivitySettingBinding
import com.lxj.xpopup.XPopup
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 用户设置页面
 */
class SettingActivity : BaseMVVMActivity<BaseViewModel, ActivitySettingBinding>() {
    /**
     * The download URL, expected MD5 and version name are filled only by an update check that
     * reports a new version; until then they stay empty.
     */
    private var downloadUrl: String? = ""
    private var apkMD5: String? = ""
    private var versionName: String? = ""
    /**
     * Download state for the version row: 0 means not started, 1 means a download was requested,
     * and 2 is set by downSuccess when the completion event arrives.
     */
    private var isDownload = 0
    /**
     * Stays null unless the update check found a new version, so onDestroy only unregisters a
     * receiver that was actually registered.
     */
    private var mBroadcast: DownloadCompleteBroadcast? = null
    override fun getViewBinding() = ActivitySettingBinding.inflate(layoutInflater)

    /**
     * Becomes true only after the update check reports isUpdate; while it is false, tapping the
     * version row only shows the up-to-date toast.
     */
    private var clickable = false

    override fun doInit() {
        // Registration lets downSuccess receive the download event; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        binding.tvMes.setOnClickListener {
            startActivity(Intent(this, PersonalInFormationActivity::class.java))
        }
        binding.sbPhone.setOnClickListener {
            // Both popup callbacks are empty, so the popup only displays the contact details.
            XPopup.Builder(this).asConfirm("提示", "示例科技有限公司\n电话：00000000000\n微信群：example_group", {

            }, {

            }).show()
        }
        binding.sbAgreement.setOnClickListener {
            // Opens WebViewActivity with the page URL and title as extras, using the same keys as
            // the clickable spans built in generateSpan.
            val intent = Intent(this, WebViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", UrlConfig.getAgreement())
            intent.putExtra("webTitle", "用户协议")
            startActivity(intent)
        }
        binding.sbPrivacy.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", UrlConfig.getPrivacy())
            intent.putExtra("webTitle", "隐私政策")
            startActivity(intent)
        }
        // The check runs once each time the activity is created, and the subscription is added to
        // disposable so it is released with the activity.
        ApiFactory.getApi().checkUpdate.switchThread().subscribeWith(object : BaseObserver<CheckUpdateBean?>() {
            override fun onSuccess(t: CheckUpdateBean?) {
                // A null response counts as no update, because t?.isUpdate is then null rather
                // than true.
                if (t?.isUpdate == true) {
                    mBroadcast = DownloadCompleteBroadcast()
                    // This is the DownloadManager completion broadcast, and it is only listened
                    // for when a download can actually happen.
                    val filter = IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")
                    registerReceiver(mBroadcast, filter)
                    binding.sbVersion.setRightText("检测到新版本: v${t?.name}")
                    binding.sbVersion.setRightTextColor(Color.parseColor("#2A96FB"))
                    downloadUrl = t?.url
                    apkMD5 = t?.apk_md5
                    versionName = t?.name
                    clickable = true
                } else {
                    clickable = false
                    binding.sbVersion.setRightText("已是最新版本")

                }
            }
        }).addIntoComposite(disposable)
        binding.sbVersion.setOnClickListener {
            if (clickable) {
                when (isDownload) {
                    0 -> {
                        // The state is set to 1 before the download starts, so later taps only
                        // show the in-progress toast until the success event moves it to 2.
                        isDownload = 1
                        // The download name is the app name plus "v" plus the version; for
                        // example, app name "Demo" and version "1.2" give "Demov1.2", and the file
                        // checked later adds ".apk" to that name.
                        DownloadUtils.downloadApk(
                            this,
                            "${AppUtils.getAppName()}v$versionName",
                            downloadUrl
                        )
                    }

                    1 -> {
                        ToastUtils.showShort("正在下载中，可在状态栏查看下载进度")
                    }

                    else -> {
                        //检测md5判断，是否已有新版本，已有则展示安装弹窗
                        val fileMD5ToString = FileUtils.getFileMD5ToString(
                            File(
                                getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                                "${AppUtils.getAppName()}v$versionName.apk"
                            )
                        )
                        // Installs only when DownloadUtils has a save path and the local file's
                        // MD5 matches the server's apk_md5; a missing or partial file gives a
                        // different MD5 and leads to a fresh download.
                        if (DownloadUtils.fileSavePath != null && fileMD5ToString == apkMD5) {
                            DownloadUtils.openApk(this, DownloadUtils.fileSavePath)
                        } else {
                            // Goes back to state 1 so the new download follows the same
                            // progress-toast rule.
                            isDownload = 1
                            DownloadUtils.downloadApk(
                                this,
                                "${AppUtils.getAppName()}v$versionName",
                                downloadUrl
                            )
                        }
                    }
                }
            } else {
                ToastUtils.showShort("已是最新版本")
            }
        }
        binding.tvLogout.setOnClickListener {
            // Only the confirm action logs out; MainActivity is started without finishing this
            // screen.
            XPopup.Builder(this).asConfirm("是否退出登录", "退出登录不会删除您的数据，下次登录依然可以使用本账号") {
                UserManage.getInstance().logOut()
                startActivity(Intent(this, MainActivity::class.java))
            }.show()
        }
        binding.tvLogoff.setOnClickListener {
            // The cancellation request is sent only after the user confirms the warning dialog.
            XPopup.Builder(this).asConfirm("确认是否注销账号", "注销后帐号相关数据将被永久删除，且无法恢复，包括但不限于\n1.帐号上所有未提现金币将被永久清零\n2.收藏、评论、关注等数据将被永久删除\n3.同一微信帐号6个月内无法再次注册") {
                logoff()
            }.show()
        }
        // Shows the installed app's version, not the server's versionName.
        binding.tvAppVersion.text = "版本号:v${AppUtils.getAppVersionName()}"
        initPrivacyTv(binding.tvPrivacy)
    }

    /**
     * Local logout and the return to MainActivity happen only in onSuccess; on failure the user
     * stays logged in, and error handling is left to BaseObserver.
     */
    private fun logoff() {
        ApiFactory.getApi().authCancel().switchThread().subscribeWith(object : BaseObserver<Any>() {
            override fun onSuccess(t: Any?) {
                toast("账号注销成功")
                UserManage.getInstance().logOut()
                startActivity(Intent(this@SettingActivity, MainActivity::class.java))
            }
        }).addIntoComposite(disposable)
    }

    private fun initPrivacyTv(textView: TextView) {
        textView.setLineSpacing(8f, 1.0f)
        // ClickableSpan taps are only delivered when the movement method is LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Clearing the text first keeps repeated calls from appending duplicate links.
        textView.text = ""
        textView.append(generateSpan("《用户协议》", UrlConfig.getAgreement()))
        textView.append("和")
        textView.append(generateSpan("《隐私政策》", UrlConfig.getPrivacy()))
    }

    /**
     * Both spans cover 0 to name.length, so a six-character name is coloured and clickable over
     * positions 0–6; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the spans.
     */
    private fun generateSpan(name: String, url: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(name)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#009AFF")), 0, name.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                // 点击后打开对应的协议网页
                override fun onClick(widget: View) {
                    // Uses the clicked view's context and reuses the link name as the page title.
                    val intent = Intent(widget.context, WebViewActivity::class.java)
                    intent.putExtra("url", url)
                    intent.putExtra("webTitle", name)
                    widget.context.startActivity(intent)
                }
            }, 0, name.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters EventBus and, if one was registered, the download receiver; both hold
        // references to this activity.
        EventBus.getDefault().unregister(this)
        mBroadcast?.let { unregisterReceiver(it) }
    }

    /**
     * Receives every EventMessage posted on the default bus; only ApkDownloadSuccess changes
     * state, to 2, so the next tap checks the file and installs it.
     */
    @Subscribe
    fun downSuccess(eventMessage: EventMessage<Any>) {
        if (eventMessage.type == EventConstant.ApkDownloadSuccess) {
            isDownload = 2
        }
    }
}
