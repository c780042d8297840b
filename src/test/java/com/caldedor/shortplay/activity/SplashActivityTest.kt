/*
 * Robolectric tests of the splash screen. On a first run, with no consent and no stored user data,
 * it shows the privacy dialog. Agreeing starts the SDKs and opens the main screen, even with the
 * server down. Declining once asks again, and declining twice finishes without consent. On later
 * runs it opens the splash ad screen for a non-VIP user and goes straight to the main screen for a
 * VIP user.
 */
package com.caldedor.shortplay.activity

import android.os.Looper
import android.view.View
import com.caldedor.basemodel.util.PrivacyHelper
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.MyApplication
import com.caldedor.shortplay.R
import com.caldedor.shortplay.TestBackend
import com.caldedor.shortplay.dialog.PrivacyDialog
import com.caldedor.shortplay.media.init.MediaInitHelper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun firstRun(): SplashActivity {
        TestBackend.start()
        PrivacyHelper.putPrivacy(false)
        // Clearing userMes lets the wait below see it filled again by this launch.
        UserManage.getInstance().saveUserMes(null)
        val splash = TestBackend.launch(SplashActivity::class.java)
        // the server answers user/me without a Device-Id with a guest: nothing to toast
        TestBackend.idleUntil { ShadowDialog.getLatestDialog() is PrivacyDialog && UserManage.getInstance().userMes != null }
        assertNull(TestBackend.lastToast())
        return splash
    }

    @Test
    fun firstRunAgreeStartsSdksThenMain() {
        val splash = firstRun()
        // as in a fresh process: the SDKs have not started
        MyApplication::class.java.getDeclaredField("adInit").apply { isAccessible = true }.set(splash.application, false)
        MediaInitHelper.isDPInited = false
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        TestBackend.idleUntil { splash.isFinishing }
        assertTrue(MediaInitHelper.isDPInited)
        assertEquals(MainActivity::class.java.name, TestBackend.nextStarted()!!.component!!.className)
    }

    @Test
    fun firstRunWithTheServerDownStillGoesOnAfterAgreeing() {
        // With the server down and no stored app init data, agreeing must still lead on to the
        // main screen; the finally block brings the server back for later tests.
        TestBackend.server.setDown(true)
        try {
            UserManage.getInstance().saveAppInit(null)
            PrivacyHelper.putPrivacy(false)
            val splash = TestBackend.launch(SplashActivity::class.java)
            TestBackend.idleUntil { ShadowDialog.getLatestDialog() is PrivacyDialog }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
            TestBackend.idleUntil { splash.isFinishing }
            assertEquals(MainActivity::class.java.name, TestBackend.nextStarted()!!.component!!.className)
        } finally {
            TestBackend.server.setDown(false)
        }
    }

    @Test
    fun declineAsksAgainOrGivesUp() {
        val splash = firstRun()
        val privacy = ShadowDialog.getLatestDialog()
        // Cancel on the privacy dialog opens a second dialog, whose button decides what happens
        // next.
        fun decline(button: String) {
            privacy.findViewById<View>(R.id.tv_cancel).performClick()
            TestBackend.idleUntil { !privacy.isShowing }
            TestBackend.viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, button)!!.performClick()
            // Lets the work the click posted run before the checks.
            shadowOf(Looper.getMainLooper()).idle()
        }
        decline("确定")
        // "确定" brings the privacy dialog back and keeps the splash open.
        assertTrue(privacy.isShowing && !splash.isFinishing)
        decline("放弃使用")
        // "放弃使用" finishes the splash with consent still not given.
        assertTrue(splash.isFinishing && !PrivacyHelper.isAgree())
    }

    private fun laterRun(): String {
        // The user is fetched before the launch; the splash is then expected to finish on its own
        // and start the next screen.
        TestBackend.fetchUser()
        val splash = TestBackend.launch(SplashActivity::class.java)
        TestBackend.idleUntil { splash.isFinishing }
        return TestBackend.nextStarted()!!.component!!.className
    }

    @Test
    fun laterRunNonVipSeesSplashAdThenMain() {
        assertEquals(CSJSplashADActivity::class.java.name, laterRun())
        val ad = TestBackend.launch(CSJSplashADActivity::class.java)
        assertNotNull(TestBackend.viewWithText(ad.window.decorView, "开屏广告"))
        // After 3 seconds of looper time the ad screen moves on to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, TestBackend.nextStarted()!!.component!!.className)
    }

    @Test
    fun laterRunVipSkipsTheAd() {
        TestBackend.server.setVip(1)
        try {
            assertEquals(MainActivity::class.java.name, laterRun())
        } finally {
            // The flag is reset and the user fetched again so later tests see a non-VIP user.
            TestBackend.server.setVip(0)
            TestBackend.fetchUser()
        }
    }
}
