/*
 * Robolectric tests of the Mine tab and the screens around it, each launched against the test
 * backend. Helpers tap a view and return the intent it started, and check that an intent opens the
 * web screen with a given URL and title. Others open settings once the version row is filled, open
 * an edit-info popup, type into fields and wait for a new toast. Settings tests play the
 * DownloadManager's part by hand, edit-info tests read the SMS code the server kept, and the test
 * screen is fed accelerometer events.
 */
package com.caldedor.shortplay.activity

import android.app.DownloadManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.caldedor.basemodel.bean.Userinfo
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.basemodel.util.DownloadUtils
import com.caldedor.basemodel.util.UserManage
import com.caldedor.basemodel.widget.SettingBar
import com.caldedor.shortplay.R
import com.caldedor.shortplay.TestBackend
import com.caldedor.shortplay.fragment.MineFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/** The Mine tab and the screens around it: web page, personal info, settings, edit info, test screen. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the system DownloadManager; its request count and stored requests show what the
     * app queued.
     */
    private val downloads get() = shadowOf(app.getSystemService(DownloadManager::class.java))
    private val phone = "13800138000"
    /**
     * Decor view of the latest dialog; it throws when no dialog was shown.
     */
    private val dialog get() = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Throws when the tap started no activity, so every caller's click must start one.
     */
    private fun View.tap(id: Int): Intent {
        findViewById<View>(id).performClick()
        return TestBackend.nextStarted()!!
    }

    private fun assertWebPage(intent: Intent, url: String, title: String?) {
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // A pair compares URL and title at once; a null title means the extra is absent.
        assertEquals(url to title, intent.getStringExtra("url") to intent.getStringExtra("webTitle"))
    }

    @Test
    fun mineTabRowsOpenPurchaseAndWebPages() {
        val fragment = MineFragment.newInstance()
        // commitNow attaches the fragment at once, so requireView() below already has a view.
        TestBackend.launch(AppCompatActivity::class.java).supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        assertEquals(VipOpenActivity::class.java.name, root.tap(R.id.to_pay).component!!.className)
        assertWebPage(root.tap(R.id.sb_phone), UrlConfig.getFeedback(), null)
        assertWebPage(root.tap(R.id.sb_agreement), UrlConfig.getAgreement(), "用户协议")
        assertWebPage(root.tap(R.id.sb_privacy), UrlConfig.getPrivacy(), "隐私政策")
        // event 13 carries the VIP state: the row shows for a non-VIP user only
        EventBus.getDefault().post(EventMessage(EventConstant.vipChange, true))
        assertEquals(View.GONE, root.findViewById<View>(R.id.rl_vip).visibility)
        EventBus.getDefault().post(EventMessage(EventConstant.vipChange, false))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.rl_vip).visibility)
    }

    @Test
    fun webScreenLoadsTheUrlUnderItsTitle() {
        val activity = TestBackend.launch(WebViewActivity::class.java,
            Intent().putExtra("url", UrlConfig.getPrivacy()).putExtra("webTitle", "隐私政策"))
        assertNotNull(TestBackend.viewWithText(activity.findViewById(R.id.titleBar), "隐私政策"))
        val web = activity.findViewById<FrameLayout>(R.id.fl_content).getChildAt(0) as WebView
        assertEquals(UrlConfig.getPrivacy(), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun personalInfoShowsUserAndBalanceAndLinksOn() {
        // The user is stored locally only, and the finally block clears it so later tests start
        // without one.
        UserManage.getInstance().saveUser(Userinfo(10001, 10001, "小明", "", 0, null, null, 0, 0, 1))
        try {
            val root = TestBackend.launch(PersonalInFormationActivity::class.java,
                Intent().putExtra(PersonalInFormationActivity.money, "12.5元")).window.decorView
            assertEquals(listOf("小明", "10001", "12.5"),
                listOf(R.id.tv_name, R.id.tv_id, R.id.tv_money).map { root.findViewById<TextView>(it).text.toString() })
            // The three rows are tapped in order and each must start its own screen.
            assertEquals(listOf(MyWalletActivity::class.java, EditInformationActivity::class.java, SettingActivity::class.java).map { it.name },
                listOf(R.id.sb_wallet, R.id.sb_edit, R.id.sb_set).map { root.tap(it).component!!.className })
        } finally {
            UserManage.getInstance().saveUser(null)
        }
    }

    private fun settings(): View {
        TestBackend.fetchUser()
        val root = TestBackend.launch(SettingActivity::class.java).window.decorView
        // A non-empty right text on the version row marks that the version check has filled it.
        TestBackend.idleUntil { root.findViewById<SettingBar>(R.id.sb_version).rightView.text.isNotEmpty() }
        return root
    }

    private val View.version get() = findViewById<SettingBar>(R.id.sb_version)

    @Test
    fun settingsNewVersionDownloadsAndCompletionAsksTheInstaller() {
        // Allowing package installs lets a finished download lead on to the installer.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val version = settings().version
        assertEquals("检测到新版本: v1.0.1", version.rightView.text.toString())
        // Two taps queue a single download request.
        version.performClick()
        version.performClick()
        assertEquals(1, downloads.requestCount)
        // DOWNLOAD_ID is the id the shadow stores the app's request under.
        val request = shadowOf(downloads.getRequest(DownloadUtils.DOWNLOAD_ID))
        // the DownloadManager's part: the package lands and the download completes
        File(request.destination.path!!).writeBytes(URL(request.uri.toString()).readBytes())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, DownloadUtils.DOWNLOAD_ID))
        // An always-true condition only lets pending main-thread work, such as the broadcast's
        // handling, run.
        TestBackend.idleUntil { true }
        val install = TestBackend.nextStarted()!!
        // ACTION_VIEW with the APK MIME type is the platform's intent for handing a package to the
        // installer.
        assertEquals(Intent.ACTION_VIEW to "application/vnd.android.package-archive", install.action to install.type)
        // after event 11 a tap finds the package by its MD5 and asks the installer again
        version.performClick()
        // No second download is queued, and the new install intent points at the same file.
        assertEquals(1, downloads.requestCount)
        assertEquals(install.data, TestBackend.nextStarted()!!.data)
    }

    @Test
    fun settingsLatestVersionOnlySaysSo() {
        // Setting the installed versionName to 1.0.1, the version offered above, makes the check
        // report no update.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.1"
        val version = settings().version
        assertEquals("已是最新版本", version.rightView.text.toString())
        version.performClick()
        assertEquals("已是最新版本", TestBackend.lastToast())
        assertEquals(0, downloads.requestCount)
    }

    @Test
    fun settingsContactPopupAndAgreementLinks() {
        val root = settings()
        root.findViewById<View>(R.id.sb_phone).performClick()
        // The contact popup's text must match exactly, line breaks included.
        assertNotNull(TestBackend.viewWithText(dialog, "示例科技有限公司\n电话：00000000000\n微信群：example_group"))
        assertWebPage(root.tap(R.id.sb_agreement), UrlConfig.getAgreement(), "用户协议")
        assertWebPage(root.tap(R.id.sb_privacy), UrlConfig.getPrivacy(), "隐私政策")
        val links = root.findViewById<TextView>(R.id.tv_privacy)
        // ClickableSpans come back in text order: the first opens the agreement and the second the
        // privacy policy, each titled with 《》 around it.
        val spans = (links.text as Spanned).run { getSpans(0, length, ClickableSpan::class.java) }
        spans[0].onClick(links)
        assertWebPage(TestBackend.nextStarted()!!, UrlConfig.getAgreement(), "《用户协议》")
        spans[1].onClick(links)
        assertWebPage(TestBackend.nextStarted()!!, UrlConfig.getPrivacy(), "《隐私政策》")
    }

    @Test
    fun settingsLogoutAndAccountCancellationClearTheUser() {
        val root = settings()
        // Each button gets a freshly fetched and stored user, so the cancellation run does not
        // start from the state the logout cleared.
        for (button in listOf(R.id.tv_logout, R.id.tv_logoff)) {
            TestBackend.fetchUser()
            UserManage.getInstance().saveUser(Userinfo(1, 1, "u", "", 0, null, null, 0, 0, 1))
            root.findViewById<View>(button).performClick()
            // Both actions wait for confirmation in a dialog before clearing anything.
            TestBackend.viewWithText(dialog, "确定")!!.performClick()
            // userMes turning null marks the end of the clearing; userinfo must be null as well,
            // and the app returns to the main screen.
            TestBackend.idleUntil { UserManage.getInstance().userMes == null }
            assertNull(UserManage.getInstance().userinfo)
            assertEquals(MainActivity::class.java.name, TestBackend.nextStarted()!!.component!!.className)
        }
        // Only the last toast is checked, which comes from the cancellation run.
        assertEquals("账号注销成功", TestBackend.lastToast())
    }

    private fun popup(bar: Int): View {
        TestBackend.fetchUser()
        // The tapped bar opens a popup, which is returned as the latest dialog's decor view.
        TestBackend.launch(EditInformationActivity::class.java).findViewById<View>(bar).performClick()
        return dialog
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun View.tapForToast(id: Int): String? {
        // Counting toasts before the tap makes the wait stop only at a new one, even when its text
        // repeats an older toast.
        val shown = ShadowToast.shownToastCount()
        findViewById<View>(id).performClick()
        TestBackend.idleUntil { ShadowToast.shownToastCount() > shown }
        return TestBackend.lastToast()
    }

    /** Asks for a code for [phone]; the server keeps it (and prints it on its log). */
    private fun View.sendCode(): String {
        findViewById<View>(R.id.tv_code).performClick()
        // The button turns disabled when its countdown starts; the server must also hold a code
        // for the number.
        TestBackend.idleUntil { !findViewById<View>(R.id.tv_code).isEnabled && TestBackend.server.smsCode(phone) != null }
        return TestBackend.server.smsCode(phone)
    }

    @Test
    fun editInfoBindPhoneChecksTheNumberAndTheCode() {
        val pop = popup(R.id.sb_phone)
        // A 7-digit number fails the phone check before any request is sent.
        pop.type(R.id.et_phone, "1380013")
        assertEquals("请输入正确的手机号", pop.tapForToast(R.id.tv_code))
        pop.type(R.id.et_phone, phone)
        val code = pop.sendCode()
        // The countdown runs on the main looper's clock, so idling it 3 seconds changes the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("57 秒后重试", pop.findViewById<TextView>(R.id.tv_code).text.toString())
        // A wrong code is refused by the bind step, and the right one closes the popup.
        pop.type(R.id.et_code, "1")
        assertEquals("验证码错误", pop.tapForToast(R.id.tv_bind))
        pop.type(R.id.et_code, code)
        assertEquals("绑定成功", pop.tapForToast(R.id.tv_bind))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun editInfoRealNameChecksInOrderThenBinds() {
        val pop = popup(R.id.sb_id_card)
        val steps = listOf(R.id.et_phone to phone, R.id.et_code to "1", R.id.et_name to "张三", R.id.et_id_card to "12345")
        assertEquals(listOf("请输入正确的手机号", "请输入验证码", "请输入真实姓名", "请输入正确身份证号码"),
            steps.map { (id, text) -> pop.tapForToast(R.id.tv_bind).also { pop.type(id, text) } })
        // An 18-character ID number replaces the short one, and the real code replaces "1".
        pop.type(R.id.et_id_card, "110105199001011234")
        pop.type(R.id.et_code, pop.sendCode())
        assertEquals("实名认证成功", pop.tapForToast(R.id.tv_bind))
        // fetchUser returns the refreshed user, whose is_realname is now 1; a new edit screen then
        // shows the ID card as bound.
        assertEquals(1, TestBackend.fetchUser().is_realname)
        val activity = TestBackend.launch(EditInformationActivity::class.java)
        assertEquals("已绑定", activity.findViewById<SettingBar>(R.id.sb_id_card).rightView.text.toString())
    }

    @Test
    fun testScreenShowsDeviceFlagsAndToastsOnAShake() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // The sensor is added before launch so the screen finds an accelerometer when it
        // registers.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val activity = TestBackend.launch(TestActivity::class.java)
        // Only the format is checked, since the flag values depend on the environment.
        assertEquals(true, activity.findViewById<TextView>(R.id.tv_all).text
            .matches(Regex("虚拟机:(true|false)\n手机:(true|false)\n是否root:(true|false)")))
        fun reading(vararg values: Float) {
            // Readings are spaced 100 ms apart in real time.
            Thread.sleep(100)
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(values).build())
            // The wait lets the screen handle the reading before the next step.
            TestBackend.idleUntil { true }
        }
        // A resting reading and a small tilt bring no toast; a large jump in x and y does.
        reading(0f, 0f, 9.8f)
        reading(0.5f, 0f, 9.8f)
        assertNull(TestBackend.lastToast())
        reading(80f, 80f, 9.8f)
        assertEquals("摇起来", TestBackend.lastToast())
    }
}
