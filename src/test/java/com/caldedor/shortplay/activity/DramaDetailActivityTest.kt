/*
 * Robolectric tests of the episode screen for a content-SDK drama, run against the test backend.
 * open() launches drama 1002 and waits until episode 1 is shown playing. pick() clicks an episode
 * in the picker, feeds the resulting intent back to the running activity and waits for the index
 * label. The tests cover locked episodes and unlocking through the ad or VIP buttons of the unlock
 * popup. They also cover history recorded on pause, and episodes that play with no ad for a
 * logged-in user who watched them or for a VIP user.
 */
package com.caldedor.shortplay.activity

import android.view.View
import android.widget.TextView
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.PrivacyHelper
import com.caldedor.shortplay.R
import com.caldedor.shortplay.TestBackend
import com.caldedor.shortplay.TestUser
import com.caldedor.shortplay.media.MediaServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DramaDetailActivityTest {

    private lateinit var c: ActivityController<DramaDetailActivity>
    private val a get() = c.get()
    /**
     * Substring match over every text TestBackend collects under fl_container, so one call checks
     * both the episode label and its state.
     */
    private fun shows(s: String) = TestBackend.texts(a.findViewById(R.id.fl_container)).any { s in it.text }

    /** The server's drama 1002 (15 episodes, ongoing), with the content SDK started. */
    private fun open(vip: Int = 0) {
        // setVip sets the flag on the shared server, which noVip() resets after each test.
        TestBackend.start().setVip(vip)
        MediaServiceImpl.getInstance().init(RuntimeEnvironment.getApplication())
        c = Robolectric.buildActivity(DramaDetailActivity::class.java, TestBackend.openFromList(1002)).setup()
        TestBackend.idleUntil { shows("第1集\n播放中") }
    }

    private fun pick(episode: Int) {
        // Picker children are 0-based, so episode 2 is child 1.
        TestBackend.picker(a).getChildAt(episode - 1).performClick()
        // The click starts this activity again; passing that intent through newIntent delivers the
        // switch to the instance under test.
        c.newIntent(TestBackend.nextStarted()!!)
        TestBackend.idleUntil { a.findViewById<TextView>(R.id.tv_index).text == "第${episode}集" }
    }

    @After
    fun noVip() = TestBackend.server.setVip(0)

    @Test
    fun headerPlayBlockAdUnlockPickerAndHistory() {
        open()
        assertEquals("《归来难逃》连载中共15集", a.findViewById<TextView>(R.id.tv_drama_mes).text)
        // Episode 2 is expected to be locked for a fresh non-VIP session.
        pick(2)
        assertTrue(shows("第2集\n已锁定"))
        TestBackend.unlockPopup()!!.findViewById<View>(R.id.ll_ad).performClick()
        TestBackend.idleUntil { shows("第2集\n播放中") }
        pick(3)
        TestBackend.idleUntil { shows("第3集\n播放中") }
        // Pausing the activity is the step after which the history endpoint is polled until drama
        // 1002 shows index 3.
        c.pause()
        TestBackend.idleUntil {
            ApiFactory.getCndApi().getUserView(mapOf()).blockingFirst().any { it.id == 1002L && it.index == 3 }
        }
    }

    @Test
    fun aLoggedInUsersWatchedEpisodesPlayWithoutAd() = TestUser.fresh(loggedIn = true) {
        // Episode 3 is recorded as watched for this user before the screen opens, so picking it
        // needs no unlock.
        TestBackend.watch(1002, 3)
        open()
        pick(3)
        TestBackend.idleUntil { shows("第3集\n播放中") }
    }

    @Test
    fun unpaidVipButtonRefusedRewardAndVipUser() {
        open()
        pick(2)
        TestBackend.unlockPopup()!!.findViewById<View>(R.id.ll_vip).performClick()
        // With no working payment, the VIP button ends in a failure toast and the episode stays
        // locked.
        TestBackend.idleUntil { TestBackend.lastToast() == "支付失败" }
        // a reward the server refuses (no consent, no Device-Id) leaves episode 2 blocked
        PrivacyHelper.putPrivacy(false)
        TestBackend.unlockPopup()!!.findViewById<View>(R.id.ll_ad).performClick()
        TestBackend.idleUntil { TestBackend.unlockPopup() == null }
        assertTrue(shows("第2集\n已锁定"))
        // A second open() builds a new activity with the VIP flag on, so episode 4 plays with no
        // popup.
        open(vip = 1)
        pick(4)
        TestBackend.idleUntil { shows("第4集\n播放中") }
    }
}
